/*
 * Runnable that defers one of three static calls, chosen by a, with b and c as the two arguments.
 * Value 0 passes an image reader proxy and its listener, 1 passes an ImageSaver and a File, and
 * any other value passes a Consumer and a Surface to SurfaceRequest.a.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.core.util.Consumer;

import java.io.File;

public final class a_2 implements Runnable {
    // selects which of the bundled calls this instance runs
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int i10, Object obj, Object obj2) {
        this.a = i10;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                AndroidImageReaderProxy.b((AndroidImageReaderProxy) this.b, (ImageReaderProxy.OnImageAvailableListener) this.c);
                return;
            case 1:
                ImageSaver.b((ImageSaver) this.b, (File) this.c);
                return;
            default:
                SurfaceRequest.a((Consumer) this.b, (Surface) this.c);
                return;
        }
    }
}
