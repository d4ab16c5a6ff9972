package app.buildconfig;

import config.AppConfig;
import app.config.DefaultAppConfig;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.renmeza.module_common";
    public static final String BUILD_TYPE = "release";
    public static final String ENVIRONMENT = "prod";
    public static final AppConfig DEFAULT_CONFIG = new DefaultAppConfig();
}
