package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Stand-in for the user, verification-code, version and trade-log endpoints: api.user.reg / login /
 * info / isreg / fpwd / pwd, api.sms.send / check / code, api.version.index, api.trad.residual /
 * receive / rate / log.
 */
final class UserApi {
    private UserApi() {
    }

    static void register(BackendServer server) {
        server.open("api.user.reg.php", UserApi::reg);
        server.open("api.user.login.php", UserApi::login);
        server.auth("api.user.info.php", req -> {
            Map<String, Object> reply = ok();
            reply.put("data", req.user().info());
            return reply;
        });
        server.open("api.user.isreg.php", UserApi::isReg);
        server.open("api.user.fpwd.php", UserApi::forgetPassword);
        server.auth("api.user.pwd.php", UserApi::changePassword);
        server.open("api.sms.send.php", UserApi::sendCode);
        server.open("api.sms.check.php", req -> req.store().checkCode(req.param("username"), req.param("action"), req.param("vcode"))
                ? ok() : fail("验证码错误"));
        server.open("api.sms.code.php", req -> {
            Map<String, Object> reply = ok();
            reply.put("data", req.store().countryCodes());
            return reply;
        });
        server.open("api.version.index.php", UserApi::version);
        server.auth("api.trad.residual.php", UserApi::residual);
        server.auth("api.trad.receive.php", UserApi::receive);
        server.open("api.trad.rate.php", req -> {
            Map<String, Object> reply = ok();
            reply.putAll(req.store().rates());
            return reply;
        });
        server.auth("api.trad.log.php", UserApi::tradeLog);
    }

    private static Object signedIn(Store store, Store.User u) {
        Map<String, Object> reply = ok();
        reply.put("authkey", store.signIn(u));
        reply.put("userInfo", u.info());
        return reply;
    }

    /** email = the email or mobile number to register, password, optional inviteCode. */
    private static Object reg(BackendServer.Request req) {
        Store store = req.store();
        String username = req.param("email").trim();
        String password = req.param("password");
        String inviteCode = req.param("inviteCode").trim();
        if (username.isEmpty()) {
            return fail("请输入邮箱或手机号");
        }
        if (password.isEmpty()) {
            return fail("请输入密码");
        }
        if (store.findUser(username) != null) {
            return fail("该账号已注册");
        }
        Store.User inviter = null;
        if (!inviteCode.isEmpty()) {
            inviter = store.userByInvite(inviteCode);
            if (inviter == null) {
                return fail("邀请码不存在");
            }
        }
        Store.User u = store.register(username, password);
        u.inviter = inviter;
        return signedIn(store, u);
    }

    /** username = email or mobile, password. */
    private static Object login(BackendServer.Request req) {
        Store.User u = req.store().findUser(req.param("username").trim());
        if (u == null) {
            return fail("用户不存在");
        }
        if (!u.password.equals(req.param("password"))) {
            return fail("密码错误");
        }
        return signedIn(req.store(), u);
    }

    private static Object isReg(BackendServer.Request req) {
        String username = req.param("username").trim();
        if (req.store().findUser(username) != null) {
            Map<String, Object> reply = ok();
            reply.put("msg", "已注册");
            return reply;
        }
        return fail(username.contains("@") ? "该邮箱未注册" : "该手机号未注册");
    }

    /** email = email or mobile, pwd = the new password, vcode = the code sent for forget_pwd. */
    private static Object forgetPassword(BackendServer.Request req) {
        Store store = req.store();
        String username = req.param("email").trim();
        Store.User u = store.findUser(username);
        if (u == null) {
            return fail("用户不存在");
        }
        if (!store.checkCode(username, "forget_pwd", req.param("vcode"))) {
            return fail("验证码错误");
        }
        if (req.param("pwd").isEmpty()) {
            return fail("请输入新密码");
        }
        u.password = req.param("pwd");
        store.useCode(username, "forget_pwd");
        return ok();
    }

    private static Object changePassword(BackendServer.Request req) {
        Store.User u = req.user();
        if (!u.password.equals(req.param("oldpass"))) {
            return fail("旧密码错误");
        }
        if (req.param("newpass").isEmpty()) {
            return fail("请输入新密码");
        }
        u.password = req.param("newpass");
        return ok();
    }

    /** action, username (email or mobile), optional codes = the country dialing code. */
    private static Object sendCode(BackendServer.Request req) {
        String username = req.param("username").trim();
        if (username.isEmpty()) {
            return fail("请输入手机号或邮箱");
        }
        String code = req.store().sendCode(username, req.param("action"));
        if (username.contains("@")) {
            System.out.println("[邮件] " + username + " 验证码: " + code + " (" + req.param("action") + ")");
        } else {
            String prefix = req.param("codes").isEmpty() ? "" : "+" + req.param("codes") + " ";
            System.out.println("[短信] " + prefix + username + " 验证码: " + code + " (" + req.param("action") + ")");
        }
        Map<String, Object> reply = ok();
        reply.put("msg", "发送成功");
        return reply;
    }

