/*
 * Carries a selector and four captured objects into a Runnable; run casts them for one of two
 * static four-argument calls, the save-error call for selector 0 and the output-options save call
 * for any other value.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class h0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ImageSaver.c((ImageSaver) this.b, (ImageSaver.SaveError) this.c, (String) this.d, (Throwable) this.e);
                break;
            default:
                ImageCapture.j((ImageCapture) this.b, (ImageCapture.OutputFileOptions) this.c, (Executor) this.d, (ImageCapture.OnImageSavedCallback) this.e);
                break;
        }
    }

    /**
     * Unlike most sibling Runnables, the selector comes last, and the four objects must already be
     * in the parameter order of the target.
     */
    public h0_2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
        this.e = obj4;
    }
}
