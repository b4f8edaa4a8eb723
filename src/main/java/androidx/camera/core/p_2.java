/*
 * Resolver that forwards the completer plus two captured objects to one of two static methods;
 * selector 0 pairs an ImageCapture with a capture request, any other value an AtomicReference with
 * a String, and the method's return becomes attachCompleter's result.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class p_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (a) {
            case 0:
                return ImageCapture.n((ImageCapture) this.b, (ImageCapture.ImageCaptureRequest) this.c, completer);
            default:
                return SurfaceRequest.g((AtomicReference) this.b, (String) this.c, completer);
        }
    }

    public p_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
