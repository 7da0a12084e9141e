/*
 * Queries product details once billing setup reports success and hands the reply to a
 * SkuDetailsResponseListener bound to the same fragment. The query covers every id in the
 * fragment's pendingSkus, with type "inapp", and runs only when billingClient.h() also returns
 * true. Disconnection is ignored.
 */
package app.ui2;

import java.util.ArrayList;

public final class BillingSetupListener implements billing.PurchaseUpdateListener {
    public final DuaFragment fragment;

    @Override
    public final void onSetupFinished(com.android.billingclient.api.c_2 billingResult) {
        // response code 0 means OK
        if (billingResult.a == 0) {
            if (this.fragment.billingClient.h()) {
                com.android.billingclient.api.d_2.a_2 builder = new com.android.billingclient.api.d_2.a_2();
                // The ids are copied into a new list, so ids added to pendingSkus after this point
                // do not change this query.
                builder.b = new ArrayList<>(this.fragment.pendingSkus);
                builder.a = "inapp";
                com.android.billingclient.api.d_2 params = builder.a();
                this.fragment.billingClient.j(params, new SkuDetailsResponseListener(this.fragment));
            }
        }

    }

    public BillingSetupListener(DuaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onServiceDisconnected() {
    }
}
