/*
 * Starts buying the fragment's productId when clicked. It adds the id to pendingSkus, creates a
 * billing client on the application context with the fragment passed in, and calls k with a
 * BillingSetupListener, which carries the flow on.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

public final class BuyClickListener implements View.OnClickListener {
    public final DuaFragment fragment;

    @Override
    public final void onClick(View it) {
        // Each click adds the id again, so pendingSkus can hold duplicates.
        this.fragment.pendingSkus.add(this.fragment.productId);
        Context context = this.fragment.requireActivity();
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Every click builds a new client and overwrites fragment.billingClient.
        this.fragment.billingClient = new com.android.billingclient.api.a_2(applicationContext, this.fragment);
        this.fragment.billingClient.k(new BillingSetupListener(this.fragment));
    }

    public BuyClickListener(DuaFragment fragment){
        this.fragment = fragment;
    }

}
