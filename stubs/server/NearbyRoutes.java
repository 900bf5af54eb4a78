/*
 * Part of the server stand-in (see Server): the interns of the user's class (a student) or classes
 * (a teacher), each with their latest sign-in from the rows that SignRoutes stores; interns who
 * never signed in are left out.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class NearbyRoutes {

    static void register(final Server s) {
        s.route("GET", "/nearby", true, req -> {
            List<JsonObject> latest = new ArrayList<>();
            for (JsonObject student : AccountRoutes.studentsOf(s, Db.ids(AccountRoutes.classesOf(s, req.user)))) {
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
