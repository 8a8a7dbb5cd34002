// Stand-in for Play services' error for bytes that do not parse.
package com.google.android.gms.common.data;

public class ParseError extends Exception {

    public ParseError(String message) {
        super(message);
    }
}
