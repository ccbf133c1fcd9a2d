/*
 * Stand-in for the live-class SDK's classroom gateway (com.selmelia SocketIOClient): Socket.IO
 * (Engine.IO 3, WebSocket transport, namespace /v2/socket.io/) on the port the routing answer
 * names. It is not that service, and it carries no media (WebRTC stays inert). Every message is
 * the event CHANNEL with {sid, ssid, ts, body}. A student who connects with a room's token is told
 * ready (uid = the token), gets the room's info and its people (the teacher and the student, from
 * data/v2/classroom/rooms.json), the chat history of the room and each chat message sent to it
 * (with the sender's name and role), and answers to its heartbeats. When the student's class has
 * settled (its first heartbeat), the teacher puts the room's quiz to the student; once the student
 * has answered, or the time limit has passed, the result is computed from the answers and sent.
 * Its times (the time limit, the answer's duration, the events' ts) are on the app's clock.
 * Nothing closes the room or sends the student away.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLContext;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

final class ClassroomGateway extends WebSocketServer {
    private static final int ROLE_STUDENT = 10;
    private static final int ROLE_TEACHER = 20;

    /** One connection of a student: the room it is in and its own quiz. */
    private static final class Student {
        final String token;
        final JsonObject room;
        String nsp = "/";
        boolean quizzed;
        long quizAt;
        JsonArray answer;
        long answeredAt;
        boolean announced;

        Student(String token, JsonObject room) {
            this.token = token;
            this.room = room;
        }
    }

    private final Classroom classroom;
    /** Chat messages each room has had, by token. */
    private final Map<String, List<JsonObject>> chats = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-classroom");
        t.setDaemon(true);
        return t;
    });
    /** What the gateway does later, each at its time on the app's clock (StandInServer.CLOCK), run by the timer. */
    private final Map<Runnable, Long> later = new ConcurrentHashMap<>();

    ClassroomGateway(int port, SSLContext ssl, Classroom classroom) throws IOException {
        super(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port));
        this.classroom = classroom;
        setReuseAddr(true);
        setDaemon(true);
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
        timer.scheduleWithFixedDelay(this::runDue, 1, 1, TimeUnit.MILLISECONDS);
    }

    /** Runs what is due by the app's clock. */
    private void runDue() {
        long now = StandInServer.CLOCK.millis();
        for (Map.Entry<Runnable, Long> e : later.entrySet()) {
            if (e.getValue() > now || later.remove(e.getKey()) == null) continue;
            try {
                e.getKey().run();
            } catch (RuntimeException ex) {
                System.err.println("stand-in classroom gateway: " + ex);
            }
        }
    }

    /** Does task once ms of the app's time have passed. */
    private void after(long ms, Runnable task) {
        later.put(task, StandInServer.CLOCK.millis() + ms);
    }

    void reset() {
        chats.clear();
        later.clear();
    }

    /** The open connections, or -1 while one has a message still to write out (or a due one still to send). */
    int connections() {
        long now = StandInServer.CLOCK.millis();
        for (long due : later.values()) if (due <= now) return -1;
        int n = 0;
        for (WebSocket c : getConnections()) {
            if (c.hasBufferedData()) return -1;
            n++;
        }
        return n;
    }

    @Override
    public void stop(int timeout) throws InterruptedException {
        timer.shutdownNow();
        super.stop(timeout);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String token = query(handshake.getResourceDescriptor(), "t");
        JsonObject room;
        try {
            room = classroom.room(token);
        } catch (IOException e) {
            room = null;
        }
        if (room == null) {
            conn.close();
            return;
        }
        conn.setAttachment(new Student(token, room));
        conn.send("0{\"sid\":\"" + UUID.randomUUID() + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}");
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Student s = conn.getAttachment();
        if (s == null) return;
        if (text.startsWith("2")) {
            conn.send("3" + text.substring(1));
        } else if (text.startsWith("40")) {
            // the namespace is the connect packet's path, up to its query
            s.nsp = text.substring(2).split("[?,]", 2)[0];
            conn.send("40" + s.nsp);
            JsonObject ready = new JsonObject();
            ready.addProperty("uid", s.token);
            send(conn, 1, 4, ready);
        } else if (text.startsWith("42")) {
            int open = text.indexOf('[');
            JsonArray packet = JsonParser.parseString(text.substring(open)).getAsJsonArray();
            if (packet.size() < 2 || !"CHANNEL".equals(packet.get(0).getAsString())) return;
            JsonElement data = packet.get(1);
            JsonObject event = data.isJsonPrimitive() ? JsonParser.parseString(data.getAsString()).getAsJsonObject() : data.getAsJsonObject();
            synchronized (s) {
                event(conn, s, event);
            }
        }
    }

    private void event(WebSocket conn, Student s, JsonObject event) {
        int sid = event.get("sid").getAsInt();
        int ssid = event.get("ssid").getAsInt();
        if (sid == 1 && ssid == 100) {
            send(conn, 1, 100, null);
            if (!s.quizzed && s.room.has("vote")) {
                s.quizzed = true;
                after(0, () -> quiz(conn, s));
            }
        } else if (sid == 7 && ssid == 13) {
            JsonObject data = new JsonObject();
            data.addProperty("sessionDetailMap", roomInfo(s).toString());
            send(conn, 7, 13, Classroom.pair("code", 0, "data", data));
        } else if (sid == 7 && ssid == 10) {
            for (JsonElement item : event.getAsJsonArray("body")) {
                String key = item.getAsJsonObject().get("key").getAsString();
                if (key.equals("participant")) send(conn, 7, 10, Classroom.pair("key", key, "value", participants(s)));
                if (key.equals("chathistory")) send(conn, 7, 10, Classroom.pair("key", key, "value", history(s.token)));
            }
        } else if (sid == 3 && ssid == 1) {
            JsonObject body = event.getAsJsonObject("body");
            JsonObject msg = new JsonObject();
            msg.addProperty("sender", s.token);
            msg.addProperty("name", s.room.getAsJsonObject("student").get("name").getAsString());
            msg.addProperty("role", ROLE_STUDENT);
            msg.addProperty("msg", body.get("msg").getAsString());
            msg.addProperty("msg_type", 0);
            if (body.has("css")) msg.add("css", body.get("css"));
            chats.computeIfAbsent(s.token, k -> new ArrayList<>()).add(msg);
            for (WebSocket other : getConnections()) {
                Student o = other.getAttachment();
                if (o != null && o.token.equals(s.token)) send(other, 3, 1, msg);
            }
        } else if (sid == 10 && ssid == 2) {
            JsonObject body = event.getAsJsonObject("body");
            if (s.answer == null && body.get("voteId").getAsString().equals(voteId(s))) {
                s.answer = body.getAsJsonArray("choices");
                s.answeredAt = StandInServer.CLOCK.millis();
                announce(conn, s);
            }
        }
    }

    /** The teacher's quiz, with its time limit; the result follows when the limit has passed. */
    private void quiz(WebSocket conn, Student s) {
        JsonObject vote = s.room.getAsJsonObject("vote");
        synchronized (s) {
            s.quizAt = StandInServer.CLOCK.millis();
            JsonObject body = new JsonObject();
            body.addProperty("voteId", voteId(s));
            body.add("title", vote.get("title"));
            body.add("type", vote.get("type"));
            body.add("timeLimit", vote.get("timeLimit"));
            body.add("details", vote.get("details"));
            send(conn, 10, 1, body);
        }
        after(vote.get("timeLimit").getAsLong() * 1000, () -> {
            synchronized (s) {
                announce(conn, s);
            }
        });
    }

    /** The result of the quiz from the answers it got: votes and share per option, who was right and how fast. */
    private void announce(WebSocket conn, Student s) {
        if (s.announced || !conn.isOpen()) return;
        s.announced = true;
        JsonObject vote = s.room.getAsJsonObject("vote");
        List<JsonObject> answers = new ArrayList<>();
        if (s.answer != null) answers.add(answerOf(s));
        JsonArray details = new JsonArray();
        int corrects = 0;
        JsonArray tops = new JsonArray();
        for (JsonObject a : answers) {
            boolean right = true;
            for (JsonElement option : vote.getAsJsonArray("details")) {
                JsonObject o = option.getAsJsonObject();
                if (o.get("isCorrect").getAsBoolean() != a.getAsJsonArray("choices").contains(o.get("id"))) right = false;
            }
            if (right) {
                corrects++;
                JsonObject top = new JsonObject();
                top.addProperty("avatar", "");
                top.add("name", a.get("name"));
                top.add("dura", a.get("dura"));
                top.add("token", a.get("token"));
                tops.add(top);
            }
        }
        for (JsonElement option : vote.getAsJsonArray("details")) {
            JsonElement id = option.getAsJsonObject().get("id");
            int voted = 0;
            for (JsonObject a : answers) if (a.getAsJsonArray("choices").contains(id)) voted++;
            JsonObject d = new JsonObject();
            d.add("id", id);
            d.addProperty("voted", voted);
            d.addProperty("percent", answers.isEmpty() ? 0 : voted * 100 / answers.size());
            details.add(d);
        }
        JsonObject body = new JsonObject();
        body.addProperty("voteId", voteId(s));
        body.add("type", vote.get("type"));
        body.addProperty("corrects", corrects);
        body.addProperty("total", answers.size());
        body.add("details", details);
        body.add("tops", tops);
        send(conn, 10, 3, body);
    }

    private static JsonObject answerOf(Student s) {
        JsonObject a = new JsonObject();
        a.addProperty("token", s.token);
        a.add("name", s.room.getAsJsonObject("student").get("name"));
        a.add("choices", s.answer);
        a.addProperty("dura", (s.answeredAt - s.quizAt) / 1000);
        return a;
    }

    private static String voteId(Student s) {
        return s.room.getAsJsonObject("vote").get("id").getAsString() + "-" + s.quizAt;
    }

    /** The room's details (RoomInfo), its times counted from now: the class is running. */
    private static JsonObject roomInfo(Student s) {
        long now = StandInServer.CLOCK.millis() / 1000;
        JsonObject info = new JsonObject();
        info.addProperty("roomType", s.room.get("roomType").getAsInt());
        info.add("sessionRoomId", s.room.get("sessionRoomId"));
        info.add("sessionId", s.room.get("sessionRoomId"));
        info.addProperty("startTime", now - 60);
        info.addProperty("endTime", now - 60 + s.room.get("minutes").getAsLong() * 60);
        info.addProperty("brandID", 1);
        info.add("videoInfo", s.room.get("videoInfo"));
        info.add("tag", new JsonObject());
        return info;
    }

    /** The teacher (publishing) and the student. */
    private static JsonArray participants(Student s) {
        JsonArray people = new JsonArray();
        JsonObject teacher = s.room.getAsJsonObject("teacher");
        JsonObject pub = new JsonObject();
        pub.add("token", teacher.get("token"));
        pub.addProperty("video", 1);
        pub.addProperty("audio", 1);
        people.add(person(teacher.get("token").getAsString(), teacher.get("name").getAsString(), ROLE_TEACHER, pub.toString()));
        people.add(person(s.token, s.room.getAsJsonObject("student").get("name").getAsString(), ROLE_STUDENT, ""));
        return people;
    }

    private static JsonObject person(String token, String name, int role, String pub) {
        JsonObject p = new JsonObject();
        p.addProperty("token", token);
        p.addProperty("name", name);
        p.addProperty("role", role);
        p.addProperty("mic", 1);
        p.addProperty("camera", 1);
        p.addProperty("pub", pub);
        return p;
    }

    /** The room's chat, newest first (the SDK turns it round). */
    private JsonArray history(String token) {
        JsonArray h = new JsonArray();
        List<JsonObject> kept = chats.getOrDefault(token, List.of());
        for (int i = kept.size() - 1; i >= 0; i--) h.add(kept.get(i));
        return h;
    }

    /** One CHANNEL event to the student's namespace; ts is the server time in seconds. */
    private static void send(WebSocket conn, int sid, int ssid, JsonElement body) {
        Student s = conn.getAttachment();
        JsonObject e = new JsonObject();
        e.addProperty("sid", sid);
        e.addProperty("ssid", ssid);
        e.addProperty("ts", StandInServer.CLOCK.millis() / 1000);
        if (body != null) e.add("body", body);
        JsonArray packet = new JsonArray();
        packet.add("CHANNEL");
        packet.add(e);
        if (conn.isOpen()) conn.send("42" + (s.nsp.equals("/") ? "" : s.nsp + ",") + packet);
    }

    private static String query(String resource, String name) {
        int q = resource.indexOf('?');
        if (q < 0) return null;
        for (String pair : resource.substring(q + 1).split("&")) {
            if (pair.startsWith(name + "=")) return java.net.URLDecoder.decode(pair.substring(name.length() + 1), java.nio.charset.StandardCharsets.UTF_8);
        }
        return null;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) System.err.println("stand-in classroom gateway: " + ex);
    }
}
