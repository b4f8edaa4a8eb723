/*
 * Stand-in for an internal of the AppLovin SDK (com.applovin:applovin-sdk) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.ui.d.a_2;
import com.applovin.impl.sdk.n_2;

public class c_2 {
    public static void d(c_2 owner, n_2 sdk, com.applovin.impl.mediation.debugger.b.a.a_2 network, a_2 item,
            com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
    }
}
