package backend;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Stand-in for the profile endpoints: api.user.update (nickname, mobile, email, real name and ID card, country,
 * address, avatar) and api.upload.index (the avatar picture, then served under /upload/).
 */
final class ProfileApi {
    private ProfileApi() {
    }

    /** The pictures uploaded so far. */
    static final class Uploads {
        int count;
    }

    static void register(BackendServer server) {
        server.auth("api.user.update.php", ProfileApi::update);
        server.open("api.upload.index.php", req -> upload(server, req));
    }

    /**
     * Changes what is sent of: username (the nickname), mobile, email, truename, card, country, address,
     * portrait (an uploaded picture's url). A mobile or email must not belong to another account.
     */
    private static Object update(BackendServer.Request req) {
        Store store = req.store();
        Store.User u = req.user();
        String mobile = req.param("mobile").trim();
        String email = req.param("email").trim();
        if (req.has("mobile")) {
            if (mobile.isEmpty()) {
                return fail("请输入手机号");
            }
            if (store.findUser(mobile) != null && store.findUser(mobile) != u) {
                return fail("该手机号已被使用");
            }
        }
        if (req.has("email")) {
            if (email.isEmpty()) {
                return fail("请输入邮箱");
            }
            if (store.findUser(email) != null && store.findUser(email) != u) {
                return fail("该邮箱已被使用");
            }
        }
        if (req.has("mobile")) {
            u.mobile = mobile;
        }
        if (req.has("email")) {
            u.email = email;
        }
        if (req.has("username")) {
            u.name = req.param("username").trim();
        }
        if (req.has("truename")) {
            u.truename = req.param("truename").trim();
        }
        if (req.has("card")) {
            u.card = req.param("card").trim();
        }
        if (req.has("country")) {
            u.country = req.param("country");
        }
        if (req.has("address")) {
            u.address = req.param("address");
        }
        if (req.has("portrait")) {
            u.avatar = req.param("portrait");
        }
        return ok();
    }

    /**
     * A multipart/form-data POST of authkey and the picture as upfile. The picture is kept and served at
     * /upload/N.ext; the reply's url is that path.
     */
    private static Object upload(BackendServer server, BackendServer.Request req) {
        Map<String, Part> parts = multipart(req);
        Part key = parts.get("authkey");
        if (key == null || req.store().session(key.text()) == null) {
            return BackendServer.authFailed();
        }
        Part file = parts.get("upfile");
        if (file == null || file.data.length == 0) {
            return fail("请选择图片");
        }
        Uploads uploads = req.store().area(Uploads.class);
        String name = file.fileName == null ? "" : file.fileName;
        String ext = name.lastIndexOf('.') < 0 ? ".jpg" : name.substring(name.lastIndexOf('.')).toLowerCase();
        String path = "/upload/" + (++uploads.count) + ext;
        final String contentType = file.contentType == null ? "application/octet-stream" : file.contentType;
        final byte[] data = file.data;
        server.path(path, r -> new BackendServer.Raw(contentType, data));
        Map<String, Object> reply = ok();
        reply.put("msg", "上传成功");
        reply.put("url", path);
        return reply;
    }

    private static final class Part {
        String fileName;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body by name (empty when the body is of another type). */
    private static Map<String, Part> multipart(BackendServer.Request req) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = req.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the body.
        String body = new String(req.bodyBytes(), StandardCharsets.ISO_8859_1);
        int start = body.indexOf(boundary);
        while (start >= 0) {
            int headersStart = start + boundary.length();
            if (body.startsWith("--", headersStart)) {
                break;
            }
            int headersEnd = body.indexOf("\r\n\r\n", headersStart);
            int next = body.indexOf("\r\n" + boundary, headersEnd < 0 ? headersStart : headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            String name = null;
            for (String line : body.substring(headersStart, headersEnd).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            part.data = body.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            if (name != null) {
                parts.put(new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), part);
            }
            start = next + 2;
        }
        return parts;
    }

    private static String attribute(String header, String attr) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(attr + "=")) {
                return piece.substring(attr.length() + 1).replace("\"", "");
            }
        }
        return null;
    }
}
