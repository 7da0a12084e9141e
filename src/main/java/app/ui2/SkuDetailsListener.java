/*
 * Final step of the purchase path. When the result's a field is 0, it scans the returned details
 * for entries whose productId equals the fragment's productId. For each match it builds a one-item
 * params object and passes it, with the activity, to the billing client's i call.
 */
package app.ui2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;

public final class SkuDetailsListener implements billing.SkuDetailsListener {

    public SkuDetailsListener(DuaViewFragment tutorial) {
        this.tutorial = tutorial;
    }

    public final void onSkuDetailsResponse(com.android.billingclient.api.c_2 billingResult, java.util.ArrayList list) {
        if (billingResult.a == 0) {
            Iterator iter = list.iterator();

            // Every matching entry triggers the call, because nothing stops the loop after the
            // first match.
            while(iter.hasNext()) {
                SkuDetails skuDetails = (SkuDetails)iter.next();
                if (skuDetails.b.optString("productId").equals(tutorial.productId)) {
                    com.android.billingclient.api.b_2.a_2 flowParams = new com.android.billingclient.api.b_2.a_2();
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(skuDetails);
                    flowParams.a = arrayList;
                    com.android.billingclient.api.b_2 skuDetailsParams = flowParams.a();
                    tutorial.billingClient.i(tutorial.requireActivity(), skuDetailsParams);
                }
            }
        }
    }

    public final DuaViewFragment tutorial;
}
