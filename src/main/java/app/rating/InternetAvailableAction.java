package app.rating;

import ec.j0_2;

/**
 * Coroutine body that reports true to the callback when a network becomes available.
 */
@ob.e(
        c = "com.pelnemex.wrap.scan.utils.InternetManager$observerInternet$1$onAvailable$1",
        f = "InternetManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InternetAvailableAction extends ob.i_2 implements ub.p_2 {
    public final ub.l_2<Boolean, jb.v_2> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        j0_2.H(obj);
        // This ignores which network appeared. Any available default network counts as connected.
        callback.invoke(Boolean.TRUE);
        return jb.v_2.a;
    }

    public InternetAvailableAction(ub.l_2<? super Boolean, jb.v_2> callback, mb.d_2<? super InternetAvailableAction> continuation) {
        super(2, (mb.d_2) continuation);
        this.callback = (ub.l_2<Boolean, jb.v_2>) callback;
    }

    @Override
    public final mb.d_2<jb.v_2> create(Object scope, mb.d_2<?> continuation) {
        // Each start gets a fresh instance that keeps the same callback.
        return (mb.d_2<jb.v_2>) (mb.d_2) new InternetAvailableAction(callback, (mb.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body has no suspension points, so it finishes within this single invokeSuspend call.
        return ((InternetAvailableAction) (Object) create((ec.y_2) scope, (mb.d_2) continuation)).invokeSuspend(jb.v_2.a);
    }
}
