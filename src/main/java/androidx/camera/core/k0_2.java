/*
 * Acts as a CallbackToFutureAdapter resolver: attachCompleter passes the completer and the one
 * captured object to the static method the selector chooses, and returns that method's value as
 * the resolver's result.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class k0_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Object b;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (a) {
            case 0:
                return ProcessingImageReader.a((ProcessingImageReader) this.b, completer);
            // Every selector but 0 expects a CameraX in b.
            default:
                return CameraX.l((CameraX) this.b, completer);
        }
    }

    public k0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
