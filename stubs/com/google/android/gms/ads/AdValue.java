/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads; not rebuilt).
 */
package com.google.android.gms.ads;

public class AdValue {
    public long getValueMicros() {
        return 0;
    }

    public String getCurrencyCode() {
        return "USD";
    }
}
