/*
 * Defers a two-argument static call: the constructor stores a selector and two objects, and run
 * casts those objects to the parameter types of the call the selector picks, so the work can be
 * posted to an executor or handler and done later.
 */
package androidx.camera.core;

import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class g0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ImageSaver.a((ImageSaver) this.b, (Uri) this.c);
                break;
            case 1:
                CameraX.j((CameraX) this.b, (CallbackToFutureAdapter.Completer) this.c);
                break;
            case 2:
                ImageCapture.f((ImageCapture) this.b, (ImageCapture.OnImageCapturedCallback) this.c);
                break;
            // Selectors other than 0, 1 and 2 all land here, and a selector that does not match
            // the stored objects fails with ClassCastException at run time.
            default:
                SurfaceRequest.c((SurfaceRequest.TransformationInfoListener) this.b, (SurfaceRequest.TransformationInfo) this.c);
                break;
        }
    }

    public g0_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
