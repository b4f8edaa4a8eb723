// Stand-in for Play Billing's Purchase, under the names the app reads: c = the purchase JSON,
// a() = order id, b() = product ids, c() = purchase token.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }

    public final String a() {
        return c.optString("orderId");
    }

    public final ArrayList<String> b() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        }
        return ids;
    }

    public final String c() {
        return c.optString("purchaseToken");
    }
}
