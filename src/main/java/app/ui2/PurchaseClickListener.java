/*
 * Starts the purchase path for the tutorial fragment's product. The product id is queued, a new
 * billing client is built from the application context, and a PurchasesResponseListener is passed
 * to the client's k call.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

public final class PurchaseClickListener implements View.OnClickListener {
    public PurchaseClickListener(DuaViewFragment tutorial) {
        this.tutorial = tutorial;
    }

    public final void onClick(View v) {
        // Queued before the client is built, because PurchasesResponseListener later copies this
        // list into its request.
        tutorial.pendingProductIds.add(tutorial.productId);
        Context context = tutorial.requireActivity().getApplicationContext();
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // The fragment itself receives the purchase updates
            tutorial.billingClient = new com.android.billingclient.api.a_2(context, tutorial);
            tutorial.billingClient.k(new PurchasesResponseListener(tutorial));
        }
    }

    public final DuaViewFragment tutorial;
}
