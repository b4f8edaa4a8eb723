/*
 * Defers a one-argument action: run casts the single captured object for the branch the selector
 * picks, either calling safeClose on a reader proxy directly or passing the object to a static
 * method of ImageCapture or VideoCapture.
 */
package androidx.camera.core;

import androidx.camera.core.internal.YuvToJpegProcessor;

import futures.ResultFuture;

public final class h_2 implements Runnable {
    public final int a;
    public final Object b;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ((SafeCloseImageReaderProxy) this.b).safeClose();
                break;
            case 1:
                ImageCapture.c((YuvToJpegProcessor) this.b);
                break;
            case 2:
                ImageCapture.g((ResultFuture) this.b);
                break;
            // Any selector of 3 or more reaches this branch.
            default:
                VideoCapture.d((VideoCapture) this.b);
                break;
        }
    }

    public h_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
