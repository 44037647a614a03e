// Stand-in for Sentry's SentryLevel, under the app's name core.LogLevel.
package core;

public enum LogLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
