/*
 * Receives system network callbacks and passes them on to one Boolean callback: true when a
 * network becomes available and false when one is lost. Each event launches a small coroutine in
 * InternetObserver's shared scope on the main dispatcher, so the callback runs on the main thread
 * and not on the thread that delivers the system callback.
 */
package app.rating;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InternetManager extends ConnectivityManager.NetworkCallback {
    public final Function1<Boolean, Unit> callback;

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        CoroutineScope scope = InternetObserver.scope;
        // The callback is posted through the scope on the main dispatcher, not run on the
        // system's network thread.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InternetAvailableAction(callback, null));
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Each loss reports false; a later onAvailable reports true again, so the callback can see
        // the values alternate as networks come and go.
        super.onLost(network);
        CoroutineScope scope = InternetObserver.scope;
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InternetLostAction(callback, null));
    }

    public InternetManager(Function1<? super Boolean, Unit> callback) {
        super();
        this.callback = (Function1<Boolean, Unit>) callback;
    }
}
