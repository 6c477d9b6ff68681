/*
 * Shows an about screen with the app version and a three-entry menu list. Tapping an entry opens a
 * feedback screen, shows a cache notice dialog, or runs a version check against a remote endpoint.
 * onCreate sets the layout, binds the views, then fills the list, and item clicks flow through
 * handleMenu, which picks the action by the entry's display text. The version check posts auth
 * fields plus platform and version. When the server reports a different version, a dialog offers
 * to open the returned download address in a viewer.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.adapter.MineMenuAdapter;
import com.elrivio.fastremittance.mine.bean.MineMenuBean;
import com.elrivio.fastremittance.mine.bean.UpdateVersionBean;
import com.elrivio.fastremittance.utils.DialogConfigBean;
import com.elrivio.fastremittance.utils.Tools;
import com.elrivio.fastremittance.utils.constant.Constant;
import com.elrivio.fastremittance.utils.info.UserInfoManger;
import com.elrivio.fastremittance.utils.net.BasicKeyValuePair;
import com.elrivio.fastremittance.utils.net.KeyValuePair;
import com.elrivio.fastremittance.utils.net.NetExcutor;
import com.elrivio.fastremittance.utils.net.listener.CommonNetUIListener;
import com.elrivio.fastremittance.utils.net.request.NetRequestConfig;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;
import com.elrivio.fastremittance.utils.view.ListViewInScroll;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AboutJIActivity extends BaseActivity {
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
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.jisupay_hint_tv)
    TextView jisupayHintTv;
    @BindView(R.id.function_gv)
    ListViewInScroll functionGv;
    @BindView(R.id.jisupay_service_rl)
    RelativeLayout jisupayServiceRl;
    /**
     * Holds the menu rows. The click listener reads items back from it by position, so the list
     * and its adapter must stay in step.
     */
    MineMenuAdapter mineMenuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_jisu);
        // Views must be bound before initViews runs, because it uses versionTv and functionGv.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Shows "V2.3". The same "2.3" is also sent and compared in checkUpdate, so all three must
        // change together.
        versionTv.setText(Tools.concatAll("V", "2.3"));
        //功能列表
        mineMenuAdapter = new MineMenuAdapter(this);
        functionGv.setAdapter(mineMenuAdapter);
        functionGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleMenu(mineMenuAdapter.getItem(position));
            }
        });
        // These labels are also the keys that handleMenu switches on. Renaming one here without
        // changing the matching case makes a tap on that entry do nothing.
        List<MineMenuBean> dataList = new ArrayList<>();
        dataList.add(new MineMenuBean("意见反馈", R.drawable.ic_personal_info));
        dataList.add(new MineMenuBean("清理缓存", R.drawable.ic_account_safe));
        dataList.add(new MineMenuBean("检测版本", R.drawable.ic_help_center));
        mineMenuAdapter.updateData(dataList, true);
    }

    /**
     * 检测版本
     */
    private void checkUpdate() {
        // Runs the request through NetExcutor. This listener supplies the method, parameters and
        // URL, and it receives the UpdateVersionBean in onComplete.
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<UpdateVersionBean>() {
            @Override
            public void onComplete(final UpdateVersionBean updateVersionBean, NetUtils.NetRequestStatus netRequestStatus) {
                // The loading dialog is dismissed first on every outcome, which pairs with
                // showLoadingDialog in submitNetParams.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(updateVersionBean.getR())) {
                        final UpdateVersionBean.DataBean dataBean = updateVersionBean.getData();
                        if (dataBean != null) {
                            // Only an exact text match counts as up to date. Any other server
                            // version, older or newer, leads to the update dialog.
                            if (TextUtils.equals(dataBean.getVersion(), "2.3")) {
                                tip("已经是最新版本");
                            } else {
                                DialogConfigBean dialogConfigBean = DialogConfigBean.getDefaultDoubleConfig();
                                dialogConfigBean.setTitle("版本更新");
                                dialogConfigBean.setContentText(dataBean.getDisplayContent());
                                dialogConfigBean.setLeftText("取消");
                                dialogConfigBean.setRightText("更新");
                                // The right button opens the server-provided URL with ACTION_VIEW
                                // and then closes the dialog.
                                dialogConfigBean.setRightClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setData(Uri.parse(dataBean.getUrl()));
                                        intent.setAction(Intent.ACTION_VIEW);
                                        startActivity(intent);
                                        dismissChooseDialog();
                                    }
                                });
                                showOperationDialog(dialogConfigBean);
                            }
                        }
                    } else {
                        // A non-OK result code shows the server message. A successful result with
                        // no data shows nothing.
                        tip(updateVersionBean.getMsg());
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
                // Parameters are built only when a user is logged in, and the loading dialog is
                // shown only on that path. Otherwise null is returned.
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    // The auth fields come first, followed by the platform, the client version and
                    // a status flag of "0".
                    List<KeyValuePair> keyValuePairs = UserInfoManger.getAuthKeyList();
                    keyValuePairs.add(new BasicKeyValuePair("type", "android"));
                    keyValuePairs.add(new BasicKeyValuePair("version", "2.3"));
                    keyValuePairs.add(new BasicKeyValuePair("status", "0"));
                    return keyValuePairs;
                } else {
                    return null;
                }
            }

            @Override
            public String createUrl() {
                return "https://app.service.example/api/api.version.index.php";
            }
        });
    }

    private void handleMenu(MineMenuBean mineMenuBean) {
        if (mineMenuBean != null) {
            // Dispatches on the display name, so an entry matches only if its text equals a case
            // label exactly. Names with no case are ignored.
            switch (mineMenuBean.getName()) {
                case "意见反馈":
                    startActivity(new Intent(this, CommitAttActivity.class));
                    break;
                case "清理缓存":
                    // Builds a single-button notice whose only button closes it.
                    DialogConfigBean cleanCacheBean = DialogConfigBean.getDefaultSingleConfig();
                    cleanCacheBean.setTitle("温馨提示");
                    cleanCacheBean.setContentText("已经清理完毕");
                    cleanCacheBean.setSingleButtonText("确定");
                    cleanCacheBean.setSingleClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissChooseDialog();
                        }
                    });
                    showOperationDialog(cleanCacheBean);
                    break;
                case "检测版本":
                    checkUpdate();
                    break;
            }
        }
    }
}
