/*
 * Holds the SDK version string as a compile-time constant.
 */
package com.library.network.request.annotation;

public class Constants
{
    /** SDK版本号 */
    public static final String sng_sdk_version = "1.2.2";
}
