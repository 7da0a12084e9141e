package com.android.billingclient.api;

import org.json.JSONObject;

/** Stand-in for the billing library's SkuDetails: b is its JSON (productId, type). */
public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(JSONObject json) {
        this.b = json;
    }
}
