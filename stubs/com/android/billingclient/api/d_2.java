package com.android.billingclient.api;

import java.util.ArrayList;

/** Stand-in for the billing library's SkuDetailsParams: the product type and the ids to look up. */
public final class d_2 {
    public final String a;
    public final ArrayList b;

    d_2(String type, ArrayList ids) {
        this.a = type;
        this.b = ids;
    }

    public static final class a_2 {
        public String a;
        public ArrayList b;

        public final d_2 a() {
            return new d_2(a, b);
        }
    }
}
