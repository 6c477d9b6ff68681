/*
 * Shows a static help page about red packets (coupons), made of four questions and answers in a
 * single TextView. onCreate sets the layout, binds the views and calls initViews. initViews sets
 * the bar title and renders htmlText through Html.fromHtml.
 */
package com.elrivio.fastremittance.mine;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivio.fastremittance.BaseActivity;
import com.elrivio.fastremittance.R;

public class CouponUseDesActivity extends BaseActivity {

    @BindView(R.id.back_titlebar_iv)
    ImageView backTitlebarIv;
    @BindView(R.id.close_titlebar_iv)
    ImageView closeTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.des_tv)
    TextView desTv;

    /**
     * Html.fromHtml turns the b tags into bold headings and the p tags into paragraphs. The "\n"
     * pieces count only as whitespace in HTML, so line breaks come from the p tags rather than
     * from them.
     */
    private String htmlText = "<html>"
            + "\n"
            +"<body>"
            +"\n"

            +"<b>1、什么是红包?</b>"
            +"\n"

            +"<p>红包是指由DEMOPAY发行并认可的活动券，可在DEMOPAYAPP惠理财中转入使用，可抵消相应金额或增加相应利息。</p>"
            +"\n"

            +"<b>2、红包使用条件?</b>"
            +"\n"

            +"<p>仅在DEMOPAY APP 使用，满足红包上的使用条件即可使用，每次转入只可使用一张红包。传入成功后可抵消相应金额或增加相应利息。</p>"
            +"\n"

            +"<b>3、红包可以找零、兑换码?</b>"

            +"\n"
            +"<p>红包不可找零、兑换。</p>"
            +"\n"

            +"<b>4、如何获得红包?</b>"

            +"\n"
            +"<p>邀请好友，积极参加DEMOPAY活动、转入惠理财等，有机会获得红包。</p>"
            +"\n"
            +"\n"

            +"</body>"
            +"\n"

            +"</html>" +"\n";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_des);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        setBarTitle("使用说明");
        // The parsed Spanned replaces any text the layout gave desTv.
        desTv.setText(Html.fromHtml(htmlText));
    }
}
