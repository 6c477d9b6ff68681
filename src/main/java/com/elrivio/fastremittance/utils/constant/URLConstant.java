/*
 * Holds the server endpoints as full URLs, each formed by appending a PHP script name to BASE_URL.
 * BASE_URL is HOST plus "api/", so each endpoint reads HOST, then "api/", then the script name.
 * Each field is built only from literals and other constants, so it is a compile-time constant
 * that Java copies into calling classes; after changing HOST those classes must be recompiled too.
 */
package com.elrivio.fastremittance.utils.constant;

/**
 * Endpoints are grouped by script prefix (api.user, api.trad, api.sms, api.help, api.contact,
 * api.upload, api.version, api.mt4), so a new endpoint belongs with the group matching its prefix.
 */
public class URLConstant {
    /**
     * Private so the class serves only as a holder of static constants.
     */
    private URLConstant() {
    }

    /**
     * Must end with a slash: BASE_URL appends "api/" directly, and without it the host and "api"
     * would run together.
     */
    public static final String HOST = "https://app.payservice.example/";
    /**
     * Script names don't always match constant names, so check the string rather than the name:
     * USER_REMITTANCE_ONE calls "api.user.remittance1.php", MT4_NEWAC calls "api.mt4.newacc.php",
     * and FEEDBACK uses "api.user.FEEDBACK.php", which differs from USER_FEEDBACK's
     * "api.user.feedback.php" only in case and is a separate path on a case-sensitive server.
     */
    public static final String BASE_URL = HOST + "api/";

    // 用户模块
    // 用户注册
    public static final String USER_REG = BASE_URL + "api.user.reg.php";
    // 用户登陆
    public static final String USER_LOGIN = BASE_URL + "api.user.login.php";
    // 用户信息
    public static final String USER_INFO = BASE_URL + "api.user.info.php";
    // 汇率
    public static final String TRAD_RATE = BASE_URL + "api.trad.rate.php";
    // 发送短信验证码
    public static final String SEND_CODE = BASE_URL + "api.sms.send.php";
    // 验证短信验证码
    public static final String CHECK_CODE = BASE_URL + "api.sms.check.php";
    // 查手机号是否注册
    public static final String USER_ISREG = BASE_URL + "api.user.isreg.php";
    // 忘记,修改密码
    public static final String USER_FPWD = BASE_URL + "api.user.fpwd.php";
    // 用户修改密码
    public static final String USER_PWD = BASE_URL + "api.user.pwd.php";
    // 获取系统参数
    public static final String USER_PARAME = BASE_URL + "api.user.parame.php";
    // 推广详细
    public static final String USER_PROMOT = BASE_URL + "api.user.promot.php";
    // 升级推广
    public static final String USER_UPGRADE = BASE_URL + "api.user.upgrade.php";
    // 信息
    public static final String USER_CMSG = BASE_URL + "api.user.cmsg.php";
    // 用户评论
    public static final String USER_FEEDBACK = BASE_URL + "api.user.feedback.php";
    // 更新用户信息
    public static final String USER_UPDATE = BASE_URL + "api.user.update.php";
    // 下级好友
    public static final String USER_REFEREES = BASE_URL + "api.user.referees.php";
    // 充值列表
    public static final String USER_RECHARGE = BASE_URL + "api.user.recharge.php";
    // 用户搜索
    public static final String USER_SEARCH = BASE_URL + "api.user.search.php";
    // 新版本更新
    public static final String VERSION_INDEX = BASE_URL + "api.version.index.php";
    // 用户银行卡
    public static final String USER_BANK = BASE_URL + "api.user.bank.php";
    // 添加银行卡
    public static final String USER_ADDBANK = BASE_URL + "api.user.addbank.php";
    // 删除银行卡
    public static final String USER_DELBANK = BASE_URL + "api.user.delbank.php";
    // 编辑银行卡
    public static final String USER_EDITBANK = BASE_URL + "api.user.editbank.php";
    // 用户提现
    public static final String USER_REMITTANCE = BASE_URL + "api.user.remittance.php";
    // 一款提现
    public static final String USER_REMITTANCE_ONE = BASE_URL + "api.user.remittance1.php";
    // 消息
    public static final String USER_MSG = BASE_URL + "api.user.msg.php";
    // 用户反馈
    public static final String FEEDBACK = BASE_URL + "api.user.FEEDBACK.php";


