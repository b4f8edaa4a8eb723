// Stand-in for Play Billing's BillingResult (com.android.billingclient:billing), under the field
// names the app reads: a = response code, b = debug message.
package com.android.billingclient.api;

public final class BillingResult {
    public int a;
    public String b = "";

    public BillingResult() {
    }

    BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
