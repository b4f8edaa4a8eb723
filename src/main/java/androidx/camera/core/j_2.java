/*
 * Lets one pair of captured objects act as an image analyzer or as a future resolver. analyze
 * forwards both fields plus the incoming image, while attachCompleter casts the same fields to an
 * AtomicReference and a String, so an instance only works through the interface its fields were
 * chosen for.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class j_2 implements ImageAnalysis.Analyzer, CallbackToFutureAdapter.Resolver {
    public final Object a;
    public final Object b;

    @Override
    public final void analyze(ImageProxy imageProxy) {
        ImageAnalysis.b((ImageAnalysis) this.a, (ImageAnalysis.Analyzer) this.b, imageProxy);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return SurfaceRequest.f((AtomicReference) this.a, (String) this.b, completer);
    }

    public j_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }
}
