/*
 * Part of the server stand-in (see Server): the interns of the user's class (a student) or classes
 * (a teacher), each with their latest sign-in from the rows that SignRoutes stores; interns who
 * never signed in are left out.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class NearbyRoutes {

    static void register(final Server s) {
        s.route("GET", "/nearby", true, req -> {
            Set<String> classes = new HashSet<>();
            if ("teacher".equals(req.user.get("role").getAsString())) {
                for (JsonObject c : s.db.where("classes", "teacher_id", req.user.get("id"))) {
                    classes.add(c.get("id").getAsString());
                }
            } else {
                classes.add(req.user.getAsJsonObject("role_date").get("class_id").getAsString());
            }
            List<JsonObject> latest = new ArrayList<>();
            for (JsonObject student : s.db.where("users", "role", "student")) {
                if (!classes.contains(student.getAsJsonObject("role_date").get("class_id").getAsString())) {
                    continue;
                }
                JsonObject last = null;
                for (JsonObject row : s.db.where("signins", "student_id", student.get("id"))) {
                    if (last == null || row.get("signin_date").getAsLong() > last.get("signin_date").getAsLong()) {
                        last = row;
                    }
                }
                if (last != null) {
                    latest.add(last);
                }
            }
            return latest;
        });
    }
}
