/*
 * Channel side that yields an iterator over its elements and can be cancelled with a cause.
 */
package channel;

import java.util.concurrent.CancellationException;

public interface ChannelIterable<E> {
    BannerAdListener<E> iterator();

    void cancel(CancellationException cause);
}
