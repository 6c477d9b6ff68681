/*
 * Shows the user's avatar, name and email and offers an invite link through a share dialog
 * anchored at the bottom of the screen. Profile fields are read again from UserInfoManger on each
 * onStart. The share button opens the dialog, whose entries send the link by SMS or an email
 * chooser, pass it to WXUtils.shareWebPageToSession, copy it to the clipboard or open it in a
 * browser. Each entry first dismisses the dialog through the inherited dismissChooseDialog and
 * then starts its action.
 */
package com.elrivio.fastremittance.mine;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.WXUtils;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteFriendActivity extends BaseActivity {

    /**
     * Read once when the activity instance is constructed; the clipboard, browser, SMS and email
     * entries use this value, while the WXUtils entry calls getShareUrl again at click time.
     */
    public final String SHARE_URL = UserInfoManger.getShareUrl();

    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.email_tv)
    TextView emailTv;
    @BindView(R.id.share_link_bt)
    Button shareLinkBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart so profile changes made on other screens show up on return; an
        // empty or null head URL falls back to the bundled default avatar instead of loading
        // through Glide.
        String url = UserInfoManger.getHeadUrl();
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(Tools.getImageUrl(url)).into(profileImage);
        } else {
            profileImage.setImageResource(R.drawable.ic_default_head);
        }
        nameTv.setText(UserInfoManger.getName());
        emailTv.setText(UserInfoManger.getEmail());
    }

    private void initViews() {
        setBarTitle("邀请好友");
    }

    @OnClick(R.id.share_link_bt)
    public void onViewClicked() {
        showDialog();
    }

    public void showDialog() {
        // isOver is inherited from BaseActivity; when it returns true no dialog is built or shown.
        if (isOver()) {
            return;
        }
        // Dismisses a still-visible dialog before the inherited chooseDialog field is replaced, so
        // repeated taps leave only one dialog on screen.
        if (null != chooseDialog && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
        chooseDialog = new Dialog(this, R.style.HintDialog);
        View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        chooseDialog.setContentView(dialogChooseView);
        chooseDialog.setCancelable(true);
        TextView cancelTv = (TextView) dialogChooseView.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });

        LinearLayout smsLL = (LinearLayout) dialogChooseView.findViewById(R.id.share_sms_ll);
        smsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                shareMsg();
            }
        });

        LinearLayout emailLL = (LinearLayout) dialogChooseView.findViewById(R.id.share_email_ll);
        emailLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                sendMail();
            }
        });

        LinearLayout shareWeixinLl = (LinearLayout) dialogChooseView.findViewById(R.id.share_weixin_ll);
        shareWeixinLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                WXUtils.shareWebPageToSession(InviteFriendActivity.this,UserInfoManger.getShareUrl(),UserInfoManger.getShareTitle(),UserInfoManger.getShareContent());
            }
        });

        LinearLayout copyLL = (LinearLayout) dialogChooseView.findViewById(R.id.share_copy_link_ll);
        copyLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the URL captured in SHARE_URL, then confirms with a short tip.
                cm.setText(SHARE_URL);
                tip("已复制");
            }
        });

        LinearLayout webLL = (LinearLayout) dialogChooseView.findViewById(R.id.share_web_ll);
        webLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                Uri uri = Uri.parse(SHARE_URL);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // The window may be null, in which case the dialog keeps the size and position given by
        // its style.
        chooseDialog.setCanceledOnTouchOutside(true);
        Window window = chooseDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            window.setWindowAnimations(R.style.dialogWindowAnim);

            // Width is the full display width in pixels, with wrapped height and bottom gravity,
            // so on a display 1080 pixels wide the dialog is a 1080-pixel strip along the bottom
            // edge.
            int screenWidth = dm.widthPixels;

            layoutParams.width = screenWidth;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;

            window.setAttributes(layoutParams);
        }

        chooseDialog.show();

    }

    private void sendMail() {
        Intent email = new android.content.Intent(android.content.Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(android.content.Intent.EXTRA_SUBJECT, UserInfoManger.getShareTitle());
        email.putExtra(android.content.Intent.EXTRA_TEXT, SHARE_URL);
        // The chooser lists apps that accept a plain-text send; the share content string serves as
        // the chooser title, and 1001 is the request code for this launch.
        startActivityForResult(Intent.createChooser(email, UserInfoManger.getShareContent()), 1001);
    }

    public void shareMsg() {
        String smsBody = "短信分享内容" + SHARE_URL;
        // An empty smsto: URI leaves the recipient blank; the body goes in the sms_body extra, and
        // setDataAndType sets the same URI together with the mms-sms MIME type.
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        sendIntent.putExtra("sms_body", smsBody);
        sendIntent.setDataAndType(smsToUri, "vnd.android-dir/mms-sms");
        startActivityForResult(sendIntent, 1002);
    }
}
