/*
 * Waiter whose only method throws on every call, whatever its arguments.
 */
package channel;

import coroutines.Waiter;

import segments.Segment;

public final class UnsupportedWaiter<E> implements Waiter {
    @Override
    public final void throwUnsupported(Segment<?> messageRequest, int code) {
        throw null;
    }
}
