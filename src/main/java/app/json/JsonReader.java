package app.json;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Pull reader handing out JSON tokens one at a time.<p>
 * peekNext() may not throw a checked exception (NameTokenAdapter calls it without a throws
 * clause), so the constructor reads and checks the whole input and throws any JsonReadException.
 */
public class JsonReader {
    private static final String[] KINDS = {null, "BEGIN_OBJECT", "END_OBJECT", "BEGIN_ARRAY",
            "END_ARRAY", "BOOLEAN", "BOOLEAN", "NULL", "STRING", "STRING", "STRING", null,
            "NAME", "NAME", "NAME", "NUMBER", "NUMBER", "END_DOCUMENT"};

    /** The buffered token's code, 0 when none is buffered; setting it to 0 takes the token. */
    public int peeked;

    /** Each token as {code, line, column}; the last one is the end of the input (17). */
    private final List<int[]> tokens = new ArrayList<>();
    private int next;
    private int[] last = {0, 1, 1};
    private final String text;
    private int pos;
    private int line = 1;
    private int lineStart;

    public JsonReader(Reader in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != -1; ) {
            sb.append((char) c);
        }
        text = sb.toString();
        value(nextNonSpace());
        if (nextNonSpace() != -1) {
            throw error("Expected end of input");
        }
        add(17);
    }

    /** Reads the next token, buffers it in {@link #peeked} and returns its code. */
    public int peekNext() {
        last = tokens.get(next);
        if (last[0] != 17) {
            next++;
        }
        peeked = last[0];
        return peeked;
    }

    /** Names the kind of the buffered token, reading one first if none is buffered. */
    public String peek() {
        if (peeked == 0) {
            peekNext();
        }
        return KINDS[peeked];
    }

    /** Returns " at line L column C", the position just after the last token read. */
    public String locationSuffix() {
        return " at line " + last[1] + " column " + last[2];
    }

    /** Reads the value that starts with the already read c. */
    private void value(int c) throws JsonReadException {
        if (c == '{' || c == '[') {
            boolean object = c == '{';
            int end = object ? '}' : ']';
            add(object ? 1 : 3);
            c = nextNonSpace();
            boolean more = c != end;
            while (more) {
                if (object) {
                    if (c == '"' || c == '\'') {
                        add(string(c) + 4);
                    } else {
                        word(c);
                        add(14);
                    }
                    if (nextNonSpace() != ':') {
                        throw error("Expected ':'");
                    }
                    c = nextNonSpace();
                }
                value(c);
                c = nextNonSpace();
                // After a comma another member or element must follow; a bracket there fails in word().
                more = c == ',';
                if (more) {
                    c = nextNonSpace();
                } else if (c != end) {
                    throw error("Expected ',' or '" + (char) end + "'");
                }
            }
            add(object ? 2 : 4);
        } else {
            add(c == '"' || c == '\'' ? string(c) : word(c));
        }
    }

    /** Skips a string whose opening quote was read: 9 when double-quoted, else 8. */
    private int string(int quote) throws JsonReadException {
        for (int c = read(); c != quote; c = read()) {
            if (c == -1 || c == '\\' && read() == -1) {
                throw error("Unterminated string");
            }
        }
        return quote == '"' ? 9 : 8;
    }

    /** Reads an unquoted word that starts with the already read c and returns its value's code. */
    private int word(int c) throws JsonReadException {
        if (c == -1 || " \t\r\n,:[]{}\"'".indexOf(c) >= 0) {
            throw error(c == -1 ? "Unexpected end of input" : "Unexpected character '" + (char) c + "'");
        }
        int start = pos - 1;
        while (pos < text.length() && " \t\r\n,:[]{}\"'".indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        String s = text.substring(start, pos);
        if (s.equals("true") || s.equals("false") || s.equals("null")) {
            return s.equals("true") ? 5 : s.equals("false") ? 6 : 7;
        }
        return s.matches("-?\\d+") ? 15 : s.matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?") ? 16 : 10;
    }

    private void add(int code) {
        tokens.add(new int[]{code, line, pos - lineStart + 1});
    }

    /** Reads the next character that is not whitespace, or -1 at the end of the input. */
    private int nextNonSpace() {
        int c;
        do {
            c = read();
        } while (c == ' ' || c == '\t' || c == '\r' || c == '\n');
        return c;
    }

    private int read() {
        if (pos == text.length()) {
            return -1;
        }
        char c = text.charAt(pos++);
        if (c == '\n') {
            line++;
            lineStart = pos;
        }
        return c;
    }

    private JsonReadException error(String message) {
        return new JsonReadException(message + " at line " + line + " column " + (pos - lineStart + 1));
    }
}
