/*
 * Stand-in for the live-class SDK's classroom servers (com.selmelia, TMPlusConfig ENUM_TOB host
 * www100.lessonhub.example), the HTTP part; ClassroomGateway is the Socket.IO part. It is not that
 * service. The routing answer names the gateway of a room the stand-in holds
 * (data/v2/classroom/rooms.json, by token) and refuses any other token with HTTP 404. A replay's
 * record (data/v2/carnation/records/<token>/recordInfo.json) is a plain data file; its event log
 * (eventLog.json beside it) goes out zlib-compressed, as the SDK reads it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.DeflaterOutputStream;
import javax.net.ssl.SSLContext;

final class Classroom {
    private final StandInServer server;
    private ClassroomGateway gateway;

    Classroom(StandInServer server) {
        this.server = server;
    }

    /** Starts the gateway on the port the routing answer names (127.0.0.1), over TLS with the stand-in's key. */
    void start(SSLContext ssl) throws IOException {
        JsonElement routing = server.dataFile("v2/render/app/routing");
        if (routing == null) return;
        String gw = routing.getAsJsonObject().getAsJsonObject("data").getAsJsonArray("gateway").get(0).getAsString();
        gateway = new ClassroomGateway(Integer.parseInt(gw.substring(gw.lastIndexOf(':') + 1)), ssl, this);
        gateway.start();
    }

    void stop() {
        if (gateway == null) return;
        try {
            gateway.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        gateway = null;
    }

    /** The gateway's open connections, or -1 while one has a message still to write out. */
    int connections() {
        return gateway == null ? 0 : gateway.connections();
    }

    /** Forgets what the rooms kept (chat, answers). */
    void reset() {
        if (gateway != null) gateway.reset();
    }

    /** The room of that token, or null. */
    JsonObject room(String token) throws IOException {
        JsonElement rooms = server.dataFile("v2/classroom/rooms");
        JsonElement room = rooms == null || token == null ? null : rooms.getAsJsonObject().get(token);
        return room == null ? null : room.getAsJsonObject();
    }

    /** The routing answer and the compressed event logs; null for every other path. */
    StandInServer.Answer answer(StandInServer.Request r) throws IOException {
        String path = r.path.toLowerCase(Locale.ROOT);
        if (path.equals("/v2/render/app/routing")) {
            if (room(r.param("token")) == null) return StandInServer.Answer.json(404, pair("code", 404, "msg", "no class for this token"));
            return StandInServer.Answer.json(200, server.dataFile("v2/render/app/routing"));
        }
        if (path.startsWith("/v2/carnation/records/") && path.endsWith("/eventlog")) {
            JsonElement log = server.dataFile(r.path.substring(1));
            if (log == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(out)) {
                z.write(log.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new StandInServer.Answer(200, "application/octet-stream", out.toByteArray());
        }
        return null;
    }

    /** An object of two members (the classroom's answers are small). */
    static JsonObject pair(String key1, Object value1, String key2, Object value2) {
        Gson gson = new Gson();
        JsonObject o = new JsonObject();
        o.add(key1, gson.toJsonTree(value1));
        o.add(key2, gson.toJsonTree(value2));
        return o;
    }
}
