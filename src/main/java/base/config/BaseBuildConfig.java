/*
 * Compile-time constants for the base module: release build type, prod flavor, debugging off.
 */
package base.config;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BaseBuildConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.renmeza.module_base";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final String STRING_KEY = "YOUR_STRING_KEY";
}
