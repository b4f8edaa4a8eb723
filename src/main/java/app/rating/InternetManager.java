package app.rating;

import android.net.ConnectivityManager;
import android.net.Network;

import ec.l0_2;

/**
 * Default-network callback that reports connectivity as true or false to the callback through
 * InternetObserver.scope.
 */
public final class InternetManager extends ConnectivityManager.NetworkCallback {
    public final ub.l_2<Boolean, jb.v_2> callback;

    @Override
    public void onAvailable(Network network) {
        vb.j_2.f(network, "network");
        jc.d_2 scope = InternetObserver.scope;
        kc.c_2 defaultDispatcher = l0_2.a;
        // The callback is posted through the scope on the jc.n_2.a dispatcher, not run on the
        // system's network thread.
        v2.a_2.W(scope, jc.n_2.a, new InternetAvailableAction(callback, null), 2);
    }

    @Override
    public void onLost(Network network) {
        vb.j_2.f(network, "network");
        // The super call comes before dispatching. onAvailable makes no such call.
        super.onLost(network);
        jc.d_2 scope = InternetObserver.scope;
        kc.c_2 defaultDispatcher = l0_2.a;
        v2.a_2.W(scope, jc.n_2.a, new InternetLostAction(callback, null), 2);
    }

    public InternetManager(ub.l_2<? super Boolean, jb.v_2> callback) {
        super();
        this.callback = (ub.l_2<Boolean, jb.v_2>) callback;
    }
}
