package app.rating;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.os.Build;

import com.pelnemex.wrap.scan.activities.OnBoardingActivity;

import ec.h1_2;
import ec.l0_2;
import ec.q1_2;

public final class InternetObserver {
    /**
     * One scope shared for the life of the process. Coroutines started in it are never cancelled
     * here.
     */
    public static final jc.d_2 scope;

    static {
        // The job is created with a null parent, so it stays independent of any activity.
        h1_2 job = new q1_2(null);
        kc.c_2 dispatcher = l0_2.a;
        mb.f_2 coroutineContext = job.plus(jc.n_2.a);
        scope = new jc.d_2(coroutineContext);
    }

    @SuppressLint({"MissingPermission"})
    public static void observeInternet(OnBoardingActivity context, ub.l_2 callback) {
        vb.j_2.f(context, "context");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // The default network callback needs API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            InternetManager internetManager = new InternetManager(callback);
            // Without a connectivity service, nothing is registered and the callback is never
            // called.
            if (connectivityManager != null) {
                // The callback stays registered and is never unregistered here.
                connectivityManager.registerDefaultNetworkCallback(internetManager);
                return;
            }
            return;
        }
        // Older devices have no default network callback, so the check runs in a coroutine
        v2.a_2.W(scope, l0_2.b_4, new InternetCheckAction(context, callback, null), 2);
    }
}
