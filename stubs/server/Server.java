/*
 * Stand-in for the app's backend, which can't be had: a small working server on the JDK's
 * HttpServer. It keeps its data in memory, loaded from seed.json beside this file, and serves the
 * URLs of utils.Constants in the shapes that the app's beans read. Each area registers its routes
 * from its own *Routes class. As the school's backend does, it makes each class's group in the
 * messaging service (the Hyphenate stand-in), with the accounts the app logs in with (phones).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {
    public static final Gson GSON = new Gson();
    /** How the app writes a day. */
    public static final String DAY = "yyyy-MM-dd";

    /** Answers a request with the value put under "data", or throws Refusal. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A refused request: answered with this code and message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: path parameters, decoded query, JSON body, the token's user, the answer. */
    public static class Req {
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] raw;
        public String contentType;
        public JsonObject user;
        /** The whole answer; a handler may add top-level fields beside code, message and data. */
        public final JsonObject answer = new JsonObject();

        public int pathInt(String name) {
            return Integer.parseInt(path.get(name));
        }

        /** A query value, else a body value, else null. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** param(name), refused with message when it is missing or empty. */
        public String required(String name, String message) {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal(400, message);
            }
            return value;
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean token;
        final Handler handler;

        Route(String method, String path, boolean token, Handler handler) {
            this.method = method;
            this.token = token;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final File seed;
    public final Db db = new Db();
    /** token → user id of the logged-in users. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** path → content of the files stored by the routes (uploads), served as they are. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public Server(int port, File seed) throws IOException {
        this.seed = seed;
        reset();
        AccountRoutes.register(this);
        TodoRoutes.register(this);
        SummaryRoutes.register(this);
        NoticeRoutes.register(this);
        ProfileRoutes.register(this);
        NearbyRoutes.register(this);
        StatRoutes.register(this);
        RoomRoutes.register(this);
        SurveyRoutes.register(this);
        ReportRoutes.register(this);
        SignRoutes.register(this);
        JobRoutes.register(this);
        LeaveRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on port (0 for a free one) with the seed beside this file. */
    public static Server start(int port) {
        try {
            return new Server(port, new File("stubs/server/seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Drops everything stored, the messaging service's too, and loads the seed again. */
    public synchronized void reset() {
        try {
            db.load(JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        files.clear();
        EMService.reset();
        for (JsonObject clazz : db.table("classes")) {
            List<String> members = new ArrayList<>();
            for (JsonObject student : AccountRoutes.studentsOf(this, Collections.singletonList(clazz.get("id").getAsString()))) {
                members.add(student.get("phone").getAsString());
            }
            String owner = db.find("users", clazz.get("teacher_id").getAsInt()).get("phone").getAsString();
            EMService.createGroup(owner, clazz.get("name").getAsString(), members.toArray(new String[0]));
        }
    }

    /** Serves method on path ("/api/x/{id}"); token: the app sends its token header there. */
    public void route(String method, String path, boolean token, Handler handler) {
        routes.add(new Route(method, "/api" + path, token, handler));
    }

    public static void log(String line) {
        System.out.println("[server] " + line);
    }

    /** The day (DAY) of epoch ms. */
    public static String day(long millis) {
        return new SimpleDateFormat(DAY).format(new Date(millis));
    }

    /** text written in pattern (e.g. DAY) as epoch ms, refused when it does not fit. */
    public static long time(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            throw new Refusal(400, "时间格式错误：" + text);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] file = files.get(exchange.getRequestURI().getRawPath());
        if (file != null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        JsonObject answer;
        try {
            answer = answer(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = refusal(500, "500 " + e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        log(method + " " + exchange.getRequestURI());
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            Req req = new Req();
            for (int i = 0; i < route.names.size(); i++) {
                req.path.put(route.names.get(i), decode(m.group(i + 1)));
            }
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        req.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            req.raw = read(exchange.getRequestBody());
            req.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (req.contentType != null && req.contentType.startsWith("application/json") && req.raw.length > 0) {
                JsonElement body = JsonParser.parseString(new String(req.raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    req.body = body.getAsJsonObject();
                }
            }
            synchronized (this) {
                Integer userId = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
                req.user = userId == null ? null : db.get("users", userId);
                if (route.token && req.user == null) {
                    return refusal(401, "401 登录已失效");
                }
                try {
                    Object data = route.handler.handle(req);
                    req.answer.addProperty("code", 200);
                    req.answer.addProperty("message", "success");
                    req.answer.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
                    return req.answer;
                } catch (Refusal r) {
                    return refusal(r.code, r.getMessage());
                }
            }
        }
        return refusal(404, "404 no route for " + method + " " + path);
    }

    private static JsonObject refusal(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
