/*
 * Part of the server stand-in (see Server): a student's internship summary, written on the current
 * internship (an approved application of JobRoutes), the school's summaries for a teacher's class,
 * one summary with its internship, and the teacher's comment, which marks it 已批阅.
 */
package server;

import com.google.gson.JsonObject;

class SummaryRoutes {

    static void register(final Server s) {
        s.route("POST", "/student/{id}/stuApplyJob/{current}/summary", true, req -> {
            JsonObject job = s.db.find("stuApplyJobs", req.pathInt("current"));
            if (job.get("student_id").getAsInt() != req.pathInt("id") || !JobRoutes.PASSED.equals(job.get("approve_status").getAsString())) {
                throw new Server.Refusal(400, "当前没有正在进行的实习");
            }
            JsonObject row = AccountRoutes.studentRow(s, req.pathInt("id"));
            row.add("stu_apply_job_id", job.get("id"));
            row.addProperty("experiences", req.required("experiences", "请输入总结后提交"));
            row.addProperty("problems", req.required("problems", "请输入总结后提交"));
            row.addProperty("comment_status", "未批阅");
            row.addProperty("update_time", System.currentTimeMillis());
            return s.db.insert("internshipSummaries", row);
        });
        s.route("GET", "/school/{school}/internshipSummaries", true,
                req -> s.db.filter("internshipSummaries", req, "comment_status", "teacher_id", "class_id"));
        s.route("GET", "/internshipSummary/{id}", true, req -> {
            JsonObject summary = s.db.find("internshipSummaries", req.pathInt("id")).deepCopy();
            summary.add("student_jd_apply", s.db.find("stuApplyJobs", summary.get("stu_apply_job_id").getAsInt()));
            return summary;
        });
        s.route("PUT", "/teacher/{id}/commenSummary/{summary}", true, req -> {
            JsonObject summary = s.db.find("internshipSummaries", req.pathInt("summary"));
            summary.addProperty("comment_content", req.required("comment_content", "请输入批阅内容"));
            summary.addProperty("comment_teacher_id", req.pathInt("id"));
            summary.addProperty("comment_status", "已批阅");
            summary.addProperty("comment_time", System.currentTimeMillis());
            return summary;
        });
    }
}
