/*
 * Stand-in for cn.c_2.bji, the obfuscated status-bar helper (an outside library that no registry
 * serves) that BaseMvpActivity calls in onCreate. Plain: it keeps the chain working and leaves the
 * status bar as the theme draws it.
 */
package cn.c_2;

import android.app.Activity;

public class bji {

    public static bji u(Activity activity) {
        return new bji();
    }

    public bji bW(boolean flag) {
        return this;
    }

    public bji CA() {
        return this;
    }

    public bji Cy() {
        return this;
    }
}
