/*
 * Part of the server stand-in (see Server): the in-memory tables, each a list of JSON rows with an
 * int "id".
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Db {
    private final Map<String, List<JsonObject>> tables = new TreeMap<>();

    void load(JsonObject seed) {
        tables.clear();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Stores row under the next free id and returns it. */
    public JsonObject insert(String name, JsonObject row) {
        int id = 0;
        for (JsonObject r : table(name)) {
            id = Math.max(id, r.get("id").getAsInt());
        }
        row.addProperty("id", id + 1);
        row.addProperty("create_time", System.currentTimeMillis());
        table(name).add(row);
        return row;
    }

    /** The row with this id, or null. */
    public JsonObject get(String name, int id) {
        for (JsonObject r : table(name)) {
            if (r.get("id").getAsInt() == id) {
                return r;
            }
        }
        return null;
    }

    /** The row with this id, refused with 404 when there is none. */
    public JsonObject find(String name, int id) {
        JsonObject row = get(name, id);
        if (row == null) {
            throw new Server.Refusal(404, "404 " + name + " " + id + " not found");
        }
        return row;
    }

    /** The ids of rows, as text. */
    static List<String> ids(List<JsonObject> rows) {
        List<String> ids = new ArrayList<>();
        for (JsonObject r : rows) {
            ids.add(r.get("id").getAsString());
        }
        return ids;
    }

    /** The rows of the path's {school} whose fields equal the request's values of keys (those it gives). */
    public List<JsonObject> filter(String name, Server.Req req, String... keys) {
        List<JsonObject> rows = where(name, "school_id", req.path.get("school"));
        for (String key : keys) {
            String value = req.param(key);
            if (value != null) {
                rows.removeIf(r -> !r.has(key) || !r.get(key).getAsString().equals(value));
            }
        }
        return rows;
    }

    /** The rows whose field equals value (compared as text). */
    public List<JsonObject> where(String name, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(name)) {
            if (r.has(field) && !r.get(field).isJsonNull() && r.get(field).getAsString().equals(String.valueOf(value))) {
                out.add(r);
            }
        }
        return out;
    }
}
