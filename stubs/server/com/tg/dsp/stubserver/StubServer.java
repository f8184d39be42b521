// Stands in for the company's server: a small HTTP server on loopback answering ApiService's paths
// from the records of the seed files (stubs/server/seed), kept and changed in memory.
package com.tg.dsp.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {

    /** Answered with status 0 and the message as errorMsg. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public Fail(String message) {
            super(message);
        }
    }

    public interface Handler {
        /** Answers the reply's data. */
        Object handle(Request request) throws Exception;
    }

    public static class Request {
        /** The envelope's data: a JSONObject, or a JSONArray in some calls; empty for uploads. */
        public final Object data;
        /** The logged-in user's record; null for uploads, which carry no token. */
        public final JSONObject user;
        public final Map<String, String> query;
        /** Stored paths of the uploaded files, each served under IMAGE_URL (BASE_URL + "/file"). */
        public final List<String> files;

        Request(Object data, JSONObject user, Map<String, String> query, List<String> files) {
            this.data = data;
            this.user = user;
            this.query = query;
            this.files = files;
        }

        /** The data object; for an array, its first element. */
        public JSONObject obj() {
            return data instanceof JSONArray ? ((JSONArray) data).getJSONObject(0) : (JSONObject) data;
        }

        /** The upload answer: a JSON array of the stored paths, as text. */
        public String filesJson() {
            return JSON.toJSONString(files);
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> openRoutes = new HashSet<>();
    private final Set<String> plainRoutes = new HashSet<>();
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Path fileDir;
    private int heldImages;

    private StubServer(int port) throws IOException {
        loadSeed(Paths.get(System.getProperty("dsp.stub.seed", "stubs/server/seed")));
        fileDir = Files.createTempDirectory("dsp-stub-files");
        fileDir.toFile().deleteOnExit();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
        for (Module module : List.of(new AccountModule(), new TodoModule(), new SalesModule(), new InvoiceModule(), new OutLibModule(), new InventoryModule(), new StockModule(), new InquiryModule(), new DeliveryModule(), new ContractModule())) {
            module.register(this);
        }
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** A path that needs a valid token; multipart uploads, which carry none, are let through. */
    public void route(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    /** A path answered without a token (login). */
    public void openRoute(String path, Handler handler) {
        route(path, handler);
        openRoutes.add(path.startsWith("/") ? path : "/" + path);
    }

    /** A path of another host with its own reply format (the store): no token, the answer is the whole reply. */
    public void plainRoute(String path, Handler handler) {
        openRoute(path, handler);
        plainRoutes.add(path.startsWith("/") ? path : "/" + path);
    }

    /** The folder of the kept files, served under /file/. */
    public Path fileDir() {
        return fileDir;
    }

    /**
     * Writes the images that the table's seeded records name in attachFile (a JSON array of paths) as
     * small PNGs of one colour each into the folder served under /file/.
     */
    public void holdImages(String table) {
        try {
            for (JSONObject row : table(table)) {
                for (Object path : images(row)) {
                    BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
                    int rgb = Color.HSBtoRGB(heldImages++ / 12f, 0.6f, 0.9f);
                    for (int p = 0; p < 16 * 12; p++) {
                        image.setRGB(p % 16, p / 16, rgb);
                    }
                    File file = fileDir.resolve(path.toString().substring(1)).toFile();
                    ImageIO.write(image, "png", file);
                    file.deleteOnExit();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The image paths of a record's attachFile (a JSON array as text), empty when it has none. */
    public static JSONArray images(JSONObject row) {
        String attachFile = row.getString("attachFile");
        return attachFile == null || attachFile.isEmpty() ? new JSONArray() : JSON.parseArray(attachFile);
    }

    /** The records of a table; seed files name their tables at the top level. */
    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record of the table whose field equals the value, or null. */
    public JSONObject find(String table, String field, Object value) {
        return table(table).stream().filter(r -> value != null && value.toString().equals(r.getString(field)))
                .findFirst().orElse(null);
    }

    /** The first record of the table whose field equals the value; fails with the message when there is none. */
    public JSONObject require(String table, String field, Object value, String missing) {
        JSONObject record = find(table, field, value);
        if (record == null) {
            throw new Fail(missing);
        }
        return record;
    }

    /** A new object with the record's given fields. */
    public static JSONObject pick(JSONObject record, String... fields) {
        JSONObject answer = new JSONObject();
        for (String field : fields) {
            answer.put(field, record.get(field));
        }
        return answer;
    }

    /** A new token for the user, accepted from now on. */
    public String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** One page of the list, by data.currentPage (1-based) and data.pageSize (absent: all). */
    public static JSONObject page(List<?> list, JSONObject data) {
        int size = data.getIntValue("pageSize") > 0 ? data.getIntValue("pageSize") : Math.max(list.size(), 1);
        int page = Math.max(data.getIntValue("currentPage"), 1);
        long from = (long) (page - 1) * size;
        JSONObject answer = new JSONObject();
        answer.put("items", list.size());
        answer.put("itemsPerPage", size);
        answer.put("page", page);
        answer.put("pageCount", (int) ((list.size() + (long) size - 1) / size));
        answer.put("datalist", from >= list.size() ? List.of() : list.subList((int) from, (int) Math.min(list.size(), from + size)));
        return answer;
    }

    /**
     * The records meeting every data.detailFormList condition {itemCode (snake_case column of the
     * camelCase field), itemValue, formulaCode}: "03" contains; "09" on flag value "1"/"0" the
     * field is filled/empty, else the field is one of the comma-separated values; others equal.
     * An empty itemValue sets no condition, but with "03" (LIKE '%%') a record needs the field; a
     * missing field reads as "null".
     */
    public static List<JSONObject> filter(List<JSONObject> list, JSONObject data) {
        JSONArray conditions = data.getJSONArray("detailFormList");
        if (conditions == null) {
            return new ArrayList<>(list);
        }
        return list.stream().filter(r -> conditions.stream().allMatch(c -> matches(r, (JSONObject) c)))
                .collect(Collectors.toList());
    }

    private static boolean matches(JSONObject record, JSONObject condition) {
        String want = condition.getString("itemValue");
        Object value = record.get(camelCase(condition.getString("itemCode")));
        if (want == null || want.isEmpty()) {
            return value != null || !"03".equals(condition.getString("formulaCode"));
        }
        String have = String.valueOf(value);
        switch (String.valueOf(condition.getString("formulaCode"))) {
            case "03":
                return value == null ? want.equals("null") : have.contains(want);
            case "09":
                boolean filled = value != null && !have.isEmpty() && !have.equals("[]");
                if (want.equals("1") || want.equals("0")) {
                    return filled == want.equals("1");
                }
                return Arrays.asList(want.split(",")).contains(have);
            default:
                return want.equals(have);
        }
    }

    static String camelCase(String column) {
        StringBuilder b = new StringBuilder();
        boolean upper = false;
        for (char ch : column.toCharArray()) {
            if (ch == '_') {
                upper = true;
            } else {
                b.append(upper ? Character.toUpperCase(ch) : ch);
                upper = false;
            }
        }
        return b.toString();
    }

    private void loadSeed(Path dir) throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path file : files) {
                JSONObject seed = JSON.parseObject(Files.readString(file));
                for (String name : seed.keySet()) {
                    seed.getJSONArray(name).forEach(r -> table(name).add((JSONObject) r));
                }
            }
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/file/") && ex.getRequestMethod().equals("GET")) {
                Path file = fileDir.resolve(path.substring("/file/".length())).normalize();
                if (!file.startsWith(fileDir) || !Files.isRegularFile(file)) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String type = URLConnection.guessContentTypeFromName(file.toString());
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null || !ex.getRequestMethod().equals("POST")) {
                send(ex, handler == null ? 404 : 405, "text/plain", "No such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (plainRoutes.contains(path)) {
                send(ex, 200, "application/json;charset=utf-8", JSON.toJSONBytes(handler.handle(request(ex, true))));
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("data", handler.handle(request(ex, openRoutes.contains(path))));
                answer.put("status", 1);
            } catch (Fail f) {
                answer.put("status", 0);
                answer.put("errorMsg", f.getMessage());
            }
            byte[] body = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json;charset=utf-8", body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Request request(HttpExchange ex, boolean open) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            return new Request(new JSONObject(), null, query, storeParts(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")));
        }
        JSONObject envelope = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        Object data = envelope == null || envelope.get("data") == null ? new JSONObject() : envelope.get("data");
        JSONObject context = envelope == null ? null : envelope.getJSONObject("context");
        JSONObject user = context == null ? null : tokens.get(context.getString("token"));
        if (user == null && !open) {
            throw new Fail("登录已失效，请重新登录");
        }
        return new Request(data, user, query, List.of());
    }

    /** Keeps each file part of a multipart body in the file folder and answers the stored paths. */
    private List<String> storeParts(byte[] body, String boundary) throws IOException {
        List<String> stored = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int end = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (end < 0 || headersEnd < 0 || headersEnd > end) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("filename=\"")) {
                String name = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^\\w.\\-]", "_");
                String path = "/" + UUID.randomUUID().toString().substring(0, 8) + "-" + name;
                Path file = Files.write(fileDir.resolve(path.substring(1)), Arrays.copyOfRange(body, headersEnd + 4, end - 2));
                file.toFile().deleteOnExit();
                stored.add(path);
            }
            start = end;
        }
        return stored;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server replacement at " + server.baseUrl());
        System.out.println("Seeded users (passwords in README.md):");
        for (JSONObject user : server.table("users")) {
            System.out.println("  " + user.getString("userLogin") + "  " + user.getString("userName") + ", " + user.getString("userPositionName"));
        }
    }
}
