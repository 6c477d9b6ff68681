package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Stand-in for the MT4 account endpoints (api.mt4.*): index / binding / login / reg / newacc / info,
 * fund (capital records), earnings and transfer; api.mt4.fundacc.php with
 * {@code mt4id} (investing in a fund) is registered by WealthApi, which hands it to {@link #fundAccount}. Trading accounts live at the "broker" ({@link State});
 * a user binds them with the account's password, logs in to one of them (the {@code MT4_auth} key)
 * and moves money between them and the funds. A wrong or stale {@code MT4_auth} answers r="3".
 */
public final class Mt4Api {
    static final String KEY_FAILED = "3";

    private Mt4Api() {
    }

    /** One MT4 trading account. */
    public static final class Account {
        public final String code;
        public String password;
        public String name;
        public BigDecimal balance = Store.money(BigDecimal.ZERO);
        /** The user it is bound to (null while unbound) and whether the app may keep its password. */
        public Store.User holder;
        public boolean keep;
        public int loginCounts;
        /** Invested principal per fund mt4id. */
        public final Map<String, BigDecimal> holdings = new LinkedHashMap<>();
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<Map<String, Object>> earnings = new ArrayList<>();

        Account(String code) {
            this.code = code;
        }

        public BigDecimal holding(String fundMt4id) {
            BigDecimal held = holdings.get(fundMt4id);
            return held == null ? Store.money(BigDecimal.ZERO) : held;
        }

        public BigDecimal totalEarnings() {
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> e : earnings) {
                total = total.add(new BigDecimal((String) e.get("money")));
            }
            return Store.money(total);
        }
    }

    /** A fund the platform runs; its earnings are split between user, platform and IB (percent). */
    public static final class Fund {
        public final String id;
        public final String mt4id;
        public final String userBenefits;
        public final String platformBenefits;
        public final String ibBenefits;

        Fund(String id, String mt4id, String userBenefits, String platformBenefits, String ibBenefits) {
            this.id = id;
            this.mt4id = mt4id;
            this.userBenefits = userBenefits;
            this.platformBenefits = platformBenefits;
            this.ibBenefits = ibBenefits;
        }
    }

    /** The MT4 area's state (Store.area). */
    public static final class State {
        private final SecureRandom random = new SecureRandom();
        private int nextCode = 810000;
        private int nextId;
        private final Map<String, Account> accounts = new LinkedHashMap<>();
        private final Map<String, List<Account>> bound = new HashMap<>();
        private final Map<String, Account> sessions = new HashMap<>();
        private final List<Fund> funds = new ArrayList<>();

        private State() {
            funds.add(new Fund("1", "880001", "70", "20", "10"));
            funds.add(new Fund("2", "880002", "60", "30", "10"));
        }

        /** A new account at the broker, not yet bound to any user. */
        public synchronized Account open(String name, String password) {
            Account a = new Account(String.valueOf(++nextCode));
            a.name = name;
            a.password = password;
            accounts.put(a.code, a);
            return a;
        }

        public synchronized Account account(String code) {
            return accounts.get(code);
        }

        public synchronized void bind(Store.User u, Account a, boolean keep) {
            List<Account> list = boundTo(u);
            if (!list.contains(a)) {
                list.add(a);
            }
            a.holder = u;
            a.keep = keep;
        }

        public synchronized List<Account> boundTo(Store.User u) {
            List<Account> list = bound.get(u.id);
            if (list == null) {
                list = new ArrayList<>();
                bound.put(u.id, list);
            }
            return list;
        }

        public synchronized Fund fund(String mt4id) {
            for (Fund f : funds) {
                if (f.mt4id.equals(mt4id)) {
                    return f;
                }
            }
            return null;
        }

        /** Money paid into the account from outside (入金). */
        public synchronized void deposit(Account a, String money) {
            BigDecimal amount = Store.money(new BigDecimal(money));
            a.balance = Store.money(a.balance.add(amount));
            record(a, "1", "入金", amount);
        }

        /**
         * The fund made {@code percent} on its principal: each account holding it gets its user share
         * (userBenefits) of that, paid into the account as an earning.
         */
        public synchronized void payEarnings(String fundMt4id, String percent) {
            Fund f = fund(fundMt4id);
            for (Account a : accounts.values()) {
                BigDecimal held = a.holding(fundMt4id);
                if (held.signum() <= 0) {
                    continue;
                }
                BigDecimal earned = Store.money(held.multiply(new BigDecimal(percent)).multiply(new BigDecimal(f.userBenefits))
                        .divide(new BigDecimal("10000"), 2, RoundingMode.HALF_UP));
                a.balance = Store.money(a.balance.add(earned));
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("id", String.valueOf(++nextId));
                e.put("mt4id", fundMt4id);
                e.put("title", "基金收益");
                e.put("money", Store.format(earned));
                e.put("addtime", time(System.currentTimeMillis()));
                a.earnings.add(0, e);
                record(a, "3", "基金收益 SXIIG:" + fundMt4id, earned);
            }
        }

        void record(Account a, String type, String title, BigDecimal money) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", String.valueOf(++nextId));
            r.put("type", type);
            r.put("title", title);
            r.put("money", Store.format(money));
            r.put("balance", Store.format(a.balance));
            r.put("addtime", time(System.currentTimeMillis()));
            a.records.add(0, r);
        }

        String login(Account a) {
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                key.append(String.format("%02x", random.nextInt(256)));
            }
            sessions.put(key.toString(), a);
            a.loginCounts++;
            return key.toString();
        }

        String newPassword() {
            StringBuilder p = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                p.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(random.nextInt(31)));
            }
            return p.toString();
        }
    }

    static void register(BackendServer server) {
        server.auth("api.mt4.index.php", Mt4Api::index);
        server.auth("api.mt4.binding.php", Mt4Api::binding);
        server.auth("api.mt4.login.php", Mt4Api::login);
        server.auth("api.mt4.reg.php", req -> state(req).boundTo(req.user()).isEmpty()
                ? openFor(req, "注册") : fail("您已开通MT4账户，请直接登录"));
        server.auth("api.mt4.newacc.php", req -> current(req) == null ? keyFailed() : openFor(req, "开户"));
        server.auth("api.mt4.info.php", Mt4Api::info);
        server.auth("api.mt4.fund.php", Mt4Api::records);
        server.auth("api.mt4.earnings.php", Mt4Api::earnings);
        server.auth("api.mt4.transfer.php", Mt4Api::transfer);
    }

    static State state(BackendServer.Request req) {
        return req.store().area(State.class);
    }

    /** The account the request's MT4_auth logged in to, while it is still bound to the signed-in user. */
    static Account current(BackendServer.Request req) {
        Account a = state(req).sessions.get(req.param("MT4_auth"));
        return a != null && a.holder == req.user() ? a : null;
    }

    static Map<String, Object> keyFailed() {
        Map<String, Object> reply = fail("MT4账户登录已失效，请重新登录");
        reply.put("r", KEY_FAILED);
        return reply;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The user's bound accounts: username, mt4_code, mt4_pass (only for kept ones), isKeep. */
    private static Object index(BackendServer.Request req) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Account a : state(req).boundTo(req.user())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("username", a.name);
            m.put("mt4_code", a.code);
            m.put("mt4_pass", a.keep ? a.password : "");
            m.put("isKeep", a.keep ? "1" : "0");
            data.add(m);
        }
        Map<String, Object> reply = ok();
        reply.put("data", data);
        return reply;
    }

    /** mt4_code, mt4_pass, isKeep: binds the broker account to the user. */
    private static Object binding(BackendServer.Request req) {
        State state = state(req);
        Account a = state.account(req.param("mt4_code").trim());
        if (a == null || !a.password.equals(req.param("mt4_pass"))) {
            return fail("账户或密码错误");
        }
        if (a.holder != null && a.holder != req.user()) {
            return fail("该账户已被其他用户绑定");
        }
        state.bind(req.user(), a, "1".equals(req.param("isKeep")));
        Map<String, Object> reply = ok();
        reply.put("msg", "绑定成功");
        return reply;
    }

    /** mt4_code, mt4_pass of a bound account: MT4_auth for it. */
    private static Object login(BackendServer.Request req) {
        Account a = state(req).account(req.param("mt4_code").trim());
        if (a == null || !a.password.equals(req.param("mt4_pass"))) {
            return fail("账户或密码错误");
        }
        if (a.holder != req.user()) {
            return fail("请先绑定该账户");
        }
        Map<String, Object> reply = ok();
        reply.put("msg", "登录成功");
        reply.put("MT4_auth", state(req).login(a));
        return reply;
    }

    /** A new account for the user, bound and kept; its password goes to the user's messages. */
    private static Object openFor(BackendServer.Request req, String action) {
        State state = state(req);
        Store.User u = req.user();
        Account a = state.open(u.displayName(), state.newPassword());
        state.bind(u, a, true);
        req.store().addMessage(u, "1", "MT4开户成功", "您的MT4账户 " + a.code + " 已开通，登录密码：" + a.password, null);
        Map<String, Object> reply = ok();
        reply.put("msg", action + "成功，MT4账户：" + a.code + "，密码已发送至您的消息");
        return reply;
    }

    private static Object info(BackendServer.Request req) {
        Account current = current(req);
        if (current == null) {
            return keyFailed();
        }
        Store.User u = req.user();
        BigDecimal total = BigDecimal.ZERO;
        List<Map<String, Object>> userList = new ArrayList<>();
        for (Account a : state(req).boundTo(u)) {
            total = total.add(a.balance);
            if (a != current) {
                Map<String, Object> m = accountJson(a);
                m.put("mt4_balance", Store.format(a.balance));
                userList.add(m);
            }
        }
        List<Map<String, Object>> funds = new ArrayList<>();
        for (Fund f : state(req).funds) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f.id);
            m.put("mt4id", f.mt4id);
            m.put("userBenefits", f.userBenefits);
            m.put("PlatformBenefits", f.platformBenefits);
            m.put("IbBenefits", f.ibBenefits);
            m.put("initialVal", Store.format(current.holding(f.mt4id)));
            funds.add(m);
        }
        Map<String, Object> info = accountJson(current);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", u.id);
        user.put("Username", current.name);
        user.put("email", u.email);
        user.put("phone", u.mobile);
        user.put("country", u.country);
        user.put("address", u.address);
        info.put("user", user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        data.put("mt4_balance", Store.format(current.balance));
        data.put("balance", Store.format(total));
        data.put("userList", userList);
        data.put("fund", funds);
        Map<String, Object> reply = ok();
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> accountJson(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.code);
        m.put("mt4id", a.code);
        m.put("mt4_money", Store.format(a.balance));
        m.put("mt4_money_usd", Store.format(a.balance));
        return m;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String page) {
        int p;
        try {
            p = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            p = 1;
        }
        int from = Math.min(all.size(), (p - 1) * Store.PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Store.PAGE_SIZE)));
    }

    /** page, optional type (1 入金, 2 出金, 3 基金收益, 4 基金账户): the current account's records. */
    private static Object records(BackendServer.Request req) {
        Account a = current(req);
        if (a == null) {
            return keyFailed();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : a.records) {
            if (req.param("type").isEmpty() || req.param("type").equals(r.get("type"))) {
                list.add(r);
            }
        }
        Map<String, Object> reply = ok();
        reply.put("data", page(list, req.param("page")));
        return reply;
    }

    /** page: balance, total earnings, yield (earnings over invested principal, percent) and earnings rows. */
    private static Object earnings(BackendServer.Request req) {
        Account a = current(req);
        if (a == null) {
            return keyFailed();
        }
        BigDecimal principal = BigDecimal.ZERO;
        for (BigDecimal held : a.holdings.values()) {
            principal = principal.add(held);
        }
        BigDecimal total = a.totalEarnings();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", Store.format(a.balance));
        data.put("total", Store.format(total));
        data.put("yield", principal.signum() == 0 ? "0.00"
                : total.multiply(new BigDecimal("100")).divide(principal, 2, RoundingMode.HALF_UP).toPlainString());
        data.put("lists", page(a.earnings, req.param("page")));
        Map<String, Object> reply = ok();
        reply.put("data", data);
        return reply;
    }

    /** mt4id (a fund), money: moves the amount from the current account into the fund. */
    static Object fundAccount(BackendServer.Request req) {
        Account a = current(req);
        if (a == null) {
            return keyFailed();
        }
        State state = state(req);
        Fund f = state.fund(req.param("mt4id"));
        if (f == null) {
            return fail("基金不存在");
        }
        BigDecimal money = Store.parseMoney(req.param("money"));
        if (money == null || money.signum() <= 0) {
            return fail("请输入正确的金额");
        }
        if (a.balance.compareTo(money) < 0) {
            return fail("账户余额不足");
        }
        a.balance = Store.money(a.balance.subtract(money));
        a.holdings.put(f.mt4id, Store.money(a.holding(f.mt4id).add(money)));
        state.record(a, "4", "投资基金 SXIIG:" + f.mt4id, money);
        Map<String, Object> reply = ok();
        reply.put("msg", "投资成功");
        return reply;
    }

    /** joinid (another of the user's accounts), money: moves the amount from the current account to it. */
    private static Object transfer(BackendServer.Request req) {
        Account a = current(req);
        if (a == null) {
            return keyFailed();
        }
        State state = state(req);
        Account to = state.account(req.param("joinid"));
        if (to == null || to == a || to.holder != req.user()) {
            return fail("转入账户不存在");
        }
        BigDecimal money = Store.parseMoney(req.param("money"));
        if (money == null || money.signum() <= 0) {
            return fail("请输入正确的金额");
        }
        if (a.balance.compareTo(money) < 0) {
            return fail("账户余额不足");
        }
        a.balance = Store.money(a.balance.subtract(money));
        to.balance = Store.money(to.balance.add(money));
        state.record(a, "2", "转出至 SXIIG:" + to.code, money);
        state.record(to, "1", "由 SXIIG:" + a.code + " 转入", money);
        Map<String, Object> reply = ok();
        reply.put("msg", "转账成功");
        return reply;
    }
}
