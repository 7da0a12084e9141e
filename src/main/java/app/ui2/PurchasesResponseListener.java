/*
 * Continues the purchase path once the billing client answers. When the result's a field is 0 and
 * the client's h() check returns true, it builds a request of type inapp from pendingProductIds.
 * The request goes, together with a SkuDetailsListener, to the client's j call.
 */
package app.ui2;

import java.util.ArrayList;

public final class PurchasesResponseListener implements billing.PurchaseUpdateListener {

    public PurchasesResponseListener(DuaViewFragment tutorial) {
        this.tutorial = tutorial;
    }

    public final void onSetupFinished(com.android.billingclient.api.c_2 billingResult) {
        if (billingResult.a == 0 && tutorial.billingClient.h()) {
            com.android.billingclient.api.d_2.a_2 str = new com.android.billingclient.api.d_2.a_2();
            // A copy, so ids added to pendingProductIds after this point don't change the request.
            str.b = new ArrayList(tutorial.pendingProductIds);
            str.a = "inapp";
            com.android.billingclient.api.d_2 sku = str.a();
            tutorial.billingClient.j(sku, new SkuDetailsListener(tutorial));
        }
    }

    public final void onServiceDisconnected() {}

    public final DuaViewFragment tutorial;
}
