/*
 * Part of the server stand-in (see Server): internship posts, the students' applications, change
 * and end requests, and the teacher's decisions on them. An approved application
 * (is_changed=false) is the student's current internship; an approved change moves it to the new
 * post; an approved end request ends it (the application and its changes become 已结束).
 */
package server;

import com.google.gson.JsonObject;

/**
 * Registers the internship routes on the in-memory server. Each request is a new row in
 * stuApplyJobs or finishApplies, built from the student's class row and marked 未审核. The teacher's
 * approve routes rewrite rows in place. A passed change copies its post onto the application named
 * by apply_id. A passed end request marks 已结束 on every passed row of that application's chain. For
 * example, application 5 and its change 9 both belong to chain 5.
 */
class JobRoutes {
    static final String PASSED = "通过";

    static void register(final Server s) {
        s.route("GET", "/jdInfos", true, req -> s.db.table("jdInfos"));
        s.route("GET", "/jdInfo/{id}", true, req -> s.db.find("jdInfos", req.pathInt("id")));
        s.route("POST", "/student/{id}/jdInfo/{jd}/apply", true, req -> {
            JsonObject post = s.db.find("jdInfos", req.pathInt("jd"));
            JsonObject row = request(s, req.pathInt("id"));
            row.addProperty("is_changed", false);
            row.add("jd_info_id", post.get("id"));
            row.add("company_name", post.get("company_name"));
            for (String key : new String[]{"live_school", "live_address", "description"}) {
                row.addProperty(key, req.param(key));
            }
            return s.db.insert("stuApplyJobs", row);
        });
        s.route("POST", "/student/{id}/stuApplyJob/{current}/change", true, req -> {
            JsonObject current = s.db.find("stuApplyJobs", req.pathInt("current"));
            JsonObject post = s.db.find("jdInfos", Integer.parseInt(req.required("jd_id", "请选择职位")));
            JsonObject row = request(s, req.pathInt("id"));
            row.addProperty("is_changed", true);
            row.add("apply_id", current.get("id"));
            row.add("change_from_id", current.get("jd_info_id"));
            row.add("change_to_id", post.get("id"));
            row.add("jd_info_id", post.get("id"));
            row.add("company_name", post.get("company_name"));
            row.addProperty("description", req.param("description"));
            return s.db.insert("stuApplyJobs", row);
        });
        s.route("POST", "/student/{id}/stuApplyJob/{current}/finish", true, req -> {
            String description = req.required("description", "请输入原因");
            JsonObject row = request(s, req.pathInt("id"));
            row.addProperty("stu_apply_job_id", internship(s.db.find("stuApplyJobs", req.pathInt("current"))));
            row.addProperty("description", description);
            return s.db.insert("finishApplies", row);
        });
        s.route("GET", "/school/{school}/stuApplyJobs", true,
                req -> s.db.filter("stuApplyJobs", req, "is_changed", "student_id", "teacher_id", "approve_status"));
        s.route("GET", "/school/{school}/finishApplies", true,
                req -> s.db.filter("finishApplies", req, "teacher_id", "approve_status"));
        s.route("PUT", "/teacher/{id}/jdApprove/{apply}", true, req -> {
            JsonObject row = s.db.find("stuApplyJobs", req.pathInt("apply"));
            String status = req.required("approve_status", "请选择审核结果");
            long now = System.currentTimeMillis();
            if (PASSED.equals(status) && row.get("is_changed").getAsBoolean()) {
                JsonObject current = s.db.find("stuApplyJobs", row.get("apply_id").getAsInt());
                current.add("jd_info_id", row.get("jd_info_id"));
                current.add("company_name", row.get("company_name"));
                current.addProperty("update_time", now);
            } else if (PASSED.equals(status)) {
                for (JsonObject other : s.db.where("stuApplyJobs", "student_id", row.get("student_id"))) {
                    if (!other.get("is_changed").getAsBoolean() && PASSED.equals(other.get("approve_status").getAsString())) {
                        throw new Server.Refusal(400, "该学生已有正在进行的实习");
                    }
                }
            }
            row.addProperty("approve_status", status);
            row.addProperty("update_time", now);
            return row;
        });
        s.route("PUT", "/teacher/{id}/finishApplyApprove/{finish}", true, req -> {
            JsonObject row = s.db.find("finishApplies", req.pathInt("finish"));
            String status = req.required("approve_status", "请选择审核结果");
            if (PASSED.equals(status)) {
                int internship = row.get("stu_apply_job_id").getAsInt();
                for (JsonObject r : s.db.table("stuApplyJobs")) {
                    if (internship(r) == internship && PASSED.equals(r.get("approve_status").getAsString())) {
                        r.addProperty("approve_status", "已结束");
                    }
                }
            }
            row.addProperty("approve_status", status);
            row.addProperty("update_time", System.currentTimeMillis());
            return row;
        });
    }

    /** A new, undecided request of the student, with the student's school, class and teacher. */
    private static JsonObject request(Server s, int studentId) {
        JsonObject row = AccountRoutes.studentRow(s, studentId);
        row.addProperty("approve_status", "未审核");
        row.addProperty("update_time", System.currentTimeMillis());
        return row;
    }

    /** The application an application or change request belongs to. */
    private static int internship(JsonObject row) {
        return (row.has("apply_id") ? row.get("apply_id") : row.get("id")).getAsInt();
    }
}
