/*
 * Resolver that keeps an ImageCapture, a capture config builder, a list and a capture stage as
 * typed fields and, when CallbackToFutureAdapter attaches a completer, passes all four plus the
 * completer to ImageCapture.k, returning its result.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.CaptureStage;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;

public final class q_2 implements CallbackToFutureAdapter.Resolver {
    public final ImageCapture a;
    public final CaptureConfig.Builder b;
    public final List c;
    public final CaptureStage d;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ImageCapture.k(this.a, this.b, this.c, this.d, completer);
    }

    public q_2(ImageCapture imageCapture, CaptureConfig.Builder builder, ArrayList arrayList, CaptureStage captureStage) {
        this.a = imageCapture;
        this.b = builder;
        this.c = arrayList;
        this.d = captureStage;
    }
}
