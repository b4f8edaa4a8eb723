/*
 * Starts watching connectivity for the onboarding screen and reports changes through a Boolean
 * callback. On API 24 and up it registers an InternetManager as the default network callback,
 * which then posts each change to the callback. Older devices instead launch an
 * InternetCheckAction on the IO dispatcher. The static scope, built once from a new Job and the
 * main dispatcher, is shared with InternetManager.
 */
package app.rating;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.os.Build;

import com.pelnemex.wrap.scan.activities.OnBoardingActivity;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class InternetObserver {
    public static final CoroutineScope scope;

    static {
        // A fresh Job with no parent, so coroutines in this scope are not tied to any activity's
        // lifecycle.
        Job job = JobKt.Job(null);
        CoroutineContext coroutineContext = job.plus(Dispatchers.getMain());
        scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
    }

    @SuppressLint({"MissingPermission"})
    public static void observeInternet(OnBoardingActivity context, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            InternetManager internetManager = new InternetManager(callback);
            // If the connectivity service is unavailable, nothing is registered and on this path
            // the callback is never called.
            if (connectivityManager != null) {
                connectivityManager.registerDefaultNetworkCallback(internetManager);
                return;
            }
            return;
        }
        // Older devices have no default network callback, so the check runs in a coroutine
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new InternetCheckAction(context, callback, null));
    }
}
