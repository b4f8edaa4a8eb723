/*
 * Stand-in for an internal of the AppLovin SDK (com.applovin:applovin-sdk) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package com.applovin.impl.privacy.a;

public class c_2 {
    public interface a_2 {
        void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result);
    }

    public static void e(c_2 owner, c_2.a_2 listener, com.applovin.impl.privacy.a.a_2 result) {
    }
}
