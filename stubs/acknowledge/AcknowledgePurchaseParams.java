// Stand-in for Play Billing's AcknowledgePurchaseParams: a = the purchase token.
package acknowledge;

/**
 * Bare public field with no builder, unlike Play Billing, whose params come from a builder.
 */
public final class AcknowledgePurchaseParams {
    public String a;
}
