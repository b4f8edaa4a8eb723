/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads; not rebuilt).
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }
}
