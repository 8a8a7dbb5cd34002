// Stand-in for the services library's data row: named columns, with a default where one is
// missing.
package app.lib.services.common.location.places.buffer;

public interface Row {
    String getString(String column, String defaultValue);

    byte[] getBytes(String column, byte[] defaultValue);
}
