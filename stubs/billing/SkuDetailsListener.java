package billing;

import com.android.billingclient.api.c_2;

import java.util.ArrayList;

/** Stand-in for the billing library's SkuDetailsResponseListener. */
public interface SkuDetailsListener {
    void onSkuDetailsResponse(c_2 result, ArrayList details);
}
