/*
 * Stand-in for the app's backend (see StandInServer): the kana match-pairs game
 * (Syllabary/App/v1/Game, GameIndex/LevelList and MatchWords). The levels, their time limits and
 * their words (two words of a pair share a VerbId) are those of LevelList's data file. A level's
 * detail is the level of that id; a level is passed when its words were all matched within its time
 * (PassedLevel's TimeCost), with stars by the time used and ten points of power a star. The passed
 * levels are kept per user: the level list counts them as its progress and shows their stars.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MatchGame {
    private static final String GAME = "api/Syllabary/App/v1/Game/";

    /** user id → level id → the stars of the user's best pass */
    private final Map<Integer, Map<String, Integer>> passed = new ConcurrentHashMap<>();

    void clear() {
        passed.clear();
    }

    private static JsonArray levels(StandInServer server) throws java.io.IOException {
        JsonElement file = server.dataFile(GAME + "GameIndex/LevelList");
        return file == null ? new JsonArray() : file.getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("GameLevels");
    }

    private static JsonObject level(StandInServer server, String id) throws java.io.IOException {
        for (JsonElement e : levels(server)) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The level list with the user's passed levels played, their stars shown and counted as progress. */
    JsonObject levelList(Accounts.User user, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(GAME + "GameIndex/LevelList").getAsJsonObject();
        Map<String, Integer> mine = passed.getOrDefault(user.id(), Map.of());
        JsonObject data = answer.getAsJsonObject("Data");
        for (JsonElement e : data.getAsJsonArray("GameLevels")) {
            JsonObject level = e.getAsJsonObject();
            Integer stars = mine.get(level.get("Id").getAsString());
            if (stars == null) continue;
            level.addProperty("IsPlayed", true);
            level.addProperty("StarCount", stars);
        }
        data.addProperty("Progress", mine.size());
        return answer;
    }

    /** The time limit and words of the level asked for. */
    JsonObject levelDetail(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject level = level(server, String.valueOf(r.param("id")));
        if (level == null) return StandInServer.envelope(0, null, "关卡不存在", "1");
        JsonObject answer = server.dataFile(GAME + "MatchWords/GetLevelDetal").getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        data.add("TimeLimit", level.get("TimeLimit"));
        data.add("Word", level.get("Word"));
        return answer;
    }

    /** Whether the level was done within its time, its stars and power, and the level after it. */
    JsonObject passLevel(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject level = level(server, String.valueOf(r.param("Id")));
        if (level == null) return StandInServer.envelope(0, null, "关卡不存在", "1");
        int limit = level.get("TimeLimit").getAsInt();
        int cost = Store.number(r.param("TimeCost"), limit + 1);
        boolean done = cost <= limit;
        int stars = !done ? 0 : cost * 3 <= limit ? 3 : cost * 3 <= limit * 2 ? 2 : 1;
        String id = level.get("Id").getAsString();
        if (done) passed.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>()).merge(id, stars, Math::max);
        String next = "";
        for (JsonElement e : levels(server)) {
            if (e.getAsJsonObject().get("Level").getAsInt() == level.get("Level").getAsInt() + 1) {
                next = e.getAsJsonObject().get("Id").getAsString();
            }
        }
        JsonObject answer = server.dataFile(GAME + "MatchWords/PassedLevel").getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        data.addProperty("Id", id);
        data.addProperty("NextId", next);
        data.addProperty("Passed", done);
        data.add("Title", level.get("Title"));
        data.addProperty("PowerValueChange", stars * 10);
        data.addProperty("GotStar", stars);
        return answer;
    }
}
