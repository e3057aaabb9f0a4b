/*
 * Wraps Logger so every section name passed to it is shortened by truncate first; beginSection
 * logs the name and returns an object whose close calls Logger.end, fitting try-with-resources.
 */
package app.trace;

import v0.Logger;

public final class TraceSection implements AutoCloseable {

    /**
     * Logging in the constructor means the section is opened as soon as beginSection returns.
     */
    private TraceSection(String sectionName) {
        logMessage(sectionName);
    }

    public static void logMessage(String sectionName) {
        Logger.log(truncate(sectionName));
    }

    public static void logWithCode(String sectionName, int code) {
        Logger.logWithCode(truncate(sectionName), code);
    }

    /**
     * Names of 124 characters or more are cut to 124 characters followed by "...".
     */
    private static String truncate(String sectionName) {
        // A null name throws NullPointerException here.
        if (sectionName.length() < 124) return sectionName;

        return sectionName.substring(0, 124) + "...";
    }

    public static void endSection() {
        Logger.end();
    }

    public static void logWithValue(String sectionName, int value) {
        Logger.logWithValue(truncate(sectionName), value);
    }

    public static TraceSection beginSection(String sectionName) {
        return new TraceSection(sectionName);
    }

    @Override
    public void close() {
        // Each close ends one section, so every beginSection should be closed exactly once.
        endSection();
    }
}
