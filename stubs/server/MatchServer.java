/*
 * Stand-in for the app's match server: the WebSocket wss://api.sample-host.example/wsrbc?userInfoId=<id>
 * of the word battle (ranked match, kana fight, friend match; fifty.tone.utils.WebSocketUtils), and
 * the match's own answers over HTTP (Fight/App/FightIndex/GetFightUserInfo, FightRecord/GetFightResult
 * and GetFightReview). It is not that service. The socket (Java-WebSocket, TLS with the stand-in's
 * certificate) listens on port 443 of the address the hosts setting gives api.sample-host.example,
 * beside the HTTPS stand-in; it answers pings and never closes a connection itself.
 *
 * RankFight or SyllabaryFight opens a match against a stand-in player (the first of the week
 * ranking's data file), FriendFight one that the second of them joins as the friend (MessageType 0 /
 * 8: HomeId and the player). Questions (QuestionType 0: the battle's words, the data file of
 * Practise/GetPractiseQuestions; 1: the kana of the kana course's rows, Vocabulary/Index, asked
 * hiragana → katakana and katakana → hiragana, WordTag 5/6) answers MessageType 10: one question a
 * word, up to four options, the right one at the question's place in the list. Each Answer is marked
 * against that question's right option: 20 points when right, 0 when wrong or timed out (SelectIndex
 * -1), MessageType 5; then the stand-in player's answer (MessageType 12), which is right on the first,
 * third, … question and the option after the right one on the others. CompleteFight, ExitFight and
 * the cancel messages end the match. Matches are kept in memory per user until reset: GetFightResult
 * and GetFightReview answer that match's scores (a ranked win gains one diamond, a loss costs one)
 * and its words. The battle record (FightRecord/GetUserBattleRecord), the battle home
 * (FightIndex/GetFirstFightHomeData) and the ranked entrance (GetFightHomeData) follow the user's
 * matches answered: battles, wins, last-question wins (kills), answers and right answers, the longest
 * run of wins, and the diamonds (never below none), whose rank the home data's rank list places: a
 * rank holds until the diamonds reach its DiamondNum.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLContext;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

final class MatchServer {
    static final String HOST = "api.sample-host.example";
    private static final String WORDS = "api/Fight/App/Practise/GetPractiseQuestions";
    private static final String KANA = "api/Syllabary/App/v1/Course/Vocabulary/Index";
    private static final String PLAYERS = "api/Fight/App/FightRank/GetWeekRanking";
    private static final String RANKS = "api/Fight/App/FightIndex/GetFightHomeData";
    private static final String RANKING = "api/Fight/App/FightRank/GetRanking";
    private static final int RIGHT_SCORE = 20;

    /** One match: its questions, and each side's answer (option index, score) by WordId. */
    private static final class Match {
        final String homeId = UUID.randomUUID().toString().substring(0, 8);
        final String user;
        final String kind;
        final JsonObject player;
        final List<JsonObject> questions = new ArrayList<>();
        final List<JsonObject> words = new ArrayList<>();
        final Map<String, int[]> mine = new ConcurrentHashMap<>();
        final Map<String, int[]> theirs = new ConcurrentHashMap<>();
        final long opened = System.nanoTime();
        volatile boolean ended;

        Match(String user, String kind, JsonObject player) {
            this.user = user;
            this.kind = kind;
            this.player = player;
        }

        int score(Map<String, int[]> answers) {
            return answers.values().stream().mapToInt(a -> a[1]).sum();
        }

        /** 1 won, 0 drawn, -1 lost. */
        int won() {
            return Integer.compare(score(mine), score(theirs));
        }

        /** A win the last question decided: before it the user was not ahead. */
        boolean lastKill() {
            if (questions.isEmpty() || won() <= 0) return false;
            String last = text(questions.get(questions.size() - 1), "WordId");
            int[] a = mine.get(last);
            int[] b = theirs.get(last);
            return a != null && b != null && score(mine) - a[1] <= score(theirs) - b[1];
        }
    }

    private final StandInServer server;
    private final Map<String, Match> matches = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private WebSocketServer socket;

    MatchServer(StandInServer server) {
        this.server = server;
    }

    /** Forgets every match. */
    void clear() {
        matches.clear();
    }

    /** Listens on the match host's address (from the hosts setting) with the stand-in's TLS. */
    void listen(SSLContext ssl, int port) throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        Exception[] failed = {null};
        WebSocketServer s = new WebSocketServer(new InetSocketAddress(InetAddress.getByName(HOST), port)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                URI uri = URI.create(handshake.getResourceDescriptor());
                String q = uri.getQuery() == null ? "" : uri.getQuery();
                if (!"/wsrbc".equals(uri.getPath()) || !q.startsWith("userInfoId=")) {
                    conn.close(1008, "no such socket");
                    return;
                }
                conn.setAttachment(q.substring("userInfoId=".length()));
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                try {
                    receive(conn, JsonParser.parseString(message).getAsJsonObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                end(conn.getAttachment(), null);
            }

            @Override
            public void onError(WebSocket conn, Exception e) {
                if (conn == null) {
                    failed[0] = e;
                    started.countDown();
                } else {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        s.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
        s.setConnectionLostTimeout(0);
        s.setReuseAddr(true);
        s.start();
        started.await(10, TimeUnit.SECONDS);
        if (failed[0] != null) throw failed[0];
        socket = s;
    }

    /** Closes the sockets open now (their app ended with its test), waiting at most 5 s for each to close. */
    void closeSockets() throws InterruptedException {
        if (socket == null) return;
        for (WebSocket c : socket.getConnections()) c.close(1001, "going away");
        for (int i = 0; i < 250 && !socket.getConnections().isEmpty(); i++) Thread.sleep(20);
    }

    /** The open connections, or -1 while one has a message still to write out. */
    int connections() {
        if (socket == null) return 0;
        int n = 0;
        for (WebSocket c : socket.getConnections()) {
            if (c.hasBufferedData()) return -1;
            n++;
        }
        return n;
    }

    void stop() {
        if (socket == null) return;
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        socket = null;
    }

    // ---- the socket ----

    private void receive(WebSocket conn, JsonObject m) throws IOException {
        String user = conn.getAttachment();
        String type = m.has("MessageType") ? m.get("MessageType").getAsString() : "";
        JsonObject msg = m.has("Message") && m.get("Message").isJsonObject() ? m.getAsJsonObject("Message") : new JsonObject();
        Match match = match(user, msg.has("HomeId") ? msg.get("HomeId") : m.get("HomeId"));
        switch (type) {
            case "RankFight":
            case "SyllabaryFight":
            case "FriendFight": {
                Match nw = new Match(user, type, player(type.equals("FriendFight") ? 1 : 0));
                matches.put(nw.homeId, nw);
                JsonObject o = message(type.equals("FriendFight") ? 8 : 0, nw.homeId);
                o.add("Data", nw.player);
                send(conn, o);
                break;
            }
            case "Questions":
                if (match != null) {
                    ask(match, msg.has("QuestionType") ? msg.get("QuestionType").getAsInt() : 0);
                    JsonObject o = message(10, match.homeId);
                    o.add("Data", gson.toJsonTree(match.questions));
                    send(conn, o);
                }
                break;
            case "Answer":
                if (match != null) answer(conn, match, msg);
                break;
            case "CompleteFight":
            case "ExitFight":
            case "FriendLevelHome":
            case "RankCancelFight":
            case "SyllabaryCancelFight":
            case "GiveUpFight":
                end(user, match);
                break;
            default:
                break;
        }
    }

    /** The user's match of that HomeId that has not ended, or null. */
    private Match match(String user, JsonElement homeId) {
        if (homeId == null || homeId.isJsonNull()) return null;
        Match m = matches.get(homeId.getAsString());
        return m != null && m.user.equals(user) && !m.ended ? m : null;
    }

    /** Ends that match, or (none named) every open match of the user. */
    private void end(String user, Match match) {
        for (Match m : matches.values()) {
            if (m.user.equals(user) && (match == null || m == match)) m.ended = true;
        }
    }

    /** The stand-in player at that place of the ranking, as the match messages carry a player. */
    private JsonObject player(int place) throws IOException {
        JsonArray list = server.dataFile(PLAYERS).getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("DataList");
        JsonObject p = list.get(place % list.size()).getAsJsonObject();
        JsonObject d = new JsonObject();
        d.add("ImgUrl", p.get("HeaderIcon"));
        d.add("NickName", p.get("NickName"));
        d.add("RankName", p.get("RankName"));
        d.addProperty("IpInfo", "");
        return d;
    }

    /** Makes the match's questions (once): one a word or kana, the right option at the question's place. */
    private void ask(Match match, int questionType) throws IOException {
        if (!match.questions.isEmpty()) return;
        List<JsonObject> words = new ArrayList<>();
        if (questionType == 1) {
            JsonArray rows = server.dataFile(KANA).getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("List");
            for (JsonElement e : rows) {
                String kana = e.getAsJsonObject().get("Verb").getAsString();
                JsonObject w = new JsonObject();
                w.add("WordId", e.getAsJsonObject().get("Id"));
                w.addProperty("WordName", kana);
                w.addProperty("Pseudonym", katakana(kana));
                w.addProperty("Define", "");
                words.add(w);
            }
        } else {
            for (JsonElement e : server.dataFile(WORDS).getAsJsonObject().getAsJsonArray("Data")) words.add(e.getAsJsonObject());
        }
        int n = words.size();
        for (int i = 0; i < n; i++) {
            JsonObject w = words.get(i);
            // kana: even places ask hiragana → katakana (WordTag 5), odd ones katakana → hiragana (6)
            boolean back = questionType == 1 && i % 2 == 1;
            List<JsonObject> options = new ArrayList<>();
            for (int j = 0; j < Math.min(4, n); j++) {
                JsonObject o = words.get((i + j) % n);
                JsonObject opt = new JsonObject();
                opt.addProperty("OptName", questionType == 1 ? text(o, back ? "WordName" : "Pseudonym") : text(o, "Define"));
                opt.addProperty("IsRight", j == 0);
                options.add(opt);
            }
            Collections.rotate(options, i % options.size());
            JsonObject q = new JsonObject();
            q.addProperty("WordId", text(w, "WordId"));
            q.addProperty("WordTag", questionType == 1 ? (back ? 6 : 5) : 1);
            q.addProperty("Question", text(w, back ? "Pseudonym" : "WordName"));
            q.add("Options", gson.toJsonTree(options));
            match.questions.add(q);
            match.words.add(w);
        }
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Hiragana to katakana: the same sounds lie 0x60 further on. */
    private static String katakana(String hiragana) {
        StringBuilder b = new StringBuilder();
        for (char c : hiragana.toCharArray()) b.append(c >= '\u3041' && c <= '\u3096' ? (char) (c + 0x60) : c);
        return b.toString();
    }

    /** Marks the user's answer (MessageType 5), then gives the stand-in player's (12). */
    private void answer(WebSocket conn, Match match, JsonObject msg) {
        String wordId = text(msg, "WordId");
        int place = -1;
        for (int i = 0; i < match.questions.size(); i++) {
            if (text(match.questions.get(i), "WordId").equals(wordId)) place = i;
        }
        if (place < 0 || match.mine.containsKey(wordId)) return;
        JsonArray options = match.questions.get(place).getAsJsonArray("Options");
        int right = 0;
        while (!options.get(right).getAsJsonObject().get("IsRight").getAsBoolean()) right++;
        int select = msg.has("SelectIndex") ? msg.get("SelectIndex").getAsInt() : -1;
        int score = select == right ? RIGHT_SCORE : 0;
        match.mine.put(wordId, new int[] {select, score});
        JsonObject own = message(5, match.homeId);
        JsonObject d = new JsonObject();
        d.addProperty("IsRight", score > 0);
        d.addProperty("Score", score);
        d.addProperty("RightSelectIndex", right);
        own.add("Data", d);
        own.addProperty("Msg", score > 0 ? "回答正确" : "回答错误");
        send(conn, own);

        int theirs = place % 2 == 0 ? right : (right + 1) % options.size();
        int theirScore = theirs == right ? RIGHT_SCORE : 0;
        match.theirs.put(wordId, new int[] {theirs, theirScore});
        JsonObject other = message(12, match.homeId);
        JsonObject o = new JsonObject();
        o.addProperty("WordId", wordId);
        o.addProperty("SelectIndex", theirs);
        o.addProperty("Score", theirScore);
        other.add("Data", o);
        send(conn, other);
    }

    private static JsonObject message(int type, String homeId) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", 1);
        o.addProperty("MessageType", type);
        o.addProperty("HomeId", homeId);
        return o;
    }

    private void send(WebSocket conn, JsonObject o) {
        if (conn.isOpen()) conn.send(gson.toJson(o));
    }

    // ---- over HTTP ----

    /** The match's answers for a logged-in user; null for the other paths. */
    JsonObject handle(Accounts.User user, StandInServer.Request r) throws IOException {
        switch (r.key) {
            case "fightindex/getfightuserinfo": {
                JsonObject file = server.dataFile(r.path.substring(1)).getAsJsonObject();
                file.getAsJsonObject("Data").addProperty("NickName", user.get("NickName"));
                return file;
            }
            case "fightrecord/getuserbattlerecord":
            case "fightindex/getfirstfighthomedata":
            case "fightindex/getfighthomedata":
                return record(user, r);
            case "fightrecord/getfightresult":
            case "fightrecord/getfightreview": {
                Match m = matches.get(String.valueOf(r.param("HomeId")));
                if (m == null || !m.user.equals(String.valueOf(user.id()))) {
                    return StandInServer.envelope(0, null, "没有这场对战", null);
                }
                JsonObject file = server.dataFile(r.path.substring(1)).getAsJsonObject();
                file.add("Data", r.key.endsWith("getfightresult") ? result(user, m, file.getAsJsonObject("Data")) : review(m));
                return file;
            }
            default:
                return null;
        }
    }

    private static JsonObject result(Accounts.User user, Match m, JsonObject d) {
        int mine = m.score(m.mine);
        int theirs = m.score(m.theirs);
        int won = Integer.compare(mine, theirs);
        d.addProperty("UserInfoId", user.id());
        d.addProperty("NickName", user.get("NickName"));
        d.addProperty("Score", mine);
        d.addProperty("OpponentScore", theirs);
        d.add("OpponentHeaderIcon", m.player.get("ImgUrl"));
        d.add("OpponentNickName", m.player.get("NickName"));
        d.add("OpponentRealName", m.player.get("NickName"));
        d.addProperty("MatchResult", won > 0 ? 1 : won < 0 ? 2 : 0);
        d.addProperty("IsLastKillGoal", m.lastKill());
        d.addProperty("DiamondNum", m.kind.equals("RankFight") ? won : 0);
        return d;
    }

    /** The record, battle home or ranked entrance answer of the user's matches answered, oldest first. */
    private JsonObject record(Accounts.User user, StandInServer.Request r) throws IOException {
        List<Match> played = new ArrayList<>();
        for (Match m : matches.values()) {
            if (m.user.equals(String.valueOf(user.id())) && !m.mine.isEmpty()) played.add(m);
        }
        played.sort((a, b) -> Long.compare(a.opened, b.opened));
        int wins = 0, kills = 0, answers = 0, right = 0, diamonds = 0, run = 0, longest = 0;
        for (Match m : played) {
            if (m.won() > 0) wins++;
            if (m.lastKill()) kills++;
            answers += m.mine.size();
            for (int[] a : m.mine.values()) if (a[1] > 0) right++;
            if (m.kind.equals("RankFight")) diamonds = Math.max(0, diamonds + m.won());
            run = m.won() > 0 ? run + 1 : 0;
            longest = Math.max(longest, run);
        }
        // the rank the diamonds reach: the first whose DiamondNum they have not reached, else the last
        JsonArray ranks = server.dataFile(RANKS).getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("HomeRankList");
        int at = 0;
        while (at < ranks.size() - 1 && diamonds >= ranks.get(at).getAsJsonObject().get("DiamondNum").getAsInt()) at++;
        JsonObject rank = ranks.get(at).getAsJsonObject();
        boolean highest = at == ranks.size() - 1;
        for (int i = 0; i < ranks.size(); i++) {
            JsonObject o = ranks.get(i).getAsJsonObject();
            o.addProperty("MyDiamondNum", i <= at ? diamonds : 0);
            o.addProperty("IsCurrentRank", i == at);
            o.addProperty("RankType", i < at ? 1 : i == at ? 2 : 3);
        }
        JsonObject file = server.dataFile(r.path.substring(1)).getAsJsonObject();
        JsonObject d = file.getAsJsonObject("Data");
        if (r.key.equals("fightrecord/getuserbattlerecord")) {
            int fewer = 0;
            JsonArray players = server.dataFile(RANKING).getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("DataList");
            for (JsonElement p : players) if (p.getAsJsonObject().get("DiamondNum").getAsInt() < diamonds) fewer++;
            d.add("RankName", rank.get("Name"));
            d.add("RankImgUrl", rank.get("ImgUrl"));
            d.addProperty("DefeatRate", percent(fewer, players.size()));
            d.addProperty("RightRate", percent(right, answers));
            d.addProperty("VictoryRate", percent(wins, played.size()));
            d.addProperty("AnswerNum", answers);
            d.addProperty("AnswerRightNum", right);
            d.addProperty("BattleNum", played.size());
            d.addProperty("VictoryNum", wins);
            d.addProperty("UserInfoId", user.id());
            return file;
        }
        d.addProperty("MyBattleNum", played.size());
        d.addProperty("MyWinNum", wins);
        d.addProperty("MyKillNum", kills);
        d.addProperty("IsHighestRank", highest);
        if (r.key.equals("fightindex/getfighthomedata")) {
            d.addProperty("MyDiamondNum", diamonds);
            d.addProperty("MyHighestStreakWinNum", longest);
            d.addProperty("DiamondNeedNum", highest ? 0 : rank.get("DiamondNum").getAsInt() - diamonds);
            d.add("NextRankName", highest ? JsonNull.INSTANCE : ranks.get(at + 1).getAsJsonObject().get("Name"));
            d.add("HomeRankList", ranks);
        } else {
            d.add("CurrentRank", rankCard(d.getAsJsonObject("CurrentRank"), rank));
            d.add("NextRank", highest ? JsonNull.INSTANCE : rankCard(d.getAsJsonObject("NextRank"), ranks.get(at + 1).getAsJsonObject()));
        }
        return file;
    }

    /** A rank of the rank list in the shape of the battle home's rank cards. */
    private static JsonObject rankCard(JsonObject shape, JsonObject rank) {
        JsonObject o = new JsonObject();
        for (String k : shape.keySet()) o.add(k, rank.get(k));
        return o;
    }

    private static String percent(int part, int whole) {
        return (whole == 0 ? 0 : Math.round(100f * part / whole)) + "%";
    }

    private static JsonArray review(Match m) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < m.questions.size(); i++) {
            JsonObject w = m.words.get(i);
            int[] a = m.mine.get(text(m.questions.get(i), "WordId"));
            if (a == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("isChoice", false);
            o.addProperty("IsRight", a[1] > 0);
            o.add("WordId", w.get("WordId"));
            o.addProperty("WordCode", "");
            o.addProperty("WordName", text(w, "WordName"));
            o.addProperty("Pseudonym", text(w, "Pseudonym"));
            o.addProperty("Define", text(w, "Define"));
            list.add(o);
        }
        return list;
    }
}
