// Stand-in for Play Billing's internal table of fixed results (the public response codes).
package com.android.billingclient.api;

public final class f_2 {
    public static final BillingResult b = new BillingResult(-2, "Client does not support this feature.");
    public static final BillingResult c = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult d = new BillingResult(5, "Client is already in the process of connecting to the billing service.");
    public static final BillingResult f = new BillingResult(-2, "Client does not support extra params.");
    public static final BillingResult g = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult i = new BillingResult(0, "");
    public static final BillingResult j = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult k = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult l = new BillingResult(-2, "Client does not support subscriptions.");
    public static final BillingResult m = new BillingResult(-2, "Client does not support multi-item purchases.");
    public static final BillingResult n = new BillingResult(-2, "Client does not support offer id token.");
    public static final BillingResult o = new BillingResult(-2, "Client does not support ProductDetails.");
}
