/*
 * Part of the server stand-in (see Server): the password change through a verification code (made
 * at random and printed to the log, where a real server would send it by SMS) and the upload of
 * attachments (an avatar becomes the user's).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ProfileRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    static void register(final Server s) {
        s.route("POST", "/user/{phone}/code", false, req -> {
            String phone = req.path.get("phone");
            if (s.db.where("users", "phone", phone).isEmpty()) {
                throw new Server.Refusal(400, "账号不存在");
            }
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            s.db.insert("codes", code);
            Server.log("verification code for " + phone + ": " + code.get("code").getAsString());
            return null;
        });
        s.route("PUT", "/user/password", false, req -> {
            String phone = req.required("phone", "请输入手机号");
            List<JsonObject> codes = s.db.where("codes", "phone", phone);
            if (codes.isEmpty() || !codes.get(codes.size() - 1).get("code").getAsString().equals(req.param("code"))) {
                throw new Server.Refusal(400, "验证码错误");
            }
            s.db.where("users", "phone", phone).get(0).addProperty("password", req.required("new_pw", "请输入密码"));
            s.db.table("codes").removeAll(codes);
            return null;
        });
        s.route("POST", "/school/{school_id}/attachments", false, req -> {
            Map<String, String> parts = multipart(req);
            if (!s.tokens.containsKey(parts.get("token"))) {
                throw new Server.Refusal(401, "401 登录已失效");
            }
            if (parts.get("file") == null) {
                throw new Server.Refusal(400, "请选择文件");
            }
            JsonObject attachment = new JsonObject();
            attachment.addProperty("school_id", req.pathInt("school_id"));
            attachment.addProperty("target_type", parts.get("target_type"));
            attachment.addProperty("target_id", parts.get("target_id"));
            s.db.insert("attachments", attachment);
            String path = "/files/" + attachment.get("id").getAsInt() + "/" + parts.get("file.filename");
            s.files.put(path, parts.get("file").getBytes(StandardCharsets.ISO_8859_1));
            attachment.addProperty("public_url", "http://localhost:" + s.port() + path);
            if ("avatar".equals(parts.get("target_type"))) {
                s.db.find("users", Integer.parseInt(parts.get("target_id"))).add("avatar", attachment.get("public_url"));
            }
            JsonArray list = new JsonArray();
            list.add(attachment);
            JsonObject data = new JsonObject();
            data.add("attachment", list);
            return data;
        });
    }

    /** The parts of a multipart form by name, as ISO-8859-1 text; a file's name under "<name>.filename". */
    private static Map<String, String> multipart(Server.Req req) {
        Map<String, String> parts = new HashMap<>();
        int at = req.contentType == null ? -1 : req.contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + req.contentType.substring(at + "boundary=".length());
        for (String part : new String(req.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int body = part.indexOf("\r\n\r\n");
            if (body < 0) {
                continue;
            }
            String head = part.substring(0, body);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                parts.put(name.group(1), part.substring(body + 4, part.length() - 2));
                Matcher fileName = FILE_NAME.matcher(head);
                if (fileName.find()) {
                    parts.put(name.group(1) + ".filename", fileName.group(1));
                }
            }
        }
        return parts;
    }
}
