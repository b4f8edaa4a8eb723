/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core; not rebuilt).
 */
package com.facebook.internal;

public final class Validate {
    public static void notNullOrEmpty(String arg, String name) {
        if (arg == null || arg.isEmpty()) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
        }
    }
}
