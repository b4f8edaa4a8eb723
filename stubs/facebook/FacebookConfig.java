/*
 * Stand-in for the Facebook SDK's set-up (com.facebook.FacebookSdk; not rebuilt): keeps the app
 * id and client token; initialize logs.
 */
package facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookConfig {
    public static final FacebookConfig INSTANCE = new FacebookConfig();
    public static String appId;
    public static String clientToken;
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
        Log.i("FacebookSdk", "sdkInitialize " + appId);
    }
}
