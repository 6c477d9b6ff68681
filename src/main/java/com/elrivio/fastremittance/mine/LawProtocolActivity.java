/*
 * Shows a legal agreement page in a WebView. A fixed default page and title load first. If the
 * launching intent carries a protocol bean, its name replaces the title and its relative url
 * replaces the page.
 */
package com.elrivio.fastremittance.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.mine.bean.ProtocolListBean;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

public class LawProtocolActivity extends BaseActivity {
    public static final String PROTOCOL_URL = "PROTOCOL_URL";
    @BindView(R.id.content_wv)
    WebView contentWv;
    ProtocolListBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_protocol);
        // Binding must come before initViews, because contentWv is still null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        // The default page loads first. getIntentData runs after it so a bean, when present,
        // overrides both the title and the page.
        initViews();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Despite the key's name, the extra is a parcelable bean rather than a URL string. A
            // missing extra leaves the default page in place.
            dataBean = intent.getParcelableExtra(PROTOCOL_URL);
            if (dataBean != null) {
                setBarTitle(dataBean.getName());
                // An empty or null url keeps the default page but still applies the bean's title.
                if (!TextUtils.isEmpty(dataBean.getUrl())) {
                    // the bean's url is relative; drop its leading slash before joining
                    contentWv.loadUrl(NetUtils.resolveUrl("https://app.remit-service.example/" + dataBean.getUrl().replaceFirst("/", "")));
                }
            }
        }
    }

    private void initViews() {

        setBarTitle("法律协议");
        contentWv.loadUrl(NetUtils.resolveUrl("https://docs.bank-portal.example/index.php?m=misc&c=index&a=agreement"));

    }


}
