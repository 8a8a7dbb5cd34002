// Stand-in for the JSON library's TypeAdapterBase: only the hook NameTokenAdapter overrides.
package app.lib.json.core;

import app.json.JsonReader;

/**
 * Base of the adapters that act on a reader's tokens.
 */
public abstract class TypeAdapterBase {

    /** Makes the reader's pending name readable as a value. */
    public abstract void expectName(JsonReader reader);
}
