package backend;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Stand-in for the exchange, recharge and withdrawal endpoints: api.trad.conversion (USD ⇄ CNY at
 * the rates of api.trad.rate), api.trad.topup (a WeChat recharge order, paid through the gateway
 * stand-in), api.trad.cash (withdrawal to the bound card, less the poundage), api.user.remittance1 /
 * remittance (an offline remittance reported by the user, checked for repeats, then recorded as a
 * pending recharge) and api.user.recharge (the H5 recharge page).
 */
final class ExchangeApi {
    /** Hong Kong dollars per US dollar: the gateway charges recharges in HKD. */
    static final BigDecimal USD_HKD = new BigDecimal("7.80");

    private ExchangeApi() {
    }

    static void register(BackendServer server) {
        server.auth("api.trad.conversion.php", ExchangeApi::conversion);
        server.auth("api.trad.topup.php", ExchangeApi::topup);
        server.auth("api.trad.cash.php", ExchangeApi::cash);
        server.auth("api.user.remittance1.php", req -> remittance(req, true));
        server.auth("api.user.remittance.php", req -> remittance(req, false));
        server.auth("api.user.recharge.php", ExchangeApi::recharge);
    }

    /** "usd" or "cny" for the app's uptype, null for anything else. */
    private static String currency(String uptype) {
        String value = uptype.trim().toLowerCase();
        return Store.USD.equals(value) || Store.CNY.equals(value) ? value : null;
    }

    private static BigDecimal amount(String text) {
        BigDecimal money = Store.parseMoney(text);
        return money == null || money.signum() <= 0 ? null : money;
    }

    private static Map<String, Object> withOrder(Store.Order order) {
        Map<String, Object> reply = ok();
        reply.put("order_sn", order.orderSn);
        return reply;
    }

    /** money = the amount to pay in, uptype = the currency to get; the other currency is paid. */
    private static Object conversion(BackendServer.Request req) {
        Store store = req.store();
        Store.User u = req.user();
        String target = currency(req.param("uptype"));
        BigDecimal money = amount(req.param("money"));
        if (target == null) {
            return fail("请选择兑换币种");
        }
        if (money == null) {
            return fail("请输入正确的兑换金额");
        }
        String source = Store.CNY.equals(target) ? Store.USD : Store.CNY;
        String rate = store.rate(Store.CNY.equals(target) ? "USD_CNY" : "CNY_USD");
        if (!store.debit(u, source, money)) {
            return fail("余额不足");
        }
        BigDecimal got = Store.money(money.multiply(new BigDecimal(rate)));
        store.credit(u, target, got);
        Store.Order order = store.newOrder("6", u, null, null, target, got);
        order.extra.put("amount", Store.format(money));
        order.extra.put("rate", rate);
        store.complete(order);
        store.addMessage(u, "2", "兑换成功", "您已将" + Store.format(money) + source.toUpperCase() + "兑换为"
                + Store.format(got) + target.toUpperCase(), order.orderSn);
        return withOrder(order);
    }

    /**
     * money, uptype: a pending recharge order to be paid in WeChat; replies the order_sn, the amount
     * the gateway charges (HKD_money) and the notify_url for the gateway.
     */
    private static Object topup(BackendServer.Request req) {
        Store store = req.store();
        String uptype = currency(req.param("uptype"));
        BigDecimal money = amount(req.param("money"));
        if (uptype == null) {
            return fail("请选择充值币种");
        }
        if (money == null) {
            return fail("请输入正确的充值金额");
        }
        Store.Order order = store.newOrder("1", req.user(), null, req.user(), uptype, money);
        order.extra.put("pay_code", "微信支付");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("notify_url", store.baseUrl() + "api/api.trad.notify.php");
        Map<String, Object> reply = withOrder(order);
        reply.put("HKD_money", Store.format(store.inUsd(uptype, money).multiply(USD_HKD)));
        reply.put("data", data);
        return reply;
    }