    // 交易模块
    // 转账
    public static final String TRAD_TOPUP = BASE_URL + "api.trad.topup.php";
    // 交易查询
    public static final String TRAD_QUERY = BASE_URL + "api.trad.query.php";
    // 交易验证
    public static final String TRAD_CHECK = BASE_URL + "api.trad.check.php";
    // 流水
    public static final String TRAD_LOG = BASE_URL + "api.trad.log.php";
    // 付款码
    public static final String QRCODE = BASE_URL + "api.trad.qrcode.php";
    // 时时充值余额
    public static final String TRAD_RESIDUAL = BASE_URL + "api.trad.residual.php";
    // 汇款入账
    public static final String TRAD_DRAWEE = BASE_URL + "api.trad.drawee.php";
    // 彼此转账
    public static final String TRAD_RELATED = BASE_URL + "api.trad.related.php";
    // 商家付款
    public static final String TRAD_PAYMENT = BASE_URL + "api.trad.payment.php";
    // 扫码付款
    public static final String TRAD_DEPOSIT = BASE_URL + "api.trad.deposit.php";
    // 输入码
    public static final String TRAD_RECEIVE = BASE_URL + "api.trad.receive.php";
    /**
     * Follows the same pattern, resolving to BASE_URL plus "api.trad.payee.php"; it sits with the
     * trading endpoints between TRAD_RECEIVE and TRAD_DETAIL.
     */
    public static final String TRAD_PAYEE = BASE_URL + "api.trad.payee.php";
    // 交易详情
    public static final String TRAD_DETAIL = BASE_URL + "api.trad.detail.php";
    // 交易撤消
    public static final String TRAD_CANCEL = BASE_URL + "api.trad.cancel.php";

    // 帮助

    // 帮助首页
    public static final String HELP_INDEX = BASE_URL + "api.help.index.php";
    // 协议
    public static final String HELP_AGREEMENT = BASE_URL + "api.help.agreement.php";
    // 广告
    public static final String HELP_AD = BASE_URL + "api.help.ad.php";

    // 地址簿搜索
    public static final String CONTACT_INDEX = BASE_URL + "api.contact.index.php";
    // 地址簿添加
    public static final String CONTACT_ADD = BASE_URL + "api.contact.add.php";
    // 上传图片
    public static final String UPLOAD_INDEX = BASE_URL + "api.upload.index.php";

    // 兑换
    public static final String CONVERSION = BASE_URL + "api.trad.conversion.php";
    // 提现交易
    public static final String CASH = BASE_URL + "api.trad.cash.php";
    // 短信验证码
    public static final String SMS_CODE = BASE_URL + "api.sms.code.php";

    //MT4接口
    /** mt4首页 */
    public static final String MT4_INDEX = BASE_URL + "api.mt4.index.php";
    /** 授权 */
    public static final String MT4_BINDING = BASE_URL + "api.mt4.binding.php";
    /** 绑定信息 */
    // IS_BALANCE 是否成功绑定MT4账号(0,绑定,未开户;1,绑定,开户多个;2 绑定, 开户一个)
    public static final String MT4_INFO = BASE_URL + "api.mt4.info.php";
    /** 注册MT4并开户 */
    public static final String MT4_REG= BASE_URL + "api.mt4.reg.php";
    /** 开户 */
    public static final String MT4_NEWAC = BASE_URL + "api.mt4.newacc.php";
    /** MT4会员登陆 */
    public static final String MT4_LOGIN = BASE_URL + "api.mt4.login.php";
    /** MT4交易明细 */
    public static final String MT4_TDETAIL = BASE_URL + "api.mt4.tdetail.php";
    /** 返佣 */
    public static final String MT4_EARNINGS = BASE_URL + "api.mt4.earnings.php";
    /** 提现 */
    public static final String MT4_FUNDACC = BASE_URL + "api.mt4.fundacc.php";
    /** 获取提现账户银行设置 */
    public static final String MT4_FUND = BASE_URL + "api.mt4.fund.php";
    /** 流水记录 */
    public static final String MT4_RECORD = BASE_URL + "api.mt4.record.php";
    /** 转账 */
    public static final String MT4_TRANSFER = BASE_URL + "api.mt4.transfer.php";
    /** MT4流水 */
    public static final String MT4_FINANCIAL= BASE_URL + "api.mt4.financial.php";
    /** 注销MT4 */
    public static final String MT4_EXIT = BASE_URL + "api.mt4.exit.php";
}
