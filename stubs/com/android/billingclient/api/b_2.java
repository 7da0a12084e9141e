package com.android.billingclient.api;

import java.util.ArrayList;

/** Stand-in for the billing library's BillingFlowParams: the details of the product to buy. */
public final class b_2 {
    public final ArrayList a;

    b_2(ArrayList details) {
        this.a = details;
    }

    public static final class a_2 {
        public ArrayList a;

        public final b_2 a() {
            return new b_2(a);
        }
    }
}
