/*
 * Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android 4.x; not rebuilt): attribution
 * calls go to the log.
 */
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
