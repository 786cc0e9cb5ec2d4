// Stand-in for the logging helper of the STOMP/WebRTC library used by KurentoPeerManager (not
// served here): builds log lines and writes them to android.util.Log.
package logging;

import android.util.Log;

public class LogBuilder {
    private final StringBuilder text;

    private LogBuilder(String start) {
        text = new StringBuilder(start);
    }

    /**
     * Logs msg followed by value under tag.
     */
    public static void log(String msg, String value, String tag) {
        Log.i(tag, msg + value);
    }

    public static LogBuilder begin(String start) {
        return new LogBuilder(start);
    }

    public LogBuilder append(String value) {
        text.append(value);
        return this;
    }

    public LogBuilder append(boolean value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
