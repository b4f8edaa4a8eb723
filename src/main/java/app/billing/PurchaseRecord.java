/*
 * Holds a purchase's product id list for the purchase listeners, which find a stored record by
 * checking whether this list contains a product id.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseRecord {

    public List<String> skus;

    /**
     * The list is stored as passed, not copied, so later changes to it show through skus.
     */
    public PurchaseRecord(ArrayList skus) {
        this.skus = skus;
    }

    public static PurchaseRecord fromPurchase(Purchase purchase) {
        String orderId = purchase.a();
        JSONObject jsonObject = purchase.c;
        String packageName = jsonObject.optString("packageName");
        ArrayList productIds = purchase.b();
        long purchaseTime = jsonObject.optLong("purchaseTime");

        int purchaseState = jsonObject.optInt("purchaseState", 1);
        String purchaseToken = purchase.c();
        int quantity = jsonObject.optInt("quantity", 1);

        boolean autoRenewing = jsonObject.optBoolean("autoRenewing");

        boolean acknowledged = jsonObject.optBoolean("acknowledged", true);
        return new PurchaseRecord(productIds);
    }
}
