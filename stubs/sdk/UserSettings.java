/*
 * Stand-in for an internal of the Facebook SDK (com.facebook.android:facebook-core) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package sdk;

public final class UserSettings {
    public static final UserSettings INSTANCE = new UserSettings();
    public static final Setting codelessSetting = new Setting();

    public void initialize() {
    }

    public static final class Setting {
        public boolean getValue() {
            return false;
        }
    }
}
