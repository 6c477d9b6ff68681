/*
 * Opens a page passed in as a WebBean: onCreate reads the WEB_BEAN extra, sets the bar title from
 * it and loads its target address, resolved by NetUtils.resolveUrl, in a WebView with JavaScript
 * on.
 */
package com.elrivio.fastremittance.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.login.bean.WebBean;
import com.elrivio.fastremittance.utils.net.tools.NetUtils;

/**
 * Shows the page of the "WEB_BEAN" extra under its title.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.web_wv)
    WebView webWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        WebBean webBean = (WebBean) getIntent().getSerializableExtra("WEB_BEAN");
        // Without the extra the screen stays blank with no title, since the return skips every
        // WebView setup.
        if (webBean == null) {
            return;
        }
        setBarTitle(webBean.getTitle());
        webWv.getSettings().setJavaScriptEnabled(true);
        webWv.setWebViewClient(new WebViewClient());
        webWv.loadUrl(NetUtils.resolveUrl(webBean.getTargetUrl()));
    }

}
