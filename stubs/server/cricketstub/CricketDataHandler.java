/*
 * Stand-in for the cricket data API that the app reaches at AdManager.qurekaUrl (StubServer.baseUrl() + "api/").
 * Serves every ApiService call from the files in stubs/server/data, answering from the request's own values:
 * "start"/"end" pick a window of results (1-based, both included), "MatchId" picks one match. An unknown match or a
 * window past the end gets an empty answer. Values come from the query string or, for a POST, the form body.
 * A data file that is no JSON gets status 500, as a server's internal error would.
 */
package cricketstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CricketDataHandler implements HttpHandler {
    public static final String CONTEXT = "/api/";

    private final Gson gson = new Gson();

    /** Data files whose content a test has replaced (file name -> JSON text); cleared by install. */
    private static final Map<String, String> REPLACED = new ConcurrentHashMap<>();

    /** How many requests have been answered; lets a test wait for the app's next polls. */
    public static final AtomicInteger ANSWERED = new AtomicInteger();

    /** Serves json in place of the named data file from the next request on (a change of data on the server). */
    public static void replace(String file, String json) {
        REPLACED.put(file, json);
    }

    /** Registers the data API under /api/ on the given server. */
    public static void install(StubServer server) {
        REPLACED.clear();
        server.http().createContext(CONTEXT, new CricketDataHandler());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            // Every path under /api/ comes here, and the request method is never checked, so a GET
            // and a POST to the same path get the same answer.
            String path = exchange.getRequestURI().getPath().substring(CONTEXT.length());
            Map<String, String> params = params(exchange);
            String matchId = params.getOrDefault("MatchId", "");
            switch (path) {
                case "schedule":
                    sendJson(exchange, answer(schedule(exchange)));
                    break;
                case "results":
                    sendJson(exchange, answer(window(read("results.json").getAsJsonArray(),
                            params.get("start"), params.get("end"))));
                    break;
                case "matches":
                    sendJson(exchange, liveRows(read("matches.json").getAsJsonArray(), null));
                    break;
                case "match":
                    sendJson(exchange, liveRows(read("matches.json").getAsJsonArray(), matchId));
                    break;
                case "players":
                    sendJson(exchange, answer(byMatch("players.json", matchId)));
                    break;
                case "odds":
                    sendJson(exchange, answer(byMatch("odds.json", matchId)));
                    break;
                case "stats": {
                    JsonArray items = new JsonArray();
                    JsonObject stats = read("stats.json").getAsJsonObject();
                    if (stats.has(matchId)) {
                        items.add(stats.get(matchId));
                    }
                    sendJson(exchange, answer(items));
                    break;
                }
                default:
                    if (path.startsWith("images/") && !path.contains("..")) {
                        Path image = StubServer.DATA.resolve(path);
                        if (Files.isRegularFile(image)) {
                            send(exchange, 200, "image/png", Files.readAllBytes(image));
                            break;
                        }
                    }
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
            ANSWERED.incrementAndGet();
        }
    }

    /** {"success": true, "data": items} */
    private JsonObject answer(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", items);
        return answer;
    }

    /** The schedule, each entry naming this server's image folder as its imageBaseUrl. */
    private JsonArray schedule(HttpExchange exchange) throws IOException {
        JsonArray items = read("schedule.json").getAsJsonArray();
        String imageBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + CONTEXT + "images/";
        for (JsonElement item : items) {
            item.getAsJsonObject().addProperty("imageBaseUrl", imageBase);
        }
        return items;
    }

    /** Items start..end (1-based, both included); empty for a window past the end or values that are no numbers. */
    private static JsonArray window(JsonArray all, String start, String end) {
        JsonArray items = new JsonArray();
        try {
            // With start=3 and end=10 over 5 results, from is 3 and to is 5, so results 3 to 5 are
            // sent. A missing start or end throws on trim, and the answer stays empty.
            int from = Math.max(1, Integer.parseInt(start.trim()));
            int to = Math.min(all.size(), Integer.parseInt(end.trim()));
            for (int i = from; i <= to; i++) {
                items.add(all.get(i - 1));
            }
        } catch (RuntimeException e) {
            // no window asked for: empty answer
        }
        return items;
    }

    /** The array stored under the match id in an object file, or an empty one. */
    private JsonArray byMatch(String file, String matchId) throws IOException {
        JsonObject all = read(file).getAsJsonObject();
        return all.has(matchId) ? all.getAsJsonArray(matchId) : new JsonArray();
    }

    /** Live-list rows (all, or the one with matchId), their match and runs objects sent as JSON text. */
    private JsonArray liveRows(JsonArray all, String matchId) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : all) {
            JsonObject row = element.getAsJsonObject();
            if (matchId != null && !row.get("matchId").getAsString().equals(matchId)) {
                continue;
            }
            for (String key : new String[]{"matchJson", "runsJson"}) {
                if (row.get(key).isJsonObject()) {
                    // The data file keeps matchJson and runsJson as objects, but they are sent as
                    // strings of JSON text. Because read parses the file or the replaced text anew
                    // on every request, a row is never converted twice.
                    row.addProperty(key, gson.toJson(row.get(key)));
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonElement read(String file) throws IOException {
        if (REPLACED.containsKey(file)) {
            return JsonParser.parseString(REPLACED.get(file));
        }
        return JsonParser.parseString(new String(Files.readAllBytes(StubServer.DATA.resolve(file)), StandardCharsets.UTF_8));
    }

    /** Values of the query string and, for a form POST, of the body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, JsonElement body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
