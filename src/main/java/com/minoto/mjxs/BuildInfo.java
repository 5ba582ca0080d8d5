package com.minoto.mjxs;

/**
 * Release build constants; VERSION_NAME doubles as the channel name in MyApplication.
 */
public final class BuildInfo {
    /**
     * {@code true} if the build is a debug build, {@code false} otherwise.
     */
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.minoto.mjxs";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1020;
    public static final String VERSION_NAME = "1.0.2";

    public static final String BUILD_TIME = "2025-01-09 11:04:06";


}
