/*
 * Part of the server stand-in (see Server): the teacher's red dots, read from what the other routes
 * store: the reports and summaries of the teacher's classes not yet reviewed, the applications,
 * changes and end requests not yet decided, and the leaves not yet approved.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

class TodoRoutes {

    static void register(final Server s) {
        s.route("GET", "/teacher/{id}/todoRedPoint", true, req -> {
            List<String> teacher = Collections.singletonList(req.path.get("id"));
            List<String> classes = Db.ids(s.db.where("classes", "teacher_id", req.path.get("id")));
            List<String> students = Db.ids(AccountRoutes.studentsOf(s, classes));
            boolean report = false;
            for (String kind : ReportRoutes.KINDS) {
                report |= !pending(s, kind + "Reports", "user_id", students, "comment_status", "未批阅").isEmpty();
            }
            boolean apply = false;
            boolean change = false;
            for (JsonObject r : pending(s, "stuApplyJobs", "teacher_id", teacher, "approve_status", "未审核")) {
                if (r.get("is_changed").getAsBoolean()) {
                    change = true;
                } else {
                    apply = true;
                }
            }
            JsonObject dots = new JsonObject();
            dots.addProperty("student_report", report);
            dots.addProperty("student_summary_apply", !pending(s, "internshipSummaries", "class_id", classes, "comment_status", "未批阅").isEmpty());
            dots.addProperty("student_job_apply_apply", apply);
            dots.addProperty("student_change_job_apply_apply", change);
            dots.addProperty("student_finish_job_apply_apply", !pending(s, "finishApplies", "teacher_id", teacher, "approve_status", "未审核").isEmpty());
            dots.addProperty("student_leave_apply", !pending(s, "leaves", "class_id", classes, "status", "未审批").isEmpty());
            return dots;
        });
    }

    /** The rows of table whose field equals value and whose owner field is one of owners. */
    private static List<JsonObject> pending(Server s, String table, String owner, List<String> owners, String field, String value) {
        List<JsonObject> rows = s.db.where(table, field, value);
        rows.removeIf(r -> !owners.contains(r.get(owner).getAsString()));
        return rows;
    }
}
