/*
 * Forwards reads to a delegate Source and ties its close to a DiskLruCache entry. close always
 * closes the delegate first; only the first close then, while holding the cache's lock, lowers
 * editor.h by one and calls cache.n with the editor once h reaches zero while f is set.
 */
package cache;

import java.io.IOException;

import kotlin.Unit;

import okio.ForwardingSource;
import okio.Source;

public final class CacheSink extends ForwardingSource {
    public final DiskLruCache cache;
    public final DiskLruCache.Editor entry;
    /**
     * Set on the first close so h is lowered once, however often close is called.
     */
    public boolean closed;
    public final Source delegate;

    public CacheSink(Source delegate, DiskLruCache cache, DiskLruCache.Editor entry) {
        super(delegate);
        this.delegate = delegate;
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (!this.closed) {
            this.closed = true;
            DiskLruCache cache = this.cache;
            DiskLruCache.Editor editor = this.entry;

            // The lock keeps the decrement and the zero check together against other code that
            // locks the same cache.
            synchronized (cache) {
                editor.h = editor.h - 1;
                if (editor.h == 0 && editor.f) {
                    cache.n(editor);
                }

                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
