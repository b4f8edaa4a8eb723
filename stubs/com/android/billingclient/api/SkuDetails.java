// Stand-in for Play Billing's SkuDetails: the app only casts to it (it never has any).
package com.android.billingclient.api;

public final class SkuDetails {
}
