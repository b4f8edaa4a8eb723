// Stand-in for Play Billing's QueryPurchasesParams: a = the product type ("inapp" or "subs").
package billingclient;

public final class QueryPurchasesParams {
    public final String a;

    public QueryPurchasesParams(Builder builder) {
        if (builder.a == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        this.a = builder.a;
    }

    public static final class Builder {
        public String a;
    }
}
