/*
 * Part of the server stand-in (see Server): questionnaires. A questionnaire belongs to a class and
 * its teacher; its questions are single choices among options; a student's answers are kept as one
 * row per questionnaire (question id → index of the chosen option).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

class SurveyRoutes {

    static void register(final Server s) {
        s.route("GET", "/class/{class_id}/student/{student_id}/surveys", false, req -> {
            JsonArray undo = new JsonArray();
            for (JsonObject survey : s.db.where("surveys", "class_id", req.pathInt("class_id"))) {
                if (!answered(s, survey, req.pathInt("student_id"))) {
                    JsonObject row = survey.deepCopy();
                    row.add("teacher_name", s.db.find("users", survey.get("teacher_id").getAsInt()).get("name"));
                    undo.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("undo", undo);
            return data;
        });
        s.route("GET", "/teacher/{teacher_id}/surveys", false, req -> {
            JsonArray out = new JsonArray();
            for (JsonObject survey : s.db.where("surveys", "teacher_id", req.pathInt("teacher_id"))) {
                List<JsonObject> students = AccountRoutes.studentsOf(s, Collections.singletonList(survey.get("class_id").getAsString()));
                int done = 0;
                for (JsonObject student : students) {
                    done += answered(s, survey, student.get("id").getAsInt()) ? 1 : 0;
                }
                JsonObject row = new JsonObject();
                row.add("id", survey.get("id"));
                row.add("suvery_name", survey.get("name"));
                row.add("create_time", survey.get("create_time"));
                row.addProperty("done", done);
                row.addProperty("undo", students.size() - done);
                out.add(row);
            }
            return out;
        });
        s.route("GET", "/surveys/{id}/questions", false, req -> s.db.where("survey_questions", "survey_id", req.pathInt("id")));
        s.route("POST", "/surveys/{id}/answers", true, req -> {
            JsonObject survey = s.db.find("surveys", req.pathInt("id"));
            JsonObject answers = new JsonObject();
            for (JsonObject question : s.db.where("survey_questions", "survey_id", survey.get("id"))) {
                String id = question.get("id").getAsString();
                answers.addProperty(id, Integer.parseInt(req.required(id, "请回答所有问题")));
            }
            JsonObject row = new JsonObject();
            row.add("survey_id", survey.get("id"));
            row.add("student_id", req.user.get("id"));
            row.add("answers", answers);
            return s.db.insert("survey_answers", row);
        });
    }

    static boolean answered(Server s, JsonObject survey, int studentId) {
        for (JsonObject answer : s.db.where("survey_answers", "survey_id", survey.get("id"))) {
            if (answer.get("student_id").getAsInt() == studentId) {
                return true;
            }
        }
        return false;
    }
}
