// Stand-in for ScannerView of mylhyl's zxing scanner (com.mylhyl.zxing.scanner); not the library itself.
// The camera is the device's: this view has no preview and never scans. It draws the scan frame and the tip
// text of its options; onResume/onPause have no camera to open or close.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mylhyl.zxing.scanner.camera.open.CameraFacing;

public class ScannerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScannerOptions scannerOptions = new ScannerOptions.Builder().build();
    private CameraFacing cameraFacing = CameraFacing.BACK;
    private OnScannerCompletionListener onScannerCompletionListener;
    private boolean light;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * This stub only stores the value and never reads it; the library opens the camera that faces
     * this way.
     */
    public void setCameraFacing(CameraFacing cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setScannerOptions(ScannerOptions scannerOptions) {
        this.scannerOptions = scannerOptions;
        invalidate();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        onScannerCompletionListener = listener;
    }

    /**
     * This stub only keeps the flag; the library switches the camera's flash light on or off.
     */
    public void toggleLight(boolean light) {
        this.light = light;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float frameWidth = scannerOptions.isScanFullScreen() ? getWidth() : scannerOptions.getFrameWidth() * density;
        float frameHeight = scannerOptions.isScanFullScreen() ? getHeight() : scannerOptions.getFrameHeight() * density;
        float left = (getWidth() - frameWidth) / 2;
        float top = scannerOptions.isScanFullScreen() ? 0 : scannerOptions.getFrameTopMargin() * density;
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        canvas.drawRect(left, top, left + frameWidth, top + frameHeight, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(scannerOptions.getTipText(), getWidth() / 2f, top + frameHeight + 30 * density, paint);
    }
}
