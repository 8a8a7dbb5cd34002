package app.json;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pull reader handing out JSON tokens one at a time.
 *
 * <p>peekNext() may not throw a checked exception (NameTokenAdapter calls it without a throws
 * clause), so the constructor reads and checks the whole input and throws any
 * JsonReadException there; reading tokens afterwards cannot fail.
 */
public class JsonReader {
    private static final String[] KINDS = {null, "BEGIN_OBJECT", "END_OBJECT", "BEGIN_ARRAY",
        "END_ARRAY", "BOOLEAN", "BOOLEAN", "NULL", "STRING", "STRING", "STRING", null,
        "NAME", "NAME", "NAME", "NUMBER", "NUMBER", "END_DOCUMENT"};
    private static final String DELIMITERS = " \t\r\n,:[]{}\"'";

    // Scopes, kept on a stack while the input is tokenized.
    private static final int EMPTY_DOCUMENT = 0;
    private static final int NONEMPTY_DOCUMENT = 1;
    private static final int EMPTY_OBJECT = 2;
    private static final int DANGLING_NAME = 3;
    private static final int NONEMPTY_OBJECT = 4;
    private static final int EMPTY_ARRAY = 5;
    private static final int NONEMPTY_ARRAY = 6;

    /** The buffered token code, 0 when none is buffered; setting it to 0 consumes the token. */
    public int peeked;

    /** Each token as {code, line, column}; the last one is always end of input (17). */
    private final List<int[]> tokens = new ArrayList<>();
    private int next;
    private int[] last = {0, 1, 1};

    private final String text;
    private int pos;
    private int line = 1;
    private int lineStart;
    private int[] stack = {EMPTY_DOCUMENT};
    private int depth = 1;

    public JsonReader(Reader in) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            sb.append(buffer, 0, n);
        }
        text = sb.toString();
        int code;
        do {
            code = lex();
            tokens.add(new int[] {code, line, pos - lineStart + 1});
        } while (code != 17);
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

    private int lex() throws JsonReadException {
        int scope = stack[depth - 1];
        if (scope == EMPTY_ARRAY) {
            stack[depth - 1] = NONEMPTY_ARRAY;
        } else if (scope == NONEMPTY_ARRAY) {
            int c = nextNonSpace();
            if (c == ']') {
                depth--;
                return 4;
            } else if (c != ',') {
                throw error("Expected ',' or ']'");
            }
        } else if (scope == EMPTY_OBJECT || scope == NONEMPTY_OBJECT) {
            stack[depth - 1] = DANGLING_NAME;
            int c = nextNonSpace();
            if (c == '}') {
                depth--;
                return 2;
            } else if (scope == NONEMPTY_OBJECT) {
                if (c != ',') {
                    throw error("Expected ',' or '}'");
                }
                c = nextNonSpace();
            }
            if (c == '"' || c == '\'') {
                skipString((char) c);
                return c == '"' ? 13 : 12;
            }
            literal(c);
            return 14;
        } else if (scope == DANGLING_NAME) {
            stack[depth - 1] = NONEMPTY_OBJECT;
            if (nextNonSpace() != ':') {
                throw error("Expected ':'");
            }
        } else if (scope == EMPTY_DOCUMENT) {
            stack[depth - 1] = NONEMPTY_DOCUMENT;
        } else {
            if (nextNonSpace() == -1) {
                return 17;
            }
            throw error("Expected end of input");
        }

        int c = nextNonSpace();
        if (c == '{' || c == '[') {
            if (depth == stack.length) {
                stack = Arrays.copyOf(stack, depth * 2);
            }
            stack[depth++] = c == '{' ? EMPTY_OBJECT : EMPTY_ARRAY;
            return c == '{' ? 1 : 3;
        } else if (c == ']' && scope == EMPTY_ARRAY) {
            depth--;
            return 4;
        } else if (c == '"' || c == '\'') {
            skipString((char) c);
            return c == '"' ? 9 : 8;
        }
        String s = literal(c);
        if (s.equals("true")) {
            return 5;
        } else if (s.equals("false")) {
            return 6;
        } else if (s.equals("null")) {
            return 7;
        } else if (s.matches("-?\\d+")) {
            return 15;
        } else if (s.matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?")) {
            return 16;
        }
        return 10;
    }

    /** Reads an unquoted word starting with the already read c; fails if there is none. */
    private String literal(int c) throws JsonReadException {
        if (c == -1) {
            throw error("Unexpected end of input");
        } else if (DELIMITERS.indexOf(c) >= 0) {
            throw error("Unexpected character '" + (char) c + "'");
        }
        int start = pos - 1;
        while (pos < text.length() && DELIMITERS.indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        return text.substring(start, pos);
    }

    /** Skips a string whose opening quote was read, up to and including the closing one. */
    private void skipString(char quote) throws JsonReadException {
        while (true) {
            int c = read();
            if (c == -1) {
                throw error("Unterminated string");
            } else if (c == quote) {
                return;
            } else if (c == '\\' && read() == -1) {
                throw error("Unterminated string");
            }
        }
    }

    /** Reads the next character that is not whitespace, or -1 at end of input. */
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
