/*
 * Base for handlers of an id answer: subclasses take the raw text in onResult, and parseId wraps
 * one key and its value into a ZXID.
 */
package com.dalreto.lookup;

import com.zx.sdk.api.ZXID;

/**
 * Receives the JSON answer of an id request and hands it to the listeners waiting under each key.
 */
public abstract class IdParser {

    public abstract void onResult(String data);

    /** The id the answer carries for the listeners registered under key. */
    public ZXID parseId(String key, String value) {
        // Builds a new ZXID on each call; nothing is cached.
        return new ZXID(key, value);
    }
}
