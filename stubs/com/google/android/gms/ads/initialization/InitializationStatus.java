/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads; not rebuilt).
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
