/*
 * Ties a coroutine's completion to a channel: normal completion closes the channel without a
 * cause, and failure closes it with the throwable.
 */
package channel;

import coroutines.ExceptionHandling;

import core.Unit;

import runtime.CoroutineContext;

public final class CancellableContinuationImpl<E> extends WarpScanBinding implements ChannelWaiter<E> {
    @Override
    public final void onCancellation(boolean isCancel, Throwable th) {
        // If close succeeds or the failure was a cancellation, nothing more happens. Otherwise the
        // throwable goes to the context's exception handler.
        if (channel.close(th) || isCancel) {
            return;
        }
        ExceptionHandling.handleCoroutineException(context, th);
    }

    @Override
    public final void resumeWith(Object result) {
        Unit value = (Unit) result;
        channel.close(null);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    public CancellableContinuationImpl(CoroutineContext completionX, Channel channelX) {
        super(completionX, channelX);
    }
}
