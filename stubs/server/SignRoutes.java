/*
 * Part of the server stand-in (see Server): a student's sign-ins at the workplace, one a day; a
 * POST signs in today, a PUT signs in for an earlier signin_date (a make-up sign-in).
 */
package server;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class SignRoutes {

    static void register(final Server s) {
        s.route("GET", "/student/{id}/signin/{date}", true, req -> {
            req.answer.addProperty("status", "success");
            JsonObject data = new JsonObject();
            data.addProperty("is_signed", signinOn(s, req.pathInt("id"), req.path.get("date")) != null);
            return data;
        });
        s.route("POST", "/student/{id}/signins", true, req -> signIn(s, req, Server.day(System.currentTimeMillis()), false));
        s.route("PUT", "/student/{id}/signins", true, req -> signIn(s, req, req.required("signin_date", "请选择补签日期"), true));
        s.route("GET", "/student/{id}/signins", true, req -> {
            List<JsonObject> rows = s.db.where("signins", "student_id", req.pathInt("id"));
            Collections.sort(rows, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Long.compare(b.get("signin_date").getAsLong(), a.get("signin_date").getAsLong());
                }
            });
            return rows;
        });
    }

    private static JsonObject signIn(Server s, Server.Req req, String date, boolean supplement) {
        int id = req.pathInt("id");
        if (signinOn(s, id, date) != null) {
            throw new Server.Refusal(400, date + " 已签到");
        }
        JsonObject row = new JsonObject();
        row.addProperty("student_id", id);
        row.addProperty("student_name", req.param("student_name"));
        row.addProperty("location_address", req.param("location_address"));
        row.addProperty("location_coordinate", req.param("location_coordinate"));
        row.addProperty("status", req.param("status"));
        row.addProperty("description", req.param("description"));
        row.addProperty("signin_date", Server.time(Server.DAY, date));
        row.addProperty("is_supplement", supplement);
        return s.db.insert("signins", row);
    }

    /** The student's sign-in on date (Server.DAY), or null. */
    static JsonObject signinOn(Server s, int studentId, String date) {
        for (JsonObject row : s.db.where("signins", "student_id", studentId)) {
            if (Server.day(row.get("signin_date").getAsLong()).equals(date)) {
                return row;
            }
        }
        return null;
    }
}
