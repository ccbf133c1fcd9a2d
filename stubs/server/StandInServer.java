/*
 * Stand-in for the app's backend: the servers behind the app's own host names (the
 * https://<host>/rbg/api/<Controller>/<Action> paths, UrlUtil/ServerUrlUtils, the kana Retrofit
 * ApiService, the word.scene UrlUtils, the classroom SDK's TMPlusConfig). It is not that service.
 * It listens on 127.0.0.1 (HTTPS on 443, plain HTTP on 80 for the few http:// addresses), and the
 * setting in stubs/server/hosts (-Djdk.net.hosts.file) sends every host name the app uses here;
 * its certificate is trusted through -Djavax.net.ssl.trustStore=stubs/server/standin-trust.p12.
 *
 * Answers come from data files under stubs/server/data/, one per path (case-insensitive, "//"
 * read as "/"): data/rbg/api/UserHome/GetUserInfo.json answers .../rbg/api/UserHome/GetUserInfo on
 * every host. Only the calls whose result depends on their input have logic (Accounts: login,
 * SMS code, registration, token check, log-out). A path without data gets HTTP 404 with the
 * envelope {"Status":0,"ErrorCode":"404",...}; an image path without data gets the placeholder.
 * The word battle's match socket and its answers over HTTP are MatchServer's, started with it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    /** Folder of the stand-in (keystore, hosts, data/), relative to the working directory. */
    public static final String DIR = System.getProperty("standin.dir", "stubs/server");
    public static final String STORE_PASSWORD = "standin";
    /** Marks a running stand-in for the whole JVM (Robolectric loads this class once per sandbox). */
    private static final String RUNNING = "standin.running";

    private static StandInServer running;

    private final Path dir;
    private final Path data;
    private final Map<String, Path> files = new LinkedHashMap<>();
    private final Set<String> needsLogin = new LinkedHashSet<>();
    private final Set<String> missing = Collections.synchronizedSet(new LinkedHashSet<>());
    final Accounts accounts;
    final Store store = new Store();
    final ModuleStore modules = new ModuleStore();
    private final Classroom classroom = new Classroom(this);
    final MatchServer match = new MatchServer(this);
    private HttpsServer https;
    private HttpServer http;
    private ExecutorService pool;

    private StandInServer(Path dir) {
        this.dir = dir;
        this.data = dir.resolve("data");
        this.accounts = new Accounts(this);
    }

    /**
     * Sets the system properties the stand-in needs (hosts file, trust store) unless already set.
     * They only take effect when set before the JVM first resolves a name or makes a TLS context,
     * so the start command calls this first; the tests get them from surefire's argLine.
     */
    public static void useSettings() {
        Path d = Paths.get(DIR).toAbsolutePath();
        setIfAbsent("jdk.net.hosts.file", d.resolve("hosts").toString());
        setIfAbsent("javax.net.ssl.trustStore", d.resolve("standin-trust.p12").toString());
        setIfAbsent("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        setIfAbsent("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static void setIfAbsent(String key, String value) {
        if (System.getProperty(key) == null) System.setProperty(key, value);
    }

    /**
     * Runs main again in a new JVM that has the stand-in's settings from its start (they hold only
     * when given before the JVM first resolves a name; "mvn exec:java" runs in Maven's JVM, which
     * has). Returns the new JVM's exit code, or -1 when this JVM is already that one.
     */
    public static int runWithSettings(Class<?> main, String[] args) throws IOException, InterruptedException {
        if (Boolean.getBoolean("standin.jvm")) return -1;
        Path d = Paths.get(DIR).toAbsolutePath();
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        cmd.add("-Dstandin.jvm=true");
        // as surefire's JVM has it, and Robolectric's file descriptors (BitmapFactory.decodeFile) need java.io open
        cmd.add("--add-opens=java.base/java.util=ALL-UNNAMED");
        cmd.add("--add-opens=java.base/java.io=ALL-UNNAMED");
        cmd.add("-Dstandin.dir=" + d);
        cmd.add("-Djdk.net.hosts.file=" + d.resolve("hosts"));
        cmd.add("-Djavax.net.ssl.trustStore=" + d.resolve("standin-trust.p12"));
        cmd.add("-Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD);
        cmd.add("-Djavax.net.ssl.trustStoreType=PKCS12");
        for (String k : System.getProperties().stringPropertyNames()) {
            if (k.startsWith("runapp.") || k.startsWith("robolectric.") || k.startsWith("standin.") || k.equals("maven.repo.local") || k.equals("user.timezone")) {
                if (!k.equals("standin.dir") && !k.equals("standin.jvm")) cmd.add("-D" + k + "=" + System.getProperty(k));
            }
        }
        StringBuilder cp = new StringBuilder();
        ClassLoader l = main.getClassLoader();
        if (l instanceof java.net.URLClassLoader) {
            for (java.net.URL u : ((java.net.URLClassLoader) l).getURLs()) {
                try {
                    if (cp.length() > 0) cp.append(java.io.File.pathSeparatorChar);
                    cp.append(Paths.get(u.toURI()));
                } catch (java.net.URISyntaxException e) {
                    throw new IOException(e);
                }
            }
        } else {
            cp.append(System.getProperty("java.class.path"));
        }
        cmd.add("-cp");
        cmd.add(cp.toString());
        cmd.add(main.getName());
        cmd.addAll(List.of(args));
        return new ProcessBuilder(cmd).inheritIO().start().waitFor();
    }

    /**
     * The stand-in's "now": the app's clock when the host tools give it (system property
     * "standin.clock", a LongSupplier of the app's time in ms), else this machine's.
     */
    public static final java.time.Clock CLOCK = new java.time.Clock() {
        @Override
        public java.time.ZoneId getZone() {
            return java.time.ZoneId.systemDefault();
        }

        @Override
        public java.time.Clock withZone(java.time.ZoneId zone) {
            return java.time.Clock.offset(java.time.Clock.system(zone), java.time.Duration.ofMillis(millis() - System.currentTimeMillis()));
        }

        @Override
        public long millis() {
            Object app = System.getProperties().get("standin.clock");
            return app instanceof java.util.function.LongSupplier ? ((java.util.function.LongSupplier) app).getAsLong() : System.currentTimeMillis();
        }

        @Override
        public java.time.Instant instant() {
            return java.time.Instant.ofEpochMilli(millis());
        }
    };

    /** Starts the stand-in once per JVM; later calls (from any class loader) do nothing. */
    public static synchronized void start() {
        if (running != null || Boolean.getBoolean(RUNNING)) return;
        StandInServer s = new StandInServer(Paths.get(DIR).toAbsolutePath());
        try {
            s.load();
            System.getProperties().put("standin.inFlight", IN_FLIGHT);
            // the sockets' open connections, -1 while one still has a message to write out (StandInListener.socketsQuiet)
            System.getProperties().put("standin.sockets", (java.util.function.IntSupplier) () -> {
                int match = s.match.connections(), room = s.classroom.connections();
                return match < 0 || room < 0 ? -1 : match + room;
            });
            s.listen(Integer.getInteger("standin.httpsPort", 443), Integer.getInteger("standin.httpPort", 80));
        } catch (java.net.BindException e) {
            // another stand-in (a second run on this machine) already answers there
            s.close();
            System.err.println("stand-in server: 127.0.0.1 port in use, not started here: " + e.getMessage());
            return;
        } catch (Exception e) {
            s.close();
            throw new IllegalStateException("stand-in server did not start: " + e, e);
        }
        running = s;
        System.setProperty(RUNNING, "true");
    }

    /** Stops the stand-in this class loader started. */
    public static synchronized void stop() {
        if (running == null) return;
        running.close();
        running = null;
        System.clearProperty(RUNNING);
    }

    /** The running stand-in of this class loader, or null. */
    public static StandInServer get() {
        return running;
    }

    /** Paths asked for that had no data (to see what is still missing). */
    public Set<String> missing() {
        synchronized (missing) {
            return new LinkedHashSet<>(missing);
        }
    }

    /** Forgets sessions, codes, registrations and kept records; reads the data files again. */
    public synchronized void reset() throws IOException {
        // the app's clock is given again by the next app's start
        System.getProperties().remove("standin.clock");
        load();
        classroom.reset();
    }

    private synchronized void load() throws IOException {
        files.clear();
        needsLogin.clear();
        if (Files.isDirectory(data)) {
            try (Stream<Path> walk = Files.walk(data)) {
                walk.filter(Files::isRegularFile).forEach(p -> {
                    String rel = data.relativize(p).toString().replace('\\', '/');
                    if (rel.endsWith(".json")) rel = rel.substring(0, rel.length() - 5);
                    files.put(rel.toLowerCase(Locale.ROOT), p);
                });
            }
        }
        Path nl = dir.resolve("needs-login.txt");
        if (Files.exists(nl)) {
            for (String line : Files.readAllLines(nl, StandardCharsets.UTF_8)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) needsLogin.add(line.toLowerCase(Locale.ROOT));
            }
        }
        accounts.load(dir.resolve("users.json"));
        store.clear();
        modules.clear();
        match.clear();
    }

    private void listen(int httpsPort, int httpPort) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("standin-key.p12"))) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        // The JDK's own TLS (Robolectric puts Conscrypt first among the providers)
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        warmUp(ssl);

        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        InetAddress local = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        https = HttpsServer.create(new InetSocketAddress(local, httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.setExecutor(pool);
        https.start();
        classroom.start(ssl);
        match.listen(ssl, httpsPort);
        if (httpPort > 0) {
            try {
                http = HttpServer.create(new InetSocketAddress(local, httpPort), 50);
                http.createContext("/", this::handle);
                http.setExecutor(pool);
                http.start();
            } catch (IOException e) {
                http = null;
                System.err.println("stand-in server: no plain HTTP on port " + httpPort + ": " + e);
            }
        }
    }

    /**
     * Makes the JDK's TLS set up its tables now. It cannot once Conscrypt is the first security
     * provider (Robolectric installs it; its EC parameters refuse the binary curves the JDK lists),
     * so a stand-in started inside a Robolectric test sets them up with Conscrypt put aside.
     */
    private static void warmUp(SSLContext ssl) {
        synchronized (java.security.Security.class) {
            java.security.Provider first = java.security.Security.getProviders()[0];
            boolean aside = first.getName().equals("Conscrypt");
            if (aside) java.security.Security.removeProvider(first.getName());
            try {
                ssl.createSSLEngine();
            } finally {
                if (aside) java.security.Security.insertProviderAt(first, 1);
            }
        }
    }

    private void close() {
        classroom.stop();
        if (https != null) https.stop(0);
        if (http != null) http.stop(0);
        match.stop();
        if (pool != null) pool.shutdownNow();
        https = null;
        http = null;
        pool = null;
    }

    // ---- one request ----

    /** What a handler sees of a request. */
    static final class Request {
        final String method;
        final String path;
        /** "controller/action" in lower case: the last two segments of the path. */
        final String key;
        final String token;
        final String userId;
        final Map<String, String> params;
        final String body;
        /** The body's bytes as sent (a file part's picture). */
        byte[] raw = new byte[0];

        Request(String method, String path, String token, String userId, Map<String, String> params, String body) {
            this.method = method;
            this.path = path;
            String[] seg = path.split("/");
            this.key = seg.length >= 2 ? (seg[seg.length - 2] + "/" + seg[seg.length - 1]).toLowerCase(Locale.ROOT) : path.toLowerCase(Locale.ROOT);
            this.token = token;
            this.userId = userId;
            this.params = params;
            this.body = body;
        }

        /** A parameter by name, ignoring case; null when absent. */
        String param(String name) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }
    }

    /** An answer: status, content type, bytes. */
    static final class Answer {
        final int status;
        final String type;
        final byte[] bytes;

        Answer(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Answer json(int status, JsonElement body) {
            now(body);
            return new Answer(status, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final java.time.format.DateTimeFormatter SYSTEM_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Every SystemTime of an answer is the stand-in's now (CLOCK), in the data's form yyyy-MM-dd HH:mm:ss. */
    private static void now(JsonElement e) {
        if (e == null) return;
        if (e.isJsonArray()) e.getAsJsonArray().forEach(StandInServer::now);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            if (f.getKey().equals("SystemTime") && f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isString()) {
                f.setValue(new com.google.gson.JsonPrimitive(java.time.LocalDateTime.now(CLOCK).format(SYSTEM_TIME)));
            } else {
                now(f.getValue());
            }
        }
    }

    /**
     * Requests being answered, for the test tools (any class loader) under the system property
     * key "standin.inFlight": a test lets the app settle until nothing is under way.
     */
    private static final java.util.concurrent.atomic.AtomicInteger IN_FLIGHT = new java.util.concurrent.atomic.AtomicInteger();

    private void handle(HttpExchange ex) throws IOException {
        IN_FLIGHT.incrementAndGet();
        try {
            Answer a;
            try {
                a = answer(read(ex));
            } catch (Exception e) {
                e.printStackTrace();
                a = Answer.json(500, envelope(0, null, "stand-in server error: " + e, "500"));
            }
            ex.getResponseHeaders().set("Content-Type", a.type);
            ex.sendResponseHeaders(a.status, a.bytes.length == 0 ? -1 : a.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(a.bytes);
            }
        } finally {
            IN_FLIGHT.decrementAndGet();
        }
    }

    private static Request read(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        path = URLDecoder.decode(path.replaceAll("/+", "/").replace("+", "%2B"), "UTF-8");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            raw = buf.toByteArray();
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(trimmed).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException notJson) {
                // left as the raw body
            }
        } else if (type.contains("multipart/")) {
            multipart(body, type, params);
        } else if (type.contains("x-www-form-urlencoded") || (trimmed.contains("=") && !trimmed.contains(" "))) {
            form(trimmed, params);
        }
        Request r = new Request(ex.getRequestMethod(), path,
                header(ex, "Access-Token"), header(ex, "Access-Value"), params, body);
        r.raw = raw;
        return r;
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** The text parts of a multipart body (file parts are skipped). */
    private static void multipart(String body, String type, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            if (head.contains("filename=")) continue;
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            into.put(name, value);
        }
    }

    private Answer answer(Request r) throws IOException {
        if (r.path.equalsIgnoreCase("/__standin/reset")) {
            reset();
            return Answer.json(200, envelope(1, null, "reset", null));
        }
        Answer room = classroom.answer(r);
        if (room != null) return room;
        // the calls with logic
        JsonObject logic = accounts.handle(r);
        if (logic != null) return Answer.json(200, logic);
        // the token: a token the stand-in did not hand out (or has let lapse) is refused everywhere;
        // no token is refused where the call needs a login
        Accounts.User user = null;
        if (!r.token.isEmpty()) {
            user = accounts.session(r.token, r.userId);
            if (user == null) return Answer.json(200, Accounts.tokenError());
        } else if (needsLogin.contains(r.key) || needsLogin.contains(r.path.toLowerCase(Locale.ROOT))) {
            return Answer.json(200, Accounts.tokenError());
        }
        JsonElement found = store.lookup(r, this); if (found != null) return Answer.json(200, user != null ? store.show(user, r, accounts.personal(user, r, found)) : found);
        if (user != null) {
            JsonObject fight = match.handle(user, r);
            if (fight != null) return Answer.json(200, fight);
            JsonObject module = modules.handle(user, r, this);
            if (module != null) return Answer.json(200, module);
            JsonObject kept = store.handle(user, r, this);
            if (kept == null) kept = AccountData.handle(user, r, this);
            if (kept != null) return Answer.json(200, kept);
            store.act(user, r);
        }
        Path f = files.get(r.path.substring(1).toLowerCase(Locale.ROOT));
        if (f != null) {
            String name = f.getFileName().toString();
            if (name.endsWith(".json")) {
                JsonElement e = read(f);
                if (user != null) e = store.show(user, r, accounts.personal(user, r, e));
                return Answer.json(200, e);
            }
            return new Answer(200, contentType(name), Files.readAllBytes(f));
        }
        String ext = extension(r.path);
        byte[] avatar = AccountData.picture(accounts, r.path);
        if (avatar != null) return new Answer(200, contentType(r.path), avatar);
        if (IMAGES.contains(ext)) {
            Path p = files.get("placeholder.png");
            if (p != null) return new Answer(200, "image/png", Files.readAllBytes(p));
        }
        if (missing.add(r.path)) System.err.println("stand-in server: no data for " + r.method + " " + r.path);
        return Answer.json(404, envelope(0, null, "stand-in: no data for " + r.path, "404"));
    }

    private static final List<String> IMAGES = List.of("png", "jpg", "jpeg", "gif", "webp", "bmp");

    private static String extension(String path) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        return dot < 0 ? "" : last.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String contentType(String name) {
        switch (extension("/" + name)) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "html": return "text/html; charset=utf-8";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    /** The envelope every answer of the app's backend has: Status, Data, Msg, ErrorCode. */
    static JsonObject envelope(int status, JsonElement data, String msg, String errorCode) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.add("Data", data);
        o.add("DataType", null);
        o.addProperty("ErrorCode", errorCode);
        o.addProperty("Msg", msg);
        o.add("ErrorSource", null);
        return o;
    }

    /** A data file read as JSON (for handlers that build on one); null when there is none. */
    JsonElement dataFile(String relPath) throws IOException {
        Path f = files.get(relPath.toLowerCase(Locale.ROOT));
        return f == null ? null : read(f);
    }

    /** The day the data files' dates are written for; they are read moved by the whole days from it to today. */
    public static final java.time.LocalDate BASE_DAY = java.time.LocalDate.of(2026, 12, 16);
    /** The dates the data files use: yyyy-MM-dd (also in date-times), M月d日, epoch seconds or milliseconds. */
    private static final java.util.regex.Pattern DATES = java.util.regex.Pattern.compile(
            "(?<![\\d.])(?:(\\d{4})-(\\d{2})-(\\d{2})|(\\d{1,2})月(\\d{1,2})日|(1[78]\\d{8})(\\d{3})?)(?![\\d.])");

    /** A data file read as JSON, its dates moved from BASE_DAY to today (the JVM's zone, user.timezone). */
    static JsonElement read(Path f) throws IOException {
        long days = java.time.temporal.ChronoUnit.DAYS.between(BASE_DAY, java.time.LocalDate.now());
        java.util.regex.Matcher m = DATES.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String moved;
            if (m.group(1) != null) {
                moved = java.time.LocalDate.parse(m.group()).plusDays(days).toString();
            } else if (m.group(4) != null) {
                java.time.LocalDate d = BASE_DAY.withMonth(Integer.parseInt(m.group(4)))
                        .withDayOfMonth(Integer.parseInt(m.group(5))).plusDays(days);
                moved = d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
            } else {
                moved = (Long.parseLong(m.group(6)) + days * 86400) + (m.group(7) == null ? "" : m.group(7));
            }
            m.appendReplacement(out, moved);
        }
        return JsonParser.parseString(m.appendTail(out).toString());
    }

    /** The data files the stand-in has, as paths. */
    public List<String> paths() {
        return new ArrayList<>(files.keySet());
    }

    /** Runs the stand-in on its own: java ... server.StandInServer (Ctrl-C stops it). */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on https://127.0.0.1:" + Integer.getInteger("standin.httpsPort", 443));
        Thread.currentThread().join();
    }
}
