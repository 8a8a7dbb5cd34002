// Stand-in for the services library's data buffer row, held in a map of columns.
package app.lib.services.common.location.places.buffer;

import java.util.Map;

public class DataBuffer implements Row {

    public final Map<String, Object> columns;

    public DataBuffer(Map<String, Object> columns) {
        this.columns = columns;
    }

    @Override
    public String getString(String column, String defaultValue) {
        Object value = columns.get(column);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Override
    public byte[] getBytes(String column, byte[] defaultValue) {
        Object value = columns.get(column);
        return value instanceof byte[] ? (byte[]) value : defaultValue;
    }
}
