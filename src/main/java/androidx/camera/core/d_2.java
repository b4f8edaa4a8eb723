/*
 * Config provider that keeps a CameraXConfig and a selector: 0 returns CameraX.e of the stored
 * config, and any other value returns CameraX.f of it.
 */
package androidx.camera.core;

public final class d_2 implements CameraXConfig.Provider {
    // selects which config factory this instance uses
    public final int a;
    public final CameraXConfig b;

    public d_2(CameraXConfig cameraXConfig, int i10) {
        this.a = i10;
        this.b = cameraXConfig;
    }

    @Override // androidx.camera.core.CameraXConfig.Provider
    public final CameraXConfig getCameraXConfig() {
        switch (this.a) {
            case 0:
                return CameraX.e(this.b);
            default:
                return CameraX.f(this.b);
        }
    }
}
