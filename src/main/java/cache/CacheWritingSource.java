/*
 * Reads from an upstream source and copies every byte read into a cache sink, so the cached copy
 * fills as the caller consumes the data. End of stream closes the cache sink. A read error aborts
 * the editor and is rethrown. Closing before the end aborts the editor unless vc.b.g returns true
 * for this source.
 */
package cache;

import hd.v_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

import vc.b;

public final class CacheWritingSource implements Source {
    public boolean closed;
    public final BufferedSink sink;
    public final Editor editor;
    public final BufferedSource source;

    public CacheWritingSource(BufferedSource source, uc.c_2.d_2 editor, v_2 sink) {
        this.source = source;
        this.editor = editor;
        this.sink = sink;
    }

    @Override
    public void close() throws IOException {
        // closed is false here only if neither end of stream nor an error has been seen yet.
        if (!this.closed && !b.g(this, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            this.editor.abort();
        }
        // The upstream source is closed in every case, whatever happened to the cache write.
        this.source.close();
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");

        long bytesRead;
        try {
            bytesRead = this.source.read(sink, byteCount);
        } catch (IOException exception) {
            if (!this.closed) {
                this.closed = true;
                this.editor.abort();
            }

            throw exception;
        }

        if (bytesRead == -1L) {
            if (!this.closed) {
                this.closed = true;
                this.sink.close();
            }
            return -1L;
        } else {
            // The new bytes sit at the end of the caller's buffer, so copying starts at size minus
            // bytesRead. For example, a 100-byte buffer after a 30-byte read copies offsets 70 to
            // 99.
            sink.copyTo(this.sink.getBuffer(), sink.size() - bytesRead, bytesRead);
            // Only full segments are pushed on; partial data stays buffered until more arrives or
            // the sink is closed.
            this.sink.emitCompleteSegments();
            return bytesRead;
        }
    }
}
