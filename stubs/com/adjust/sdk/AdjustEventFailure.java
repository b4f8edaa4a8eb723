/*
 * Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android 4.x; not rebuilt): attribution
 * calls go to the log.
 */
package com.adjust.sdk;

public class AdjustEventFailure {
    public String message;

    @Override
    public String toString() {
        return "AdjustEventFailure(" + message + ")";
    }
}
