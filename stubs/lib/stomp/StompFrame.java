// Stand-in for the STOMP client library used by app.signaling.SignalingClient (not served here):
// STOMP 1.2 frame writing and reading.
package stomp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StompFrame {
    final String command;
    final Map<String, String> headers;
    final String body;

    StompFrame(String command, Map<String, String> headers, String body) {
        this.command = command;
        this.headers = headers;
        this.body = body;
    }

    /**
     * The frame as text: command, headers (escaped except in CONNECT/CONNECTED), a blank line,
     * the body and the NUL terminator.
     */
    String encode() {
        boolean escape = !"CONNECT".equals(command) && !"CONNECTED".equals(command);
        StringBuilder out = new StringBuilder(command).append('\n');
        for (Map.Entry<String, String> header : headers.entrySet()) {
            out.append(escape ? escape(header.getKey()) : header.getKey()).append(':')
                    .append(escape ? escape(header.getValue()) : header.getValue()).append('\n');
        }
        out.append('\n');
        if (body != null) {
            out.append(body);
        }
        return out.append('\0').toString();
    }

    /**
     * Reads the complete frames at the start of buffer and removes them (and heart-beat EOLs)
     * from it; an incomplete frame is left for the next data.
     */
    static List<StompFrame> readFrames(StringBuilder buffer) {
        List<StompFrame> frames = new ArrayList<>();
        int start = 0;
        while (true) {
            while (start < buffer.length() && (buffer.charAt(start) == '\n' || buffer.charAt(start) == '\r')) {
                start++;
            }
            int end = readFrame(buffer, start, frames);
            if (end < 0) {
                break;
            }
            start = end;
        }
        buffer.delete(0, start);
        return frames;
    }

    /**
     * Reads one frame from position start; returns the position after its NUL, or -1 if the
     * frame is not complete yet.
     */
    private static int readFrame(StringBuilder buffer, int start, List<StompFrame> frames) {
        int lineEnd = buffer.indexOf("\n", start);
        if (lineEnd < 0) {
            return -1;
        }
        String command = stripCr(buffer.substring(start, lineEnd));
        boolean escaped = !"CONNECTED".equals(command) && !"CONNECT".equals(command);
        Map<String, String> headers = new LinkedHashMap<>();
        int position = lineEnd + 1;
        while (true) {
            lineEnd = buffer.indexOf("\n", position);
            if (lineEnd < 0) {
                return -1;
            }
            String line = stripCr(buffer.substring(position, lineEnd));
            position = lineEnd + 1;
            if (line.isEmpty()) {
                break;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = escaped ? unescape(line.substring(0, colon)) : line.substring(0, colon);
            String value = escaped ? unescape(line.substring(colon + 1)) : line.substring(colon + 1);
            // A repeated header keeps its first value.
            if (!headers.containsKey(key)) {
                headers.put(key, value);
            }
        }
        int bodyEnd;
        String contentLength = headers.get("content-length");
        if (contentLength != null) {
            bodyEnd = charsForBytes(buffer, position, Integer.parseInt(contentLength.trim()));
            if (bodyEnd < 0 || bodyEnd >= buffer.length() || buffer.charAt(bodyEnd) != '\0') {
                return -1;
            }
        } else {
            bodyEnd = buffer.indexOf("\0", position);
            if (bodyEnd < 0) {
                return -1;
            }
        }
        frames.add(new StompFrame(command, headers, buffer.substring(position, bodyEnd)));
        return bodyEnd + 1;
    }

    /**
     * The position after the chars that make up byteCount UTF-8 bytes from start, or -1 if the
     * buffer holds fewer.
     */
    private static int charsForBytes(StringBuilder buffer, int start, int byteCount) {
        int bytes = 0;
        int position = start;
        while (bytes < byteCount) {
            if (position >= buffer.length()) {
                return -1;
            }
            int codePoint = buffer.codePointAt(position);
            bytes += new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8).length;
            position += Character.charCount(codePoint);
        }
        return position;
    }

    private static String stripCr(String line) {
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                char next = text.charAt(++i);
                switch (next) {
                    case 'r':
                        out.append('\r');
                        break;
                    case 'n':
                        out.append('\n');
                        break;
                    case 'c':
                        out.append(':');
                        break;
                    default:
                        out.append(next);
                        break;
                }
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
