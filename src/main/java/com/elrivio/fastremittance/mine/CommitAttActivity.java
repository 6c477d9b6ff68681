/*
 * Collects feedback as a title and a description, shows a live character count for the
 * description, and posts both to the server. initViews sets the bar title, applies
 * SoftHideKeyBoardUtil to the activity and attaches a TextWatcher to desEt. The commit button
 * calls commit, which gives NetExcutor a CommonNetUIListener supplying POST, the parameters and
 * the endpoint. The reply is reported with tip: a thank-you on Constant.RESULT_OK, otherwise the
 * server message or the network status note.
 */
package com.elrivio.fastremittance.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.BaseBean;
import com.elrivio.fastremittance.utils.SoftHideKeyBoardUtil;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.List;

public class CommitAttActivity extends BaseActivity {


    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.close_titlebar_iv)
    ImageView closeTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.question_hint_tv)
    TextView questionHintTv;
    @BindView(R.id.question_et)
    EditText questionEt;
    @BindView(R.id.question_divider)
    View questionDivider;
    @BindView(R.id.des_hint_tv)
    TextView desHintTv;
    @BindView(R.id.des_et)
    EditText desEt;
    @BindView(R.id.text_count_tv)
    TextView textCountTv;
    @BindView(R.id.commit_bt)
    Button commitBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_att);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("意见反馈");
        SoftHideKeyBoardUtil.assistActivity(this);
        // Only the finished text matters for the counter, so the before and during callbacks are
        // left empty.
        desEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, for example 37 characters gives "37/200".
                textCountTv.setText(Tools.concatAll(String.valueOf(s.length()),"/200"));
            }
        });
    }

    @OnClick(R.id.commit_bt)
    public void onViewClicked() {
        commit();
    }

    /**
     * Public entry point for sending feedback; onViewClicked is its caller in this activity.
     */
    public void commit(){
        NetExcutor.executorCommonRequest(this,new CommonNetUIListener<BaseBean>() {

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> kvs = null;
                if(!TextUtils.isEmpty(desEt.getText()) && !TextUtils.isEmpty(questionEt.getText())){
                    if(UserInfoManger.isLogin()){
                        kvs = UserInfoManger.getAuthKeyList();
                        kvs.add(new BasicKeyValuePair("content",desEt.getText().toString()));
                        kvs.add(new BasicKeyValuePair("title",questionEt.getText().toString()));
                    }
                }else{
                    tip("请输入您所遇到的问题或意见");
                }
                return kvs;
            }

            @Override
            public String createUrl() {
                return "https://app.example/api/api.user.feedback.php";
            }

            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                // No loading dialog is opened in this request, so none is dismissed, and the
                // screen stays open after a successful submit.
                if(NetUtils.NetRequestStatus.SUCCESS == netRequestStatus){
                    if(Constant.RESULT_OK.equals(baseBean.getR())){
                        tip("感谢您的反馈，问题已成功提交");
                    }else{
                        tip(baseBean.getMsg());
                    }
                }else{
                    tip(netRequestStatus.getNote());
                }
            }
        });
    }

}
