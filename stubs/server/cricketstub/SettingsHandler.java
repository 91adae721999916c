/*
 * Stand-in for the settings server the splash asks (SplashActivity's Volley request): answers with the settings
 * record kept for the requested package in stubs/server/data/settings.json ("{base}" there becomes this server's
 * address, so the record's cricket API address points at CricketDataHandler), and a 404 for an unknown package.
 * The app appends package, signature hash and date code to the request prefix with nothing between, so a record's
 * key is matched as the start of what follows "pkg="; the key "update/<package>" is the same app's record asking
 * for an update, reached with the prefix of requestHex(server, "update/"), and "redirect/<package>" the same
 * app's record sending users to a new package.
 */
package cricketstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SettingsHandler implements HttpHandler {
    public static final String CONTEXT = "/settings/";
    /** The system property SplashActivity reads the hidden request prefix from. */
    public static final String PROPERTY = "settings.request";

    private final String base;

    private SettingsHandler(String base) {
        this.base = base;
    }

    /** Registers the settings server under /settings/ and points the app's request at it. */
    public static void install(StubServer server) {
        server.http().createContext(CONTEXT, new SettingsHandler(server.baseUrl()));
        System.setProperty(PROPERTY, requestHex(server, ""));
    }

    /** The request prefix for records whose key starts with keyPrefix, hidden as the app hides it (AesDecryptor's key). */
    public static String requestHex(StubServer server, String keyPrefix) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] sealed = cipher.doFinal((server.baseUrl() + "settings/?pkg=" + keyPrefix).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : sealed) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String requested = query != null && query.startsWith("pkg=") ? query.substring(4) : "";
        String records = new String(Files.readAllBytes(StubServer.DATA.resolve("settings.json")), StandardCharsets.UTF_8);
        JsonObject all = JsonParser.parseString(records.replace("{base}", base)).getAsJsonObject();
        String answer = "{\"error\":\"unknown package\"}";
        int status = 404;
        for (Map.Entry<String, JsonElement> record : all.entrySet()) {
            // Keys are tried in file order and the first prefix wins. So if a record for com.a
            // comes before one for com.ab, a request for com.ab followed by its hash gets com.a's
            // record.
            if (requested.startsWith(record.getKey())) {
                answer = record.getValue().toString();
                status = 200;
                break;
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
