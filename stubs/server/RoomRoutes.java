/*
 * Part of the server stand-in (see Server): the school's training rooms, booking them by the hour
 * and a user's bookings.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

class RoomRoutes {

    static void register(final Server s) {
        s.route("GET", "/school/{school}/trainRooms", true, req -> s.db.where("train_rooms", "school_id", req.path.get("school")));
        s.route("POST", "/school/{school}/trainRoom/{room}/book", true, req -> {
            JsonObject room = s.db.find("train_rooms", req.pathInt("room"));
            String day = req.required("book_day", "请选择日期");
            JsonArray hours = JsonParser.parseString(req.required("book_hours", "请选择时间")).getAsJsonArray();
            boolean teacher = req.param("teacher_id") != null;
            String userId = req.required(teacher ? "teacher_id" : "student_id", "缺少预约人");
            for (JsonElement hour : hours) {
                for (JsonObject b : s.db.where("train_room_books", "train_room_id", room.get("id"))) {
                    if (b.get("book_day").getAsString().equals(day) && b.get("book_hour").getAsInt() == hour.getAsInt()) {
                        throw new Server.Refusal(400, room.get("description").getAsString() + " " + day + " "
                                + hour.getAsInt() + ":00-" + (hour.getAsInt() + 1) + ":00 已被预约");
                    }
                }
            }
            long begin = Server.time(Server.DAY, day);
            List<JsonObject> booked = new ArrayList<>();
            for (JsonElement hour : hours) {
                JsonObject row = new JsonObject();
                row.add("train_room_id", room.get("id"));
                row.add("train_room_name", room.get("description"));
                row.addProperty("book_day", day);
                row.addProperty("book_hour", hour.getAsInt());
                row.addProperty("begin_time", begin);
                row.addProperty("user_id", Integer.parseInt(userId));
                row.addProperty("user_name", req.param(teacher ? "teacher_name" : "student_name"));
                row.addProperty("description", req.param("description"));
                booked.add(s.db.insert("train_room_books", row));
            }
            return booked;
        });
        s.route("GET", "/school/{school}/trainRoomBookRecords", true,
                req -> s.db.where("train_room_books", "user_id", req.required("user_id", "缺少用户")));
    }
}
