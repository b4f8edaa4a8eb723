/*
 * Stand-in for an internal of the AppLovin SDK (com.applovin:applovin-sdk) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, c_2 cell);
    }
}
