// Stand-in for TakePhotoImpl of TakePhoto (com.jph.takephoto); not the library itself. The gallery and the camera
// are the device's apps; the picked image is copied into the cache dir and, with compression on, written again as
// a downscaled JPEG.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    public static final int RC_PICK_FROM_GALLERY = 1005;
    public static final int RC_PICK_FROM_CAPTURE = 1006;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RC_PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, RC_PICK_FROM_CAPTURE);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // This stub ignores showCompressDialog; when it is true, the library shows a progress
        // dialog while it compresses.
        compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_GALLERY && requestCode != RC_PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri source = requestCode == RC_PICK_FROM_CAPTURE ? outPutUri : (data == null ? null : data.getData());
        if (source == null) {
            listener.takeFail(TResult.of(TImage.of()), "没有获取到照片");
            return;
        }
        String name = "takephoto_" + System.currentTimeMillis() + ".jpg";
        File original = new File(activity.getCacheDir(), name);
        try {
            copy(source, original);
        } catch (IOException e) {
            listener.takeFail(TResult.of(TImage.of()), "读取照片失败：" + e.getMessage());
            return;
        }
        TImage image = TImage.of();
        if (compressConfig != null) {
            image.setCompressPath(compress(original, new File(activity.getCacheDir(), "compress_" + name)));
        }
        listener.takeSuccess(TResult.of(image));
    }

    private void copy(Uri source, File target) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException(source.toString());
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    // Returns the path of the downscaled JPEG, or the original's path when it cannot be decoded or written.
    private String compress(File original, File target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getPath(), options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > compressConfig.getMaxPixel()) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(original.getPath(), options);
        if (bitmap == null) {
            return original.getPath();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > compressConfig.getMaxSize() && quality > 10);
        bitmap.recycle();
        try {
            FileOutputStream out = new FileOutputStream(target);
            try {
                bytes.writeTo(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return original.getPath();
        }
        return target.getPath();
    }
}
