/*
 * Stand-in for an internal of the Facebook SDK (com.facebook.android:facebook-core) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package com.facebook.internal;

public class y_2 {
    public interface a_2 {
    }
}
