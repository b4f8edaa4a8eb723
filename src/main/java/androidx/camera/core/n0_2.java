/*
 * Defers a one-argument static call: run casts the captured object to ProcessingSurface,
 * SurfaceRequest or VideoCapture according to the selector and passes it on, and selectors above 1
 * all reach the VideoCapture call.
 */
package androidx.camera.core;

public final class n0_2 implements Runnable {
    public final int a;
    public final Object b;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ProcessingSurface.c((ProcessingSurface) this.b);
                break;
            case 1:
                SurfaceRequest.e((SurfaceRequest) this.b);
                break;
            default:
                VideoCapture.g((VideoCapture) this.b);
                break;
        }
    }

    public n0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
