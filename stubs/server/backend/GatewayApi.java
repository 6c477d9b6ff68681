package backend;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the WeChat Pay gateway (https://pay.wepayez.com/pay/gateway, served here at the path
 * /pay/gateway). It is a billing service: it reads the XML order the app posts (service, mch_id,
 * nonce_str, notify_url, out_trade_no, total_fee in cents, sign), records it as unpaid and answers
 * that it is not paid: status 0 with result_code 1 (err_code NOTPAY) and no pay_info, which the
 * screens treat as a failed payment. It never marks an order paid by itself: only a test's own call
 * of {@link #markPaid} does, which then also completes the app's order of that number, as the
 * gateway's notice to notify_url would; api.trad.query.php reports the result.
 */
public final class GatewayApi {
    public static final String NOT_PAID = "NOTPAY";
    public static final String PAID = "SUCCESS";

    /** One order as the gateway holds it. */
    static final class GatewayOrder {
        String outTradeNo;
        String mchId;
        String service;
        String notifyUrl;
        long totalFee;
        boolean paid;
    }

    /** The gateway's orders by out_trade_no (its area state in the Store). */
    static final class State {
        final Map<String, GatewayOrder> orders = new LinkedHashMap<>();
    }

    private GatewayApi() {
    }

    static void register(BackendServer server) {
        server.path("/pay/gateway", GatewayApi::gateway);
    }

    private static Object gateway(BackendServer.Request req) {
        Map<String, String> fields = parse(req.body());
        String outTradeNo = fields.get("out_trade_no");
        String totalFee = fields.get("total_fee");
        if (outTradeNo == null || outTradeNo.isEmpty() || totalFee == null || !totalFee.matches("\\d+")
                || Long.parseLong(totalFee) <= 0) {
            return xml("<status>400</status><message>缺少参数或金额不正确</message>");
        }
        State state = req.store().area(State.class);
        GatewayOrder order = state.orders.get(outTradeNo);
        if (order == null) {
            order = new GatewayOrder();
            order.outTradeNo = outTradeNo;
            state.orders.put(outTradeNo, order);
        }
        if (order.paid) {
            return xml(result(order, "ORDERPAID", "订单已支付"));
        }
        order.mchId = fields.get("mch_id");
        order.service = fields.get("service");
        order.notifyUrl = fields.get("notify_url");
        order.totalFee = Long.parseLong(totalFee);
        return xml(result(order, NOT_PAID, "订单未支付"));
    }

    private static String result(GatewayOrder order, String errCode, String errMsg) {
        return "<status>0</status><result_code>1</result_code>"
                + "<mch_id>" + text(order.mchId) + "</mch_id>"
                + "<out_trade_no>" + order.outTradeNo + "</out_trade_no>"
                + "<total_fee>" + order.totalFee + "</total_fee>"
                + "<err_code>" + errCode + "</err_code><err_msg>" + errMsg + "</err_msg>";
    }

    private static BackendServer.Raw xml(String content) {
        return new BackendServer.Raw("text/xml; charset=utf-8",
                "<xml><version>2.0</version><charset>UTF-8</charset>" + content + "</xml>");
    }

    private static String text(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;");
    }

    /** The child elements of the root as name → text; empty when the body is no XML. */
    private static Map<String, String> parse(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes("UTF-8")));
            NodeList children = doc.getDocumentElement().getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node node = children.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    fields.put(node.getNodeName(), node.getTextContent().trim());
                }
            }
        } catch (Exception e) {
            fields.clear();
        }
        return fields;
    }

    /** The amount in cents posted for an order, or -1 when it was never posted to the gateway. */
    public static long totalFee(Store store, String outTradeNo) {
        synchronized (store) {
            GatewayOrder order = store.area(State.class).orders.get(outTradeNo);
            return order == null ? -1 : order.totalFee;
        }
    }

    /**
     * The gateway's state of an order: {@link #PAID}, {@link #NOT_PAID}, or null when it was never
     * posted to the gateway.
     */
    public static String tradeState(Store store, String outTradeNo) {
        synchronized (store) {
            GatewayOrder order = store.area(State.class).orders.get(outTradeNo);
            return order == null ? null : order.paid ? PAID : NOT_PAID;
        }
    }

    /**
     * For tests only: the payer has paid this order in WeChat. Marks it paid at the gateway and
     * completes the app's order of that number (its money reaches the payee; a 惠理财 transfer-in may pay
     * the invite rewards). False when the order was never posted to the gateway or is paid already.
     */
    public static boolean markPaid(BackendServer server, String outTradeNo) {
        Store store = server.store();
        synchronized (store) {
            GatewayOrder order = store.area(State.class).orders.get(outTradeNo);
            if (order == null || order.paid) {
                return false;
            }
            order.paid = true;
            Store.Order appOrder = store.order(outTradeNo);
            if (appOrder != null && store.complete(appOrder)) {
                HelpApi.payInviteRewards(store, appOrder);
            }
            return true;
        }
    }
}
