/*
 * Stand-in for an internal of the AppLovin SDK (com.applovin:applovin-sdk) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package com.applovin.impl.sdk.utils;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class m_2 {
    public static void p(boolean flag, MaxAdListener listener, String adUnitId, MaxError error) {
    }
}
