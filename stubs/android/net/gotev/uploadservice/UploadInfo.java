// Stand-in for UploadInfo of android-upload-service 3.x (net.gotev.uploadservice); not the library itself.
package net.gotev.uploadservice;

/**
 * Empty here; the library's UploadInfo carries the upload ID and the byte counts.
 */
public class UploadInfo {
}
