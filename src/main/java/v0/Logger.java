package v0;

import android.os.Trace;

/**
 * Writes TraceSection's sections to Android's system trace.
 */
public final class Logger {

    private Logger() {
    }

    /** Begins a section on this thread. */
    public static void log(String sectionName) {
        Trace.beginSection(sectionName);
    }

    /** Begins an async section identified by its name and the cookie. */
    public static void logWithCode(String sectionName, int code) {
        Trace.beginAsyncSection(sectionName, code);
    }

    /** Sets the counter of that name. */
    public static void logWithValue(String sectionName, int value) {
        Trace.setCounter(sectionName, value);
    }

    /** Ends the section most recently begun on this thread. */
    public static void end() {
        Trace.endSection();
    }
}
