/*
 * Read-only contract for a string key/value pair, implemented by BasicKeyValuePair.
 */
package com.elrivio.fastremittance.utils.net;

public interface KeyValuePair {
    public String getKey();

    public String getValue();
}
