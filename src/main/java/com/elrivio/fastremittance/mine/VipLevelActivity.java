/*
 * Shows one card per membership level in a ViewPager and, for the selected card, its earnings,
 * upgrade conditions and progress. initViews wires the pager and the button, then calls
 * getVipData. That response fills the adapter, jumps to the user's current level and draws it
 * through showLevel, which also runs on every swipe. The upgrade button sends the selected card's
 * group_id to upgrade, and a successful upgrade reloads everything with getVipData. Both requests
 * build parameters and show the loading dialog only for a logged-in user.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.adapter.VipPagerAdapter;
import com.elrivio.fastremittance.mine.bean.VipBean;
import com.elrivio.fastremittance.mine.bean.VipInfoBean;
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

/**
 * 会员等级：各等级的卡片，选中等级的权益、升级条件和当前业绩，可升级时升级
 */
public class VipLevelActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.close_titlebar_iv)
    ImageView closeTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.titleBarRL)
    RelativeLayout titleBarRL;
    @BindView(R.id.vip_vp)
    ViewPager viewPager;
    @BindView(R.id.level_rl)
    RelativeLayout levelRl;
    @BindView(R.id.crown_iv)
    ImageView crownIv;
    @BindView(R.id.vip_right_hint)
    TextView vipRightHint;
    @BindView(R.id.vip_right_tv)
    TextView vipRightTv;
    @BindView(R.id.upgrade_iv)
    ImageView upgradeIv;
    @BindView(R.id.vip_upgrade_hint)
    TextView vipUpgradeHint;
    @BindView(R.id.vip_upgrade_tv)
    TextView vipUpgradeTv;
    @BindView(R.id.upgrade_bt)
    Button upgradeBt;
    @BindView(R.id.current_progress_iv)
    ImageView currentProgressIv;
    @BindView(R.id.current_progress_hint)
    TextView currentProgressHint;
    @BindView(R.id.current_performance_tv)
    TextView currentPerformanceTv;
    @BindView(R.id.current_per_rl)
    RelativeLayout currentPerRl;
    @BindView(R.id.proxy_income_tv)
    TextView proxyIncomeTv;

    /**
     * Holds the level data that showLevel and the upgrade button read; getVipData fills it.
     */
    VipPagerAdapter vipPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_level);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setTitleString("会员等级");
        vipPagerAdapter = new VipPagerAdapter(this);
        viewPager.setAdapter(vipPagerAdapter);
        // Every swipe refreshes the detail area for the newly selected card.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showLevel(position);
            }
        });
        upgradeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the card on screen at the moment of the tap, so the group_id sent matches
                // the card the user sees.
                VipInfoBean.VipDetailBean vipDetailBean = vipPagerAdapter.getItem(viewPager.getCurrentItem());
                if (vipDetailBean != null) {
                    upgrade(vipDetailBean.getGroup_id());
                }
            }
        });
        getVipData();
    }

    /**
     * 选中等级的权益、升级条件和业绩；只有"可升级"的等级显示升级按钮
     */
    private void showLevel(int position) {
        VipInfoBean.VipDetailBean bean = vipPagerAdapter.getItem(position);
        // When the adapter has no entry for this position, nothing is changed and the previous
        // level's text stays on screen.
        if (bean == null) {
            return;
        }
        // Each of the four values is followed by a percent sign, and all but the last are followed
        // by a line break, giving four lines.
        vipRightTv.setText(Tools.concatAll("推荐收益：", bean.getRecommenEarnings(), "%\n管理分红：", bean.getManage_bonus(),
                "%\n级差分红(市)：", bean.getDifferential_bonus(), "%\n级差分红(省)：", bean.getDifferential_bonus1(), "%"));
        String condition = Tools.concatAll("累计业绩达到$", bean.getPerformance(), "\n预存$", bean.getPreset_gold(),
                "，冻结", bean.getFreeze(), "个月");
        // The frozen amount and the unfreeze date are added as a third line only when
        // getClosing_date is non-empty.
        if (!TextUtils.isEmpty(bean.getClosing_date())) {
            condition = Tools.concatAll(condition, "\n已冻结$", bean.getFreezeMoney(), "，", bean.getClosing_date(), "解冻");
        }
        vipUpgradeTv.setText(condition);
        // Example: with getCumulativePerformance "1200" and getPerformance "5000", this shows
        // "$1200 / $5000".
        currentPerformanceTv.setText(Tools.concatAll("$", bean.getCumulativePerformance(), " / $", bean.getPerformance()));
        // The button shows only when getSubDisplayName is exactly "可升级"; any other value hides it.
        upgradeBt.setVisibility("可升级".equals(bean.getSubDisplayName()) ? View.VISIBLE : View.GONE);
    }

    private void getVipData() {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<VipInfoBean>() {
            @Override
            public void onComplete(VipInfoBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // The dialog is closed first, on success and on failure alike.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        VipInfoBean.Data data = bean.getData();
                        // When data is null, nothing changes, and the pager and texts keep what
                        // they had.
                        if (data != null) {
                            List<VipInfoBean.VipDetailBean> vipList = data.getVipList();
                            vipPagerAdapter.updateData(vipList);
                            int position = data.getCurrentPosition();
                            // Jumps without animation to the server's current position. showLevel
                            // is then called directly because ViewPager does not report
                            // onPageSelected for a page that is already selected, such as position
                            // 0 on the first load.
                            viewPager.setCurrentItem(position, false);
                            showLevel(position);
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
                List<KeyValuePair> keyValuePairs = null;
                // A user who is not logged in gets null parameters and no loading dialog, though
                // onComplete still cancels the dialog.
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    keyValuePairs = UserInfoManger.getAuthKeyList();
                }
                return keyValuePairs;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.user.parame.php";
            }
        });
    }

    /**
     * groupId comes from the card that was selected when the button was tapped.
     */
    private void upgrade(final String groupId) {
        NetExcutor.executorCommonRequest(this, new CommonNetUIListener<VipBean>() {
            @Override
            public void onComplete(VipBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (Constant.RESULT_OK.equals(bean.getR())) {
                        tip("升级成功");
                        // Reloads the levels so that the cards, the current position and the
                        // button's visibility show the new level.
                        getVipData();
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
                List<KeyValuePair> keyValuePairs = null;
                if (UserInfoManger.isLogin()) {
                    showLoadingDialog();
                    keyValuePairs = UserInfoManger.getAuthKeyList();
                    // Added after the auth pairs from getAuthKeyList, inside the login check.
                    keyValuePairs.add(new BasicKeyValuePair("group_id", groupId));
                }
                return keyValuePairs;
            }

            @Override
            public String createUrl() {
                return "https://app.remit.example/api/api.user.upgrade.php";
            }
        });
    }

    /**
     * Tapping the proxy income text opens VipIncomeActivity; Butter Knife wires this from the
     * annotation when ButterKnife.bind runs.
     */
    @OnClick(R.id.proxy_income_tv)
    public void onViewClicked() {
        startActivity(new Intent(this, VipIncomeActivity.class));
    }
}
