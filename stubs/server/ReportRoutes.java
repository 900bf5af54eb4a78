/*
 * Part of the server stand-in (see Server): the daily, weekly and monthly work reports that
 * students and teachers write, stored per user and kind, and a teacher's review of one.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

class ReportRoutes {
    static final String[] KINDS = {"daily", "weekly", "monthly"};

    static void register(final Server s) {
        for (String role : new String[]{"student", "teacher"}) {
            for (final String kind : KINDS) {
                final String table = kind + "Reports";
                String path = "/" + role + "/{id}/" + table;
                s.route("GET", path, false, req -> {
                    List<JsonObject> rows = s.db.where(table, "user_id", req.pathInt("id"));
                    String key = periodKey(kind);
                    rows.sort(Comparator.comparing((JsonObject r) -> r.get(key).getAsString()).reversed());
                    return rows;
                });
                // POST writes today's daily report or any weekly or monthly one; PUT an earlier day's.
                s.route("POST", path, true, req -> save(s, table, kind, req));
                if ("daily".equals(kind)) {
                    s.route("PUT", path, true, req -> save(s, table, kind, req));
                }
            }
        }
        for (final String kind : KINDS) {
            s.route("PUT", "/" + kind + "Report/{id}/comment", true, req -> {
                JsonObject report = s.db.find(kind + "Reports", req.pathInt("id"));
                report.addProperty("comment_score", req.required("comment_score", "请输入分数"));
                report.addProperty("comment_content", req.required("comment_content", "请输入评价内容"));
                report.addProperty("teacher_id", req.param("teacher_id"));
                report.addProperty("comment_status", "已批阅");
                return report;
            });
        }
    }

    private static String periodKey(String kind) {
        return "daily".equals(kind) ? "report_date" : "weekly".equals(kind) ? "report_week" : "report_month";
    }

    /** A report's period as the app asks for it: its day (Server.DAY), week or month. */
    static String period(String kind, JsonObject row) {
        return "daily".equals(kind) ? Server.day(row.get("report_date").getAsLong()) : row.get(periodKey(kind)).getAsString();
    }

    /** Stores the posted report of the path's user; a daily report's day becomes epoch ms. */
    private static JsonObject save(Server s, String table, String kind, Server.Req req) {
        req.required("content", "请输入工作总结");
        req.required("harvest", "请输入工作计划");
        String period = req.required(periodKey(kind), "请选择汇报时间");
        JsonObject row = req.body.deepCopy();
        if ("daily".equals(kind)) {
            row.addProperty("report_date", Server.time(Server.DAY, period));
        }
        row.addProperty("user_id", req.pathInt("id"));
        row.addProperty("comment_status", "未批阅");
        row.addProperty("comment_content", "");
        return s.db.insert(table, row);
    }
}
