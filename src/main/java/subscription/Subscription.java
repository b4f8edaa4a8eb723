/*
 * Subscription type that adds nothing beyond BaseSubscription.
 */
package subscription;

public interface Subscription extends BaseSubscription {

}
