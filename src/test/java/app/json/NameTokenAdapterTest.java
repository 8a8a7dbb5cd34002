package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.lib.json.core.tree.NameReader;
import java.io.IOException;
import java.io.StringReader;
import org.junit.Test;

public class NameTokenAdapterTest {
    private final NameTokenAdapter adapter = new NameTokenAdapter();

    /** Reads the next token after taking the buffered one. */
    private static int next(JsonReader reader) {
        reader.peeked = 0;
        return reader.peekNext();
    }

    @Test
    public void expectNamePromotesEachQuotingAndRejectsValues() throws IOException {
        JsonReader reader = new JsonReader(new StringReader("{\"a\": 1, 'b': 2, c: 3}"));
        assertEquals(1, next(reader));
        int[][] namesAndValues = {{13, 9}, {12, 8}, {14, 10}};
        for (int[] name : namesAndValues) {
            assertEquals(name[0], next(reader));
            adapter.expectName(reader);
            assertEquals(name[1], reader.peeked);
            assertEquals(15, next(reader));
        }
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> adapter.expectName(reader));
        assertEquals("Expected a name but was NUMBER at line 1 column 22", e.getMessage());
    }

    @Test
    public void nameReaderPromotesItsOwnName() throws IOException {
        NameReader reader = new NameReader(new StringReader("{'b': 2}"));
        next(reader);
        reader.peeked = 0;
        // The adapter would give 8 for a single-quoted name; 9 shows the reader did it.
        adapter.expectName(reader);
        assertEquals(9, reader.peeked);
        next(reader);
        assertThrows(IllegalStateException.class, reader::nameToValue);
    }

    @Test
    public void malformedInputIsReported() {
        JsonReadException e = assertThrows(JsonReadException.class, () -> new JsonReader(new StringReader("{\"a\" 1}")));
        assertEquals("Expected ':' at line 1 column 7", e.getMessage());
    }
}
