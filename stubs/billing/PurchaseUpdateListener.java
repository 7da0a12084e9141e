package billing;

import com.android.billingclient.api.c_2;

/** Stand-in for the billing library's BillingClientStateListener. */
public interface PurchaseUpdateListener {
    void onSetupFinished(c_2 result);

    void onServiceDisconnected();
}
