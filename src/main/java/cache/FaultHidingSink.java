/*
 * Wraps a Sink so that I/O failures from write, flush or close are not thrown to the caller. The
 * first IOException sets a sticky flag and is passed to onException. After that, write discards
 * the bytes, and flush and close return at once, so callers can keep writing without checks.
 */
package cache;

import java.io.EOFException;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class FaultHidingSink extends ForwardingSink {
    public final Function1<IOException, Unit> onException;
    /**
     * Once true it stays true, and every method returns early, so onException is called at most
     * once per sink.
     */
    public boolean hasErrorOccurred;

    public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onException) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // The cast narrows the wildcard type so invoke can take the caught IOException.
        this.onException = (Function1<IOException, Unit>) onException;
    }

    @Override // okio.ForwardingSink, okio.Sink
    public void write(Buffer source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.hasErrorOccurred) {
            // The bytes are still consumed from the source as a real write would do, keeping the
            // caller's buffer consistent. skip throws EOFException if fewer than byteCount bytes
            // are present.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException exception) {
            this.hasErrorOccurred = true;
            this.onException.invoke(exception);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Flushable
    public void flush() {
        if (this.hasErrorOccurred) {
            return;
        }
        try {
            super.flush();
        } catch (IOException exception) {
            this.hasErrorOccurred = true;
            this.onException.invoke(exception);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        if (this.hasErrorOccurred) {
            return;
        }
        try {
            super.close();
        } catch (IOException exception) {
            this.hasErrorOccurred = true;
            this.onException.invoke(exception);
        }
    }
}
