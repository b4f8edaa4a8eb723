/*
 * Defers a two-argument call into a Runnable: run casts the two captured objects for the
 * selector's target, which takes an image-available listener with ProcessingImageReader$2, a
 * transformation info with its listener, or a saved callback with VideoCapture.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class l0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ProcessingImageReader$2.a((ProcessingImageReader$2) this.b, (ImageReaderProxy.OnImageAvailableListener) this.c);
                break;
            case 1:
                SurfaceRequest.d((SurfaceRequest.TransformationInfoListener) this.b, (SurfaceRequest.TransformationInfo) this.c);
                break;
            // Selector 2 and higher reach here.
            default:
                VideoCapture.b((VideoCapture) this.b, (VideoCapture.OnVideoSavedCallback) this.c);
                break;
        }
    }

    public l0_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
