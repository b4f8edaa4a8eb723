/*
 * Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android 4.x; not rebuilt): attribution
 * calls go to the log.
 */
package com.adjust.sdk;

public class AdjustSessionSuccess {
    public String message;

    @Override
    public String toString() {
        return "AdjustSessionSuccess(" + message + ")";
    }
}
