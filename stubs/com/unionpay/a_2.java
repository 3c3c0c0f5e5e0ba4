/*
 * Stand-in for UnionPay's pay plugin launcher (the SDK's obfuscated class com.unionpay.a_2), which
 * no registry serves. UnionPay is a billing service: this stand-in only starts the pay plugin
 * activity for result (request code 10) with the order's tn and mode as extras; it never answers
 * paid itself. With no pay plugin installed nothing starts and nothing is paid.
 */
package com.unionpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public class a_2 {

    static final String ACTION_PAY_PLUGIN = "com.unionpay.uppay.action.PAY";

    public static void c(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(ACTION_PAY_PLUGIN);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        try {
            activity.startActivityForResult(intent, 10);
        } catch (ActivityNotFoundException e) {
            // no pay plugin: the order stays unpaid
        }
    }
}
