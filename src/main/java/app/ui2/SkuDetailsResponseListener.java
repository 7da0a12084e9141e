/*
 * When a product-details reply succeeds, the listener looks through the returned entries for one
 * whose productId in b equals the fragment's productId. For that entry it builds a params object
 * around a one-element list and passes it to the fragment's billingClient.i together with the
 * fragment's activity. A failed reply or a list with no matching entry does nothing.
 */
package app.ui2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;

public final class SkuDetailsResponseListener implements billing.SkuDetailsListener {
    public final DuaFragment fragment;

    @Override
    public final void onSkuDetailsResponse(com.android.billingclient.api.c_2 billingResult, ArrayList skuDetailsList) {
        // response code 0 means OK
        if (billingResult.a == 0) {
            Iterator iterator = skuDetailsList.iterator();

            // The loop does not stop at the first match, so i runs once for each matching entry.
            while(iterator.hasNext()) {
                SkuDetails skuDetails = (SkuDetails)iterator.next();
                if (skuDetails.b.optString("productId").equals(fragment.productId)) {
                    com.android.billingclient.api.b_2.a_2 builder = new com.android.billingclient.api.b_2.a_2();
                    // Each match gets its own one-element list, so the params always carry just
                    // that entry.
                    ArrayList skuList = new ArrayList<>();
                    skuList.add(skuDetails);
                    builder.a = skuList;
                    com.android.billingclient.api.b_2 purchaseParams = builder.a();
                    com.android.billingclient.api.a_2 billingClient = fragment.billingClient;
                    android.support.v4.app.FragmentActivity activity = fragment.requireActivity();

                    billingClient.i(activity, purchaseParams);
                }
            }
        }

    }

    public SkuDetailsResponseListener(DuaFragment fragment) {
        this.fragment = fragment;
    }
}
