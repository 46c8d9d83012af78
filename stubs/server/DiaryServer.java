// Stand-in for the app's server: a small HTTP server on localhost that serves the main service
// (api/TamoApi), the content service (api/ContentApi), the push installations (api/InstallationApi)
// and the plain HTML pages the app opens (messaging, Navigate?t=, web pay), answering from the
// data in /server/data.json and what earlier requests changed.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import server.DiaryData.Person;
import server.DiaryData.StoredFile;
import server.DiaryData.StoredMessage;

import static server.DiaryData.map;

/**
 * The server stand-in. Main-service answers use the envelope {Status, ErrorCode, ErrorMessage,
 * Result}; content-service answers carry isSuccessful, errorMessage and errors. Payment and
 * subscription answer unpaid unless a test calls markPaid.
 */
public final class DiaryServer {
    static final String NOT_AUTHENTICATED = "User is not authenticated.";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "diary-server");
        thread.setDaemon(true);
        return thread;
    });
    private final DiaryData data;
    private final AgendaAnswers agenda;

    private DiaryServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        data = new DiaryData("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        agenda = new AgendaAnswers(data);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static DiaryServer start(int port) {
        try {
            DiaryServer server = new DiaryServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server stand-in on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Gives the user an active subscription; for a test's own call only. */
    public void markPaid(String userName) {
        Person user = data.userByName(userName);
        if (user == null) throw new IllegalArgumentException("no user " + userName);
        data.markPaid(user);
    }

    public static void main(String[] args) throws InterruptedException {
        DiaryServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- Request handling

    /** One request: its path, parameters (query and form), JSON body and the caller. */
    private static final class Call {
        String method;
        String path;
        Map<String, List<String>> params = new LinkedHashMap<>();
        JsonObject json;
        String authorization;

        String get(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        long getLong(String key, long fallback) {
            try {
                return get(key) == null || get(key).isEmpty() ? fallback : Long.parseLong(get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String jsonString(String key) {
            return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = read(exchange);
            String path = call.path;
            if (path.startsWith("content/")) {
                reply(exchange, 200, "application/json", gson.toJson(content(call, path.substring(8))));
            } else if (path.startsWith("installations/")) {
                installation(exchange, call, path.substring(14));
            } else if (path.startsWith("Files/")) {
                download(exchange, call, path.substring(6));
            } else if (path.equals("Navigate") || path.equals("WebPay") || path.equals("WebPayDone")
                    || path.equals("messaging") || path.startsWith("pages/")) {
                reply(exchange, 200, "text/html; charset=utf-8", page(call, path));
            } else {
                Object answer = main(call, path);
                if (answer == null) {
                    reply(exchange, 404, "text/plain", "not found: " + path);
                } else {
                    reply(exchange, 200, "application/json", gson.toJson(answer));
                }
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        call.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, call.params);
        } else if (!text.trim().isEmpty() && text.trim().startsWith("{")) {
            call.json = gson.fromJson(text, JsonObject.class);
        }
        return call;
    }

    private static void parseForm(String raw, Map<String, List<String>> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        reply(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---- The main service

    private static Map<String, Object> ok(Object result) {
        return map("Status", 1, "ErrorCode", 0, "ErrorMessage", null, "Result", result);
    }

    private static Map<String, Object> error(int code, String message) {
        return map("Status", 0, "ErrorCode", code, "ErrorMessage", message, "Result", null);
    }

    private static Map<String, Object> items(Object items) {
        return map("Items", items);
    }

    private Object main(Call call, String path) {
        if (path.equals("AuthenticateV2")) {
            Person user = data.login(call.jsonString("userName"), call.jsonString("password"));
            if (user == null) return error(-3, "Wrong user name or password.");
            return ok(data.authResult(user, data.issueToken(user), user.accessLevel));
        }
        if (!isMainPath(path)) return null;
        String token = call.get("authToken") != null ? call.get("authToken") : call.jsonString("authToken");
        Person user = data.userForToken(token);
        if (user == null) return error(-1, NOT_AUTHENTICATED);
        if (data.src.premiumOnly.contains(path) && !data.isPaid(user)) {
            return error(-13, "This needs a subscription.");
        }
        String from = call.get("dateFrom");
        String to = call.get("dateTo");
        switch (path) {
            case "Logout":
                data.dropToken(token);
                return ok(null);
            case "Impersonate": {
                Person other = data.userByName(call.get("userName"));
                if (!user.mayImpersonate || other == null) {
                    Map<String, Object> refused = error(-5, other == null ? "No such user." : "Impersonation is not allowed.");
                    refused.put("Result", map("allowed", 0));
                    return refused;
                }
                Map<String, Object> result = map("allowed", 1);
                result.putAll(data.authResult(other, data.issueToken(other), (int) call.getLong("accessLevel", 0)));
                return ok(result);
            }
            case "GetFeed":
                return ok(items(data.feed(user, from)));
            case "GetAssessments":
                return ok(items(data.assessments(data.pupilsOf(user), from, to)));
            case "GetAwards":
                return ok(items(data.awards(data.pupilsOf(user), from, to)));
            case "GetLessons":
                return ok(items(data.lessons(data.pupilsOf(user), from, to)));
            case "GetWorks":
                return ok(items(data.works(data.pupilsOf(user), call.get("wType"), from, to)));
            case "GetNextEvents":
                return ok(items(data.events(data.pupilsOf(user), from, to)));
            case "GetPeriodAssessments": {
                DiaryData.PeriodItem period = data.period(call.getLong("periodId", 0));
                List<Person> pupils = data.pupilsOf(user, call.getLong("personId", 0));
                if (period == null) return error(-4, "No such period.");
                List<Object> list = new ArrayList<>();
                for (Person p : pupils) list.addAll(data.periodAssessments(p, period));
                return ok(items(list));
            }
            case "GetSchedule":
                return ok(items(data.schedule(data.pupilsOf(user, call.getLong("personId", 0)), from)));
            case "GetRatingSubjects":
                return ok(items(data.ratingSubjects(data.pupilsOf(user, call.getLong("personId", 0)))));
            case "GetRatings":
                return ok(items(data.ratings(data.pupilsOf(user, call.getLong("personId", 0)),
                        call.getLong("subjectId", 0))));
            case "GetReceivedMessageHeaders":
            case "GetSendMessageHeaders": {
                List<Object> list = new ArrayList<>();
                for (StoredMessage m : data.mailbox(user, path.equals("GetSendMessageHeaders"), from, to)) {
                    list.add(data.messageJson(m));
                }
                return ok(items(list));
            }
            case "GetMessage": {
                StoredMessage m = data.message(user, call.getLong("messageId", -1));
                return m == null ? error(-4, "No such message.") : ok(data.messageJson(m));
            }
            case "GetMessageFiles": {
                StoredMessage m = data.message(user, call.getLong("messageId", -1));
                long fileId = call.getLong("fileId", -1);
                if (m == null || !m.files.contains(fileId)) return error(-4, "No such file.");
                StoredFile f = data.file(fileId);
                return ok(map("fileName", f.name, "fileBody", Base64.getEncoder().encodeToString(f.bytes),
                        "fileType", f.type));
            }
            case "GetFileUrl": {
                StoredFile f = data.canSee(user, call.getLong("fileId", -1)) ? data.file(call.getLong("fileId", -1)) : null;
                return f == null ? error(-4, "No such file.") : ok(map("url", data.fileUrl(f, token)));
            }
            case "DeleteMessage":
                return ok(map("isDeleted", data.delete(user, call.getLong("messageId", -1))));
            case "SetMessageRead":
                return ok(map("isRead", data.setRead(user, call.getLong("messageId", -1))));
            case "SaveMessage": {
                long to2 = call.getLong("recipientPersonId", -1);
                if (data.person(to2) == null) return error(-4, "No such recipient.");
                String subject = call.get("subject");
                String body = call.get("body");
                if (subject == null || subject.isEmpty() || body == null || body.isEmpty()) {
                    return error(-6, "The subject and the text are required.");
                }
                StoredMessage m = data.saveMessage(user, to2, data.groupOf(user.personId), subject, body);
                return ok(data.messageJson(m));
            }
            case "AttachMessageFile": {
                String id = call.jsonString("messageId");
                StoredMessage m = id == null || !id.matches("\\d+") ? null : data.message(user, Long.parseLong(id));
                String body = call.jsonString("fileBody");
                if (m == null || m.from != user.personId || body == null) return error(-4, "No such message.");
                StoredFile f = data.addFile(call.jsonString("fileName"), call.jsonString("fileType"),
                        Base64.getMimeDecoder().decode(body));
                data.attach(m, f);
                return ok(map("FileId", f.id, "FileName", f.name));
            }
            case "GetRecipients":
                return ok(items(data.recipients(user, call.get("groupType"),
                        call.get("personId") == null ? null : call.getLong("personId", 0))));
            case "GetWindowFilters":
                return ok(map("groups", data.windowFilters(user, call.get("windowName"), call.get("userType"))));
            case "GetGlobalSettings": {
                List<String> keys = call.params.getOrDefault("paramKeys", Collections.emptyList());
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> e : data.src.settings.entrySet()) {
                    if (keys.isEmpty() || keys.contains(e.getKey())) {
                        list.add(map("key", e.getKey(), "value", data.withBase(e.getValue())));
                    }
                }
                return ok(items(list));
            }
            case "GetAdditionalMenu":
                return ok(map("menuGroups", data.withBase(data.raw.get("menu"))));
            case "GetWebToken":
                return ok(map("tokenCode", data.issueWebToken(user, call.get("menuUrl"))));
            case "GetUnreadMessageCount": {
                int unread = 0;
                for (StoredMessage m : data.mailbox(user, false, call.get("startDate"), null)) if (!m.read) unread++;
                return ok(map("value", unread));
            }
            case "GetPushTags":
                return ok(map("channels", data.pushTags(user)));
            case "GetProducts":
                return ok(items(data.raw.get("products")));
            case "CreatePayment": {
                Map<String, Object> payment = data.createPayment(user, call.getLong("prodId", -1),
                        call.getLong("prodPriceId", -1));
                return payment == null ? error(-4, "No such product.") : ok(payment);
            }
            case "GetSubscriptionType":
                return ok(map("TypeName", "paid"));
            case "GetUserSubscriptions":
                return ok(items(data.subscriptionsOf(user)));
            default:
                return null;
        }
    }

    private static boolean isMainPath(String path) {
        return path.matches("Logout|Impersonate|Get\\w+|DeleteMessage|SetMessageRead|SaveMessage|AttachMessageFile"
                + "|CreatePayment");
    }

    // ---- The content service

    private Map<String, Object> content(Call call, String what) {
        String auth = call.authorization == null ? null : call.authorization.replaceFirst("^Bearer\\s+", "");
        Person user = data.userForToken(auth);
        if (user == null) return AgendaAnswers.failed(NOT_AUTHENTICATED);
        if (what.equals("user")) return agenda.user(user);
        if (what.equals("settings")) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> e : data.src.settings.entrySet()) {
                list.add(map("key", e.getKey(), "value", data.withBase(e.getValue())));
            }
            return AgendaAnswers.ok("settings", list);
        }
        Person pupil = agenda.pupil(user, call.get("userId"));
        if (pupil == null) return AgendaAnswers.failed("Unknown role.");
        switch (what) {
            case "day-events":
                return agenda.dayEvents(pupil, call.get("startDate"));
            case "all-day-events":
                return agenda.allDayEvents(pupil, call.get("startDate"), call.get("endDate"));
            case "day-badges":
                return agenda.dayBadges(pupil, call.get("startDate"), call.get("endDate"));
            case "period-summary":
                return agenda.periodSummary(pupil, call.get("sid"));
            case "file-url": {
                StoredFile f = data.canSee(user, call.getLong("fileId", -1)) ? data.file(call.getLong("fileId", -1)) : null;
                return f == null ? AgendaAnswers.failed("No such file.") : AgendaAnswers.ok("url", data.fileUrl(f, auth));
            }
            default:
                return AgendaAnswers.failed("Unknown call " + what + ".");
        }
    }

    // ---- Push installations

    private void installation(HttpExchange exchange, Call call, String id) throws IOException {
        if (call.authorization == null || call.authorization.isEmpty()) {
            reply(exchange, 401, "text/plain", "missing Authorization");
        } else if (call.method.equals("PUT")) {
            if (call.json == null) {
                reply(exchange, 400, "text/plain", "missing body");
            } else {
                data.putInstallation(id, call.json);
                reply(exchange, 200, null, new byte[0]);
            }
        } else if (call.method.equals("DELETE")) {
            data.deleteInstallation(id);
            reply(exchange, 204, null, new byte[0]);
        } else {
            JsonElement stored = data.installation(id);
            if (stored == null) {
                reply(exchange, 404, "text/plain", "no installation " + id);
            } else {
                reply(exchange, 200, "application/json", gson.toJson(stored));
            }
        }
    }

    // ---- Files and pages

    private void download(HttpExchange exchange, Call call, String id) throws IOException {
        Person user = data.userForToken(call.get("key"));
        StoredFile f = id.matches("\\d+") && user != null && data.canSee(user, Long.parseLong(id))
                ? data.file(Long.parseLong(id)) : null;
        if (user == null) {
            reply(exchange, 403, "text/plain", NOT_AUTHENTICATED);
        } else if (f == null) {
            reply(exchange, 404, "text/plain", "no file " + id);
        } else {
            exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + f.name + "\"");
            reply(exchange, 200, f.type, f.bytes);
        }
    }

    private String page(Call call, String path) {
        if (path.equals("Navigate")) {
            String[] web = data.useWebToken(call.get("t"));
            if (web == null) return html("Not signed in", "The link has expired. " + NOT_AUTHENTICATED);
            Person user = data.person(Long.parseLong(web[0]));
            if (web[1] != null && web[1].endsWith("/messaging")) return messaging(user);
            String name = web[1] == null ? "" : web[1].replaceFirst(".*/pages/", "");
            JsonElement page = data.raw.getAsJsonObject("pages").get(name);
            return html(page == null ? "Page" : page.getAsJsonObject().get("title").getAsString(),
                    "Signed in as " + user.fullName() + ". " + (page == null ? web[1]
                            : page.getAsJsonObject().get("text").getAsString()));
        }
        if (path.startsWith("pages/")) {
            JsonElement page = data.raw.getAsJsonObject("pages").get(path.substring(6));
            return page == null ? html("Not found", "No such page.")
                    : html(page.getAsJsonObject().get("title").getAsString(), page.getAsJsonObject().get("text").getAsString());
        }
        Person user = data.userForToken(call.get("authToken"));
        if (path.equals("messaging")) {
            if (user == null) return html("Messages", "Sign in to the app to read your messages.");
            return messaging(user);
        }
        if (path.equals("WebPayDone")) {
            return html("Payment", "The payment was not completed.");
        }
        if (user == null) return html("Payment", NOT_AUTHENTICATED);
        return html("Payment", "Pay for the subscription of " + user.fullName() + ". Waiting for the bank...",
                "<p><a href=\"" + data.withBase("{base}WebPayDone") + "\">Back to the app</a></p>");
    }

    /** The messaging page: the user's received messages, the unread ones marked. */
    private String messaging(Person user) {
        StringBuilder list = new StringBuilder();
        for (StoredMessage m : data.mailbox(user, false, null, null)) {
            list.append("<li>").append(escape(data.person(m.from).fullName())).append(": ")
                    .append(escape(m.subject)).append(m.read ? "" : " (new)").append("</li>");
        }
        return html("Messages", "Messages of " + user.fullName() + ".", "<ul>" + list + "</ul>");
    }

    private static String html(String title, String text, String... more) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1><p>" + escape(text) + "</p>" + String.join("", more) + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
