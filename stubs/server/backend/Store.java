package backend;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in backend's whole state, in memory: users, sessions, verification codes, orders,
 * messages, rates. Every public method locks the store, and BackendServer holds the same lock while
 * a request is handled, so a handler's steps are atomic. Areas keep their own state in classes of
 * their own, reached through {@link #area(Class)}.
 */
public class Store {
    public static final String USD = "usd";
    public static final String CNY = "cny";
    public static final int PAGE_SIZE = 10;

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SecureRandom random = new SecureRandom();
    private int lastId;
    private int orderSeq;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Object> areas = new HashMap<>();
    private final Map<String, String> rates = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> countryCodes = new TreeMap<>();

    private String baseUrl = "http://127.0.0.1:8080/";
    private String version = "2.3";
    private String versionContent = "";
    private String versionUrl = "";

    public Store() {
        rates.put("bigLimit", "50000");
        rates.put("withholding", "0");
        rates.put("cny_poundage", "0.5");
        rates.put("usd_poundage", "0.5");
        rates.put("CNY_USD", "0.1453");
        rates.put("USD_CNY", "6.8800");
        rates.put("CNY_USD_R", "0.1445");
        rates.put("USD_CNY_R", "6.9200");
        addCountryCode("A", "0061", "澳大利亚");
        addCountryCode("A", "00971", "阿联酋");
        addCountryCode("B", "0055", "巴西");
        addCountryCode("D", "0049", "德国");
        addCountryCode("E", "007", "俄罗斯");
        addCountryCode("F", "0033", "法国");
        addCountryCode("F", "0063", "菲律宾");
        addCountryCode("H", "0082", "韩国");
        addCountryCode("J", "001", "加拿大");
        addCountryCode("J", "00855", "柬埔寨");
        addCountryCode("M", "001", "美国");
        addCountryCode("M", "0060", "马来西亚");
        addCountryCode("R", "0081", "日本");
        addCountryCode("T", "0066", "泰国");
        addCountryCode("X", "0065", "新加坡");
        addCountryCode("X", "00852", "中国香港");
        addCountryCode("Y", "0044", "英国");
        addCountryCode("Y", "0039", "意大利");
        addCountryCode("Y", "0091", "印度");
        addCountryCode("Y", "0084", "越南");
        addCountryCode("Z", "0086", "中国");
        addCountryCode("Z", "00853", "中国澳门");
    }

    public static class User {
        public final String id;
        public String email = "";
        public String mobile = "";
        public String password = "";
        public String name = "";
        public String truename = "";
        public String card = "";
        public String country = "";
        public String address = "";
        public String avatar = "";
        public BigDecimal usd = money(BigDecimal.ZERO);
        public BigDecimal cny = money(BigDecimal.ZERO);
        public String inviteCode = "";
        public User inviter;
        public BigDecimal experienceMoney = money(BigDecimal.ZERO);
        public int experienceTerm;
        public String shareUrl = "";
        public String shareTitle = "";
        public String shareContent = "";
        public final List<BankCard> banks = new ArrayList<>();
        public final List<RedPacket> redPackets = new ArrayList<>();
        public final List<RedPacket> coupons = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();

        User(String id) {
            this.id = id;
        }

        public String displayName() {
            if (!name.isEmpty()) {
                return name;
            }
            return email.isEmpty() ? mobile : email;
        }

        public BigDecimal balance(String currency) {
            return CNY.equalsIgnoreCase(currency) ? cny : usd;
        }

        /** The UserInfo of RegisterBean: login's userInfo, api.user.info.php's data. */
        public Map<String, Object> info() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("email", email);
            m.put("mobile", mobile);
            m.put("name", name);
            m.put("displayName", displayName());
            m.put("truename", truename);
            m.put("card", card);
            m.put("country", country);
            m.put("address", address);
            m.put("avatar", avatar);
            m.put("usd_money", format(usd));
            m.put("cny_money", format(cny));
            m.put("invite_code", inviteCode);
            m.put("isbank", banks.isEmpty() ? "0" : "1");
            m.put("bank_code", banks.isEmpty() ? "" : banks.get(0).bankCode);
            m.put("experience_money", format(experienceMoney));
            m.put("experience_term", String.valueOf(experienceTerm));
            m.put("share_url", shareUrl);
            m.put("share_title", shareTitle);
            m.put("share_content", shareContent);
            return m;
        }

        /** A user as an order or a search shows them (UsernameBean, RelateUserBean.DataBean). */
        public Map<String, Object> brief() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("email", email);
            m.put("mobile", mobile);
            m.put("name", name);
            m.put("displayName", displayName());
            m.put("truename", truename);
            m.put("avatar", avatar);
            return m;
        }
    }

    public static class BankCard {
        public final String id;
        public String bankUser;
        public String bankName;
        public String bankCode;

        BankCard(String id, String bankUser, String bankName, String bankCode) {
            this.id = id;
            this.bankUser = bankUser;
            this.bankName = bankName;
            this.bankCode = bankCode;
        }
    }

    /** A pending red packet: type "1" 优惠红包, "2" 收益红包. */
    public static class RedPacket {
        public final String id;
        public final String type;
        public final BigDecimal money;

        RedPacket(String id, String type, BigDecimal money) {
            this.id = id;
            this.type = type;
            this.money = money;
        }
    }

    public static class Message {
        public final String id;
        public String type;
        public String title;
        public String content;
        public String orderSn;
        public boolean read;
        public long time;

        Message(String id) {
            this.id = id;
        }
    }

    /**
     * A trade. Money leaves {@code from} and reaches {@code to} (either may be null: outside the
     * system) in {@code currency} when the order completes. {@code extra} holds an area's own
     * fields and goes into the order's JSON as is.
     */
    public static class Order {
        public static final String CANCELLED = "0";
        public static final String PENDING = "1";
        public static final String DONE = "2";

        public final String orderSn;
        public String type;
        public String status = PENDING;
        public User owner;
        public User from;
        public User to;
        public String currency;
        public BigDecimal money;
        public long created;
        public long finished;
        public final Map<String, Object> extra = new LinkedHashMap<>();

        Order(String orderSn) {
            this.orderSn = orderSn;
        }

        public boolean involves(User u) {
            return u != null && (u == owner || u == from || u == to);
        }

        /** MessageListBean.DataBean.OrderBean. */
        public Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            String text = typeText(type);
            m.put("order_sn", orderSn);
            m.put("type", type);
            m.put("typeText", text);
            m.put("typeText1", text);
            m.put("status", status);
            m.put("statusText", statusText(status));
            m.put("statusText1", statusText(status));
            m.put("order_status", PENDING.equals(status) ? "0" : DONE.equals(status) ? "1" : "2");
            m.put("isReceive", PENDING.equals(status) ? "0" : "1");
            m.put("uptype", currency.toUpperCase());
            m.put("money", format(money));
            m.put("order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(created)));
            m.put("order_Y", new SimpleDateFormat("yyyy").format(new Date(created)));
            m.put("order_M", new SimpleDateFormat("M").format(new Date(created)));
            m.put("drawee_email", from != null ? from.email : extra.get("drawee_email"));
            m.put("drawee_user", party(from, (String) extra.get("drawee_email")));
            m.put("payee_user", party(to, (String) extra.get("payee_email")));
            m.put("username", owner == null ? null : owner.brief());
            m.putAll(extra);
            return m;
        }

        private static Map<String, Object> party(User u, String email) {
            if (u != null) {
                return u.brief();
            }
            if (email == null) {
                return null;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", "0");
            m.put("email", email);
            m.put("displayName", email);
            return m;
        }
    }

    public static String typeText(String type) {
        switch (type == null ? "" : type) {
            case "1":
                return "充值";
            case "2":
                return "转账";
            case "3":
                return "提现";
            case "4":
                return "付款";
            case "5":
                return "收款";
            case "6":
                return "兑换";
            case "7":
                return "转入惠理财";
            case "8":
                return "转出惠理财";
            case "9":
                return "收益";
            case "10":
                return "奖励";
            default:
                return "";
        }
    }

    public static String statusText(String status) {
        if (Order.CANCELLED.equals(status)) {
            return "已取消";
        }
        return Order.DONE.equals(status) ? "交易成功" : "待付款";
    }

    public static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    public static String format(BigDecimal value) {
        return value == null ? "0.00" : money(value).toPlainString();
    }

    /** A positive or zero amount, or null when the text is no number. */
    public static BigDecimal parseMoney(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.signum() < 0 ? null : money(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- areas

    /** The one instance of an area's own state class (made on first use by its no-arg constructor). */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(Class<T> type) {
        Object state = areas.get(type.getName());
        if (state == null) {
            try {
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                state = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            areas.put(type.getName(), state);
        }
        return (T) state;
    }

    /** The server's own address, e.g. http://127.0.0.1:8080/ (set when it starts). */
    public synchronized String baseUrl() {
        return baseUrl;
    }

    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    // ---- users and sessions

    /** Registers an email (when it holds "@") or a mobile number. */
    public synchronized User register(String username, String password) {
        User u = new User(newId());
        if (username.contains("@")) {
            u.email = username;
        } else {
            u.mobile = username;
        }
        u.password = password;
        u.inviteCode = newInviteCode();
        u.shareTitle = "邀请好友注册";
        u.shareContent = "注册时填写我的邀请码 " + u.inviteCode;
        u.shareUrl = baseUrl + "share?invite=" + u.inviteCode;
        users.add(u);
        return u;
    }

    private String newInviteCode() {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            if (userByInvite(code.toString()) == null) {
                return code.toString();
            }
        }
    }

    /** The user whose email or mobile is {@code username}, or null. */
    public synchronized User findUser(String username) {
        if (username == null || username.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (username.equalsIgnoreCase(u.email) || username.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByInvite(String code) {
        for (User u : users) {
            if (u.inviteCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    /** A fresh auth key for this sign-in. */
    public synchronized String signIn(User u) {
        String key = hex(16);
        sessions.put(key, u);
        return key;
    }

    public synchronized User session(String authkey) {
        return authkey == null ? null : sessions.get(authkey);
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder s = new StringBuilder();
        for (byte b : data) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    // ---- verification codes

    /** A new 6-digit code for (username, action); it replaces the one sent before. */
    public synchronized String sendCode(String username, String action) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(action + "\n" + username, code);
        lastCodes.put(username, code);
        return code;
    }

    public synchronized boolean checkCode(String username, String action, String code) {
        String sent = codes.get(action + "\n" + username);
        return sent != null && sent.equals(code);
    }

    public synchronized void useCode(String username, String action) {
        codes.remove(action + "\n" + username);
    }

    public synchronized String lastCode(String username) {
        return lastCodes.get(username);
    }

    // ---- balances and orders

    public synchronized void credit(User u, String currency, BigDecimal amount) {
        if (CNY.equalsIgnoreCase(currency)) {
            u.cny = money(u.cny.add(amount));
        } else {
            u.usd = money(u.usd.add(amount));
        }
    }

    /** Takes the amount off the balance; false (and nothing taken) when the balance is short. */
    public synchronized boolean debit(User u, String currency, BigDecimal amount) {
        if (u.balance(currency).compareTo(amount) < 0) {
            return false;
        }
        credit(u, currency, amount.negate());
        return true;
    }

    /** A new pending order with a fresh order_sn. */
    public synchronized Order newOrder(String type, User owner, User from, User to, String currency, BigDecimal money) {
        long now = System.currentTimeMillis();
        Order o = new Order(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now))
                + String.format("%04d", ++orderSeq % 10000));
        o.type = type;
        o.owner = owner;
        o.from = from;
        o.to = to;
        o.currency = CNY.equalsIgnoreCase(currency) ? CNY : USD;
        o.money = money(money);
        o.created = now;
        orders.add(o);
        return o;
    }

    /**
     * Completes a pending order: its money leaves {@code from} and reaches {@code to} together.
     * False, with nothing changed, when the order is not pending or {@code from} cannot cover it.
     */
    public synchronized boolean complete(Order o) {
        if (!Order.PENDING.equals(o.status)) {
            return false;
        }
        if (o.from != null && !debit(o.from, o.currency, o.money)) {
            return false;
        }
        if (o.to != null) {
            credit(o.to, o.currency, o.money);
        }
        o.status = Order.DONE;
        o.finished = System.currentTimeMillis();
        return true;
    }

    public synchronized boolean cancel(Order o) {
        if (!Order.PENDING.equals(o.status)) {
            return false;
        }
        o.status = Order.CANCELLED;
        o.finished = System.currentTimeMillis();
        return true;
    }

    public synchronized Order order(String orderSn) {
        for (Order o : orders) {
            if (o.orderSn.equals(orderSn)) {
                return o;
            }
        }
        return null;
    }

    /** The user's orders (as owner, payer or payee), newest first. */
    public synchronized List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).involves(u)) {
                list.add(orders.get(i));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.created, a.created));
        return list;
    }

    // ---- messages, red packets, bank cards

    public synchronized Message addMessage(User u, String type, String title, String content, String orderSn) {
        Message m = new Message(newId());
        m.type = type;
        m.title = title;
        m.content = content;
        m.orderSn = orderSn;
        m.time = System.currentTimeMillis();
        u.messages.add(0, m);
        return m;
    }

    public synchronized RedPacket addRedPacket(User u, String type, String money) {
        RedPacket p = new RedPacket(newId(), type, money(new BigDecimal(money)));
        u.redPackets.add(p);
        return p;
    }

    public synchronized BankCard addBank(User u, String bankUser, String bankName, String bankCode) {
        BankCard card = new BankCard(newId(), bankUser, bankName, bankCode);
        u.banks.add(card);
        return card;
    }

    // ---- rates, version, country codes

    public synchronized String rate(String name) {
        return rates.get(name);
    }

    public synchronized Map<String, String> rates() {
        return new LinkedHashMap<>(rates);
    }

    /** The amount in USD (CNY converted at CNY_USD). */
    public synchronized BigDecimal inUsd(String currency, BigDecimal amount) {
        if (CNY.equalsIgnoreCase(currency)) {
            return money(amount.multiply(new BigDecimal(rates.get("CNY_USD"))));
        }
        return amount;
    }

    public synchronized void setVersion(String version, String displayContent, String url) {
        this.version = version;
        this.versionContent = displayContent;
        this.versionUrl = url;
    }

    public synchronized String version() {
        return version;
    }

    public synchronized String versionContent() {
        return versionContent;
    }

    public synchronized String versionUrl() {
        return versionUrl;
    }

    public synchronized void addCountryCode(String letter, String code, String name) {
        Map<String, String> group = countryCodes.get(letter);
        if (group == null) {
            group = new LinkedHashMap<>();
            countryCodes.put(letter, group);
        }
        group.put(code, name);
    }

    public synchronized Map<String, Map<String, String>> countryCodes() {
        Map<String, Map<String, String>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, String>> e : countryCodes.entrySet()) {
            copy.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
        }
        return copy;
    }
}
