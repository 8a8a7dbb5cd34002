// Stand-in for Google Play services' data buffer row: named columns held in a map, with a default
// where one is missing.
package com.google.android.gms.common.data;

import java.util.Map;

public class DataBufferRef {

    public final Map<String, Object> columns;

    public DataBufferRef(Map<String, Object> columns) {
        this.columns = columns;
    }

    public String getString(String column, String defaultValue) {
        Object value = columns.get(column);
        return value instanceof String ? (String) value : defaultValue;
    }

    public byte[] getBytes(String column, byte[] defaultValue) {
        Object value = columns.get(column);
        return value instanceof byte[] ? (byte[]) value : defaultValue;
    }
}
