/*
 * Coroutine body that reports a lost network by calling the stored callback with false once, then
 * completes. InternetManager launches one per onLost event on the main dispatcher. create copies
 * the callback into a new instance for each start, and invoke builds that instance and runs its
 * body straight away.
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
        c = "com.pelnemex.wrap.scan.utils.InternetManager$observerInternet$1$onLost$1",
        f = "InternetManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InternetLostAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Boolean, Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result, so the callback is reached only on a normal start.
        ResultKt.throwOnFailure(obj);
        callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public InternetLostAction(Function1<? super Boolean, Unit> callback, Continuation<? super InternetLostAction> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InternetLostAction(callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InternetLostAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
