/*
 * Coroutine body that reports the network as available by calling the stored callback with true
 * once, then completes. InternetManager creates one per onAvailable event and launches it on the
 * main dispatcher. create copies the callback into a fresh instance for each start, and invoke
 * builds that instance and runs its body at once.
 */
package app.rating;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.pelnemex.wrap.scan.utils.InternetManager$observerInternet$1$onAvailable$1",
        f = "InternetManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InternetAvailableAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Boolean, Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the callback runs only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public InternetAvailableAction(Function1<? super Boolean, Unit> callback, Continuation<? super InternetAvailableAction> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InternetAvailableAction(callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InternetAvailableAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
