/*
 * Shows the related users a payment can be made to, with a search box over them, and opens
 * PaymentDetailActivity for a tapped user or for a typed, unregistered email. onCreate wires the
 * list and listeners, then reads the payment mode from the intent, sets the title and loads the
 * full list. Each edit of the search box goes through searchUser, which either reloads the full
 * list (empty text) or runs a keyword search. Both requests share one in-flight flag. When either
 * request finishes, it compares its result with the latest text in searchStr and runs again if the
 * user has typed on in the meantime.
 */
package com.elrivio.fastremittance.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.MobileCodeSelectActivity;
import com.elrivio.fastremittance.main.NewPayReceiveActivity;
import com.elrivio.fastremittance.pay.adapter.PaymentAdapter;
import com.elrivio.fastremittance.pay.bean.PayModel;
import com.elrivio.fastremittance.pay.bean.RelateUserBean;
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
import java.util.concurrent.atomic.AtomicBoolean;

public class PayListActivity extends BaseActivity {

    @BindView(R.id.contacts_rl)
    RelativeLayout contactsRl;

    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.no_data_rl)
    RelativeLayout noDataRl;
    @BindView(R.id.email_tv)
    TextView emailTv;
    /**
     * Default mode, but getIntentData overwrites it with the intent extra. If that extra is
     * absent, the field becomes null and neither the title nor the list is loaded.
     */
    private PayModel payModel = PayModel.PAY;
    PaymentAdapter paymentAdapter;
    /**
     * Latest text seen by the search box watcher. Completion callbacks compare their own query
     * against it to detect stale results.
     */
    private String searchStr;

    /**
     * Shared by getList and getSearchReulst. It is set when a request builds its params and
     * cleared in onComplete, so at most one of the two requests submits parameters at a time.
     */
    private AtomicBoolean getResultRunning = new AtomicBoolean(
            false);

    /**
     * initViews runs before getIntentData because getList's completion writes into paymentAdapter,
     * which must already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        initViews();
        getIntentData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            payModel = (PayModel) intent.getSerializableExtra(NewPayReceiveActivity.PAY_MODEL);
            if (payModel != null) {
                setBarTitle(payModel.getStatusText());
                getList();
            }

        }
    }


    private void initViews() {
        paymentAdapter = new PaymentAdapter(this);
        dataLv.setAdapter(paymentAdapter);
        dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The guard skips positions for which the adapter returns no bean.
                RelateUserBean.DataBean dataBean = paymentAdapter.getItem(position);
                if (dataBean != null) {
                    Intent intent = new Intent(PayListActivity.this, PaymentDetailActivity.class);
                    intent.putExtra(NewPayReceiveActivity.PAY_MODEL, payModel);
                    intent.putExtra("TRADE_USER", dataBean);
                    startActivity(intent);
                }
            }
        });

        emailEt.addTextChangedListener(new TextWatcher() {
            // Snapshots of the text before and during an edit; afterTextChanged uses them to
            // decide whether to undo the edit.
            private String before;
            private String change;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s != null) {
                    before = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    change = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An edit that introduces Han characters is undone by restoring the previous text.
                // setText fires this watcher again with the restored text, which then takes the
                // else branch and searches normally.
                if (Tools.hasHan(change)) {
                    emailEt.setText(before);
                } else {
                    searchStr = s.toString();
                    searchUser(searchStr);
                }
            }
        });

        // Returning true consumes the editor action after searching the current text.
        emailEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                searchUser(v.getText().toString());

                return true;
            }
        });
    }

    /**
     * Clearing the box hides the "no match" panel and reloads the full related list instead of
     * searching for an empty keyword.
     */
    private void searchUser(String search) {
        if (TextUtils.isEmpty(search)) {
            noDataRl.setVisibility(View.GONE);
            getList();
        } else {
            getSearchReulst(search);
        }
    }

    private void getSearchReulst(final String search) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<RelateUserBean>() {

            @Override
            public void onComplete(RelateUserBean result,
                                   NetUtils.NetRequestStatus resultStatus) {
                cancelLoadingDialog();
                // The flag is cleared before any re-search below, otherwise the follow-up request
                // would build null params.
                getResultRunning.set(false);
                noDataRl.setVisibility(View.GONE);
                if (NetUtils.NetRequestStatus.SUCCESS == resultStatus) {
                    if (Constant.RESULT_OK.equals(result.getR())) {
                        paymentAdapter.updateData(result.getData(), true);
                        // Example: a search for "ab" returns while the box already holds "abc".
                        // The search and searchStr values differ, so "abc" is searched and the
                        // no-data panel stays hidden for the stale result.
                        if (!TextUtils.equals(search, searchStr)) {
                            //查询结果已出来，但与当前搜索词不一样，再次查询
                            searchUser(searchStr);
                        } else {
                            // The panel is shown only when the current query matched nothing.
                            noDataRl
                                    .setVisibility(
                                            paymentAdapter.isEmpty() ? View.VISIBLE
                                                    : View.GONE);

                            if (noDataRl.isShown()) {
                                emailTv.setText(search);
                                // Setting a listener here replaces the one ButterKnife bound for
                                // no_data_rl. From then on, tapping the panel acts on the captured
                                // query instead of clearing the box.
                                noDataRl.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Only text accepted by Tools.isEmail can proceed. It is
                                        // wrapped in a placeholder bean with id "0" and the typed
                                        // address, and sent under the same extras as a listed
                                        // user.
                                        if (Tools.isEmail(search)) {
                                            RelateUserBean.DataBean dataBean = new RelateUserBean.DataBean();
                                            dataBean.setId("0");
                                            dataBean.setTruename("用户未注册");
                                            dataBean.setEmail(search);
                                            Intent intent = new Intent(PayListActivity.this, PaymentDetailActivity.class);
                                            intent.putExtra(NewPayReceiveActivity.PAY_MODEL, payModel);
                                            intent.putExtra("TRADE_USER", dataBean);
                                            startActivity(intent);
                                        } else {
                                            tip("请输入正确的邮箱");
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        tip(result.getMsg());
                    }
                } else {
                    tip(resultStatus.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> params = null;
                // While another request is running, params stays null and no request is sent.
                if (!getResultRunning.get()) {
                    getResultRunning.set(true);
                    params = UserInfoManger.getAuthKeyList();
                    params.add(new BasicKeyValuePair("keywords", search));
                }
                return params;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.user.search.php";
            }
        });
    }


    private void getList() {
        // Same request pattern as the search, but without keywords, so the server returns the full
        // related list.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<RelateUserBean>() {

            @Override
            public void onComplete(RelateUserBean result,
                                   NetUtils.NetRequestStatus resultStatus) {
                cancelLoadingDialog();
                // Cleared here as well, so a search started after this completion can submit its
                // params.
                getResultRunning.set(false);
                if (NetUtils.NetRequestStatus.SUCCESS == resultStatus) {
                    if (Constant.RESULT_OK.equals(result.getR())) {
                        paymentAdapter.updateData(result.getData(), true);
                        // Text typed while the list was loading would otherwise be overwritten by
                        // the full list, so the current query is searched again.
                        if (!TextUtils.isEmpty(searchStr)) {
                            //列表已加载，但存在搜索词，重新查询
                            searchUser(searchStr);
                        }
                    } else {
                        tip(result.getMsg());
                    }
                } else {
                    tip(resultStatus.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                List<KeyValuePair> params = null;
                // This is the same guard as the search request, so a list load does not submit
                // while a search is still pending, and the reverse.
                if (!getResultRunning.get()) {
                    getResultRunning.set(true);
                    params = UserInfoManger.getAuthKeyList();
                }
                return params;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.trad.related.php";
            }
        });
    }


    @OnClick({R.id.no_data_rl, R.id.contacts_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_data_rl:
                // Emptying the box fires the watcher, which in turn reloads the full list through
                // searchUser.
                emailEt.setText("");
                break;
            case R.id.contacts_rl:
                startActivity(new Intent(PayListActivity.this, MobileCodeSelectActivity.class));
                break;
        }
    }
}
