/*
 * Resolver that passes the completer and two captured objects to one of two static methods, an
 * ImageCapture with a TakePictureState for selector 0 or a CameraX with a Context for any other,
 * returning the method's value from attachCompleter.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class v_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (a) {
            case 0:
                return ImageCapture.a((ImageCapture) this.b, (ImageCapture.TakePictureState) this.c, completer);
            default:
                return CameraX.c((CameraX) this.b, (Context) this.c, completer);
        }
    }

    public v_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
