// Stands in for the app's web service host: WebService.asmx, WebService2.asmx and OtpLogin.asmx
// (JSON replies, as the app's Retrofit/Gson client reads them), the image folders it serves
// (/uploads/, /CategoryImage/, /img/, /QuizImage/, /Press/, /Award/) and Firebase's legacy
// /fcm/send. Plain JDK HTTP server plus Gson; listens on loopback only.
package stubs.webservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebServiceStub {
    private static final Pattern METHOD = Pattern.compile("^/(WebService|WebService2|OtpLogin)\\.asmx/([A-Za-z0-9_]+)/?$");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Service service;
    private final File images, uploads;
    private final boolean ownUploads;

    private WebServiceStub(String host, int port, File dataDir) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        if (!address.isLoopbackAddress()) throw new IllegalArgumentException("The stub listens on loopback only, not " + host);
        File start = new File(dataDir, "start-data.json");
        if (!start.isFile()) throw new IOException("No start data at " + start.getAbsolutePath());
        images = new File(dataDir.getAbsoluteFile().getParentFile(), "images");
        String up = System.getProperty("ralsabex.server.uploads");
        ownUploads = up == null;
        uploads = up != null ? new File(up) : Files.createTempDirectory("ralsabex-uploads").toFile();
        uploads.mkdirs();
        service = new Service(start, uploads);
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "ralsabex-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stub on host:port with the start data in dataDir (port 0 picks a free port). */
    public static WebServiceStub start(String host, int port, File dataDir) {
        try {
            return new WebServiceStub(host, port, dataDir);
        } catch (IOException e) {
            throw new IllegalStateException("Could not start the web service stub on " + host + ":" + port + ": " + e, e);
        }
    }

    /**
     * Starts the stub at the address of the classpath resource /ralsabex-server.properties
     * (server.host, default 127.0.0.1; server.port, default 8089; system property
     * ralsabex.server.port overrides the port) with the data dir stubs/webservice/data (system
     * property ralsabex.server.data overrides it). Returns null, starting nothing, when something
     * already answers at that address.
     */
    public static synchronized WebServiceStub startIfNotRunning() {
        String[] hp = configuredAddress();
        int port = Integer.parseInt(hp[1].trim());
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(hp[0], port), 500);
            return null;
        } catch (IOException notRunning) {
            return start(hp[0], port, new File(System.getProperty("ralsabex.server.data", "stubs/webservice/data")));
        }
    }

    private static String[] configuredAddress() {
        Properties settings = new Properties();
        try (InputStream in = WebServiceStub.class.getResourceAsStream("/ralsabex-server.properties")) {
            if (in != null) settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read /ralsabex-server.properties", e);
        }
        return new String[]{settings.getProperty("server.host", "127.0.0.1").trim(),
                System.getProperty("ralsabex.server.port", settings.getProperty("server.port", "8089"))};
    }

    /** Stops listening; a temporary uploads folder (no ralsabex.server.uploads given) is deleted. */
    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        File[] files = ownUploads ? uploads.listFiles() : null;
        if (files != null) {
            for (File f : files) f.delete();
            uploads.delete();
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8089 (no trailing slash). */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    /** Reloads the start data and drops everything stored since (users, questions, uploads, sends, ...). */
    public synchronized void reset() {
        try {
            service.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies of the rows of one table, e.g. "users", "questions", "answers", "likes", "points", "redeems", "otps". */
    public List<Map<String, String>> rows(String table) {
        synchronized (service) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> r : service.db.t(table)) out.add(new LinkedHashMap<>(r));
            return out;
        }
    }

    /**
     * What was sent: kind "notification" gives the SendNotificationFromFirebaseCloud calls (topic,
     * textmessage, title), kind "fcm" the bodies posted to /fcm/send (to, Authorization, json and
     * the body's fields flattened, e.g. notification.title, data.usertype).
     */
    public List<Map<String, String>> sent(String kind) {
        return rows(kind.startsWith("fcm") ? "fcm" : "notifications");
    }

    public static void main(String[] args) throws InterruptedException {
        WebServiceStub stub = startIfNotRunning();
        if (stub == null) {
            String[] hp = configuredAddress();
            System.out.println("Something already answers at http://" + hp[0] + ":" + hp[1].trim() + "; not starting another.");
            return;
        }
        System.out.println("Ralsabex web service stub listening on " + stub.baseUrl() + " (uploads in " + stub.uploads + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Matcher m = METHOD.matcher(path);
            if (m.matches()) {
                Map<String, String> p = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), p);
                if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), p);
                Object reply;
                try {
                    reply = service.call(m.group(1), m.group(2), p);
                } catch (Service.Bad bad) {
                    send(ex, 500, "text/plain; charset=utf-8", bad.getMessage().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (reply == null) send(ex, 404, "text/plain; charset=utf-8", ("Unknown web method " + m.group(2) + " on " + m.group(1) + ".asmx").getBytes(StandardCharsets.UTF_8));
                else json(ex, 200, reply);
            } else if (path.equals("/fcm/send")) {
                fcm(ex, body);
            } else {
                file(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** a=b&c=d (query or x-www-form-urlencoded body): empty components skipped, %xx and + decoded. */
    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null) return;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void fcm(HttpExchange ex, byte[] body) throws IOException {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain; charset=utf-8", "JSON_PARSING_ERROR: Unexpected token in JSON".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, String> result = new LinkedHashMap<>();
        reply.put("multicast_id", System.currentTimeMillis());
        // Only a non-empty "to" field counts as a recipient here, and the reply always holds
        // exactly one result. A message that names its targets in registration_ids instead of "to"
        // gets MissingRegistration from this stub, whereas Firebase's /fcm/send accepts such a
        // list and returns one result per token.
        if (!msg.has("to") || msg.get("to").isJsonNull() || msg.get("to").getAsString().isEmpty()) {
            reply.put("success", 0);
            reply.put("failure", 1);
            result.put("error", "MissingRegistration");
        } else {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("to", msg.get("to").getAsString());
            // The Authorization header is only recorded in the row and never checked, so this stub
            // accepts any key or none. Firebase's /fcm/send answers 401 when the server key is
            // missing or invalid.
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            row.put("Authorization", auth == null ? "" : auth);
            row.put("json", msg.toString());
            flatten("", msg, row);
            synchronized (service) {
                result.put("message_id", "0:" + service.db.add("fcm", row).get("ID"));
            }
            reply.put("success", 1);
            reply.put("failure", 0);
        }
        reply.put("canonical_ids", 0);
        List<Object> results = new ArrayList<>();
        results.add(result);
        reply.put("results", results);
        json(ex, 200, reply);
    }

    private static void flatten(String prefix, JsonElement e, Map<String, String> into) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                flatten(prefix.isEmpty() ? f.getKey() : prefix + "." + f.getKey(), f.getValue(), into);
        } else if (!e.isJsonNull() && !prefix.equals("to")) {
            into.put(prefix, e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
    }

    /** /uploads/x from the uploads folder, anything else from images/ ("/a/../b" is normalised). */
    private void file(HttpExchange ex, String path) throws IOException {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (s.equals("..")) { if (!parts.isEmpty()) parts.remove(parts.size() - 1); }
            else if (!s.isEmpty() && !s.equals(".")) parts.add(s);
        }
        String clean = "/" + String.join("/", parts);
        File base = clean.startsWith("/uploads/") ? uploads : images;
        File f = new File(base, clean.startsWith("/uploads/") ? clean.substring("/uploads/".length()) : clean);
        boolean inside = f.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        if (!inside || !f.isFile() || !(ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD"))) {
            send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String n = f.getName().toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void json(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
