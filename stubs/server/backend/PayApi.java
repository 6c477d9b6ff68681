package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Stand-in for the trades between users and what they need: api.user.search (find a user to trade
 * with), api.trad.payee (pay a user: from the balance, or through the WeChat gateway stand-in, or as
 * 体验金), api.trad.drawee (request money from a user), api.trad.payment (pay a pending order: a
 * request, or one's own unpaid WeChat payment), api.trad.query (an order's state), api.trad.related
 * (recent counterparts and contacts), api.contact.index / add (the user's contacts) and
 * api.trad.qrcode (the user's receipt QR code, drawn at /pay/qrcode.png?uid=N).
 * <p>
 * A payment is order type "4" (付款) from the payer to the payee; a request is type "5" (收款) from the
 * one asked to the requester, pending until paid. Both sides get a message (type "2") for each step.
 */
final class PayApi {
    /** The users' contacts (name and email), by user id. */
    static final class Contacts {
        final Map<String, List<String[]>> byUser = new LinkedHashMap<>();

        List<String[]> of(Store.User u) {
            List<String[]> list = byUser.get(u.id);
            if (list == null) {
                list = new ArrayList<>();
                byUser.put(u.id, list);
            }
            return list;
        }
    }

    private PayApi() {
    }

    static void register(BackendServer server) {
        server.auth("api.user.search.php", PayApi::search);
        server.auth("api.trad.payee.php", PayApi::payee);
        server.auth("api.trad.drawee.php", PayApi::drawee);
        server.auth("api.trad.payment.php", PayApi::payment);
        server.auth("api.trad.query.php", PayApi::query);
        server.auth("api.trad.related.php", PayApi::related);
        server.auth("api.contact.index.php", req -> {
            List<Object> data = new ArrayList<>();
            for (String[] c : req.store().area(Contacts.class).of(req.user())) {
                data.add(contactJson(req.store(), c));
            }
            Map<String, Object> reply = ok();
            reply.put("data", data);
            return reply;
        });
        server.auth("api.contact.add.php", PayApi::addContact);
        server.auth("api.trad.qrcode.php", req -> {
            Map<String, Object> reply = ok();
            reply.put("data", req.store().baseUrl() + "pay/qrcode.png?uid=" + req.user().id);
            return reply;
        });
        server.path("/pay/qrcode.png", PayApi::qrcodeImage);
    }

    // ---- helpers

    private static String currency(String uptype) {
        String value = uptype.trim().toLowerCase();
        return Store.USD.equals(value) || Store.CNY.equals(value) ? value : null;
    }

    private static BigDecimal amount(String text) {
        BigDecimal money = Store.parseMoney(text);
        return money == null || money.signum() <= 0 ? null : money;
    }

    /** The user named by id (when not "0"), else by email or mobile; null when not registered. */
    private static Store.User party(Store store, String id, String account) {
        String key = id.trim();
        Store.User u = key.isEmpty() || "0".equals(key) ? null : store.user(key);
        return u != null ? u : store.findUser(account.trim());
    }

    private static String money(Store.Order o) {
        return Store.format(o.money) + o.currency.toUpperCase();
    }

    private static Map<String, Object> withOrder(Store.Order order) {
        Map<String, Object> reply = ok();
        reply.put("order_sn", order.orderSn);
        return reply;
    }

    /** r="5": the order is to be paid through the WeChat gateway, in HKD. */
    private static Map<String, Object> toGateway(Store store, Store.User payer, Store.Order order) {
        order.from = null;
        order.owner = payer;
        order.extra.put("drawee_user", payer.brief());
        order.extra.put("drawee_email", payer.email);
        order.extra.put("pay_code", "微信支付");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("notify_url", store.baseUrl() + "api/api.trad.notify.php");
        Map<String, Object> reply = withOrder(order);
        reply.put("r", "5");
        reply.put("msg", "请使用微信支付");
        reply.put("HKD_money", Store.format(store.inUsd(order.currency, order.money).multiply(ExchangeApi.USD_HKD)));
        reply.put("data", data);
        return reply;
    }

    private static void notifyPaid(Store store, Store.User payer, Store.User payee, Store.Order o) {
        store.addMessage(payer, "2", "付款成功", "您已向" + payee.displayName() + "付款" + money(o), o.orderSn);
        store.addMessage(payee, "2", "收款到账", payer.displayName() + "向您付款" + money(o) + "，已存入余额", o.orderSn);
    }

    // ---- endpoints

    /** keywords: the other users whose email, mobile or name holds it, exact accounts first. */
    private static Object search(BackendServer.Request req) {
        String keywords = req.param("keywords").trim().toLowerCase();
        List<Object> exact = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        if (!keywords.isEmpty()) {
            for (Store.User u : req.store().users()) {
                if (u == req.user()) {
                    continue;
                }
                if (keywords.equals(u.email.toLowerCase()) || keywords.equals(u.mobile)) {
                    exact.add(u.brief());
                } else if (u.email.toLowerCase().contains(keywords) || u.mobile.contains(keywords)
                        || u.name.toLowerCase().contains(keywords) || u.truename.toLowerCase().contains(keywords)) {
                    others.add(u.brief());
                }
            }
        }
        exact.addAll(others);
        Map<String, Object> reply = ok();
        reply.put("data", exact);
        return reply;
    }

    /**
     * money, uptype, payee_id / payee_email, mark; isbalance "1" balance / "0" WeChat (or pay_code "0"
     * balance / "1" bank card); type "1" with term (months) gives 体验金; order_sn of one's own unpaid
     * payment replaces that one.
     */
    private static Object payee(BackendServer.Request req) {
        Store store = req.store();
        Store.User payer = req.user();
        BigDecimal money = amount(req.param("money"));
        String uptype = currency(req.param("uptype"));
        Store.User payee = party(store, req.param("payee_id"), req.param("payee_email"));
        boolean experience = "1".equals(req.param("type"));
        boolean balance = req.has("isbalance") ? "1".equals(req.param("isbalance")) : !"1".equals(req.param("pay_code"));
        if (money == null) {
            return fail("请输入正确的金额");
        }
        if (uptype == null) {
            return fail("请选择币种");
        }
        if (payee == null) {
            return fail("收款人未注册");
        }
        if (payee == payer) {
            return fail("交易对象不能是自己");
        }
        if (!req.has("isbalance") && !balance) {
            return fail("暂不支持银行卡付款");
        }
        int term = 0;
        if (experience) {
            try {
                term = Integer.parseInt(req.param("term").trim());
            } catch (NumberFormatException ignored) {
            }
            if (term < 1 || term > 6) {
                return fail("期限为1-6个月");
            }
            if (money.remainder(new BigDecimal(100)).signum() != 0) {
                return fail("输入金额需为100的倍数");
            }
            if (!balance) {
                return fail("体验金只能用余额支付");
            }
            uptype = Store.USD;
        }
        if (balance && payer.balance(uptype).compareTo(money) < 0) {
            return fail("余额不足");
        }
        Store.Order previous = store.order(req.param("order_sn"));
        if (previous != null && previous.owner == payer && "4".equals(previous.type)) {
            store.cancel(previous);
        }
        Store.Order order = store.newOrder("4", payer, payer, experience ? null : payee, uptype, money);
        order.extra.put("amount", Store.format(money));
        order.extra.put("mark", req.param("mark"));
        if (!balance) {
            store.addMessage(payer, "2", "待付款", "您向" + payee.displayName() + "付款" + money(order) + "，请完成微信支付", order.orderSn);
            return toGateway(store, payer, order);
        }
        order.extra.put("pay_code", "余额支付");
        if (experience) {
            order.extra.put("typeText1", "体验金");
            order.extra.put("payee_user", payee.brief());
            order.extra.put("payee_email", payee.email);
            order.extra.put("scope", String.valueOf(term));
            store.complete(order);
            payee.experienceMoney = Store.money(payee.experienceMoney.add(money));
            payee.experienceTerm = term;
            store.addMessage(payer, "2", "付款成功", "您已向" + payee.displayName() + "付体验金" + money(order) + "，期限" + term + "个月", order.orderSn);
            store.addMessage(payee, "2", "收到体验金", payer.displayName() + "送您体验金" + money(order) + "，期限" + term + "个月", order.orderSn);
            return withOrder(order);
        }
        store.complete(order);
        notifyPaid(store, payer, payee, order);
        return withOrder(order);
    }

    /** drawee_id / drawee_email (who is asked to pay), money, uptype, mark: a pending 收款 order. */
    private static Object drawee(BackendServer.Request req) {
        Store store = req.store();
        Store.User payee = req.user();
        BigDecimal money = amount(req.param("money"));
        String uptype = currency(req.param("uptype"));
        Store.User payer = party(store, req.param("drawee_id"), req.param("drawee_email"));
        if (money == null) {
            return fail("请输入正确的金额");
        }
        if (uptype == null) {
            return fail("请选择币种");
        }
        if (payer == null) {
            return fail("付款人未注册");
        }
        if (payer == payee) {
            return fail("交易对象不能是自己");
        }
        Store.Order order = store.newOrder("5", payee, payer, payee, uptype, money);
        order.extra.put("amount", Store.format(money));
        order.extra.put("mark", req.param("mark"));
        String mark = req.param("mark").trim().isEmpty() ? "" : "，留言：" + req.param("mark").trim();
        store.addMessage(payer, "2", "收款请求", payee.displayName() + "向您收款" + money(order) + mark, order.orderSn);
        store.addMessage(payee, "2", "收款请求已发送", "您已向" + payer.displayName() + "收款" + money(order) + "，等待对方付款", order.orderSn);
        return withOrder(order);
    }

    /** order_sn, isbalance "1"/"0", pay_code (the order's currency): the payer pays a pending order. */
    private static Object payment(BackendServer.Request req) {
        Store store = req.store();
        Store.User payer = req.user();
        Store.Order order = store.order(req.param("order_sn"));
        if (order == null || !("4".equals(order.type) || "5".equals(order.type))
                || !(order.from == payer || (order.from == null && order.owner == payer))) {
            return fail("订单不存在");
        }
        if (!Store.Order.PENDING.equals(order.status)) {
            return fail(Store.Order.DONE.equals(order.status) ? "该订单已支付" : "该订单已取消");
        }
        if (!"1".equals(req.param("isbalance"))) {
            return toGateway(store, payer, order);
        }
        if (payer.balance(order.currency).compareTo(order.money) < 0) {
            return fail("余额不足");
        }
        order.from = payer;
        order.extra.put("pay_code", "余额支付");
        store.complete(order);
        notifyPaid(store, payer, order.to, order);
        return withOrder(order);
    }

    /** order_sn: the order's state, with the gateway's trade_state when it was sent there. */
    private static Object query(BackendServer.Request req) {
        Store.Order order = req.store().order(req.param("order_sn"));
        if (order == null || !order.involves(req.user())) {
            return fail("订单不存在");
        }
        String tradeState = GatewayApi.tradeState(req.store(), order.orderSn);
        Map<String, Object> reply = ok();
        reply.put("status", order.status);
        reply.put("statusText", Store.statusText(order.status));
        reply.put("trade_state", tradeState == null ? "" : tradeState);
        reply.put("data", order.json());
        return reply;
    }

    /** The users one paid or asked money from, or who did so, newest first; then one's contacts. */
    private static Object related(BackendServer.Request req) {
        Store store = req.store();
        Store.User u = req.user();
        List<Object> data = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Store.Order o : store.ordersOf(u)) {
            if (!"4".equals(o.type) && !"5".equals(o.type)) {
                continue;
            }
            for (Store.User other : new Store.User[]{o.owner, o.from, o.to}) {
                if (other != null && other != u && !seen.contains(other.id)) {
                    seen.add(other.id);
                    data.add(other.brief());
                }
            }
        }
        for (String[] c : store.area(Contacts.class).of(u)) {
            Store.User registered = store.findUser(c[1]);
            if (registered == null || !seen.contains(registered.id)) {
                data.add(contactJson(store, c));
            }
        }
        Map<String, Object> reply = ok();
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> contactJson(Store store, String[] contact) {
        Store.User registered = store.findUser(contact[1]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", registered == null ? "0" : registered.id);
        m.put("truename", contact[0]);
        m.put("email", contact[1]);
        m.put("mobile", registered == null ? "" : registered.mobile);
        m.put("avatar", registered == null ? "" : registered.avatar);
        return m;
    }

    /** name, email: a new contact, or a new name for the contact of that email. */
    private static Object addContact(BackendServer.Request req) {
        String name = req.param("name").trim();
        String email = req.param("email").trim();
        if (name.isEmpty()) {
            return fail("请输入姓名");
        }
        if (!email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")) {
            return fail("请输入正确邮箱");
        }
        List<String[]> contacts = req.store().area(Contacts.class).of(req.user());
        for (String[] c : contacts) {
            if (c[1].equalsIgnoreCase(email)) {
                c[0] = name;
                return ok();
            }
        }
        contacts.add(new String[]{name, email});
        return ok();
    }

    /** uid: a PNG of the QR code holding the user's account, which a payer types in to pay them. */
    private static Object qrcodeImage(BackendServer.Request req) {
        Store.User u = req.store().user(req.param("uid"));
        if (u == null) {
            return new BackendServer.Raw("text/plain; charset=utf-8", "用户不存在");
        }
        boolean[][] modules = QrCode.encode((u.email.isEmpty() ? u.mobile : u.email).getBytes(StandardCharsets.UTF_8));
        int scale = 8;
        int border = 4;
        int side = (modules.length + 2 * border) * scale;
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int row = y / scale - border;
                int col = x / scale - border;
                boolean dark = row >= 0 && col >= 0 && row < modules.length && col < modules.length && modules[row][col];
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new BackendServer.Raw("image/png", out.toByteArray());
    }

    /**
     * A QR code (ISO 18004) in byte mode at error correction level L, versions 1 to 5 (up to 106
     * bytes), mask 0.
     */
    static final class QrCode {
        private static final int[] DATA_CODEWORDS = {0, 19, 34, 55, 80, 108};
        private static final int[] EC_CODEWORDS = {0, 7, 10, 15, 20, 26};

        private QrCode() {
        }

        static boolean[][] encode(byte[] text) {
            int version = 1;
            while (version < 5 && DATA_CODEWORDS[version] < text.length + 2) {
                version++;
            }
            if (DATA_CODEWORDS[version] < text.length + 2) {
                throw new IllegalArgumentException("too long for a QR code of version 5");
            }
            byte[] data = new byte[DATA_CODEWORDS[version]];
            int bit = 0;
            bit = put(data, bit, 0x4, 4);
            bit = put(data, bit, text.length, 8);
            for (byte b : text) {
                bit = put(data, bit, b & 0xFF, 8);
            }
            bit = put(data, bit, 0, Math.min(4, data.length * 8 - bit));
            for (int i = (bit + 7) / 8, pad = 0xEC; i < data.length; i++, pad ^= 0xEC ^ 0x11) {
                data[i] = (byte) pad;
            }
            byte[] ec = remainder(data, divisor(EC_CODEWORDS[version]));
            byte[] all = new byte[data.length + ec.length];
            System.arraycopy(data, 0, all, 0, data.length);
            System.arraycopy(ec, 0, all, data.length, ec.length);

            int size = 17 + 4 * version;
            boolean[][] modules = new boolean[size][size];
            boolean[][] function = new boolean[size][size];
            for (int i = 0; i < size; i++) {
                set(modules, function, 6, i, i % 2 == 0);
                set(modules, function, i, 6, i % 2 == 0);
            }
            finder(modules, function, 3, 3);
            finder(modules, function, size - 4, 3);
            finder(modules, function, 3, size - 4);
            if (version > 1) {
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        set(modules, function, size - 7 + dx, size - 7 + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                    }
                }
            }
            int format = 1 << 3;
            int rem = format;
            for (int i = 0; i < 10; i++) {
                rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
            }
            int bits = (format << 10 | rem) ^ 0x5412;
            for (int i = 0; i <= 5; i++) {
                set(modules, function, 8, i, bit(bits, i));
            }
            set(modules, function, 8, 7, bit(bits, 6));
            set(modules, function, 8, 8, bit(bits, 7));
            set(modules, function, 7, 8, bit(bits, 8));
            for (int i = 9; i < 15; i++) {
                set(modules, function, 14 - i, 8, bit(bits, i));
            }
            for (int i = 0; i < 8; i++) {
                set(modules, function, size - 1 - i, 8, bit(bits, i));
            }
            for (int i = 8; i < 15; i++) {
                set(modules, function, 8, size - 15 + i, bit(bits, i));
            }
            set(modules, function, 8, size - 8, true);

            int i = 0;
            for (int right = size - 1; right >= 1; right -= 2) {
                if (right == 6) {
                    right = 5;
                }
                for (int vert = 0; vert < size; vert++) {
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        int y = ((right + 1) & 2) == 0 ? size - 1 - vert : vert;
                        if (!function[y][x]) {
                            boolean dark = i < all.length * 8 && bit(all[i >>> 3], 7 - (i & 7));
                            modules[y][x] = dark ^ ((x + y) % 2 == 0);
                            i++;
                        }
                    }
                }
            }
            return modules;
        }

        private static int put(byte[] data, int bit, int value, int length) {
            for (int i = length - 1; i >= 0; i--, bit++) {
                if (((value >>> i) & 1) != 0) {
                    data[bit >>> 3] |= 0x80 >>> (bit & 7);
                }
            }
            return bit;
        }

        private static boolean bit(int value, int i) {
            return ((value >>> i) & 1) != 0;
        }

        /** Sets a function module at column x, row y. */
        private static void set(boolean[][] modules, boolean[][] function, int x, int y, boolean dark) {
            modules[y][x] = dark;
            function[y][x] = true;
        }

        private static void finder(boolean[][] modules, boolean[][] function, int x, int y) {
            int size = modules.length;
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x + dx >= 0 && x + dx < size && y + dy >= 0 && y + dy < size) {
                        set(modules, function, x + dx, y + dy, dist != 2 && dist != 4);
                    }
                }
            }
        }

        private static byte[] divisor(int degree) {
            byte[] result = new byte[degree];
            result[degree - 1] = 1;
            int root = 1;
            for (int i = 0; i < degree; i++) {
                for (int j = 0; j < degree; j++) {
                    result[j] = (byte) multiply(result[j] & 0xFF, root);
                    if (j + 1 < degree) {
                        result[j] ^= result[j + 1];
                    }
                }
                root = multiply(root, 0x02);
            }
            return result;
        }

        private static byte[] remainder(byte[] data, byte[] divisor) {
            byte[] result = new byte[divisor.length];
            for (byte b : data) {
                int factor = (b ^ result[0]) & 0xFF;
                System.arraycopy(result, 1, result, 0, result.length - 1);
                result[result.length - 1] = 0;
                for (int i = 0; i < result.length; i++) {
                    result[i] ^= multiply(divisor[i] & 0xFF, factor);
                }
            }
            return result;
        }

        private static int multiply(int x, int y) {
            int z = 0;
            for (int i = 7; i >= 0; i--) {
                z = (z << 1) ^ ((z >>> 7) * 0x11D);
                z ^= ((y >>> i) & 1) * x;
            }
            return z;
        }
    }
}
