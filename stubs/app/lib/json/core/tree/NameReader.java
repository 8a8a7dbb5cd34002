// Stand-in for the JSON library's NameReader: a JsonReader that turns its own pending name into a value.
package app.lib.json.core.tree;

import app.json.JsonReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reader that promotes its pending name itself, whatever its quoting.
 */
public class NameReader extends JsonReader {

    public NameReader(Reader in) throws IOException {
        super(in);
    }

    /** Turns the pending name into a double-quoted string value. */
    public void nameToValue() {
        int p = peeked == 0 ? peekNext() : peeked;
        if (p < 12 || p > 14) {
            throw new IllegalStateException("Expected a name but was " + peek() + locationSuffix());
        }
        peeked = 9;
    }
}
