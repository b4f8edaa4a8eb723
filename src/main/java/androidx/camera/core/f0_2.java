/*
 * Runnable that stores a selector and two arguments and, when run, passes the pair to one of six
 * static callbacks. The pairs are a capture request with an image, a metadata reader with a
 * listener, a video-saved wrapper with its results, CameraX with a completer, and a surface
 * provider with a request. Any value other than 0 to 4 passes a Consumer with a Surface.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

public final class f0_2 implements Runnable {
    // selects which of the bundled calls this instance runs
    public final int a;
    public final Object b;
    public final Object c;

    public f0_2(int i10, Object obj, Object obj2) {
        this.a = i10;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Casts happen only inside run, so a selector paired with the wrong argument types fails
        // here, not at construction.
        switch (this.a) {
            case 0:
                ImageCapture.ImageCaptureRequest.b((ImageCapture.ImageCaptureRequest) this.b, (ImageProxy) this.c);
                return;
            case 1:
                MetadataImageReader.b((MetadataImageReader) this.b, (ImageReaderProxy.OnImageAvailableListener) this.c);
                return;
            case 2:
                VideoCapture.VideoSavedListenerWrapper.b((VideoCapture.VideoSavedListenerWrapper) this.b, (VideoCapture.OutputFileResults) this.c);
                return;
            case 3:
                CameraX.h((CameraX) this.b, (CallbackToFutureAdapter.Completer) this.c);
                return;
            case 4:
                Preview.b((Preview.SurfaceProvider) this.b, (SurfaceRequest) this.c);
                return;
            default:
                SurfaceRequest.b((Consumer) this.b, (Surface) this.c);
                return;
        }
    }
}
