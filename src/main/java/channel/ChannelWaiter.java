/*
 * Marker type that combines a coroutine scope with a send channel for one element type.
 */
package channel;

import coroutines.CoroutineScope;

public interface ChannelWaiter<E> extends CoroutineScope, SendChannel<E> {
}
