/*
 * Shows a single flat list of help entries and opens a detail screen for the one tapped. initViews
 * sets the title, attaches a HelpCenterAdapter and an item click listener to the list view, then
 * requests the help data. The response holds groups, each with its own entries. onComplete joins
 * every group's entries in order and hands the result to the adapter. The adapter field is shared
 * between the click listener, which reads items from it, and the request callback, which fills it.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.adapter.HelpCenterAdapter;
import com.elrivio.fastremittance.mine.bean.HelpListBean;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.logo_cv)
    CircleImageView logoCv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.jisupay_hint_tv)
    TextView jisupayHintTv;
    @BindView(R.id.jisupay_hint_divider)
    View jisupayHintDivider;
    @BindView(R.id.function_gv)
    ListViewInScroll functionGv;
    @BindView(R.id.jisupay_service_rl)
    RelativeLayout jisupayServiceRl;

    /**
     * Holds the flattened help entries. It is created before the request starts, so the callback
     * has an adapter to fill.
     */
    HelpCenterAdapter helpCenterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setBarTitle("帮助中心");

        helpCenterAdapter = new HelpCenterAdapter<HelpListBean.DataBean.SonHelpBean>(this);
        functionGv.setAdapter(helpCenterAdapter);

        functionGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A null item is skipped instead of opening the detail screen. The chosen entry is
                // passed as the HELP_CENTER_BEAN extra.
                HelpListBean.DataBean.SonHelpBean sonHelpBean = helpCenterAdapter.getItem(i);
                if (sonHelpBean != null) {
                    Intent intent = new Intent(HelpCenterActivity.this, HelpCenterDetailActivity.class);
                    intent.putExtra("HELP_CENTER_BEAN", sonHelpBean);
                    startActivity(intent);
                }
            }
        });

        // Called last so the adapter and click listener are ready before any response arrives.
        getHelpList();
    }

    private void getHelpList() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<HelpListBean>() {
            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                return UserInfoManger.getAuthKeyList();
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.help.index.php";
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.POST;
            }

            @Override
            public void onComplete(HelpListBean helpListBean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // Calling equals on the constant makes a null result code count as a failure
                    // rather than throw.
                    if (Constant.RESULT_OK.equals(helpListBean.getR())) {
                        List<HelpListBean.DataBean> listBeen = helpListBean.getData();
                        // A null or empty group list leaves the adapter with whatever it already
                        // shows.
                        if (listBeen != null
                                && !listBeen.isEmpty()) {
                            List<HelpListBean.DataBean.SonHelpBean> sonHelpBeans = new ArrayList<>();
                            // Joining the lists keeps group order, then entry order within each
                            // group. For example, groups with 3 and 2 entries give 5 rows, with
                            // the first group's 3 on top.
                            for (HelpListBean.DataBean dataBean : listBeen) {
                                sonHelpBeans.addAll(dataBean.getSon_help());
                            }

                            helpCenterAdapter.updateData(sonHelpBeans, true);
                        }
                    } else {
                        tip(helpListBean.getMsg());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }

                // Dismissed after success, server error and network failure alike.
                cancelLoadingDialog();
            }
        });
    }
}
