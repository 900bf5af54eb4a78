/*
 * Part of the server stand-in (see Server): the school's banners, the announcements teachers
 * publish to their classes, the system notices, and how many of each are newer than a time.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class NoticeRoutes {

    static void register(final Server s) {
        s.route("GET", "/school/{school_id}/banners", false, req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject banner : s.db.where("banners", "target_type", req.param("target_type"))) {
                if (banner.get("target_id").getAsString().equals(req.param("target_id"))) {
                    out.add(banner);
                }
            }
            return out;
        });
        s.route("GET", "/class/{class_id}/latestCount", true, req -> {
            long since = time(req.required("last_time", "缺少last_time"));
            JsonObject data = new JsonObject();
            data.addProperty("latest_announcement_num", newest(s.db.where("announcements", "class_id", req.pathInt("class_id")), since).size());
            data.addProperty("latest_sys_notice_num", newest(s.db.table("sys_notices"), since).size());
            return data;
        });
        s.route("GET", "/class/{class_id}/announcements", false, req -> withTeacher(s, s.db.where("announcements", "class_id", req.pathInt("class_id"))));
        s.route("GET", "/teacher/{teacher_id}/announcements", false, req -> withTeacher(s, s.db.where("announcements", "teacher_id", req.pathInt("teacher_id"))));
        s.route("POST", "/announcements", true, req -> {
            JsonObject row = new JsonObject();
            row.addProperty("title", req.required("title", "请输入标题"));
            row.addProperty("content", req.required("content", "请输入内容"));
            row.add("class_id", s.db.find("classes", Integer.parseInt(req.required("class_id", "请选择班级"))).get("id"));
            row.add("teacher_id", req.user.get("id"));
            return s.db.insert("announcements", row);
        });
        s.route("GET", "/announcements/{id}", true, req -> {
            JsonObject row = withTeacher(s, Collections.singletonList(s.db.find("announcements", req.pathInt("id")))).get(0);
            row.add("source", row.get("teacher_name"));
            return row;
        });
        s.route("GET", "/sysNotices", true, req -> {
            String begin = req.param("begin_time");
            req.answer.add("list", Server.GSON.toJsonTree(newest(s.db.table("sys_notices"), begin == null ? 0 : time(begin))));
            return null;
        });
        s.route("GET", "/sysNotices/{id}", true, req -> s.db.find("sys_notices", req.pathInt("id")));
    }

    /** "yyyy-MM-dd HH:mm:ss" as epoch ms. */
    private static long time(String text) {
        return Server.time("yyyy-MM-dd HH:mm:ss", text);
    }

    /** The rows created after since, newest first. */
    static List<JsonObject> newest(List<JsonObject> rows, long since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get("create_time").getAsLong() > since) {
                out.add(row);
            }
        }
        Collections.sort(out, Comparator.comparingLong((JsonObject row) -> row.get("create_time").getAsLong()).reversed());
        return out;
    }

    /** Copies of the announcements, newest first, each with its teacher's name. */
    static List<JsonObject> withTeacher(Server s, List<JsonObject> announcements) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject announcement : newest(announcements, 0)) {
            JsonObject row = announcement.deepCopy();
            row.add("teacher_name", s.db.find("users", announcement.get("teacher_id").getAsInt()).get("name"));
            out.add(row);
        }
        return out;
    }
}
