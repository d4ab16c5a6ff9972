package login.config;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class LoginBuildConfig {
  public static final boolean DEBUG = false;

  /**
   * Holds the library package name, which differs from this class's own package.
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.facebook.login";

  public static final String BUILD_TYPE = "release";
}
