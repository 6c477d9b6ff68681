/*
 * Base for the app's screens, built on the photo-picker activity and listening to upload progress.
 * Calling setContentView with a layout id is what wires the title-bar back arrow, so subclasses
 * get it just by setting their layout. Prompt and photo-pick dialogs share the single chooseDialog
 * slot, and each new one closes the one before, so at most one is open at a time. The loading
 * dialog is meant to be paired: a request shows it before sending and its completion cancels it.
 * Subclasses override refresh and handleSingleResult as hooks, and the photo and upload failure
 * callbacks answer with a toast.
 */
package com.elrivio.fastremittance;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrivio.fastremittance.utils.DialogConfigBean;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import java.io.File;

/**
 * What every screen shares: toasts, the loading dialog, the prompt dialog, the title bar, the no-data
 * view, the photo picker and the upload callbacks.
 */
public class BaseActivity extends TakePhotoActivity implements UploadStatusDelegate {
    /**
     * Request code that startActivityRequestResultSingle sends and onActivityResult matches, to
     * route the answer to handleSingleResult.
     */
    private static final int SINGLE_REQUEST = 0x5A1;

    /**
     * The one open choice dialog; showOperationDialog and showPhotoPick replace it rather than
     * stack a second one.
     */
    protected Dialog chooseDialog;
    /**
     * Closes chooseDialog; it is the fallback for any button given no click of its own, and
     * subclasses can use it the same way.
     */
    protected View.OnClickListener onDefaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissChooseDialog();
        }
    };
    /**
     * Null whenever no loading dialog is up, since cancelLoadingDialog always clears it.
     */
    private ProgressDialog loadingDialog;
    /**
     * Built on the first show and then reused, so it is added to the content view only once.
     */
    private TextView noDataView;

    /**
     * Only this layout-id overload hooks the back arrow; a layout without back_titlebar_iv is left
     * as it is.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View back = findViewById(R.id.back_titlebar_iv);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Null or empty text shows nothing, so an empty server message gives no blank toast.
     */
    public void tip(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void tip(int resId) {
        tip(getString(resId));
    }

    public void showLoadingDialog() {
        // A dialog for a finishing or destroyed activity has no window to show in, and a second
        // dialog made while one is showing would overwrite the field and could then never be
        // dismissed.
        if (isOver() || (loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so the next show builds a new one.
        loadingDialog = null;
    }

    public void dismissChooseDialog() {
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
    }

    /**
     * A prompt with the bean's title and text; the left button (or the single one without its own click)
     * closes it.
     */
    public void showOperationDialog(DialogConfigBean bean) {
        if (bean == null || isOver()) {
            return;
        }
        // Closes any earlier prompt or photo dialog before the field is overwritten.
        dismissChooseDialog();
        chooseDialog = new Dialog(this, R.style.HintDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_operation, null);
        chooseDialog.setContentView(view);
        ((TextView) view.findViewById(R.id.title_tv)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.content_tv)).setText(bean.getContentText());
        Button leftBt = (Button) view.findViewById(R.id.left_bt);
        Button rightBt = (Button) view.findViewById(R.id.right_bt);
        Button singleBt = (Button) view.findViewById(R.id.single_bt);
        // isSingle picks the layout: true shows only single_bt, false shows the left and right
        // buttons.
        leftBt.setVisibility(bean.isSingle() ? View.GONE : View.VISIBLE);
        rightBt.setVisibility(bean.isSingle() ? View.GONE : View.VISIBLE);
        singleBt.setVisibility(bean.isSingle() ? View.VISIBLE : View.GONE);
        leftBt.setText(bean.getLeftText());
        leftBt.setOnClickListener(onDefaultClickListener);
        rightBt.setText(bean.getRightText());
        // A click given in the bean replaces the closing listener, so that click must call
        // dismissChooseDialog itself if the dialog should go.
        rightBt.setOnClickListener(bean.getRightClick() != null ? bean.getRightClick() : onDefaultClickListener);
        singleBt.setText(bean.getSingleButtonText());
        singleBt.setOnClickListener(bean.getSingleClick() != null ? bean.getSingleClick() : onDefaultClickListener);
        chooseDialog.show();
    }

    /**
     * True once the activity is finishing or destroyed; the dialog methods return early then.
     */
    public boolean isOver() {
        return isFinishing() || isDestroyed();
    }

    public void setBarTitle(String title) {
        TextView titleTv = (TextView) findViewById(R.id.title_titlebar_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * Same as setBarTitle.
     */
    public void setTitleString(String title) {
        setBarTitle(title);
    }

    public void setBackVisible(int visibility) {
        View back = findViewById(R.id.back_titlebar_iv);
        if (back != null) {
            back.setVisibility(visibility);
        }
    }

    /**
     * Shows or hides the "no data" text laid over the screen; it takes no touches, so the list and the
     * title bar under it keep working.
     */
    public void setNoDataVisible(int visibility) {
        // Hiding before the view exists does nothing; the view is only built the first time it is
        // made visible.
        if (noDataView == null) {
            if (visibility != View.VISIBLE) {
                return;
            }
            noDataView = new TextView(this);
            noDataView.setText("暂无数据");
            noDataView.setTextColor(Color.GRAY);
            noDataView.setGravity(Gravity.CENTER);
            ((FrameLayout) findViewById(android.R.id.content)).addView(noDataView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        noDataView.setVisibility(visibility);
    }

    /**
     * Redraws the screen from the cached user; called again when the user info changes.
     */
    public void refresh() {
    }

    /**
     * The answer arrives in handleSingleResult.
     */
    public void startActivityRequestResultSingle(Intent intent) {
        startActivityForResult(intent, SINGLE_REQUEST);
    }

    /**
     * Called for every result with SINGLE_REQUEST whatever the resultCode, so data can be null,
     * for example when the started screen was cancelled.
     */
    public void handleSingleResult(Intent data) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs first so the photo picker still receives its own camera and gallery results.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SINGLE_REQUEST) {
            handleSingleResult(data);
        }
    }

    /**
     * Lets the user take a photo or pick one from the gallery; the compressed image reaches takeSuccess.
     */
    public void showPhotoPick() {
        if (isOver()) {
            return;
        }
        dismissChooseDialog();
        chooseDialog = new Dialog(this, R.style.HintDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo_pick, null);
        chooseDialog.setContentView(view);
        // Compression is turned on each time the picker opens, with the library's default
        // settings.
        getTakePhoto().onEnableCompress(CompressConfig.ofDefaultConfig(), false);
        view.findViewById(R.id.camera_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                // Falls back to the internal cache when external storage is not available; the
                // same file name is used on every capture, so each photo replaces the last.
                File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                        Constant.PHOTO_DIR + File.separator + Constant.PHOTO_NAME);
                // The capture target's folder has to exist before the camera writes to it.
                file.getParentFile().mkdirs();
                getTakePhoto().onPickFromCapture(Uri.fromFile(file));
            }
        });
        view.findViewById(R.id.gallery_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                getTakePhoto().onPickFromGallery();
            }
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(onDefaultClickListener);
        chooseDialog.show();
    }

    /**
     * The picker's failure message is shown as a toast; an empty one shows nothing.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        tip(msg);
    }

    /**
     * Nothing happens on a finished upload here; subclasses override this to use the server
     * response.
     */
    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
    }

    /**
     * Every upload failure gives the same retry toast, whatever the exception.
     */
    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
        tip("图片上传失败，请重试");
    }
}
