package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

/** Stand-in for the billing library's PurchasesUpdatedListener. */
public interface BillingCallbacks {
    void onPurchasesUpdated(c_2 result, List<Purchase> purchases);
}
