package app.rating;

import ec.j0_2;

/**
 * Coroutine body that reports false to the callback when the default network is lost.
 */
@ob.e(
        c = "com.pelnemex.wrap.scan.utils.InternetManager$observerInternet$1$onLost$1",
        f = "InternetManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InternetLostAction extends ob.i_2 implements ub.p_2 {
    public final ub.l_2<Boolean, jb.v_2> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        j0_2.H(obj);
        // Sends false even if another network may take over right away. A later onAvailable
        // reports true again.
        callback.invoke(Boolean.FALSE);
        return jb.v_2.a;
    }

    public InternetLostAction(ub.l_2<? super Boolean, jb.v_2> callback, mb.d_2<? super InternetLostAction> continuation) {
        super(2, (mb.d_2) continuation);
        this.callback = (ub.l_2<Boolean, jb.v_2>) callback;
    }

    @Override
    public final mb.d_2<jb.v_2> create(Object scope, mb.d_2<?> continuation) {
        // Each start gets a fresh instance that keeps the same callback.
        return (mb.d_2<jb.v_2>) (mb.d_2) new InternetLostAction(callback, (mb.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InternetLostAction) (Object) create((ec.y_2) scope, (mb.d_2) continuation)).invokeSuspend(jb.v_2.a);
    }
}
