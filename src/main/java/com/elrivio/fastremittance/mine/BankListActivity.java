/*
 * Shows the logged-in user's bank cards in a list. Each time the screen resumes it checks the
 * login state. For a logged-in user it POSTs the auth key list, stores the reply's cards in
 * UserInfoManger, hands them to the adapter and toggles the empty view; otherwise it opens the
 * login screen. Tapping a row opens BankCodeDetailActivity with that card. The add button opens
 * AddBankCardActivity, and the reload on resume then picks up the new card.
 */
package com.elrivio.fastremittance.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.LoginActivity;
import com.elrivio.fastremittance.mine.bean.BankListBean;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bank cards: a card opens its detail, the button adds one. The list is reloaded whenever the
 * screen shows, and kept in UserInfoManger.
 */
public class BankListActivity extends BaseActivity {
    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.add_bank_bt)
    Button addBankBt;
    private BankAdapter bankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        setBarTitle("我的银行卡");
        bankAdapter = new BankAdapter(this);
        dataLv.setAdapter(bankAdapter);
        dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BankListActivity.this, BankCodeDetailActivity.class);
                // The adapter's item at the tapped position goes under the key BANK_DATA, which
                // the detail screen must read with the same key.
                intent.putExtra("BANK_DATA", bankAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (UserInfoManger.isLogin()) {
            getBankList();
        } else {
            // This screen stays underneath, so coming back from login runs onResume again and
            // loads the list.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @OnClick(R.id.add_bank_bt)
    public void onViewClicked() {
        startActivity(new Intent(this, AddBankCardActivity.class));
    }

    private void getBankList() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<BankListBean>() {
            @Override
            public void onComplete(BankListBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // The dialog shown in submitNetParams is closed first, on every outcome, so a
                // failure never leaves it spinning.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // Comparing from the constant side keeps a null result code from throwing. Any
                    // other code shows the server's message.
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        // A missing list becomes an empty one, so the cache, the adapter and
                        // isEmpty all get a non-null list, and the empty view shows.
                        List<BankListBean.DataBean> banks = bean.getData() == null
                                ? new ArrayList<BankListBean.DataBean>() : bean.getData();
                        UserInfoManger.setBankData(banks);
                        bankAdapter.updateData(banks);
                        setNoDataVisible(banks.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        tip(bean.getMsg());
                    }
                } else {
                    // Transport failures only show the status note, leaving the cached list and
                    // the rows as they were.
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public Object submitNetParams() {
                // The loading dialog opens here, when the request parameters are built, and
                // onComplete closes it.
                showLoadingDialog();
                return UserInfoManger.getAuthKeyList();
            }

            @Override
            public String createUrl() {
                return "https://app.transfer-service.example/api/api.user.bank.php";
            }
        });
    }

    /**
     * Static, so it keeps no implicit reference to the activity. Its rows come only from its own
     * list, which only updateData fills.
     */
    static class BankAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final List<BankListBean.DataBean> dataList = new ArrayList<>();

        BankAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Copies the given items into the adapter's own list, replacing the old ones, so later
         * changes to the caller's list do not alter the rows until the next call.
         */
        void updateData(List<BankListBean.DataBean> banks) {
            dataList.clear();
            dataList.addAll(banks);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public BankListBean.DataBean getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Reuses a recycled row when the ListView offers one and inflates only otherwise. The
            // three texts are set on every call, so a reused row never shows the old card.
            if (view == null) {
                view = inflater.inflate(R.layout.item_bank_card, parent, false);
            }
            BankListBean.DataBean bean = dataList.get(position);
            ((TextView) view.findViewById(R.id.bank_name_tv)).setText(bean.getBank_name());
            ((TextView) view.findViewById(R.id.bank_code_tv)).setText(bean.getBank_code1());
            ((TextView) view.findViewById(R.id.bank_user_tv)).setText(bean.getBank_user());
            return view;
        }
    }
}
