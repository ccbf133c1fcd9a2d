/*
 * Stand-in for the app's backend (see StandInServer): what a logged-in user does that later
 * answers show. A booking or a like is kept (in memory, per user, until the stand-in stops or is
 * reset) and the lists read from the data files show it: the item with that id gets its flag set
 * and its count raised by one (a cancelled lesson leaves the timetable). The action itself is answered from its data file as usual.
 * The delivery addresses of the kana shop (Scene/App/UserAddress) are kept per user: the list
 * starts as its data file and follows Edit (add or change) and Delete. The word scene's daily
 * sign-in (Scene/App/Index/SignIn) is kept per user by date, and its calendar and counts follow.
 * An order placed for a package (Payment/PostOrder) is kept unpaid ("待支付"; nothing here pays
 * it) and heads the order history; cancelling it marks it "已取消".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Store {
    /** One kind of thing a user can mark: how actions set or clear it, and which lists show it. */
    private static final class Rule {
        final String kind;
        /** "controller/action" → the parameter holding the item id */
        final Map<String, List<String>> set;
        final Map<String, List<String>> clear;
        /** "controller/action" of the lists and details that show the mark */
        final Set<String> shownIn;
        final String idField;
        final String flagField;
        final String countField;

        Rule(String kind, Map<String, List<String>> set, Map<String, List<String>> clear, Set<String> shownIn,
             String idField, String flagField, String countField) {
            this.kind = kind;
            this.set = set;
            this.clear = clear;
            this.shownIn = shownIn;
            this.idField = idField;
            this.flagField = flagField;
            this.countField = countField;
        }
    }

    private static final List<Rule> RULES = List.of(
            // booking a public (or interest) lesson: the lesson lists show it booked (E3-E5)
            new Rule("pubLesson",
                    Map.of("coursebooking/orderopencoursenew", List.of("courseId", "CourseId", "Id"),
                            "coursebooking/orderopencourse", List.of("courseId", "CourseId", "Id")),
                    Map.of(),
                    Set.of("publesson/getfreepublessonlist", "mobileapp/appindex", "publesson/getpubliclessondetailapp"),
                    "ID", "IsOrder", "UserCount"),
            // liking the daily sentence (D1, H)
            new Rule("sentenceLike",
                    Map.of("dailysentence/thumbsupclick", List.of("DailySentenceId", "Id")),
                    Map.of("dailysentence/thumbsupcancel", List.of("Id", "DailySentenceId")),
                    Set.of("dailysentence/getdaiysentencelist", "dailysentence/daiysentencedetail"),
                    "Id", "IsThumbsUp", "ThumbsUpNum"),
            // cancelling a booked lesson (F3): it leaves the timetable (no flag: the item goes)
            new Rule("cancelledLesson",
                    Map.of("mycourse/cancelcourse", List.of("id", "Id"),
                            "grammarcourseuser/cancelcourse", List.of("id", "Id"),
                            "mycourse/cancelcoursepublic", List.of("Id", "id")),
                    Map.of(),
                    Set.of("mycourse/classschedule"),
                    "ID", null, null),
            // booking a teacher's 1-to-1 slot (K2): the slot leaves the teacher's free slots
            new Rule("bookedSlot",
                    Map.of("foreignteaching/post", List.of("Id")),
                    Map.of(),
                    Set.of("coursebooking/foreignteachinglist", "coursebooking/chineseteachinglist"),
                    "Id", null, null),
            // a favourite teacher (K1, K2): set and cleared in favourite(), by IsCollect
            new Rule("teacherFavourite", Map.of(), Map.of(),
                    Set.of("teacher/excellentteacherlist"),
                    "Id", "Favorites", null));

    private static final String TEACHERS = "rbg/api/Teacher/ExcellentTeacherList";
    private static final String SENTENCES = "rbg/api/DailySentence/GetDaiySentenceList";

    /** sentence or article id (and comment type) → the comments posted on it, newest first */
    private final Map<String, JsonArray> comments = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger commentIds = new java.util.concurrent.atomic.AtomicInteger(5001);

    private static String commentKey(StandInServer.Request r) {
        String type = r.param("Type");
        return r.param("DailySentenceId") + (type == null ? "" : "/" + type);
    }

    private void comment(Accounts.User user, StandInServer.Request r) {
        String text = r.param("CommentContent");
        if (r.param("DailySentenceId") == null || text == null || text.trim().isEmpty()) return;
        int id = commentIds.getAndIncrement();
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        JsonObject c = new JsonObject();
        c.addProperty("isSelect", false);
        c.addProperty("Id", id);
        c.addProperty("DailyCommentId", id);
        c.addProperty("UserInfoId", user.id());
        c.addProperty("Nickname", user.get("NickName"));
        c.addProperty("CommentContent", text.trim());
        c.addProperty("ThumbsUpNum", 0);
        c.addProperty("IsThumbsUp", false);
        c.addProperty("CreateTime", now);
        c.addProperty("NowTime", now);
        c.addProperty("ImgUrl", "");
        c.addProperty("IsBuy", 0);
        c.addProperty("OssImgUrl", "");
        comments.compute(commentKey(r), (k, old) -> {
            JsonArray a = new JsonArray();
            a.add(c);
            if (old != null) a.addAll(old);
            return a;
        });
    }

    private JsonObject commentList(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement file = server.dataFile(r.path.substring(1));
        JsonArray kept = comments.get(commentKey(r));
        if (file == null || kept == null) return null;
        JsonObject answer = file.getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        if (number(r.param("pageIndex"), 1) <= 1) {
            JsonArray all = kept.deepCopy();
            all.addAll(data.getAsJsonArray("DataList"));
            data.add("DataList", all);
        }
        data.addProperty("TotolCount", data.get("TotolCount").getAsInt() + kept.size());
        return answer;
    }

    private JsonObject sentenceDetail(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement list = server.dataFile(SENTENCES);
        String id = r.param("Id");
        if (list == null || id == null) return null;
        for (JsonElement e : list.getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("dslist")) {
            JsonObject item = e.getAsJsonObject();
            if (!item.get("Id").getAsString().equals(id.trim())) continue;
            JsonArray kept = comments.get(id.trim());
            if (kept != null) item.addProperty("CommentNum", item.get("CommentNum").getAsInt() + kept.size());
            return show(user, r, StandInServer.envelope(1, item, "成功", null)).getAsJsonObject();
        }
        return StandInServer.envelope(0, null, "每日一句不存在", "1");
    }

    private Set<String> favourites(Accounts.User user) {
        return marks.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>())
                .computeIfAbsent("teacherFavourite", k -> ConcurrentHashMap.newKeySet());
    }

    /** IsCollect is the state the app showed: false adds the teacher, true takes it off. */
    private void favourite(Accounts.User user, StandInServer.Request r) {
        String id = r.param("TeacherId");
        if (id == null) return;
        if ("true".equalsIgnoreCase(r.param("IsCollect"))) favourites(user).remove(id.trim());
        else favourites(user).add(id.trim());
    }

    private JsonObject favouriteTeachers(Accounts.User user, StandInServer server) throws java.io.IOException {
        JsonElement file = server.dataFile(TEACHERS);
        if (file == null) return null;
        JsonObject answer = file.getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        JsonArray mine = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("DataList")) {
            if (favourites(user).contains(e.getAsJsonObject().get("Id").getAsString())) mine.add(e);
        }
        data.add("DataList", mine);
        data.addProperty("TotalCount", mine.size());
        return answer;
    }

    /** The old teacher page (CadetCenter/GetTeacher): the teacher of that id from the old teacher list. */
    private JsonObject oldTeacher(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement list = server.dataFile("rbg/api/CadetCenter/GetGoodTeacherByPage");
        String id = r.param("id");
        if (list == null || id == null) return null;
        for (JsonElement e : list.getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("DataList")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("Id").getAsString().equals(id.trim())) continue;
            JsonObject d = new JsonObject();
            d.add("ID", t.get("Id"));
            for (String f : new String[] {"Name", "ImgUrl", "OssImgUrl", "Sex", "Specialty", "Description"}) d.add(f, t.get(f));
            d.add("From", t.get("Nationality"));
            d.add("AppDescription", t.get("Description"));
            d.addProperty("Note", "");
            return StandInServer.envelope(1, d, "成功", null);
        }
        return StandInServer.envelope(0, null, "老师不存在", "1");
    }

    private JsonObject appointmentStatus(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement file = server.dataFile(r.path.substring(1));
        if (file == null) return null;
        JsonObject answer = file.getAsJsonObject();
        String id = r.param("id");
        answer.getAsJsonObject("Data").addProperty("IsCollected", id != null && favourites(user).contains(id.trim()));
        return answer;
    }

    /** user id → kind → marked item ids */
    private final Map<Integer, Map<String, Set<String>>> marks = new ConcurrentHashMap<>();

    /** user id → the user's addresses */
    private final Map<Integer, JsonArray> addresses = new ConcurrentHashMap<>();

    /** user id → the days the user signed in */
    private final Map<Integer, java.util.SortedSet<java.time.LocalDate>> signIns = new ConcurrentHashMap<>();

    /** user id → the orders the user placed, newest first */
    private final Map<Integer, JsonArray> orders = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger orderIds = new java.util.concurrent.atomic.AtomicInteger(9001);

    private static final String ORDER_LIST = "rbg/api/OrderRecord/GetUserOrderRecordList";
    private static final String PACKAGES = "rbg/api/Payment/GetAndroidPackage";

    private JsonObject postOrder(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        String packageId = r.param("UserPackageId");
        JsonObject pack = null;
        JsonElement packs = server.dataFile(PACKAGES);
        if (packs != null && packs.getAsJsonObject().get("Data").isJsonArray()) {
            for (JsonElement e : packs.getAsJsonObject().getAsJsonArray("Data")) {
                if (e.getAsJsonObject().get("PackageId").getAsString().equals(packageId)) pack = e.getAsJsonObject();
            }
        }
        if (pack == null) return StandInServer.envelope(0, null, "课包不存在", "1");
        JsonObject order = new JsonObject();
        JsonElement list = server.dataFile(ORDER_LIST);
        if (list != null) {
            JsonArray items = list.getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("DataList");
            if (items.size() > 0) order = items.get(0).getAsJsonObject().deepCopy();
        }
        int id = orderIds.getAndIncrement();
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        order.addProperty("ID", id);
        order.add("PackageId", pack.get("PackageId"));
        order.add("ProductID", pack.get("ProductID"));
        order.add("PackageType", pack.get("PackageTitle"));
        order.add("Price", pack.get("Price"));
        order.add("NewPrice", pack.get("Price"));
        order.add("LessonHour", pack.get("ClassHour"));
        order.add("NewLessonHour", pack.get("ClassHour"));
        order.addProperty("CreateTime", now);
        order.addProperty("UpdateTime", now);
        order.addProperty("PayName", "");
        order.addProperty("StaticName", "待支付");
        order.addProperty("Remark", r.param("RealName") == null ? "" : r.param("RealName"));
        JsonArray mine = orders.computeIfAbsent(user.id(), k -> new JsonArray());
        synchronized (mine) {
            JsonArray newer = new JsonArray();
            newer.add(order);
            newer.addAll(mine);
            orders.put(user.id(), newer);
        }
        return StandInServer.envelope(1, new JsonPrimitive(id), "下单成功", null);
    }

    private JsonObject orderList(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement file = server.dataFile(ORDER_LIST);
        if (file == null) return null;
        JsonObject answer = file.getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        JsonArray all = new JsonArray();
        all.addAll(orders.getOrDefault(user.id(), new JsonArray()).deepCopy());
        all.addAll(data.getAsJsonArray("DataList"));
        String state = r.param("StaticTitle");
        JsonArray shown = new JsonArray();
        for (JsonElement e : all) {
            if (state == null || state.isEmpty() || state.equals(e.getAsJsonObject().get("StaticName").getAsString())) shown.add(e);
        }
        int size = number(r.param("PageSize"), 10);
        int page = Math.max(1, number(r.param("PageIndex"), 1));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(shown.size(), page * size); i++) part.add(shown.get(i));
        data.add("DataList", part);
        data.addProperty("TotolCount", shown.size());
        data.addProperty("Pageindex", page);
        data.addProperty("PageSize", size);
        return answer;
    }

    private JsonObject cancelOrder(Accounts.User user, StandInServer.Request r) {
        String id = r.param("Id");
        for (JsonElement e : orders.getOrDefault(user.id(), new JsonArray())) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("ID").getAsString().equals(id)) {
                if (!"待支付".equals(o.get("StaticName").getAsString())) return StandInServer.envelope(0, null, "该订单不能取消", "1");
                o.addProperty("StaticName", "已取消");
                return StandInServer.envelope(1, null, "取消成功", null);
            }
        }
        return StandInServer.envelope(0, null, "订单不存在或不能取消", "1");
    }

    private static int number(String v, int otherwise) {
        try {
            return v == null ? otherwise : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    void clear() {
        comments.clear();
        orders.clear();
        marks.clear();
        addresses.clear();
        signIns.clear();
    }

    /** The word scene's sign-in: today is kept; the answer's counts come from the kept days. */
    private JsonObject signIn(Accounts.User user, StandInServer.Request r, StandInServer server, boolean calendar) throws java.io.IOException {
        java.util.SortedSet<java.time.LocalDate> days = signIns.computeIfAbsent(user.id(), k -> java.util.Collections.synchronizedSortedSet(new java.util.TreeSet<>()));
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate month = today;
        String date = r.param("date");
        if (calendar && date != null && date.length() >= 7) {
            try {
                month = java.time.LocalDate.parse(date.substring(0, 7) + "-01");
            } catch (java.time.format.DateTimeParseException ignored) {
                // the current month
            }
        }
        boolean first = !calendar && days.add(today);
        int run = 0;
        for (java.time.LocalDate d = today; days.contains(d); d = d.minusDays(1)) run++;
        JsonArray inMonth = new JsonArray();
        synchronized (days) {
            for (java.time.LocalDate d : days) {
                if (d.getYear() == month.getYear() && d.getMonth() == month.getMonth()) inMonth.add(d.toString());
            }
        }
        JsonElement file = server.dataFile(r.path.substring(1));
        JsonObject answer = file != null && file.isJsonObject() ? file.getAsJsonObject() : StandInServer.envelope(1, new JsonObject(), "成功", null);
        JsonObject data = answer.get("Data") != null && answer.get("Data").isJsonObject() ? answer.getAsJsonObject("Data") : new JsonObject();
        if (calendar) {
            data.addProperty("ContinuityNum", run);
            data.addProperty("MonthDays", inMonth.size());
            data.addProperty("AllDays", days.size());
            data.add("Days", inMonth);
            JsonElement surprise = data.get("SurpriseDays");
            int next = 0;
            if (surprise != null && surprise.isJsonArray()) {
                for (JsonElement e : surprise.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    int key = o.get("Key").getAsInt();
                    o.addProperty("Value", run >= key);
                    if (next == 0 && key > run) next = key - run;
                }
            }
            data.addProperty("NextDay", next);
        } else {
            data.addProperty("Cumulative", days.size());
            data.addProperty("ThisMonth", inMonth.size());
            data.addProperty("Continuity", run);
            data.addProperty("IsFirt", first);
        }
        answer.add("Data", data);
        return answer;
    }

    /** Answers the jobs whose state the stand-in keeps (addresses); null for the others. */
    JsonObject handle(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        switch (r.key) {
            case "payment/postorder":
                return postOrder(user, r, server);
            case "orderrecord/getuserorderrecordlist":
                return orderList(user, r, server);
            case "orderrecord/cancleuserorder":
                return cancelOrder(user, r);
            case "dailysentence/commentdaiysentence":
                comment(user, r);
                return null;
            case "dailysentence/getdailycommentlist":
                return commentList(r, server);
            case "dailysentence/daiysentencedetail":
                return sentenceDetail(user, r, server);
            case "teacher/collectstatuschange":
                favourite(user, r);
                return null;
            case "teacher/collectedteahcerlist":
                return favouriteTeachers(user, server);
            case "cadetcenter/getteacher":
                return oldTeacher(r, server);
            case "teacher/appointmentstatus":
                return appointmentStatus(user, r, server);
            case "index/signin":
                return signIn(user, r, server, false);
            case "index/signincalendar":
                return signIn(user, r, server, true);
            case "useraddress/list":
                return ok(addressesOf(user, r, server).deepCopy());
            case "useraddress/getdefaultaddress": {
                JsonArray all = addressesOf(user, r, server);
                JsonElement found = all.size() > 0 ? all.get(0) : null;
                for (JsonElement a : all) {
                    if (truth(a.getAsJsonObject().get("IsDefault"))) found = a;
                }
                return ok(found == null ? null : found.deepCopy());
            }
            case "useraddress/edit":
                return editAddress(user, r, server);
            case "useraddress/delete": {
                JsonArray all = addressesOf(user, r, server);
                String id = r.param("id");
                synchronized (all) {
                    for (int i = all.size() - 1; i >= 0; i--) {
                        if (all.get(i).getAsJsonObject().get("Id").getAsString().equals(id)) all.remove(i);
                    }
                }
                return ok(new JsonPrimitive(true));
            }
            default:
                return null;
        }
    }

    private static JsonObject ok(JsonElement data) {
        return StandInServer.envelope(1, data, "成功", null);
    }

    private static boolean truth(JsonElement e) {
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    private JsonArray addressesOf(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonArray have = addresses.get(user.id());
        if (have != null) return have;
        JsonArray start = new JsonArray();
        String dir = r.path.substring(1, r.path.lastIndexOf('/'));
        JsonElement file = server.dataFile(dir + "/List");
        if (file != null && file.isJsonObject() && file.getAsJsonObject().get("Data").isJsonArray()) {
            start = file.getAsJsonObject().getAsJsonArray("Data");
        }
        addresses.putIfAbsent(user.id(), start);
        return addresses.get(user.id());
    }

    private JsonObject editAddress(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonArray all = addressesOf(user, r, server);
        synchronized (all) {
            String id = r.param("Id");
            JsonObject a = null;
            for (JsonElement e : all) {
                if (e.getAsJsonObject().get("Id").getAsString().equals(id)) a = e.getAsJsonObject();
            }
            if (a == null) {
                int next = 1;
                for (JsonElement e : all) {
                    try {
                        next = Math.max(next, Integer.parseInt(e.getAsJsonObject().get("Id").getAsString()) + 1);
                    } catch (NumberFormatException ignored) {
                        // an id that is no number
                    }
                }
                a = new JsonObject();
                a.addProperty("Id", String.valueOf(next));
                a.addProperty("Choose", false);
                all.add(a);
            }
            for (String f : new String[] {"ReceiverName", "Phone", "Province", "City", "Area", "Detail", "FullRegionName"}) {
                String v = r.param(f);
                if (v != null) a.addProperty(f, v);
            }
            boolean isDefault = truth(new JsonPrimitive(String.valueOf(r.param("IsDefault"))));
            if (isDefault) {
                for (JsonElement e : all) e.getAsJsonObject().addProperty("IsDefault", false);
            }
            a.addProperty("IsDefault", isDefault);
        }
        return ok(new JsonPrimitive(true));
    }

    /** Records what an action of a logged-in user marks or unmarks. */
    void act(Accounts.User user, StandInServer.Request r) {
        for (Rule rule : RULES) {
            List<String> params = rule.set.get(r.key);
            boolean on = params != null;
            if (!on) params = rule.clear.get(r.key);
            if (params == null) continue;
            String id = null;
            for (String p : params) {
                String v = r.param(p);
                if (v != null && !v.trim().isEmpty()) {
                    id = v.trim();
                    break;
                }
            }
            if (id == null) continue;
            Set<String> ids = marks.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>())
                    .computeIfAbsent(rule.kind, k -> ConcurrentHashMap.newKeySet());
            if (on) ids.add(id);
            else ids.remove(id);
        }
    }

    /** Shows the user's marks in an answer of a list or detail. */
    JsonElement show(Accounts.User user, StandInServer.Request r, JsonElement answer) {
        Map<String, Set<String>> mine = marks.get(user.id());
        if (mine == null) return answer;
        for (Rule rule : RULES) {
            Set<String> ids = mine.get(rule.kind);
            if (ids != null && !ids.isEmpty() && rule.shownIn.contains(r.key)) mark(answer, rule, ids);
        }
        return answer;
    }

    private static void mark(JsonElement e, Rule rule, Set<String> ids) {
        if (e.isJsonArray()) {
            JsonArray a = (JsonArray) e;
            if (rule.flagField == null) {
                for (int i = a.size() - 1; i >= 0; i--) {
                    JsonElement x = a.get(i);
                    JsonElement id = x.isJsonObject() ? x.getAsJsonObject().get(rule.idField) : null;
                    if (id != null && id.isJsonPrimitive() && ids.contains(id.getAsString())) a.remove(i);
                }
            }
            for (JsonElement x : a) mark(x, rule, ids);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            JsonElement id = o.get(rule.idField);
            if (rule.flagField != null && id != null && id.isJsonPrimitive() && ids.contains(id.getAsString()) && o.has(rule.flagField)) {
                JsonElement was = o.get(rule.flagField);
                boolean already = was.isJsonPrimitive() && was.getAsJsonPrimitive().isBoolean() && was.getAsBoolean();
                o.add(rule.flagField, new JsonPrimitive(true));
                JsonElement n = o.get(rule.countField);
                if (!already && n != null && n.isJsonPrimitive() && n.getAsJsonPrimitive().isNumber()) {
                    o.add(rule.countField, new JsonPrimitive(n.getAsInt() + 1));
                }
            }
            for (Map.Entry<String, JsonElement> f : o.entrySet()) mark(f.getValue(), rule, ids);
        }
    }
}
