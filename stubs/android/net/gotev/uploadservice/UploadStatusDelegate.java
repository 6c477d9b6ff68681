// Stand-in for UploadStatusDelegate of android-upload-service 3.x (net.gotev.uploadservice); not the library itself:
// only the completion and error callbacks.
package net.gotev.uploadservice;

import android.content.Context;

public interface UploadStatusDelegate {

    void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception);

    void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse);
}
