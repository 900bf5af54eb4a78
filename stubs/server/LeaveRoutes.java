/*
 * Part of the server stand-in (see Server): a student's leave requests, the lists of a student or
 * of a teacher's classes, and the teacher's decision.
 */
package server;

import com.google.gson.JsonObject;

import java.util.List;

class LeaveRoutes {

    static void register(final Server s) {
        s.route("POST", "/student/{id}/applyLeave", true, req -> {
            JsonObject leave = new JsonObject();
            leave.addProperty("student_id", req.pathInt("id"));
            leave.addProperty("student_name", req.param("student_name"));
            leave.addProperty("class_id", Integer.parseInt(req.param("class_id")));
            leave.addProperty("class_name", req.param("class_name"));
            leave.addProperty("school_id", Integer.parseInt(req.param("school_id")));
            leave.addProperty("type", req.param("type"));
            leave.addProperty("reason", req.param("reason"));
            leave.addProperty("begin_time_str", req.param("begin_time_str"));
            leave.addProperty("end_time_str", req.param("end_time_str"));
            leave.addProperty("half_day_num", Integer.parseInt(req.param("half_day_num")));
            leave.addProperty("status", "未审批");
            return s.db.insert("leaves", leave);
        });
        s.route("GET", "/school/{school}/leaves", true, req -> {
            List<JsonObject> leaves = s.db.filter("leaves", req, "student_id");
            String teacherId = req.param("teacher_id");
            if (teacherId != null) {
                List<String> classIds = Db.ids(s.db.where("classes", "teacher_id", teacherId));
                leaves.removeIf(leave -> !classIds.contains(leave.get("class_id").getAsString()));
            }
            return leaves;
        });
        s.route("PUT", "/leave/{id}/approve", true, req -> {
            JsonObject leave = s.db.find("leaves", req.pathInt("id"));
            leave.addProperty("status", req.param("status"));
            leave.addProperty("approve_content", req.param("approve_content"));
            leave.addProperty("approve_teacher_id", req.param("approve_teacher_id"));
            leave.addProperty("approve_teacher_name", req.param("approve_teacher_name"));
            leave.addProperty("approve_time", System.currentTimeMillis());
            return leave;
        });
    }
}
