/*
 * Registers handlers on the server for user search, paying a user, requesting money, paying a
 * pending order, querying an order, listing related users, adding contacts and serving a receipt
 * QR code. payee checks the amount, currency and counterpart, then either completes a balance
 * payment at once and messages both sides, or passes the order to toGateway, which makes the payer
 * its owner and replies with an HKD amount and a notify URL. drawee creates a pending type "5"
 * order, which payment later completes from the balance or sends to toGateway. Contacts are name
 * and email pairs kept per user id in a store area; related lists them after the order
 * counterparts, skipping registered users already listed. The QR image is a 256-pixel PNG of the
 * user's email, or of the mobile when the email is empty.
 */
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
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
 * (recent counterparts and contacts), api.contact.add (add a contact) and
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

    /** order_sn: the order's state. */
    private static Object query(BackendServer.Request req) {
        Store.Order order = req.store().order(req.param("order_sn"));
        if (order == null || !order.involves(req.user())) {
            return fail("订单不存在");
        }
        Map<String, Object> reply = ok();
        reply.put("status", order.status);
        reply.put("statusText", Store.statusText(order.status));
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
        BitMatrix modules;
        try {
            modules = new QRCodeWriter().encode(u.email.isEmpty() ? u.mobile : u.email, BarcodeFormat.QR_CODE, 256, 256,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(modules.getWidth(), modules.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < modules.getHeight(); y++) {
            for (int x = 0; x < modules.getWidth(); x++) {
                image.setRGB(x, y, modules.get(x, y) ? 0x000000 : 0xFFFFFF);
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
}
