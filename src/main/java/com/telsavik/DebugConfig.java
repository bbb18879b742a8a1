/*
 * Compile-time debug switch; BaseApplication passes it to PreferenceUtils.setDebugMode.
 */
package com.telsavik;

public final class DebugConfig {
    public static final boolean DEBUG = false;
}
