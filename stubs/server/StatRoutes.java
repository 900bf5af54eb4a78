/*
 * Part of the server stand-in (see Server): a class's sign-in and report statistics for its
 * teacher, read from the sign-ins and reports that SignRoutes and ReportRoutes store, and the
 * reminders a teacher sends a student.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StatRoutes {

    /** Finds a student's row of the asked day or period and tells which group it counts in. */
    private interface Finder {
        JsonObject rowOf(int studentId);

        String keyOf(JsonObject row);
    }

    static void register(final Server s) {
        s.route("GET", "/class/{id}/signinSummary", true, req -> counts(signins(s, req)));
        s.route("GET", "/class/{id}/signinDetail", true, req -> lists(signins(s, req)));
        for (final String kind : ReportRoutes.KINDS) {
            s.route("GET", "/class/{id}/" + kind + "Report/reportSummary", true, req -> counts(reports(s, req, kind)));
            // The app asks for these lists without its token.
            s.route("GET", "/class/{id}/" + kind + "Report/reportDetail", false, req -> {
                Map<String, List<JsonObject>> groups = reports(s, req, kind);
                if ("undo".equals(req.param("target_type"))) {
                    return groups.get("undo");
                }
                List<JsonObject> done = new ArrayList<>(groups.get("normal"));
                done.addAll(groups.get("supplement"));
                return done;
            });
        }
        s.route("POST", "/teacher/{id}/reminds", true, req -> {
            JsonObject student = s.db.find("users", Integer.parseInt(req.required("student_id", "请选择学生")));
            JsonObject row = new JsonObject();
            row.addProperty("teacher_id", req.pathInt("id"));
            row.add("teacher_name", s.db.find("users", req.pathInt("id")).get("name"));
            row.add("student_id", student.get("id"));
            row.addProperty("remind_type", req.required("remind_type", "请选择汇报类型"));
            row.addProperty("remind_args", req.param("remind_args"));
            return s.db.insert("reminds", row);
        });
        s.route("GET", "/student/{id}/reminds", true, req -> {
            List<JsonObject> rows = s.db.where("reminds", "student_id", req.pathInt("id"));
            Collections.reverse(rows);
            return rows;
        });
    }

    /** Each student of the class by the day's sign-in: normal, make-up, refused, none. */
    private static Map<String, List<JsonObject>> signins(final Server s, Server.Req req) {
        final String date = req.required("signin_date", "请选择日期");
        return group(s, req.pathInt("id"), new String[]{"normal", "supplement", "unapprove", "undo"}, new Finder() {
            @Override
            public JsonObject rowOf(int studentId) {
                return SignRoutes.signinOn(s, studentId, date);
            }

            @Override
            public String keyOf(JsonObject row) {
                if ("审核失败".equals(row.get("status").getAsString())) {
                    return "unapprove";
                }
                return row.get("is_supplement").getAsBoolean() ? "supplement" : "normal";
            }
        });
    }

    /** Each student of the class by the period's report: in time, late (补交), none. */
    private static Map<String, List<JsonObject>> reports(final Server s, Server.Req req, final String kind) {
        final String period = req.required("report_time", "请选择汇报时间");
        return group(s, req.pathInt("id"), new String[]{"normal", "supplement", "undo"}, new Finder() {
            @Override
            public JsonObject rowOf(int studentId) {
                for (JsonObject row : s.db.where(kind + "Reports", "user_id", studentId)) {
                    if (period.equals(ReportRoutes.period(kind, row))) {
                        return row;
                    }
                }
                return null;
            }

            /** Late when written after the period's last day. */
            @Override
            public String keyOf(JsonObject row) {
                String end = "daily".equals(kind) ? ReportRoutes.period(kind, row) : row.get("end_date").getAsString();
                return Server.day(row.get("create_time").getAsLong()).compareTo(end) > 0 ? "supplement" : "normal";
            }
        });
    }

    private static Map<String, List<JsonObject>> group(Server s, int classId, String[] keys, Finder finder) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (String key : keys) {
            groups.put(key, new ArrayList<JsonObject>());
        }
        for (JsonObject user : AccountRoutes.studentsOf(s, Collections.singletonList(String.valueOf(classId)))) {
            JsonObject row = finder.rowOf(user.get("id").getAsInt());
            if (row == null) {
                row = new JsonObject();
                row.add("student_id", user.get("id"));
                row.add("student_name", user.get("name"));
                groups.get("undo").add(row);
            } else {
                groups.get(finder.keyOf(row)).add(row);
            }
        }
        return groups;
    }

    /** {key: how many}. */
    private static JsonObject counts(Map<String, List<JsonObject>> groups) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
            out.addProperty(e.getKey(), e.getValue().size());
        }
        return out;
    }

    /** {key_data: the rows}. */
    private static Map<String, List<JsonObject>> lists(Map<String, List<JsonObject>> groups) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
            out.put(e.getKey() + "_data", e.getValue());
        }
        return out;
    }
}
