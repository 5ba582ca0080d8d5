/*
 * Fixed build constants for this module: a release build with debug turned off.
 */
package com.garrolin.libservice;

public final class ServiceBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garrolin.libservice";
  public static final String BUILD_TYPE = "release";
}
