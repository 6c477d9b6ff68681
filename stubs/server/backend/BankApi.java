package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Stand-in for the bank card endpoints: api.user.bank (list), addbank, editbank, delbank.
 */
final class BankApi {
    private BankApi() {
    }

    static void register(BackendServer server) {
        server.auth("api.user.bank.php", req -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Store.BankCard card : req.user().banks) {
                cards.add(json(card));
            }
            Map<String, Object> reply = ok();
            reply.put("data", cards);
            return reply;
        });
        server.auth("api.user.addbank.php", req -> {
            String missing = missingField(req);
            if (missing != null) {
                return fail(missing);
            }
            req.store().addBank(req.user(), req.param("bank_user"), req.param("bank_name"), req.param("bank_code"));
            return ok();
        });
        server.auth("api.user.editbank.php", req -> {
            Store.BankCard card = card(req);
            String missing = missingField(req);
            if (card == null || missing != null) {
                return fail(card == null ? "银行卡不存在" : missing);
            }
            card.bankUser = req.param("bank_user");
            card.bankName = req.param("bank_name");
            card.bankCode = req.param("bank_code");
            return ok();
        });
        server.auth("api.user.delbank.php", req -> {
            Store.BankCard card = card(req);
            if (card == null) {
                return fail("银行卡不存在");
            }
            req.user().banks.remove(card);
            return ok();
        });
    }

    private static String missingField(BackendServer.Request req) {
        if (req.param("bank_name").isEmpty()) {
            return "请输入开户行名称";
        }
        if (req.param("bank_user").isEmpty()) {
            return "请输入持卡人真实姓名";
        }
        return req.param("bank_code").isEmpty() ? "请输入银行卡号" : null;
    }

    private static Store.BankCard card(BackendServer.Request req) {
        for (Store.BankCard card : req.user().banks) {
            if (card.id.equals(req.param("bank_id"))) {
                return card;
            }
        }
        return null;
    }

    private static Map<String, Object> json(Store.BankCard card) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", card.id);
        m.put("bank_name", card.bankName);
        m.put("bank_user", card.bankUser);
        m.put("bank_code", card.bankCode);
        String code = card.bankCode;
        m.put("bank_code1", code.length() > 4 ? "**** **** **** " + code.substring(code.length() - 4) : code);
        return m;
    }
}
