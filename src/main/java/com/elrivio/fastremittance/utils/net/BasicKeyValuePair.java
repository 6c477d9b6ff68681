/*
 * Holds one key/value string pair fixed at construction, as no setters exist.
 */
package com.elrivio.fastremittance.utils.net;

public class BasicKeyValuePair implements KeyValuePair {
    private String key;
    private String value;

    public BasicKeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Private, so a pair can't be built without both values.
     */
    private BasicKeyValuePair() {

    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }
}
