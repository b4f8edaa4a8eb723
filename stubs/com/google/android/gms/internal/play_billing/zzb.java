// Stand-in for Play Billing's internal logging and bundle helper (play_billing zzb).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    public static void zzi(String tag, String message) {
        Log.i(tag, message);
    }

    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzk(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** The response code of a store answer (ERROR when there is none). */
    public static int zzb(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 0);
    }

    /** The debug message of a store answer. */
    public static String zzf(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
