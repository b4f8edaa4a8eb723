/*
 * Lets one captured object serve as an ImageCaptor or a resolver: capture casts it to ImageCapture
 * and returns the forwarded call's ResultFuture, while attachCompleter casts it to CameraX, so an
 * instance works only through the interface matching what was stored.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import futures.ResultFuture;

public final class w_2 implements ImageCapture.ImageCaptureRequestProcessor.ImageCaptor, CallbackToFutureAdapter.Resolver {
    public final Object a;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CameraX.k((CameraX) this.a, completer);
    }

    @Override
    public final ResultFuture capture(ImageCapture.ImageCaptureRequest imageCaptureRequest) {
        return ImageCapture.b((ImageCapture) this.a, imageCaptureRequest);
    }

    public w_2(Object obj) {
        this.a = obj;
    }
}
