/*
 * Shows a titled list screen of recent records: once the layout is bound, a RecentRecordAdapter
 * created with this activity is attached to the list view, and the list draws its rows from that
 * adapter.
 */
package com.elrivio.fastremittance.main;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.main.adapter.RecentRecordAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RecentRecordActivity extends BaseActivity {

    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFl;
    RecentRecordAdapter recentRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recent_record);
        ButterKnife.bind(this);

        // initViews must run after ButterKnife.bind because it uses dataLv, which stays null until
        // binding.
        initViews();
    }

    private void initViews() {
        setBarTitle("最近记录");

        recentRecordAdapter = new RecentRecordAdapter(this);
        dataLv.setAdapter(recentRecordAdapter);
    }

}
