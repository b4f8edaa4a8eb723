package app.rating;

import com.pelnemex.wrap.scan.activities.OnBoardingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for devices without a default network callback (API below 24): checks once
 * whether the device is online and reports the answer to the callback on the main thread.
 */
public final class InternetCheckAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingActivity activity;
    public final Function1<Boolean, Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work.
        ResultKt.throwOnFailure(obj);
        // One snapshot of the network state, not a watch; it runs on whatever dispatcher launched
        // the coroutine.
        boolean online = ActivityUtils.isNetworkAvailable(activity);
        // The callback touches the activity's views, so it runs on the main thread.
        activity.runOnUiThread(() -> callback.invoke(online));
        return Unit.INSTANCE;
    }

    public InternetCheckAction(OnBoardingActivity activity, Function1<? super Boolean, Unit> callback, Continuation<? super InternetCheckAction> continuation) {
        // Arity 2: the scope and the continuation, matching Function2.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to its own continuation, so instances are not
        // shared between runs.
        return (Continuation<Unit>) (Continuation) new InternetCheckAction(activity, callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Starts the body with Unit as its initial result; the body never suspends, so its result
        // comes back directly.
        return ((InternetCheckAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
