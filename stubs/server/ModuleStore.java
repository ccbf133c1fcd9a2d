/*
 * Stand-in for the app's backend (see StandInServer): the jobs of the kana module (its Retrofit
 * ApiService paths) and of the word modules (word.scene and word.battle UrlUtils) whose answers
 * follow what a logged-in user sends or did before. What a user does is kept in memory, per user,
 * until the stand-in stops or is reset.
 * - Kana memory practice: CourseQuestion/List gives the questions of the course asked for, from
 *   where the user left off; SynicProgress keeps each answer; ColculateStars counts the stars from
 *   the kept answers. The course list shows a course's stars and opens the course after one with a star.
 * - Word battle: the wrong-word book starts as its data file; SaveFightErrorWord adds the practice
 *   words sent (or counts them once more), RemoveErrorWord takes the ids sent off; the book and the
 *   rankings are paged as asked.
 * - Recite words: the book's words are the data file of WordLearning/WordList ("Learned": learnt
 *   before today). WordList hands out the day's stage: the learnt words to review (WordType 1), then
 *   the day's new words (2), then their review (3); LearningReport and TestingReport keep what was
 *   learnt and answered, SkipReview skips the review, LearnMore adds a group once the day's are done.
 *   A word's info and its question are made from that word (the question's kind from the user's
 *   study settings, the other options from other words); LearningResult and the dashboard count
 *   what was kept. SaveStudySetting is kept and StudySetting shows it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModuleStore {
    private static final String QUESTIONS = "api/Syllabary/App/v1/Course/CourseQuestion/List";
    private static final String COURSES = "api/Syllabary/App/v1/Course/Vocabulary/Index";
    private static final String ERROR_WORDS = "api/Fight/App/ErrorWord/GetFightErrorWordRes";
    private static final String PRACTICE = "api/Fight/App/Practise/GetPractiseQuestions";
    private static final String WORDS = "api/recitewords/App/WordLearning/WordList";
    private static final String STUDY_PAGE = "api/recitewords/App/StudentBook/GetAppWordStudyPage";
    private static final String SETTINGS = "api/recitewords/App/StudySetting/StudySetting";

    /** What one user has done in the modules. */
    private static final class Mine {
        /** course id → question sort → answered right, for the round under way */
        final Map<String, Map<Integer, Boolean>> answers = new HashMap<>();
        /** course id → the most stars a round earned */
        final Map<String, Integer> stars = new HashMap<>();
        JsonArray errorWords;
        int errorIds = 1;
        /** new words learnt (known at once or too simple) */
        final List<String> learnt = new ArrayList<>();
        /** review word → answered right at last */
        final Map<String, Boolean> reviewed = new LinkedHashMap<>();
        /** new word → answered right at last */
        final Map<String, Boolean> tested = new LinkedHashMap<>();
        int groups = 1;
        boolean skipped;
        JsonObject settings;
    }

    private final Map<Integer, Mine> users = new ConcurrentHashMap<>();

    void clear() {
        users.clear();
    }

    /** The answer of a module path that depends on the request or on what the user did; null for the others. */
    JsonObject handle(Accounts.User user, StandInServer.Request r, StandInServer server) throws IOException {
        Mine mine = users.computeIfAbsent(user.id(), k -> new Mine());
        synchronized (mine) {
            switch (r.key) {
                case "coursequestion/list": return questions(mine, r, server);
                case "coursequestion/synicprogress": return answer(mine, r, server);
                case "coursequestion/colculatestars": return stars(mine, r, server);
                case "vocabulary/index": return courses(mine, server);
                case "errorword/getfighterrorwordres": return page(errorWords(mine, server), r);
                case "errorword/savefighterrorword": return saveErrorWords(mine, r, server);
                case "errorword/removeerrorword": return removeErrorWords(mine, r, server);
                case "fightrank/getranking":
                case "fightrank/getweekranking":
                    return page(file(server, r.path.substring(1)).getAsJsonObject("Data").getAsJsonArray("DataList"), r);
                case "wordlearning/wordlist":
                case "wordlearning/learnmore":
                case "wordlearning/skipreview":
                case "wordlearning/learningresult":
                    return recite(mine, r, server);
                case "wordlearning/getwordinfo": return wordInfo(r, server);
                case "question/getrandomquestion": return question(mine, r, server);
                case "wordlearning/learningreport":
                case "wordlearning/testingreport":
                    return report(mine, r, server);
                case "studentbook/getappwordstudypage": return studyPage(mine, server);
                case "studysetting/studysetting": return ok(settings(mine, server).deepCopy());
                case "studysetting/savestudysetting": return saveSettings(mine, r, server);
                default: return null;
            }
        }
    }

    // ---- kana memory practice ----

    private static List<JsonObject> courseQuestions(String course, StandInServer server) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : file(server, QUESTIONS).getAsJsonObject("Data").getAsJsonArray("QuestionList")) {
            if (e.getAsJsonObject().get("CourseId").getAsString().equals(course)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject questions(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        String course = String.valueOf(r.param("CourseId"));
        List<JsonObject> list = courseQuestions(course, server);
        if (list.isEmpty()) return fail("该课程没有练习");
        JsonArray all = new JsonArray();
        list.forEach(all::add);
        JsonObject data = new JsonObject();
        // 1-based: the question after the ones answered in the round under way
        data.addProperty("Progress", Math.min(mine.answers.getOrDefault(course, Map.of()).size() + 1, list.size()));
        data.add("QuestionList", all);
        return ok(data);
    }

    private JsonObject answer(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        String course = String.valueOf(r.param("CourseId"));
        if (courseQuestions(course, server).isEmpty()) return fail("该课程没有练习");
        mine.answers.computeIfAbsent(course, k -> new HashMap<>())
                .put(number(r.param("Sort"), 0), "true".equalsIgnoreCase(r.param("IsCorrect")));
        return ok(new JsonPrimitive(true));
    }

    /** Three stars for all right, fewer by the share of wrong answers; the round ends. */
    private JsonObject stars(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        String course = String.valueOf(r.param("CourseId"));
        int total = courseQuestions(course, server).size();
        if (total == 0) return fail("该课程没有练习");
        Map<Integer, Boolean> given = mine.answers.getOrDefault(course, Map.of());
        int right = (int) given.values().stream().filter(b -> b).count();
        int count = right * 3 / total;
        mine.stars.merge(course, count, Math::max);
        mine.answers.remove(course);
        JsonObject data = new JsonObject();
        data.addProperty("StarCount", count);
        return ok(data);
    }

    private JsonObject courses(Mine mine, StandInServer server) throws IOException {
        JsonObject answer = file(server, COURSES);
        boolean earlierHasStar = false;
        for (JsonElement e : answer.getAsJsonObject("Data").getAsJsonArray("List")) {
            JsonObject c = e.getAsJsonObject();
            Integer got = mine.stars.get(c.get("Id").getAsString());
            if (got != null) c.addProperty("Start", got);
            if (earlierHasStar) {
                c.addProperty("UnLockWord", true);
                c.addProperty("UnLockQuestion", true);
            }
            earlierHasStar = got != null && got > 0;
        }
        return answer;
    }

    // ---- word battle ----

    private static JsonArray bodyArray(StandInServer.Request r) {
        String b = r.body.trim();
        return b.startsWith("[") ? JsonParser.parseString(b).getAsJsonArray() : new JsonArray();
    }

    /** A field of a sent item by name, ignoring case (the app's fastjson writes "id" for getId). */
    private static String field(JsonElement item, String name) {
        for (Map.Entry<String, JsonElement> f : item.getAsJsonObject().entrySet()) {
            if (f.getKey().equalsIgnoreCase(name) && !f.getValue().isJsonNull()) return f.getValue().getAsString();
        }
        return "";
    }

    private JsonArray errorWords(Mine mine, StandInServer server) throws IOException {
        if (mine.errorWords == null) {
            mine.errorWords = file(server, ERROR_WORDS).getAsJsonObject("Data").getAsJsonArray("DataList");
            for (JsonElement e : mine.errorWords) mine.errorIds = Math.max(mine.errorIds, e.getAsJsonObject().get("Id").getAsInt() + 1);
        }
        return mine.errorWords;
    }

    /** The body lists the word ids, e.g. [{"WordId":101}]: a word already in the book counts once more. */
    private JsonObject saveErrorWords(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonArray book = errorWords(mine, server);
        JsonArray practice = file(server, PRACTICE).getAsJsonArray("Data");
        for (JsonElement e : bodyArray(r)) {
            String id = field(e, "WordId");
            JsonObject row = find(book, "WordId", id);
            if (row != null) {
                row.addProperty("Num", row.get("Num").getAsInt() + 1);
                continue;
            }
            JsonObject word = find(practice, "WordId", id);
            if (word == null) continue;
            row = new JsonObject();
            row.addProperty("Id", String.valueOf(mine.errorIds++));
            row.add("WordId", word.get("WordId"));
            row.addProperty("WordCode", "");
            for (String f : new String[] {"WordName", "Pseudonym", "Define"}) row.add(f, word.get(f));
            row.addProperty("Num", 1);
            row.addProperty("isCheck", false);
            row.addProperty("isOpen", false);
            book.add(row);
        }
        return ok(JsonNull.INSTANCE);
    }

    /** The body lists the rows, e.g. [{"Id":"1"}]; none of them in the book is a failure. */
    private JsonObject removeErrorWords(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonArray book = errorWords(mine, server);
        boolean removed = false;
        for (JsonElement e : bodyArray(r)) {
            JsonObject row = find(book, "Id", field(e, "Id"));
            if (row != null) removed = book.remove(row);
        }
        return removed ? ok(JsonNull.INSTANCE) : fail("错词不存在");
    }

    // ---- recite words ----

    private static JsonArray bookWords(StandInServer server) throws IOException {
        return file(server, WORDS).getAsJsonObject("Data").getAsJsonArray("Words");
    }

    private static JsonObject bookInfo(StandInServer server) throws IOException {
        return file(server, STUDY_PAGE).getAsJsonObject("Data").getAsJsonObject("BookInfo");
    }

    /** The words learnt before today (to review) or not (to learn, a day's group at a time). */
    private static List<String> wordIds(StandInServer server, boolean learned) throws IOException {
        List<String> out = new ArrayList<>();
        for (JsonElement e : bookWords(server)) {
            if (e.getAsJsonObject().get("Learned").getAsBoolean() == learned) out.add(e.getAsJsonObject().get("WordId").getAsString());
        }
        return out;
    }

    private static List<String> today(Mine mine, StandInServer server) throws IOException {
        List<String> fresh = wordIds(server, false);
        return fresh.subList(0, Math.min(fresh.size(), mine.groups * bookInfo(server).get("WordsPerDay").getAsInt()));
    }

    /** The stage under way: WordType and the words left in it; WordType 0 when the day's work is done. */
    private static Map.Entry<Integer, List<String>> stage(Mine mine, StandInServer server) throws IOException {
        List<String> left = new ArrayList<>();
        if (!mine.skipped) {
            for (String id : wordIds(server, true)) if (!mine.reviewed.getOrDefault(id, false)) left.add(id);
        }
        if (!left.isEmpty()) return Map.entry(1, left);
        for (String id : today(mine, server)) if (!mine.learnt.contains(id)) left.add(id);
        if (!left.isEmpty()) return Map.entry(2, left);
        for (String id : today(mine, server)) if (!mine.tested.getOrDefault(id, false)) left.add(id);
        return Map.entry(left.isEmpty() ? 0 : 3, left);
    }

    private JsonObject recite(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        if (!bookInfo(server).get("RelationId").getAsString().equals(r.param("relationId"))) return fail("未找到该单词书");
        if (r.key.endsWith("skipreview")) {
            mine.skipped = true;
            return ok(JsonNull.INSTANCE);
        }
        if (r.key.endsWith("learningresult")) return result(mine, server);
        Map.Entry<Integer, List<String>> stage = stage(mine, server);
        if (r.key.endsWith("learnmore") && stage.getKey() == 0 && today(mine, server).size() < wordIds(server, false).size()) {
            mine.groups++;
            stage = stage(mine, server);
        }
        JsonObject data = new JsonObject();
        data.addProperty("ProcessIndex", 0);
        data.addProperty("WordType", stage.getKey());
        JsonArray words = new JsonArray();
        for (String id : stage.getValue()) {
            JsonObject w = new JsonObject();
            w.addProperty("WordId", id);
            w.addProperty("IsAdd", false);
            w.addProperty("IsCompleted", false);
            w.addProperty("AddNum", 0);
            words.add(w);
        }
        data.add("Words", stage.getKey() == 0 ? JsonNull.INSTANCE : words);
        return ok(data);
    }

    private JsonObject result(Mine mine, StandInServer server) throws IOException {
        JsonArray book = bookWords(server);
        JsonArray words = new JsonArray();
        List<String> seen = new ArrayList<>(mine.reviewed.keySet());
        seen.addAll(mine.learnt);
        for (String id : seen) {
            JsonObject w = find(book, "WordId", id);
            JsonObject row = new JsonObject();
            for (String f : new String[] {"Word", "Kana", "Trans", "AudioPath"}) row.add(f, w.get(f));
            row.addProperty("IsOpen", false);
            row.addProperty("isplay", false);
            words.add(row);
        }
        JsonObject data = new JsonObject();
        // a star for each of the day's groups learnt and answered
        int perDay = bookInfo(server).get("WordsPerDay").getAsInt();
        List<String> today = today(mine, server);
        int stars = 0;
        for (int g = 0; g * perDay < today.size(); g++) {
            boolean done = true;
            for (String id : today.subList(g * perDay, Math.min(today.size(), (g + 1) * perDay))) {
                done &= mine.learnt.contains(id) && mine.tested.getOrDefault(id, false);
            }
            if (done) stars++;
        }
        int days = seen.isEmpty() ? 0 : 1;
        data.addProperty("StarCount", stars);
        data.addProperty("NewCount", mine.learnt.size());
        data.addProperty("ReviewCount", mine.reviewed.size());
        data.addProperty("DayCount", days);
        data.addProperty("TotalDayCount", days);
        data.add("Words", words);
        return ok(data);
    }

    private static JsonObject word(StandInServer.Request r, StandInServer server) throws IOException {
        return find(bookWords(server), "WordId", String.valueOf(r.param("wordId")));
    }

    private JsonObject wordInfo(StandInServer.Request r, StandInServer server) throws IOException {
        JsonObject w = word(r, server);
        if (w == null) return fail("单词不存在");
        JsonObject data = new JsonObject();
        for (String f : new String[] {"WordId", "Word", "Kana", "Romaji", "AudioPath"}) data.add(f, w.get(f));
        data.add("Tone", JsonNull.INSTANCE);
        data.add("WordProperty", JsonNull.INSTANCE);
        JsonObject example = new JsonObject();
        example.addProperty("isPlay", false);
        example.add("Content", w.get("Example"));
        example.add("TransContent", w.get("ExampleTrans"));
        example.add("AudioPath", w.get("ExampleAudio"));
        JsonObject trans = new JsonObject();
        trans.add("Content", w.get("Trans"));
        trans.add("Exemples", one(example));
        data.add("TransItems", one(trans));
        return ok(data);
    }

    /**
     * A choice question on the word: 1 word → meaning, 2 meaning → word, 8 sound → meaning; the kind
     * goes round the kinds the user's settings have on. The other options are the next words of the book.
     */
    private JsonObject question(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonObject w = word(r, server);
        if (w == null) return fail("单词不存在");
        JsonObject setting = settings(mine, server);
        List<Integer> kinds = new ArrayList<>();
        for (JsonElement e : setting.getAsJsonArray("Categories")) {
            JsonObject c = e.getAsJsonObject();
            int v = c.get("Value").getAsInt();
            if (c.get("Checked").getAsBoolean() && (v == 1 || v == 2 || v == 8)) kinds.add(v);
        }
        if (kinds.isEmpty()) kinds.add(1);
        JsonArray book = bookWords(server);
        int at = 0;
        while (!book.get(at).getAsJsonObject().get("WordId").equals(w.get("WordId"))) at++;
        int kind = kinds.get(at % kinds.size());
        String shown = kind == 2 ? "Word" : "Trans";
        List<JsonObject> others = new ArrayList<>();
        for (int i = 1; i < book.size() && others.size() < 3; i++) {
            others.add(option(book.get((at + i) % book.size()).getAsJsonObject(), shown, false));
        }
        others.add(at % (others.size() + 1), option(w, shown, true));
        JsonArray options = new JsonArray();
        others.forEach(options::add);
        JsonObject data = new JsonObject();
        data.add("WordId", w.get("WordId"));
        data.addProperty("TestCategory", kind);
        data.add("Subject", w.get(kind == 2 ? "Trans" : "Word"));
        data.add("SubTitle", kind == 1 ? w.get("Kana") : JsonNull.INSTANCE);
        data.add("TransExemple", kind == 2 ? JsonNull.INSTANCE : w.get("Example"));
        data.addProperty("AudioUrl", kind == 8 ? w.get("AudioPath").getAsString() : "");
        data.add("IsAutoPlay", setting.get("AutoPlayEnabled"));
        data.add("SpellWordStr", w.get("Kana"));
        data.add("SpellWords", null);
        data.add("OptionList", options);
        return ok(data);
    }

    private static JsonObject option(JsonObject word, String field, boolean right) {
        JsonObject o = new JsonObject();
        o.addProperty("Choice", false);
        o.add("WordId", word.get("WordId"));
        o.add("OptionVal", word.get(field));
        o.addProperty("IsRight", right);
        return o;
    }

    /** LearningReport: Action 1 (too simple) or 2 (known) learns the word. TestingReport keeps the answer. */
    private JsonObject report(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        String id = String.valueOf(r.param("WordId"));
        if (find(bookWords(server), "WordId", id) == null) return fail("单词不存在");
        if (r.key.endsWith("learningreport")) {
            int action = number(r.param("Action"), 0);
            if ((action == 1 || action == 2) && !mine.learnt.contains(id)) mine.learnt.add(id);
        } else {
            boolean right = "true".equalsIgnoreCase(r.param("IsRight"));
            ("true".equalsIgnoreCase(r.param("IsNewWord")) ? mine.tested : mine.reviewed).merge(id, right, Boolean::logicalOr);
        }
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject studyPage(Mine mine, StandInServer server) throws IOException {
        JsonObject answer = file(server, STUDY_PAGE);
        JsonObject data = answer.getAsJsonObject("Data");
        JsonObject info = data.getAsJsonObject("BookInfo");
        int total = bookWords(server).size();
        int learned = wordIds(server, true).size() + mine.learnt.size();
        int perDay = info.get("WordsPerDay").getAsInt();
        info.addProperty("LearnedWordNum", learned);
        info.addProperty("BookWordNum", total);
        info.addProperty("LearnedRate", Math.round(1000.0 * learned / total) / 10.0);
        info.addProperty("RemainingDays", (total - learned + perDay - 1) / perDay);
        data.addProperty("TodayNewWordNum", today(mine, server).size());
        data.addProperty("TodayReviewWordNum", wordIds(server, true).size());
        data.addProperty("IsFinishedPlan", stage(mine, server).getKey() == 0);
        data.addProperty("IsFinishedBook", learned == total);
        data.add("IsAudioAutoPlay", settings(mine, server).get("AutoPlayEnabled"));
        return answer;
    }

    private JsonObject settings(Mine mine, StandInServer server) throws IOException {
        if (mine.settings == null) mine.settings = file(server, SETTINGS).getAsJsonObject("Data");
        return mine.settings;
    }

    /** The whole setting comes each time: AutoPlayEnabled and Categories [{"Value":1,"Checked":true}, ...]. */
    private JsonObject saveSettings(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonObject s = settings(mine, server);
        if (r.param("AutoPlayEnabled") != null) s.addProperty("AutoPlayEnabled", "true".equalsIgnoreCase(r.param("AutoPlayEnabled")));
        String sent = r.param("Categories");
        if (sent != null && sent.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(sent).getAsJsonArray()) {
                JsonObject c = find(s.getAsJsonArray("Categories"), "Value", e.getAsJsonObject().get("Value").getAsString());
                if (c != null) c.add("Checked", e.getAsJsonObject().get("Checked"));
            }
        }
        return ok(s.deepCopy());
    }

    // ---- shared ----

    /** A page of a list: PageIndex (from 1) and PageSize (10 unless sent), with the whole count. */
    private static JsonObject page(JsonArray all, StandInServer.Request r) {
        int size = Math.max(1, number(r.param("PageSize"), 10));
        int from = (Math.max(1, number(r.param("PageIndex"), 1)) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) rows.add(all.get(i).deepCopy());
        JsonObject data = new JsonObject();
        data.addProperty("TotalCount", all.size());
        data.add("DataList", rows);
        return ok(data);
    }

    private static JsonObject file(StandInServer server, String path) throws IOException {
        JsonElement e = server.dataFile(path);
        if (e == null) throw new IOException("stand-in data missing: " + path);
        return e.getAsJsonObject();
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static int number(String v, int otherwise) {
        try {
            return v == null ? otherwise : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject ok(JsonElement data) {
        return StandInServer.envelope(1, data, "成功", null);
    }

    private static JsonObject fail(String msg) {
        return StandInServer.envelope(0, null, msg, "1");
    }
}
