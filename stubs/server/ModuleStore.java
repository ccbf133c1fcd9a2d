/*
 * Stand-in for the app's backend (see StandInServer): the calls of the kana module (its Retrofit
 * ApiService paths) and of the word modules (word.scene and word.battle UrlUtils) whose answers
 * follow what a logged-in user sends or did before. What a user does is kept in memory, per user,
 * until the stand-in stops or is reset. Lists and their details read the same data file.
 * Kana: the memory practice gives the course's questions from where the user left off, keeps each
 * answer (SynicProgress) and counts the stars from them; the course list shows the stars and opens
 * the course after one with a star. A title's progress counts the courses (kana rows) with its Stars
 * or more; one whose count is reached can be lit (GetTitle) and stays lit; the title ranking
 * (RankList) places the user by their highest lit title among the students; the share report (UserShareReport) is the
 * user's own, from the same titles, stars and ranking. Vocabulary cards, kana and the studied count are the course's;
 * CourseStudy keeps a card studied. Chart cards by type/line/column, level tests by TestType (all
 * right unlocks practice), videos by tab and title, AI-scoring units by id, shop tabs and products
 * by id (with the stock Store's exchanges leave), friends found by nickname and added, the heroes' ranking paged. The matching game's levels
 * run from the top level down to level 1, as its screen shows them. Whack-a-mole: a tab's levels
 * (CategoryTypeEnum), opened one after the other by the stars of the best score; a level's questions
 * start a round whose answers are marked and summed into its result. The study-card payment
 * answers the payment token it is given. Whether the user attended a trial lesson is their account's.
 * Word battle: the wrong-word book starts as its data file; SaveFightErrorWord adds the practice
 * words sent (or counts them once more), RemoveErrorWord takes the ids sent off; it and the
 * rankings are paged as asked.
 * Recite words: the book's words are the data file of WordLearning/WordList ("Learned": learnt
 * before today). WordList hands out the day's stage: the learnt words to review (WordType 1), then
 * the day's new words (2), then their review (3); LearningReport and TestingReport keep what was
 * learnt and answered, SkipReview skips the review, LearnMore adds a group once the day's are done.
 * A word's info and its question are made from that word (the kind from the study settings, or the
 * one training asks for; the other options from other words); LearningResult, the dashboard and
 * the leaderboards count what was kept, the days studied too. The word book's tabs list the book's
 * words as learnt, not learnt, answered wrong or marked too simple; a word taken off stays off.
 * Study settings, the reminder, books and their plans, training sessions, scene words learnt or
 * marked, scene answers and the lesson preview words learnt are kept and shown again.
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
    private static final String CARDS = "api/Syllabary/App/v1/Course/Vocabulary/CourseWordList";
    private static final String COURSES = "api/Syllabary/App/v1/Course/Vocabulary/Index";
    private static final String TITLES = "api/Syllabary/App/v1/Course/StudentCourseTitle/TitleProgressList";
    private static final String RANK = "api/Syllabary/App/v1/Course/StudentCourseTitle/RankList";
    private static final String SHARE_REPORT = "api/Syllabary/App/v1/Course/StudentCourseTitle/UserShareReport";
    private static final String FRIEND_RANK = "api/Syllabary/App/v1/Course/StudentCourseTitle/FriendTitleRankList";
    private static final String SHOP = "api/Syllabary/App/v1/BattleShop/";
    private static final String SCENES = "api/Scene/App/Index/UserScene";
    private static final String SCENE_WORDS = "api/Scene/App/Word/LearningWordListInScene";
    private static final String LEVEL_TEST = "api/Syllabary/App/v1/Test/";
    private static final String SCENE_QUESTIONS = "api/Scene/App/APPQuestion/List";
    private static final String GAME = "api/Syllabary/App/v1/Game/";
    private static final String ERROR_WORDS = "api/Fight/App/ErrorWord/GetFightErrorWordRes";
    private static final String PRACTICE = "api/Fight/App/Practise/GetPractiseQuestions";
    private static final String WORDS = "api/recitewords/App/WordLearning/WordList";
    private static final String STUDY_PAGE = "api/recitewords/App/StudentBook/GetAppWordStudyPage";
    private static final String SETTINGS = "api/recitewords/App/StudySetting/StudySetting";
    private static final String BOOKS = "api/recitewords/App/StudentBook/GetStudentBookInfoList";
    private static final String MORE_BOOKS = "api/recitewords/App/StudentBook/GetMoreBook";
    /** The user's picture in the rankings and the share report (the account keeps none). */
    private static final String MY_ICON = "https://oss.sample-cdn.example/Upload3/image/placeholder.png";
    /** The words a day can take in a plan. */
    private static final int[] PER_DAY = {2, 5, 10, 20, 30};

    /** What one user has done in the modules. */
    private static final class Mine {
        /** course id → question sort → answered right, for the round under way */
        final Map<String, Map<Integer, Boolean>> answers = new HashMap<>();
        /** course id → the most stars a round earned */
        final Map<String, Integer> stars = new HashMap<>();
        /** the levels of the titles lit → when each was lit (yyyy-MM-dd HH:mm:ss) */
        final Map<Integer, String> titles = new HashMap<>();
        /** vocabulary cards studied (CourseStudy) besides those the data file marks Studied */
        final java.util.Set<String> studied = new java.util.HashSet<>();
        /** matching-game level id → the most stars a pass earned */
        final Map<String, Integer> levelStars = new HashMap<>();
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
        /** the user's books with their plans (WordsPerDay, ReviewProportion); IsCurrent marks the one studied */
        JsonArray books;
        /** the friends' rows of the friends' title ranking */
        JsonArray friends;
        /** scene words learnt, and those marked to go over again */
        final java.util.Set<String> sceneLearnt = new java.util.HashSet<>();
        final java.util.Set<String> emphasis = new java.util.HashSet<>();
        /** words answered wrong (review, new-word review or training) */
        final java.util.Set<String> wrong = new java.util.LinkedHashSet<>();
        /** training session (its Timestamp) → word → answered right, in the order handed out */
        final Map<String, Map<String, Boolean>> trainings = new HashMap<>();
        /** scene question id → answered right */
        final Map<String, Boolean> sceneAnswers = new HashMap<>();
        /** the days the user learnt or reviewed words */
        final java.util.Set<java.time.LocalDate> days = new java.util.TreeSet<>();
        /** words marked too simple (LearningReport Action 1), and words taken off the word book */
        final java.util.Set<String> simple = new java.util.LinkedHashSet<>();
        final java.util.Set<String> removed = new java.util.HashSet<>();
        /** the recite-words reminder setting */
        JsonObject remind;
        /** whack-a-mole: level id → best score; round (TimeStamp) → question id → score got */
        final Map<String, Integer> moleBest = new HashMap<>();
        final Map<String, Map<String, Integer>> moleRounds = new HashMap<>();
        /** preview words learnt (their RecordId) */
        final java.util.Set<String> previewed = new java.util.HashSet<>();
    }

    private final Map<Integer, Mine> users = new ConcurrentHashMap<>();

    void clear() {
        users.clear();
    }

    /** The answer of a module path that depends on the request or on what the user did; null for the others. */
    JsonObject handle(Accounts.User user, StandInServer.Request r, StandInServer server) throws IOException {
        String path = r.path.toLowerCase(java.util.Locale.ROOT);
        if (path.startsWith("/api/payment/alipay/app") || path.startsWith("/api/payment/wxpay/app")) return payment(r, path.contains("alipay"));
        Mine mine = users.computeIfAbsent(user.id(), k -> new Mine());
        synchronized (mine) {
            switch (r.key) {
                case "coursequestion/list": return questions(mine, r, server);
                case "coursequestion/synicprogress": return answer(mine, r, server);
                case "coursequestion/colculatestars": return stars(mine, r, server);
                case "vocabulary/index": return courses(mine, server);
                case "vocabulary/coursewordlist":
                case "vocabulary/courseword":
                case "vocabulary/coursewordnum":
                case "vocabulary/coursestudy":
                case "vocabulary/freeaiverbvms":
                    return vocabulary(mine, r, server);
                case "vocabulary/freeaiwordvms": {
                    // the words of the AI-scoring unit asked for (Id), paged
                    JsonArray of = new JsonArray();
                    for (JsonElement e : file(server, r.path.substring(1)).getAsJsonObject("Data").getAsJsonArray("DataList")) {
                        if (e.getAsJsonObject().get("UnitId").getAsString().equals(r.param("Id"))) of.add(e);
                    }
                    return of.size() == 0 ? fail("没有这个单元") : page(of, r);
                }
                case "vocabulary/courseverbdictionary": {
                    JsonObject card = null;
                    for (JsonElement e : file(server, r.path.substring(1)).getAsJsonArray("Data")) {
                        JsonObject c = e.getAsJsonObject();
                        if (c.get("Type").getAsString().equals(r.param("type")) && c.get("Line").getAsString().equals(r.param("line"))
                                && c.get("Column").getAsString().equals(r.param("column"))) card = c;
                    }
                    return card == null ? fail("没有这个假名") : ok(card);
                }
                case "test/getstandardtest": {
                    JsonArray of = levelTest(r.param("TestType"), server);
                    return of.size() == 0 ? fail("测试不存在") : ok(of);
                }
                case "test/submitstandardtest": return levelResult(r, server);
                case "video/videolist": {
                    // the tab's videos (Type) whose name holds the Title searched for, paged
                    String title = r.param("Title") == null ? "" : r.param("Title");
                    JsonArray of = new JsonArray();
                    for (JsonElement e : file(server, r.path.substring(1)).getAsJsonObject("Data").getAsJsonArray("DataList")) {
                        JsonObject v = e.getAsJsonObject();
                        if (v.get("Type").getAsString().equals(r.param("Type")) && v.get("Label").getAsString().contains(title)) of.add(v);
                    }
                    return page(of, r);
                }
                case "index/userscene": return scenes(mine, r, server);
                case "word/learningwordlistinscene": return sceneWords(mine, r, server);
                case "word/savelearnedword":
                case "word/saveemphasisword":
                    return markSceneWord(mine, r, server);
                case "word/getwordbook": return sceneWordBook(mine, r, server);
                case "appquestion/list": return sceneQuestions(mine, r, server);
                case "appquestion/recordqustresult": {
                    String id = String.valueOf(r.param("Id"));
                    if (find(file(server, SCENE_QUESTIONS).getAsJsonObject("Data").getAsJsonArray("QuestionList"), "Id", id) == null) return fail("题目不存在");
                    mine.sceneAnswers.put(id, "true".equalsIgnoreCase(r.param("IsCorrect")));
                    return ok(JsonNull.INSTANCE);
                }
                case "appquestion/getfinishpage": return sceneFinish(mine, r, server);
                case "gameindex/levellist": {
                    JsonObject answer = file(server, GAME + "GameIndex/LevelList");
                    for (JsonElement e : answer.getAsJsonObject("Data").getAsJsonArray("GameLevels")) {
                        Integer got = mine.levelStars.get(e.getAsJsonObject().get("Id").getAsString());
                        e.getAsJsonObject().addProperty("StarCount", got == null ? 0 : got);
                        e.getAsJsonObject().addProperty("IsPlayed", got != null);
                    }
                    answer.getAsJsonObject("Data").addProperty("Progress", mine.levelStars.size());
                    return answer;
                }
                case "matchwords/getleveldetal": {
                    JsonObject answer = file(server, GAME + "MatchWords/GetLevelDetal");
                    JsonArray tiles = new JsonArray();
                    for (JsonElement e : answer.getAsJsonObject("Data").getAsJsonArray("Word")) {
                        if (e.getAsJsonObject().get("LevelId").getAsString().equals(r.param("id"))) tiles.add(e);
                    }
                    if (tiles.size() == 0) return fail("关卡不存在");
                    answer.getAsJsonObject("Data").add("Word", tiles);
                    return answer;
                }
                case "matchwords/passedlevel": return passLevel(mine, r, server);
                case "mousegame/gamemouseindex": return moleLevels(mine, r, server);
                case "mousegame/getquestionbyquestiontype": return moleQuestions(mine, r, server);
                case "mousegame/answerquestion": return moleAnswer(mine, r, server);
                case "mousegame/gameresult": return moleResult(mine, r, server);
                case "fightindex/isattendexperience":
                case "index/isattendexperience":
                case "appquestion/isattendexperience":
                    // whether the user has attended a trial lesson: their account says so
                    return ok(new JsonPrimitive("true".equals(user.get("IsAttendExperience"))));
                case "studentword/getpreviewwordlist": return previewWords(mine, r, server);
                case "studentword/learnpreviewword": {
                    if (previewWord(String.valueOf(r.param("RecordId")), server) == null) return fail("单词不存在");
                    mine.previewed.add(r.param("RecordId"));
                    return ok(JsonNull.INSTANCE);
                }
                case "armory/list": {
                    // the heroes' ranking, a page at a time
                    JsonObject answer = file(server, r.path.substring(1));
                    JsonObject data = answer.getAsJsonObject("Data");
                    JsonObject page = page(data.getAsJsonArray("ArmoryList"), r).getAsJsonObject("Data");
                    data.add("TotolCount", page.get("TotalCount"));
                    data.add("ArmoryList", page.get("DataList"));
                    return answer;
                }
                case "battleshop/getsubareaproductlist": return products(r, server);
                case "battleshop/getbattleproductinfo": return product(r, server);
                case "studentcoursetitle/friendinfo": return findStudents(mine, r, server);
                case "studentcoursetitle/friendadd": return addFriend(mine, r, server);
                case "studentcoursetitle/titleprogresslist": return titles(mine, server);
                case "studentcoursetitle/gettitle": return lightTitle(mine, r, server);
                case "studentcoursetitle/friendtitleranklist": return ok(friends(mine, server).deepCopy());
                case "studentcoursetitle/ranklist": return rank(mine, user, server);
                case "studentcoursetitle/usersharereport": return shareReport(mine, user, server);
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
                case "question/getrandomquestion":
                case "question/getquestion":
                    return question(mine, r, server);
                case "training/gettrainingwordids": return trainingWords(mine, r, server);
                case "training/createtrainingrecord": return trainingAnswer(mine, r, server);
                case "training/trainingresult": return trainingResult(mine, r, server);
                case "wordlearning/learningreport":
                case "wordlearning/testingreport":
                    return report(mine, r, server);
                case "learnedwordbook/learnedpagelist":
                case "learnedwordbook/unlearnedpagelist":
                case "learnedwordbook/learnederrorpagelist":
                case "learnedwordbook/learnedsimplemarkpagelist":
                    return wordBookPage(mine, r, server);
                case "learnedwordbook/delrelations": {
                    String id = String.valueOf(r.param("Id"));
                    if (find(bookWords(server), "WordId", id) == null || !mine.removed.add(id)) return fail("单词不存在");
                    return ok(JsonNull.INSTANCE);
                }
                case "learnedwordbook/studywordcountrank":
                case "learnedwordbook/studydayscountrank":
                    return board(mine, user, r, server);
                case "studentbook/getappwordstudypage": return studyPage(mine, server);
                case "studysetting/studysetting": return ok(settings(mine, server).deepCopy());
                case "studysetting/savestudysetting": return saveSettings(mine, r, server);
                case "studysetting/studywechatsetting": return ok(remind(mine, server).deepCopy());
                case "studysetting/savewechatremindsetting": return saveRemind(mine, r, server);
                case "studentbook/getstudentbookinfolist": return bookList(mine, server);
                case "studentbook/getmorebook": return moreBooks(mine, server);
                case "studentbook/getstudentbookinfo": return bookOrFail(mine, r.param("bookId"), server);
                case "studentbook/savestubookrelation": return switchBook(mine, r, server);
                case "studentbook/delestubookrelation": return deleteBook(mine, r, server);
                case "studentbook/initschedulesetting":
                case "studysetting/getstudyschedulesetting":
                case "studentbook/changereviewproportion":
                    return schedule(mine, r, server);
                case "studentbook/joinschedulesetting":
                case "studysetting/savestudyschedulesetting":
                    return savePlan(mine, r, server);
                default: return null;
            }
        }
    }

    // ---- kana memory practice ----

    /** The questions of a data file (Data.QuestionList) whose field has that value. */
    private static List<JsonObject> questionsWhere(String path, String field, String value, StandInServer server) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : file(server, path).getAsJsonObject("Data").getAsJsonArray("QuestionList")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> courseQuestions(String course, StandInServer server) throws IOException {
        return questionsWhere(QUESTIONS, "CourseId", course, server);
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

    /** The courses with the title's Stars or more, up to its TotalProgress. */
    private static int titleProgress(Mine mine, JsonObject title) {
        int need = title.get("Stars").getAsInt();
        return (int) Math.min(mine.stars.values().stream().filter(s -> s >= need).count(), title.get("TotalProgress").getAsInt());
    }

    private JsonObject titles(Mine mine, StandInServer server) throws IOException {
        JsonObject answer = file(server, TITLES);
        JsonObject data = answer.getAsJsonObject("Data");
        for (JsonElement e : data.getAsJsonArray("StudentTitleList")) {
            JsonObject t = e.getAsJsonObject();
            int done = titleProgress(mine, t);
            t.addProperty("CurrentProgress", done);
            t.addProperty("IsSuccess", done == t.get("TotalProgress").getAsInt());
            t.addProperty("LightEmblem", mine.titles.containsKey(t.get("TitleLevel").getAsInt()));
            t.remove("Stars");
        }
        for (JsonElement e : data.getAsJsonArray("CurrentTitleList")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("IsGeted", mine.titles.containsKey(t.get("TitleLevel").getAsInt()));
        }
        return answer;
    }

    /** GetTitle (TitleLevel): lights a title whose condition is met. */
    private JsonObject lightTitle(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        String level = String.valueOf(number(r.param("TitleLevel"), 0));
        JsonObject title = title(Integer.parseInt(level), server);
        if (title == null) return fail("称号不存在");
        if (titleProgress(mine, title) < title.get("TotalProgress").getAsInt()) return fail("尚未达成该称号的条件");
        mine.titles.putIfAbsent(Integer.valueOf(level),
                java.time.LocalDateTime.now(StandInServer.CLOCK).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return ok(new JsonPrimitive(true));
    }

    /**
     * The students of RankList by their highest title, the earlier lit first; once the user has lit
     * a title they stand among them (their row is the one with their StudentId).
     */
    private List<JsonObject> ranking(Mine mine, Accounts.User user, StandInServer server) throws IOException {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement e : file(server, RANK).getAsJsonObject("Data").getAsJsonArray("StudentTitles")) ranked.add(e.getAsJsonObject());
        if (mine.titles.isEmpty()) return ranked;
        int top = java.util.Collections.max(mine.titles.keySet());
        JsonObject me = new JsonObject();
        me.addProperty("StudentId", user.id());
        me.addProperty("StudentNickName", user.get("NickName"));
        me.addProperty("StudentIcon", MY_ICON);
        me.addProperty("Title", top);
        me.add("TitleDesc", title(top, server).get("TitleName"));
        me.addProperty("TitleTime", mine.titles.get(top));
        me.addProperty("FriendCount", friends(mine, server).size());
        ranked.add(me);
        ranked.sort(java.util.Comparator.<JsonObject>comparingInt(s -> -s.get("Title").getAsInt())
                .thenComparing(s -> s.get("TitleTime").getAsString()));
        return ranked;
    }

    private static JsonObject title(int level, StandInServer server) throws IOException {
        return find(file(server, TITLES).getAsJsonObject("Data").getAsJsonArray("StudentTitleList"), "TitleLevel", String.valueOf(level));
    }

    /** The user's place in the ranking, 0 if not ranked (no title lit). */
    private static int place(List<JsonObject> ranked, Accounts.User user) {
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).get("StudentId").getAsInt() == user.id()) return i + 1;
        }
        return 0;
    }

    /** RankList: the ranking; Title is the user's highest lit title and MyRank their place (else "" and 0: not ranked). */
    private JsonObject rank(Mine mine, Accounts.User user, StandInServer server) throws IOException {
        JsonObject answer = file(server, RANK);
        JsonObject data = answer.getAsJsonObject("Data");
        data.addProperty("MyFriendCount", friends(mine, server).size());
        if (mine.titles.isEmpty()) return answer; // the data's Title "" and MyRank 0: not ranked
        List<JsonObject> ranked = ranking(mine, user, server);
        JsonArray list = new JsonArray();
        ranked.forEach(list::add);
        data.add("StudentTitles", list);
        data.add("Title", title(java.util.Collections.max(mine.titles.keySet()), server).get("TitleName"));
        data.addProperty("MyRank", place(ranked, user));
        return answer;
    }

    /**
     * UserShareReport: the user's own poster: friends, courses passed (a star or more) and with three
     * stars, their place in the ranking, every title as lit or not. No practice times are kept, so the
     * study runs from the first title lit to the last.
     */
    private JsonObject shareReport(Mine mine, Accounts.User user, StandInServer server) throws IOException {
        JsonObject answer = file(server, SHARE_REPORT);
        JsonObject data = answer.getAsJsonObject("Data");
        List<JsonObject> ranked = ranking(mine, user, server);
        List<String> times = new ArrayList<>(mine.titles.values());
        java.util.Collections.sort(times);
        data.addProperty("StudentId", user.id());
        data.addProperty("StudentNickName", user.get("NickName"));
        data.addProperty("StudentIcon", MY_ICON);
        data.addProperty("FriendNum", friends(mine, server).size());
        data.addProperty("StudyStartTime", times.isEmpty() ? "" : times.get(0));
        data.addProperty("StudyEndTime", times.isEmpty() ? "" : times.get(times.size() - 1));
        data.addProperty("FinishedCourseNum", mine.stars.values().stream().filter(s -> s > 0).count());
        data.addProperty("ThreeStarNum", mine.stars.values().stream().filter(s -> s == 3).count());
        data.addProperty("TotalRankNum", ranked.size());
        data.addProperty("Rank", place(ranked, user));
        int top = mine.titles.isEmpty() ? 0 : java.util.Collections.max(mine.titles.keySet());
        data.addProperty("TopTitleId", "");
        data.addProperty("TopTitleActiveUrl", "");
        JsonArray titles = new JsonArray();
        for (JsonElement e : file(server, TITLES).getAsJsonObject("Data").getAsJsonArray("CurrentTitleList")) {
            JsonObject t = e.getAsJsonObject();
            int level = t.get("TitleLevel").getAsInt();
            String lit = mine.titles.get(level);
            t.addProperty("IsGeted", lit != null);
            t.addProperty("TitleCreateTime", lit == null ? "" : lit);
            titles.add(t);
            if (level == top) {
                data.addProperty("TopTitleId", String.valueOf(level));
                data.add("TopTitleActiveUrl", t.get("ImgUrl"));
            }
        }
        data.add("StudentTitles", titles);
        // the invite picture of the user's own invite code
        data.addProperty("InviteCodeUrl", "https://oss.sample-cdn.example/Upload3/image/invite/" + user.id() + ".png");
        return answer;
    }

    // ---- scene learning ----

    /** The scene words of the data file (SceneId "" for all), as the user has learnt and marked them. */
    private static List<JsonObject> sceneWordsOf(Mine mine, String scene, StandInServer server) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : file(server, SCENE_WORDS).getAsJsonObject("Data").getAsJsonArray("Words")) {
            JsonObject w = e.getAsJsonObject();
            if (!scene.isEmpty() && !w.get("SceneId").getAsString().equals(scene)) continue;
            w.addProperty("IsLearned", mine.sceneLearnt.contains(w.get("Id").getAsString()));
            w.addProperty("IsEmphasisWord", mine.emphasis.contains(w.get("Id").getAsString()));
            out.add(w);
        }
        return out;
    }

    /** UserScene?themeId=: the theme's scenes with the words the user has learnt in each. */
    private JsonObject scenes(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : file(server, SCENES).getAsJsonArray("Data")) {
            JsonObject sc = e.getAsJsonObject();
            if (!sc.get("ThemeId").getAsString().equals(r.param("themeId"))) continue;
            List<JsonObject> words = sceneWordsOf(mine, sc.get("SceneId").getAsString(), server);
            int learnt = (int) words.stream().filter(w -> w.get("IsLearned").getAsBoolean()).count();
            sc.addProperty("WordCount", words.size());
            sc.addProperty("WordLearnedCount", learnt);
            sc.addProperty("WordLearnedPercent", words.isEmpty() ? 0 : 100 * learnt / words.size());
            sc.addProperty("IsLearning", learnt > 0 && learnt < words.size());
            sc.addProperty("IsCompleted", !words.isEmpty() && learnt == words.size());
            out.add(sc);
        }
        return out.size() == 0 ? fail("主题不存在") : ok(out);
    }

    private JsonObject sceneWords(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        List<JsonObject> words = sceneWordsOf(mine, String.valueOf(r.param("SceneId")), server);
        if (words.isEmpty()) return fail("场景不存在");
        JsonArray out = new JsonArray();
        words.forEach(out::add);
        int learnt = (int) words.stream().filter(w -> w.get("IsLearned").getAsBoolean()).count();
        JsonObject data = new JsonObject();
        data.addProperty("Process", learnt < words.size() ? learnt : 0);
        data.add("Words", out);
        return ok(data);
    }

    /** SaveLearnedWord (SceneId, WordId) keeps the word learnt; SaveEmphasisWord (WordId) marks or unmarks it. */
    private JsonObject markSceneWord(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        String id = String.valueOf(r.param("WordId"));
        if (find(file(server, SCENE_WORDS).getAsJsonObject("Data").getAsJsonArray("Words"), "Id", id) == null) return fail("单词不存在");
        if (r.key.endsWith("savelearnedword")) {
            mine.sceneLearnt.add(id);
            return ok(new JsonPrimitive(true));
        }
        boolean marked = !mine.emphasis.remove(id);
        if (marked) mine.emphasis.add(id);
        return ok(new JsonPrimitive(marked));
    }

    /** The word book: all scene words, only the marked ones (IsEmphasisWord), learnt or not (IsLearned 1/0, -1 all), paged. */
    private JsonObject sceneWordBook(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        boolean marked = "true".equalsIgnoreCase(r.param("IsEmphasisWord"));
        int learnt = number(r.param("IsLearned"), -1);
        JsonArray rows = new JsonArray();
        for (JsonObject w : sceneWordsOf(mine, "", server)) {
            if (marked && !w.get("IsEmphasisWord").getAsBoolean()) continue;
            if (learnt >= 0 && w.get("IsLearned").getAsBoolean() != (learnt == 1)) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[] {"Id", "Title", "Pronunciation", "Interpretation", "ImgUrl", "AudioUrl", "IsLearned", "IsEmphasisWord"}) row.add(f, w.get(f));
            row.add("UserWordSubrecordId", JsonNull.INSTANCE);
            row.add("EmphasisWordId", JsonNull.INSTANCE);
            row.addProperty("isPlay", false);
            rows.add(row);
        }
        return page(rows, r);
    }

    // ---- kana vocabulary ----

    /**
     * The course's cards (CourseWordList?id=), its kana (CourseWord, and FreeAIVerbVMs to pronounce),
     * how many the user has studied (CourseWordNum, where practice resumes), and CourseStudy
     * (SylCourseId, Id) keeping a card studied.
     */
    private JsonObject vocabulary(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        boolean study = r.key.endsWith("coursestudy");
        String course = String.valueOf(r.param(study ? "SylCourseId" : "id"));
        JsonArray cards = new JsonArray();
        JsonArray kana = new JsonArray();
        int studied = 0;
        for (JsonElement e : file(server, CARDS).getAsJsonArray("Data")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("CourseId").getAsString().equals(course)) continue;
            cards.add(c);
            if (c.get("Studied").getAsBoolean() || mine.studied.contains(c.get("Id").getAsString())) studied++;
            if (c.get("Type").getAsInt() != 1) continue;
            JsonObject k = new JsonObject();
            k.add("Hiragana", c.get("Hiragana"));
            k.add("Katakana", c.get("Katakana"));
            k.add("Roman", c.getAsJsonObject("Verb").get("Roman"));
            k.add("IME", c.getAsJsonObject("Verb").get("Roman"));
            kana.add(k);
        }
        if (cards.size() == 0) return fail("课程不存在");
        if (study) {
            if (find(cards, "Id", String.valueOf(r.param("Id"))) == null) return fail("单词不存在");
            mine.studied.add(r.param("Id"));
            return ok(new JsonPrimitive(true));
        }
        if (r.key.endsWith("coursewordnum")) return ok(new JsonPrimitive(Math.min(studied, cards.size() - 1)));
        if (r.key.endsWith("freeaiverbvms")) {
            // the course's kana to pronounce
            for (int i = 0; i < kana.size(); i++) {
                JsonObject k = kana.get(i).getAsJsonObject();
                k.addProperty("Id", course + "-" + (i + 1));
                k.addProperty("AudioUrl", "https://oss.sample-cdn.example/Upload3/audio/" + k.get("Roman").getAsString() + ".mp3");
                k.addProperty("overall", "");
                k.addProperty("PlayOrNot", false);
            }
        }
        return ok(r.key.endsWith("coursewordlist") ? cards : kana);
    }

    // ---- kana matching game ----

    /** PassedLevel (Id, TimeCost): passed within the time limit, with more stars the faster; the next level follows. */
    private JsonObject passLevel(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonArray levels = file(server, GAME + "GameIndex/LevelList").getAsJsonObject("Data").getAsJsonArray("GameLevels");
        String id = String.valueOf(r.param("Id"));
        JsonObject level = find(levels, "Id", id);
        if (level == null) return fail("关卡不存在");
        int limit = file(server, GAME + "MatchWords/GetLevelDetal").getAsJsonObject("Data").get("TimeLimit").getAsInt();
        int cost = number(r.param("TimeCost"), limit + 1);
        boolean passed = cost <= limit;
        int stars = !passed ? 0 : cost * 3 <= limit ? 3 : cost * 3 <= limit * 2 ? 2 : 1;
        if (passed) mine.levelStars.merge(id, stars, Math::max);
        // the list runs from the top level down to level 1, as the levels screen shows them
        JsonObject next = find(levels, "Level", String.valueOf(level.get("Level").getAsInt() + 1));
        JsonObject data = new JsonObject();
        data.addProperty("Id", id);
        data.addProperty("NextId", next == null ? "" : next.get("Id").getAsString());
        data.addProperty("Passed", passed);
        data.add("Title", level.get("Title"));
        data.addProperty("PowerValueChange", 10 * stars);
        data.addProperty("GotStar", stars);
        return ok(data);
    }

    // ---- kana level test ----

    private static JsonArray levelTest(String type, StandInServer server) throws IOException {
        JsonArray of = new JsonArray();
        for (JsonElement e : file(server, LEVEL_TEST + "GetStandardTest").getAsJsonArray("Data")) {
            if (e.getAsJsonObject().get("TestType").getAsString().equals(String.valueOf(type))) of.add(e);
        }
        return of;
    }

    /**
     * All of a test's questions right unlocks: the first test of the menu memory practice
     * (UserStatus 3), a later one the ranking too (4); fewer, or giving up (TestType 0), unlocks nothing (0).
     */
    private static JsonObject levelResult(StandInServer.Request r, StandInServer server) throws IOException {
        String type = String.valueOf(r.param("TestType"));
        int total = levelTest(type, server).size();
        JsonArray menu = file(server, LEVEL_TEST + "MenuList").getAsJsonArray("Data");
        int status = 0;
        if (total > 0 && number(r.param("CorrectCount"), 0) >= total) {
            status = menu.size() > 0 && menu.get(0).getAsJsonObject().get("Id").getAsString().equals(type) ? 3 : 4;
        }
        JsonObject data = new JsonObject();
        data.addProperty("UserStatus", status);
        return ok(data);
    }

    private static List<JsonObject> sceneQuestionsOf(String scene, StandInServer server) throws IOException {
        return questionsWhere(SCENE_QUESTIONS, "SceneId", scene, server);
    }

    /** The scene's questions, from the first one not yet answered. */
    private JsonObject sceneQuestions(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        List<JsonObject> qs = sceneQuestionsOf(String.valueOf(r.param("SceneId")), server);
        if (qs.isEmpty()) return fail("场景不存在");
        JsonArray list = new JsonArray();
        int answered = 0;
        for (JsonObject q : qs) {
            list.add(q);
            if (mine.sceneAnswers.containsKey(q.get("Id").getAsString())) answered++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("Progress", answered < qs.size() ? answered : 0);
        data.addProperty("IsFirstTime", answered == 0);
        data.add("QuestionList", list);
        return ok(data);
    }

    /** The finish page: stars for the share answered right (three for all), and the scene's words to go over. */
    private JsonObject sceneFinish(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        String scene = String.valueOf(r.param("SceneId"));
        List<JsonObject> qs = sceneQuestionsOf(scene, server);
        if (qs.isEmpty()) return fail("场景不存在");
        int right = 0;
        for (JsonObject q : qs) if (mine.sceneAnswers.getOrDefault(q.get("Id").getAsString(), false)) right++;
        JsonObject answer = file(server, r.path.substring(1));
        JsonObject data = answer.getAsJsonObject("Data");
        data.addProperty("StarCount", right * 3 / qs.size());
        JsonArray review = new JsonArray();
        for (JsonObject w : sceneWordsOf(mine, scene, server)) {
            JsonObject v = renamed(w, "VerbId", "Id", "VerbName", "Title", "VerbInJapan", "Pronunciation", "VerbPronunce", "AudioUrl",
                    "VerbSummary", "Interpretation", "IsMarkedEmphasis", "IsEmphasisWord");
            v.addProperty("isPlay", false);
            review.add(v);
        }
        data.add("ReviewList", review);
        return answer;
    }

    // ---- kana points shop ----

    /** The products of the shop tab asked for (SubareaId: its Type picks the products), paged. */
    private static JsonObject products(StandInServer.Request r, StandInServer server) throws IOException {
        JsonObject tab = find(file(server, SHOP + "GetBattleProductList").getAsJsonObject("Data").getAsJsonArray("Subareas"), "Id", String.valueOf(r.param("SubareaId")));
        if (tab == null) return fail("分区不存在");
        JsonArray of = new JsonArray();
        for (JsonElement e : file(server, SHOP + "GetSubareaProductList").getAsJsonObject("Data").getAsJsonArray("DataList")) {
            if (!e.getAsJsonObject().get("SubareaType").equals(tab.get("Type"))) continue;
            // the stock left (Store keeps the exchanges)
            e.getAsJsonObject().addProperty("ReleaseCount", server.store.stockLeft(e.getAsJsonObject()));
            of.add(e);
        }
        return page(of, r);
    }

    /** A product's detail: the product of that id from the product list, in the detail file's shape. */
    private static JsonObject product(StandInServer.Request r, StandInServer server) throws IOException {
        JsonObject p = find(file(server, SHOP + "GetSubareaProductList").getAsJsonObject("Data").getAsJsonArray("DataList"), "Id", String.valueOf(r.param("productId")));
        if (p == null) return fail("商品不存在");
        JsonObject answer = file(server, SHOP + "GetBattleProductInfo");
        JsonObject d = answer.getAsJsonObject("Data");
        for (String f : new String[] {"Id", "Title", "SubareaType", "ReleaseCount", "PvPrice", "CashPrice", "PvPriceStr", "Content"}) d.add(f, p.get(f));
        d.add("OSSPicUrl", one(p.get("OSSPicUrl")));
        d.add("PicUrl", one(p.get("PicUrl")));
        int left = server.store.stockLeft(p);
        d.addProperty("ReleaseCount", left);
        d.addProperty("RestOfProductCount", left);
        // none left: the button shows 暂无存货 (2)
        if (left < 1) d.addProperty("ButtonType", 2);
        // how it is paid: a virtual product by points (1), a physical one sent to an address by points (2) or by points and cash (3)
        d.addProperty("PayMethod", p.get("SubareaType").getAsInt() != 2 ? 1 : p.get("CashPrice").getAsDouble() > 0 ? 3 : 2);
        return answer;
    }

    // ---- kana study-card payment ----

    /**
     * GET .../AliPay/App/{paymentToken} or .../WxPay/App/{paymentToken}: the order the payment SDK is
     * handed for the token CreateOrder gave (its stand-in answers unpaid). No token, no order.
     */
    private static JsonObject payment(StandInServer.Request r, boolean alipay) {
        String token = r.path.substring(r.path.toLowerCase(java.util.Locale.ROOT).indexOf("/app") + 4).replace("/", "");
        if (token.isEmpty()) return fail("订单不存在");
        if (alipay) return ok(new JsonPrimitive("app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + token));
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "standin");
        pay.addProperty("partnerid", "standin");
        pay.addProperty("prepayid", token);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", Integer.toHexString(token.hashCode()));
        pay.addProperty("timestamp", String.valueOf(StandInServer.CLOCK.millis() / 1000));
        pay.addProperty("sign", Integer.toHexString(("standin" + token).hashCode()));
        return ok(pay);
    }

    // ---- kana friends ----

    private static JsonArray students(StandInServer server) throws IOException {
        return file(server, RANK).getAsJsonObject("Data").getAsJsonArray("StudentTitles");
    }

    private JsonArray friends(Mine mine, StandInServer server) throws IOException {
        if (mine.friends == null) mine.friends = file(server, FRIEND_RANK).getAsJsonArray("Data");
        return mine.friends;
    }

    /** FriendInfo: the students whose nickname holds KeyWord (or whose id it is), paged, marked if already friends. */
    private JsonObject findStudents(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        String key = String.valueOf(r.param("KeyWord")).trim();
        JsonArray found = new JsonArray();
        for (JsonElement e : students(server)) {
            JsonObject st = e.getAsJsonObject();
            String id = st.get("StudentId").getAsString();
            if (key.isEmpty() || !(st.get("StudentNickName").getAsString().contains(key) || id.equals(key))) continue;
            JsonObject row = new JsonObject();
            row.add("Id", st.get("StudentId"));
            row.add("NickName", st.get("StudentNickName"));
            row.add("ImageUrl", st.get("StudentIcon"));
            row.addProperty("IsFriend", find(friends(mine, server), "StudentId", id) != null);
            found.add(row);
        }
        return page(found, r);
    }

    private JsonObject addFriend(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        String id = String.valueOf(r.param("FriendId"));
        JsonObject st = find(students(server), "StudentId", id);
        if (st == null) return fail("用户不存在");
        if (find(friends(mine, server), "StudentId", id) != null) return fail("已经是好友了");
        JsonObject row = new JsonObject();
        for (String f : new String[] {"StudentId", "StudentNickName", "StudentIcon", "Title", "TitleDesc", "TitleTime"}) row.add(f, st.get(f));
        friends(mine, server).add(row);
        return StandInServer.envelope(1, JsonNull.INSTANCE, "添加成功", null);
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

    /** The body lists the word ids, e.g. [{"WordId":501}]: a word already in the book counts once more. */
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

    /** The relation id of the book whose words the word file holds. */
    private static String wordRelation(StandInServer server) throws IOException {
        return file(server, STUDY_PAGE).getAsJsonObject("Data").getAsJsonObject("BookInfo").get("RelationId").getAsString();
    }

    /** The user's row of that book with its plan; null once the user has taken it off the list. */
    private JsonObject wordBook(Mine mine, StandInServer server) throws IOException {
        return find(books(mine, server), "RelationId", wordRelation(server));
    }

    private int perDay(Mine mine, StandInServer server) throws IOException {
        JsonObject book = wordBook(mine, server);
        return Math.max(1, book == null ? 1 : book.get("WordsPerDay").getAsInt());
    }

    /** The words learnt before today (to review) or not (to learn, a day's group at a time). */
    private static List<String> wordIds(StandInServer server, boolean learned) throws IOException {
        List<String> out = new ArrayList<>();
        for (JsonElement e : bookWords(server)) {
            if (e.getAsJsonObject().get("Learned").getAsBoolean() == learned) out.add(e.getAsJsonObject().get("WordId").getAsString());
        }
        return out;
    }

    private List<String> today(Mine mine, StandInServer server) throws IOException {
        List<String> fresh = wordIds(server, false);
        return fresh.subList(0, Math.min(fresh.size(), mine.groups * perDay(mine, server)));
    }

    /** The stage under way: WordType and the words left in it; WordType 0 when the day's work is done. */
    private Map.Entry<Integer, List<String>> stage(Mine mine, StandInServer server) throws IOException {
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
        JsonObject book = find(books(mine, server), "RelationId", String.valueOf(r.param("relationId")));
        if (book == null) return fail("未找到该单词书");
        if (!book.equals(wordBook(mine, server))) return fail("这本书还没有单词");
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
        int perDay = perDay(mine, server);
        List<String> today = today(mine, server);
        int stars = 0;
        for (int g = 0; g * perDay < today.size(); g++) {
            boolean done = true;
            for (String id : today.subList(g * perDay, Math.min(today.size(), (g + 1) * perDay))) {
                done &= mine.learnt.contains(id) && mine.tested.getOrDefault(id, false);
            }
            if (done) stars++;
        }
        data.addProperty("StarCount", stars);
        data.addProperty("NewCount", mine.learnt.size());
        data.addProperty("ReviewCount", mine.reviewed.size());
        data.addProperty("DayCount", daysInARow(mine));
        data.addProperty("TotalDayCount", mine.days.size());
        data.add("Words", words);
        return ok(data);
    }

    /** The days in a row up to today on which the user learnt or reviewed words. */
    private static int daysInARow(Mine mine) {
        int n = 0;
        for (java.time.LocalDate d = java.time.LocalDate.now(StandInServer.CLOCK); mine.days.contains(d); d = d.minusDays(1)) n++;
        return n;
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
        // intensive training (GetQuestion) asks for its kind; the review takes the settings' kinds in turn
        int kind = r.key.endsWith("getquestion") ? number(r.param("category"), 1) : kinds.get(at % kinds.size());
        if (kind != 2 && kind != 8) kind = 1;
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
        mine.days.add(java.time.LocalDate.now(StandInServer.CLOCK));
        if (r.key.endsWith("learningreport")) {
            int action = number(r.param("Action"), 0);
            if ((action == 1 || action == 2) && !mine.learnt.contains(id)) mine.learnt.add(id);
            if (action == 1) mine.simple.add(id);
        } else {
            boolean right = "true".equalsIgnoreCase(r.param("IsRight"));
            if (!right) mine.wrong.add(id);
            ("true".equalsIgnoreCase(r.param("IsNewWord")) ? mine.tested : mine.reviewed).merge(id, right, Boolean::logicalOr);
        }
        return ok(JsonNull.INSTANCE);
    }

    /**
     * A page of a word-book tab, made from the book's words as the user has them: learnt (before
     * today or since), not learnt yet, answered wrong, marked too simple; none taken off the book.
     * Sorted by kana (IsAsc), continuing after the kana of the last word shown (LastFactTitle),
     * PageSize words at a time.
     */
    private JsonObject wordBookPage(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : bookWords(server)) {
            JsonObject w = e.getAsJsonObject();
            String id = w.get("WordId").getAsString();
            boolean learnt = w.get("Learned").getAsBoolean() || mine.learnt.contains(id);
            boolean in = r.key.endsWith("/unlearnedpagelist") ? !learnt
                    : r.key.endsWith("errorpagelist") ? w.has("Wrong") || mine.wrong.contains(id)
                    : r.key.endsWith("simplemarkpagelist") ? w.has("Simple") || mine.simple.contains(id)
                    : learnt;
            if (!in || mine.removed.contains(id)) continue;
            JsonObject row = renamed(w, "Id", "WordId", "FactTitle", "Kana", "DisplayTitle", "Word", "DisplayWord", "Kana",
                    "Explan", "Trans", "AudioPath", "AudioPath");
            row.addProperty("Play", false);
            row.addProperty("Open", false);
            all.add(row);
        }
        boolean asc = "true".equalsIgnoreCase(r.param("IsAsc"));
        java.util.Comparator<JsonObject> byKana = java.util.Comparator.comparing(w -> w.get("FactTitle").getAsString());
        all.sort(asc ? byKana : byKana.reversed());
        String last = r.param("LastFactTitle");
        JsonArray rows = new JsonArray();
        for (JsonObject w : all) {
            int c = last == null || last.isEmpty() ? 1 : w.get("FactTitle").getAsString().compareTo(last) * (asc ? 1 : -1);
            if (c > 0 && rows.size() < Math.max(1, number(r.param("PageSize"), 10))) rows.add(w);
        }
        JsonObject data = new JsonObject();
        data.addProperty("TotalCount", all.size());
        data.add("DataList", rows);
        return ok(data);
    }

    /**
     * The leaderboards: the other learners of the data file (today's word counts when IsToday)
     * and the user, counted from what was learnt (words) or whether they studied today (days),
     * ranked by count.
     */
    private JsonObject board(Mine mine, Accounts.User user, StandInServer.Request r, StandInServer server) throws IOException {
        JsonObject answer = file(server, r.path.substring(1));
        JsonObject data = answer.getAsJsonObject("Data");
        boolean today = "true".equalsIgnoreCase(r.param("IsToday"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("StudyWordCountRankList")) {
            JsonObject o = e.getAsJsonObject();
            if (today && o.has("TodayWordCount")) o.add("WordCount", o.get("TodayWordCount"));
            if (o.get("UserInfoId").getAsInt() != user.id()) rows.add(o);
        }
        int count = r.key.endsWith("studydayscountrank") ? mine.days.size()
                : today ? mine.learnt.size() : wordIds(server, true).size() + mine.learnt.size();
        JsonObject me = new JsonObject();
        me.addProperty("ImgUrl", MY_ICON);
        me.addProperty("NickName", user.get("NickName"));
        me.addProperty("UserInfoId", user.id());
        me.addProperty("LastTime", java.time.LocalDateTime.now(StandInServer.CLOCK).withNano(0).toString().replace('T', ' '));
        me.addProperty("WordCount", count);
        rows.add(me);
        rows.sort((a, b) -> b.get("WordCount").getAsInt() - a.get("WordCount").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject o : rows) {
            o.addProperty("RankNum", list.size() + 1);
            list.add(o);
        }
        data.add("MyStudyWordCountRank", me);
        data.add("StudyWordCountRankList", list);
        return answer;
    }

    // ---- intensive training ----

    private final java.util.concurrent.atomic.AtomicLong trainingIds = new java.util.concurrent.atomic.AtomicLong(System.currentTimeMillis());

    /**
     * GetTrainingWordIds starts a session (its Timestamp) on the words of a kind (SelectCategory:
     * 1 today's new words, 2 today's review, 3 today's wrong words, 4 all learnt words).
     */
    private JsonObject trainingWords(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        List<String> ids = new ArrayList<>();
        switch (number(r.param("SelectCategory"), 0)) {
            case 1: ids.addAll(today(mine, server)); break;
            case 2: ids.addAll(wordIds(server, true)); break;
            case 3: ids.addAll(mine.wrong); break;
            case 4: ids.addAll(wordIds(server, true)); ids.addAll(mine.learnt); break;
            default: return fail("没有这类单词");
        }
        String stamp = String.valueOf(trainingIds.incrementAndGet());
        Map<String, Boolean> session = new LinkedHashMap<>();
        JsonArray out = new JsonArray();
        for (String id : ids) {
            session.put(id, null);
            out.add(id);
        }
        mine.trainings.put(stamp, session);
        JsonObject data = new JsonObject();
        data.addProperty("Timestamp", stamp);
        data.add("WordIds", out);
        return ok(data);
    }

    /** CreateTrainingRecord (WordId, Timestamp, IsRight): an answer of the session. */
    private JsonObject trainingAnswer(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        Map<String, Boolean> session = mine.trainings.get(String.valueOf(r.param("Timestamp")));
        String id = String.valueOf(r.param("WordId"));
        if (session == null || !session.containsKey(id)) return fail("训练记录不存在");
        boolean right = "true".equalsIgnoreCase(r.param("IsRight"));
        session.put(id, right);
        if (!right) mine.wrong.add(id);
        return ok(JsonNull.INSTANCE);
    }

    /** TrainingResult (Timestamp): the words answered in the session, and the share answered right. */
    private JsonObject trainingResult(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        Map<String, Boolean> session = mine.trainings.get(String.valueOf(r.param("Timestamp")));
        if (session == null) return fail("训练记录不存在");
        JsonArray words = new JsonArray();
        int right = 0;
        for (Map.Entry<String, Boolean> a : session.entrySet()) {
            if (a.getValue() == null) continue;
            JsonObject w = find(bookWords(server), "WordId", a.getKey());
            JsonObject row = new JsonObject();
            row.add("Id", w.get("WordId"));
            row.add("Content", w.get("Word"));
            row.add("Kana", w.get("Kana"));
            row.add("AudioPath", w.get("AudioPath"));
            row.addProperty("IsRight", a.getValue());
            row.add("Explan", w.get("Trans"));
            row.addProperty("IsOpen", false);
            row.addProperty("Isplay", false);
            row.add("DislayWord", w.get("Word"));
            words.add(row);
            if (a.getValue()) right++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("RightRate", String.valueOf(words.size() == 0 ? 0 : 100 * right / words.size()));
        data.add("AppTrainingResultWordList", words);
        return ok(data);
    }

    private JsonObject studyPage(Mine mine, StandInServer server) throws IOException {
        JsonObject answer = file(server, STUDY_PAGE);
        JsonObject data = answer.getAsJsonObject("Data");
        JsonObject current = null;
        for (JsonElement e : books(mine, server)) {
            if (e.getAsJsonObject().get("IsCurrent").getAsBoolean()) current = e.getAsJsonObject();
        }
        boolean words = current != null && current.equals(wordBook(mine, server));
        JsonObject info = current == null ? null : shown(mine, current, server);
        data.add("BookInfo", info);
        int left = info == null ? 0 : info.get("BookWordNum").getAsInt() - info.get("LearnedWordNum").getAsInt();
        data.addProperty("TodayNewWordNum", words ? today(mine, server).size() : Math.min(left, info == null ? 0 : info.get("WordsPerDay").getAsInt()));
        data.addProperty("TodayReviewWordNum", words ? wordIds(server, true).size() : 0);
        data.addProperty("IsFinishedPlan", words && stage(mine, server).getKey() == 0);
        data.addProperty("IsFinishedBook", info != null && left == 0);
        data.add("IsAudioAutoPlay", settings(mine, server).get("AutoPlayEnabled"));
        return answer;
    }

    // ---- books and study plans ----

    private JsonArray books(Mine mine, StandInServer server) throws IOException {
        if (mine.books == null) mine.books = file(server, BOOKS).getAsJsonArray("Data");
        return mine.books;
    }

    /** A book of the user's list as shown: the word book's counts follow what was learnt. */
    private JsonObject shown(Mine mine, JsonObject book, StandInServer server) throws IOException {
        JsonObject b = book.deepCopy();
        int total = b.get("BookWordNum").getAsInt();
        int learned = b.get("LearnedWordNum").getAsInt();
        if (book.equals(wordBook(mine, server))) {
            total = bookWords(server).size();
            learned = wordIds(server, true).size() + mine.learnt.size();
        }
        int perDay = Math.max(1, b.get("WordsPerDay").getAsInt());
        b.addProperty("LearnedWordNum", learned);
        b.addProperty("BookWordNum", total);
        b.addProperty("LearnedRate", total == 0 ? 0 : Math.round(1000.0 * learned / total) / 10.0);
        b.addProperty("RemainingDays", (total - learned + perDay - 1) / perDay);
        return b;
    }

    private JsonObject bookList(Mine mine, StandInServer server) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : books(mine, server)) out.add(shown(mine, e.getAsJsonObject(), server));
        return ok(out);
    }

    /** The books of GetMoreBook the user has not taken yet. */
    private JsonObject moreBooks(Mine mine, StandInServer server) throws IOException {
        JsonObject answer = file(server, MORE_BOOKS);
        JsonArray more = answer.getAsJsonArray("Data");
        for (int i = more.size() - 1; i >= 0; i--) {
            if (find(books(mine, server), "Id", more.get(i).getAsJsonObject().get("Id").getAsString()) != null) more.remove(i);
        }
        return answer;
    }

    /** A book by id: the user's, or one of GetMoreBook as a book without a plan yet. */
    private JsonObject book(Mine mine, String id, StandInServer server) throws IOException {
        JsonObject mineToo = find(books(mine, server), "Id", String.valueOf(id));
        if (mineToo != null) return shown(mine, mineToo, server);
        JsonObject more = find(file(server, MORE_BOOKS).getAsJsonArray("Data"), "Id", String.valueOf(id));
        if (more == null) return null;
        JsonObject b = new JsonObject();
        b.add("Id", more.get("Id"));
        b.addProperty("RelationId", "0");
        b.add("Title", more.get("Title"));
        b.add("ImgUrl", more.get("ImgUrlOss"));
        b.add("ImgUrlOss", more.get("ImgUrlOss"));
        b.addProperty("IsCurrent", false);
        b.addProperty("WordsPerDay", 0);
        b.addProperty("ReviewProportion", 0);
        b.addProperty("RemainingDays", 0);
        b.addProperty("LearnedWordNum", 0);
        b.add("BookWordNum", more.get("WordNum"));
        b.addProperty("LearnedRate", 0);
        return b;
    }

    private JsonObject bookOrFail(Mine mine, String id, StandInServer server) throws IOException {
        JsonObject b = book(mine, id, server);
        return b == null ? fail("未找到该单词书") : ok(b);
    }

    private static void makeCurrent(JsonArray books, JsonObject current) {
        for (JsonElement e : books) e.getAsJsonObject().addProperty("IsCurrent", e == current);
    }

    /** SaveStuBookRelation: the user's book of that BookId becomes the one studied. */
    private JsonObject switchBook(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonObject b = find(books(mine, server), "Id", String.valueOf(r.param("BookId")));
        if (b == null) return fail("请先为这本书制定学习计划");
        makeCurrent(books(mine, server), b);
        return ok(JsonNull.INSTANCE);
    }

    /** DeleStuBookRelation?bookId=: the book leaves the user's list; the first one left is studied next. */
    private JsonObject deleteBook(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonArray all = books(mine, server);
        JsonObject b = find(all, "Id", String.valueOf(r.param("bookId")));
        if (b == null) return fail("未找到该单词书");
        all.remove(b);
        if (b.get("IsCurrent").getAsBoolean() && all.size() > 0) makeCurrent(all, all.get(0).getAsJsonObject());
        return ok(JsonNull.INSTANCE);
    }

    /**
     * The plan choices for a book: review proportions 1:1 to 1:3, and for each number of words a
     * day the review count, the days left and the end date. InitScheduleSetting takes the bookId
     * (a new plan), GetStudyScheduleSetting the RelationId, ChangeReviewProportion both.
     */
    private JsonObject schedule(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        String relation = r.param("RelationId");
        JsonObject planned = relation == null ? null : find(books(mine, server), "RelationId", relation);
        JsonObject b = planned != null ? shown(mine, planned, server) : book(mine, r.param(r.param("bookId") != null ? "bookId" : "BookId"), server);
        if (b == null) return fail("未找到该单词书");
        int proportion = number(r.param("Proportion"), -1);
        if (proportion < 1) proportion = Math.max(1, b.get("ReviewProportion").getAsInt());
        int perDay = b.get("WordsPerDay").getAsInt();
        int index = number(r.param("DefaultWordsPerDayIndex"), -1);
        int left = Math.max(1, b.get("BookWordNum").getAsInt() - b.get("LearnedWordNum").getAsInt());
        JsonArray proportions = new JsonArray();
        for (int v = 1; v <= 3; v++) {
            JsonObject p = new JsonObject();
            p.addProperty("Text", "1:" + v);
            p.addProperty("Value", v);
            p.addProperty("Checked", v == proportion);
            proportions.add(p);
        }
        JsonArray tasks = new JsonArray();
        for (int i = 0; i < PER_DAY.length; i++) {
            int n = PER_DAY[i];
            int days = (left + n - 1) / n;
            JsonObject t = new JsonObject();
            t.addProperty("Today", String.valueOf(n));
            t.addProperty("Review", String.valueOf(n * proportion));
            t.addProperty("Days", days + "天");
            t.addProperty("EstimatedDate", java.time.LocalDate.now(StandInServer.CLOCK).plusDays(days).toString());
            t.addProperty("TodayCount", n);
            t.addProperty("Checked", index >= 0 ? i == index : n == perDay || (perDay == 0 && n == 10));
            tasks.add(t);
        }
        JsonObject data = new JsonObject();
        data.addProperty("SettingId", planned == null ? "" : relation);
        data.add("WeChatRemind", settings(mine, server).get("WeChatRemind"));
        data.add("ProportionItems", proportions);
        data.add("TaskItems", tasks);
        return ok(data);
    }

    /**
     * JoinScheduleSetting (BookId, Proportion, WordsPerDay) puts a new book on the user's list and
     * makes it the one studied; SaveStudyScheduleSetting (SettingId: the RelationId) changes a plan.
     */
    private JsonObject savePlan(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonArray all = books(mine, server);
        JsonObject b;
        if (r.key.endsWith("joinschedulesetting")) {
            if (find(all, "Id", String.valueOf(r.param("BookId"))) != null) return fail("这本书已在学习计划中");
            b = book(mine, r.param("BookId"), server);
            if (b == null) return fail("未找到该单词书");
            int next = 1;
            for (JsonElement e : all) next = Math.max(next, number(e.getAsJsonObject().get("RelationId").getAsString(), 0) + 1);
            b.addProperty("RelationId", String.valueOf(next));
            all.add(b);
            makeCurrent(all, b);
        } else {
            b = find(all, "RelationId", String.valueOf(r.param("SettingId")));
            if (b == null) return fail("未找到该学习计划");
        }
        b.addProperty("WordsPerDay", Math.max(1, number(r.param("WordsPerDay"), 10)));
        b.addProperty("ReviewProportion", Math.max(1, number(r.param("Proportion"), 1)));
        return ok(JsonNull.INSTANCE);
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

    private JsonObject remind(Mine mine, StandInServer server) throws IOException {
        if (mine.remind == null) mine.remind = file(server, "api/recitewords/App/StudySetting/StudyWeChatSetting").getAsJsonObject("Data");
        return mine.remind;
    }

    /** SaveWeChatRemindSetting: Enabled, Hour, Minute and DaysInWeek [{"Value":1,"Checked":true}, ...] are kept. */
    private JsonObject saveRemind(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonObject s = remind(mine, server);
        if (r.param("Enabled") != null) s.addProperty("Enabled", "true".equalsIgnoreCase(r.param("Enabled")));
        for (String f : new String[] {"Hour", "Minute"}) {
            int v = number(r.param(f), -1);
            if (v < 0 || v >= (f.equals("Hour") ? 24 : 60)) return fail("提醒时间不对");
            s.addProperty(f, v);
        }
        String sent = r.param("DaysInWeek");
        if (sent != null && sent.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(sent).getAsJsonArray()) {
                JsonObject d = find(s.getAsJsonArray("DaysInWeek"), "Value", e.getAsJsonObject().get("Value").getAsString());
                if (d != null) d.add("Checked", e.getAsJsonObject().get("Checked"));
            }
        }
        return ok(JsonNull.INSTANCE);
    }

    // ---- lesson word preview ----

    private static final String PREVIEW = "api/recitewords/App/StudentWord/GetPreviewWordList";

    private static JsonObject previewWord(String recordId, StandInServer server) throws IOException {
        return find(file(server, PREVIEW).getAsJsonObject("Data").getAsJsonArray("PreviewWords"), "RecordId", recordId);
    }

    /** The words of the lesson's courseware (CourseWareId), from the first one the user has not learnt yet. */
    private JsonObject previewWords(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonObject answer = file(server, PREVIEW);
        JsonObject data = answer.getAsJsonObject("Data");
        JsonArray words = new JsonArray();
        int next = -1;
        for (JsonElement e : data.getAsJsonArray("PreviewWords")) {
            JsonObject w = e.getAsJsonObject();
            if (!w.get("CourseWareId").getAsString().equals(String.valueOf(r.param("CourseWareId")))) continue;
            boolean learnt = mine.previewed.contains(w.get("RecordId").getAsString());
            w.addProperty("IsLearned", learnt);
            if (!learnt && next < 0) next = words.size();
            words.add(w);
        }
        if (words.size() == 0) return fail("这节课没有单词");
        data.addProperty("PreviewWordIndex", Math.max(next, 0));
        data.add("PreviewWords", words);
        return answer;
    }

    // ---- kana whack-a-mole ----

    private static final String MOLE = "api/Mouse/App/MouseGame/";

    private static JsonArray moleLevelsOf(StandInServer server) throws IOException {
        return file(server, MOLE + "GameMouseIndex").getAsJsonObject("Data").getAsJsonArray("GameMouseLevelList");
    }

    private static JsonArray moleQuestionsOf(StandInServer server) throws IOException {
        return file(server, MOLE + "GetQuestionByQuestionType").getAsJsonObject("Data").getAsJsonArray("MouseQuesionResList");
    }

    /**
     * GameMouseIndex (CategoryTypeEnum: the tab): the tab's levels with the stars of the user's best
     * score; the first level is open, a later one once the one before has a star.
     */
    private JsonObject moleLevels(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonObject answer = file(server, MOLE + "GameMouseIndex");
        JsonObject data = answer.getAsJsonObject("Data");
        String tab = String.valueOf(r.param("CategoryTypeEnum"));
        JsonObject names = data.getAsJsonObject("GameTypeNames");
        if (!names.has(tab)) return fail("没有这类关卡");
        JsonArray levels = new JsonArray();
        boolean open = true;
        for (JsonElement e : data.getAsJsonArray("GameMouseLevelList")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.get("CategoryTypeEnum").getAsString().equals(tab)) continue;
            int stars = moleStars(l, mine.moleBest.getOrDefault(l.get("LevelId").getAsString(), 0));
            l.addProperty("MyStar", stars);
            l.addProperty("IsOpen", open);
            open = stars > 0;
            levels.add(l);
        }
        data.add("GameTypeName", names.get(tab));
        data.remove("GameTypeNames");
        data.add("GameMouseLevelList", levels);
        return answer;
    }

    private static int moleStars(JsonObject level, int score) {
        return score >= level.get("ThreeStarScore").getAsInt() ? 3 : score >= level.get("TwoStarScore").getAsInt() ? 2
                : score >= level.get("OneStarScore").getAsInt() ? 1 : 0;
    }

    /** GetQuestionByQuestionType (LevelId): the level's questions and its time; a new round (TimeStamp) begins. */
    private JsonObject moleQuestions(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonObject level = find(moleLevelsOf(server), "LevelId", String.valueOf(r.param("LevelId")));
        if (level == null) return fail("关卡不存在");
        JsonArray qs = new JsonArray();
        for (JsonElement q : moleQuestionsOf(server)) {
            if (q.getAsJsonObject().get("LevelId").equals(level.get("LevelId"))) qs.add(q);
        }
        String stamp = String.valueOf(trainingIds.incrementAndGet());
        mine.moleRounds.put(stamp, new LinkedHashMap<>());
        JsonObject data = new JsonObject();
        data.add("LevelTime", level.get("LevelTime"));
        data.addProperty("TimeStamp", stamp);
        data.add("MouseQuesionResList", qs);
        return ok(data);
    }

    /** AnswerQuestion (QuestionId, OptionId, AnswerUseMillisecond, TimeStamp): 10 points for the right option, 5 more within 3 s. */
    private JsonObject moleAnswer(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        Map<String, Integer> round = mine.moleRounds.get(String.valueOf(r.param("TimeStamp")));
        JsonObject q = find(moleQuestionsOf(server), "QuestionId", String.valueOf(r.param("QuestionId")));
        if (round == null || q == null) return fail("题目不存在");
        JsonObject option = find(q.getAsJsonArray("OptionList"), "OptionId", String.valueOf(r.param("OptionId")));
        int score = option != null && option.get("IsRight").getAsBoolean() ? (number(r.param("AnswerUseMillisecond"), 0) <= 3000 ? 15 : 10) : 0;
        round.put(q.get("QuestionId").getAsString(), score);
        return ok(new JsonPrimitive(score));
    }

    /** GameResult (LevelId, TimeStamp): the round's score, its stars, whether it passed (a star), the best score kept. */
    private JsonObject moleResult(Mine mine, StandInServer.Request r, StandInServer server) throws IOException {
        JsonArray levels = moleLevelsOf(server);
        JsonObject level = find(levels, "LevelId", String.valueOf(r.param("LevelId")));
        Map<String, Integer> round = mine.moleRounds.remove(String.valueOf(r.param("TimeStamp")));
        if (level == null || round == null) return fail("没有这局游戏");
        int score = round.values().stream().mapToInt(Integer::intValue).sum();
        int stars = moleStars(level, score);
        String id = level.get("LevelId").getAsString();
        int best = Math.max(score, mine.moleBest.getOrDefault(id, 0));
        mine.moleBest.put(id, best);
        String next = "";
        for (JsonElement e : levels) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("CategoryTypeEnum").equals(level.get("CategoryTypeEnum")) && l.get("Sort").getAsInt() == level.get("Sort").getAsInt() + 1) {
                next = l.get("LevelId").getAsString();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("IsSuccess", stars > 0);
        data.addProperty("MouseGamePlayRecordId", r.param("TimeStamp"));
        data.addProperty("StarCount", stars);
        data.addProperty("LevelScore", score);
        data.addProperty("PV", 10 * stars);
        data.addProperty("BestHistoryScore", best);
        data.addProperty("NextLevelId", stars > 0 ? next : "");
        return ok(data);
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

    /** A new object with fields of from under other names: pairs of the new name and the old one. */
    private static JsonObject renamed(JsonObject from, String... names) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < names.length; i += 2) o.add(names[i], from.get(names[i + 1]));
        return o;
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
