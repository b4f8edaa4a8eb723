/*
 * Defers a release step for one captured object: selector 0 closes a reader proxy with safeClose,
 * and any other value releases a Surface.
 */
package androidx.camera.core;

import android.view.Surface;

public final class x_2 implements Runnable {
    public final int a;
    public final Object b;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ((SafeCloseImageReaderProxy) this.b).safeClose();
                break;
            default:
                ((Surface) this.b).release();
                break;
        }
    }

    public x_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
