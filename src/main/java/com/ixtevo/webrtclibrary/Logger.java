/*
 * Static logging facade with level constants that none of its methods take. Each method runs its
 * body only when isLoggingEnabled returns true, and it returns false, so every call returns
 * without output.
 */
package com.ixtevo.webrtclibrary;

public class Logger {

    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;
    public static final int LEVEL_ASSERT = 6;

    public static final int LEVEL_NONE = 0;



    public static void logVerbose(String tag, String message) {
        if (isLoggingEnabled()) {
            logVerbose(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (isLoggingEnabled()) {
            logDebug(tag, message);
        }
    }

    public static void logInfo(String tag, String message) {
        if (isLoggingEnabled()) {
            logInfo(tag, message);
        }
    }

    public static void logWarn(String tag, String message) {
        if (isLoggingEnabled()) {
            logWarn(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (isLoggingEnabled()) {
            logError(tag, message);
        }
    }

    /**
     * Would use the class's simple name as the tag.
     */
    public static <T> void logByClass(Class<T> mClass, String message) {
        if (isLoggingEnabled()) {
            logInfo(mClass.getSimpleName(), message);
        }
    }

    /**
     * Would log at info level with an empty tag.
     */
    public static void logDefault(String message) {
        if (isLoggingEnabled()) {
            logInfo("", message);
        }
    }

    /**
     * Would append e.toString() to the message and log it as an error.
     */
    public static void logException(String tag, String message, Throwable e) {
        if (isLoggingEnabled()) {
            logError(tag, message + e.toString());
        }
    }

    // Logging is switched off
    public static boolean isLoggingEnabled() {
        return false;
    }
}
