/*
 * Groups the app's shared string and int constants: transaction record type codes, verification
 * scene keys, withdrawal modes, result and flag strings, keys for passing values between screens,
 * and time units for countdowns. The private constructor blocks instances, so every value is
 * reached through the class name.
 */
package com.elrivio.fastremittance.utils.constant;

public class Constant {
    public static final String RMB = "¥";
    public static final String GO_REQUEST = "";
    //微信支付的appid
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    //汇率接口请求参数
    public static final String USD_PARAMETER = "usd";
    public static final String CNY_PARAMETER = "cny";

    //1:汇款入账，2:彼此转账 3：撤销转账4：付款码收款5:商聚码收款
    public static final String TRANFER_IN_RECORD = "1";
    public static final String TRANFER_ACCOUNT_RECORD = "2";
    public static final String TRANFER_OUT_RECORD = "3";
    public static final String PAY_RECORD = "4";
    public static final String COLLECTION_RECORD = "5";
    public static final String ALL_RECORD = "";

    /**
     * RECEIPT_CODE and PAY_CODE repeat the values of COLLECTION_RECORD and PAY_RECORD ("5" and
     * "4"), so changing one pair alone makes them disagree.
     */
    public static final String RECEIPT_CODE = "5";
    public static final String PAY_CODE = "4";

    // forget_pwd:忘记密码,register_validate:注册验证,resetemail:重新设置邮箱,resetmobile:重置手机
    public static final String FORGET_PWD = "forget_pwd";
    public static final String REGISTER_VALIDATE = "register_validate";
    public static final String RESETEMAIL = "resetemail";
    public static final String RESETMOBILE = "resetmobile";


    //提现方式
    public static final String PAY_BY_BANK = "1";
    public static final String PAY_BY_BALANCE = "0";

    //授权码验证错误
    //2:时时授权码验证失败
    public static final String AUTH_KEY_FAILED = "2";
    //3:MT4 密码验证失败
    public static final String MT4_KEY_FAILED = "3";

    //返回数据成功
    public static final String RESULT_OK = "1";
    /**
     * These are strings, not booleans, so compare them with equals, e.g. TRUE_VALUE.equals(flag),
     * not with ==.
     */
    public static final String FALSE_VALUE = "false";
    public static final String TRUE_VALUE = "true";
    public static final String JUMP_PAGE = "JUMP_PAGE";
    public static final String MESSAGE_PAGE = "MESSAGE_PAGE";

    public static final String PAY_ACTION = "com.PAY_ACTION";
    public static final String PAY_RESULT = "PAY_RESULT";
    //照片文件名
    public static final String PHOTO_DIR = "PHOTO";
    /**
     * Built from PHOTO_DIR, so it evaluates to "PHOTO.jpg" and changes with any rename of that
     * constant.
     */
    public static final String PHOTO_NAME = PHOTO_DIR+".jpg";
    //照片路径
    public static final String PHOTO_PATH = "PHOTO_PATH";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String NEW_PHONE = "NEW_PHONE";
    public static final String FILTER_BEAN = "FILTER_BEAN";
    public static final String WEB_BEAN = "WEB_BEAN";
    /**
     * With SECOND_PER_MINUTE, one minute is 60 × 1000 = 60000 ms; both are ints, so such a product
     * stays within int range only up to about 35791 minutes.
     */
    public static final int MS_PER_SECOND = 1000; // 每一秒钟的毫秒数
    public static final int SECOND_PER_MINUTE = 60;// 每一分钟的秒数
    public static final int COUNT_DOWN_OVER = 0;//倒计时结束
    public static final int FIRST_PAGE_INDEX = 1;//第一页的页码
    public static final int ROUTE_TYPE_DRIVE = 2;
    public static final String START_DATE = "START_DATE";
    public static final String END_DATE = "END_DATE";
    public static final String DATE_SPLIT = "-";
    //交易状态 1，收款,2，付款 ,3，转账,4，转出,5，转入
    private String[] status = new String[]{"","收款","付款","转账","转出","转入"};
    private Constant() {}
}
