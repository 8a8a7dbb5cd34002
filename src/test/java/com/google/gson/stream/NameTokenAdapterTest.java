/*
 * Checks NameTokenAdapter.promoteNameToValue on both JsonReader and JsonTreeReader. After
 * beginObject, the next name must come back as a string value that nextString reads. A token that
 * is not a name must be refused with an IllegalStateException naming the token and the position.
 * The test sits in Gson's stream package so that it can reach the reader's package-private doPeek
 * and peeked.
 */
package com.google.gson.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonParser;
import com.google.gson.Strictness;
import com.google.gson.internal.bind.JsonTreeReader;
import java.io.IOException;
import java.io.StringReader;
import org.junit.Test;

public class NameTokenAdapterTest {
    private final NameTokenAdapter adapter = new NameTokenAdapter();

    @Test
    public void promotesEachQuotingAndRejectsValues() throws IOException {
        JsonReader reader = new JsonReader(new StringReader("{\"a\": 1, 'b': 2, c: 3}"));
        // Single-quoted and unquoted names are accepted only in lenient mode; otherwise reading
        // the second name would throw.
        reader.setStrictness(Strictness.LENIENT);
        reader.beginObject();
        // One pair per name in the input, in its order: the peek code expected for the name and
        // the code expected after promotion.
        int[][] namesAndValues = {{13, 9}, {12, 8}, {14, 10}};
        for (int[] name : namesAndValues) {
            assertEquals(name[0], reader.doPeek());
            adapter.promoteNameToValue(reader);
            assertEquals(name[1], reader.peeked);
            // Reads the promoted name as a value, which leaves that name's number as the next
            // token.
            reader.nextString();
            IllegalStateException e = assertThrows(IllegalStateException.class, () -> adapter.promoteNameToValue(reader));
            assertEquals("Expected a name but was NUMBER" + reader.locationString(), e.getMessage());
            // Consumes the number so the next pass of the loop starts at the next name.
            reader.nextInt();
        }
    }

    @Test
    public void aTreeReaderPromotesItsOwnName() throws IOException {
        // parseString reads leniently, so the single-quoted name parses.
        JsonTreeReader reader = new JsonTreeReader(JsonParser.parseString("{'b': 2}"));
        reader.beginObject();
        adapter.promoteNameToValue(reader);
        assertEquals("b", reader.nextString());
    }
}
