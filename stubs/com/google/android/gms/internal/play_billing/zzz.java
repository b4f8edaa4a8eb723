// Stand-in for Play Billing's internal iterables helper (play_billing zzz).
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzz {
    /** The first element, or defaultValue when the list is empty. */
    public static Object zza(List list, Object defaultValue) {
        return list.isEmpty() ? defaultValue : list.get(0);
    }
}
