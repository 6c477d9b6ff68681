/*
 * Shows a searchable, letter-indexed list of country dialing codes and returns the chosen code to
 * the caller. getList posts a request whose reply maps an index letter to a map of code to country
 * name. onComplete flattens that reply into allData, saves it through UserInfoManger and hands it
 * to the adapter. Typing in emailEt runs afterTextChanged, which filters the saved list by name
 * or, when the box is empty, reloads from the server. getResultRunning is set when request
 * parameters are built and cleared in onComplete, so loads started from onStart and from text
 * changes share one flag.
 */
package com.elrivio.fastremittance.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.adapter.PRContactAdapter;
import com.elrivio.fastremittance.main.bean.CountryCodeBean;
import com.elrivio.fastremittance.main.bean.PRContactListBean;
import com.elrivio.fastremittance.main.bean.PersonBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.elrivio.fastremittance.utils.view.ContactListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MobileCodeSelectActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.plus_rl)
    RelativeLayout plusRl;
    @BindView(R.id.no_data_rl)
    RelativeLayout noDataRl;
    @BindView(R.id.data_lv)
    ContactListView dataLv;
    /**
     * Adapter behind dataLv; every display change goes through its updateData, and item clicks
     * read their bean back from it by position.
     */
    PRContactAdapter contactAdapter;
    List<PersonBean> requestList = new ArrayList<>();
    /**
     * Last text typed in emailEt, kept so a list that finishes loading later can apply the same
     * filter again.
     */
    private String searchStr;
    private Object searchLock = new Object();
    boolean inSearchMode = false;
    /**
     * Flattened country entries from the latest successful load; cleared and refilled on each one.
     */
    List<PRContactListBean.DataBean> allData = new ArrayList<>();
    /**
     * True from the moment submitNetParams builds parameters until onComplete runs, whatever the
     * outcome of the request.
     */
    private AtomicBoolean getResultRunning = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_receipt_contact);
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to this screen, so the list is fetched again each time, not
        // only once after onCreate.
        getList();
    }

    private void initViews() {
        contactAdapter = new PRContactAdapter(this);
        dataLv.setFastScrollEnabled(true);
        dataLv.setAdapter(contactAdapter);
        dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes the adapter's current data, which may be a filtered subset, so
                // the bean comes from the adapter rather than from allData.
                PRContactListBean.DataBean dataBean = contactAdapter.getItem(position);
                if (dataBean != null) {
                    // The caller reads the code from the "RESULT_DATA" extra under result code
                    // 4232; a null item returns nothing and keeps the screen open.
                    Intent intent = new Intent();
                    intent.putExtra("RESULT_DATA",dataBean.getCountryCode());
                    setResult(4232, intent);
                    finish();
                }
            }
        });
        // Registered after the adapter is set, because any text change immediately pushes data
        // into the adapter.
        emailEt.addTextChangedListener(this);
    }

    private void getList() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<CountryCodeBean>() {
            @Override
            public void onComplete(CountryCodeBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                // Cleared before any status check, so a failed or rejected reply does not leave
                // the flag set for later requests.
                getResultRunning.set(false);
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        allData.clear();
                        Map<String, Map<String, String>> dataBeanMap = bean.getData();
                        if (dataBeanMap != null && !dataBeanMap.isEmpty()) {
                            // Each outer key is an index letter and each inner entry becomes one
                            // bean; a reply with two letters holding three codes each yields six
                            // beans, each tagged with its letter.
                            Iterator<Map.Entry<String, Map<String, String>>> it = dataBeanMap.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<String, Map<String, String>> entry = it.next();
                                String key = entry.getKey();
                                Map<String, String> countryByCode = entry.getValue();
                                if (countryByCode != null && !countryByCode.isEmpty()) {
                                    Iterator<Map.Entry<String, String>> item = countryByCode.entrySet().iterator();
                                    while (item.hasNext()) {
                                        Map.Entry<String, String> itemEntry = item.next();
                                        PRContactListBean.DataBean dataBean = new PRContactListBean.DataBean();
                                        dataBean.setName(itemEntry.getValue());
                                        // The stored code joins "+" with the inner map key through
                                        // Tools.concatAll, while the inner value becomes the
                                        // displayed name.
                                        dataBean.setCountryCode(Tools.concatAll("+",itemEntry.getKey()));
                                        dataBean.setLetter(key);
                                        allData.add(dataBean);
                                    }
                                }
                            }
                        }
                        // Saved before display because getSearchReulst filters this stored list,
                        // not allData.
                        UserInfoManger.setCountryCodeList(allData);
                        contactAdapter.updateData(allData, true);
                        // updateData has just shown the full list, so any text still in the box is
                        // applied again to keep the list in step with it.
                        if (!TextUtils.isEmpty(searchStr)) {
                            searchUser(searchStr);
                        }
                    } else {
                        tip(bean.getMsg());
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
                // null params while a request is still running
                List<KeyValuePair> dataList = null;
                if (!getResultRunning.get()) {
                    getResultRunning.set(true);
                    dataList = UserInfoManger.getAuthKeyList();
                }
                return dataList;

            }

            @Override
            public String createUrl() {
                return "https://app.remittance.example/api/api.sms.code.php";
            }
        });
    }

    @OnClick({R.id.plus_rl, R.id.no_data_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.plus_rl:
                startActivity(new Intent(this, AddPayReceiptContactActivity.class));
                break;
            case R.id.no_data_rl:
                emailEt.setText("");
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        searchStr = s.toString();
        searchUser(searchStr);
    }

    /**
     * Empty text means no filter: the no-data panel is hidden and the full list is fetched again;
     * any other text is filtered locally without a request.
     */
    private void searchUser(String search) {
        if (TextUtils.isEmpty(search)) {
            noDataRl.setVisibility(View.GONE);
            getList();
        } else {
            getSearchReulst(search);
        }
    }

    private void getSearchReulst(String search) {
        if (!TextUtils.isEmpty(search)) {
            List<PRContactListBean.DataBean> selectData = new ArrayList<>();
            // Matching uses String.contains on the name, so it is case-sensitive and matches
            // anywhere: "an" keeps "Japan" but not "ANGOLA". Entries without a name never match.
            for (PRContactListBean.DataBean dataBean : UserInfoManger.getCountryCodeList()) {
                if (!TextUtils.isEmpty(dataBean.getName()) && dataBean.getName().contains(search)) {
                    selectData.add(dataBean);
                }
            }
            contactAdapter.updateData(selectData, true);
        } else {
            // Empty text shows every loaded entry unfiltered.
            contactAdapter.updateData(allData, true);
        }
    }

}