    private static Object version(BackendServer.Request req) {
        Store store = req.store();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", store.version());
        data.put("displayContent", store.versionContent());
        data.put("url", store.versionUrl());
        Map<String, Object> reply = ok();
        reply.put("data", data);
        return reply;
    }

    /** The type of the user's next pending red packet, "" when there is none. */
    private static Object residual(BackendServer.Request req) {
        List<Store.RedPacket> packets = req.user().redPackets;
        Map<String, Object> reply = ok();
        reply.put("type", packets.isEmpty() ? "" : packets.get(0).type);
        return reply;
    }

    /** Claims a pending red packet of this type: 收益红包 ("2") goes into the USD balance, 优惠红包 ("1") becomes a coupon. */
    private static Object receive(BackendServer.Request req) {
        Store store = req.store();
        Store.User u = req.user();
        String type = req.param("type");
        for (Iterator<Store.RedPacket> it = u.redPackets.iterator(); it.hasNext(); ) {
            Store.RedPacket packet = it.next();
            if (packet.type.equals(type)) {
                it.remove();
                if ("2".equals(type)) {
                    Store.Order order = store.newOrder(WealthApi.BONUS, u, null, u, Store.USD, packet.money);
                    order.extra.put("typeText1", "收益红包");
                    store.complete(order);
                } else {
                    u.coupons.add(packet);
                }
                Map<String, Object> reply = ok();
                reply.put("type", type);
                reply.put("money", Store.format(packet.money));
                return reply;
            }
        }
        return fail("没有可领取的红包");
    }

    /**
     * page (from 1), type (a TradeType code, "0" or none = all), optional start_time and end_time
     * (days, inclusive), optional uid (only trades with that user). Replies the page both as data[]
     * and grouped by month in list{month:{data}}, with the income and spending of all matching
     * completed orders (this year's when no dates are given), in USD.
     */
    private static Object tradeLog(BackendServer.Request req) {
        Store store = req.store();
        Store.User u = req.user();
        String type = req.param("type");
        String start = day(req.param("start_time"));
        String end = day(req.param("end_time"));
        String year = new SimpleDateFormat("yyyy").format(new Date());
        List<Store.Order> matched = new ArrayList<>();
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal spending = BigDecimal.ZERO;
        for (Store.Order o : store.ordersOf(u)) {
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(o.created));
            if ((!type.isEmpty() && !"0".equals(type) && !type.equals(o.type))
                    || (start != null && day.compareTo(start) < 0)
                    || (end != null && day.compareTo(end) > 0)
                    || (!req.param("uid").isEmpty() && !(o.from != null && req.param("uid").equals(o.from.id)
                    || o.to != null && req.param("uid").equals(o.to.id)))) {
                continue;
            }
            matched.add(o);
            if (Store.Order.DONE.equals(o.status) && o.from != o.to
                    && (start != null || end != null || day.startsWith(year))) {
                if (o.to == u) {
                    income = income.add(store.inUsd(o.currency, o.money));
                } else if (o.from == u) {
                    spending = spending.add(store.inUsd(o.currency, o.money));
                }
            }
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(req.param("page").trim()));
        } catch (NumberFormatException ignored) {
        }
        List<Object> data = new ArrayList<>();
        Map<String, Map<String, List<Object>>> months = new LinkedHashMap<>();
        for (int i = (page - 1) * Store.PAGE_SIZE; i < Math.min(matched.size(), page * Store.PAGE_SIZE); i++) {
            Store.Order o = matched.get(i);
            Map<String, Object> json = o.json();
            data.add(json);
            String month = new SimpleDateFormat("yyyy-MM").format(new Date(o.created));
            Map<String, List<Object>> group = months.get(month);
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("data", new ArrayList<>());
                months.put(month, group);
            }
            group.get("data").add(json);
        }
        Map<String, Object> reply = ok();
        reply.put("income", Store.format(income));
        reply.put("spending", Store.format(spending));
        reply.put("data", data);
        reply.put("list", months);
        return reply;
    }

    /** A date as the app sends it (e.g. 2024-05-03, 2024-5-3) as yyyy-MM-dd, or null. */
    private static String day(String text) {
        String[] parts = text.trim().split("\\D+");
        if (parts.length < 3 || parts[0].isEmpty()) {
            return null;
        }
        try {
            return String.format("%04d-%02d-%02d", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
