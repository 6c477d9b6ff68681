package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Stand-in for the wealth-management (惠理财) endpoints and the coupons (红包) used with them:
 * api.mt4.financial (overview), api.mt4.fundacc (transfer in: from the balance, through WeChat, with
 * a coupon, or the user's 体验金), api.mt4.record (holdings), api.mt4.tdetail (daily income of one
 * holding), api.mt4.exit (transfer out), api.user.promot (coupons).
 *
 * A holding earns principal × year rate / 365 for each whole day from the day it is paid to its
 * maturity (the term in months later). Before maturity it cannot be transferred out (status "0"); at
 * maturity it can (status "1"), and then its principal and income return to the USD balance (status
 * "2"). A 体验金 holding is never the user's to transfer out: at maturity only its income is paid to
 * the user. A holding paid through WeChat starts when its order is completed. An invited user's first
 * completed transfer-in pays the invite rewards ({@link HelpApi#payInviteRewards}).
 */
public final class WealthApi {
    static final String TRANS_IN = "7";
    static final String TRANS_OUT = "8";
    static final String BONUS = "9";
    static final long DAY = 24L * 60 * 60 * 1000;

    /** The wealth area's state in the Store. */
    public static final class State {
        /** Percent a year. */
        public BigDecimal yearRate = new BigDecimal("8.00");
        /** HKD per USD, for the amount the WeChat gateway charges. */
        public BigDecimal usdHkd = ExchangeApi.USD_HKD;
        public final List<Holding> holdings = new ArrayList<>();
        /** The coupon terms of the user's 优惠红包, by red packet id. */
        public final Map<String, Coupon> coupons = new LinkedHashMap<>();

        /** The user's holdings that are paid, newest first (settles 体验金 holdings that matured). */
        public List<Holding> holdingsOf(Store store, Store.User u) {
            List<Holding> list = new ArrayList<>();
            for (int i = holdings.size() - 1; i >= 0; i--) {
                Holding h = holdings.get(i);
                if (h.owner != u) {
                    continue;
                }
                if (h.start == 0 && Store.Order.DONE.equals(h.order.status)) {
                    h.start = h.order.finished;
                }
                if (h.start == 0) {
                    continue;
                }
                if (h.experience && h.exited == 0 && !today().isBefore(h.end())) {
                    pay(store, u, h.earnings(this), BONUS, "体验金收益");
                    h.principal = BigDecimal.ZERO;
                    h.exited = System.currentTimeMillis();
                }
                list.add(h);
            }
            return list;
        }

        /** The coupon terms of a red packet the user holds (made with the plain terms on first use). */
        public Coupon coupon(Store.RedPacket packet) {
            Coupon c = coupons.get(packet.id);
            if (c == null) {
                c = new Coupon(packet);
                coupons.put(packet.id, c);
            }
            return c;
        }

        /** For tests: a holding of amount USD for term months, paid daysAgo days ago from outside the balance. */
        public Holding addHolding(Store store, Store.User u, String amount, int term, int daysAgo) {
            synchronized (store) {
                BigDecimal money = Store.money(new BigDecimal(amount));
                Store.Order o = store.newOrder(TRANS_IN, u, null, null, Store.USD, money);
                store.complete(o);
                Holding h = new Holding(store.newId(), u, o, money, term, false);
                h.start = o.finished - daysAgo * DAY;
                holdings.add(h);
                return h;
            }
        }

        /**
         * Gives the user a coupon: species "0" takes discount dollars off, "1" discount percent;
         * type "0" needs an amount of at least price, "1" a term of at least qixian months, "2"
         * nothing.
         */
        public Coupon addCoupon(Store store, Store.User u, String species, String discount, String type, String price,
                                String qixian) {
            synchronized (store) {
                Store.RedPacket packet = store.addRedPacket(u, "1", discount);
                u.redPackets.remove(packet);
                u.coupons.add(packet);
                Coupon c = coupon(packet);
                c.species = species;
                c.type = type;
                c.price = Store.money(new BigDecimal(price));
                c.qixian = Integer.parseInt(qixian);
                return c;
            }
        }
    }

    public static final class Holding {
        public final String id;
        public final Store.User owner;
        public final Store.Order order;
        /** The amount that earns income. */
        public final BigDecimal amount;
        /** What is left to transfer out. */
        public BigDecimal principal;
        public final int term;
        public final boolean experience;
        /** When it was paid (0 until then) and when it was transferred out (0 until then). */
        public long start;
        public long exited;

        Holding(String id, Store.User owner, Store.Order order, BigDecimal amount, int term, boolean experience) {
            this.id = id;
            this.owner = owner;
            this.order = order;
            this.amount = amount;
            this.principal = amount;
            this.term = term;
            this.experience = experience;
        }

        LocalDate startDay() {
            return day(start);
        }

        LocalDate end() {
            return startDay().plusMonths(term);
        }

        /** The days that earned income so far. */
        long days() {
            LocalDate until = exited != 0 ? day(exited) : today();
            if (until.isAfter(end())) {
                until = end();
            }
            return Math.max(0, ChronoUnit.DAYS.between(startDay(), until));
        }

        BigDecimal daily(State st) {
            return Store.money(amount.multiply(st.yearRate).divide(new BigDecimal("36500"), 10, RoundingMode.HALF_UP));
        }

        BigDecimal earnings(State st) {
            return Store.money(daily(st).multiply(BigDecimal.valueOf(days())));
        }

        /** "0" 不可转, "1" 可转, "2" 已完成. */
        String status() {
            if (exited != 0) {
                return "2";
            }
            return !experience && !today().isBefore(end()) ? "1" : "0";
        }

        Map<String, Object> json(State st) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("order_id", order.orderSn);
            m.put("_startDate", startDay().toString());
            m.put("order_amt_usd", Store.format(amount));
            m.put("closingDate", String.valueOf(term));
            m.put("earnings", Store.format(earnings(st)));
            m.put("_endDate", end().toString());
            m.put("principal", Store.format(principal));
            m.put("status", status());
            return m;
        }
    }

    public static final class Coupon {
        public final Store.RedPacket packet;
        public String species = "0";
        public String type = "2";
        public BigDecimal price = Store.money(BigDecimal.ZERO);
        public int qixian;
        public long expires = System.currentTimeMillis() + 30 * DAY;
        public boolean used;

        Coupon(Store.RedPacket packet) {
            this.packet = packet;
        }

        boolean expired() {
            return System.currentTimeMillis() > expires;
        }

        /** The amount before the coupon, of which {@code paid} is what is left to pay. */
        BigDecimal fullAmount(BigDecimal paid) {
            if ("1".equals(species)) {
                BigDecimal rate = packet.money.multiply(new BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP);
                return paid.divide(BigDecimal.ONE.subtract(rate), 2, RoundingMode.HALF_UP);
            }
            return paid.add(packet.money);
        }

        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", packet.id);
            m.put("type", type);
            m.put("price", Store.format(price));
            m.put("qixian", String.valueOf(qixian));
            m.put("species", species);
            m.put("discount", Store.format(packet.money));
            m.put("end_time", day(expires).toString());
            return m;
        }
    }

    private WealthApi() {
    }

    static void register(BackendServer server) {
        server.auth("api.mt4.financial.php", WealthApi::overview);
        server.auth("api.mt4.fundacc.php", WealthApi::fundacc);
        server.auth("api.mt4.record.php", WealthApi::record);
        server.auth("api.mt4.tdetail.php", WealthApi::incomeDetail);
        server.auth("api.mt4.exit.php", WealthApi::transferOut);
        server.auth("api.user.promot.php", WealthApi::coupons);
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static LocalDate today() {
        return day(System.currentTimeMillis());
    }

    private static int page(BackendServer.Request req) {
        try {
            return Math.max(1, Integer.parseInt(req.param("page").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static <T> List<T> pageOf(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * Store.PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + Store.PAGE_SIZE));
    }

    /** Money from outside the user's balance reaches it, as a completed order of this type. */
    static Store.Order pay(Store store, Store.User u, BigDecimal money, String type, String text) {
        Store.Order o = store.newOrder(type, u, null, u, Store.USD, money);
        o.extra.put("typeText1", text);
        store.complete(o);
        return o;
    }

    /** The holdings' totals, the rate and its rule. */
    private static Object overview(BackendServer.Request req) {
        Store store = req.store();
        State st = store.area(State.class);
        LocalDate yesterday = today().minusDays(1);
        BigDecimal lastDay = BigDecimal.ZERO;
        BigDecimal held = BigDecimal.ZERO;
        BigDecimal heldIncome = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        for (Holding h : st.holdingsOf(store, req.user())) {
            BigDecimal earnings = h.earnings(st);
            income = income.add(earnings);
            if (h.exited == 0) {
                held = held.add(h.principal);
                heldIncome = heldIncome.add(earnings);
                if (!yesterday.isBefore(h.startDay()) && yesterday.isBefore(h.end())) {
                    lastDay = lastDay.add(h.daily(st));
                }
            }
        }
        Map<String, Object> reply = ok();
        reply.put("last_day_income", Store.format(lastDay));
        reply.put("total_money", Store.format(held.add(heldIncome)));
        reply.put("purchase_amount", Store.format(held));
        reply.put("last_income", Store.format(income));
        reply.put("year_rate", Store.format(st.yearRate));
        reply.put("income_rule", "按日计息，年化收益率" + Store.format(st.yearRate) + "%；转入金额为100美元的整数倍，期限1-60个月；"
                + "到期后可转出本金和收益。");
        return reply;
    }

    /**
     * scope (months, 1-60), money (what is paid, USD), source_type, type ("1" 体验金, else normal),
     * isbalance ("1" from the balance, where CNY at USD_CNY covers what the USD balance lacks; "0"
     * through WeChat: a pending order, r="5"), optional promot_id (a coupon; money is then the
     * amount less the coupon).
     */
    static Object fundacc(BackendServer.Request req) {
        if (req.has("mt4id")) {
            return Mt4Api.fundAccount(req);
        }
        Store store = req.store();
        Store.User u = req.user();
        State st = store.area(State.class);
        int term;
        try {
            term = Integer.parseInt(req.param("scope").trim());
        } catch (NumberFormatException e) {
            term = 0;
        }
        if (term < 1 || term > 60) {
            return fail("转入期限为1-60个月");
        }
        BigDecimal money = Store.parseMoney(req.param("money"));
        if (money == null || money.signum() <= 0) {
            return fail("请输入正确的金额");
        }
        if ("1".equals(req.param("type"))) {
            if (u.experienceMoney.signum() <= 0) {
                return fail("没有可用的体验金");
            }
            if (money.compareTo(u.experienceMoney) != 0 || term != u.experienceTerm) {
                return fail("体验金金额或期限不符");
            }
            Store.Order o = store.newOrder(TRANS_IN, u, null, null, Store.USD, money);
            o.extra.put("typeText1", "体验金转入惠理财");
            store.complete(o);
            HelpApi.payInviteRewards(store, o);
            st.holdings.add(new Holding(store.newId(), u, o, money, term, true));
            u.experienceMoney = Store.money(BigDecimal.ZERO);
            u.experienceTerm = 0;
            return done(o);
        }
        Coupon coupon = null;
        BigDecimal amount = money;
        if (!req.param("promot_id").isEmpty()) {
            for (Store.RedPacket packet : u.coupons) {
                if (packet.id.equals(req.param("promot_id"))) {
                    coupon = st.coupon(packet);
                }
            }
            if (coupon == null || coupon.used || coupon.expired()) {
                return fail("红包不可用");
            }
            amount = coupon.fullAmount(money);
            if ("0".equals(coupon.type) && amount.compareTo(coupon.price) < 0) {
                return fail("不符合额度条件");
            }
            if ("1".equals(coupon.type) && term < coupon.qixian) {
                return fail("不符合期限条件");
            }
        }
        if (amount.compareTo(new BigDecimal("100")) < 0) {
            return fail("转入金额需大于等于100");
        }
        Store.Order o;
        if ("0".equals(req.param("isbalance"))) {
            o = store.newOrder(TRANS_IN, u, null, null, Store.USD, money);
        } else {
            BigDecimal lack = money.subtract(u.usd);
            BigDecimal cny = lack.signum() > 0 ? Store.money(lack.multiply(new BigDecimal(store.rate("USD_CNY")))) : null;
            if (cny != null && u.cny.compareTo(cny) < 0) {
                return fail("余额不足");
            }
            o = store.newOrder(TRANS_IN, u, u, null, Store.USD, money);
            if (cny != null) {
                store.debit(u, Store.CNY, cny);
                store.credit(u, Store.USD, lack);
                o.extra.put("cny_money", Store.format(cny));
            }
            store.complete(o);
            HelpApi.payInviteRewards(store, o);
        }
        st.holdings.add(new Holding(store.newId(), u, o, amount, term, false));
        if (coupon != null) {
            coupon.used = true;
            o.extra.put("promot_id", coupon.packet.id);
        }
        if (Store.Order.DONE.equals(o.status)) {
            return done(o);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("notify_url", store.baseUrl() + "api/api.trad.notify.php");
        Map<String, Object> reply = ok();
        reply.put("r", "5");
        reply.put("msg", "请完成微信支付");
        reply.put("order_sn", o.orderSn);
        reply.put("HKD_money", Store.format(money.multiply(st.usdHkd)));
        reply.put("data", data);
        return reply;
    }

    private static Object done(Store.Order o) {
        Map<String, Object> reply = ok();
        reply.put("msg", "转入成功");
        reply.put("order_sn", o.orderSn);
        return reply;
    }

    /** page → the user's holdings, newest first, with amount (all transferred in) and total (all income). */
    private static Object record(BackendServer.Request req) {
        Store store = req.store();
        State st = store.area(State.class);
        List<Holding> all = st.holdingsOf(store, req.user());
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (Holding h : all) {
            amount = amount.add(h.amount);
            total = total.add(h.earnings(st));
        }
        List<Object> data = new ArrayList<>();
        for (Holding h : pageOf(all, page(req))) {
            data.add(h.json(st));
        }
        Map<String, Object> reply = ok();
        reply.put("amount", Store.format(amount));
        reply.put("total", Store.format(total));
        reply.put("data", data);
        return reply;
    }

    private static Holding holding(Store store, Store.User u, String id) {
        for (Holding h : store.area(State.class).holdingsOf(store, u)) {
            if (h.id.equals(id)) {
                return h;
            }
        }
        return null;
    }

    /** tid, page → the holding's amount, its income so far (total) and its income day by day, newest first. */
    private static Object incomeDetail(BackendServer.Request req) {
        Store store = req.store();
        State st = store.area(State.class);
        Holding h = holding(store, req.user(), req.param("tid"));
        if (h == null) {
            return fail("记录不存在");
        }
        List<Object> days = new ArrayList<>();
        for (long i = h.days() - 1; i >= 0; i--) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("time", h.startDay().plusDays(i).toString());
            row.put("money", Store.format(h.daily(st)));
            days.add(row);
        }
        Map<String, Object> reply = ok();
        reply.put("amount", Store.format(h.amount));
        reply.put("total", Store.format(h.earnings(st)));
        reply.put("data", pageOf(days, page(req)));
        return reply;
    }

    /** tid → a matured holding's principal and income return to the USD balance. */
    private static Object transferOut(BackendServer.Request req) {
        Store store = req.store();
        State st = store.area(State.class);
        Store.User u = req.user();
        Holding h = holding(store, u, req.param("tid"));
        if (h == null) {
            return fail("记录不存在");
        }
        if ("2".equals(h.status())) {
            return fail("该笔理财已完成");
        }
        if (!"1".equals(h.status())) {
            return fail("该笔理财未到期，不可转出");
        }
        Store.Order o = pay(store, u, h.principal.add(h.earnings(st)), TRANS_OUT, "转出惠理财");
        h.principal = Store.money(BigDecimal.ZERO);
        h.exited = System.currentTimeMillis();
        Map<String, Object> reply = ok();
        reply.put("msg", "转出成功");
        reply.put("order_sn", o.orderSn);
        return reply;
    }

    /** type ("1" expired, "2" not expired, "3" unused (also when absent), "4" used), page → the user's coupons, newest first. */
    private static Object coupons(BackendServer.Request req) {
        State st = req.store().area(State.class);
        String type = req.param("type").isEmpty() ? "3" : req.param("type");
        List<Object> list = new ArrayList<>();
        List<Store.RedPacket> packets = req.user().coupons;
        for (int i = packets.size() - 1; i >= 0; i--) {
            Coupon c = st.coupon(packets.get(i));
            boolean match;
            switch (type) {
                case "1":
                    match = !c.used && c.expired();
                    break;
                case "2":
                    match = !c.expired();
                    break;
                case "4":
                    match = c.used;
                    break;
                default:
                    match = !c.used && !c.expired();
                    break;
            }
            if (match) {
                list.add(c.json());
            }
        }
        Map<String, Object> reply = ok();
        reply.put("data", pageOf(list, page(req)));
        return reply;
    }
}
