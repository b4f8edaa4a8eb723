package app.purchase;

/**
 * The one purchase result sink: PurchaseManager reports to whichever screen set itself as its
 * listener (the subscription screen, the premium dialog, the billing test dialog).
 */
public interface PurchaseListener {
    void onPurchased();

    /**
     * The user backed out; distinct from onPurchaseError, which carries a message.
     */
    void onPurchaseCancelled();

    void onPurchaseError(String message);
}
