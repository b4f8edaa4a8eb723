/*
 * Holds a target and a boolean flag and, when invoked with an event object, passes all three to
 * the static a_2.B call. The target must be a b.a_2 and the event a b, or the casts throw.
 */
package app.handlers;

import com.applovin.exoplayer2.l.p_2;

import events.EventChannel;

public final class FlaggedInvoker implements EventChannel.Receiver, p_2.a_2 {

    public final Object target;

    public final boolean flag;

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.B((com.applovin.exoplayer2.a.b.a_2) target, flag, (com.applovin.exoplayer2.a.b) obj);
    }

    public FlaggedInvoker(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }
}
