/*
 * Implements the image-available listener so one callback can be registered for either of two
 * targets; each time a reader proxy reports an image, onImageAvailable passes that proxy, with the
 * captured object, to the static method the selector chooses.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class m0_2 implements ImageReaderProxy.OnImageAvailableListener {
    public final int a;
    public final Object b;

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        switch (a) {
            case 0:
                ProcessingSurface.d((ProcessingSurface) this.b, imageReaderProxy);
                break;
            default:
                ImageCapture.m((CallbackToFutureAdapter.Completer) this.b, imageReaderProxy);
                break;
        }
    }

    public m0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
