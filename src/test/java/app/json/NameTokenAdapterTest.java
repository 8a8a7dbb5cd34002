package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.lib.json.core.tree.NameReader;
import java.io.IOException;
import java.io.StringReader;
import org.junit.Test;

public class NameTokenAdapterTest {
    private final NameTokenAdapter adapter = new NameTokenAdapter();

    @Test
    public void expectNamePromotesEachQuotingAndRejectsValues() throws IOException {
        JsonReader reader = new JsonReader(new StringReader("{\"a\": 1, 'b': 2, c: 3}"));
        assertEquals(1, reader.peekNext());
        reader.peeked = 0;

        assertEquals(13, reader.peekNext());
        adapter.expectName(reader);
        assertEquals(9, reader.peeked);
        reader.peeked = 0;
        assertEquals(15, reader.peekNext());
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> adapter.expectName(reader));
        assertEquals("Expected a name but was NUMBER at line 1 column 8", e.getMessage());
        reader.peeked = 0;

        assertEquals(12, reader.peekNext());
        adapter.expectName(reader);
        assertEquals(8, reader.peeked);
        reader.peeked = 0;
        assertEquals(15, reader.peekNext());
        reader.peeked = 0;

        assertEquals(14, reader.peekNext());
        adapter.expectName(reader);
        assertEquals(10, reader.peeked);
    }

    @Test
    public void nameReaderPromotesItsOwnName() throws IOException {
        NameReader reader = new NameReader(new StringReader("{'b': 2}"));
        reader.peekNext();
        reader.peeked = 0;

        // The adapter would give 8 for a single-quoted name; 9 shows the reader did it.
        adapter.expectName(reader);
        assertEquals(9, reader.peeked);
        reader.peeked = 0;
        assertThrows(IllegalStateException.class, reader::nameToValue);
    }

    @Test
    public void missingColonIsReported() {
        JsonReadException e = assertThrows(JsonReadException.class,
            () -> new JsonReader(new StringReader("{\"a\" 1}")));
        assertEquals("Expected ':' at line 1 column 7", e.getMessage());
    }
}
