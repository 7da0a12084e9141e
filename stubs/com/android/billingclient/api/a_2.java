package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.BillingCallbacks;
import billing.PurchaseUpdateListener;
import billing.SkuDetailsListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for the billing library's BillingClient; the store is not rebuilt. It connects at
 * once, answers a details query with one entry per asked id, and answers every purchase flow
 * unpaid (code 1, no purchases). Only answerNextFlow, called by a test, changes the next answer.
 */
public final class a_2 {
    private static int nextCode = 1;
    private static boolean nextPurchased;
    private static boolean nextAcknowledged;

    private final BillingCallbacks callbacks;
    private boolean ready;

    public a_2(Context context, BillingCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** For tests only: the next purchase flow answers this code, with one purchase when purchased. */
    public static void answerNextFlow(int code, boolean purchased, boolean acknowledged) {
        nextCode = code;
        nextPurchased = purchased;
        nextAcknowledged = acknowledged;
    }

    /**
     * Reports success inside the call, where the billing library connects asynchronously and calls
     * back later.
     */
    public final void k(PurchaseUpdateListener listener) {
        ready = true;
        listener.onSetupFinished(new c_2(0));
    }

    public final boolean h() {
        return ready;
    }

    /**
     * Makes up details for every asked id, where the billing library returns only products the
     * store knows.
     */
    public final void j(d_2 params, SkuDetailsListener listener) {
        ArrayList details = new ArrayList();
        try {
            for (Object id : params.b) {
                details.add(new SkuDetails(new JSONObject().put("productId", id).put("type", params.a)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onSkuDetailsResponse(new c_2(ready ? 0 : -1), details);
    }

    public final void i(Activity activity, b_2 params) {
        ArrayList<Purchase> purchases = null;
        if (nextPurchased) {
            purchases = new ArrayList<>();
            try {
                for (Object detail : params.a) {
                    purchases.add(new Purchase(new JSONObject()
                            .put("productId", ((SkuDetails) detail).b.optString("productId"))
                            .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                            .put("purchaseToken", UUID.randomUUID().toString())
                            .put("acknowledged", nextAcknowledged)));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        c_2 result = new c_2(nextCode);
        answerNextFlow(1, false, false);
        callbacks.onPurchasesUpdated(result, purchases);
    }

    public final void f(AcknowledgeParams params, AcknowledgeListener listener) {
        listener.onAcknowledged(new c_2(params.purchaseToken != null ? 0 : 5));
    }

    public final void g() {
        ready = false;
    }
}
