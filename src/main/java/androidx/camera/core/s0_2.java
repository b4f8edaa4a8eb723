/*
 * Defers a five-argument static call: run casts the five captured objects for the target the
 * selector picks, either the VideoCapture call whose last argument is a completer, or a call
 * taking a frame layout, a view, a ViewTreeObserver and a global-layout listener.
 */
package androidx.camera.core;

import android.util.Size;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class s0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                VideoCapture.e((VideoCapture) this.b, (VideoCapture.OnVideoSavedCallback) this.c, (String) this.d, (Size) this.e, (CallbackToFutureAdapter.Completer) this.f);
                break;
            default:
                com.applovin.impl.a.a.a_2.f((com.applovin.impl.a.a.a_2) this.b, (FrameLayout) this.c, (View) this.d, (ViewTreeObserver) this.e, (ViewTreeObserver.OnGlobalLayoutListener) this.f);
                break;
        }
    }

    /**
     * The selector is the last constructor argument, after the five objects in b-to-f order.
     */
    public s0_2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
        this.e = obj4;
        this.f = obj5;
    }
}
