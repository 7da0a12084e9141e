package billing;

import com.android.billingclient.api.c_2;

/** Stand-in for the billing library's AcknowledgePurchaseResponseListener. */
public interface AcknowledgeListener {
    void onAcknowledged(c_2 result);
}
