package backend;

import java.util.Map;

import static backend.BackendServer.ok;

/**
 * Stand-in for the endpoints of the home and account tabs that no other area serves:
 * api.user.cmsg (the number of unread messages, the account tab's badge).
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(BackendServer server) {
        server.auth("api.user.cmsg.php", HomeApi::unreadCount);
    }

    private static Object unreadCount(BackendServer.Request req) {
        int count = 0;
        for (Store.Message m : req.user().messages) {
            if (!m.read) {
                count++;
            }
        }
        Map<String, Object> reply = ok();
        reply.put("count", String.valueOf(count));
        return reply;
    }
}
