/*
 * Resolver that captures a capture-callback checker, a result checker, two longs and an extra
 * object. On attachCompleter it hands them to ImageCapture.CaptureCallbackChecker.a, with the
 * completer placed third, and returns that call's result.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class d0_2 implements CallbackToFutureAdapter.Resolver {
    public final ImageCapture.CaptureCallbackChecker a;
    public final long c;
    public final ImageCapture.CaptureCallbackChecker.CaptureResultChecker b;
    public final Object e;
    public final long d;

    public d0_2(ImageCapture.CaptureCallbackChecker captureCallbackChecker, ImageCapture.CaptureCallbackChecker.CaptureResultChecker captureResultChecker, long j10, long j11, Object obj) {
        this.a = captureCallbackChecker;
        this.b = captureResultChecker;
        // The two longs are forwarded in constructor order, c then d.
        this.c = j10;
        this.d = j11;
        this.e = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ImageCapture.CaptureCallbackChecker.a(this.a, this.b, completer, this.c, this.d, this.e);
    }
}
