/*
 * Fetches the receipt code image URL with a POST request, shows the image with Glide, and lets the
 * user save the loaded image to the gallery or open the amount-setting screen. The request runs
 * once during creation. Its listener supplies the method, URL and parameters, and in onComplete
 * stores the URL in codeUrl. The save button later checks codeUrl together with the view's
 * drawable type.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.target.SquaringDrawable;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.bean.ReceiptCodeBean;
import com.elrivio.fastremittance.utils.ImgUtils;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.List;

public class ReceiptCodeActivity extends BaseActivity {

    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.set_amount_rl)
    RelativeLayout setAmountRl;
    @BindView(R.id.save_pic_rl)
    RelativeLayout savePicRl;
    /**
     * Image URL from the last successful response; stays null until then, and saving is ignored
     * while it is empty or its image has not loaded.
     */
    private String codeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_receipt_code);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setBarTitle("收款码");

        getReceiptCode();
    }

    @OnClick({R.id.set_amount_rl, R.id.save_pic_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_amount_rl:   //设置金额
                startActivity(new Intent(this, SetAmountActivity.class));
                break;
            case R.id.save_pic_rl:   //保存图片
                // Saving waits until Glide has loaded the image into the view: before that, or
                // after a failed load, the view holds the placeholder or nothing.
                if (!TextUtils.isEmpty(codeUrl) && qrIv.getDrawable() instanceof SquaringDrawable) {
                    SquaringDrawable mdrawable = (SquaringDrawable) qrIv.getDrawable();
                    // The Glide wrapper's current drawable is cast to GlideBitmapDrawable to reach
                    // the bitmap handed to ImgUtils, and the success tip is shown right after that
                    // call.
                    ImgUtils.saveImageToGallery(this, ((GlideBitmapDrawable) mdrawable.getCurrent()).getBitmap());
                    tip("保存成功");
                }
                break;
        }
    }

    /**
     * 获取收款码
     */
    private void getReceiptCode() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<ReceiptCodeBean>() {
            @Override
            public void onComplete(ReceiptCodeBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Both the transport status and the server's result code must pass; otherwise
                // codeUrl and the image are left as they were.
                if ((NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) && Constant.RESULT_OK.equals(bean.getR())) {
                    codeUrl = bean.getData();
                    if (!TextUtils.isEmpty(codeUrl)) {
                        Glide.with(ReceiptCodeActivity.this).load(codeUrl).into(qrIv);
                    } else {
                        // An empty URL in a good response fills the view with a gray color instead
                        // of an image, and the empty codeUrl keeps saving disabled.
                        qrIv.setImageResource(R.color.gray_hint);
                    }
                }
                // Runs on every outcome, so a loading dialog shown in submitNetParams is dismissed
                // whether or not the request succeeded.
                cancelLoadingDialog();
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // When the user is not logged in, no loading dialog appears and null is returned
                // as the parameter list.
                List<KeyValuePair> keyValuePairList = null;
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    keyValuePairList = UserInfoManger.getAuthKeyList();
                }
                return keyValuePairList;
            }

            @Override
            public String createUrl() {
                return "https://app.remitservice.example/api/api.trad.qrcode.php";
            }
        });
    }
}
