package com.android.billingclient.api;

import org.json.JSONObject;

/** Stand-in for the billing library's Purchase: c is its JSON (productId, purchaseState, purchaseToken, acknowledged). */
public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }

    public final int a() {
        return c.optInt("purchaseState");
    }

    public final String b() {
        return c.optString("productId");
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
