// Stand-in for ServerResponse of android-upload-service 3.x (net.gotev.uploadservice); not the library itself.
package net.gotev.uploadservice;

import java.io.UnsupportedEncodingException;

/**
 * Keeps only the body, unlike the library's ServerResponse, which also has the HTTP code and
 * headers.
 */
public class ServerResponse {
    private final byte[] body;

    ServerResponse(byte[] body) {
        this.body = body;
    }

    public String getBodyAsString() {
        try {
            return new String(body, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(body);
        }
    }
}
