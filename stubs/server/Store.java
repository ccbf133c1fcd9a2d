/*
 * Stand-in for the app's backend (see StandInServer): what a logged-in user does that later
 * answers show. A booking or a like is kept (in memory, per user, until the stand-in stops or is
 * reset) and the lists read from the data files show it: the item with that id gets its flag set
 * and its count raised by one (a cancelled lesson leaves the timetable, and the month view when it was its day's only one). The action itself is answered from its data file as usual.
 * The delivery addresses of the kana shop (Scene/App/UserAddress) are kept per user: the list
 * starts as its data file and follows Edit (add or change) and Delete. The word scene's daily
 * sign-in (Scene/App/Index/SignIn) is kept per user by date, and its calendar and counts follow.
 * An order placed for a package (Payment/PostOrder) or a balance top-up (Payment/RechargeBalance)
 * is kept unpaid ("未付款"; nothing here pays it) and heads the order history, whose tabs list it by
 * state; cancelling it marks it "已取消". GetOrderInfo and the Alipay order string follow the order asked for.
 * A lesson the user rates (MyCourse/SubmitEvaluate, by RelationId) is kept with its ratings: the
 * evaluation centre shows it rated ("已评价", the given stars and words) and the timetable row
 * gets an evaluation record, so it offers "view" instead of "rate".
 * Homework answers (AfterClass/SubmitAfterClass) are marked against the right answers of the
 * question data and kept: the homework list shows that homework done with its score, and the
 * homework's questions come back with the user's answers and whether each was right.
 * A virtual product of the kana shop (BattleShop/ExchangeVirtualProduct) costs the user its points
 * while they last; the points left show in the shop and the exchange heads the user's records. So
 * does a physical one (RealExchange), ordered to the address the user chose. Each exchange takes one
 * from the product's stock, one for all users, which the product list and detail show; none left, none is exchanged.
 * A small class booked at a time makes that time clash (CourseBooking/IsOrderCourseByTime).
 * Extending the package (SaveUserInfoDelayExpiresTime) moves the expiry GetPerinfoUserInfo shows.
 * The messages (Message/GetFrontMsgPageListAsync's data file) stay unread until the user reads
 * them (ReadMsgAsync); the lists and the unread counts per kind follow.
 * A planning-guidance application is kept (one at a time): it is listed in the application history
 * and closes the application until it is cancelled. A promotion application
 * (CourseBooking/SubmitApplyJinJi) is kept and shows as pending. The trial lesson
 * (CourseBooking/OrderBuryPoint) is booked once: its detail and the booking tab show it.
 * A signature picture uploaded (Contract/Pic_upload) is kept per user; a contract is signed only
 * with one of them (Autograph).
 * A signed contract (Contract/SignatureContract) turns the order's 签署合同 into 查看合同, and only a
 * signed order's contract can be downloaded (Contract/DownLoadContractUrl). An invoice asked for
 * (FrontInvoice/ApplyInvoice) marks the order invoiced (查看发票), and GetInvoice answers its e-mail.
 * The textbook a user names for a lesson's course ware (UserHome/Association) shows in that
 * lesson's course wares (KeYueKeJian). A small class booked (CourseBooking/OrderSmallCourse) heads the user's booking records (LessonRecordList).
 * A JLPT past paper handed in (Question/SubmitPaperInfo) is marked against the paper's right
 * answers and kept: the paper list shows the user's score, time, count and rank, and the paper's
 * analysis and answer card show the answers given.
 * A grammar class lesson's replay bought (GrammarCourse/BuyPlaybackGrammarCourse) is kept per user:
 * it costs the user's grammar points (GetUserInfo shows what is left), the class's lessons show it
 * bought, and the month's purchases are counted against their limit (BuyPlaybackGraCouVerif).
 * A grammar class's lessons booked together (GrammarCourse/AddGrammarCourseOne, Two) are kept per
 * user: each costs a grammar point, and the class's lessons, the lessons to book and the progress
 * through their course wares show them booked. One grammar lesson booked (GrammarCourse/GrammarCoursePost:
 * a class's lesson, or a single lesson whose lists, a teacher's and the day's, then show it booked) is kept and costs alike.
 * For every caller (lookup): a detail or filtered list is read from the data set of the list it is
 * opened from (a public, famous or tailor lesson, a lesson's poster, a topic's videos, a teacher and
 * the teacher's evaluations, a radio station's programmes, the daily sentence); an id not in it
 * gets the failure envelope. Paged lists answer the page asked for.
 * The courses (courses() and the methods after it): the timetable answers the lessons of the day
 * sent, with the lessons the user booked as rows of their kind (bookedLessons; cancelled through
 * their kind's cancel they are given up), and the month's lesson days follow the user's timetable; the small classes and the one-to-one
 * times those of their day, and each one-to-one calendar (by TypeId) the days its day list has rows;
 * a lesson's preview, a course ware's detail, the courseware centre and a lesson's textbooks read
 * the one course-ware set (by id, type, level, tag, title); homework, reports, class-hour records,
 * the evaluation centre, replays and a grammar class's lessons follow their id, kind, dates and page.
 * The public-lesson list follows its kind (type) and page, and its lessons' state (as their
 * details', the home's rails' and the famous teachers' classes') the stand-in's now; entering a lesson, its invitation
 * poster (per user), an article or recorded class (with its comments counted) and the tailor
 * classes by type are read from the lists they come from. The wrong-question book and the question
 * bank count their questions by kind (and level) from one data set each and answer each question by
 * id; a bank answer (SaveQuestionUserInfo) is kept per user and shows answered and counted.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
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
            // booking a public (or interest) lesson: the lesson lists show it booked
            new Rule("pubLesson",
                    Map.of("coursebooking/orderopencoursenew", List.of("courseId", "CourseId", "Id"),
                            "coursebooking/orderopencourse", List.of("courseId", "CourseId", "Id")),
                    Map.of(),
                    Set.of("publesson/getfreepublessonlist", "mobileapp/appindex", "publesson/getpubliclessondetailapp"),
                    "ID", "IsOrder", "UserCount"),
            // booking a famous teacher's big class: its list and detail show it booked
            new Rule("famousLesson",
                    Map.of("famouslesson/orderfamouscourse", List.of("CourseId", "courseId", "Id")),
                    Map.of(),
                    Set.of("famouslesson/famouslessoncourse", "famouslesson/getfamouslessondetail"),
                    "Id", "IsOrder", "UserCount"),
            // and the home's famous-teacher rail, which keys its classes by ID, shows it booked too
            new Rule("famousLesson", Map.of(), Map.of(), Set.of("mobileapp/appindex"), "ID", "IsOrder", "UserCount"),
            // leaving a grammar class: it leaves the user's classes; joining again brings it back
            new Rule("leftGrammarClass",
                    Map.of("grammarcourse/signoutgrammarclassstudent", List.of("GramClassId")),
                    Map.of("grammarcourse/addgrammarclassstudent", List.of("GramClassId")),
                    Set.of("grammarcourse/getmygrammarclasslist"),
                    "Id", null, null),
            // booking a one-to-one lesson: the booked time leaves the teachers' free times (and its calendar, oneToOneDays)
            new Rule("oneToOne",
                    Map.of("foreignteaching/post", List.of("Id")),
                    Map.of(),
                    Set.of("foreignteaching/getforeignteachinglistapp"),
                    "ID", null, null),
            // booking a foreign-teacher small class: that day's course shows it booked
            new Rule("smallClass",
                    Map.of("coursebooking/ordersmallcourse", List.of("CourseWareId")),
                    Map.of(),
                    Set.of("coursebooking/getcourselistbyday"),
                    "CourseWareId", "IsOrderCurrentCourse", null),
            // taking a free-study article's 0-yuan course: its bottom bar then shows the result
            new Rule("zeroYuan",
                    Map.of("freestudyexperience/zeroyuanrecieveexperice", List.of("ArticleId")),
                    Map.of(),
                    Set.of(),
                    "ArticleId", null, null),
            // liking the daily sentence
            new Rule("sentenceLike",
                    Map.of("dailysentence/thumbsupclick", List.of("DailySentenceId", "Id")),
                    Map.of("dailysentence/thumbsupcancel", List.of("Id", "DailySentenceId")),
                    Set.of("dailysentence/getdaiysentencelist", "dailysentence/daiysentencedetail", "mobileapp/getmydiscover"),
                    "Id", "IsThumbsUp", "ThumbsUpNum"),
            // cancelling a booked lesson: it leaves the timetable (no flag: the item goes) and its day the month view (lessonDaysOfMonth)
            new Rule("cancelledLesson",
                    Map.of("mycourse/cancelcourse", List.of("id", "Id"),
                            "grammarcourseuser/cancelcourse", List.of("id", "Id"),
                            "mycourse/cancelcoursepublic", List.of("Id", "id")),
                    Map.of(),
                    Set.of("mycourse/classschedule"),
                    "ID", null, null),
            // booking a teacher's 1-to-1 slot: the slot leaves the teacher's free slots
            new Rule("bookedSlot",
                    Map.of("foreignteaching/post", List.of("Id")),
                    Map.of(),
                    Set.of("coursebooking/foreignteachinglist", "coursebooking/chineseteachinglist"),
                    "Id", null, null),
            // a favourite teacher: set and cleared in favourite(), by IsCollect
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
        String now = java.time.LocalDateTime.now(StandInServer.CLOCK).withNano(0).toString().replace('T', ' ');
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

    private JsonObject sentenceDetail(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject item = byId(items(server.dataFile(SENTENCES), "Data", "dslist"), "Id", r.param("Id"));
        if (item == null) return missing("每日一句");
        item.addProperty("CommentNum", commentsOn(r.param("Id"), null, server).size());
        return ok(item);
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

    private JsonObject favouriteTeachers(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement file = server.dataFile(TEACHERS);
        if (file == null) return null;
        JsonObject answer = file.getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        JsonArray mine = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("DataList")) {
            if (favourites(user).contains(e.getAsJsonObject().get("Id").getAsString())) mine.add(e);
        }
        data.add("DataList", page(mine, number(r.param("PageIndex"), 1), number(r.param("PageSize"), 10)));
        data.addProperty("TotalCount", mine.size());
        return answer;
    }

    /** A teacher's free 1-to-1 slots (less the booked ones), grammar lessons or small classes: those of the list file with that teacher's id. */
    private JsonObject teacherSlots(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement file = server.dataFile(r.path.substring(1));
        String id = r.param("id");
        if (file == null || id == null) return null;
        JsonObject answer = file.getAsJsonObject();
        JsonArray mine = new JsonArray();
        for (JsonElement e : answer.getAsJsonArray("Data")) {
            if (e.getAsJsonObject().get("TeacherId").getAsString().equals(id.trim())) mine.add(e);
        }
        answer.add("Data", mine);
        return show(user, r, answer).getAsJsonObject();
    }

    /** The old teacher page (CadetCenter/GetTeacher): the teacher of that id from the old teacher list. */
    private JsonObject oldTeacher(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject t = byId(items(server.dataFile("rbg/api/CadetCenter/GetGoodTeacherByPage"), "Data", "DataList"), "Id", r.param("id"));
        if (t == null) return missing("老师");
        JsonObject d = new JsonObject();
        d.add("ID", t.get("Id"));
        for (String f : new String[] {"Name", "ImgUrl", "OssImgUrl", "Sex", "Specialty", "Description"}) d.add(f, t.get(f));
        d.add("From", t.get("Nationality"));
        d.add("AppDescription", t.get("Description"));
        d.addProperty("Note", "");
        return ok(d);
    }

    /**
     * A teacher's state for the user: IsCollected from the user's favourites; ButtonStatus 0
     * (contact service to buy) for a user who bought nothing, else 1 (book) while the teacher has
     * 1-to-1 slots the user has not booked, 2 (no lessons) when none is left.
     */
    private JsonObject appointmentStatus(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        String id = r.param("id");
        if (byId(items(server.dataFile(TEACHERS), "Data", "DataList"), "Id", id) == null) return missing("老师");
        Set<String> booked = marks.getOrDefault(user.id(), Map.of()).getOrDefault("bookedSlot", Set.of());
        int free = 0;
        for (String list : new String[] {"rbg/api/CourseBooking/ForeignTeachingList", "rbg/api/CourseBooking/ChineseTeachingList"}) {
            for (JsonElement e : where(items(server.dataFile(list), "Data"), "TeacherId", id)) {
                if (!booked.contains(e.getAsJsonObject().get("Id").getAsString())) free++;
            }
        }
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        data.addProperty("IsCollected", favourites(user).contains(id.trim()));
        data.addProperty("ButtonStatus", number(user.get("IsBuy"), 0) == 0 ? 0 : free > 0 ? 1 : 2);
        return answer;
    }

    /** user id → kind → marked item ids */
    private final Map<Integer, Map<String, Set<String>>> marks = new ConcurrentHashMap<>();

    /** user id → the user's addresses */
    private final Map<Integer, JsonArray> addresses = new ConcurrentHashMap<>();

    /** user id → the days the user signed in */
    private final Map<Integer, java.util.SortedSet<java.time.LocalDate>> signIns = new ConcurrentHashMap<>();

    /** user id → the ids of the messages the user has read */
    private final Map<Integer, Set<String>> readMessages = new ConcurrentHashMap<>();
    /** user id → "lesson id/course ware id" → the textbook the user named for it (UserHome/Association) */
    private final Map<Integer, Map<String, String>> textbooks = new ConcurrentHashMap<>();
    /** user id → the small classes the user booked, oldest first: CourseWareId and StartTime */
    private final Map<Integer, JsonArray> smallClasses = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger smallClassIds = new java.util.concurrent.atomic.AtomicInteger(1);
    /** user id → the start times of the small classes the user booked */
    private final Map<Integer, Set<String>> bookedTimes = new ConcurrentHashMap<>();
    /** user id → the months the user extended the package by (Perinformation/SaveUserInfoDelayExpiresTime) */
    private final Map<Integer, Integer> delays = new ConcurrentHashMap<>();

    /** user id → the user's planning-guidance applications */
    private final Map<Integer, JsonArray> planApplications = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger planIds = new java.util.concurrent.atomic.AtomicInteger(701);

    /** the users who booked their trial lesson */
    private final Set<Integer> trialBooked = ConcurrentHashMap.newKeySet();

    /** the users whose promotion application is pending */
    private final Set<Integer> promotionApplied = ConcurrentHashMap.newKeySet();
    /** user id → order id → the e-mail of the invoice the user asked for (FrontInvoice/ApplyInvoice) */
    private final Map<Integer, Map<String, String>> invoices = new ConcurrentHashMap<>();

    /** user id → the orders whose contract the user signed (Contract/SignatureContract) */
    private final Map<Integer, Set<String>> signed = new ConcurrentHashMap<>();
    /** user id → the names of the signature pictures the user uploaded (Contract/Pic_upload) */
    private final Map<Integer, Set<String>> signatures = new ConcurrentHashMap<>();

    /** user id → the orders the user placed, newest first */
    private final Map<Integer, JsonArray> orders = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger orderIds = new java.util.concurrent.atomic.AtomicInteger(9001);

    /** user id → lesson id → the evaluation the user submitted */
    private final Map<Integer, Map<String, JsonObject>> evaluations = new ConcurrentHashMap<>();

    /** user id → homework (AfterClass_CourseWareId) → question id → the user's answer */
    private final Map<Integer, Map<String, Map<String, String>>> homework = new ConcurrentHashMap<>();
    /** user id → lesson (CourseArrangeID) → the files the user handed in as its attachment homework (SubmitAttach) */
    private final Map<Integer, Map<String, List<String>>> attachments = new ConcurrentHashMap<>();
    /** user id → homework → its score out of 100 */
    private final Map<Integer, Map<String, Integer>> homeworkScores = new ConcurrentHashMap<>();

    private static final String HOMEWORK = "rbg/api/AfterClass/GetAfterClassForStudent";

    private static final String ORDER_LIST = "rbg/api/OrderRecord/GetUserOrderRecordList";
    private static final String PACKAGES = "rbg/api/Payment/GetAndroidPackage";
    /** The state of an order placed and not paid, as the order lists show it. */
    private static final String UNPAID = "未付款";
    /** The order-history tabs (StaticTitle) and the order states each one lists. */
    private static final Map<String, List<String>> TABS = Map.of(
            "待支付", List.of(UNPAID, "分笔支付", "已付定金"),
            "已完成", List.of("已付款"),
            "已取消", List.of("已取消"));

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
        String now = java.time.LocalDateTime.now(StandInServer.CLOCK).withNano(0).toString().replace('T', ' ');
        order.addProperty("ID", id);
        order.add("PackageId", pack.get("PackageId"));
        order.add("ProductID", pack.get("ProductID"));
        order.add("PackageType", pack.get("PackageType"));
        order.add("PackageTitle", pack.get("PackageTitle"));
        order.add("Month", pack.get("Month"));
        order.add("Price", pack.get("Price"));
        order.add("NewPrice", pack.get("Price"));
        order.add("LessonHour", pack.get("ClassHour"));
        order.add("NewLessonHour", pack.get("ClassHour"));
        order.addProperty("SalonClass", pack.get("SalonClass").getAsString());
        order.add("NewSalonClass", pack.get("SalonClass"));
        order.addProperty("GrammarClassHour", pack.get("GrammarClassHour").getAsString());
        order.add("NewGrammarClassHour", pack.get("GrammarClassHour"));
        order.addProperty("CreateTime", now);
        order.addProperty("UpdateTime", now);
        order.addProperty("PayName", "");
        order.addProperty("StaticName", UNPAID);
        order.addProperty("BtnStatus", "");
        order.addProperty("Remark", r.param("RealName") == null ? "" : r.param("RealName"));
        keep(user, order);
        // the app reads the new order's id into an Object and hands it on as text
        return StandInServer.envelope(1, new JsonPrimitive(String.valueOf(id)), "下单成功", null);
    }

    private void keep(Accounts.User user, JsonObject order) {
        JsonArray mine = orders.computeIfAbsent(user.id(), k -> new JsonArray());
        synchronized (mine) {
            JsonArray newer = new JsonArray();
            newer.add(order);
            newer.addAll(mine);
            orders.put(user.id(), newer);
        }
    }

    /** A balance top-up (Payment/RechargeBalance) is an unpaid order of type "充值" for that amount. */
    private JsonObject recharge(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        int price = number(r.param("price") != null ? r.param("price") : r.param("Price"), 0);
        if (price <= 0) return StandInServer.envelope(0, null, "充值金额不正确", "1");
        JsonObject order = new JsonObject();
        JsonElement list = server.dataFile(ORDER_LIST);
        if (list != null) {
            JsonArray items = list.getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("DataList");
            if (items.size() > 0) order = items.get(0).getAsJsonObject().deepCopy();
        }
        int id = orderIds.getAndIncrement();
        String now = java.time.LocalDateTime.now(StandInServer.CLOCK).withNano(0).toString().replace('T', ' ');
        order.addProperty("ID", id);
        order.addProperty("PackageType", "充值");
        order.addProperty("Price", price);
        order.addProperty("NewPrice", price);
        for (String f : new String[] {"LessonHour", "NewLessonHour", "NewSalonClass", "NewGrammarClassHour"}) order.addProperty(f, 0);
        order.addProperty("SalonClass", "0");
        order.addProperty("GrammarClassHour", "0");
        order.addProperty("CreateTime", now);
        order.addProperty("UpdateTime", now);
        order.addProperty("PayName", "");
        order.addProperty("StaticName", UNPAID);
        order.addProperty("BtnStatus", "");
        order.addProperty("Remark", "");
        keep(user, order);
        return StandInServer.envelope(1, new JsonPrimitive(id), "成功", null);
    }

    /** Perinformation/GetPerinfoUserInfo: the package's expiry moved on by the months the user extended it. */
    private JsonObject delayed(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement file = server.dataFile(r.path.substring(1));
        Integer months = delays.get(user.id());
        if (file == null || months == null) return null;
        JsonObject answer = file.getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        data.addProperty("ExpiresTime", java.time.LocalDateTime.parse(data.get("ExpiresTime").getAsString(), f).plusMonths(months).format(f));
        return answer;
    }

    /** "1" once the order's contract is signed (the list shows 查看合同), else the order's own state. */
    private String btnStatus(Accounts.User user, JsonObject order) {
        Set<String> mine = signed.get(user.id());
        if (mine != null && mine.contains(order.get("ID").getAsString())) return "1";
        return order.has("BtnStatus") ? order.get("BtnStatus").getAsString() : "";
    }

    /** The kept or listed order with that id, or null. */
    private JsonObject findOrder(Accounts.User user, String id, StandInServer server) throws java.io.IOException {
        if (id == null) return null;
        JsonArray all = new JsonArray();
        all.addAll(orders.getOrDefault(user.id(), new JsonArray()));
        JsonElement file = server.dataFile(ORDER_LIST);
        if (file != null) all.addAll(file.getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("DataList"));
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("ID").getAsString().equals(id.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Payment/GetOrderInfo: the order asked for, as the pay and detail screens read it. */
    private JsonObject orderInfo(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject order = findOrder(user, r.param("Id") != null ? r.param("Id") : r.param("OrderId"), server);
        JsonElement file = server.dataFile(r.path.substring(1));
        if (order == null || file == null) return null;
        JsonObject answer = file.getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        JsonArray items = data.getAsJsonObject("OrderInfo").getAsJsonArray("Data");
        JsonObject item = items.get(0).getAsJsonObject();
        int price = order.get("NewPrice").getAsInt();
        boolean unpaid = UNPAID.equals(order.get("StaticName").getAsString());
        item.add("OrderId", order.get("ID"));
        item.addProperty("Price", price);
        item.addProperty("PackagePrice", price);
        item.add("PackageType", order.get("PackageType"));
        item.add("StaticName", order.get("StaticName"));
        item.add("PackageTitle", order.has("PackageTitle") ? order.get("PackageTitle") : order.get("PackageType"));
        item.add("LessonHour", order.get("NewLessonHour"));
        item.add("ClassHour", order.get("NewLessonHour"));
        item.add("SalonClass", order.get("NewSalonClass"));
        item.add("GrammarClassHour", order.get("NewGrammarClassHour"));
        if (order.has("Month")) item.add("Month", order.get("Month"));
        item.add("Remark", order.get("Remark"));
        JsonArray one = new JsonArray();
        one.add(item);
        data.getAsJsonObject("OrderInfo").add("Data", one);
        data.addProperty("WaitPrice", unpaid ? price : 0);
        data.addProperty("SeriPrice", unpaid ? 0 : price);
        JsonArray seri = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("SeriList")) {
            JsonObject s = e.getAsJsonObject();
            if (!unpaid && seri.size() == 0) {
                s.add("OrderId", order.get("ID"));
                s.addProperty("Price", price);
                s.add("PayMode", order.get("PayName"));
                s.add("CreateTime", order.get("UpdateTime"));
                seri.add(s);
            }
        }
        data.add("SeriList", seri);
        return answer;
    }

    /**
     * AliPay/AppAliPayPost: the order string handed to the Alipay SDK for that order (OrderType 1), or
     * for the amount MorePrice of a top-up, deposit or part payment; Wxpay/AppWxPayPost: the prepay
     * order for the WeChat SDK. Nothing is paid here: the order stays unpaid.
     */
    private JsonObject aliPayOrder(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject order = findOrder(user, r.param("OrderId"), server);
        if (order == null) return StandInServer.envelope(0, null, "订单不存在", "1");
        if (!UNPAID.equals(order.get("StaticName").getAsString())) return StandInServer.envelope(0, null, "该订单无需支付", "1");
        // a top-up (3), deposit (2) or part payment (5) pays MorePrice; the full payment (1) the order's price
        int more = number(r.param("MorePrice"), 0);
        String amount = more > 0 ? String.valueOf(more) : order.get("NewPrice").getAsString();
        String seriNum = "S" + order.get("ID").getAsString() + System.currentTimeMillis() % 100000;
        JsonObject data = new JsonObject();
        data.addProperty("SeriNum", seriNum);
        if (r.key.equals("wxpay/appwxpaypost")) {
            // the prepay order for the WeChat SDK: the same order, its amount in the prepay id
            data.addProperty("Appid", "wx0000000000000000");
            data.addProperty("Partnerid", "1900000109");
            data.addProperty("Prepayid", "wx" + seriNum + "_" + amount);
            data.addProperty("PackageX", "Sign=WXPay");
            data.addProperty("Noncestr", Long.toHexString(System.nanoTime()));
            data.addProperty("Timestamp", StandInServer.CLOCK.millis() / 1000);
            data.addProperty("Sign", "standin");
            return StandInServer.envelope(1, data, "成功", null);
        }
        String biz = "{\"out_trade_no\":\"" + seriNum + "\",\"total_amount\":\"" + amount + "\",\"subject\":\""
                + order.get("PackageType").getAsString() + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String body = "app_id=2021000000000000&biz_content=" + java.net.URLEncoder.encode(biz, "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0&sign=standin";
        data.addProperty("Body", body);
        return StandInServer.envelope(1, data, "成功", null);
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
        List<String> names = state == null || state.isEmpty() ? null : TABS.getOrDefault(state, List.of(state));
        JsonArray shown = new JsonArray();
        for (JsonElement e : all) {
            if (names == null || names.contains(e.getAsJsonObject().get("StaticName").getAsString())) shown.add(e);
            e.getAsJsonObject().addProperty("BtnStatus", btnStatus(user, e.getAsJsonObject()));
            if (invoices.getOrDefault(user.id(), Map.of()).containsKey(e.getAsJsonObject().get("ID").getAsString())) {
                e.getAsJsonObject().addProperty("InvoiceStatus", 1);
            }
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
                if (!UNPAID.equals(o.get("StaticName").getAsString())) return StandInServer.envelope(0, null, "该订单不能取消", "1");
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

    /** user id → the points (PV) the user spent in the kana shop */
    private final Map<Integer, Integer> spentPv = new ConcurrentHashMap<>();

    /** user id → the user's shop exchanges, newest first */
    private final Map<Integer, JsonArray> exchanges = new ConcurrentHashMap<>();

    /** product id → how many of it were exchanged, by every user (the shop's stock is one for all) */
    private final Map<String, Integer> taken = new ConcurrentHashMap<>();

    /** How many of that product (a row of the product list) are left: its ReleaseCount less those exchanged. */
    int stockLeft(JsonObject product) {
        return Math.max(0, product.get("ReleaseCount").getAsInt() - taken.getOrDefault(product.get("Id").getAsString(), 0));
    }

    private static final String SHOP = "api/Syllabary/App/v1/BattleShop/";

    private int pvOf(Accounts.User user, StandInServer server) throws java.io.IOException {
        JsonElement file = server.dataFile(SHOP + "GetBattleProductList");
        int start = file == null ? 0 : file.getAsJsonObject().getAsJsonObject("Data").get("AvailablePv").getAsInt();
        return start - spentPv.getOrDefault(user.id(), 0);
    }

    /** The shop's areas with the points the user has left. */
    private JsonObject shopLabels(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement file = server.dataFile(r.path.substring(1));
        if (file == null) return null;
        JsonObject answer = file.getAsJsonObject();
        answer.getAsJsonObject("Data").addProperty("AvailablePv", pvOf(user, server));
        return answer;
    }

    /** A virtual product is exchanged for its points while the user has enough; the exchange is kept. */
    private JsonObject exchangeVirtual(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        String id = r.param("productId");
        JsonObject product = null;
        JsonElement list = server.dataFile(SHOP + "GetSubareaProductList");
        if (list != null) {
            for (JsonElement e : list.getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("DataList")) {
                if (e.getAsJsonObject().get("Id").getAsString().equals(id)) product = e.getAsJsonObject();
            }
        }
        if (product == null) return StandInServer.envelope(0, null, "商品不存在", "1");
        synchronized (spentPv) {
            int price = product.get("PvPrice").getAsInt();
            if (stockLeft(product) < 1) return StandInServer.envelope(0, null, "本次礼品已被兑完！", "1");
            if (pvOf(user, server) < price) return StandInServer.envelope(0, null, "战力值不足", "1");
            spentPv.merge(user.id(), price, Integer::sum);
            taken.merge(id, 1, Integer::sum);
        }
        JsonObject record = new JsonObject();
        record.addProperty("ExchangeTime", java.time.LocalDateTime.now(StandInServer.CLOCK).withNano(0).toString().replace('T', ' '));
        record.add("Description", product.get("Title"));
        JsonArray newer = new JsonArray();
        newer.add(record);
        newer.addAll(exchanges.getOrDefault(user.id(), new JsonArray()));
        exchanges.put(user.id(), newer);
        return StandInServer.envelope(1, new JsonPrimitive(true), "兑换成功", null);
    }

    /**
     * A physical product (RealExchange: ProductId, Address) is ordered for its points while the user has
     * enough; the order is kept with its address among the user's exchanges.
     */
    private JsonObject exchangeReal(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject product = null;
        for (JsonElement e : server.dataFile(SHOP + "GetSubareaProductList").getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("DataList")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(r.param("ProductId"))) product = e.getAsJsonObject();
        }
        if (product == null || product.get("SubareaType").getAsInt() != 2) return StandInServer.envelope(0, null, "商品不存在", "1");
        String address = r.param("Address");
        if (address == null || address.trim().isEmpty()) return StandInServer.envelope(0, null, "请选择收货地址", "1");
        synchronized (spentPv) {
            int price = product.get("PvPrice").getAsInt();
            if (stockLeft(product) < 1) return StandInServer.envelope(0, null, "本次礼品已被兑完！", "1");
            if (pvOf(user, server) < price) return StandInServer.envelope(0, null, "战力值不足", "1");
            spentPv.merge(user.id(), price, Integer::sum);
            taken.merge(r.param("ProductId"), 1, Integer::sum);
        }
        JsonObject record = new JsonObject();
        record.addProperty("ExchangeTime", java.time.LocalDateTime.now(StandInServer.CLOCK).withNano(0).toString().replace('T', ' '));
        record.add("Description", product.get("Title"));
        record.addProperty("SNCode", "SN" + System.currentTimeMillis() + user.id());
        record.addProperty("Address", address);
        JsonArray newer = new JsonArray();
        newer.add(record);
        newer.addAll(exchanges.getOrDefault(user.id(), new JsonArray()));
        exchanges.put(user.id(), newer);
        JsonObject order = new JsonObject();
        order.add("SNCode", record.get("SNCode"));
        order.add("CashPrice", product.get("CashPrice"));
        order.add("ProductTitle", product.get("Title"));
        order.addProperty("Token", "");
        return StandInServer.envelope(1, order, "兑换成功", null);
    }

    /** The user's exchanges, newest first, before those of the data file. */
    private JsonObject exchangeRecords(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement file = server.dataFile(r.path.substring(1));
        if (file == null) return null;
        JsonObject answer = file.getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        JsonArray all = exchanges.getOrDefault(user.id(), new JsonArray()).deepCopy();
        all.addAll(data.getAsJsonArray("RecordList"));
        data.add("RecordList", all);
        data.addProperty("TotalCount", all.size());
        return answer;
    }

    void clear() {
        readMessages.clear();
        textbooks.clear();
        smallClasses.clear();
        papers.clear();
        spentPv.clear();
        exchanges.clear();
        taken.clear();
        comments.clear();
        cardOrders.clear();
        practised.clear();
        orders.clear();
        bookedTimes.clear();
        delays.clear();
        planApplications.clear();
        promotionApplied.clear();
        trialBooked.clear();
        signed.clear();
        signatures.clear();
        invoices.clear();
        marks.clear();
        addresses.clear();
        signIns.clear();
        evaluations.clear();
        homework.clear();
        attachments.clear();
        homeworkScores.clear();
        replaysBought.clear();
        classLessonsBooked.clear();
    }

    /** Marks the submitted answers against the question data, keeps them, answers the score. */
    private JsonObject submitHomework(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement body = com.google.gson.JsonParser.parseString(r.body.trim().isEmpty() ? "{}" : r.body);
        JsonElement sent = body.isJsonObject() ? body.getAsJsonObject().get("QuestionSumbits") : null;
        JsonElement file = server.dataFile(HOMEWORK);
        if (sent == null || !sent.isJsonArray() || file == null) return StandInServer.envelope(0, null, "请先作答", "1");
        Map<String, String> answers = new java.util.LinkedHashMap<>();
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            answers.put(a.get("QuestionID").getAsString(), a.get("Answer").isJsonNull() ? "" : a.get("Answer").getAsString());
        }
        for (JsonElement g : file.getAsJsonObject().getAsJsonArray("Data")) {
            JsonArray questions = g.getAsJsonObject().getAsJsonArray("QuestionList");
            int right = 0;
            boolean mine = false;
            for (JsonElement q : questions) {
                String id = q.getAsJsonObject().get("Id").getAsString();
                if (!answers.containsKey(id)) continue;
                mine = true;
                if (answers.get(id).equals(q.getAsJsonObject().get("RightAnswer").getAsString())) right++;
            }
            if (!mine) continue;
            String homeworkId = g.getAsJsonObject().get("AfterClass_CourseWareId").getAsString();
            homework.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>()).put(homeworkId, answers);
            homeworkScores.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>()).put(homeworkId, score(right, questions.size()));
            JsonObject result = new JsonObject();
            result.addProperty("AfterClassCourseWareId", Integer.parseInt(homeworkId));
            result.addProperty("Score", score(right, questions.size()));
            result.addProperty("PercentNum", score(right, questions.size()) + "%");
            return StandInServer.envelope(1, result, "提交成功", null);
        }
        return StandInServer.envelope(0, null, "作业不存在", "1");
    }

    private static int score(int right, int of) {
        return of == 0 ? 0 : right * 100 / of;
    }

    /** The user's kept homework in the homework list and in the homework's questions. */
    private void showHomework(Accounts.User user, StandInServer.Request r, JsonElement answer) {
        Map<String, Map<String, String>> mine = homework.get(user.id());
        if (mine == null || !answer.isJsonObject()) return;
        JsonElement data = answer.getAsJsonObject().get("Data");
        if (r.key.equals("afterclass/getafterclasslistforstudentv2") && data != null && data.isJsonObject()) {
            for (JsonElement x : data.getAsJsonObject().getAsJsonArray("DataList")) {
                JsonObject row = x.getAsJsonObject();
                Map<String, String> answers = mine.get(row.get("AfterClass_CourseWareId").getAsString());
                if (answers == null) continue;
                row.addProperty("AfterClassSate", "2");
                row.addProperty("IsShowScore", true);
                row.addProperty("MyScore", homeworkScores.get(user.id()).get(row.get("AfterClass_CourseWareId").getAsString()));
            }
        }
        if (r.key.equals("afterclass/getafterclassforstudent") && data != null && data.isJsonArray()) {
            for (JsonElement g : data.getAsJsonArray()) {
                Map<String, String> answers = mine.get(g.getAsJsonObject().get("AfterClass_CourseWareId").getAsString());
                if (answers == null) continue;
                for (JsonElement q : g.getAsJsonObject().getAsJsonArray("QuestionList")) {
                    JsonObject o = q.getAsJsonObject();
                    String given = answers.getOrDefault(o.get("Id").getAsString(), "");
                    o.addProperty("Answer", given);
                    o.addProperty("AnswerIsRight", given.equals(o.get("RightAnswer").getAsString()));
                }
            }
        }
    }


    /** The files the user handed in: the attachment task lists them (its AssignmentId the lesson's), the homework list shows it handed in. */
    private void showAttachments(Accounts.User user, StandInServer.Request r, JsonElement answer) {
        Map<String, List<String>> mine = attachments.getOrDefault(user.id(), Map.of());
        JsonElement data = answer.isJsonObject() ? answer.getAsJsonObject().get("Data") : null;
        if (data == null || !data.isJsonObject()) return;
        if (r.key.equals("afterclass/getafterclasslistforstudentv2")) {
            for (JsonElement x : data.getAsJsonObject().getAsJsonArray("DataList")) {
                x.getAsJsonObject().addProperty("IsDealAttach", mine.containsKey(x.getAsJsonObject().get("CourseArrangeID").getAsString()));
            }
        }
        if (r.key.equals("afterclass/getattachtask") && data.getAsJsonObject().has("CourseArrangeID")) {
            String lesson = data.getAsJsonObject().get("CourseArrangeID").getAsString();
            data.getAsJsonObject().addProperty("AssignmentId", lesson);
            JsonArray files = new JsonArray();
            for (String url : mine.getOrDefault(lesson, List.of())) {
                JsonObject f = new JsonObject();
                f.addProperty("Id", String.valueOf(files.size() + 1));
                f.addProperty("FileName", url.substring(url.lastIndexOf('/') + 1));
                f.addProperty("FileType", 1);
                f.addProperty("DocUrl", url);
                files.add(f);
            }
            data.getAsJsonObject().add("StudentFileList", files);
        }
    }

    private JsonObject evaluate(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        String id = r.param("RelationId");
        if (id == null || id.trim().isEmpty()) return StandInServer.envelope(0, null, "参数错误", "1");
        JsonObject e = new JsonObject();
        for (String f : new String[] {"TeaVividTeaching", "TeaInteraction", "TeaErrorCorrection", "TeaClear", "TeaSatisficing", "IsAnonymous"}) {
            e.addProperty(f, f.startsWith("Tea") && !f.equals("TeaSatisficing") ? rating(r.param(f)) : number(r.param(f), 0));
        }
        e.addProperty("TeaDescription", r.param("TeaDescription") == null ? "" : r.param("TeaDescription"));
        evaluations.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>()).put(id.trim(), e);
        JsonElement file = server.dataFile(r.path.substring(1));
        return file != null ? file.getAsJsonObject() : ok(null);
    }

    private static double rating(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** The user's evaluations shown in the evaluation centre and on the timetable's rows. */
    private void showEvaluations(Accounts.User user, StandInServer.Request r, JsonElement answer) {
        Map<String, JsonObject> mine = evaluations.get(user.id());
        if (mine == null || !answer.isJsonObject()) return;
        JsonElement data = answer.getAsJsonObject().get("Data");
        JsonArray rows = null;
        if (r.key.equals("mycourse/classschedule") && data != null && data.isJsonArray()) rows = data.getAsJsonArray();
        if (r.key.equals("mycourse/evaluatecenter") && data != null && data.isJsonObject() && data.getAsJsonObject().get("DataList").isJsonArray()) {
            rows = data.getAsJsonObject().getAsJsonArray("DataList");
        }
        if (rows == null) return;
        for (JsonElement x : rows) {
            JsonObject row = x.getAsJsonObject();
            JsonObject e = mine.get(row.get("ID").getAsString());
            if (e == null) continue;
            if (r.key.equals("mycourse/classschedule")) {
                row.addProperty("EvaluateReocrdId", row.get("ID").getAsInt());
            } else {
                for (Map.Entry<String, JsonElement> f : e.entrySet()) row.add(f.getKey(), f.getValue());
                row.addProperty("IsStdEvaluation", "已评价");
            }
        }
    }

    /** The word scene's sign-in: today is kept; the answer's counts come from the kept days. */
    private JsonObject signIn(Accounts.User user, StandInServer.Request r, StandInServer server, boolean calendar) throws java.io.IOException {
        java.util.SortedSet<java.time.LocalDate> days = signIns.computeIfAbsent(user.id(), k -> java.util.Collections.synchronizedSortedSet(new java.util.TreeSet<>()));
        java.time.LocalDate today = java.time.LocalDate.now(StandInServer.CLOCK);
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

    // ---- answers computed from the data sets alone, the same for every caller ----

    private static final String TOPICS = "rbg/api/PubLesson/GetPubSubjectList";
    private static final String DISCOVER = "rbg/api/MobileApp/GetMyDiscover";
    /** The teachers' evaluations (TeacherEva, each with its TeacherId) and what every teacher detail shares. */
    private static final String TEACHER_DETAIL = "rbg/api/Teacher/GetTeacherDetailAndEva";

    /**
     * Details and filtered lists, read from the data set of the list they come from (an id not in
     * it gets the failure envelope), and answers that follow what is sent; null for other paths.
     */
    JsonElement lookup(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement course = courses(r, server);
        if (course != null) return course;
        JsonElement home = homeLookup(r, server);
        if (home != null) return home;
        if (r.key.equals("famouslesson/getfamouslessonyuyuedetail")) return famousEntry(r, server);
        if (DETAILS.containsKey(r.key)) return detail(DETAILS.get(r.key), r, server);
        if (PAGED.containsKey(r.key)) return paged(PAGED.get(r.key), r, server);
        switch (r.key) {
            case "publesson/getpubsubjectlist":
                return topics(r, server);
            case "publesson/getpubsubjectvideolist":
                return topicVideos(r, server);
            case "teacher/excellentteacherlist":
            case "teacher/excellentteachercount": {
                JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
                JsonArray shown = chosenTeachers(r, server);
                if (r.key.endsWith("count")) return ok(new JsonPrimitive(shown.size()));
                answer.getAsJsonObject("Data").addProperty("TotalCount", shown.size());
                answer.getAsJsonObject("Data").add("DataList", page(shown, number(r.param("PageIndex"), 1), number(r.param("PageSize"), 10)));
                return answer;
            }
            case "teacher/getteacherdetailandeva":
            case "teacher/getteacherandevalist":
                return teacherDetail(r, server);
            case "cadetcenter/getevaluationsystembyteacherid": {
                // all of a teacher's evaluations, 10 a page: those of the teacher detail's data set
                if (byId(items(server.dataFile(TEACHERS), "Data", "DataList"), "Id", r.param("id")) == null) return missing("老师");
                JsonArray all = where(items(server.dataFile(TEACHER_DETAIL), "Data", "TeacherEva"), "TeacherId", r.param("id"));
                JsonObject data = new JsonObject();
                data.addProperty("TotolCount", all.size());
                data.add("DataList", page(all, number(r.param("pageIndex"), 1), number(r.param("pageSize"), 10)));
                return ok(data);
            }
            case "appradiostation/appradioprogramlist":
                return programmes(r, server);
            case "dailysentence/daiysentencedetail":
                return sentenceDetail(r, server);
            case "cadetcenter/getteacher":
                return oldTeacher(r, server);
            case "grammarcourse/getcourseonappointmentbyday": {
                // the grammar lesson of that Id (a teacher's lessons, or the grammar timetable), to book
                JsonObject lesson = grammarLesson(r.param("Id"), server);
                if (lesson == null) return missing("课程");
                JsonObject d = new JsonObject();
                d.add("ClassName", lesson.get("GrammarClassName"));
                d.add("Title", lesson.get("CourseWareTitle"));
                d.add("TimeTitle", lesson.get("TimeSlotTitle"));
                d.addProperty("InCourse", truth(lesson.get("IsCurrentUserClass")) ? 1 : 0);
                d.addProperty("ClassHour", LESSON_COST);
                d.add("CourseId", lesson.get("Id"));
                return ok(d);
            }
            case "publesson/getisclassbegin": {
                // whether the public lesson of that Id has begun: since when, or how long until it does
                JsonObject lesson = byId(items(server.dataFile("rbg/api/PubLesson/GetFreePubLessonList"), "Data", "list"), "ID", r.param("Id"));
                if (lesson == null) return missing("公开课");
                LocalDateTime start = LocalDateTime.parse(lesson.get("StartTime").getAsString(), TIME);
                long minutes = java.time.Duration.between(LocalDateTime.now(StandInServer.CLOCK), start).toMinutes();
                JsonObject d = new JsonObject();
                d.addProperty("IsClassBeg", minutes <= 0);
                d.addProperty("BeginTime", minutes <= 0 ? start.format(java.time.format.DateTimeFormatter.ofPattern("MM-dd HH:mm"))
                        : (minutes >= 1440 ? minutes / 1440 + "天" : "") + minutes % 1440 / 60 + "小时" + minutes % 60 + "分钟");
                JsonArray one = new JsonArray();
                one.add(d);
                return ok(one);
            }
            case "mycourse/getclassonappointment":
                return classesOfCourseWare(r, server);
            case "mycourse/getcourseonappointment": {
                // the grammar class lesson of that Id, to book
                JsonObject lesson = byId(items(server.dataFile(CLASS_LESSONS), "Data", "DataList"), "GramCourseArrId", r.param("Id"));
                if (lesson == null) return missing("课程");
                JsonObject d = new JsonObject();
                d.add("ClassName", className(lesson.get("GramClassId").getAsString(), server));
                d.add("Title", lesson.get("Title"));
                d.add("TimeTitle", lesson.get("TimeSlotTitle"));
                d.add("InCourse", lesson.get("IsJoinClass"));
                d.addProperty("ClassHour", LESSON_COST);
                d.add("CourseId", lesson.get("GramCourseArrId"));
                return ok(d);
            }
            case "question/getservertime":
                return ok(new JsonPrimitive(LocalDateTime.now(StandInServer.CLOCK).format(TIME)));
            case "appapplyauthority/submitapply": {
                // the QR code of the teacher who opens that kind of access
                String kind = r.param("ApplyAuthority");
                if (kind == null || !kind.trim().matches("\\d+")) return StandInServer.envelope(0, null, "参数错误", "1");
                JsonObject code = new JsonObject();
                code.addProperty("QRCodeUrl", "https://oss.sample-cdn.example/Upload3/qrcode/apply_" + kind.trim() + ".png");
                return ok(code);
            }
            default:
                return null;
        }
    }

    /** The lessons of the grammar classes (GramClassId, GramCourseArrId, CourseWareId). */
    private static final String CLASS_LESSONS = "rbg/api/GrammarCourse/GetGrammarClassCourseList";

    /** user id → grammar class lesson (GramCourseArrId) → the day the user bought its replay */
    private final Map<Integer, Map<String, java.time.LocalDate>> replaysBought = new ConcurrentHashMap<>();
    /** The replays a user may buy in a month. */
    private static final int REPLAYS_A_MONTH = 10;
    private static final String USER_INFO = "/rbg/api/UserHome/GetUserInfo";

    private int replaysThisMonth(Accounts.User user) {
        java.time.YearMonth month = java.time.YearMonth.now(StandInServer.CLOCK);
        return (int) replaysBought.getOrDefault(user.id(), Map.of()).values().stream().filter(d -> java.time.YearMonth.from(d).equals(month)).count();
    }

    /**
     * Buying a grammar class lesson's replay (Id: GramCourseArrId, and its CourseWareId): kept per
     * user, it costs the lesson's BuyPlaybackCostLesson of the user's grammar points (GetUserInfo's
     * GrammarClassHourDecimal, kept in the user's record); refused for an unknown lesson, one bought
     * already, past the month's limit or without the points.
     */
    private JsonObject buyReplay(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonArray lessons = where(items(server.dataFile(CLASS_LESSONS), "Data", "DataList"), "CourseWareId", r.param("CourseWareId"));
        JsonObject lesson = byId(lessons, "GramCourseArrId", r.param("Id"));
        if (lesson == null) return missing("课程");
        String id = lesson.get("GramCourseArrId").getAsString();
        Map<String, java.time.LocalDate> mine = replaysBought.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>());
        synchronized (user) {
            if (mine.containsKey(id)) return StandInServer.envelope(0, null, "您已购买过该课程的回放", "1");
            if (replaysThisMonth(user) >= REPLAYS_A_MONTH) return StandInServer.envelope(0, null, "您本月购买视频回顾已达上限，请下个月再购买吧", "1");
            double left = grammarPoints(user, r, server) - lesson.get("BuyPlaybackCostLesson").getAsDouble();
            if (left < 0) return StandInServer.envelope(0, null, "语法学点不足", "1");
            keepGrammarPoints(user, left);
            mine.put(id, java.time.LocalDate.now(StandInServer.CLOCK));
        }
        return StandInServer.envelope(1, new JsonPrimitive(true), "购买成功", null);
    }

    /** The user's grammar points (GetUserInfo's GrammarClassHourDecimal). */
    private static double grammarPoints(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        StandInServer.Request asked = new StandInServer.Request("GET", USER_INFO, r.token, r.userId, Map.of(), "");
        JsonObject info = server.accounts.personal(user, asked, server.dataFile(USER_INFO.substring(1))).getAsJsonObject().getAsJsonObject("Data");
        return info.get("GrammarClassHourDecimal").getAsDouble();
    }

    /** Keeps the grammar points the user has left in the user's record (GetUserInfo shows them). */
    private static void keepGrammarPoints(Accounts.User user, double left) {
        if (!user.record.has("Data")) user.record.add("Data", new JsonObject());
        JsonObject own = user.record.getAsJsonObject("Data");
        if (!own.has("UserHome/GetUserInfo")) own.add("UserHome/GetUserInfo", new JsonObject());
        own.getAsJsonObject("UserHome/GetUserInfo").addProperty("GrammarClassHourDecimal", left);
    }

    /** user id → grammar class lesson (GramCourseArrId) → that lesson, booked by the user */
    private final Map<Integer, Map<String, JsonObject>> classLessonsBooked = new ConcurrentHashMap<>();
    /** What a grammar lesson booked (a class's or a single one) costs of the user's grammar points. */
    private static final int LESSON_COST = 1;

    /** The single grammar lesson of that Id (a teacher's lessons, or the day's): one data set in two list shapes. */
    private static JsonObject grammarLesson(String id, StandInServer server) throws java.io.IOException {
        JsonObject lesson = byId(items(server.dataFile("rbg/api/GrammarCourse/GrammarCouseList"), "Data"), "Id", id);
        return lesson != null ? lesson : byId(items(server.dataFile("rbg/api/GrammarCourse/GetGrammarCouseList"), "Data", "list"), "Id", id);
    }

    /**
     * Booking one grammar lesson (GrammarCoursePost, GrammarCourseId): a grammar class's lesson
     * (GramCourseArrId, from the user's progress) or a single lesson (its Id, from a teacher's or the
     * day's lessons). Kept per user, it costs LESSON_COST grammar points (the confirm popup's
     * ClassHour); refused for an unknown lesson, one begun or booked already, or without the points.
     */
    private JsonObject bookGrammarLesson(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        String id = r.param("GrammarCourseId");
        JsonObject classLesson = byId(items(server.dataFile(CLASS_LESSONS), "Data", "DataList"), "GramCourseArrId", id);
        JsonObject lesson = classLesson != null ? classLesson : grammarLesson(id, server);
        if (lesson == null) return missing("课程");
        if (!LocalDateTime.parse(lesson.get("StartDate").getAsString(), TIME).isAfter(LocalDateTime.now(StandInServer.CLOCK))) {
            return StandInServer.envelope(0, null, "课程已开始，不能预约", "1");
        }
        Map<String, JsonObject> classBooked = classLessonsBooked.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>());
        Set<String> booked = marks.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>())
                .computeIfAbsent("grammarLesson", k -> ConcurrentHashMap.newKeySet());
        synchronized (user) {
            if (classLesson != null ? classBooked.containsKey(id.trim()) : booked.contains(id.trim())) {
                return StandInServer.envelope(0, null, "您已预约过该课程", "1");
            }
            double points = grammarPoints(user, r, server);
            if (points < LESSON_COST) return StandInServer.envelope(0, null, "语法学点不足", "1");
            keepGrammarPoints(user, points - LESSON_COST);
            if (classLesson != null) classBooked.put(id.trim(), classLesson);
            else booked.add(id.trim());
        }
        return StandInServer.envelope(1, null, "预约成功", null);
    }

    /** The lessons of the grammar class of that id that have not begun, in order. */
    private static JsonArray upcomingLessons(String classId, StandInServer server) throws java.io.IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : where(items(server.dataFile(CLASS_LESSONS), "Data", "DataList"), "GramClassId", classId)) {
            if (LocalDateTime.parse(e.getAsJsonObject().get("StartDate").getAsString(), TIME).isAfter(LocalDateTime.now(StandInServer.CLOCK))) out.add(e);
        }
        return out;
    }

    /**
     * Booking a grammar class's lessons together (ClassBatchBooking, GramClassId): AddGrammarCourseOne
     * answers the lessons left to book that the user's grammar points cover (FilterList) and whether
     * they are all of them (IsEnough); AddGrammarCourseTwo books those, LESSON_COST points each,
     * and the user is in the class again. Refused for an unknown class, with no lesson left to book
     * or no points for one.
     */
    private JsonObject bookClassLessons(Accounts.User user, StandInServer.Request r, StandInServer server, boolean book) throws java.io.IOException {
        String classId = r.param("GramClassId");
        if (className(classId, server) == null) return missing("班级");
        Map<String, JsonObject> mine = classLessonsBooked.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>());
        synchronized (user) {
            JsonArray open = new JsonArray();
            for (JsonElement e : upcomingLessons(classId, server)) {
                if (!mine.containsKey(e.getAsJsonObject().get("GramCourseArrId").getAsString())) open.add(e);
            }
            if (open.size() == 0) return StandInServer.envelope(0, null, "没有可预约课程", "1");
            double points = grammarPoints(user, r, server);
            int covered = (int) Math.min(open.size(), Math.floor(points / LESSON_COST));
            JsonArray chosen = page(open, 1, covered);
            if (!book) {
                JsonObject d = new JsonObject();
                d.add("FilterList", chosen);
                d.addProperty("IsEnough", covered == open.size());
                return ok(d);
            }
            if (covered == 0) return StandInServer.envelope(0, null, "语法学点不足", "1");
            for (JsonElement e : chosen) mine.put(e.getAsJsonObject().get("GramCourseArrId").getAsString(), e.getAsJsonObject());
            keepGrammarPoints(user, points - covered * LESSON_COST);
            Set<String> left = marks.getOrDefault(user.id(), Map.of()).get("leftGrammarClass");
            if (left != null) left.remove(classId.trim());
        }
        return StandInServer.envelope(1, null, "预约成功", null);
    }

    /** The name of the grammar class of that id, among the user's and the recommended classes. */
    private static JsonElement className(String id, StandInServer server) throws java.io.IOException {
        JsonArray classes = items(server.dataFile("rbg/api/GrammarCourse/GetMyGrammarClassList"), "Data", "ClassList");
        classes.addAll(items(server.dataFile("rbg/api/GrammarCourse/GetRecommendGrammarClassList"), "Data", "ClassList"));
        JsonObject c = byId(classes, "Id", id);
        return c == null ? null : c.get("ClassName");
    }

    /** The grammar classes with a lesson of the course ware of that Id (the user's progress), to choose one to book. */
    private JsonObject classesOfCourseWare(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject ware = byId(items(server.dataFile("rbg/api/MyCourse/Myprogress"), "Data", "DataList"), "Id", r.param("Id"));
        if (ware == null) return missing("课程");
        JsonArray rows = new JsonArray();
        for (JsonElement e : where(items(server.dataFile(CLASS_LESSONS), "Data", "DataList"), "CourseWareId", r.param("Id"))) {
            JsonObject lesson = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("ClassName", className(lesson.get("GramClassId").getAsString(), server));
            row.add("StartDate", lesson.get("StartDate"));
            row.add("Title", lesson.get("Title"));
            row.add("InClass", lesson.get("IsJoinClass"));
            row.add("CourseId", lesson.get("GramCourseArrId"));
            row.add("Id", lesson.get("GramClassId"));
            row.add("Name", row.get("ClassName"));
            row.add("CoursePlatform", lesson.get("CoursePlatform"));
            rows.add(row);
        }
        return wareLessons(ware, rows, "该课程暂无可预约的班级");
    }

    private static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The array at that path of members in an answer; empty when there is none. */
    private static JsonArray items(JsonElement answer, String... path) {
        JsonElement e = answer;
        for (String p : path) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(p) : null;
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The items whose field is that value. */
    private static JsonArray where(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (value != null && v != null && v.isJsonPrimitive() && v.getAsString().equals(value.trim())) out.add(e);
        }
        return out;
    }

    /** The item whose field is that id, or null. */
    private static JsonObject byId(JsonArray items, String field, String id) {
        JsonArray found = where(items, field, id);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** One page (from 1) of a list. */
    private static JsonArray page(JsonArray all, int index, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (index - 1) * size); i < Math.min(all.size(), (long) index * size); i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject missing(String what) {
        return StandInServer.envelope(0, null, what + "不存在", "1");
    }

    /** The topics, 10 a page, each with the count of its videos. */
    private JsonObject topics(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(TOPICS).getAsJsonObject();
        JsonArray all = items(answer, "Data", "list");
        JsonArray videos = items(server.dataFile("rbg/api/PubLesson/GetPubSubjectVideoList"), "Data", "list");
        for (JsonElement t : all) {
            t.getAsJsonObject().addProperty("VideoCount", where(videos, "PubLessonSubjectId", t.getAsJsonObject().get("Id").getAsString()).size());
        }
        answer.getAsJsonObject("Data").addProperty("total", all.size());
        answer.getAsJsonObject("Data").add("list", page(all, number(r.param("PageIndex"), 1), 10));
        return answer;
    }

    /** A topic's videos: the topic of that id in the topic list and its videos, 10 a page. */
    private JsonObject topicVideos(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        String id = r.param("PubLessonSubjectId");
        JsonObject topic = byId(items(server.dataFile(TOPICS), "Data", "list"), "Id", id);
        if (topic == null) return missing("专题");
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        JsonArray mine = where(items(answer, "Data", "list"), "PubLessonSubjectId", id);
        JsonObject data = answer.getAsJsonObject("Data");
        data.add("pubsubject", topic);
        data.addProperty("total", mine.size());
        data.add("list", page(mine, number(r.param("Pageindex"), 1), 10));
        return answer;
    }

    /**
     * A teacher's detail: the teacher of that Id in the teacher list, the evaluations of
     * the detail file that are that teacher's, and the other teachers as recommendations.
     */
    private JsonObject teacherDetail(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonArray teachers = items(server.dataFile(TEACHERS), "Data", "DataList");
        JsonObject t = byId(teachers, "Id", r.param("Id"));
        if (t == null) return missing("老师");
        JsonObject answer = server.dataFile(TEACHER_DETAIL).getAsJsonObject();
        JsonObject d = answer.getAsJsonObject("Data");
        for (String f : new String[] {"Id", "Name", "Sex", "Specialty", "Description", "ChineseDescription", "VideoUrl"}) d.add(f, t.get(f));
        d.add("ImgUrl", t.get("Icon"));
        // Nationality: 0 China, 1 Japan
        d.addProperty("Nationality", t.get("Nationality").getAsInt() == 0 ? "中国" : "日本");
        d.add("TeacherTag", tags(t));
        d.add("TeacherEva", where(items(d, "TeacherEva"), "TeacherId", r.param("Id")));
        JsonArray others = new JsonArray();
        for (JsonElement e : teachers) {
            JsonObject o = e.getAsJsonObject();
            if (o == t) continue;
            JsonObject rec = new JsonObject();
            rec.add("TeaName", o.get("Name"));
            rec.add("ImgUrl", o.get("Icon"));
            rec.add("Id", o.get("Id"));
            rec.add("Sex", o.get("Sex"));
            rec.add("TeacherTag", tags(o));
            others.add(rec);
        }
        d.add("TeacherRecommend", others);
        return answer;
    }

    /**
     * The teachers the filter chooses: of that Type (1 foreign: Japanese, 2 Chinese; any other
     * value all) with every teaching and personal tag of those ids (TagList names them).
     */
    private static JsonArray chosenTeachers(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject tagList = server.dataFile("rbg/api/Teacher/TagList").getAsJsonObject().getAsJsonObject("Data");
        int type = number(r.param("Type"), -1);
        JsonArray shown = new JsonArray();
        for (JsonElement e : items(server.dataFile(TEACHERS), "Data", "DataList")) {
            JsonObject t = e.getAsJsonObject();
            int nationality = t.get("Nationality").getAsInt();
            boolean chosen = type == 1 ? nationality == 1 : type != 2 || nationality == 0;
            chosen &= hasTags(t, "TeachTags", r.param("TeachTagIds"), items(tagList, "TeachTags"));
            chosen &= hasTags(t, "PersonalTags", r.param("PersonalTagIds"), items(tagList, "PersonalTags"));
            if (chosen) shown.add(t);
        }
        return shown;
    }

    /** Whether the teacher's tags of that kind hold the title of every tag id sent (e.g. "[11,13]"). */
    private static boolean hasTags(JsonObject teacher, String kind, String ids, JsonArray tags) {
        if (ids == null) return true;
        for (String id : ids.replaceAll("[\\[\\]\\s]", "").split(",")) {
            JsonObject tag = id.isEmpty() ? null : byId(tags, "Id", id);
            if (tag != null && !items(teacher, kind).contains(tag.get("Title"))) return false;
        }
        return true;
    }

    private static JsonArray tags(JsonObject teacher) {
        JsonArray out = new JsonArray();
        for (JsonElement tag : items(teacher, "TeachTags")) {
            JsonObject o = new JsonObject();
            o.add("TagName", tag);
            out.add(o);
        }
        return out;
    }

    /**
     * A radio station's programmes: the station of that RadioStationId among the discover
     * feed's stations, and its programmes in the programme data set, oldest first or newest first (Sort).
     */
    private JsonObject programmes(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject feed = server.dataFile(DISCOVER).getAsJsonObject().getAsJsonObject("Data");
        JsonArray stations = new JsonArray();
        for (Map.Entry<String, JsonElement> e : feed.getAsJsonObject("RadioTv").entrySet()) {
            if (e.getValue().isJsonObject()) stations.add(e.getValue());
        }
        stations.addAll(items(feed, "RecommadRadio"));
        String id = r.param("RadioStationId");
        JsonObject station = byId(stations, "Id", id);
        if (station == null) return missing("电台");
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        List<JsonElement> mine = new java.util.ArrayList<>();
        where(items(answer, "Data", "RadioList"), "RadioStationId", id).forEach(mine::add);
        java.util.Comparator<JsonElement> byTime = java.util.Comparator.comparing(e -> e.getAsJsonObject().get("CreateTime").getAsString());
        mine.sort("desc".equalsIgnoreCase(r.param("Sort")) ? byTime.reversed() : byTime);
        JsonArray list = new JsonArray();
        mine.forEach(list::add);
        JsonObject info = new JsonObject();
        for (String f : new String[] {"Id", "Title", "Descrition", "Picture", "OssPicture", "OssChannelImage", "CreateTime", "IsActive"}) info.add(f, station.get(f));
        info.add("SetTopTime", station.get("CreateTime"));
        JsonObject data = answer.getAsJsonObject("Data");
        data.add("StationInfo", info);
        data.add("RadioList", page(list, number(r.param("pageIndex"), 1), number(r.param("pageSize"), 10)));
        return answer;
    }

    /** The user's small-class bookings, newest first, a page at a time: each with its course's title. */
    private JsonObject lessonRecords(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonArray courses = items(server.dataFile("rbg/api/CourseBooking/GetCourseListByDay"), "Data");
        JsonArray rows = new JsonArray();
        JsonArray mine = smallClasses.getOrDefault(user.id(), new JsonArray());
        synchronized (mine) {
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject booking = mine.get(i).getAsJsonObject();
                JsonObject course = byId(courses, "CourseWareId", booking.get("CourseWareId").getAsString());
                JsonObject row = new JsonObject();
                row.add("Name", course == null ? booking.get("CourseWareId") : course.get("Title"));
                row.add("StartTime", booking.get("StartTime"));
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("TotalCount", rows.size());
        data.add("DataList", page(rows, number(r.param("PageIndex"), 1), number(r.param("PageSize"), 10)));
        return ok(data);
    }

    // ---- the JLPT past papers ----

    private static final String PAPERS = "rbg/api/Question/GetPaperTestList";
    /** The questions of every paper: sections (Data) each with the VolumeId of its paper. */
    private static final String PAPER_QUESTIONS = "rbg/api/Question/GetPaperInfo";

    /** user id → paper id → the user's last hand-in: Answers (question id → answer), Score, Seconds, Count, Best, Fastest */
    private final Map<Integer, Map<String, JsonObject>> papers = new ConcurrentHashMap<>();

    /** Each question a hand-in answers: the question, or the sub-question of a reading or listening one, with its mark. */
    private static void eachQuestion(JsonArray sections, java.util.function.BiConsumer<JsonObject, Integer> q) {
        for (JsonElement s : sections) {
            for (JsonElement e : items(s, "list")) {
                JsonObject question = e.getAsJsonObject();
                JsonArray sons = items(question, "SonQuestionList");
                int mark = question.get("QuestionMark").getAsInt();
                if (sons.size() == 0) q.accept(question, mark);
                for (JsonElement son : sons) q.accept(son.getAsJsonObject(), mark / sons.size());
            }
        }
    }

    /**
     * A paper's questions: for the exam without the right answers and analyses; for the analysis
     * (GetPaperTestInfo) with them and with the user's answers of the last hand-in.
     */
    private JsonObject paper(Accounts.User user, StandInServer.Request r, StandInServer server, boolean analysis) throws java.io.IOException {
        String id = r.param("VolumeId");
        JsonArray sections = where(items(server.dataFile(PAPER_QUESTIONS), "Data"), "VolumeId", id);
        if (sections.size() == 0) return missing("试卷");
        JsonObject kept = papers.getOrDefault(user.id(), Map.of()).get(id.trim());
        JsonObject answers = kept == null ? new JsonObject() : kept.getAsJsonObject("Answers");
        eachQuestion(sections, (q, mark) -> {
            JsonElement mine = answers.get(q.get("QuestionID").getAsString());
            if (!analysis) {
                q.add("RightAnswer", null);
                q.add("Analysis", null);
            } else if (mine != null) {
                q.add(q.has("MyAnswer") ? "MyAnswer" : "Answer", mine);
                q.addProperty("IsMyAnswerRight", mine.equals(q.get("RightAnswer")));
                q.addProperty("IsChoose", true);
            }
            for (JsonElement o : items(q, "Option")) {
                if (!analysis) o.getAsJsonObject().addProperty("IsRight", false);
                else o.getAsJsonObject().addProperty("IsChooseOpt", o.getAsJsonObject().get("Option").equals(mine));
            }
        });
        return ok(sections);
    }

    /**
     * A hand-in (SubmitPaperInfo): marked against the paper's right answers and kept. The user's
     * own hand-in is refused in the first 5 minutes after the start (ErrorCode ex_100); the one the
     * app makes when the exam time runs out (IsAotoSubmin 1) is not.
     */
    private JsonObject submitPaper(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        String id = r.param("VolumeID");
        JsonArray sections = where(items(server.dataFile(PAPER_QUESTIONS), "Data"), "VolumeId", id);
        if (sections.size() == 0) return missing("试卷");
        long seconds = 0;
        try {
            seconds = java.time.Duration.between(LocalDateTime.parse(r.param("StartTime"), TIME), LocalDateTime.now(StandInServer.CLOCK)).getSeconds();
        } catch (RuntimeException noStart) {
            // no start time was sent: the time taken stays unknown
        }
        if (seconds < 300 && number(r.param("IsAotoSubmin"), 0) != 1) {
            return StandInServer.envelope(1, new JsonPrimitive(false), "开考不足5分钟禁止交卷", "ex_100");
        }
        JsonObject answers = new JsonObject();
        String list = r.param("QuestionSubmitList");
        for (JsonElement e : list == null ? new JsonArray() : com.google.gson.JsonParser.parseString(list).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            int son = a.has("QuestionSonID") ? a.get("QuestionSonID").getAsInt() : 0;
            answers.add(String.valueOf(son != 0 ? son : a.get("QuestionID").getAsInt()), a.get("Answer"));
        }
        int[] score = {0};
        eachQuestion(sections, (q, mark) -> {
            if (q.get("RightAnswer").equals(answers.get(q.get("QuestionID").getAsString()))) score[0] += mark;
        });
        Map<String, JsonObject> mine = papers.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>());
        JsonObject was = mine.get(id.trim());
        JsonObject result = new JsonObject();
        result.add("Answers", answers);
        result.addProperty("Score", score[0]);
        result.addProperty("Seconds", seconds);
        result.addProperty("Count", was == null ? 1 : was.get("Count").getAsInt() + 1);
        result.addProperty("Best", Math.max(score[0], was == null ? 0 : was.get("Best").getAsInt()));
        result.addProperty("Fastest", was == null ? seconds : Math.min(seconds, was.get("Fastest").getAsLong()));
        mine.put(id.trim(), result);
        return StandInServer.envelope(1, new JsonPrimitive(true), "交卷成功", null);
    }

    /**
     * The papers of a level (VolumeTypeCode), all, not done or done (PirType 0, 1, 2), a page at a
     * time, with the user's last score, time and count, and the rank, best score and fastest time
     * among everyone who handed the paper in.
     */
    private JsonObject paperList(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(PAPERS).getAsJsonObject();
        int pirType = number(r.param("PirType"), 0);
        String level = r.param("VolumeTypeCode");
        JsonArray shown = new JsonArray();
        JsonElement open = null;
        for (JsonElement e : items(answer, "Data", "list")) {
            JsonObject p = e.getAsJsonObject();
            if (level != null && !level.isEmpty() && !level.equals(p.get("VolumeTypeCode").getAsString())) continue;
            // the level's first paper is the one open to every user
            if (open == null) open = p.get("VolumeId");
            String id = p.get("VolumeId").getAsString();
            JsonObject mine = papers.getOrDefault(user.id(), Map.of()).get(id);
            if (pirType == 1 && mine != null || pirType == 2 && mine == null) continue;
            int better = 0;
            for (Map<String, JsonObject> other : papers.values()) {
                JsonObject o = other.get(id);
                if (o == null) continue;
                if (mine != null && o.get("Best").getAsInt() > mine.get("Best").getAsInt()) better++;
                p.addProperty("ParticipateCounts", p.get("ParticipateCounts").getAsInt() + 1);
                p.addProperty("MaxScore", Math.max(p.get("MaxScore").getAsInt(), o.get("Best").getAsInt()));
                long fastest = p.get("MinVolumeTime").getAsLong();
                p.addProperty("MinVolumeTime", fastest == 0 ? o.get("Fastest").getAsLong() : Math.min(fastest, o.get("Fastest").getAsLong()));
            }
            if (mine != null) {
                p.add("MyScore", mine.get("Score"));
                p.add("MyVolumetime", mine.get("Seconds"));
                p.add("MyParticipateCounts", mine.get("Count"));
                p.addProperty("MyRank", better + 1);
            }
            shown.add(p);
        }
        JsonObject data = answer.getAsJsonObject("Data");
        data.addProperty("total", shown.size());
        data.add("list", page(shown, number(r.param("PageIndex"), 1), number(r.param("PageSize"), 10)));
        if (open != null) data.add("openId", open);
        return answer;
    }

    /** Answers the calls whose state the stand-in keeps (addresses); null for the others. */
    JsonObject handle(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject home = homeHandle(user, r, server);
        if (home != null) return home;
        switch (r.key) {
            case "userhome/association": {
                // the textbook the user names for a lesson's course ware; the lesson's course wares show it
                String text = r.param("description");
                if (text == null || text.trim().isEmpty()) return StandInServer.envelope(0, null, "请填写教材信息", "1");
                textbooks.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>()).put(r.param("UserLessonId") + "/" + r.param("courseWareId"), text.trim());
                return StandInServer.envelope(1, null, "关联成功", null);
            }
            case "grammarcourse/getgrammarclasslist": {
                // the classes the user may book lessons of: the user's grammar classes less those left
                Set<String> left = marks.getOrDefault(user.id(), Map.of()).getOrDefault("leftGrammarClass", Set.of());
                JsonArray classes = new JsonArray();
                for (JsonElement e : items(server.dataFile("rbg/api/GrammarCourse/GetMyGrammarClassList"), "Data", "ClassList")) {
                    JsonObject c = e.getAsJsonObject();
                    if (left.contains(c.get("Id").getAsString())) continue;
                    JsonObject row = new JsonObject();
                    row.add("Id", c.get("Id"));
                    row.add("ClassName", c.get("ClassName"));
                    row.add("MyClassState", c.get("ClassState"));
                    classes.add(row);
                }
                return ok(classes);
            }
            case "grammarcourse/buyplaybackgracouverif":
                // the replays the user bought this month (the app stops at the month's limit)
                return ok(new JsonPrimitive(replaysThisMonth(user)));
            case "grammarcourse/buyplaybackgrammarcourse":
                return buyReplay(user, r, server);
            case "grammarcourse/grammarcoursepost":
                return bookGrammarLesson(user, r, server);
            case "grammarcourse/addgrammarcourseone":
            case "grammarcourse/addgrammarcoursetwo":
                return bookClassLessons(user, r, server, r.key.endsWith("two"));
            case "coursebooking/lessonrecordlist":
                return lessonRecords(user, r, server);
            case "mobileapp/getmonthclassschedule":
                return lessonDaysOfMonth(user, r, server);
            case "mycourse/classschedule":
                // the day's lessons of the data and those the user booked
                return show(user, r, lessonsOfDay(user, r, server)).getAsJsonObject();
            case "mycourse/cancelcourse":
            case "grammarcourseuser/cancelcourse":
            case "mycourse/cancelcoursepublic":
                // a lesson the user booked is given up here; a lesson of the data leaves the timetable in act()
                return cancelBooked(user, r, server);
            case "coursebooking/getordercourse":
                return smallClassBooked(user, r, server);
            case "question/getpaperinfo":
                return paper(user, r, server, false);
            case "question/getpapertestinfo":
                return paper(user, r, server, true);
            case "question/submitpaperinfo":
                return submitPaper(user, r, server);
            case "question/getpapertestlist":
                return paperList(user, r, server);
            case "question/resetpracticequestion":
                // resetting a paper forgets the user's hand-in of it
                papers.getOrDefault(user.id(), new ConcurrentHashMap<>()).remove(String.valueOf(r.param("Id")).trim());
                return null;
            case "message/getfrontmsgpagelistasync":
                return messages(user, r, server);
            case "message/readmsgasync":
                return readMessages(user, r);
            case "message/getunreadcountlistasync":
                return unreadCounts(user, server);
            case "payment/postorder":
                return postOrder(user, r, server);
            case "mycourse/submitevaluate":
                return evaluate(user, r, server);
            case "mycourse/evaluatecenter":
                return evaluationCentre(user, r, server);
            case "coursebooking/isapplyplanguide":
                // true: the user may apply (no application is pending)
                return ok(new JsonPrimitive(planApplications.getOrDefault(user.id(), new JsonArray()).size() == 0));
            case "coursebooking/submitapplyplanguide":
                return applyPlanGuide(user, r);
            case "coursebooking/planguidecourselist":
                return ok(planApplications.getOrDefault(user.id(), new JsonArray()).deepCopy());
            case "coursebooking/cancelapplyjinji": {
                JsonArray mine = planApplications.getOrDefault(user.id(), new JsonArray());
                synchronized (mine) {
                    for (int i = mine.size() - 1; i >= 0; i--) {
                        if (mine.get(i).getAsJsonObject().get("ID").getAsString().equals(r.param("Id"))) {
                            mine.remove(i);
                            return ok(null);
                        }
                    }
                }
                return null;
            }
            case "coursebooking/submitapplyjinji":
                if (!promotionApplied.add(user.id())) return StandInServer.envelope(0, null, "晋级申请已提交", null);
                return null;
            case "coursebooking/getjinjicourseappointmentinfo": {
                // a pending application shows as "in promotion" (JinJiState 2)
                JsonElement file = server.dataFile(r.path.substring(1));
                if (file == null || !promotionApplied.contains(user.id())) return null;
                file.getAsJsonObject().getAsJsonObject("Data").addProperty("JinJiState", 2);
                return file.getAsJsonObject();
            }
            case "coursebooking/orderburypoint":
                // the trial lesson is booked once
                if (!trialBooked.add(user.id())) return StandInServer.envelope(0, null, "您已预约过体验课", null);
                return null;
            case "coursebooking/isordercoursebytime":
                // a small class at a time the user already has one booked clashes
                return ok(new JsonPrimitive(bookedTimes.getOrDefault(user.id(), Set.of()).contains(String.valueOf(r.param("time")))));
            case "afterclass/submitafterclass":
                return submitHomework(user, r, server);
            case "afterclass/uploadattach": {
                // a file uploaded: its address, made from the user and the file sent
                if (!r.body.contains("filename=")) return StandInServer.envelope(0, null, "请选择文件", "1");
                return ok(new JsonPrimitive("https://oss.sample-cdn.example/Upload3/Attach/" + user.id() + "_" + Integer.toHexString(r.body.hashCode()) + ".jpg"));
            }
            case "afterclass/submitattach": {
                // an uploaded file handed in for the lesson whose attachment task it is (AssignmentId, as GetAttachTask gives it)
                JsonObject row = byId(items(server.dataFile("rbg/api/AfterClass/GetAfterClassListForStudentV2"), "Data", "DataList"), "CourseArrangeID", r.param("AssignmentId"));
                String url = r.param("AttachUrl");
                if (row == null || !row.get("IsAttachTask").getAsBoolean() || url == null || url.trim().isEmpty()) return StandInServer.envelope(0, null, "提交失败", "1");
                attachments.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>())
                        .computeIfAbsent(row.get("CourseArrangeID").getAsString(), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(url.trim());
                return StandInServer.envelope(1, null, "提交成功", null);
            }
            case "orderrecord/getuserorderrecordlist":
                return orderList(user, r, server);
            case "orderrecord/cancleuserorder":
                return cancelOrder(user, r);
            case "perinformation/saveuserinfodelayexpirestime": {
                int months = number(r.param("monthCount"), 0);
                if (months < 1 || months > 24) return StandInServer.envelope(0, null, "延期月数不正确", "1");
                delays.merge(user.id(), months, Integer::sum);
                return StandInServer.envelope(1, null, "延期成功", null);
            }
            case "perinformation/getperinfouserinfo":
                return delayed(user, r, server);
            case "frontinvoice/applyinvoice": {
                JsonObject order = findOrder(user, r.param("OrderId"), server);
                if (order == null) return StandInServer.envelope(0, null, "订单不存在", "1");
                invoices.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>())
                        .put(order.get("ID").getAsString(), r.param("Email") == null ? "" : r.param("Email"));
                return StandInServer.envelope(1, new JsonPrimitive(""), "申请成功", null);
            }
            case "frontinvoice/getinvoice": {
                String email = invoices.getOrDefault(user.id(), Map.of()).get(String.valueOf(r.param("OrderId")).trim());
                if (email == null) return null;
                JsonObject data = new JsonObject();
                data.addProperty("Email", email);
                return StandInServer.envelope(1, data, "成功", null);
            }
            case "contract/pic_upload": {
                // the signature drawn: kept under a name made from the user and the picture, which the app reads as "data"
                if (!r.body.contains("filename=")) return StandInServer.envelope(0, null, "请选择图片", "1");
                String name = "sign_" + user.id() + "_" + Integer.toHexString(r.body.hashCode()) + ".jpg";
                signatures.computeIfAbsent(user.id(), k -> ConcurrentHashMap.newKeySet()).add(name);
                JsonObject uploaded = StandInServer.envelope(1, null, "上传成功", null);
                uploaded.addProperty("data", name);
                return uploaded;
            }
            case "contract/signaturecontract": {
                JsonObject order = findOrder(user, r.param("id"), server);
                if (order == null) return StandInServer.envelope(0, null, "订单不存在", "1");
                if (!signatures.getOrDefault(user.id(), Set.of()).contains(String.valueOf(r.param("Autograph")))) {
                    return StandInServer.envelope(0, null, "请先签名", "1");
                }
                signed.computeIfAbsent(user.id(), k -> ConcurrentHashMap.newKeySet()).add(order.get("ID").getAsString());
                return StandInServer.envelope(1, null, "签署成功", null);
            }
            case "contract/downloadcontracturl": {
                JsonObject order = findOrder(user, r.param("orderId"), server);
                if (order == null || !"1".equals(btnStatus(user, order))) return StandInServer.envelope(0, null, "合同未签署", "1");
                return StandInServer.envelope(1, new JsonPrimitive("https://oss.sample-cdn.example/Upload3/Contract/" + order.get("ID").getAsString() + ".pdf"), "成功", null);
            }
            case "payment/getorderinfo":
                return orderInfo(user, r, server);
            case "payment/rechargebalance":
                return recharge(user, r, server);
            case "alipay/appalipaypost":
            case "wxpay/appwxpaypost":
                return aliPayOrder(user, r, server);
            case "dailysentence/commentdaiysentence":
                comment(user, r);
                return null;
            case "question/getquestionansidlist":
                return wrongQuestionIds(r, server);
            case "teacher/collectstatuschange":
                favourite(user, r);
                return null;
            case "teacher/collectedteahcerlist":
                return favouriteTeachers(user, r, server);
            case "coursebooking/foreignteachinglist":
            case "coursebooking/chineseteachinglist":
            case "grammarcourse/grammarcouselist":
            case "coursebooking/smallclassfrontlist":
                return teacherSlots(user, r, server);
            case "teacher/appointmentstatus":
                return appointmentStatus(user, r, server);
            case "index/signin":
                return signIn(user, r, server, false);
            case "index/signincalendar":
                return signIn(user, r, server, true);
            case "battleshop/getbattleproductlist":
                return shopLabels(user, r, server);
            case "battleshop/exchangevirtualproduct":
                return exchangeVirtual(user, r, server);
            case "battleshop/realexchange":
                return exchangeReal(user, r, server);
            case "appexchangerecord/getuserexchangerecords":
                return exchangeRecords(user, r, server);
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

    /** A planning-guidance application is kept until it is cancelled; one at a time. */
    private JsonObject applyPlanGuide(Accounts.User user, StandInServer.Request r) {
        JsonArray mine = planApplications.computeIfAbsent(user.id(), k -> new JsonArray());
        synchronized (mine) {
            if (mine.size() > 0) return StandInServer.envelope(0, null, "您已申请过规划指导课", null);
            JsonObject a = new JsonObject();
            a.addProperty("ID", planIds.getAndIncrement());
            a.addProperty("TeacherName", "待分配");
            a.addProperty("CreateTime", java.time.LocalDateTime.now(StandInServer.CLOCK).withNano(0).toString().replace('T', ' '));
            a.addProperty("StartTime", "");
            a.addProperty("OssImgUrl", "https://oss.sample-cdn.example/Upload3/image/placeholder.png");
            a.addProperty("Remark", r.param("desc") == null ? "" : r.param("desc"));
            mine.add(a);
        }
        return StandInServer.envelope(1, null, "申请成功", null);
    }

    /**
     * A detail read from the lists it is opened from: the parameter with the id, what it is, and
     * each list as "data file|id field|members to the rows".
     */
    private static final class Detail {
        final String param;
        final String what;
        final String[] lists;

        Detail(String param, String what, String... lists) {
            this.param = param;
            this.what = what;
            this.lists = lists;
        }
    }

    private static final String HOME = "rbg/api/MobileApp/AppIndex";
    /** The lists a public or interest lesson is opened from. */
    private static final String[] PUBLIC_LESSONS = {"rbg/api/PubLesson/GetFreePubLessonList|ID|Data.list",
        HOME + "|ID|Data.FreePubLesson", HOME + "|ID|Data.IntestThemeCourse"};
    private static final Map<String, Detail> DETAILS = Map.of(
            "publesson/getpubliclessondetailapp", new Detail("Id", "公开课", PUBLIC_LESSONS),
            "costclassapp/classdetailsonapp", new Detail("id", "课程", "rbg/api/MobileApp/GetPersonClassList|Id|Data.DataList", HOME + "|Id|Data.Tailor"),
            "famouslesson/getfamouslessondetail", new Detail("Id", "课程", "rbg/api/FamousLesson/FamousLessonCourse|Id|Data.DataList",
                    HOME + "|ID|Data.FamouseTeacherClass"),
            "famouslesson/getfamouslessonyuyuedetail", new Detail("Id", "课程", "rbg/api/FamousLesson/FamousLessonCourse|Id|Data.DataList",
                    HOME + "|ID|Data.FamouseTeacherClass"));

    /** Paged lists: the member counting all rows (or null), then the path of members to the rows. */
    private static final Map<String, String[]> PAGED = Map.of(
            "afterclass/getafterclasslistforstudentv2", new String[] {"TotolCount", "Data", "DataList"},
            "dailysentence/getdaiysentencelist", new String[] {"total", "Data", "dslist"},
            "famouslesson/famouslessoncourse", new String[] {"TotolCount", "Data", "DataList"},
            "grammarcourse/getrecommendgrammarclasslist", new String[] {"Total", "Data", "ClassList"},
            "home/getselectedarticleapp", new String[] {"TotolCount", "Data", "DataList"},
            "mobileapp/gettestroomlist", new String[] {"TotolCount", "Data", "DataList"},
            "userhome/getactivitylist", new String[] {null, "Data"},
            "publesson/getselectedpublicclasslist", new String[] {"TotolCount", "Data", "DataList"});

    /**
     * One page (PageIndex, PageSize, 10 when not sent) of a paged list's rows, with the count of all;
     * largest first by the field PropertyName names when it is sent (a sort tab).
     */
    private JsonObject paged(String[] spec, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        String[] path = java.util.Arrays.copyOfRange(spec, 1, spec.length);
        JsonArray all = items(answer, path);
        String sortBy = r.param("PropertyName");
        if (sortBy != null && all.size() > 0 && all.get(0).getAsJsonObject().has(sortBy)) {
            List<JsonElement> rows = new java.util.ArrayList<>(all.asList());
            rows.sort(java.util.Comparator.comparing((JsonElement e) -> {
                JsonPrimitive v = e.getAsJsonObject().getAsJsonPrimitive(sortBy);
                return v.isNumber() ? String.format("%020.4f", v.getAsDouble()) : v.getAsString();
            }).reversed());
            all = new JsonArray();
            rows.forEach(all::add);
        }
        JsonObject holder = answer;
        for (int i = 0; i < path.length - 1; i++) holder = holder.getAsJsonObject(path[i]);
        holder.add(path[path.length - 1], page(all, number(r.param("PageIndex"), 1), number(r.param("PageSize"), 10)));
        if (spec[0] != null) holder.addProperty(spec[0], all.size());
        return answer;
    }

    /** The detail file's answer with every field it shares with the list item of that id taken from the item. */
    private JsonObject detail(Detail d, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject item = null;
        String idField = null;
        for (String list : d.lists) {
            String[] l = list.split("\\|");
            idField = l[1];
            item = byId(items(server.dataFile(l[0]), l[2].split("\\.")), idField, r.param(d.param));
            if (item != null) break;
        }
        if (item == null) return missing(d.what);
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        JsonObject detail = answer.getAsJsonObject("Data");
        for (Map.Entry<String, JsonElement> f : item.entrySet()) {
            if (detail.has(f.getKey())) detail.add(f.getKey(), f.getValue());
        }
        for (String f : new String[] {"Id", "ID"}) {
            if (detail.has(f)) detail.add(f, item.get(idField));
        }
        return answer;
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
        if (r.key.equals("coursebooking/ordersmallcourse") && r.param("dateTime") != null) {
            bookedTimes.computeIfAbsent(user.id(), k -> ConcurrentHashMap.newKeySet()).add(r.param("dateTime"));
            JsonObject booking = new JsonObject();
            booking.addProperty("CourseWareId", String.valueOf(r.param("CourseWareId")));
            booking.addProperty("StartTime", r.param("dateTime"));
            booking.addProperty("LessonTypeId", number(r.param("LessonTypeId"), 1));
            booking.addProperty("Id", smallClassIds.getAndIncrement());
            JsonArray mine = smallClasses.computeIfAbsent(user.id(), k -> new JsonArray());
            synchronized (mine) {
                mine.add(booking);
            }
        }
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
        showEvaluations(user, r, answer);
        showPractice(user, r, answer);
        Map<String, String> named = textbooks.getOrDefault(user.id(), Map.of());
        if (r.key.equals("userhome/keyuekejian") && !named.isEmpty()) {
            for (JsonElement e : items(answer, "Data", "DataList")) {
                String text = named.get(r.param("UserLessonId") + "/" + e.getAsJsonObject().get("Id").getAsString());
                if (text == null) continue;
                e.getAsJsonObject().addProperty("IsRelation", true);
                e.getAsJsonObject().addProperty("CourseDesc", text);
            }
        }
        showHomework(user, r, answer);
        showAttachments(user, r, answer);
        if (r.key.equals("grammarcourse/getgrammarclasscourselist")) {
            // the lessons whose replay the user bought
            Map<String, java.time.LocalDate> bought = replaysBought.getOrDefault(user.id(), Map.of());
            for (JsonElement e : items(answer, "Data", "DataList")) {
                if (bought.containsKey(e.getAsJsonObject().get("GramCourseArrId").getAsString())) e.getAsJsonObject().addProperty("PayState", 1);
            }
        }
        // the grammar class lessons the user booked: the class's lessons, the lessons to book and the
        // progress through their course wares show them booked
        Map<String, JsonObject> booked = classLessonsBooked.getOrDefault(user.id(), Map.of());
        if (r.key.equals("grammarcourse/getgrammarclasscourselist") || r.key.equals("grammarcourse/getgrammarcourseorderlist")) {
            for (JsonElement e : items(answer, "Data", "DataList")) {
                JsonObject row = e.getAsJsonObject();
                if (!booked.containsKey((row.has("GramCourseArrId") ? row.get("GramCourseArrId") : row.get("Id")).getAsString())) continue;
                row.addProperty("OrderState", 1);
                if (row.has("IsOrder")) row.addProperty("IsOrder", 1);
            }
        }
        // the single grammar lessons the user booked: a teacher's lessons and the day's show them booked
        Set<String> lessons = marks.getOrDefault(user.id(), Map.of()).getOrDefault("grammarLesson", Set.of());
        if (r.key.equals("grammarcourse/grammarcouselist") || r.key.equals("grammarcourse/getgrammarcouselist")) {
            JsonArray rows = new JsonArray();
            rows.addAll(items(answer, "Data"));
            rows.addAll(items(answer, "Data", "list"));
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                if (!lessons.contains(row.get("Id").getAsString()) || row.get("AlreadyPre").getAsInt() == 1) continue;
                row.addProperty("AlreadyPre", 1);
                row.addProperty("StdNum", row.get("StdNum").getAsInt() + 1);
            }
        }
        if (r.key.equals("mycourse/myprogress")) {
            for (JsonElement e : items(answer, "Data", "DataList")) {
                JsonObject row = e.getAsJsonObject();
                for (JsonObject lesson : booked.values()) {
                    if (row.get("AttendClass").getAsInt() == 1 || !lesson.get("CourseWareId").equals(row.get("Id"))) continue;
                    row.addProperty("Appointment", 1);
                    row.addProperty("DateTimeStr", lesson.get("StartDate").getAsString().substring(0, 16));
                }
            }
        }
        Set<String> taken = marks.getOrDefault(user.id(), Map.of()).getOrDefault("zeroYuan", Set.of());
        if (r.key.equals("freestudyarticle/freestudyarticlebottom") && taken.contains(String.valueOf(r.param("ArticleId")))
                && answer.getAsJsonObject().get("Data").isJsonObject()) {
            answer.getAsJsonObject().getAsJsonObject("Data").addProperty("UserAppiontmentType", 1);
        }
        if (trialBooked.contains(user.id()) && answer.isJsonObject() && answer.getAsJsonObject().get("Data").isJsonObject()) {
            JsonObject data = answer.getAsJsonObject().getAsJsonObject("Data");
            if (r.key.equals("coursebooking/get1v1courseindex")) data.addProperty("IsexpCourse", true);
            if (r.key.equals("mobileapp/appointmentcourse") && data.has("v1") && data.getAsJsonObject("v1").get("CourseVo").isJsonObject()) {
                data.getAsJsonObject("v1").getAsJsonObject("CourseVo").addProperty("IsInCourse", 2);
            }
        }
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

    private static final String MESSAGES = "rbg/api/Message/GetFrontMsgPageListAsync";

    /**
     * The messages of the data file of one MsgType (all for 0), each unread ("0") until the user
     * reads it. The learning list (2) and the course list (4) show both kinds: the app's learning
     * reminder screen lays out each kind its own way.
     */
    private JsonArray messagesOf(Accounts.User user, String msgType, StandInServer server) throws java.io.IOException {
        JsonArray all = kindOf(user, msgType, server);
        if ("2".equals(msgType)) all.addAll(kindOf(user, "4", server));
        if ("4".equals(msgType)) all.addAll(kindOf(user, "2", server));
        return all;
    }

    private JsonArray kindOf(Accounts.User user, String msgType, StandInServer server) throws java.io.IOException {
        JsonArray out = new JsonArray();
        JsonElement file = server.dataFile(MESSAGES);
        if (file == null) return out;
        Set<String> read = readMessages.getOrDefault(user.id(), Set.of());
        for (JsonElement e : file.getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("DataList")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (msgType != null && !msgType.equals("0") && !msgType.equals(m.get("MsgType").getAsString())) continue;
            m.addProperty("ReadId", read.contains(m.get("MsgId").getAsString()) ? "1" : "0");
            out.add(m);
        }
        return out;
    }

    private JsonObject messages(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonArray list = messagesOf(user, r.param("MsgType"), server);
        JsonObject data = new JsonObject();
        data.addProperty("TotalCount", list.size());
        String page = r.param("pageIndex");
        data.add("DataList", page == null || page.equals("1") ? list : new JsonArray());
        return ok(data);
    }

    /** ReadMsgAsync: the body lists the ids read, e.g. "[9001, 9002]". */
    private JsonObject readMessages(Accounts.User user, StandInServer.Request r) {
        Set<String> read = readMessages.computeIfAbsent(user.id(), k -> ConcurrentHashMap.newKeySet());
        for (String id : r.body.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!id.isEmpty()) read.add(id);
        }
        return ok(new JsonPrimitive(true));
    }

    /** The unread count of each kind of message follows what the user has read. */
    private JsonObject unreadCounts(Accounts.User user, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile("rbg/api/Message/GetUnReadCountListAsync").getAsJsonObject();
        for (JsonElement e : answer.getAsJsonArray("Data")) {
            JsonObject kind = e.getAsJsonObject();
            int unread = 0;
            for (JsonElement m : kindOf(user, kind.get("MsgType").getAsString(), server)) {
                if (m.getAsJsonObject().get("ReadId").getAsString().equals("0")) unread++;
            }
            kind.addProperty("UnReadCounts", unread);
        }
        return answer;
    }

    /** The wrong-question book: each question with its QuestionSort (1 wrong, 2 task), QuestionType, stem, options and answer. */
    private static final String WRONG_QUESTIONS = "rbg/api/Question/GetQuestionAnsIdList";

    /** The wrong-question book's practice: the ids of the wrong (QuestionSort 1) or task (2) questions of one QuestionType. */
    private JsonObject wrongQuestionIds(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(WRONG_QUESTIONS).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        String sort = "2".equals(r.param("QuestionSort")) ? "2" : "1";
        JsonArray ids = new JsonArray();
        for (JsonElement e : where(where(items(data, "IdList"), "QuestionSort", sort), "QuestionType", r.param("QuestionType"))) {
            JsonObject id = new JsonObject();
            for (String f : new String[] {"Id", "QuestionId", "VolumeID", "VolumerAnswerID", "isRework"}) id.add(f, e.getAsJsonObject().get(f));
            ids.add(id);
        }
        data.add("IdList", ids);
        data.addProperty("QuestionNum", ids.size());
        return answer;
    }

    // ---- home, discover, public lessons, tailor classes, messages, study cards ----

    private static final String PUBLIC_LIST = "rbg/api/PubLesson/GetFreePubLessonList";
    /** The recorded public classes and the selected articles: one article set, one id each. */
    private static final String[] ARTICLES = {"rbg/api/PubLesson/GetSelectedPublicClassList", "rbg/api/Home/GetSelectedArticleAPP"};
    private static final String COMMENTS = "rbg/api/DailySentence/GetDailyCommentList";

    /** Answers of these calls that are the same for every caller; null for other paths. */
    private JsonElement homeLookup(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        switch (r.key) {
            case "publesson/getfreepublessonlist": {
                // the lessons of that kind (PubLessonType: 4 live public classes, 0 interest courses), a page at a time
                JsonObject answer = server.dataFile(PUBLIC_LIST).getAsJsonObject();
                String kind = r.param("type");
                JsonArray all = kind == null || kind.trim().isEmpty() ? items(answer, "Data", "list") : where(items(answer, "Data", "list"), "PubLessonType", kind);
                for (JsonElement e : all) lessonState(e.getAsJsonObject());
                answer.getAsJsonObject("Data").addProperty("total", all.size());
                answer.getAsJsonObject("Data").add("list", page(all, number(r.param("pageIndex"), 1), number(r.param("pageSize"), 10)));
                return answer;
            }
            case "publesson/getselectedpublicclasslist":
            case "home/getselectedarticleapp": {
                // a page of the recorded classes or articles, each with its comments counted
                JsonObject answer = paged(PAGED.get(r.key), r, server);
                countComments(items(answer, "Data", "DataList"), "ID", "1", server);
                return answer;
            }
            case "dailysentence/getdaiysentencelist": {
                // a page of the daily sentences, each with its comments counted (likes: the sentenceLike rule)
                JsonObject answer = paged(PAGED.get(r.key), r, server);
                countComments(items(answer, "Data", "dslist"), "Id", null, server);
                return answer;
            }
            case "mobileapp/getmydiscover": {
                // the discover tab's sentence card and articles, their comments counted as in their feeds (likes: the sentenceLike rule)
                JsonObject answer = server.dataFile(DISCOVER).getAsJsonObject();
                countComments(items(answer, "Data", "EveryDayWords", "dslist"), "Id", null, server);
                countComments(items(answer, "Data", "SelectedArticles"), "ID", "1", server);
                return answer;
            }
            case "publesson/getpubliclessondetailapp": {
                // the lesson's detail from the list it is opened from, in the state the list shows
                JsonObject answer = detail(DETAILS.get(r.key), r, server);
                if (answer.get("Data").isJsonObject()) lessonState(answer.getAsJsonObject("Data"));
                return answer;
            }
            case "publesson/reservationoperating":
                return enterLesson(r, server);
            case "famouslesson/famouslessoncourse": {
                // a page of the famous teachers' big classes, each in its state on the stand-in's now
                JsonObject answer = paged(PAGED.get(r.key), r, server);
                for (JsonElement e : items(answer, "Data", "DataList")) classState(e.getAsJsonObject(), e.getAsJsonObject());
                return answer;
            }
            case "famouslesson/getfamouslessondetail": {
                // the class's detail from the list it is opened from, in the state the list shows
                JsonObject answer = detail(DETAILS.get(r.key), r, server);
                JsonObject c = byId(items(server.dataFile(FAMOUS), "Data", "DataList"), "Id", r.param("Id"));
                if (c != null && answer.get("Data").isJsonObject()) classState(answer.getAsJsonObject("Data"), c);
                return answer;
            }
            case "mobileapp/appindex": {
                // the home's rails: each lesson (a famous teacher's class by its lessons) in the state its list shows
                JsonObject answer = server.dataFile(HOME).getAsJsonObject();
                for (String rail : new String[] {"FreePubLesson", "IntestThemeCourse"}) {
                    for (JsonElement e : items(answer, "Data", rail)) lessonState(e.getAsJsonObject());
                }
                for (JsonElement e : items(answer, "Data", "FamouseTeacherClass")) {
                    JsonObject c = byId(items(server.dataFile(FAMOUS), "Data", "DataList"), "Id", e.getAsJsonObject().get("ID").getAsString());
                    if (c != null) classState(e.getAsJsonObject(), c);
                }
                return answer;
            }
            case "home/getarticledetail":
            case "home/getarticledetailandrandomfour":
                return article(r, server);
            case "dailysentence/getdailycommentlist": {
                // the comments on that sentence (or, with a Type, on that record), newest first, a page at a time
                JsonObject answer = server.dataFile(COMMENTS).getAsJsonObject();
                JsonArray all = commentsOn(r.param("DailySentenceId"), r.param("Type"), server);
                answer.getAsJsonObject("Data").addProperty("TotolCount", all.size());
                answer.getAsJsonObject("Data").add("DataList", page(all, number(r.param("pageIndex"), 1), number(r.param("pageSize"), 10)));
                return answer;
            }
            case "question/specialpractice": {
                // the question bank's kinds for that level (NLevel) and mode (NEMTType: 0 by level, 1 past papers, 2 mock tests)
                JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
                JsonArray rows = where(where(items(answer, "Data"), "NLevel", r.param("NLevel")), "NEMTType", r.param("NEMTType"));
                for (JsonElement e : rows) {
                    JsonArray kind = bank(r.param("NLevel"), r.param("NEMTType"), e.getAsJsonObject().get("QuestionType").getAsString(), server);
                    e.getAsJsonObject().addProperty("QuestionTotal", kind.size());
                    e.getAsJsonObject().add("Done", ids(kind));
                }
                answer.add("Data", rows);
                return answer;
            }
            case "question/getquestionreids":
                return bankQuestion(r, server);
            case "question/getquestionanswertype": {
                // the wrong (Question) and task (Task) questions counted by kind
                JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
                JsonArray all = items(server.dataFile(WRONG_QUESTIONS), "Data", "IdList");
                for (String kind : new String[] {"Question", "Task"}) {
                    for (JsonElement e : items(answer, "Data", kind)) {
                        JsonObject c = e.getAsJsonObject();
                        c.addProperty("QuestionTypeNum", where(where(all, "QuestionSort", kind.equals("Task") ? "2" : "1"), "QuestionType", c.get("QuestionType").getAsString()).size());
                    }
                }
                return answer;
            }
            case "question/getquestionansbyid":
                return wrongQuestion(r, server);
            case "mobileapp/getpersonclasslist": {
                // the tailor (ClassType 1) or famous-teacher grammar (2) classes, a page at a time
                JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
                JsonArray all = where(items(answer, "Data", "DataList"), "ClassType", r.param("ClassType"));
                answer.getAsJsonObject("Data").addProperty("TotolCount", all.size());
                answer.getAsJsonObject("Data").add("DataList", page(all, number(r.param("pageIndex"), 1), number(r.param("pageSize"), 10)));
                return answer;
            }
            default:
                return null;
        }
    }

    /** Answers of these calls that follow the user; null for other paths. */
    private JsonObject homeHandle(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        switch (r.key) {
            case "publesson/getapppublessinviteposterimg": {
                // the user's own invitation to that lesson: its poster and link name the lesson and the inviter
                JsonObject lesson = publicLesson(r.param("PublessonId"), server);
                if (lesson == null) return missing("公开课");
                String name = "publesson_" + lesson.get("ID").getAsString() + "_" + user.id() + ".png";
                JsonObject d = new JsonObject();
                d.addProperty("InviteImgUrl", "/Upload3/poster/" + name);
                d.addProperty("OssInviteImgUrl", "https://oss.sample-cdn.example/Upload3/poster/" + name);
                d.addProperty("InviteUrl", "https://www.app.example/cont/PubLesson/Invite.html?id=" + lesson.get("ID").getAsString() + "&inviter=" + user.id());
                return ok(d);
            }
            case "message/getunreadcountasync": {
                // all the user's messages not read yet
                int unread = 0;
                for (JsonElement m : kindOf(user, "0", server)) {
                    if (m.getAsJsonObject().get("ReadId").getAsString().equals("0")) unread++;
                }
                return ok(new JsonPrimitive(unread));
            }
            case "appfreeorder/createorder":
                return cardOrder(user, r, server);
            case "question/savequestionuserinfo":
                return practise(user, r);
            case "question/resetspecialpractice": {
                // starting a level's practice again forgets the user's answers to its questions
                Map<String, String> mine = practised.getOrDefault(user.id(), new ConcurrentHashMap<>());
                for (JsonElement e : where(where(items(server.dataFile(BANK), "Questions"), "NLevel", r.param("NLevel")), "NEMTType", r.param("NEMTType"))) {
                    mine.remove(e.getAsJsonObject().get("ID").getAsString());
                }
                return null;
            }
            default:
                return null;
        }
    }

    /** The public or interest lesson of that id, from the lists it is opened from; null when there is none. */
    private static JsonObject publicLesson(String id, StandInServer server) throws java.io.IOException {
        for (String list : PUBLIC_LESSONS) {
            String[] l = list.split("\\|");
            JsonObject item = byId(items(server.dataFile(l[0]), l[2].split("\\.")), l[1], id);
            if (item != null) return item;
        }
        return null;
    }

    /**
     * A public or interest lesson's state on the stand-in's now: 未开始 (0) before its start, 直播中 (1)
     * while its room is open (the hour after it, as enterLesson), then past (IsPast, 转码完成 4, as the
     * lists show a past lesson) and no longer bookable.
     */
    private static void lessonState(JsonObject lesson) {
        LocalDateTime start = LocalDateTime.parse(lesson.get("StartTime").getAsString(), TIME);
        LocalDateTime now = LocalDateTime.now(StandInServer.CLOCK);
        boolean past = !now.isBefore(start.plusHours(1));
        int state = now.isBefore(start) ? 0 : past ? 4 : 1;
        lesson.addProperty("LessonStatusId", state);
        lesson.addProperty("LessonStatus", state == 0 ? "未开始" : past ? "转码完成" : "直播中");
        lesson.addProperty("IsPast", past ? 1 : 0);
        lesson.addProperty("IsEnabled", !past);
    }

    /**
     * A famous teacher's big class's state on the stand-in's now, shown on its list row, detail or
     * home card: 直播中 (1) while one of its lessons is on (the 50 minutes of its 课表 row), 未开始 (0)
     * while one is ahead, then 已结束 (2: past, no longer bookable).
     */
    private static void classState(JsonObject shown, JsonObject c) {
        LocalDateTime now = LocalDateTime.now(StandInServer.CLOCK);
        int state = 2;
        for (JsonElement e : items(c, "FamousLessonDetails")) {
            LocalDateTime start = LocalDateTime.parse(e.getAsJsonObject().get("StartTime").getAsString(), TIME);
            if (!now.isBefore(start.plusMinutes(50))) continue;
            state = now.isBefore(start) ? 0 : 1;
            break;
        }
        shown.addProperty("LessonStatusId", state);
        shown.addProperty("LessonStatus", state == 0 ? "未开始" : state == 1 ? "直播中" : "已结束");
        shown.addProperty("IsPast", state == 2 ? 1 : 0);
        shown.addProperty("IsEnabled", state != 2);
    }

    /** ReservationOperating ("enter"): the classroom of the public lesson of that Id. */
    private JsonObject enterLesson(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject lesson = publicLesson(r.param("Id"), server);
        if (lesson == null) return missing("公开课");
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        JsonObject d = answer.getAsJsonObject("Data");
        for (String f : new String[] {"ID", "StartTime", "SystemTime", "TeacherImg", "ImgUrl", "Description", "RoomKey", "CoursePlatform"}) {
            if (lesson.has(f)) d.add(f, lesson.get(f));
        }
        d.add("PublicLessonId", lesson.get("ID"));
        d.add("TeacherID", lesson.get("teacherID"));
        d.add("TeacherName", lesson.get("Name"));
        d.add("CourseTitle", lesson.get("Title"));
        // the room opens 15 minutes before the start and closes an hour after; the countdown runs the half hour before
        LocalDateTime start = LocalDateTime.parse(lesson.get("StartTime").getAsString(), TIME);
        d.addProperty("CountdownStart", start.minusMinutes(30).format(TIME));
        d.addProperty("CountdownEnd", start.format(TIME));
        d.addProperty("JudgeStart", start.minusMinutes(15).format(TIME));
        d.addProperty("JudgeEnd", start.plusHours(1).format(TIME));
        d.addProperty("SystemTime", LocalDateTime.now(StandInServer.CLOCK).format(TIME));
        return answer;
    }

    /**
     * GetFamousLessonYuYueDetail ("enter"): the big class's lesson on now or next (the last once all
     * are over), with its room, teacher and times as its timetable row has them.
     */
    private JsonObject famousEntry(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = detail(DETAILS.get(r.key), r, server);
        JsonObject c = byId(items(server.dataFile(FAMOUS), "Data", "DataList"), "Id", r.param("Id"));
        if (c == null) return answer;
        JsonObject l = null;
        LocalDateTime start = null;
        for (JsonElement e : items(c, "FamousLessonDetails")) {
            l = e.getAsJsonObject();
            start = LocalDateTime.parse(l.get("StartTime").getAsString(), TIME);
            if (start.plusMinutes(50).isAfter(LocalDateTime.now(StandInServer.CLOCK))) break;
        }
        if (l == null) return answer;
        JsonObject d = famousTaught(answer.getAsJsonObject("Data"), c, l);
        d.addProperty("StartTime", start.format(TIME));
        for (String f : new String[] {"CountdownStart", "JudgeStart"}) d.addProperty(f, start.minusMinutes(10).format(TIME));
        for (String f : new String[] {"CountdownEnd", "JudgeEnd"}) d.addProperty(f, start.plusMinutes(50).format(TIME));
        return answer;
    }

    /**
     * GetArticleDetail: the article or recorded class of that Id, its comments counted;
     * GetArticleDetailAndRandomFour: the same with up to four others of its list.
     */
    private JsonObject article(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        String id = r.param("Id");
        JsonObject item = null;
        JsonArray list = null;
        for (String file : ARTICLES) {
            list = items(server.dataFile(file), "Data", "DataList");
            item = byId(list, "ID", id);
            if (item != null) break;
        }
        if (item == null) return missing("文章");
        int comments = commentsOn(id, "1", server).size();
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        if (r.key.equals("home/getarticledetail")) {
            JsonObject d = answer.getAsJsonObject("Data");
            for (Map.Entry<String, JsonElement> f : item.entrySet()) {
                if (d.has(f.getKey())) d.add(f.getKey(), f.getValue());
            }
            d.add("Id", item.get("ID"));
            d.add("PageDesc", item.get("IntroContent"));
            if (!item.get("UserName").isJsonNull()) d.add("CreaterName", item.get("UserName"));
            d.addProperty("CommentNum", comments);
            return answer;
        }
        JsonObject d = new JsonObject();
        for (String f : new String[] {"Title", "VideoUrl", "Hits", "IsFire"}) d.add(f, item.get(f));
        d.add("PageDesc", item.get("IntroContent"));
        d.addProperty("CommentNum", comments);
        JsonArray others = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o == item || others.size() == 4) continue;
            JsonObject a = new JsonObject();
            a.add("Id", o.get("ID"));
            for (String f : new String[] {"Title", "CoverPicture", "OssCoverPicture", "CommentNum", "Hits", "IsFire"}) a.add(f, o.get(f));
            others.add(a);
        }
        d.add("RandomFourArticle", others);
        JsonArray one = new JsonArray();
        one.add(d);
        answer.add("Data", one);
        return answer;
    }

    /** Sets each item's CommentNum to the comments on it (type as commentsOn). */
    private void countComments(JsonArray items, String idField, String type, StandInServer server) throws java.io.IOException {
        for (JsonElement e : items) {
            e.getAsJsonObject().addProperty("CommentNum", commentsOn(e.getAsJsonObject().get(idField).getAsString(), type, server).size());
        }
    }

    /** The comments on a sentence (type null) or a record (type "1"): those posted here, newest first, then the data file's. */
    private JsonArray commentsOn(String id, String type, StandInServer server) throws java.io.IOException {
        JsonArray all = new JsonArray();
        if (id == null) return all;
        JsonArray kept = comments.get(id.trim() + (type == null ? "" : "/" + type));
        if (kept != null) all.addAll(kept.deepCopy());
        for (JsonElement e : where(items(server.dataFile(COMMENTS), "Data", "DataList"), "DailySentenceId", id)) {
            JsonElement t = e.getAsJsonObject().get("Type");
            if (type == null ? t == null : t != null && t.getAsString().equals(type.trim())) all.add(e);
        }
        return all;
    }

    /** user id → payment token → the study-card order the user placed (AppFreeOrder/CreateOrder), unpaid */
    private final Map<Integer, Map<String, JsonObject>> cardOrders = new ConcurrentHashMap<>();

    /** AppFreeOrder/CreateOrder: an unpaid order for the study card of that CardId, and the token its payment is asked with. */
    private JsonObject cardOrder(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonElement body = com.google.gson.JsonParser.parseString(r.body.trim().isEmpty() ? "{}" : r.body);
        String cardId = body.isJsonObject() && body.getAsJsonObject().has("CardId") ? body.getAsJsonObject().get("CardId").getAsString() : r.param("CardId");
        JsonObject card = byId(items(server.dataFile("rbg/api/AppStudyCard/StudyCardList"), "Data"), "CardId", cardId);
        if (card == null) return StandInServer.envelope(0, null, "学习卡不存在", "1");
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        JsonObject d = answer.getAsJsonObject("Data");
        for (String f : new String[] {"CardId", "CardTitle", "CardPrice", "CardExpire", "CardAI", "CardFreeStudy"}) {
            if (card.has(f)) d.add(f, card.get(f));
        }
        String orderId = String.valueOf(orderIds.getAndIncrement());
        String token = "PT" + orderId + Integer.toHexString((orderId + "/" + user.id()).hashCode());
        d.addProperty("OrderId", orderId);
        d.addProperty("PaymentToken", token);
        cardOrders.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>()).put(token, d.deepCopy());
        return answer;
    }

    /** GetQuestionAnsById: the wrong-book question of that Id with its options, right answer and analysis. */
    private JsonObject wrongQuestion(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject q = byId(items(server.dataFile(WRONG_QUESTIONS), "Data", "IdList"), "Id", r.param("Id"));
        if (q == null) return missing("题目");
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        JsonObject d = answer.getAsJsonObject("Data").getAsJsonObject("QuestionAnsDetail");
        d.add("ID", q.get("Id"));
        d.add("PatentID", q.get("Id"));
        for (String f : new String[] {"QuestionID", "VolumeID", "VolumerAnswerID", "QuestionStem", "QuestionType", "RightAnswer", "Analysis", "Nlevel"}) {
            d.add(f, q.get(f.equals("QuestionID") ? "QuestionId" : f));
        }
        JsonArray options = options(q, "Id");
        d.add("QuestionOption", options);
        // a reading (3) or listening (4) question asks its question as a sub-question of the passage
        JsonArray sons = new JsonArray();
        JsonArray template = items(answer, "Data", "SonQuestionAnsList");
        if (q.get("QuestionType").getAsInt() >= 3 && template.size() > 0) {
            JsonObject son = template.get(0).getAsJsonObject();
            for (String f : new String[] {"ID", "QuestionID", "PatentID", "QuestionStem", "QuestionType", "RightAnswer", "Analysis", "VolumeID", "VolumerAnswerID"}) son.add(f, d.get(f));
            son.add("QuestionOption", options.deepCopy());
            sons.add(son);
        }
        answer.getAsJsonObject("Data").add("SonQuestionAnsList", sons);
        return answer;
    }

    /** The question bank: each question with its level (NLevel), mode (NEMTType) and kind (QuestionType). */
    private static final String BANK = "rbg/api/Question/GetQuestionReids";

    /** The ids of a kind's questions, for the user's practice to be counted against (showPractice drops them). */
    private static JsonArray ids(JsonArray questions) {
        JsonArray out = new JsonArray();
        for (JsonElement q : questions) out.add(q.getAsJsonObject().get("ID"));
        return out;
    }

    private static JsonArray bank(String level, String mode, String kind, StandInServer server) throws java.io.IOException {
        return where(where(where(items(server.dataFile(BANK), "Questions"), "NLevel", level), "NEMTType", mode), "QuestionType", kind);
    }

    /** The options of a question as the practice screens read them, A, B, C… */
    private static JsonArray options(JsonObject q, String idField) {
        JsonArray options = new JsonArray();
        JsonArray names = items(q, "Options");
        for (int i = 0; i < names.size(); i++) {
            JsonObject o = new JsonObject();
            String letter = String.valueOf((char) ('A' + i));
            o.addProperty("Id", q.get(idField).getAsInt() * 10 + i);
            o.add("QuestionID", q.get(idField));
            o.addProperty("Option", letter);
            o.add("OptionName", names.get(i));
            o.addProperty("IsRight", letter.equals(q.get("RightAnswer").getAsString()) ? 1 : 0);
            o.addProperty("IsPractice", 0);
            o.addProperty("Answer", "");
            o.add("RightAnswer", q.get("RightAnswer"));
            o.addProperty("answerIsRight", false);
            o.addProperty("isSelect", false);
            options.add(o);
        }
        return options;
    }

    /**
     * GetQuestionReids: the bank's question of that Id (Id 0: the first) among those of the
     * level, mode and kind sent, with the ids of the ones before and after it (0 at either end).
     */
    private JsonObject bankQuestion(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonArray kind = bank(r.param("NLevel"), r.param("NEMTType"), r.param("QuestionType"), server);
        String id = r.param("Id");
        int at = -1;
        for (int i = 0; i < kind.size(); i++) {
            if (kind.get(i).getAsJsonObject().get("ID").getAsString().equals(String.valueOf(id).trim())) at = i;
        }
        if (at < 0 && kind.size() > 0 && "0".equals(String.valueOf(id).trim())) at = 0;
        if (at < 0) return missing("题目");
        JsonObject q = kind.get(at).getAsJsonObject();
        JsonObject answer = server.dataFile(BANK).getAsJsonObject();
        answer.remove("Questions");
        JsonObject data = answer.getAsJsonObject("Data").getAsJsonObject("data");
        JsonObject d = data.getAsJsonObject("QuestionRedis");
        for (String f : new String[] {"ID", "QuestionStem", "RightAnswer", "Analysis"}) d.add(f, q.get(f));
        d.add("PatentID", q.get("ID"));
        d.add("QuestionOption", options(q, "ID"));
        data.addProperty("PreId", at > 0 ? kind.get(at - 1).getAsJsonObject().get("ID").getAsInt() : 0);
        data.addProperty("NextId", at < kind.size() - 1 ? kind.get(at + 1).getAsJsonObject().get("ID").getAsInt() : 0);
        // a reading (3) or listening (4) question asks its question as a sub-question of the passage
        JsonArray sons = new JsonArray();
        JsonArray template = items(data, "SonQuestList");
        if (q.get("QuestionType").getAsInt() >= 3 && template.size() > 0) {
            JsonObject son = template.get(0).getAsJsonObject();
            for (String f : new String[] {"ID", "QuestionStem", "RightAnswer", "Analysis"}) son.add(f, q.get(f));
            son.add("PatentID", q.get("ID"));
            son.add("QuestionOption", options(q, "ID"));
            sons.add(son);
        }
        data.add("SonQuestList", sons);
        answer.getAsJsonObject("Data").add("Done", ids(kind));
        return answer;
    }

    /** user id → question bank question id → the user's answer */
    private final Map<Integer, Map<String, String>> practised = new ConcurrentHashMap<>();

    /** SaveQuestionUserInfo: the answer to a bank question (or to its sub-question) is kept. */
    private JsonObject practise(Accounts.User user, StandInServer.Request r) {
        JsonElement body = com.google.gson.JsonParser.parseString(r.body.trim().isEmpty() ? "{}" : r.body);
        if (!body.isJsonObject() || !body.getAsJsonObject().has("QuestionID")) return StandInServer.envelope(0, null, "参数错误", "1");
        JsonObject b = body.getAsJsonObject();
        JsonElement answer = b.get("Answer");
        for (JsonElement son : items(b, "QuestionSon")) answer = son.getAsJsonObject().get("Answer");
        practised.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>())
                .put(b.get("QuestionID").getAsString(), answer == null || answer.isJsonNull() ? "" : answer.getAsString());
        return ok(null);
    }

    /** The user's practice in the question bank: counts per kind, and a practised question with the answer given. */
    private void showPractice(Accounts.User user, StandInServer.Request r, JsonElement answer) {
        Map<String, String> mine = practised.getOrDefault(user.id(), Map.of());
        if (r.key.equals("question/specialpractice")) {
            for (JsonElement e : items(answer, "Data")) {
                JsonObject row = e.getAsJsonObject();
                int done = 0;
                for (JsonElement q : items(row, "Done")) done += mine.containsKey(q.getAsString()) ? 1 : 0;
                row.remove("Done");
                row.addProperty("QuestionedNum", done);
            }
        }
        if (r.key.equals("question/getquestionreids") && answer.getAsJsonObject().get("Data").isJsonObject()) {
            JsonObject data = answer.getAsJsonObject().getAsJsonObject("Data");
            int done = 0;
            for (JsonElement q : items(data, "Done")) done += mine.containsKey(q.getAsString()) ? 1 : 0;
            data.remove("Done");
            data.addProperty("finishTotal", done);
            JsonObject q = data.getAsJsonObject("data").getAsJsonObject("QuestionRedis");
            String given = mine.get(q.get("ID").getAsString());
            if (given == null) return;
            java.util.List<JsonObject> asked = new java.util.ArrayList<>();
            asked.add(q);
            for (JsonElement son : items(data, "data", "SonQuestList")) asked.add(son.getAsJsonObject());
            for (JsonObject o : asked) {
                o.addProperty("Answer", given);
                o.addProperty("IsPractice", 1);
                o.addProperty("AnswerIsRight", given.equals(o.get("RightAnswer").getAsString()));
            }
        }
    }

    // ---- the timetable, course wares and lesson lists: answers that follow the day, id or filter sent ----

    private static final String SCHEDULE = "rbg/api/MyCourse/ClassSchedule";
    /** The course wares (the courseware centre's list): every course ware detail reads its ware from here. */
    private static final String WARES = "rbg/api/UserHome/CourseWareListQuery";
    private static final String OSS = "https://oss.sample-cdn.example";
    private static final String REPORTS = "rbg/api/UserHome/GetReportList";

    /** The answers of the timetable and course-ware paths; null for other paths. */
    private JsonElement courses(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        switch (r.key) {
            case "userhome/coursewarelistquery":
                return courseWares(r, server);
            case "userhome/coursewaredetail":
                return courseWare(r.param("courseWareId"), r, server);
            case "userhome/preview": {
                // a lesson's preview: the course ware of the timetable lesson of that id
                JsonObject lesson = byId(items(server.dataFile(SCHEDULE), "Data"), "CourseArrangeID", r.param("id"));
                return lesson == null ? missing("课程") : courseWare(lesson.get("CourseWareId").getAsString(), r, server);
            }
            case "userhome/ishavewords": {
                JsonObject ware = byId(items(server.dataFile(WARES), "Data", "DataList"), "Id", r.param("CourseWareId"));
                return ware == null ? missing("课件") : ok(new JsonPrimitive(truth(ware.get("HasWords"))));
            }
            case "coursebooking/getappclassdayslist":
                return smallClassDays(r, server);
            case "coursebooking/getcourselistbyday":
                return smallClassesOfDay(r, server);
            case "coursebooking/getchoosecourse":
                return smallClassTimes(r, server);
            case "afterclass/getafterclassforstudent": {
                // the questions of the homework of that AfterClass_CourseWareId
                JsonArray groups = where(items(server.dataFile(HOMEWORK), "Data"), "AfterClass_CourseWareId", r.param("AfterClass_CourseWareId"));
                return groups.size() == 0 ? missing("作业") : ok(groups);
            }
            case "afterclass/getafterclassprogenitor":
                return homeworkOf(r.param("CourseArrangeId"), r, server);
            case "afterclass/getattachtask":
                return homeworkOf(r.param("CourseArrangeID"), r, server);
            case "mycourse/newvideoreview":
                return replays(r, server);
            case "mycourse/newvideoreviewinfo": {
                // a replay to watch: the replay of that Id in the replay list
                JsonObject replay = byId(items(server.dataFile(REPLAYS), "Data", "DataList", "Mores"), "Id", r.param("Id"));
                return replay == null ? missing("视频回顾") : withFieldsOf(replay, r, server);
            }
            case "mycourse/gettkmp4downloadurlinfo": {
                // the video of the class record of that room (houseNum)
                String video = recordVideo(r.param("houseNum"), server);
                if (video == null) return missing("视频回顾");
                JsonObject d = new JsonObject();
                d.addProperty("Mp4Url", video);
                d.addProperty("Mp4Size", 2048);
                d.addProperty("IsCanDownload", true);
                return ok(d);
            }
            case "mycourse/appvideoreviewdetail": {
                // a replay to watch: a grammar class lesson that has taken place (CourseType 9, the user's progress)
                if ("9".equals(r.param("CourseType"))) return classLessonReplay(r, server);
                // else the row of that ID in the replay list it is opened from (VideoReview)
                JsonObject replay = byId(items(server.dataFile("rbg/api/MyCourse/VideoReview"), "Data", "DataList"), "ID", r.param("ID"));
                return replay == null ? missing("视频回顾") : withFieldsOf(replay, r, server);
            }
            case "mycourse/getroomchattransdata":
                return roomChat(r.param("houseNum"), server);
            case "mobileapp/gettestclasslist":
                return testRooms(r, server);
            case "coursebooking/get1v1courseindex":
                return courseIndex(r, server);
            case "foreignteaching/getforeignteachinglistapp":
                return oneToOneTimes(r, server);
            case "grammarcourse/getclasstimetable":
                return oneToOneDays(r, server);
            case "grammarcourse/getgrammarcouselist":
            case "online/getonlinelist":
                return rowsOfDay(r, server);
            case "grammarcourse/getgrammarclasscourselist": {
                // a grammar class's lessons, a page of them
                JsonObject answer = server.dataFile(CLASS_LESSONS).getAsJsonObject();
                JsonArray mine = where(items(answer, "Data", "DataList"), "GramClassId", r.param("GramClassId"));
                putPage(answer.getAsJsonObject("Data"), mine, r);
                return answer;
            }
            case "grammarcourse/getgrammarcourseorderlist":
                return classLessonsToBook(r, server);
            case "userhome/keyuekejian":
                return textbooks(r, server);
            case "userhome/getreportlist": {
                // the user's course reports of that kind (LessonType 1 trial, 2 promotion, 3 planning)
                JsonObject answer = server.dataFile(REPORTS).getAsJsonObject();
                answer.getAsJsonObject("Data").add("DataList", where(items(answer, "Data", "DataList"), "LessonType", r.param("LessonType")));
                return answer;
            }
            case "userhome/getreportindex": {
                // each kind of report with the count of the user's reports of that kind
                JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
                for (JsonElement e : items(answer, "Data")) {
                    String kind = e.getAsJsonObject().get("LessonType").getAsString();
                    e.getAsJsonObject().addProperty("Num", String.valueOf(where(items(server.dataFile(REPORTS), "Data", "DataList"), "LessonType", kind).size()));
                }
                return answer;
            }
            case "mycourse/newcoursehourrecord":
                return hourRecords(r, server);
            case "mycourse/myprogress": {
                // the user's progress through the grammar course wares of that kind (type, GetGrammarCourseWareTypeList), a page of them
                JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
                JsonArray mine = new JsonArray();
                for (JsonElement e : items(answer, "Data", "DataList")) {
                    if (chosen(e.getAsJsonObject(), "TypeId", r.param("type"))) mine.add(e);
                }
                putPage(answer.getAsJsonObject("Data"), mine, r);
                return answer;
            }
            case "mycourse/getclassonreview":
                return lessonsToReview(r, server);
            case "mycourse/getroomkeyorurl": {
                // the replay room of a grammar class lesson that has taken place
                JsonObject lesson = byId(items(server.dataFile(CLASS_LESSONS), "Data", "DataList"), "GramCourseArrId", r.param("courseId"));
                if (lesson == null) return missing("课程");
                boolean over = LocalDateTime.parse(lesson.get("StartDate").getAsString(), TIME).isBefore(LocalDateTime.now(StandInServer.CLOCK));
                return over ? ok(lesson.get("RoomKey")) : StandInServer.envelope(0, null, "课程尚未开始，暂无回顾", "1");
            }
            case "webapi/getrecordlist": {
                // the talk-cloud record server (global.talk-cloud.net): the recording of the room (serial), or result -1
                String url = recordVideo(r.param("serial"), server);
                JsonObject answer = new JsonObject();
                if (url == null) {
                    answer.addProperty("result", -1);
                    return answer;
                }
                JsonObject record = new JsonObject();
                record.addProperty("Playpath", url);
                record.addProperty("Recordpath", url);
                record.addProperty("Https_playpath_mp4", url);
                JsonArray list = new JsonArray();
                list.add(record);
                answer.addProperty("result", 0);
                answer.add("Recordlist", list);
                return answer;
            }
            case "teacher/evaluatebyteacherdetail": {
                // the teacher's evaluation of the student for a lesson of the evaluation centre
                JsonObject lesson = byId(items(server.dataFile("rbg/api/MyCourse/EvaluateCenter"), "Data", "DataList"), "EvaluateId", r.param("EvaluateId"));
                if (lesson == null || !truth(lesson.get("IsTeaEvaluation"))) return missing("老师评价");
                JsonObject answer = withFieldsOf(lesson, r, server);
                answer.getAsJsonObject("Data").add("Id", lesson.get("EvaluateId"));
                answer.getAsJsonObject("Data").add("TeacherId", lesson.get("TeacherID"));
                answer.getAsJsonObject("Data").add("ClassTitle", lesson.get("CourseTitle"));
                return answer;
            }
            case "userhome/getsignedurl": {
                // the address asked for, on the file host, with its signature
                String url = r.param("Url");
                if (url == null || url.trim().isEmpty()) return StandInServer.envelope(0, null, "文件地址为空", "1");
                url = url.trim().startsWith("http") ? url.trim() : OSS + (url.trim().startsWith("/") ? "" : "/") + url.trim();
                JsonObject d = new JsonObject();
                d.addProperty("SignedUrl", url + (url.contains("?") ? "&" : "?") + "sign=standin");
                return ok(d);
            }
            default:
                return null;
        }
    }

    /** The timetable's lessons that start on the day of startTime ("yyyy-MM-dd…"): those of the data, then those the user booked. */
    private JsonObject lessonsOfDay(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(SCHEDULE).getAsJsonObject();
        String day = r.param("startTime");
        if (day == null || day.trim().length() < 10) return answer;
        JsonArray shown = new JsonArray();
        JsonArray all = items(answer, "Data");
        all.addAll(bookedLessons(user, server));
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("StartTime").getAsString().startsWith(day.trim().substring(0, 10))) shown.add(e);
        }
        answer.add("Data", shown);
        return answer;
    }

    /** The days of the month of DateMonth ("yyyy-MM…") with a lesson on the user's timetable (less those the user cancelled), once each. */
    private JsonObject lessonDaysOfMonth(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        String month = r.param("DateMonth");
        if (month == null || month.trim().length() < 7) return StandInServer.envelope(0, null, "参数错误", "1");
        Set<String> cancelled = marks.getOrDefault(user.id(), Map.of()).getOrDefault("cancelledLesson", Set.of());
        Map<String, JsonObject> days = new java.util.TreeMap<>();
        JsonArray all = items(server.dataFile(SCHEDULE), "Data");
        all.addAll(bookedLessons(user, server));
        for (JsonElement e : all) {
            String start = e.getAsJsonObject().get("StartTime").getAsString();
            if (!start.startsWith(month.trim().substring(0, 7)) || days.containsKey(start.substring(0, 10))
                    || cancelled.contains(e.getAsJsonObject().get("ID").getAsString())) continue;
            JsonObject d = new JsonObject();
            d.addProperty("ClassDate", start);
            days.put(start.substring(0, 10), d);
        }
        JsonArray list = new JsonArray();
        days.values().forEach(list::add);
        return ok(list);
    }

    // ---- the lessons the user booked, on the timetable and given up from it ----

    /** A booked lesson's timetable ID: its kind's number (1 public or interest, 2 famous, 3 one-to-one, 4 a grammar class's, 5 a single grammar lesson, 6 a small class) in millions plus its id in its own list. */
    private static final int KIND = 1_000_000;
    private static final String FAMOUS = "rbg/api/FamousLesson/FamousLessonCourse";
    private static final java.time.format.DateTimeFormatter HOURS = java.time.format.DateTimeFormatter.ofPattern("HH:mm");

    /** A row in the shape of the timetable's (SCHEDULE's first) for a lesson the user booked, of that kind (LessonType, LessonTypeId), from start to end. */
    private static JsonObject timetableRow(Accounts.User user, JsonObject shape, int id, String type, int typeId, LocalDateTime start, LocalDateTime end) {
        JsonObject row = shape.deepCopy();
        for (String f : new String[] {"ID", "ParentID", "CustomClassId", "TeacherTimeID", "CourseArrangeID", "SortId", "ProportionApplyId", "PublicLessonId", "TransferParentID"}) {
            row.addProperty(f, id);
        }
        row.addProperty("UserInfoId", user.id());
        row.addProperty("LessonType", type);
        row.addProperty("LessonTypeId", typeId);
        row.addProperty("StartTime", start.format(TIME));
        row.addProperty("BeginTime", start.format(TIME));
        row.addProperty("TimeTitle", start.format(HOURS) + "-" + end.format(HOURS));
        row.addProperty("CountdownStart", start.minusMinutes(10).format(TIME));
        row.addProperty("CountdownEnd", end.format(TIME));
        row.addProperty("SystemTime", LocalDateTime.now(StandInServer.CLOCK).withNano(0).format(TIME));
        // public and interest lessons cancel as public lessons (PubCanCancel), the others by CanCancel; until they begin
        boolean open = start.isAfter(LocalDateTime.now(StandInServer.CLOCK));
        boolean pub = type.equals("公开课") || type.equals("外教口语课");
        row.addProperty("CanCancel", open && !pub);
        row.addProperty("PubCanCancel", open && pub);
        row.addProperty("LastCourseTitle", "");
        row.addProperty("TeacherType", (String) null);
        row.addProperty("TestRoomCount", 0);
        row.addProperty("CourseWareId", 0);
        row.addProperty("IsHavCourse", false);
        row.addProperty("RoomKey", "");
        row.addProperty("StudentCount", 1);
        return row;
    }

    /** The lesson's title, teacher (name, picture, id), room and platform on its row; a field not given is left empty. */
    private static JsonObject taught(JsonObject row, JsonElement title, JsonElement teacher, JsonElement picture, JsonElement teacherId, JsonElement room, JsonElement platform) {
        row.add("CourseTitle", title);
        row.add("TeacherName", teacher == null ? new JsonPrimitive("") : teacher);
        if (picture != null) row.add("TeacherImg", picture);
        if (picture != null) row.add("OssTeacherImg", picture);
        row.add("TeacherID", teacherId == null ? new JsonPrimitive(0) : teacherId);
        if (room != null) row.add("RoomKey", room);
        if (platform != null) row.add("CoursePlatform", platform);
        return row;
    }

    /** A famous teacher's big class's lesson on its timetable row or its entry: the titles, the lesson's teacher and room, the class's platform. */
    private static JsonObject famousTaught(JsonObject row, JsonObject c, JsonObject l) {
        JsonArray teachers = items(c, "FamousTeacherDetails");
        return taught(row, new JsonPrimitive(c.get("Title").getAsString() + " " + l.get("Title").getAsString()), l.get("TeacherName"), l.get("TeacherImg"),
                teachers.size() == 0 ? null : teachers.get(0).getAsJsonObject().get("TeacherId"), l.get("RoomKey"), c.get("CoursePlatform"));
    }

    /** Every lesson the user booked, as timetable rows (computed from what the stand-in keeps of each kind's bookings). */
    private JsonArray bookedLessons(Accounts.User user, StandInServer server) throws java.io.IOException {
        JsonObject shape = items(server.dataFile(SCHEDULE), "Data").get(0).getAsJsonObject();
        Map<String, Set<String>> mine = marks.getOrDefault(user.id(), Map.of());
        JsonArray rows = new JsonArray();
        // public lessons (PubLessonType 4) and interest courses (0)
        for (String id : mine.getOrDefault("pubLesson", Set.of())) {
            JsonObject l = byId(items(server.dataFile(PUBLIC_LIST), "Data", "list"), "ID", id);
            if (l == null) continue;
            boolean interest = l.get("PubLessonType").getAsInt() == 0;
            LocalDateTime start = LocalDateTime.parse(l.get("StartTime").getAsString(), TIME);
            rows.add(taught(timetableRow(user, shape, KIND + l.get("ID").getAsInt(), interest ? "外教口语课" : "公开课", interest ? 7 : 5, start, start.plusMinutes(50)),
                    l.get("Title"), l.get("Name"), l.get("OssTeacherImg"), l.get("teacherID"), l.get("RoomKey"), l.get("CoursePlatform")));
        }
        // a famous teacher's big class: each of its lessons
        for (String id : mine.getOrDefault("famousLesson", Set.of())) {
            JsonObject c = byId(items(server.dataFile(FAMOUS), "Data", "DataList"), "Id", id);
            if (c == null) continue;
            for (JsonElement e : items(c, "FamousLessonDetails")) {
                JsonObject l = e.getAsJsonObject();
                LocalDateTime start = LocalDateTime.parse(l.get("StartTime").getAsString(), TIME);
                rows.add(famousTaught(timetableRow(user, shape, 2 * KIND + l.get("Id").getAsInt(), "名师大班课", 8, start, start.plusMinutes(50)), c, l));
            }
        }
        // one-to-one times and a teacher's 1-to-1 slots: a foreign or Chinese teacher's
        Set<String> slots = new java.util.HashSet<>(mine.getOrDefault("oneToOne", Set.of()));
        slots.addAll(mine.getOrDefault("bookedSlot", Set.of()));
        for (String id : slots) {
            JsonObject t = byId(items(server.dataFile(ONE_TO_ONE), "Data", "DataList"), "ID", id);
            JsonObject k = byId(items(server.dataFile("rbg/api/CourseBooking/ForeignTeachingList"), "Data"), "Id", id);
            JsonObject chinese = byId(items(server.dataFile("rbg/api/CourseBooking/ChineseTeachingList"), "Data"), "Id", id);
            String[] time = t != null ? new String[] {t.get("Date").getAsString(), t.get("Timeinfo").getAsString()}
                    : k != null ? new String[] {k.get("ClassDate").getAsString(), k.get("SlotTitle").getAsString()}
                    : chinese != null ? new String[] {chinese.get("ClassDate").getAsString(), chinese.get("SlotTitle").getAsString()} : null;
            if (time == null) continue;
            JsonObject row = timetableRow(user, shape, 3 * KIND + Integer.parseInt(id), "一对一", 2,
                    LocalDateTime.parse(time[0] + " " + time[1].substring(0, 5) + ":00", TIME), LocalDateTime.parse(time[0] + " " + time[1].substring(6, 11) + ":00", TIME));
            boolean foreign = t != null ? t.get("TeacherType").getAsInt() == 1 : k != null;
            row.addProperty("TeacherType", foreign ? "外教" : "中教");
            JsonObject from = t != null ? t : k != null ? k : chinese;
            rows.add(taught(row, t != null ? t.get("Specialty") : new JsonPrimitive(""), from.get("Name"), from.get(t != null ? "OssImgUrl" : "ImgUrl"), from.get("TeacherId"), null, null));
        }
        // grammar lessons: a class's lessons and single lessons
        for (JsonObject l : classLessonsBooked.getOrDefault(user.id(), Map.of()).values()) {
            LocalDateTime start = LocalDateTime.parse(l.get("StartDate").getAsString(), TIME);
            JsonObject row = timetableRow(user, shape, 4 * KIND + l.get("GramCourseArrId").getAsInt(), "语法小班课", 6, start, start.plusMinutes(50));
            row.add("CourseWareId", l.get("CourseWareId"));
            rows.add(taught(row, l.get("Title"), null, null, null, l.get("RoomKey"), l.get("CoursePlatform")));
        }
        for (String id : mine.getOrDefault("grammarLesson", Set.of())) {
            JsonObject l = grammarLesson(id, server);
            if (l == null) continue;
            LocalDateTime start = LocalDateTime.parse(l.get("StartDate").getAsString(), TIME);
            JsonObject row = timetableRow(user, shape, 5 * KIND + l.get("Id").getAsInt(), "语法小班课", 6, start, start.plusMinutes(50));
            row.add("CourseWareId", l.get("CourseWareId"));
            rows.add(taught(row, l.get("CourseWareTitle"), l.get("TeaName"), l.get("OssTeacherImg"), l.get("TeacherId"), l.get("RoomKey"), l.get("CoursePlatform")));
        }
        // small classes: the time booked, its teacher not yet assigned
        JsonArray small = smallClasses.getOrDefault(user.id(), new JsonArray());
        synchronized (small) {
            for (JsonElement e : small) {
                JsonObject b = e.getAsJsonObject();
                JsonObject course = byId(items(server.dataFile(SMALL_CLASSES), "Data"), "CourseWareId", b.get("CourseWareId").getAsString());
                LocalDateTime start = LocalDateTime.parse(b.get("StartTime").getAsString(), TIME);
                JsonObject row = timetableRow(user, shape, 6 * KIND + b.get("Id").getAsInt(), "外教小班课", 4, start, start.plusMinutes(50));
                row.add("CourseWareId", b.get("CourseWareId"));
                rows.add(taught(row, course == null ? b.get("CourseWareId") : course.get("Title"), null, null, null, null, null));
            }
        }
        return rows;
    }

    /**
     * Cancelling a lesson the user booked through its kind's cancel, as the timetable row calls
     * it (CancelCoursePublic for public and interest lessons, GrammarCourseUser/CancelCourse for
     * grammar lessons, MyCourse/CancelCourse for the others): the booking is given up, so it leaves
     * the timetable and its own list frees it (a grammar lesson's point comes back). Null for a
     * lesson of the data (act() takes it off the timetable).
     */
    private JsonObject cancelBooked(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        int id = number(r.param("id"), 0);
        int kind = id / KIND;
        String item = String.valueOf(id % KIND);
        if (kind < 1 || kind > 6) return null;
        String cancel = kind == 1 ? "mycourse/cancelcoursepublic" : kind == 4 || kind == 5 ? "grammarcourseuser/cancelcourse" : "mycourse/cancelcourse";
        if (!r.key.equals(cancel)) return StandInServer.envelope(0, null, "课程类型不符", "1");
        Map<String, Set<String>> mine = marks.computeIfAbsent(user.id(), k -> new ConcurrentHashMap<>());
        Set<String> none = new java.util.HashSet<>();
        boolean found = false;
        synchronized (user) {
            switch (kind) {
                case 1:
                    found = mine.getOrDefault("pubLesson", none).remove(item);
                    break;
                case 2:
                    // a lesson of a big class gives up the class
                    for (JsonElement c : items(server.dataFile(FAMOUS), "Data", "DataList")) {
                        if (byId(items(c, "FamousLessonDetails"), "Id", item) != null) found = mine.getOrDefault("famousLesson", none).remove(c.getAsJsonObject().get("Id").getAsString());
                    }
                    break;
                case 3:
                    found = mine.getOrDefault("oneToOne", none).remove(item) | mine.getOrDefault("bookedSlot", none).remove(item);
                    break;
                case 4:
                    found = classLessonsBooked.getOrDefault(user.id(), new java.util.HashMap<>()).remove(item) != null;
                    break;
                case 5:
                    found = mine.getOrDefault("grammarLesson", none).remove(item);
                    break;
                default: {
                    JsonArray small = smallClasses.getOrDefault(user.id(), new JsonArray());
                    synchronized (small) {
                        JsonObject gone = null;
                        for (int i = small.size() - 1; i >= 0; i--) {
                            if (small.get(i).getAsJsonObject().get("Id").getAsString().equals(item)) gone = small.remove(i).getAsJsonObject();
                        }
                        if (gone != null) {
                            found = true;
                            bookedTimes.getOrDefault(user.id(), none).remove(gone.get("StartTime").getAsString());
                            boolean again = false;
                            for (JsonElement e : small) again |= e.getAsJsonObject().get("CourseWareId").equals(gone.get("CourseWareId"));
                            if (!again) mine.getOrDefault("smallClass", none).remove(gone.get("CourseWareId").getAsString());
                        }
                    }
                }
            }
            if (found && (kind == 4 || kind == 5)) keepGrammarPoints(user, grammarPoints(user, r, server) + LESSON_COST);
        }
        return found ? StandInServer.envelope(1, null, "取消成功", null) : missing("课程");
    }

    /** A small class the user booked, as 查看预约 shows it (GetOrderCourse, the day's course by its UserLessonRecordId): the time and class booked last. */
    private JsonObject smallClassBooked(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject course = byId(items(server.dataFile(SMALL_CLASSES), "Data"), "UserLessonRecordId", r.param("id"));
        JsonObject booking = null;
        JsonArray mine = smallClasses.getOrDefault(user.id(), new JsonArray());
        synchronized (mine) {
            for (JsonElement e : mine) {
                if (course != null && e.getAsJsonObject().get("CourseWareId").getAsString().equals(course.get("CourseWareId").getAsString())) booking = e.getAsJsonObject();
            }
        }
        if (booking == null) return missing("预约");
        LocalDateTime start = LocalDateTime.parse(booking.get("StartTime").getAsString(), TIME);
        JsonObject d = new JsonObject();
        d.add("ID", booking.get("Id"));
        d.addProperty("LessonType", booking.get("LessonTypeId").getAsString());
        d.addProperty("LessonTypeStr", (booking.get("LessonTypeId").getAsInt() + 2) + "人班");
        d.add("StartTime", booking.get("StartTime"));
        d.addProperty("StartHHmm", start.format(HOURS));
        d.addProperty("StartMMdd", String.format("%02d-%02d", start.getMonthValue(), start.getDayOfMonth()));
        d.add("Title", course.get("Title"));
        d.addProperty("TeacherName", "");
        return ok(d);
    }

    /**
     * The courseware centre's list: the course wares of that type (CourseTypeId), level (Level, a
     * level number of GetUserLevelListAPP), tag (CourseTypeChildId) and title words; 0, -1 or empty
     * choose all. A page (pageIndex, pageSize) of them.
     */
    private JsonObject courseWares(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(WARES).getAsJsonObject();
        JsonArray shown = chosenWares(r, r.param("Level"), server);
        putPage(answer.getAsJsonObject("Data"), shown, r);
        return answer;
    }

    /** The class replays (all in DataList.Mores): those of the CourseType sent (0 all), newest first; the header (Nears) the first three, the list a page. */
    private static final String REPLAYS = "rbg/api/MyCourse/NewVideoReview";

    private JsonObject replays(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(REPLAYS).getAsJsonObject();
        JsonObject lists = answer.getAsJsonObject("Data").getAsJsonObject("DataList");
        List<JsonElement> shown = new java.util.ArrayList<>();
        for (JsonElement e : items(lists, "Mores")) {
            if (chosen(e.getAsJsonObject(), "CourseType", r.param("CourseType"))) shown.add(e);
        }
        shown.sort(java.util.Comparator.comparing((JsonElement e) -> e.getAsJsonObject().get("StartTime").getAsString()).reversed());
        JsonArray all = new JsonArray();
        shown.forEach(all::add);
        lists.add("Nears", page(all, 1, 3));
        lists.add("Mores", page(all, number(r.param("PageIndex"), 1), number(r.param("PageSize"), 10)));
        answer.getAsJsonObject("Data").addProperty("TotolCount", all.size());
        return answer;
    }

    /** The teachers' free one-to-one times, each on its day (Date). */
    private static final String ONE_TO_ONE = "rbg/api/ForeignTeaching/GetForeignTeachingListApp";

    /**
     * The free times on the day of time, of that TeacherType, part of the day (TimeType 1 morning,
     * 2 afternoon, 3 evening), teacher name and speciality; a page of them.
     */
    private JsonObject oneToOneTimes(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        java.time.LocalDate d = day(r.param("time"));
        JsonObject answer = server.dataFile(ONE_TO_ONE).getAsJsonObject();
        String name = r.param("TeacherName") == null ? "" : r.param("TeacherName").trim();
        String specialty = r.param("Specialty") == null ? "" : r.param("Specialty").trim();
        int part = number(r.param("TimeType"), 0);
        JsonArray shown = new JsonArray();
        for (JsonElement e : d == null ? new JsonArray() : where(items(answer, "Data", "DataList"), "Date", d.toString())) {
            JsonObject t = e.getAsJsonObject();
            int hour = Integer.parseInt(t.get("Timeinfo").getAsString().substring(0, 2));
            boolean chosen = ofType(t, r.param("TeacherType")) && t.get("Name").getAsString().contains(name);
            chosen &= specialty.isEmpty() || specialty.equals(t.get("Specialty").getAsString());
            chosen &= part == 0 || part == (hour < 12 ? 1 : hour < 18 ? 2 : 3);
            if (chosen) shown.add(t);
        }
        putPage(answer.getAsJsonObject("Data"), shown, r);
        return answer;
    }

    /** TeacherType 1 a foreign, 0 a Chinese teacher; empty (or not sent) both. */
    private static boolean ofType(JsonObject time, String type) {
        return type == null || type.trim().isEmpty() || type.trim().equals(time.get("TeacherType").getAsString());
    }

    /**
     * The kinds of GetClassTimetable's TypeId (from the screen's intent): the day list that kind's
     * screen loads, as its data file, the rows' day field, the TeacherType sent and the path to the
     * rows. 1 the grammar lessons (GrammarAndForeignActivity, GrammarClassFragment), 2 and 3 the
     * foreign and Chinese teachers' free times (OneToOneLessonActivity), 4 the online small classes.
     * The one-to-four screen (5) lists a day's lessons by the slots of CourseBooking/ClassTime,
     * which the stand-in does not answer, so it has no day; nor has a TypeId not listed.
     */
    private static final Map<String, String[]> KINDS = Map.of(
            "1", new String[] {"rbg/api/GrammarCourse/GetGrammarCouseList", "ClassDate", "", "Data", "list"},
            "2", new String[] {ONE_TO_ONE, "Date", "1", "Data", "DataList"},
            "3", new String[] {ONE_TO_ONE, "Date", "0", "Data", "DataList"},
            "4", new String[] {"rbg/api/OnLine/GetOnlineList", "StartTime", "", "Data"});

    /** The rows of a kind's day list on that day (every day for null). */
    private static JsonArray rowsOf(String[] kind, java.time.LocalDate on, StandInServer server) throws java.io.IOException {
        JsonArray rows = new JsonArray();
        for (JsonElement e : items(server.dataFile(kind[0]), java.util.Arrays.copyOfRange(kind, 3, kind.length))) {
            JsonObject row = e.getAsJsonObject();
            if (ofType(row, kind[2]) && (on == null || on.equals(day(row.get(kind[1]).getAsString())))) rows.add(row);
        }
        return rows;
    }

    /** The grammar lessons (a page of them) or online classes on the day sent (ClassDate, time). */
    private JsonObject rowsOfDay(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        boolean grammar = r.key.startsWith("grammarcourse/");
        String[] kind = KINDS.get(grammar ? "1" : "4");
        java.time.LocalDate on = day(r.param(grammar ? "ClassDate" : "time"));
        JsonArray shown = on == null ? new JsonArray() : rowsOf(kind, on, server);
        JsonObject answer = server.dataFile(kind[0]).getAsJsonObject();
        if (!grammar) {
            answer.add("Data", shown);
            return answer;
        }
        answer.getAsJsonObject("Data").addProperty("total", shown.size());
        answer.getAsJsonObject("Data").add("list", page(shown, number(r.param("pageIndex"), 1), number(r.param("pageSize"), 10)));
        return answer;
    }

    /**
     * The days from StartDate to EndDate on which the day list of the TypeId's kind has rows; for a
     * logged-in user less the one-to-one times the user booked, which have left the user's list.
     */
    private JsonObject oneToOneDays(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        java.time.LocalDate from = day(r.param("StartDate"));
        java.time.LocalDate to = day(r.param("EndDate"));
        if (from == null || to == null) return StandInServer.envelope(0, null, "日期不正确", "1");
        String[] kind = KINDS.get(String.valueOf(r.param("TypeId")).trim());
        Accounts.User user = r.token.isEmpty() ? null : server.accounts.session(r.token, r.userId);
        Set<String> booked = user == null ? Set.of() : marks.getOrDefault(user.id(), Map.of()).getOrDefault("oneToOne", Set.of());
        java.util.SortedSet<String> days = new java.util.TreeSet<>();
        for (JsonElement e : kind == null ? new JsonArray() : rowsOf(kind, null, server)) {
            java.time.LocalDate d = day(e.getAsJsonObject().get(kind[1]).getAsString());
            if (e.getAsJsonObject().has("ID") && booked.contains(e.getAsJsonObject().get("ID").getAsString())) continue;
            if (!d.isBefore(from) && !d.isAfter(to)) days.add(d + " 00:00:00");
        }
        JsonArray list = new JsonArray();
        for (String d : days) {
            JsonObject o = new JsonObject();
            o.addProperty("ClassDate", d);
            list.add(o);
        }
        return ok(list);
    }

    /** A grammar class's lessons to book together (ClassBatchBooking): those of GetGrammarClassCourseList that have not begun, a page of them. */
    private JsonObject classLessonsToBook(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonArray rows = new JsonArray();
        for (JsonElement e : upcomingLessons(r.param("GramClassId"), server)) {
            JsonObject lesson = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("Id", lesson.get("GramCourseArrId"));
            row.add("CourseWareId", lesson.get("CourseWareId"));
            row.add("CourseTitle", lesson.get("Title"));
            row.add("ClassName", className(lesson.get("GramClassId").getAsString(), server));
            row.add("TimeSlotId", lesson.get("GramCourseArrId"));
            for (String f : new String[] {"StartTime", "TimeSlot", "StartDate"}) row.add(f, lesson.get("StartDate"));
            row.addProperty("CostLesson", LESSON_COST);
            row.add("IsOrder", lesson.get("OrderState"));
            row.add("OrderState", lesson.get("OrderState"));
            row.addProperty("IsTimeConflict", 0);
            row.addProperty("isChecked", false);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        putPage(data, rows, r);
        return ok(data);
    }

    /** The course wares of the type, level (a level number), tag and title words sent. */
    private static JsonArray chosenWares(StandInServer.Request r, String levelNumber, StandInServer server) throws java.io.IOException {
        JsonObject level = byId(items(server.dataFile("rbg/api/UserHome/GetUserLevelListAPP"), "Data"), "Level", levelNumber);
        String title = r.param("Title") == null ? "" : r.param("Title").trim();
        JsonArray shown = new JsonArray();
        for (JsonElement e : items(server.dataFile(WARES), "Data", "DataList")) {
            JsonObject w = e.getAsJsonObject();
            boolean chosen = chosen(w, "CourseTypeId", r.param("CourseTypeId")) && chosen(w, "CourseTypeChildId", r.param("CourseTypeChildId"));
            chosen &= level == null || level.get("CurrentLevel").equals(w.get("Level"));
            chosen &= title.isEmpty() || w.get("Title").getAsString().contains(title) || w.get("Name").getAsString().contains(title);
            if (chosen) shown.add(w);
        }
        return shown;
    }

    /**
     * The textbooks a lesson's course ware can be named from: the course wares of the filters
     * sent (level, CourseTypeId, CourseTypeChildId, Title), a page of them, in the rows of the data
     * file (each with its tag's name). Store.show marks those the user named for the lesson.
     */
    private JsonObject textbooks(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        JsonObject template = items(answer, "Data", "DataList").get(0).getAsJsonObject();
        JsonArray tags = new JsonArray();
        for (JsonElement t : items(server.dataFile("rbg/api/UserHome/GetAppCourseTypeList"), "Data")) tags.addAll(items(t, "List"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : chosenWares(r, r.param("level"), server)) {
            JsonObject row = template.deepCopy();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (row.has(f.getKey()) && !f.getKey().equals("MP3Audition")) row.add(f.getKey(), f.getValue());
            }
            JsonObject tag = byId(tags, "Id", row.get("CourseTypeChildId").getAsString());
            row.add("CourseTypeChildName", tag == null ? null : tag.get("Title"));
            row.add("CourseDesc", e.getAsJsonObject().get("Name"));
            row.addProperty("IsRelation", false);
            rows.add(row);
        }
        putPage(answer.getAsJsonObject("Data"), rows, r);
        return answer;
    }

    /** The page asked for (pageIndex, pageSize) of the rows into a list answer's Data, with the count of all. */
    private static void putPage(JsonObject data, JsonArray rows, StandInServer.Request r) {
        int index = number(r.param("pageIndex"), 1);
        int size = number(r.param("pageSize"), 10);
        data.add("DataList", page(rows, index, size));
        data.addProperty("TotolCount", rows.size());
        data.addProperty("Pageindex", index);
        data.addProperty("PageSize", size);
    }

    /**
     * The evaluation centre: the lessons of that CourseType (a LessonTypeId; 0 all) and state
     * (EvaluateState, the position of the screen's state menu: 1 rated, 2 not rated, else all), the
     * user's own ratings counted, a page of them.
     */
    private JsonObject evaluationCentre(Accounts.User user, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        showEvaluations(user, r, answer);
        int state = number(r.param("EvaluateState"), -1);
        JsonArray shown = new JsonArray();
        for (JsonElement e : items(answer, "Data", "DataList")) {
            boolean rated = "已评价".equals(e.getAsJsonObject().get("IsStdEvaluation").getAsString());
            if (chosen(e.getAsJsonObject(), "LessonTypeId", r.param("CourseType")) && (state != 1 && state != 2 || (state == 1) == rated)) shown.add(e);
        }
        JsonObject data = answer.getAsJsonObject("Data");
        data.add("DataList", page(shown, number(r.param("PageIndex"), 1), number(r.param("PageSize"), 10)));
        data.addProperty("TotolCount", shown.size());
        return answer;
    }

    /**
     * The class-hour records of that LessonType (1 VIP, 2 interest, 3 grammar) and RecordType
     * (-1 all), made from StartTime to EndTime when they are sent, a page of them.
     */
    private JsonObject hourRecords(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        String from = r.param("StartTime") == null ? "" : r.param("StartTime").trim();
        String to = r.param("EndTime") == null ? "" : r.param("EndTime").trim();
        JsonArray shown = new JsonArray();
        for (JsonElement e : where(items(answer, "Data", "List"), "LessonType", r.param("LessonType"))) {
            String at = e.getAsJsonObject().get("RecordTime").getAsString();
            boolean chosen = chosen(e.getAsJsonObject(), "RecordType", r.param("RecordType"));
            chosen &= (from.isEmpty() || at.compareTo(from) >= 0) && (to.isEmpty() || at.substring(0, Math.min(at.length(), to.length())).compareTo(to) <= 0);
            if (chosen) shown.add(e);
        }
        JsonObject data = answer.getAsJsonObject("Data");
        data.add("List", page(shown, number(r.param("pageIndex"), 1), number(r.param("pageSize"), 10)));
        data.addProperty("TotalCount", shown.size());
        return answer;
    }

    /** The grammar class lessons of the course ware of that Id (the user's progress) that have taken place, to watch again. */
    private JsonObject lessonsToReview(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = classesOfCourseWare(r, server);
        if (answer.get("Data").isJsonNull()) return answer;
        JsonArray past = new JsonArray();
        for (JsonElement e : items(answer, "Data", "Data")) {
            if (LocalDateTime.parse(e.getAsJsonObject().get("StartDate").getAsString(), TIME).isBefore(LocalDateTime.now(StandInServer.CLOCK))) past.add(e);
        }
        return wareLessons(answer.getAsJsonObject("Data"), past, "该课程暂无回顾");
    }

    /** The replay of the grammar class lesson of that ID (GramCourseArrId) once it has taken place: its room and platform. */
    private static JsonObject classLessonReplay(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject lesson = byId(items(server.dataFile(CLASS_LESSONS), "Data", "DataList"), "GramCourseArrId", r.param("ID"));
        if (lesson == null || !LocalDateTime.parse(lesson.get("StartDate").getAsString(), TIME).isBefore(LocalDateTime.now(StandInServer.CLOCK))) return missing("视频回顾");
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        JsonObject d = answer.getAsJsonObject("Data");
        String[][] fields = {{"ID", "GramCourseArrId"}, {"CourseWareTitle", "Title"}, {"LessonType", "Title"}, {"StartTime", "StartDate"},
                {"StartTimeStr", "StartDate"}, {"ClassroomAddress", "RoomKey"}, {"CoursePlatform", "CoursePlatform"}};
        for (String[] f : fields) d.add(f[0], lesson.get(f[1]));
        d.add("CourseTitle", className(lesson.get("GramClassId").getAsString(), server));
        return answer;
    }

    /** The video of the class record of that room (data/v2/carnation/records/<room>/recordInfo), or null. */
    private static String recordVideo(String room, StandInServer server) throws java.io.IOException {
        if (room == null || !room.matches("[\\w-]+")) return null;
        JsonArray videos = items(server.dataFile("v2/carnation/records/" + room + "/recordInfo"), "data", "info");
        return videos.size() == 0 ? null : items(videos.get(0), "data").get(0).getAsJsonObject().get("url").getAsString();
    }

    /** The chat of a class record's room (houseNum): the messages (sid 3) of its event log, the teacher's as role 0, the student's as 2. */
    private static JsonObject roomChat(String room, StandInServer server) throws java.io.IOException {
        JsonElement log = room == null || !room.matches("[\\w-]+") ? null : server.dataFile("v2/carnation/records/" + room + "/eventLog");
        if (log == null) return missing("聊天记录");
        JsonArray said = new JsonArray();
        for (JsonElement e : items(log, "events")) {
            if (e.getAsJsonObject().get("sid").getAsInt() != 3) continue;
            JsonObject body = com.google.gson.JsonParser.parseString(e.getAsJsonObject().get("body").getAsString()).getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("Role", body.get("role").getAsInt() == 20 ? 0 : 2);
            m.add("Type", body.get("msg_type"));
            m.add("Msg", body.get("msg"));
            m.addProperty("Time", LocalDateTime.ofEpochSecond(e.getAsJsonObject().get("ts").getAsLong(), 0, java.time.ZoneOffset.ofHours(8)).format(TIME));
            m.add("Nickname", body.get("name"));
            said.add(m);
        }
        return ok(said);
    }

    /** A lesson's test rooms: those of that CourseId and CourseType (0 or none: all), a page of them. */
    private static JsonObject testRooms(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        JsonArray shown = new JsonArray();
        for (JsonElement e : items(answer, "Data")) {
            if (chosen(e.getAsJsonObject(), "CustomeCourseId", r.param("CourseId")) && chosen(e.getAsJsonObject(), "CourseType", r.param("CourseType"))) shown.add(e);
        }
        answer.add("Data", page(shown, number(r.param("PageIndex"), 1), number(r.param("PageSize"), 10)));
        return answer;
    }

    /** The course the details page is opened on with each type (AppointmentNewFragment): 2 the trial, 1 外教一对一, 0 国人一对一, 3 外教小班课. */
    private static final Map<String, String> COURSE_OF_TYPE = Map.of("2", "1", "1", "2", "0", "3", "3", "7");

    /** A course's details: its sign-up count that of its card in the booking tab's courses (AppointmentCourse). */
    private static JsonObject courseIndex(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject lists = server.dataFile("rbg/api/MobileApp/AppointmentCourse").getAsJsonObject().getAsJsonObject("Data");
        JsonArray cards = new JsonArray();
        cards.add(lists.get("v1"));
        for (String[] at : new String[][] {{"v1", "VoList"}, {"v2"}, {"v3"}}) cards.addAll(items(lists, at));
        JsonObject card = byId(cards, "CourseType", COURSE_OF_TYPE.get(String.valueOf(r.param("type")).trim()));
        if (card == null) return missing("课程");
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        answer.getAsJsonObject("Data").add("CourseUserCount", card.get("Number"));
        return answer;
    }

    /** A course ware's lessons under its title, or the answer that there are none. */
    private static JsonObject wareLessons(JsonObject ware, JsonArray rows, String none) {
        if (rows.size() == 0) return StandInServer.envelope(1, null, none, null);
        JsonObject d = new JsonObject();
        d.add("Title", ware.get("Title"));
        d.add("Data", rows);
        return ok(d);
    }

    /** Whether the item's field is the id sent, or no id (0, -1, empty) is sent. */
    private static boolean chosen(JsonObject item, String field, String id) {
        if (id == null || id.trim().isEmpty() || id.trim().equals("0") || id.trim().equals("-1")) return true;
        return item.get(field) != null && item.get(field).getAsString().equals(id.trim());
    }

    /** A lesson's homework (its head, or its attachment task): the answer of the path asked with the fields of the homework list's row of that lesson. */
    private JsonObject homeworkOf(String lesson, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject row = byId(items(server.dataFile("rbg/api/AfterClass/GetAfterClassListForStudentV2"), "Data", "DataList"), "CourseArrangeID", lesson);
        return row == null ? missing("作业") : withFieldsOf(row, r, server);
    }

    /** A course ware's detail (the answer of the path asked, its fields those of the ware of that id). */
    private JsonObject courseWare(String id, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject ware = byId(items(server.dataFile(WARES), "Data", "DataList"), "Id", id);
        return ware == null ? missing("课件") : withFieldsOf(ware, r, server);
    }

    /** The data file of the path asked, every field of its Data that the item has taken from the item. */
    private static JsonObject withFieldsOf(JsonObject item, StandInServer.Request r, StandInServer server) throws java.io.IOException {
        JsonObject answer = server.dataFile(r.path.substring(1)).getAsJsonObject();
        JsonObject detail = answer.getAsJsonObject("Data");
        for (Map.Entry<String, JsonElement> f : item.entrySet()) {
            if (detail.has(f.getKey())) detail.add(f.getKey(), f.getValue());
        }
        return answer;
    }

    // ---- the foreign teachers' small classes: each course of SMALL_CLASSES has its day (ClassDate) and start times (ClassTimes) ----

    private static final String SMALL_CLASSES = "rbg/api/CourseBooking/GetCourseListByDay";
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static java.time.LocalDate day(String dateTime) {
        try {
            return dateTime == null || dateTime.trim().length() < 10 ? null : java.time.LocalDate.parse(dateTime.trim().substring(0, 10));
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** Each day from StartDate to EndDate with the count of its small classes. */
    private JsonObject smallClassDays(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        java.time.LocalDate from = day(r.param("StartDate"));
        java.time.LocalDate to = day(r.param("EndDate"));
        if (from == null || to == null || to.isBefore(from)) return StandInServer.envelope(0, null, "日期不正确", "1");
        JsonArray courses = items(server.dataFile(SMALL_CLASSES), "Data");
        JsonArray days = new JsonArray();
        for (java.time.LocalDate d = from; !d.isAfter(to) && days.size() < 31; d = d.plusDays(1)) {
            JsonObject o = new JsonObject();
            o.addProperty("Choice", false);
            o.addProperty("ClassDate", d + " 00:00:00");
            o.addProperty("CountNum", where(courses, "ClassDate", d.toString()).size());
            o.addProperty("Week", WEEK[d.getDayOfWeek().getValue() - 1]);
            days.add(o);
        }
        return ok(days);
    }

    /** The small classes of the day sent (date), each with its start times. */
    private JsonObject smallClassesOfDay(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        java.time.LocalDate d = day(r.param("date"));
        JsonObject answer = server.dataFile(SMALL_CLASSES).getAsJsonObject();
        JsonArray shown = d == null ? new JsonArray() : where(items(answer, "Data"), "ClassDate", d.toString());
        for (JsonElement e : shown) {
            JsonArray times = new JsonArray();
            for (JsonElement t : items(e, "ClassTimes")) {
                JsonObject slot = new JsonObject();
                slot.add("StartHHmm", t);
                slot.addProperty("IsOrder", false);
                slot.addProperty("LessonTypeId", 1);
                slot.addProperty("LessonType", "3人班");
                times.add(slot);
            }
            e.getAsJsonObject().add("FrontClassList", times);
        }
        answer.add("Data", shown);
        return answer;
    }

    /**
     * A small class's times to book (GetChooseCourse): the course of that CourseWareId on the day of
     * dateTime, or, when a TeacherId is sent, that teacher's course (SmallClassFrontList) at its start time.
     * Each time is offered for a class of 3 and of 4.
     */
    private JsonObject smallClassTimes(StandInServer.Request r, StandInServer server) throws java.io.IOException {
        java.time.LocalDate d = day(r.param("dateTime"));
        JsonObject course;
        JsonArray times = new JsonArray();
        if (r.param("TeacherId") != null) {
            course = byId(where(items(server.dataFile("rbg/api/CourseBooking/SmallClassFrontList"), "Data"), "TeacherId", r.param("TeacherId")),
                    "CourseWareId", r.param("CourseWareId"));
            if (course != null) {
                d = day(course.get("StartTime").getAsString());
                times.add(course.get("StartTime").getAsString().substring(11, 16));
            }
        } else {
            course = d == null ? null : byId(where(items(server.dataFile(SMALL_CLASSES), "Data"), "ClassDate", d.toString()), "CourseWareId", r.param("CourseWareId"));
            if (course != null) times = items(course, "ClassTimes");
        }
        if (course == null || times.size() == 0) return missing("课程");
        JsonArray types = new JsonArray();
        for (int size = 3; size <= 4; size++) {
            JsonArray slots = new JsonArray();
            for (JsonElement t : times) {
                JsonObject slot = new JsonObject();
                String start = d + " " + t.getAsString() + ":00";
                slot.addProperty("Choice", false);
                slot.addProperty("Time", start);
                slot.addProperty("StartTime", start);
                slot.addProperty("IsFull", false);
                slot.addProperty("IsOrder", false);
                JsonArray arranged = new JsonArray();
                arranged.add(course.get("CourseWareId").getAsInt() * 100 + slots.size() * 10 + size);
                slot.add("CourseArrangeIds", arranged);
                slots.add(slot);
            }
            JsonObject type = new JsonObject();
            type.addProperty("LessonTypeId", size - 2);
            type.addProperty("LessonType", size + "人班");
            type.addProperty("CostLesson", 1);
            type.addProperty("Choice", false);
            type.add("FrontCourseTimeList", slots);
            types.add(type);
        }
        JsonObject data = new JsonObject();
        data.add("Title", course.get("Title"));
        data.addProperty("StartTime", d + " " + times.get(0).getAsString() + ":00");
        data.addProperty("AlreadyOrderCounts", 0);
        data.addProperty("StartMMdd", String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth()));
        data.add("FrontCourseTypeList", types);
        return ok(data);
    }
}
