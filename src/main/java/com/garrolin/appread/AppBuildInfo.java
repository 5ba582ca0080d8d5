/*
 * Compile-time constants for this build: application id, debug flag, build type and build
 * timestamp.
 */
package com.garrolin.appread;

public final class AppBuildInfo {

    public static final String APPLICATION_ID = "com.garrolin.appread";

    public static final boolean DEBUG = false;

    public static final String BUILD_TIME = "2025-01-09 11:04:07";

    public static final String BUILD_TYPE = "release";


}
