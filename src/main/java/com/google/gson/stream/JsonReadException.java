/*
 * Checked IOException subtype that carries only a message, with no cause.
 */
package com.google.gson.stream;

import java.io.IOException;

public final class JsonReadException extends IOException {

    public JsonReadException(String message) {
        super(message);
    }
}
