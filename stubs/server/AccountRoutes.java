/*
 * Part of the server stand-in (see Server): login, the user by phone, logout, a teacher's classes;
 * and for the other routes, the classes of a user, the students of classes, a student's class and
 * the head of a row of the student's.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

class AccountRoutes {

    static void register(final Server s) {
        s.route("POST", "/login", false, req -> {
            List<JsonObject> users = s.db.where("users", "phone", req.required("phone", "请输入手机号"));
            if (users.isEmpty() || !users.get(0).get("password").getAsString().equals(req.param("password"))) {
                throw new Server.Refusal(400, "手机号或密码错误");
            }
            JsonObject user = users.get(0);
            String token = UUID.randomUUID().toString();
            s.tokens.put(token, user.get("id").getAsInt());
            return loginData(s, user, token);
        });
        s.route("GET", "/user", false, req -> {
            List<JsonObject> users = s.db.where("users", "phone", req.param("phone"));
            return users.isEmpty() ? null : publicUser(users.get(0));
        });
        s.route("DELETE", "/user/{id}/logout", false, req -> {
            s.tokens.values().removeIf(id -> id == req.pathInt("id"));
            return null;
        });
        s.route("GET", "/classes", true, req -> s.db.where("classes", "teacher_id", req.param("teacher_id")));
    }

    static JsonObject publicUser(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "phone", "school_id"}) {
            out.add(key, user.get(key));
        }
        return out;
    }

    /** The classes a user belongs to: a student's class, or those a teacher leads. */
    static List<JsonObject> classesOf(Server s, JsonObject user) {
        if ("teacher".equals(user.get("role").getAsString())) {
            return s.db.where("classes", "teacher_id", user.get("id"));
        }
        return Collections.singletonList(classOf(s, user));
    }

    /** A student's class. */
    static JsonObject classOf(Server s, JsonObject student) {
        return s.db.find("classes", student.getAsJsonObject("role_date").get("class_id").getAsInt());
    }

    /** A new row of the student's (a request, a summary): school, student, class and its teacher. */
    static JsonObject studentRow(Server s, int studentId) {
        JsonObject student = s.db.find("users", studentId);
        JsonObject clazz = classOf(s, student);
        JsonObject row = new JsonObject();
        row.add("school_id", student.get("school_id"));
        row.addProperty("student_id", studentId);
        row.add("student_name", student.get("name"));
        row.add("class_id", clazz.get("id"));
        row.add("class_name", clazz.get("name"));
        row.add("teacher_id", clazz.get("teacher_id"));
        return row;
    }

    /** The students of the classes with these ids. */
    static List<JsonObject> studentsOf(Server s, Collection<String> classIds) {
        List<JsonObject> students = s.db.where("users", "role", "student");
        students.removeIf(u -> !classIds.contains(u.getAsJsonObject("role_date").get("class_id").getAsString()));
        return students;
    }

    /** The login answer: token, role, avatar, user and the role's data with its classes. */
    static JsonObject loginData(Server s, JsonObject user, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("role", user.get("role"));
        data.add("avatar", user.get("avatar"));
        data.add("user", publicUser(user));
        JsonObject roleDate = user.getAsJsonObject("role_date").deepCopy();
        roleDate.add("classes", Server.GSON.toJsonTree(classesOf(s, user)));
        data.add("role_date", roleDate);
        return data;
    }
}
