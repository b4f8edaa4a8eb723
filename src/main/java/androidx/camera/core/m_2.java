/*
 * Defers a no-argument action on one captured object: run either invokes a method on it directly
 * or passes it to a static method, as the selector chooses.
 */
package androidx.camera.core;

import android.os.HandlerThread;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class m_2 implements Runnable {
    public final int a;
    public final Object b;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ((ImageAnalysisNonBlockingAnalyzer) this.b).analyzeCachedImage();
                break;
            case 1:
                ImageCapture.i((CallbackToFutureAdapter.Completer) this.b);
                break;
            // Selector 2 uses quitSafely, which lets messages already due run before the thread's
            // looper stops, unlike quit.
            case 2:
                ((HandlerThread) this.b).quitSafely();
                break;
            default:
                VideoCapture.h((VideoCapture) this.b);
                break;
        }
    }

    public m_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