    /** money, uptype: withdraws to the user's first bank card; the poundage is kept from the amount. */
    private static Object cash(BackendServer.Request req) {
        Store store = req.store();
        Store.User u = req.user();
        String uptype = currency(req.param("uptype"));
        BigDecimal money = amount(req.param("money"));
        if (uptype == null) {
            return fail("请选择提现币种");
        }
        if (money == null) {
            return fail("请输入正确的提现金额");
        }
        if (u.banks.isEmpty()) {
            return fail("请先绑定银行卡");
        }
        String percent = store.rate(Store.CNY.equals(uptype) ? "cny_poundage" : "usd_poundage");
        BigDecimal poundage = Store.money(money.multiply(new BigDecimal(percent)).movePointLeft(2));
        if (u.balance(uptype).compareTo(money) < 0) {
            return fail("余额不足");
        }
        Store.Order order = store.newOrder("3", u, u, null, uptype, money);
        store.complete(order);
        order.extra.put("bank_id", u.banks.get(0).id);
        order.extra.put("poundage", Store.format(poundage));
        order.extra.put("amount", Store.format(money.subtract(poundage)));
        store.addMessage(u, "2", "提现申请已提交", "提现" + Store.format(money) + uptype.toUpperCase()
                + "，手续费" + Store.format(poundage) + "，将转入您的银行卡", order.orderSn);
        return withOrder(order);
    }

    /** The currency the user typed for a remittance (USD/CNY, 美元/人民币), or null. */
    private static String remitCurrency(String text) {
        String value = text.trim().toLowerCase();
        if (value.equals("usd") || value.equals("美元")) {
            return Store.USD;
        }
        return value.equals("cny") || value.equals("rmb") || value.equals("人民币") ? Store.CNY : null;
    }

    /**
     * money, currency, mark, account (the paying bank account), adddate. remittance1 only checks:
     * r="4" when the same remittance is already waiting; remittance records it as a pending recharge
     * that the back office completes when the money arrives.
     */
    private static Object remittance(BackendServer.Request req, boolean check) {
        Store store = req.store();
        Store.User u = req.user();
        BigDecimal money = amount(req.param("money"));
        String currency = remitCurrency(req.param("currency"));
        String account = req.param("account").trim();
        String date = req.param("adddate").trim();
        if (money == null) {
            return fail("请输入正确的汇款金额");
        }
        if (currency == null) {
            return fail("汇款币种只能是USD或CNY");
        }
        if (account.isEmpty() || date.isEmpty()) {
            return fail(account.isEmpty() ? "请输入汇款银行账号" : "请输入汇款日期");
        }
        if (check) {
            for (Store.Order o : store.ordersOf(u)) {
                if ("1".equals(o.type) && Store.Order.PENDING.equals(o.status) && o.currency.equals(currency)
                        && o.money.compareTo(money) == 0 && account.equals(o.extra.get("account"))
                        && date.equals(o.extra.get("adddate"))) {
                    Map<String, Object> reply = fail("该笔汇款已提交，是否继续提交？");
                    reply.put("r", "4");
                    return reply;
                }
            }
            return ok();
        }
        Store.Order order = store.newOrder("1", u, null, u, currency, money);
        order.extra.put("pay_code", "线下汇款");
        order.extra.put("account", account);
        order.extra.put("adddate", date);
        order.extra.put("mark", req.param("mark"));
        store.addMessage(u, "2", "汇款已提交", "您于" + date + "汇款" + Store.format(money) + currency.toUpperCase()
                + "，到账后将存入您的余额", order.orderSn);
        return withOrder(order);
    }

    /**
     * POST: the H5 recharge page's address for this user. GET (the page the app opens in a web view,
     * ?authkey=...): the page itself, with the account to remit to.
     */
    private static Object recharge(BackendServer.Request req) {
        Store.User u = req.user();
        String url = req.store().baseUrl() + "api/api.user.recharge.php?authkey=" + req.param("authkey");
        if (!"GET".equals(req.method())) {
            Map<String, Object> reply = ok();
            reply.put("url", url);
            return reply;
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>充值</title></head><body>"
                + "<h2>充值</h2><p>账户：" + escape(u.displayName()) + "</p>"
                + "<p>美元余额：$" + Store.format(u.usd) + "　人民币余额：¥" + Store.format(u.cny) + "</p>"
                + "<p>请汇款至以下账户，附言填写您的账户 " + escape(u.displayName()) + "，到账后自动存入余额。</p>"
                + "<p>收款户名：环球汇款服务有限公司<br>收款账号：6222 0210 0112 3456 789<br>收款银行：快汇合作银行</p>"
                + "</body></html>";
        return new BackendServer.Raw("text/html; charset=utf-8", page);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
