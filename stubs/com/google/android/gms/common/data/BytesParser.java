// Stand-in for Play services' parser of length-prefixed byte items: each item is a
// 4-byte big-endian length followed by that many bytes.
package com.google.android.gms.common.data;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class BytesParser {

    public final byte[][] items;

    public BytesParser(byte[][] items) {
        this.items = items;
    }

    public static BytesParser parseFrom(byte[] bytes) throws ParseError {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        List<byte[]> items = new ArrayList<>();
        while (buffer.hasRemaining()) {
            if (buffer.remaining() < 4) {
                throw new ParseError("Truncated length at byte " + buffer.position());
            }
            int length = buffer.getInt();
            if (length < 0 || length > buffer.remaining()) {
                throw new ParseError("Bad item length " + length + " at byte " + (buffer.position() - 4));
            }
            byte[] item = new byte[length];
            buffer.get(item);
            items.add(item);
        }
        return new BytesParser(items.toArray(new byte[0][]));
    }
}
