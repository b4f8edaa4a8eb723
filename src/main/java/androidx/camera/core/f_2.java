/*
 * Resolver that stores a selector and two arguments and forwards them with the completer. Value 0
 * calls CameraX.a with a CameraX and a Context; any other value calls SurfaceRequest.h with an
 * AtomicReference and a String.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class f_2 implements CallbackToFutureAdapter.Resolver {
    /**
     * Second argument, a Context or a String depending on a.
     */
    public final Object c;
    // selects which of the bundled resolvers this instance runs
    public final int a;
    public final Object b;

    public f_2(int i10, Object obj, Object obj2) {
        this.a = i10;
        this.b = obj;
        this.c = obj2;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return CameraX.a((CameraX) this.b, (Context) this.c, completer);
            default:
                return SurfaceRequest.h((AtomicReference) this.b, (String) this.c, completer);
        }
    }
}
