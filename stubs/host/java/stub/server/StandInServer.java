/*
 * Stand-in for the app's server, which cannot be had. Written from the app's callers alone
 * (service/api/*, CCallback, ApiUtils, the models and the screens that read each reply).
 * Plain HTTP on 127.0.0.1; its data is /server-data.json (stubs/host/data), loaded at start and
 * kept in memory with the changes the calls make. Every reply is computed from the request and
 * that data.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {

    private static final String[] PROFILE =
            {"email", "firstName", "lastName", "country", "birthdate", "phone", "registerId", "sex"};
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    private static StandInServer running;

    private final HttpServer http;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private JsonObject data;
    private String crashLog;

    private record Reply(int status, JsonElement payload, String msg) { }

    /** Starts the server once per JVM and sets the system property umoney.server to its address. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    private StandInServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty("umoney.server", base);
    }

    /** Reloads the data file and forgets sessions, sent codes and the crash log. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(StandInServer.class.getResourceAsStream("/server-data.json"),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear();
        codes.clear();
        crashLog = null;
    }

    /** The verification code last sent to this email by /user/send_code (no mail can be sent), or null. */
    public synchronized String verificationCode(String email) {
        return codes.get(email.trim().toLowerCase());
    }

    /** The last crash log received on /mobile/app_error, or null. */
    public synchronized String crashLog() {
        return crashLog;
    }

    /** A copy of the stored user (profile, password and cards), or null. */
    public synchronized JsonObject user(String email) {
        JsonObject u = userByEmail(email);
        return u == null ? null : u.deepCopy();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String header = ex.getRequestHeaders().getFirst("x-umoney-language");
        String lang = "lang-eng".equals(header) ? "en" : "lang-kor".equals(header) ? "kr" : "mn";
        byte[] out = null;
        String type = "application/json; charset=UTF-8";
        int status = 200;
        synchronized (this) {
            if (path.startsWith("/images/")) {
                try (InputStream in = StandInServer.class.getResourceAsStream("/server-image.png")) {
                    out = in.readAllBytes();
                }
                type = "image/png";
            } else if (path.equals("/properties")) {
                Path file = Paths.get("src/main/assets/captions_" + lang + ".properties");
                if (Files.exists(file)) {
                    out = Files.readAllBytes(file);
                    type = "text/plain; charset=UTF-8";
                }
            }
            if (out == null) {
                Reply r;
                try {
                    r = route(ex, path, body, lang);
                } catch (RuntimeException e) { // a body the calls cannot read
                    r = toast(400, "validation.request.failed");
                }
                JsonObject env = new JsonObject();
                env.add("payload", r.payload());
                env.addProperty("success", r.status() < 300);
                env.addProperty("msg", r.msg());
                env.addProperty("code", r.status());
                env.addProperty("timestamp", System.currentTimeMillis());
                out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
                status = r.status();
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Reply route(HttpExchange ex, String path, String body, String lang) {
        JsonObject in = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        switch (path) {
            case "/user/login": return login(ex, in);
            case "/user/send_code": return sendCode(in);
            case "/user/register": return register(in);
            case "/user/forgot_password": return forgotPassword(in);
            case "/logout":
                sessions.remove(token(ex));
                return ok(null);
            case "/mobile/travel_info": return travelInfo(in);
            case "/mobile/app_error":
                // the app posts the log as a JSON string
                crashLog = body.startsWith("\"") ? JsonParser.parseString(body).getAsString() : body;
                return ok(null);
            case "/mobile/user_notification": return hotNews(lang);
            case "/banner": return banners();
            case "/design/get": return design();
            default:
        }
        if (path.startsWith("/user/") || path.startsWith("/card/") || path.equals("/check_mta_account")) {
            JsonObject user = sessions.get(token(ex));
            if (user == null) {
                return new Reply(401, null, "no.authority");
            }
            switch (path) {
                case "/user/info": return ok(profile(user));
                case "/user/modify": return modify(user, in);
                case "/user/change_password": return changePassword(user, in);
                case "/check_mta_account":
                    for (JsonElement id : data.getAsJsonArray("mtaRegisterIds")) {
                        if (id.getAsString().equals(str(user, "registerId"))) {
                            return toast(200, "caption.success");
                        }
                    }
                    return toast(400, "validation.mta.not_found");
                case "/card/list": {
                    JsonArray cards = new JsonArray();
                    user.getAsJsonArray("cards").forEach(c -> cards.add(card(c.getAsJsonObject())));
                    return ok(cards);
                }
                case "/card/register": return registerCard(user, in);
                case "/card/modify": return modifyCard(user, in);
                case "/card/delete": {
                    JsonObject c = findCard(user, in);
                    if (c == null) {
                        return toast(400, "validation.card.not_exist");
                    }
                    user.getAsJsonArray("cards").remove(c);
                    return toast(200, "caption.successfully.deleted");
                }
                case "/card/detail": return cardDetail(user, in);
                case "/card/send_ebarimt": return sendEbarimt(user, in);
                default:
            }
        }
        JsonObject node = data.getAsJsonObject("content").getAsJsonObject(path);
        return node == null ? toast(404, "validation.request.failed") : ok(node(path, node, lang, true));
    }

    // ---- users

    private Reply login(HttpExchange ex, JsonObject in) {
        Map<String, String> e = required(in, "email", "password");
        JsonObject u = userByEmail(str(in, "email"));
        if (e.isEmpty() && u == null) {
            e.put("email", "validation.user.not_exist");
        } else if (e.isEmpty() && !str(in, "password").equals(str(u, "password"))) {
            e.put("password", "validation.password.wrong");
        }
        if (!e.isEmpty()) {
            return errors(e);
        }
        String t = new BigInteger(128, random).toString(16);
        sessions.put(t, u);
        ex.getResponseHeaders().add("Set-Cookie", "MY_TOKEN=" + t + "; Path=/");
        return ok(profile(u));
    }

    /** Checks the register form (all but the code); empty when it passes. */
    private Map<String, String> checkRegisterForm(JsonObject in) {
        Map<String, String> e = checkProfile(in, null);
        e.putAll(required(in, "emailRe", "password", "passwordRe"));
        if (!e.containsKey("emailRe") && !str(in, "emailRe").equalsIgnoreCase(str(in, "email"))) {
            e.put("emailRe", "validation.email.mismatch");
        }
        if (!e.containsKey("passwordRe") && !str(in, "passwordRe").equals(str(in, "password"))) {
            e.put("passwordRe", "validation.password.mismatch");
        }
        return e;
    }

    private Reply sendCode(JsonObject in) {
        Map<String, String> e = checkRegisterForm(in);
        if (!e.isEmpty()) {
            return errors(e);
        }
        codes.put(str(in, "email").toLowerCase(), String.format("%06d", random.nextInt(1000000)));
        return toast(200, "toast.code.sent");
    }

    private Reply register(JsonObject in) {
        Map<String, String> e = checkRegisterForm(in);
        String email = str(in, "email").toLowerCase();
        String code = str(in, "verificationCode");
        if (code.isEmpty()) {
            e.put("verificationCode", "validation.required");
        } else if (!code.equals(codes.get(email))) {
            e.put("verificationCode", "validation.code.invalid");
        }
        if (!e.isEmpty()) {
            return errors(e);
        }
        JsonObject u = new JsonObject();
        for (String f : PROFILE) {
            u.addProperty(f, str(in, f));
        }
        u.addProperty("email", email);
        u.addProperty("password", str(in, "password"));
        u.add("cards", new JsonArray());
        data.getAsJsonArray("users").add(u);
        codes.remove(email);
        return toast(200, "caption.successfully.saved");
    }

    private Reply forgotPassword(JsonObject in) {
        Map<String, String> e = required(in, "email");
        if (e.isEmpty() && userByEmail(str(in, "email")) == null) {
            e.put("email", str(in, "email").matches(EMAIL)
                    ? "validation.user.not_exist" : "validation.email.invalid");
        }
        return e.isEmpty() ? toast(200, "toast.password.sent") : errors(e);
    }

    private Reply modify(JsonObject user, JsonObject in) {
        Map<String, String> e = checkProfile(in, user);
        if (!e.isEmpty()) {
            return errors(e);
        }
        for (String f : PROFILE) {
            user.addProperty(f, str(in, f));
        }
        user.addProperty("email", str(in, "email").toLowerCase());
        return toast(200, "caption.successfully.saved");
    }

    private Reply changePassword(JsonObject user, JsonObject in) {
        Map<String, String> e = required(in, "oldPassword", "newPassword", "newPasswordConfirm");
        if (!e.containsKey("oldPassword") && !str(in, "oldPassword").equals(str(user, "password"))) {
            e.put("oldPassword", "validation.password.wrong");
        }
        if (!e.containsKey("newPasswordConfirm") && !str(in, "newPasswordConfirm").equals(str(in, "newPassword"))) {
            e.put("newPasswordConfirm", "validation.password.mismatch");
        }
        if (!e.isEmpty()) {
            return errors(e);
        }
        user.addProperty("password", str(in, "newPassword"));
        return toast(200, "caption.successfully.saved");
    }

    /** Profile fields: all required, sex 0 or 1, email well formed and not another user's. */
    private Map<String, String> checkProfile(JsonObject in, JsonObject self) {
        Map<String, String> e = required(in, PROFILE);
        if (!e.containsKey("sex") && !str(in, "sex").matches("[01]")) {
            e.put("sex", "validation.required");
        }
        String email = str(in, "email");
        JsonObject other = userByEmail(email);
        if (!e.containsKey("email") && !email.matches(EMAIL)) {
            e.put("email", "validation.email.invalid");
        } else if (!e.containsKey("email") && other != null && other != self) {
            e.put("email", "validation.email.exists");
        }
        return e;
    }

    private JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String f : PROFILE) {
            p.add(f, u.get(f));
        }
        return p;
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (str(u.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- cards and trips

    private Reply registerCard(JsonObject user, JsonObject in) {
        Map<String, String> e = required(in, "name", "number");
        String number = str(in, "number");
        long id = 0;
        for (JsonElement u : data.getAsJsonArray("users")) {
            for (JsonElement c : u.getAsJsonObject().getAsJsonArray("cards")) {
                id = Math.max(id, c.getAsJsonObject().get("id").getAsLong());
                if (number.equals(str(c.getAsJsonObject(), "number"))) {
                    e.putIfAbsent("number", "validation.card.exists");
                }
            }
        }
        if (!number.matches("\\d{16}")) {
            e.putIfAbsent("number", "validation.card.number.invalid");
        }
        if (!e.isEmpty()) {
            return errors(e);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", id + 1);
        c.addProperty("name", str(in, "name"));
        c.addProperty("number", number);
        c.addProperty("created", LocalDate.now().toString());
        c.addProperty("style", in.has("style") ? in.get("style").getAsInt() : 0);
        user.getAsJsonArray("cards").add(c);
        JsonObject p = new JsonObject();
        p.addProperty("toast", "caption.successfully.saved");
        p.add("card", card(c));
        return ok(p);
    }

    private Reply modifyCard(JsonObject user, JsonObject in) {
        JsonObject c = findCard(user, in);
        if (c == null) {
            return toast(400, "validation.card.not_exist");
        }
        Map<String, String> e = required(in, "name");
        if (!e.isEmpty()) {
            return errors(e);
        }
        int style = in.has("style") ? in.get("style").getAsInt() : c.get("style").getAsInt();
        c.addProperty("name", str(in, "name"));
        c.addProperty("style", style);
        return toast(200, "caption.successfully.saved");
    }

    private Reply cardDetail(JsonObject user, JsonObject in) {
        JsonObject c = findCard(user, in);
        if (c == null) {
            return errors(Map.of("fatal", "validation.card.not_exist"));
        }
        List<JsonObject> trips = new ArrayList<>();
        for (JsonElement t : trips(c)) {
            JsonObject o = t.getAsJsonObject().deepCopy();
            o.addProperty("stationName", name("stations", str(o, "stationId"), "name"));
            o.addProperty("lineName", name("lines", str(o, "lineId"), "name"));
            o.addProperty("lineStart", name("lines", str(o, "lineId"), "start"));
            o.addProperty("lineEnd", name("lines", str(o, "lineId"), "end"));
            trips.add(o);
        }
        trips.sort((a, b) -> (str(b, "tranOccrDt") + str(b, "tranOccrTm"))
                .compareTo(str(a, "tranOccrDt") + str(a, "tranOccrTm")));
        JsonObject p = new JsonObject();
        p.add("card", card(c));
        p.add("transactions", gson.toJsonTree(trips));
        return ok(p);
    }

    /** Marks the trip sent (send date today) and replies the card with its new count. */
    private Reply sendEbarimt(JsonObject user, JsonObject in) {
        for (JsonElement c : user.getAsJsonArray("cards")) {
            for (JsonElement t : trips(c.getAsJsonObject())) {
                JsonObject trip = t.getAsJsonObject();
                if (str(trip, "tranUnqNo").equals(str(in, "tranUnqNo"))) {
                    if (!str(trip, "ebrmtSendDt").isEmpty()) {
                        return errors(Map.of("tranUnqNo", "validation.transaction.sent"));
                    }
                    trip.addProperty("ebrmtSendDt", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
                    return ok(card(c.getAsJsonObject()));
                }
            }
        }
        return errors(Map.of("tranUnqNo", "validation.transaction.not_exist"));
    }

    private JsonObject findCard(JsonObject user, JsonObject in) {
        for (JsonElement c : user.getAsJsonArray("cards")) {
            if (str(c.getAsJsonObject(), "id").equals(str(in, "id"))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The trips of a card's number (trips belong to the physical card, whoever registers it). */
    private JsonArray trips(JsonObject card) {
        JsonArray t = data.getAsJsonObject("trips").getAsJsonArray(str(card, "number"));
        return t == null ? new JsonArray() : t;
    }

    /** Card as the app reads it: ebarimtCount = trips of the card with an e-barimt sent. */
    private JsonObject card(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "name", "number", "created", "style"}) {
            o.add(f, c.get(f));
        }
        int count = 0;
        for (JsonElement t : trips(c)) {
            count += str(t.getAsJsonObject(), "ebrmtSendDt").isEmpty() ? 0 : 1;
        }
        o.addProperty("ebarimtCount", count);
        return o;
    }

    // ---- content

    private Reply travelInfo(JsonObject in) {
        JsonObject p = new JsonObject();
        for (String[] k : new String[][] {{"stationIds", "stations", "stationNames"}, {"lineIds", "lines", "lineNames"}}) {
            JsonObject names = new JsonObject();
            if (in.has(k[0])) {
                for (JsonElement id : in.getAsJsonArray(k[0])) {
                    if (data.getAsJsonObject(k[1]).has(id.getAsString())) {
                        names.addProperty(id.getAsString(), name(k[1], id.getAsString(), "name"));
                    }
                }
            }
            p.add(k[2], names);
        }
        return ok(p);
    }

    /** A field of a station or line by id, "" when unknown. */
    private String name(String table, String id, String field) {
        JsonObject o = data.getAsJsonObject(table).getAsJsonObject(id);
        return o == null ? "" : str(o, field);
    }

    /** Hot news: the content nodes marked "hot", newest first. */
    private Reply hotNews(String lang) {
        List<JsonObject> hot = new ArrayList<>();
        for (Map.Entry<String, JsonElement> n : data.getAsJsonObject("content").entrySet()) {
            JsonObject node = n.getValue().getAsJsonObject();
            if (node.has("hot") && node.get("hot").getAsBoolean()) {
                hot.add(node(n.getKey(), node, lang, false));
            }
        }
        hot.sort((a, b) -> str(b, "publishDate").compareTo(str(a, "publishDate")));
        return ok(gson.toJsonTree(hot));
    }

    private Reply banners() {
        JsonArray out = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("banners")) {
            JsonObject o = b.getAsJsonObject().deepCopy();
            String url = str(o, "url");
            o.addProperty("url", url.startsWith("/") ? base + url : url);
            out.add(o);
        }
        return ok(out);
    }

    private Reply design() {
        JsonObject slides = new JsonObject();
        slides.addProperty("name", "slide_images");
        slides.addProperty("value", gson.toJson(data.get("slideImages")));
        JsonArray out = new JsonArray();
        out.add(slides);
        return ok(out);
    }

    /** A content node as PayloadResponse: url, publishDate, contents (the caller's language), childEntries. */
    private JsonObject node(String url, JsonObject node, String lang, boolean withRows) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        if (node.has("publishDate")) {
            o.add("publishDate", node.get("publishDate"));
        }
        JsonObject all = node.getAsJsonObject("contents");
        JsonElement c = all.has(lang) ? all.get(lang) : all.has("en") ? all.get("en") : all.get("mn");
        JsonArray contents = new JsonArray();
        if (c != null) {
            JsonObject content = c.getAsJsonObject().deepCopy();
            // a branch's description is sent as a JSON string
            if (content.has("description") && content.get("description").isJsonObject()) {
                content.addProperty("description", content.get("description").toString());
            }
            contents.add(content);
        }
        o.add("contents", contents);
        JsonArray rows = new JsonArray();
        if (withRows && node.has("rows")) {
            for (JsonElement r : node.getAsJsonArray("rows")) {
                JsonObject child = data.getAsJsonObject("content").getAsJsonObject(r.getAsString());
                if (child != null) {
                    rows.add(node(r.getAsString(), child, lang, false));
                }
            }
        }
        JsonObject childEntries = new JsonObject();
        childEntries.add("rows", rows);
        o.add("childEntries", childEntries);
        return o;
    }

    // ---- helpers

    private static String token(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                if (part.trim().startsWith("MY_TOKEN=")) {
                    return part.trim().substring("MY_TOKEN=".length());
                }
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> required(JsonObject in, String... fields) {
        Map<String, String> e = new LinkedHashMap<>();
        for (String f : fields) {
            if (str(in, f).trim().isEmpty()) {
                e.put(f, "validation.required");
            }
        }
        return e;
    }

    private static Reply ok(JsonElement payload) {
        return new Reply(200, payload, "success");
    }

    private static Reply toast(int status, String key) {
        JsonObject p = new JsonObject();
        p.addProperty("toast", key);
        return new Reply(status, p, status < 300 ? "success" : "fail");
    }

    private static Reply errors(Map<String, String> e) {
        JsonArray list = new JsonArray();
        e.forEach((name, message) -> {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("message", message);
            list.add(o);
        });
        JsonObject p = new JsonObject();
        p.add("errors", list);
        return new Reply(400, p, "fail");
    }
}
