package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.Okio;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine's
 * loopback address that answers the four addresses the detail screens call, from a JSON data
 * file read at start ({"taojin": {id: detail}, "xianwan": {id: detail}, "xianwanUrl": {id:
 * {"url": ...}}}), by the "id" it is sent. Answers are {"code", "msg", "data"}: 200 with the data,
 * or 404 with a message for an unknown id. Each participation log it receives is kept and printed.
 * Run: BackendServer [port, default 8080] [data file, default stubs/backend.json]
 */
public class BackendServer {
    private static final int SUCCESS_CODE = 200;
    private static final int UNKNOWN_ID_CODE = 404;

    public final List<Map<String, String>> partakeLogs = new CopyOnWriteArrayList<>();
    private final JsonObject data;
    private final HttpServer server;

    public BackendServer(int port, String dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/taojin/detail", exchange -> answerById(exchange, "taojin"));
        server.createContext("/xianwan/detail", exchange -> answerById(exchange, "xianwan"));
        server.createContext("/xianwan/url", exchange -> answerById(exchange, "xianwanUrl"));
        server.createContext("/partake/save", this::savePartakeLog);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void answerById(HttpExchange exchange, String kind) throws IOException {
        String id = params(exchange).get("id");
        JsonElement found = id == null ? null : data.getAsJsonObject(kind).get(id);
        if (found == null) {
            answer(exchange, UNKNOWN_ID_CODE, "没有编号为" + id + "的任务", null);
        } else {
            answer(exchange, SUCCESS_CODE, "ok", found);
        }
    }

    private void savePartakeLog(HttpExchange exchange) throws IOException {
        Map<String, String> log = params(exchange);
        partakeLogs.add(log);
        System.out.println("participation log: " + log);
        answer(exchange, SUCCESS_CODE, "saved", null);
    }

    /** The query's and the form body's parameters. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = Okio.buffer(Okio.source(exchange.getRequestBody())).readUtf8();
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : (query + "&" + body).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, int code, String msg, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        String dataFile = args.length > 1 ? args[1] : "stubs/backend.json";
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, dataFile);
        System.out.println("backend stand-in at http://127.0.0.1:" + server.getPort() + "/ with " + dataFile);
    }
}
