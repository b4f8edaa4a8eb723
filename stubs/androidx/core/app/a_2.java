/*
 * Stand-in for an internal of the Facebook SDK (com.facebook.android:facebook-core) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package androidx.core.app;

public class a_2 implements Runnable {
    public a_2(String appId, int kind) {
    }

    @Override
    public void run() {
    }
}
