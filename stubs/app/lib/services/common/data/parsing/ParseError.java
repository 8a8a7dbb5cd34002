// Stand-in for the services library's error for bytes that do not parse.
package app.lib.services.common.data.parsing;

public class ParseError extends Exception {

    public ParseError(String message) {
        super(message);
    }
}
