package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Stand-in for the message list (api.user.msg) and one trade's detail and cancellation
 * (api.trad.detail / cancel).
 */
final class MessageApi {
    private MessageApi() {
    }

    static void register(BackendServer server) {
        server.auth("api.user.msg.php", MessageApi::messages);
        server.auth("api.trad.detail.php", req -> {
            Store.Order order = req.store().order(req.param("order_sn"));
            if (order == null || !order.involves(req.user())) {
                return fail("订单不存在");
            }
            Map<String, Object> reply = ok();
            reply.put("data", order.json());
            return reply;
        });
        server.auth("api.trad.cancel.php", MessageApi::cancel);
    }

    /**
     * page (from 1), newest first; status "0" marks a message not read before, and the page sent is read
     * from then on. A trade message carries its order.
     */
    private static Object messages(BackendServer.Request req) {
        Store store = req.store();
        List<Store.Message> all = req.user().messages;
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(req.param("page").trim()));
        } catch (NumberFormatException ignored) {
        }
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * Store.PAGE_SIZE; i < Math.min(all.size(), page * Store.PAGE_SIZE); i++) {
            Store.Message m = all.get(i);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", m.id);
            json.put("status", m.read ? "1" : "0");
            json.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(m.time)));
            json.put("title", m.title);
            json.put("message", m.content);
            json.put("type", m.type);
            json.put("order_sn", m.orderSn);
            Store.Order order = m.orderSn == null ? null : store.order(m.orderSn);
            json.put("order", order == null ? null : order.json());
            data.add(json);
            m.read = true;
        }
        Map<String, Object> reply = ok();
        reply.put("data", data);
        return reply;
    }

    /** A pending trade of the user's is cancelled: its money never moves, so the payer keeps it. */
    private static Object cancel(BackendServer.Request req) {
        Store store = req.store();
        Store.Order order = store.order(req.param("order_sn"));
        if (order == null || !order.involves(req.user())) {
            return fail("订单不存在");
        }
        if (!store.cancel(order)) {
            return fail("该交易无法取消");
        }
        return ok();
    }
}
