/*
 * Runnable that holds the arguments for one deferred call and replays them when run. The CameraX
 * constructor sets a to 0, and run passes the CameraX, executor, long and completer to CameraX.d.
 * The Deferred constructor sets a to 1, and run passes the executor, Deferred, completer and long
 * to DeferrableSurfaces.d.
 */
package androidx.camera.core;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import futures.Deferred;

import java.util.concurrent.Executor;

public final class c_2 implements Runnable {
    // selects which of the bundled calls this instance runs
    public final int a;
    /**
     * Holds the CameraX or the Deferred, depending on which constructor ran; run casts it to match
     * a.
     */
    public final Object e;
    public final long d;
    public final Executor b;
    public final CallbackToFutureAdapter.Completer c;

    public c_2(CameraX cameraX, Executor executor, long j10, CallbackToFutureAdapter.Completer completer) {
        this.a = 0;
        this.e = cameraX;
        this.b = executor;
        this.d = j10;
        this.c = completer;
    }

    /**
     * The parameter order differs from the other constructor, but each value lands in the field
     * run reads.
     */
    public c_2(Executor executor, Deferred deferred, CallbackToFutureAdapter.Completer completer, long j10) {
        this.a = 1;
        this.b = executor;
        this.e = deferred;
        this.c = completer;
        this.d = j10;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                CameraX.d((CameraX) this.e, this.b, this.d, this.c);
                return;
            default:
                Executor executor = this.b;
                Deferred deferred = (Deferred) this.e;
                CallbackToFutureAdapter.Completer completer = this.c;
                long j10 = this.d;
                DeferrableSurfaces.d(executor, deferred, completer, j10);
                return;
        }
    }
}
