package com.android.billingclient.api;

/** Stand-in for the billing library's BillingResult: a = the response code (0 OK, 1 canceled, 7 already owned). */
public final class c_2 {
    public final int a;

    public c_2(int code) {
        this.a = code;
    }
}
