/*
 * Hosts three tabs in a TabHost, each started as its own activity, and switches them from three
 * TextViews in the layout rather than from the host's own indicators. A tap on one of those views
 * goes through onClick to selectTab, which changes the current tab, marks only that view selected
 * and calls refreshHome. refreshHome also runs from onResume and when a listener registers, but it
 * reaches the listener only while the home tab is current. Taps on the record tab are counted for
 * getClickCount.
 */
package com.elrivio.fastremittance.main;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.MineActivity;
import com.elrivio.fastremittance.record.IncomeActivity;

/**
 * The launcher: hosts the home, trade record and account tabs, switched from the bar at the bottom.
 * Every flow comes back here.
 */
public class MainActivity extends TabActivity implements View.OnClickListener {
    /**
     * Tab indexes follow the order of the addTab calls in onCreate and the order of tabViews;
     * reordering either one breaks the mapping between view and tab.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_RECORD = 1;
    private TabHost tabHost;
    private TextView[] tabViews;
    private BaseActivity refreshListener;
    /**
     * Counts only taps on the record view; the initial selectTab in onCreate does not add to it.
     */
    private long clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("home").setIndicator("首页")
                .setContent(new Intent(this, MainPageActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("record").setIndicator("交易记录")
                .setContent(new Intent(this, IncomeActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("mine").setIndicator("我的")
                .setContent(new Intent(this, MineActivity.class)));
        tabViews = new TextView[]{(TextView) findViewById(R.id.tab_home_tv),
                (TextView) findViewById(R.id.tab_record_tv), (TextView) findViewById(R.id.tab_mine_tv)};
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
        selectTab(TAB_HOME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshHome();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i] == v) {
                if (i == TAB_RECORD) {
                    clickCount++;
                }
                selectTab(i);
            }
        }
    }

    /**
     * Selecting the tab that is already shown still reruns refreshHome, so a tap on the home view
     * redraws home.
     */
    private void selectTab(int index) {
        tabHost.setCurrentTab(index);
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
        refreshHome();
    }

    private void refreshHome() {
        // With no listener yet, or another tab current, nothing happens; the home tab is refreshed
        // once it registers through setRefreshListener.
        if (refreshListener != null && tabHost.getCurrentTab() == TAB_HOME) {
            refreshListener.refresh();
        }
    }

    /**
     * The home tab registers itself to be redrawn whenever it comes into view.
     */
    public void setRefreshListener(BaseActivity listener) {
        refreshListener = listener;
        refreshHome();
    }

    /**
     * How often the trade record tab was tapped; the tab resets its filters when this changes.
     */
    public long getClickCount() {
        return clickCount;
    }
}
