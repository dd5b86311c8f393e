// Stand-in for the app's backend (the host ReleaseServer names), which is not available here.
// JDK only. Run: java stubs/server/BackendServer.java PORT [DATA_FILE]
// It serves on 127.0.0.1:PORT; DATA_FILE defaults to config.tsv beside this file.
//   GET  /config/getCommonConfig.do   configType=1: ad units {channel, configCode, customParam};
//                                     otherwise switches {channel, configCode, openFlag}
//   POST /review/reviewRecord.do      logged, answers data true
//   POST /event/data/upload.do        logged, answers data true
// Answers have HttpData's shape {"code":200,"message":"ok","data":...}; other paths get 404.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class BackendServer {
    private static final List<String[]> entries = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = args.length > 1 ? Paths.get(args[1]) : defaultDataFile();
        // Columns: channel, configCode, customParam, openFlag (tab-separated); '#' lines are comments.
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cols = line.split("\t", -1);
            entries.add(new String[]{cols[0], cols[1], cols.length > 2 ? cols[2] : "", cols.length > 3 ? cols[3] : ""});
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        System.out.println("BackendServer on http://127.0.0.1:" + port + "/ with " + entries.size() + " entries from " + data);
    }

    private static Path defaultDataFile() {
        String source = System.getProperty("jdk.launcher.sourcefile");
        Path dir = source != null ? Paths.get(source).toAbsolutePath().getParent() : Paths.get(".");
        return dir.resolve("config.tsv");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        System.out.println(method + " " + exchange.getRequestURI());
        if (path.equals("/config/getCommonConfig.do") && method.equals("GET")) {
            boolean adUnits = "1".equals(param(query, "configType"));
            StringBuilder data = new StringBuilder("[");
            for (String[] e : entries) {
                boolean isAdUnit = !e[2].isEmpty();
                if (isAdUnit != adUnits) {
                    continue;
                }
                if (data.length() > 1) {
                    data.append(',');
                }
                data.append("{\"channel\":").append(quote(e[0])).append(",\"configCode\":").append(quote(e[1]));
                if (adUnits) {
                    data.append(",\"customParam\":").append(quote(e[2]));
                } else {
                    data.append(",\"openFlag\":").append(Boolean.parseBoolean(e[3].trim()));
                }
                data.append('}');
            }
            data.append(']');
            answer(exchange, 200, ok(data.toString()));
        } else if ((path.equals("/review/reviewRecord.do") || path.equals("/event/data/upload.do")) && method.equals("POST")) {
            String body = read(exchange.getRequestBody());
            System.out.println("  " + path + " fields:");
            for (String pair : body.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    System.out.println("    " + decode(name) + " = " + decode(value));
                }
            }
            answer(exchange, 200, ok("true"));
        } else {
            answer(exchange, 404, "{\"code\":404,\"message\":\"not found\",\"data\":null}");
        }
    }

    private static String ok(String data) {
        return "{\"code\":200,\"message\":\"ok\",\"data\":" + data + "}";
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq >= 0 && decode(pair.substring(0, eq)).equals(name)) {
                return decode(pair.substring(eq + 1));
            }
        }
        return null;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
