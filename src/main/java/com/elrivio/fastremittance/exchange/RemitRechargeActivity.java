/*
 * Screen where the user enters a remittance (amount, currency, bank account, date and note) and
 * submits it in two network steps. Tapping commit runs checkCommit, which posts the form to one
 * endpoint; an OK result there calls commit, which validates again and posts the same fields to a
 * second endpoint. A result of "4" from either step opens the repeat-commit dialog, whose confirm
 * button calls commit directly. Both requests build their parameters in submitNetParams, which
 * also shows the loading dialog, and each onComplete cancels it before branching. The date comes
 * from a bottom wheel dialog that writes its formatted result into timeEt.
 */
package com.elrivio.fastremittance.exchange;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.itheima.wheelpicker.WheelPicker;
import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.BankListActivity;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.DateUtils;
import com.elrivio.fastremittance.utils.DialogConfigBean;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class RemitRechargeActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.right_titlebar_tv)
    TextView rightTitlebarTv;
    @BindView(R.id.close_titlebar_iv)
    ImageView closeTitlebarIv;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.titleBarRL)
    RelativeLayout titleBarRL;
    @BindView(R.id.remit_hint)
    TextView remitHint;
    @BindView(R.id.remit_title_hint)
    TextView remitTitleHint;
    @BindView(R.id.remit_title_divider)
    View remitTitleDivider;
    @BindView(R.id.remit_receive_name_hint)
    TextView remitReceiveNameHint;
    @BindView(R.id.remit_bank_account_hint_tv)
    TextView remitBankAccountHintTv;
    @BindView(R.id.remit_receive_account_divider)
    View remitReceiveAccountDivider;
    @BindView(R.id.remit_money_hint_tv)
    TextView remitMoneyHintTv;
    @BindView(R.id.money_et)
    EditText moneyEt;
    @BindView(R.id.remit_money_unit_hint_tv)
    TextView remitMoneyUnitHintTv;
    @BindView(R.id.unit_et)
    EditText unitEt;
    @BindView(R.id.remit_info_hint)
    TextView remitInfoHint;
    @BindView(R.id.remit_info_ll)
    LinearLayout remitInfoLl;
    @BindView(R.id.remit_mark_hint_tv)
    TextView remitMarkHintTv;
    @BindView(R.id.mark_et)
    EditText markEt;
    @BindView(R.id.remit_time_hint_tv)
    TextView remitTimeHintTv;
    /**
     * Bound to a TextView despite its name. The user does not type here: it is filled only by the
     * date dialog's confirm button and read back as the adddate parameter.
     */
    @BindView(R.id.time_tv)
    TextView timeEt;
    @BindView(R.id.commit_bt)
    Button commitBt;
    @BindView(R.id.remit_receive_account_hint)
    TextView remitReceiveAccountHint;
    @BindView(R.id.bank_account_et)
    EditText bankAccountEt;
    /**
     * Kept in a field so a later showDateWheelDialog call can dismiss a picker that is still
     * showing, and so the picker's own buttons can close it.
     */
    Dialog dateWheelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remit_recharge);
        // Binding must follow setContentView, because the ids are looked up in the inflated
        // layout; until then every @BindView field is null.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

    }


    //提交、选择汇款日期、标题栏右侧按钮的点击
    @OnClick({R.id.commit_bt, R.id.time_tv, R.id.right_titlebar_tv})
    public void onViewClicked(View view) {
        // Dispatches by id over exactly the three views listed in @OnClick.
        switch (view.getId()) {
            case R.id.commit_bt:
                checkCommit();
                break;

            case R.id.time_tv:
                showDateWheelDialog();
                break;

            //已绑定银行卡则跳转提现页面，否则提示前往绑定银行卡
            case R.id.right_titlebar_tv:
                // The right title button opens NewCashActivity only when a bank card is bound.
                // Otherwise a two-button dialog is shown, and its right button both opens
                // BankListActivity and dismisses the dialog.
                if (UserInfoManger.isBindBank()) {
                    startActivity(new Intent(RemitRechargeActivity.this, NewCashActivity.class));
                } else {
                    DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
                    dialogConfigBean.setTitle("温馨提示");
                    dialogConfigBean.setContentText("请前往绑定银行卡");
                    dialogConfigBean.setLeftText("取消");
                    dialogConfigBean.setRightText("前往");
                    dialogConfigBean.setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(RemitRechargeActivity.this, BankListActivity.class));
                            dismissChooseDialog();
                        }
                    });
                    showOperationDialog(dialogConfigBean);
                }
                break;
        }
    }

    /**
     * 重复提交提示对话框
     */
    public void showRepeatCommitDialog() {
        // When the inherited isOver check is true, nothing is built or shown.
        if (isOver()) {
            return;
        }
        // Only one choose dialog exists at a time: a visible one is dismissed before the inherited
        // field is replaced.
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
        chooseDialog = new Dialog(this, R.style.HintDialog);
        View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_repeat_commit, null);
        chooseDialog.setContentView(dialogChooseView);
        chooseDialog.setCancelable(true);
        // A new holder is built for each dialog; its constructor binds the four dialog views
        // through Butter Knife.
        ViewHolder viewHolder = new ViewHolder(dialogChooseView);
        // Confirming skips checkCommit and calls commit directly, so the first endpoint is not
        // consulted again.
        viewHolder.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                commit();
            }
        });
        // Cancel uses the inherited default listener.
        viewHolder.cancelTv.setOnClickListener(onDefaultClickListener);
        // Touches outside do not close this dialog, but setCancelable(true) still lets the back
        // key dismiss it.
        chooseDialog.setCanceledOnTouchOutside(false);
        Window window = chooseDialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            // The dialog takes three quarters of the screen width with integer division. For
            // example, a 1080 px display gives 1080 * 3 / 4 = 810 px, and a 1081 px display also
            // gives 810.
            layoutParams.width = dm.widthPixels * 3 / 4;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        chooseDialog.show();
    }

    /**
     * 提交申请
     */
    private void commit() {
        // Second step: posts the form to the submit endpoint. Parameters come from submitNetParams
        // and the outcome arrives in onComplete.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean o, NetUtils.NetRequestStatus netRequestStatus) {
                // submitNetParams showed the loading dialog, so it is closed before any branch
                // runs, failures included.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // On OK only a tip is shown; the form is not cleared and the screen stays
                    // open.
                    if (Constant.RESULT_OK.equals(o.getR())) {
                        tip("提交成功，等待审核");

                    } else if ("4".equals(o.getR())) {
                        showRepeatCommitDialog();

                    } else {
                        tip(o.getMsg());
                    }

                } else {
                    // A failed request reports the status's own note, since there is no server
                    // message to show.
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // Fields are checked in the order amount, currency, account, date, note; only the
                // first empty one is reported. Returning null when a field is empty sends no
                // request.
                if (!TextUtils.isEmpty(moneyEt.getText().toString())) {

                    if (!TextUtils.isEmpty(unitEt.getText().toString())) {

                        if (!TextUtils.isEmpty(bankAccountEt.getText().toString())) {

                            if (!TextUtils.isEmpty(timeEt.getText().toString())) {

                                if (!TextUtils.isEmpty(markEt.getText().toString())) {
                                    // The loading dialog appears only after all five fields pass,
                                    // so a failed validation leaves no dialog to cancel.
                                    showLoadingDialog();
                                    // The user's auth pairs come first, then the five form fields
                                    // under the server's parameter names. Values are sent as
                                    // typed, without trimming. TextUtils.isEmpty is false for
                                    // whitespace, so input like "  " passes the checks.
                                    List<KeyValuePair> authKeyList = UserInfoManger.getAuthKeyList();
                                    authKeyList.add(new BasicKeyValuePair("money", moneyEt.getText().toString()));
                                    authKeyList.add(new BasicKeyValuePair("currency", unitEt.getText().toString()));
                                    authKeyList.add(new BasicKeyValuePair("mark", markEt.getText().toString()));
                                    authKeyList.add(new BasicKeyValuePair("account", bankAccountEt.getText().toString()));
                                    authKeyList.add(new BasicKeyValuePair("adddate", timeEt.getText().toString()));
                                    return authKeyList;

                                } else {
                                    tip("请输入附言");
                                }
                            } else {
                                tip("请输入汇款日期");
                            }

                        } else {
                            tip("请输入汇款银行账号");
                        }

                    } else {
                        tip("请输入汇款币种");
                    }

                } else {
                    tip("请输入汇款金额");
                }

                // Reached only after exactly one tip, for the first empty field in the chain.
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.transfer-service.example/api/api.user.remittance.php";
            }
        });
    }

    /**
     * 提交前进行校验
     */
    private void checkCommit() {

        // First step: posts the same five fields to the check endpoint. Only an OK result moves on
        // to commit, which reads and validates the fields again.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean o, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(o.getR())) {
                        // commit rebuilds its parameters from the current field values. Edits made
                        // while this check was in flight are therefore what gets submitted.
                        commit();
                    } else if ("4".equals(o.getR())) {
                        // "4" is handled as in commit, so a case reported by the check can still
                        // be confirmed by the user and sent.
                        showRepeatCommitDialog();

                    } else {
                        tip(o.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // This validation chain and parameter list duplicate those in commit. Change them
                // together, or the checked form and the submitted form will differ.
                if (!TextUtils.isEmpty(moneyEt.getText().toString())) {

                    if (!TextUtils.isEmpty(unitEt.getText().toString())) {

                        if (!TextUtils.isEmpty(bankAccountEt.getText().toString())) {

                            if (!TextUtils.isEmpty(timeEt.getText().toString())) {

                                if (!TextUtils.isEmpty(markEt.getText().toString())) {

                                    showLoadingDialog();
                                    List<KeyValuePair> authKeyList = UserInfoManger.getAuthKeyList();
                                    authKeyList.add(new BasicKeyValuePair("money", moneyEt.getText().toString()));
                                    authKeyList.add(new BasicKeyValuePair("currency", unitEt.getText().toString()));
                                    authKeyList.add(new BasicKeyValuePair("mark", markEt.getText().toString()));
                                    authKeyList.add(new BasicKeyValuePair("account", bankAccountEt.getText().toString()));
                                    authKeyList.add(new BasicKeyValuePair("adddate", timeEt.getText().toString()));
                                    return authKeyList;
                                } else {
                                    tip("请输入附言");
                                }
                            } else {
                                tip("请输入汇款日期");
                            }

                        } else {
                            tip("请输入汇款银行账号");
                        }

                    } else {
                        tip("请输入汇款币种");
                    }

                } else {
                    tip("请输入汇款金额");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return "https://app.transfer-service.example/api/api.user.remittance1.php";
            }
        });
    }

    /**
     * 显示选择时间对话框
     */
    public void showDateWheelDialog() {
        if (isOver()) {
            return;
        }
        // A picker that is still showing is dismissed before the field points at a new one.
        if (dateWheelDialog != null && dateWheelDialog.isShowing()) {
            dateWheelDialog.dismiss();
        }
        dateWheelDialog = new Dialog(this, R.style.HintDialog);
        View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_data_wheel, null);
        dateWheelDialog.setContentView(dialogChooseView);
        dateWheelDialog.setCancelable(true);
        //初始化选择器
        TextView wheelCancelTv = (TextView) dialogChooseView.findViewById(R.id.wheel_cancel_tv);
        wheelCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the picker and leaves timeEt unchanged.
                dateWheelDialog.dismiss();
            }
        });
        final WheelPicker yearWp = (WheelPicker) dialogChooseView.findViewById(R.id.year_wp);
        final WheelPicker monthWp = (WheelPicker) dialogChooseView.findViewById(R.id.month_wp);
        final WheelPicker dayWp = (WheelPicker) dialogChooseView.findViewById(R.id.day_wp);
        // Year labels carry the 年 suffix. Every listener strips it again before Integer.valueOf,
        // so the suffix passed here and in replace must match, or parsing throws
        // NumberFormatException.
        final List<String> years = DateUtils.getRecentYears(5, "年");
        final List<String> months = new ArrayList<>();
        final List<String> days = new ArrayList<>();
        // Month labels 1..12 sit at wheel positions 0..11, which is why the listeners add 1 to get
        // a month number for getDaysByYM.
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i) + "月");
        }
        // The day wheel starts with 31 labels. The listeners below replace them with the list
        // getDaysByYM returns for the chosen year and month.
        for (int i = 1; i <= 31; i++) {
            days.add(String.valueOf(i) + "日");
        }
        yearWp.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // Changing the year recomputes the days for that year and the current month
                // position + 1; for example, month position 1 asks getDaysByYM for month 2. The
                // day wheel is then reset to its first item, so the selection cannot point past a
                // shorter list.
                String year = years.get(i).replace("年", "");
                List<String> days = DateUtils.getDaysByYM(Integer.valueOf(year),
                        monthWp.getCurrentItemPosition() + 1, "日");
                dayWp.setData(days);
                dayWp.setSelectedItemPosition(0);
                dayWp.run();
            }
        });
        monthWp.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                // A month change reads the year from the year wheel's current position and uses
                // the new position i + 1 as the month number.
                String year = years.get(yearWp.getCurrentItemPosition()).replace("年", "");
                List<String> days = DateUtils.getDaysByYM(Integer.valueOf(year), i + 1, "日");
                dayWp.setData(days);
                dayWp.setSelectedItemPosition(0);
                dayWp.run();
            }
        });
        //年
        yearWp.setData(years);
        // The last entry of the recent-years list is selected first.
        yearWp.setSelectedItemPosition(years.size() - 1);
        yearWp.run();
        //月
        monthWp.setData(months);
        monthWp.setSelectedItemPosition(0);
        monthWp.run();
        //日
        dayWp.setData(days);
        dayWp.setSelectedItemPosition(0);
        dayWp.run();
        //确定
        TextView wheelFinishTv = (TextView) dialogChooseView.findViewById(R.id.wheel_finish_tv);
        wheelFinishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is built from the three wheel positions. The year comes from the
                // stripped label, the day is position + 1, and the month is passed as the raw
                // wheel position.
                String startDate = DateUtils.formatYMD(Integer.valueOf(years.get(yearWp.getCurrentItemPosition()).replace("年", "")),
                        monthWp.getCurrentItemPosition(),
                        dayWp.getCurrentItemPosition() + 1);

                // This formatted string is what submitNetParams later sends as adddate.
                timeEt.setText(startDate);

                dateWheelDialog.dismiss();
            }
        });
        //设置dialog的显示大小和位置
        dateWheelDialog.setCanceledOnTouchOutside(true);
        Window window = dateWheelDialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            // The picker spans the full screen width and is anchored to the bottom edge, with
            // height wrapping its content.
            layoutParams.width = dm.widthPixels;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        dateWheelDialog.show();
    }

    /**
     * Holds the repeat-commit dialog's four views. A fresh instance is built for each dialog, and
     * its fields are filled by Butter Knife in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.hint)
        TextView hint;
        @BindView(R.id.is_continue_tv)
        TextView isContinueTv;
        @BindView(R.id.confirm_tv)
        TextView confirmTv;
        @BindView(R.id.cancel_tv)
        TextView cancelTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
