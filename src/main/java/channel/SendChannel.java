/*
 * Sending end of a channel: immediate or suspending sends, closing with an optional cause, and
 * close callbacks.
 */
package channel;

import core.Unit;

import runtime.Continuation;

public interface SendChannel<E> {
    Object trySend(E element);

    void invokeOnClose(CloseHandler handler);

    Object send(E element, Continuation<? super Unit> continuation);

    boolean close(Throwable cause);

    boolean isClosedForSend();
}
