// Backend replacement of the app's server: the JDK's HTTP server on loopback, data from data.json kept in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    static final String DIR = "stubs/server/backend/";
    private static Backend current;

    final Map<String, H> routes = new HashMap<>();
    final Set<String> needUser = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    JsonObject data;
    String base;
    private HttpServer server;

    interface H {
        JsonElement run(Req r) throws Exception;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    record Upload(String name, byte[] bytes) {
    }

    /** Starts on the given loopback port (0 = any free one) with a fresh copy of data.json. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        InetSocketAddress at = b.server.getAddress();
        b.base = "http://" + at.getAddress().getHostAddress() + ":" + at.getPort();
        b.data = JsonParser.parseString(new String(read("data.json"), StandardCharsets.UTF_8).replace("{base}", b.base)).getAsJsonObject();
        new Api(b);
        new Foreign(b);
        b.server.createContext("/", b::handle);
        b.server.start();
        current = b;
        System.out.println("[backend] listening on " + b.base);
        return b;
    }

    /** Base URL, e.g. http://127.0.0.1:8089 (the value for the abroad.server setting). */
    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored data of the last started replacement. */
    public static JsonObject data() {
        return current.data;
    }

    /** First record of a collection whose field equals the value, or null. */
    public static JsonObject find(String collection, String field, String value) {
        return findIn(current.data, collection, field, value);
    }

    /** The verification code last made for a phone number or e-mail, or null. */
    public static String code(String target) {
        JsonObject c = find("codes", "Target", target);
        return c == null ? null : c.get("Code").getAsString();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    /** A file of the replacement (data.json, files/placeholder.*) from the source tree or the class path. */
    private static byte[] read(String name) throws IOException {
        Path p = Path.of(DIR, name);
        if (Files.exists(p)) {
            return Files.readAllBytes(p);
        }
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing " + DIR + name);
            }
            return in.readAllBytes();
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        int err = 0;
        try {
            Req r = new Req(this, ex);
            if (files.containsKey(path.substring(1))) {
                out = files.get(path.substring(1));
                type = URLConnection.guessContentTypeFromName(path);
            } else if (path.startsWith("/files/") && data.toString().contains(path + "\"")) {
                // a file that the data names (seeded pictures, attachments, the offered apk): a placeholder of its type
                out = read("files/placeholder" + path.substring(path.lastIndexOf('.')));
                type = URLConnection.guessContentTypeFromName(path);
            } else if (path.equals("/agreement") || path.startsWith("/page/")) {
                // fixed pages by type, or a text field of a record: /page/{collection}/{id}/{field}
                String[] seg = ex.getRequestURI().getPath().split("/");
                JsonObject rec = path.startsWith("/page/") ? seg.length == 5 ? findIn(data, seg[2], "Id", seg[3]) : null
                        : data.getAsJsonObject("pages").getAsJsonObject(r.s("type", "1"));
                String field = path.startsWith("/page/") ? seg[seg.length - 1] : "Html";
                String title = rec == null ? "" : rec.has("Title") ? rec.get("Title").getAsString() : rec.has("Name") ? rec.get("Name").getAsString() : "";
                String html = rec == null || !rec.has(field) ? "<p>页面不存在</p>" : "<h3>" + title + "</h3>" + rec.get(field).getAsString();
                out = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + html + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.equals("/phonecode.json")) {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("regions")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.has("Code")) {
                        JsonObject c = new JsonObject();
                        c.add("Name", o.get("Name"));
                        c.add("Code", o.get("Code"));
                        a.add(c);
                    }
                }
                out = a.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                H h = routes.get(r.route);
                if (h == null) {
                    status = 404;
                    throw new Fail(404, "接口不存在");
                }
                if (needUser.contains(r.route)) {
                    r.me();
                }
                JsonElement d = h.run(r);
                JsonObject env = new JsonObject();
                env.addProperty("ErrorCode", 0);
                env.addProperty("Msg", "");
                env.add("Data", d == null ? new JsonObject() : d);
                out = env.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            out = error(err = f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out = error(err = 500, "服务器错误");
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + err);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static byte[] error(int code, String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("ErrorCode", code);
        env.addProperty("Msg", msg);
        return env.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** One request: its parameters from query, JSON, form or multipart body, case-insensitive. */
    static final class Req {
        final String route, method;
        String id;
        final JsonObject p = new JsonObject();
        final Map<String, Upload> files = new LinkedHashMap<>();
        JsonObject user;

        Req(Backend b, HttpExchange ex) throws IOException {
            String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
            Matcher m = Pattern.compile("/(\\d*)(?=/)").matcher(path);
            if (m.find()) {
                id = m.group(1);
                path = path.substring(0, m.start()) + "/{id}" + path.substring(m.end());
            }
            route = path;
            method = ex.getRequestMethod();
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) {
                multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        e.getAsJsonObject().entrySet().forEach(en -> p.add(en.getKey().toLowerCase(Locale.ROOT), en.getValue()));
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: no parameters
                }
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token != null && !token.isEmpty()) {
                user = Backend.findIn(b.data, "users", "Token", token);
            }
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                p.add(k.toLowerCase(Locale.ROOT), new JsonPrimitive(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8)));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int i = indexOf(body, sep, 0);
            while (i >= 0) {
                int start = i + sep.length + 2;
                int next = indexOf(body, sep, start);
                int headEnd = indexOf(body, crlf2, start);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = attr(head, "name");
                String file = attr(head, "filename");
                byte[] v = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                if (name != null && file != null) {
                    files.put(name.toLowerCase(Locale.ROOT), new Upload(file, v));
                } else if (name != null) {
                    p.add(name.toLowerCase(Locale.ROOT), new JsonPrimitive(new String(v, StandardCharsets.UTF_8)));
                }
                i = next;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        JsonElement raw(String k) {
            return p.get(k.toLowerCase(Locale.ROOT));
        }

        /** The parameter as text, null when absent or blank. */
        String s(String k) {
            String v = Routes.s(p, k.toLowerCase(Locale.ROOT));
            return v == null || v.isBlank() ? null : v.trim();
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k));
            } catch (RuntimeException e) {
                return def;
            }
        }

        int i(String k, int def) {
            return (int) d(k, def);
        }

        /** The user of the token header; 401 when there is none. */
        JsonObject me() {
            if (user == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            return user;
        }
    }

    static JsonObject findIn(JsonObject data, String collection, String field, String value) {
        JsonArray a = data.getAsJsonArray(collection);
        if (a != null && value != null) {
            for (JsonElement e : a) {
                JsonElement v = e.getAsJsonObject().get(field);
                if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
