/*
 * Lists the parameter names the app sends as request keys. As interface fields they are implicitly
 * public static final, so implementing classes or static imports can use them unqualified.
 */
package com.elrivio.fastremittance.utils.constant;

public interface ParameterConstant {
    /***********************************请求key********************************************/
    String MOBILE = "mobile";
    String SCOPE = "scope";
    String OLDPASS = "oldpass";
    String NEWPASS = "newpass";
    String CODES = "codes";
    String EMAIL = "email";
    String SOURCE_TYPE = "source_type";
    String DRAWEE_EMAIL = "drawee_email";
    String PAYEE_EMAIL = "payee_email";
    String DRAWEE_ID = "drawee_id";
    String PAYEE_ID = "payee_id";
    String ORDER_SN = "order_sn";
    String MONEY = "money";
    String CURRENCY = "currency";
    String NAME = "name";
    String MT4ID = "mt4id";
    String COUNTRY = "country";
    /**
     * Keys are sent exactly as written and are mostly lower snake case; this one, HEAD_URL and
     * MT4_AUTH use other casing, so keep the exact strings when editing.
     */
    String INVITECODE = "inviteCode";//邀请码
    String UID = "uid";
    String HEAD_URL = "HEAD_URL";
    String BANK_ID = "bank_id";
    String BANK_CODE = "bank_code";
    String BANK_NAME = "bank_name";
    String BANK_USER = "bank_user";
    String CARD = "card";
    String PWD = "pwd";
    String MT4_PASS = "mt4_pass";
    String TID = "tid";
    String MT4_CODE = "mt4_code";
    String MARK = "mark";
    String PAGE = "page";
    String ACTION = "action";
    /**
     * The field name and the key differ: IS_BALANCE maps to "isbalance".
     */
    String IS_BALANCE = "isbalance";
    String ADDRESS = "address";
    String PORTRAIT = "portrait";
    String VERSION = "version";
    String CONTENT = "content";
    String PROMOT_ID = "promot_id";
    String MT4_AUTH = "MT4_auth";
    String TYPE = "type";
    String USER_NAME = "username";
    String PASSWORD = "password";
    String ISKEEP = "isKeep";
    String ACCOUNT = "account";
    String UPTYPE = "uptype";
    String TERM = "term";
    String TRUENAME = "truename";
    String AUTHKEY = "authkey";
    String ADDDATE = "adddate";
    String LIMIT = "limit";
    String KEYWORDS = "keywords";
    String MT4_MONEY_USD = "mt4_money_usd";
    String START_TIME = "start_time";
    String END_TIME = "end_time";
    String STATUS = "status";
    String UPFILE = "upfile";
    String VCODE = "vcode";
    String TITLE = "title";
    /**
     * Shares its name with Constant.PAY_CODE in the same package but holds "pay_code", not "4";
     * static imports of both would clash, so qualify the one you mean.
     */
    String PAY_CODE = "pay_code";
    String JOINID = "joinid";
}
