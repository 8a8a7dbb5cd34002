package com.google.gson.stream;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import java.io.IOException;

/**
 * Turns the pending name token of a reader into the matching value token.
 */
public final class NameTokenAdapter extends JsonReaderInternalAccess {
    @Override
    public void promoteNameToValue(JsonReader jsonReader) throws IOException {

        // A JsonTreeReader converts the name itself, so the token mapping below is skipped for it.
        if (jsonReader instanceof JsonTreeReader) {

            ((JsonTreeReader)jsonReader).promoteNameToValue();
            return;
        }

        int p = jsonReader.peeked;
        // Zero means no token is buffered yet, so the next one is read before mapping.
        if (p == 0) {

            p = jsonReader.doPeek();
        }

        // Name tokens 12-14 become the value tokens 8-10.
        if (p == 14) {
            p = 10;
        } else if (p == 12) {
            p = 8;
        } else if (p == 13) {
            p = 9;
        } else {
            throw new IllegalStateException("Expected a name but was " + jsonReader.peek() + jsonReader.locationString());
        }
        // Only the buffered token changes, so the next read sees a value instead of a name.
        jsonReader.peeked = p;
    }
}
