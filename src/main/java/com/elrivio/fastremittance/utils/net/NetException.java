/*
 * Unchecked exception, optionally with a message; callers needn't declare or catch it.
 */
package com.elrivio.fastremittance.utils.net;

public class NetException extends RuntimeException {
    public NetException() {
    }

    public NetException(String detailMessage) {
        super(detailMessage);
    }
}
