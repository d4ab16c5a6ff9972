package app.config;

import config.AppConfig;

/**
 * The settings the app starts with, before the server sends its own.
 */
public class DefaultAppConfig extends AppConfig {
}
