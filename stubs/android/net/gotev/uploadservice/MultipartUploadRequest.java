// Stand-in for MultipartUploadRequest of android-upload-service 3.x (net.gotev.uploadservice); not the library
// itself: the upload runs on a plain thread as a multipart/form-data POST, and the delegate hears of it on the main
// thread.
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MultipartUploadRequest {
    private static final String LINE_END = "\r\n";

    private final Context context;
    private final String serverUrl;
    private final List<String[]> parameters = new ArrayList<>();
    private final List<String[]> files = new ArrayList<>();
    private UploadStatusDelegate delegate;

    /**
     * Unlike the library, which gives each new request an upload ID, this stub keeps none and only
     * checks that the URL parses.
     */
    public MultipartUploadRequest(Context context, String serverUrl) throws MalformedURLException {
        new URL(serverUrl);
        this.context = context;
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest addFileToUpload(String path, String parameterName) throws FileNotFoundException {
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        files.add(new String[]{path, parameterName});
        return this;
    }

    public MultipartUploadRequest addParameter(String paramName, String paramValue) {
        parameters.add(new String[]{paramName, paramValue});
        return this;
    }

    public MultipartUploadRequest setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /**
     * Returns nothing, whereas the library's startUpload returns the ID of the upload it starts.
     */
    public void startUpload() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every callback of this stub gets an empty UploadInfo, whereas the library's
                // UploadInfo carries the upload ID and the counts of bytes sent and to send.
                upload(new UploadInfo());
            }
        }).start();
    }

    private void upload(final UploadInfo uploadInfo) {
        String boundary = "-------UploadService" + System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = connection.getOutputStream();
            for (String[] parameter : parameters) {
                write(out, "--" + boundary + LINE_END
                        + "Content-Disposition: form-data; name=\"" + parameter[0] + "\"" + LINE_END + LINE_END
                        + parameter[1] + LINE_END);
            }
            for (String[] file : files) {
                String fileName = new File(file[0]).getName();
                String contentType = URLConnection.guessContentTypeFromName(fileName);
                write(out, "--" + boundary + LINE_END
                        + "Content-Disposition: form-data; name=\"" + file[1] + "\"; filename=\"" + fileName + "\"" + LINE_END
                        + "Content-Type: " + (contentType == null ? "application/octet-stream" : contentType) + LINE_END + LINE_END);
                InputStream in = new FileInputStream(file[0]);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                }
                write(out, LINE_END);
            }
            write(out, "--" + boundary + "--" + LINE_END);
            out.close();
            int httpCode = connection.getResponseCode();
            InputStream in = httpCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    copy(in, body);
                } finally {
                    in.close();
                }
            }
            final ServerResponse response = new ServerResponse(body.toByteArray());
            final boolean successful = httpCode >= 200 && httpCode < 400;
            notifyDelegate(new Runnable() {
                @Override
                public void run() {
                    if (successful) {
                        delegate.onCompleted(context, uploadInfo, response);
                    } else {
                        delegate.onError(context, uploadInfo, response, null);
                    }
                }
            });
        } catch (final IOException e) {
            notifyDelegate(new Runnable() {
                @Override
                public void run() {
                    delegate.onError(context, uploadInfo, null, e);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void notifyDelegate(Runnable runnable) {
        if (delegate != null) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
