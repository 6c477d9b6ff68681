/*
 * Shows the user's invite code, referral reward balances in CNY and USD, the number of invited
 * friends and a list of them. It also offers the same bottom share dialog as the invite screen.
 * Each onStart posts the auth key list to the referees endpoint. On an OK reply the adapter is
 * refreshed and the balance, count and reward-hint views are filled, with empty values replaced by
 * zero defaults. The loading dialog opened in submitNetParams is closed at the end of onComplete
 * whatever the outcome. Share entries dismiss the dialog and then send the link by SMS, email,
 * WXUtils, clipboard or browser.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.adapter.NewInviteAdapter;
import com.elrivio.fastremittance.mine.bean.NewInviteBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.WXUtils;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteNewFriendListActivity extends BaseActivity {

    /**
     * Captured once per activity instance at construction; the WXUtils entry reads getShareUrl
     * again at click time instead of using this field.
     */
    public final String SHARE_URL = UserInfoManger.getShareUrl();
    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.middle_divider_v)
    View middleDividerV;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.invite_friend_email_hint)
    TextView inviteFriendEmailHint;
    @BindView(R.id.title_middle_v)
    View titleMiddleV;
    @BindView(R.id.share_invite_rl)
    RelativeLayout shareInviteRl;
    @BindView(R.id.unit_middle_v)
    View unitMiddleV;
    @BindView(R.id.all_balance_rl)
    RelativeLayout allBalanceRl;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.invite_your_friend_hint)
    TextView inviteYourFriendHint;
    @BindView(R.id.cny_balance_tv)
    TextView cnyBalanceTv;
    @BindView(R.id.cny_hint_Tv)
    TextView cnyHintTv;
    @BindView(R.id.usd_balance_tv)
    TextView usdBalanceTv;
    @BindView(R.id.usd_hint_Tv)
    TextView usdHintTv;
    @BindView(R.id.invite_code_tv)
    TextView inviteCodeTv;
    @BindView(R.id.function_rl)
    RelativeLayout functionRl;
    @BindView(R.id.share_hint)
    TextView shareHint;
    @BindView(R.id.share_hint_divider)
    View shareHintDivider;
    @BindView(R.id.share_rl)
    RelativeLayout shareRl;
    @BindView(R.id.invite_friend_list_rl)
    RelativeLayout inviteFriendListRl;
    @BindView(R.id.invite_list_lv)
    ListViewInScroll inviteListLv;
    @BindView(R.id.invite_hint_tv)
    TextView inviteHintTv;
    @BindView(R.id.invite_count_tv)
    TextView inviteCountTv;
    @BindView(R.id.hint_tv)
    TextView hintTv;

    /**
     * Created once in initViews and kept for the life of the activity; each successful request
     * hands it new rows through updateData.
     */
    NewInviteAdapter newInviteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_new_friend_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        newInviteAdapter = new NewInviteAdapter(this);
        inviteListLv.setAdapter(newInviteAdapter);
        // The invite code is read once when the views are set up, so it is not refreshed by the
        // request made in onStart.
        inviteCodeTv.setText(Tools.concatAll("我的邀请码:", UserInfoManger.getInviteCode()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting in onStart rather than onCreate refreshes the balances, count and list every
        // time the screen comes back into view, not only on first creation.
        getInvite();
    }

    private void getInvite() {

        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<NewInviteBean>() {
            @Override
            public void onComplete(NewInviteBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        // After the adapter receives the new data, the list container is hidden
                        // when it holds no rows; for example, a user with no referees sees only
                        // the balances and the count.
                        newInviteAdapter.updateData(bean.getData(), true);
                        inviteFriendListRl.setVisibility(newInviteAdapter.isEmpty() ? View.GONE : View.VISIBLE);
                        // An empty or null amount is shown as 0.00 in the currency format rather
                        // than left blank; the same rule applies to USD below, and the invite
                        // count falls back to 0.
                        if (TextUtils.isEmpty(bean.getCny_money())) {
                            cnyBalanceTv.setText(Tools.formatPriceUnit("CNY", "0.00"));
                        } else {
                            cnyBalanceTv.setText(Tools.formatPriceUnit("CNY", bean.getCny_money()));
                        }
                        if (TextUtils.isEmpty(bean.getUsd_money())) {
                            usdBalanceTv.setText(Tools.formatPriceUnit("USD", "0.00"));
                        } else {
                            usdBalanceTv.setText(Tools.formatPriceUnit("USD", bean.getUsd_money()));
                        }
                        if (TextUtils.isEmpty(bean.getNumber())) {
                            inviteCountTv.setText("0");
                        } else {
                            inviteCountTv.setText(bean.getNumber());
                        }
                        // The two reward amounts from the reply are inserted into the hint text as
                        // received, with no formatting or fallback.
                        inviteHintTv.setText("邀请好友注册，好友注册参与惠理财计划，好友即可获得" + bean.getInviteRewards1() + "元\n人民币现金奖励，同时您也可以获得" + bean.getInviteRewards2() + "元人民币的推荐奖励");
                    } else {
                        // A reply that arrives but carries a non-OK result code shows the server
                        // message and leaves the previous balances and list on screen.
                        tip(bean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Placed after all branches so the loading dialog closes on success, on an error
                // result code and on a network failure alike.
                cancelLoadingDialog();
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.user.referees.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Shows the loading dialog as the request is built and returns the auth key list
                // with no extra fields; unlike the identity screen, it has no validation and no
                // early null return.
                showLoadingDialog();
                return UserInfoManger.getAuthKeyList();
            }
        });
    }

    /**
     * The share row in the layout opens the dialog built below.
     */
    @OnClick(R.id.share_rl)
    public void onViewClicked() {
        showDialog();
    }

    public void showDialog() {
        if (isOver()) {
            return;
        }
        // Dismisses a dialog still on screen before the inherited chooseDialog field is replaced,
        // so repeated taps never stack dialogs.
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
                WXUtils.shareWebPageToSession(InviteNewFriendListActivity.this,UserInfoManger.getShareUrl(),UserInfoManger.getShareTitle(),UserInfoManger.getShareContent());
            }
        });

        LinearLayout copyLL = (LinearLayout) dialogChooseView.findViewById(R.id.share_copy_link_ll);
        copyLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the URL captured in SHARE_URL when the activity was created, then
                // confirms with a short tip.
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

        // Tapping outside the dialog or pressing back cancels it, matching setCancelable above.
        chooseDialog.setCanceledOnTouchOutside(true);
        Window window = chooseDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            window.setWindowAnimations(R.style.dialogWindowAnim);

            // Width is set to the display width in pixels, with wrapped height and bottom gravity;
            // a display 720 pixels wide gives a 720-pixel strip at the bottom edge.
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
        // The share content string becomes the chooser title and the share title the mail subject,
        // with request code 1001.
        startActivityForResult(Intent.createChooser(email, UserInfoManger.getShareContent()), 1001);
    }

    public void shareMsg() {
        String smsBody = "短信分享内容" + SHARE_URL;
        // An empty smsto: URI leaves the recipient for the user to fill in; the body is fixed text
        // plus SHARE_URL, passed in the sms_body extra with request code 1002.
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        sendIntent.putExtra("sms_body", smsBody);
        sendIntent.setDataAndType(smsToUri, "vnd.android-dir/mms-sms");
        startActivityForResult(sendIntent, 1002);
    }
}
