/*
 * Stand-in for the app's backend (see StandInServer): the word scene's intensive training and study
 * settings (api/recitewords/App/Training, Question/GetQuestion, StudySetting). A training session
 * (GetTrainingWordIds) gets its own timestamp and the words of TrainingResult's data file; a word's
 * question asks its meaning, with the meaning of another word as the wrong choice; each answer
 * (CreateTrainingRecord) is kept with its session, and the session's result lists the answered words,
 * right or wrong, with the share answered right. The study setting a user saves (SaveStudySetting:
 * auto-play and the chosen question kinds) is kept per user and shown by StudySetting.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class ReciteWords {
    private static final String APP = "api/recitewords/App/";

    /** session timestamp → word id → answered right */
    private final Map<String, Map<String, Boolean>> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger sessionCount = new AtomicInteger();
    /** user id → the study setting the user saved */
    private final Map<Integer, JsonObject> settings = new ConcurrentHashMap<>();

    void clear() {
        sessions.clear();
        settings.clear();
    }

    private static JsonArray words(StandInServer server) throws java.io.IOException {
        return server.dataFile(APP + "Training/TrainingResult").getAsJsonObject().getAsJsonObject("Data")
                .getAsJsonArray("AppTrainingResultWordList");
    }

    private static JsonObject body(StandInServer.Request r) {
        JsonElement e = JsonParser.parseString(r.body.trim().isEmpty() ? "{}" : r.body);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A new session over the training words. */
    JsonObject trainingWords(StandInServer server) throws java.io.IOException {
        String timestamp = "2026-12-20 19:00:" + String.format("%02d", sessionCount.incrementAndGet() % 60);
        sessions.put(timestamp, new LinkedHashMap<>());
        JsonArray ids = new JsonArray();
        for (JsonElement w : words(server)) ids.add(w.getAsJsonObject().get("Id"));
        JsonObject answer = server.dataFile(APP + "Training/GetTrainingWordIds").getAsJsonObject();
        answer.getAsJsonObject("Data").addProperty("Timestamp", timestamp);
        answer.getAsJsonObject("Data").add("WordIds", ids);
        return answer;
    }

    /** The word's meaning to choose, between its own and the next word's. */
    JsonObject question(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonArray all = words(server);
        for (int i = 0; i < all.size(); i++) {
            JsonObject word = all.get(i).getAsJsonObject();
            if (!word.get("Id").getAsString().equals(r.param("wordid"))) continue;
            JsonObject other = all.get((i + 1) % all.size()).getAsJsonObject();
            JsonArray options = new JsonArray();
            for (JsonObject o : new JsonObject[] {word, other}) {
                JsonObject option = new JsonObject();
                option.add("WordId", o.get("Id"));
                option.add("OptionVal", o.get("Explan"));
                option.addProperty("IsRight", o == word);
                option.addProperty("Choice", false);
                options.add(option);
            }
            JsonObject answer = server.dataFile(APP + "Question/GetQuestion").getAsJsonObject();
            JsonObject data = answer.getAsJsonObject("Data");
            data.add("WordId", word.get("Id"));
            data.addProperty("TestCategory", Store.number(r.param("category"), 1));
            data.add("Subject", word.get("Content"));
            data.add("OptionList", options);
            return answer;
        }
        return StandInServer.envelope(0, null, "单词不存在", "1");
    }

    /** Keeps an answer with its session. */
    JsonObject record(StandInServer.Request r) {
        JsonObject b = body(r);
        Map<String, Boolean> session = sessions.get(b.has("Timestamp") ? b.get("Timestamp").getAsString() : "");
        if (session == null) return StandInServer.envelope(0, null, "训练不存在", "1");
        session.put(b.get("WordId").getAsString(), b.get("IsRight").getAsBoolean());
        return StandInServer.envelope(1, null, "成功", null);
    }

    /** The session's answered words, right or wrong, and the share right in percent. */
    JsonObject result(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject b = body(r);
        Map<String, Boolean> session = sessions.getOrDefault(b.has("Timestamp") ? b.get("Timestamp").getAsString() : "", Map.of());
        JsonArray answered = new JsonArray();
        int right = 0;
        for (JsonElement e : words(server)) {
            JsonObject word = e.getAsJsonObject();
            Boolean ok = session.get(word.get("Id").getAsString());
            if (ok == null) continue;
            word.addProperty("IsRight", ok);
            answered.add(word);
            if (ok) right++;
        }
        JsonObject answer = server.dataFile(APP + "Training/TrainingResult").getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        data.addProperty("RightRate", String.valueOf(answered.size() == 0 ? 0 : right * 100 / answered.size()));
        data.add("AppTrainingResultWordList", answered);
        return answer;
    }

    JsonObject saveSetting(Accounts.User user, StandInServer.Request r) {
        settings.put(user.id(), body(r));
        return null;
    }

    /** The study setting with what the user saved: auto-play and each question kind chosen or not. */
    JsonObject setting(Accounts.User user, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(APP + "StudySetting/StudySetting").getAsJsonObject();
        JsonObject saved = settings.get(user.id());
        if (saved == null) return answer;
        JsonObject data = answer.getAsJsonObject("Data");
        if (saved.has("AutoPlayEnabled")) data.add("AutoPlayEnabled", saved.get("AutoPlayEnabled"));
        if (saved.has("Categories")) {
            for (JsonElement e : data.getAsJsonArray("Categories")) {
                for (JsonElement s : saved.getAsJsonArray("Categories")) {
                    if (s.getAsJsonObject().get("Value").getAsInt() == e.getAsJsonObject().get("Value").getAsInt()) {
                        e.getAsJsonObject().add("Checked", s.getAsJsonObject().get("Checked"));
                    }
                }
            }
        }
        return answer;
    }
}
