package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Stand-in for the help, agreement, feedback, invite, VIP and agent-income endpoints:
 * api.help.index / agreement, the agreement pages at /help/agreement.html?id=N and
 * /index.php?m=misc&c=index&a=agreement&type=N, api.user.feedback / referees / parame / upgrade,
 * api.trad.deposit.
 * <p>
 * An invited user's first completed 惠理财 transfer-in pays the invite rewards (see {@link #payInviteRewards}).
 * <p>
 * Performance (业绩) is the USD value of the completed 惠理财 transfer-ins (order type "7") of the
 * users one invited; agent income is that performance times the rates of one's VIP level.
 */
public final class HelpApi {
    private HelpApi() {
    }

    public static final class Topic {
        public final String id;
        public final String title;
        public final String content;

        Topic(String id, String title, String content) {
            this.id = id;
            this.title = title;
            this.content = content;
        }
    }

    public static final class TopicGroup {
        public final String id;
        public final String title;
        public final List<Topic> topics = new ArrayList<>();

        TopicGroup(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    public static final class Agreement {
        public final String id;
        public final String name;
        public final String content;

        Agreement(String id, String name, String content) {
            this.id = id;
            this.name = name;
            this.content = content;
        }

        public String url() {
            return "/help/agreement.html?id=" + id;
        }
    }

    public static final class Feedback {
        public final Store.User user;
        public final String title;
        public final String content;
        public final long time;

        Feedback(Store.User user, String title, String content) {
            this.user = user;
            this.title = title;
            this.content = content;
            this.time = System.currentTimeMillis();
        }
    }

    /** A VIP level: its rates (percent of performance), what upgrading to it takes. */
    public static final class Level {
        public final String groupId;
        public final String name;
        public final String recommenEarnings;
        public final String manageBonus;
        public final String differentialBonus;
        public final String differentialBonus1;
        /** Cumulative performance needed, USD. */
        public final BigDecimal performance;
        /** Deposit taken from the USD balance and frozen on upgrading. */
        public final BigDecimal presetGold;
        public final int freezeMonths;

        Level(String groupId, String name, String recommenEarnings, String manageBonus, String differentialBonus,
              String differentialBonus1, String performance, String presetGold, int freezeMonths) {
            this.groupId = groupId;
            this.name = name;
            this.recommenEarnings = recommenEarnings;
            this.manageBonus = manageBonus;
            this.differentialBonus = differentialBonus;
            this.differentialBonus1 = differentialBonus1;
            this.performance = Store.money(new BigDecimal(performance));
            this.presetGold = Store.money(new BigDecimal(presetGold));
            this.freezeMonths = freezeMonths;
        }
    }

    /** A user's VIP level and the deposits frozen for the levels bought. */
    public static final class Membership {
        public String groupId = "1";
        public final Map<String, BigDecimal> frozen = new HashMap<>();
        public final Map<String, String> closingDate = new HashMap<>();
    }

    /** This area's state (reach it with {@code store.area(HelpApi.State.class)}). */
    public static final class State {
        public final List<TopicGroup> help = new ArrayList<>();
        public final List<Agreement> agreements = new ArrayList<>();
        /** The agreement each type of /index.php?m=misc&c=index&a=agreement shows ("" when no type is given). */
        public final Map<String, Agreement> agreementTypes = new HashMap<>();
        public final List<Feedback> feedback = new ArrayList<>();
        public final List<Level> levels = new ArrayList<>();
        public final Map<String, Membership> members = new HashMap<>();
        /** The invite rewards in CNY, paid on the friend's first transfer-in: for the friend, for the user who invited. */
        public String inviteRewards1 = "50";
        public String inviteRewards2 = "20";
        private int lastId;

        public State() {
            addTopic("账户", "如何注册账户？", "在登录页点击“注册账号”，填写邮箱或手机号、验证码和密码即可完成注册。");
            addTopic("账户", "忘记密码怎么办？", "在登录页点击“忘记密码”，通过邮箱或手机验证码重新设置密码。");
            addTopic("汇款", "汇款多久到账？", "余额付款即时到账，微信支付在支付成功后到账。");
            addTopic("汇款", "提现需要绑定银行卡吗？", "需要。请先在“我的-银行卡”中添加本人银行卡。");
            agreementTypes.put("", addAgreement("用户服务协议", "本协议是您与本平台之间关于使用汇款服务的约定。注册即表示您同意本协议的全部条款。"));
            addAgreement("隐私政策", "我们仅为提供服务收集必要的信息，并按照法律法规保护您的个人信息。");
            agreementTypes.put("1", addAgreement("惠理财服务协议", "惠理财的收益按转入金额和期限计算，到期自动转出至账户余额。"));
            agreementTypes.put("2", addAgreement("风险提示", "惠理财的年化收益率不代表对未来收益的承诺；转入后到期前不可转出，请根据自身情况谨慎转入。"));
            levels.add(new Level("1", "普通会员", "1", "0", "0", "0", "0", "0", 0));
            levels.add(new Level("2", "市级代理", "1.5", "0.5", "1", "0", "10000", "1000", 12));
            levels.add(new Level("3", "省级代理", "2", "1", "1", "1", "50000", "5000", 12));
        }

        private String newId() {
            return String.valueOf(++lastId);
        }

        /** Adds a help topic to the group of that title (made when missing). */
        public Topic addTopic(String group, String title, String content) {
            TopicGroup target = null;
            for (TopicGroup g : help) {
                if (g.title.equals(group)) {
                    target = g;
                }
            }
            if (target == null) {
                target = new TopicGroup(newId(), group);
                help.add(target);
            }
            Topic topic = new Topic(newId(), title, content);
            target.topics.add(topic);
            return topic;
        }

        public Agreement addAgreement(String name, String content) {
            Agreement agreement = new Agreement(newId(), name, content);
            agreements.add(agreement);
            return agreement;
        }

        public Membership member(Store.User u) {
            Membership m = members.get(u.id);
            if (m == null) {
                m = new Membership();
                members.put(u.id, m);
            }
            return m;
        }

        public Level level(String groupId) {
            for (Level l : levels) {
                if (l.groupId.equals(groupId)) {
                    return l;
                }
            }
            return null;
        }
    }

    static void register(BackendServer server) {
        server.auth("api.help.index.php", HelpApi::helpIndex);
        server.auth("api.help.agreement.php", HelpApi::agreements);
        server.path("/help/agreement.html", HelpApi::agreementPage);
        server.path("/index.php", HelpApi::agreementOfType);
        server.auth("api.user.feedback.php", HelpApi::feedback);
        server.auth("api.user.referees.php", HelpApi::referees);
        server.auth("api.user.parame.php", HelpApi::vipInfo);
        server.auth("api.user.upgrade.php", HelpApi::upgrade);
        server.auth("api.trad.deposit.php", HelpApi::agentIncome);
    }

    private static State state(BackendServer.Request req) {
        return req.store().area(State.class);
    }

    private static int page(BackendServer.Request req) {
        try {
            return Math.max(1, Integer.parseInt(req.param("page").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The topic groups, each with its topics in son_help (always a list). */
    private static Object helpIndex(BackendServer.Request req) {
        List<Object> data = new ArrayList<>();
        for (TopicGroup g : state(req).help) {
            List<Object> sons = new ArrayList<>();
            for (Topic t : g.topics) {
                Map<String, Object> son = new LinkedHashMap<>();
                son.put("id", t.id);
                son.put("title", t.title);
                son.put("content", t.content);
                sons.add(son);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", g.id);
            group.put("title", g.title);
            group.put("son_help", sons);
            data.add(group);
        }
        Map<String, Object> reply = ok();
        reply.put("data", data);
        return reply;
    }

    /** page (from 1): the agreements of that page, each with the path of its page. */
    private static Object agreements(BackendServer.Request req) {
        List<Agreement> all = state(req).agreements;
        int page = page(req);
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * Store.PAGE_SIZE; i < Math.min(all.size(), page * Store.PAGE_SIZE); i++) {
            Agreement a = all.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", a.id);
            item.put("name", a.name);
            item.put("url", a.url());
            data.add(item);
        }
        Map<String, Object> reply = ok();
        reply.put("data", data);
        return reply;
    }

    private static Object agreementPage(BackendServer.Request req) {
        for (Agreement a : state(req).agreements) {
            if (a.id.equals(req.param("id"))) {
                return agreementHtml(a);
            }
        }
        return agreementHtml(null);
    }

    /** a=agreement, type ("1" 相关协议, "2" 风险提示, none: the user agreement) → that agreement's page. */
    private static Object agreementOfType(BackendServer.Request req) {
        return agreementHtml("agreement".equals(req.param("a")) ? state(req).agreementTypes.get(req.param("type")) : null);
    }

    private static BackendServer.Raw agreementHtml(Agreement a) {
        if (a == null) {
            return new BackendServer.Raw("text/html; charset=utf-8", "<html><body><p>协议不存在</p></body></html>");
        }
        return new BackendServer.Raw("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>"
                + html(a.name) + "</title></head><body><h3>" + html(a.name) + "</h3><p>" + html(a.content)
                + "</p></body></html>");
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** title, content: kept with the user who sent them. */
    private static Object feedback(BackendServer.Request req) {
        String title = req.param("title").trim();
        String content = req.param("content").trim();
        if (title.isEmpty() || content.isEmpty()) {
            return fail("请输入您所遇到的问题或意见");
        }
        state(req).feedback.add(new Feedback(req.user(), title, content));
        Map<String, Object> reply = ok();
        reply.put("msg", "提交成功");
        return reply;
    }

    /**
     * The users registered with the user's invite code, their number, the invite rewards the user has
     * received (completed 奖励 orders, type "10", by currency: see {@link #payInviteRewards}) and the rewards
     * of an invitation.
     */
    private static Object referees(BackendServer.Request req) {
        Store store = req.store();
        Store.User u = req.user();
        List<Object> data = new ArrayList<>();
        for (Store.User invitee : invitees(store, u)) {
            data.add(invitee.brief());
        }
        BigDecimal cny = BigDecimal.ZERO;
        BigDecimal usd = BigDecimal.ZERO;
        for (Store.Order o : store.ordersOf(u)) {
            if ("10".equals(o.type) && Store.Order.DONE.equals(o.status) && o.to == u) {
                if (Store.CNY.equalsIgnoreCase(o.currency)) {
                    cny = cny.add(o.money);
                } else {
                    usd = usd.add(o.money);
                }
            }
        }
        State state = state(req);
        Map<String, Object> reply = ok();
        reply.put("data", data);
        reply.put("number", String.valueOf(data.size()));
        reply.put("cny_money", Store.format(cny));
        reply.put("usd_money", Store.format(usd));
        reply.put("inviteRewards1", state.inviteRewards1);
        reply.put("inviteRewards2", state.inviteRewards2);
        return reply;
    }

    /**
     * When this completed 惠理财 transfer-in (type "7") is the first of a user who registered with an
     * invite code, pays the invite rewards as completed 奖励 orders (type "10") to the CNY balances:
     * inviteRewards1 to that user, inviteRewards2 to the inviter.
     */
    static void payInviteRewards(Store store, Store.Order transferIn) {
        Store.User u = transferIn.owner;
        if (!WealthApi.TRANS_IN.equals(transferIn.type) || !Store.Order.DONE.equals(transferIn.status) || u.inviter == null) {
            return;
        }
        for (Store.Order o : store.ordersOf(u)) {
            if (o != transferIn && WealthApi.TRANS_IN.equals(o.type) && Store.Order.DONE.equals(o.status) && o.owner == u) {
                return;
            }
        }
        State state = store.area(State.class);
        store.complete(store.newOrder("10", u, null, u, Store.CNY, new BigDecimal(state.inviteRewards1)));
        store.complete(store.newOrder("10", u.inviter, null, u.inviter, Store.CNY, new BigDecimal(state.inviteRewards2)));
    }

    private static List<Store.User> invitees(Store store, Store.User u) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User other : store.users()) {
            if (other.inviter == u) {
                list.add(other);
            }
        }
        return list;
    }

    /** Completed transfer-ins into 惠理财 (type "7") of the user's invitees. */
    private static List<Store.Order> teamOrders(Store store, Store.User u) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.User invitee : invitees(store, u)) {
            for (Store.Order o : store.ordersOf(invitee)) {
                if (WealthApi.TRANS_IN.equals(o.type) && Store.Order.DONE.equals(o.status) && o.owner == invitee && !list.contains(o)) {
                    list.add(o);
                }
            }
        }
        return list;
    }

    private static BigDecimal performance(Store store, Store.User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Order o : teamOrders(store, u)) {
            sum = sum.add(store.inUsd(o.currency, o.money));
        }
        return Store.money(sum);
    }

    private static Map<String, Object> levelJson(Level l, Membership m, BigDecimal performance) {
        Map<String, Object> v = new LinkedHashMap<>();
        BigDecimal frozen = m.frozen.get(l.groupId);
        String closing = m.closingDate.get(l.groupId);
        v.put("group_id", l.groupId);
        v.put("groupName", l.name);
        v.put("recommenEarnings", l.recommenEarnings);
        v.put("manage_bonus", l.manageBonus);
        v.put("differential_bonus", l.differentialBonus);
        v.put("differential_bonus1", l.differentialBonus1);
        v.put("performance", Store.format(l.performance));
        v.put("cumulativePerformance", Store.format(performance));
        v.put("preset_gold", Store.format(l.presetGold));
        v.put("freeze", String.valueOf(l.freezeMonths));
        v.put("freezeMoney", Store.format(frozen == null ? BigDecimal.ZERO : frozen));
        v.put("closing_date", closing == null ? "" : closing);
        return v;
    }

    /** The three VIP levels as they stand for this user, and the user's current one. */
    private static Object vipInfo(BackendServer.Request req) {
        State state = state(req);
        Membership m = state.member(req.user());
        BigDecimal performance = performance(req.store(), req.user());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ordinary", levelJson(state.level("1"), m, performance));
        data.put("city", levelJson(state.level("2"), m, performance));
        data.put("province", levelJson(state.level("3"), m, performance));
        data.put("current", levelJson(state.level(m.groupId), m, performance));
        Map<String, Object> reply = ok();
        reply.put("data", data);
        return reply;
    }

    /**
     * group_id: upgrades to that higher level when the cumulative performance reaches it; its deposit
     * leaves the USD balance and stays frozen for its months.
     */
    private static Object upgrade(BackendServer.Request req) {
        State state = state(req);
        Store.User u = req.user();
        Membership m = state.member(u);
        Level target = state.level(req.param("group_id").trim());
        if (target == null) {
            return fail("会员等级不存在");
        }
        if (target.groupId.compareTo(m.groupId) <= 0) {
            return fail("只能升级到更高的等级");
        }
        if (performance(req.store(), u).compareTo(target.performance) < 0) {
            return fail("累计业绩未达到" + target.name + "的升级条件");
        }
        if (!req.store().debit(u, Store.USD, target.presetGold)) {
            return fail("美元余额不足，升级需预存$" + Store.format(target.presetGold));
        }
        Calendar release = Calendar.getInstance();
        release.add(Calendar.MONTH, target.freezeMonths);
        m.groupId = target.groupId;
        m.frozen.put(target.groupId, target.presetGold);
        m.closingDate.put(target.groupId, new SimpleDateFormat("yyyy-MM-dd").format(release.getTime()));
        Map<String, Object> reply = ok();
        reply.put("msg", "升级成功");
        return reply;
    }

    /**
     * The agent income of the user's level on the team's performance, in total (with the level name)
     * and by month of completion, newest first: zt 直推分红, gl 管理分红, jc 级差(市), jc_s 级差(省).
     */
    private static Object agentIncome(BackendServer.Request req) {
        State state = state(req);
        Store store = req.store();
        Level level = state.level(state.member(req.user()).groupId);
        TreeMap<String, BigDecimal> months = new TreeMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Store.Order o : teamOrders(store, req.user())) {
            String month = new SimpleDateFormat("yyyy-MM").format(new Date(o.finished));
            BigDecimal value = store.inUsd(o.currency, o.money);
            months.put(month, months.containsKey(month) ? months.get(month).add(value) : value);
            total = total.add(value);
        }
        Map<String, Object> dataTotal = income(level, total);
        dataTotal.put("name", level.name);
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : months.descendingMap().entrySet()) {
            Map<String, Object> item = income(level, e.getValue());
            item.put("time", e.getKey());
            data.add(item);
        }
        Map<String, Object> reply = ok();
        reply.put("data_total", dataTotal);
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> income(Level level, BigDecimal performance) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("zt", share(performance, level.recommenEarnings));
        m.put("gl", share(performance, level.manageBonus));
        m.put("jc", share(performance, level.differentialBonus));
        m.put("jc_s", share(performance, level.differentialBonus1));
        return m;
    }

    private static String share(BigDecimal performance, String percent) {
        return Store.format(performance.multiply(new BigDecimal(percent)).divide(new BigDecimal("100")));
    }
}
