/*
 * Formats log messages and forwards them to one static sink, and stays silent until a sink is
 * assigned. Each level method tags the text as "[component][message]" and passes it to writeLine,
 * which adds a fixed prefix and the current time before calling the sink; the error variants
 * append a printed stack trace.
 */
package app.log;

import app.callback.LogSink;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {

    /**
     * Shared by every caller; while null, all output is dropped.
     */
    public static LogSink sink;

    public static void writeLine(String msg) {
        try {
            if (LogUtil.sink != null) {
                // "hh" is a 12-hour clock with no AM/PM marker, so 14:05 and 02:05 print alike;
                // any failure here is swallowed.
                LogUtil.sink.onLog(String.format("[AlipaySDK] %s %s", new SimpleDateFormat("hh:mm:ss.SSS", Locale.getDefault()).format(new Date()), msg));
            }
        } catch (Throwable unused) {
        }
    }

    public static void logDebug(String component, String message) {
        writeLine(formatTag(component, message));
    }

    public static void logInfo(String component, String message) {
        writeLine(formatTag(component, message));
    }

    public static void logWarn(String component, String message) {
        writeLine(formatTag(component, message));
    }

    /**
     * Null parts become empty text, so (null, "x") gives "[][x]".
     */
    public static String formatTag(String component, String message) {
        String str;
        if (component == null) {
            component = "";
        }
        if (message == null) {
            str = "";
        } else {
            str = message;
        }
        return String.format("[%s][%s]", component, str);
    }

    public static String stackTraceOf(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    public static void logTagged(String component, String message) {
        writeLine(formatTag(component, message));
    }

    public static void logError(String component, String message, Throwable throwable) {
        // A null throwable throws inside stackTraceOf before writeLine is reached.
        writeLine(formatTag(component, message) + " " + stackTraceOf(throwable));
    }

    public static void logThrowable(Throwable th) {
        if (th != null) {
            try {
                writeLine(stackTraceOf(th));
            } catch (Throwable ignored) {
            }
        }
    }
}
