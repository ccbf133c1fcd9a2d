/*
 * Stand-in for the app's backend (see StandInServer): the accounts part. The users it holds come
 * from stubs/server/data/../users.json; it checks a login's phone (or e-mail) and password, or the
 * SMS code it handed out for that phone, and gives a token that later calls carry in the
 * Access-Token header (with the user id in Access-Value). Registration adds a user (kept in
 * memory until the stand-in stops or is reset). A token it did not give, one that lapsed, or one
 * given up by a log-out gets the answer the app treats as an expired login: ErrorCode "100".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Accounts {
    /** The SMS code the stand-in "sends" (there is no SMS here); -Dstandin.smsCode changes it. */
    static final String SMS_CODE = System.getProperty("standin.smsCode", "123456");
    private static final long CODE_LIFE_MS = 10 * 60 * 1000L;
    private static final long TOKEN_LIFE_MS = Long.getLong("standin.tokenLifeMs", 7L * 24 * 3600 * 1000);

    /** A user the stand-in holds: the fields of users.json. */
    static final class User {
        final JsonObject record;

        User(JsonObject record) {
            this.record = record;
        }

        String get(String name) {
            JsonElement e = record.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        int id() {
            return record.get("UserID").getAsInt();
        }
    }

    private static final class Session {
        final User user;
        final long until;

        Session(User user, long until) {
            this.user = user;
            this.until = until;
        }
    }

    private final StandInServer server;
    private final List<User> users = new ArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** phone → time the code was sent */
    private final Map<String, Long> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** QR codes of a PC login (Guid) that a logged-in user scanned → that user's id. */
    private final Map<String, Integer> scannedQr = new ConcurrentHashMap<>();
    /** QR codes whose PC login was confirmed: the PC is in, the code is used up. */
    private final java.util.Set<String> confirmedQr = ConcurrentHashMap.newKeySet();

    Accounts(StandInServer server) {
        this.server = server;
    }

    /**
     * Reads the users again. Tokens already given stay valid for the user of the same id (a reset
     * between tests must not log out the answers still under way from the test before).
     */
    synchronized void load(Path file) throws IOException {
        users.clear();
        codes.clear();
        scannedQr.clear();
        confirmedQr.clear();
        if (Files.exists(file)) {
            JsonArray a = StandInServer.read(file).getAsJsonArray();
            for (JsonElement e : a) users.add(new User(e.getAsJsonObject()));
        }
        for (Map.Entry<String, Session> e : sessions.entrySet()) {
            User u = users.stream().filter(x -> x.id() == e.getValue().user.id()).findFirst().orElse(null);
            if (u == null) sessions.remove(e.getKey());
            else e.setValue(new Session(u, e.getValue().until));
        }
    }

    /** The user of a token the stand-in gave and that still holds; null otherwise. */
    User session(String token, String userId) {
        Session s = sessions.get(token);
        if (s == null) return null;
        if (StandInServer.CLOCK.millis() > s.until) {
            sessions.remove(token);
            return null;
        }
        if (!userId.isEmpty() && !userId.equals(String.valueOf(s.user.id()))) return null;
        return s.user;
    }

    static JsonObject tokenError() {
        return StandInServer.envelope(0, null, "登录已失效，请重新登录", "100");
    }

    private static JsonObject fail(String msg) {
        return StandInServer.envelope(0, null, msg, "1");
    }

    private static JsonObject ok(JsonElement data, String msg) {
        return StandInServer.envelope(1, data, msg, null);
    }

    /** Answers the account calls; null for every other path. */
    JsonObject handle(StandInServer.Request r) throws IOException {
        switch (r.key) {
            case "auth/login":
                return passwordLogin(r);
            case "auth/sendvalidatecodephonelogin":
                return sendCode(r, false);
            case "auth/sendvalidatecode":
                return sendCode(r, true);
            case "auth/loginphoneverificode":
            case "auth/loginphoneverificode_assignuser":
                return codeLogin(r);
            case "auth/loginphoneoneclick_assignuser":
                // no carrier gateway here: a one-tap token cannot be checked
                return fail("一键登录不可用，请使用其他方式登录");
            case "auth/register_code":
                return checkCode(r);
            case "auth/register":
                return register(r);
            case "auth/sendphone":
                return sendPhoneCode(r);
            case "auth/sendprocessing":
                return checkOwnCode(r);
            case "auth/updatephone":
                return updatePhone(r);
            case "userhome/scannednologin":
                return qrScanned(r);
            case "userhome/getlogininfostd":
                return qrConfirm(r);
            case "userhome/setcancellogininfostatus":
                return qrCancel(r);
            case "auth/checkpwd":
                return checkPassword(r);
            case "auth/exchangepassword":
                return changePassword(r);
            case "auth/loginout":
                sessions.remove(r.token);
                return ok(null, "退出成功");
            case "auth/closeaccount":
                return closeAccount(r);
            case "userhome/submituserportra":
                return submitPortrait(r);
            case "perinformation/xiugainicheng":
                return profile(r, "nickName", true, "NickName", "UserName");
            case "perinformation/reallyname":
                return profile(r, "realName", true, "RealName");
            case "perinformation/gexingqianming":
                return profile(r, "autoGraph", true, "Autograph");
            case "perinformation/saveuserinfowechatapp":
                return profile(r, "WeChat", true, "UserWeChat");
            case "perinformation/saveuserinfosexapp":
                return profile(r, "sex", false, "Sex");
            default:
                return null;
        }
    }

    /** A value the app may send Base64-encoded (Base64.DEFAULT adds a newline) or as it is. */
    private static String plain(String v, String expected) {
        if (v == null) return "";
        String t = v.trim();
        if (t.equals(expected)) return t;
        try {
            String d = new String(Base64.getMimeDecoder().decode(t), StandardCharsets.UTF_8).trim();
            if (d.equals(expected)) return d;
        } catch (IllegalArgumentException notBase64) {
            // as sent
        }
        return t;
    }

    synchronized User byId(int id) {
        for (User u : users) if (u.id() == id) return u;
        return null;
    }

    private synchronized User byLogin(String value) {
        for (User u : users) {
            for (String f : new String[] {"Phone", "Email", "LoginName"}) {
                String have = u.get(f);
                if (!have.isEmpty() && plain(value, have).equals(have)) return u;
            }
        }
        return null;
    }

    private JsonObject passwordLogin(StandInServer.Request r) {
        String account = r.param("Phone");
        if (account == null || account.trim().isEmpty()) account = r.param("email");
        if (account == null || account.trim().isEmpty()) account = r.param("Username");
        if (account == null || account.trim().isEmpty()) account = r.param("LoginName");
        User u = byLogin(account);
        if (u == null) return fail("账号不存在");
        if (!plain(r.param("Password"), u.get("Password")).equals(u.get("Password"))) return fail("账号或密码错误");
        return ok(loginData(u), "登录成功");
    }

    private JsonObject sendCode(StandInServer.Request r, boolean forRegister) {
        String phone = phoneOf(r);
        if (phone.isEmpty()) return fail("请输入手机号");
        User u = byLogin(phone);
        if (forRegister && u != null) return fail("该手机号已注册");
        codes.put(u != null ? u.get("Phone") : phone, StandInServer.CLOCK.millis());
        System.err.println("stand-in server: SMS code for " + phone + " is " + SMS_CODE);
        JsonObject data = new JsonObject();
        data.addProperty("Phone", phone);
        return ok(data, "验证码已发送");
    }

    /** The phone number of a request, decoded from Base64 when it was sent that way. */
    private String phoneOf(StandInServer.Request r) {
        String v = r.param("Phone");
        if (v == null || v.trim().isEmpty()) return "";
        String t = v.trim();
        if (t.matches("\\+?[0-9 -]{5,20}")) return t;
        try {
            String d = new String(Base64.getMimeDecoder().decode(t), StandardCharsets.UTF_8).trim();
            if (d.matches("\\+?[0-9 -]{5,20}")) return d;
        } catch (IllegalArgumentException notBase64) {
            // as sent
        }
        return t;
    }

    private boolean codeHolds(String phone, String code) {
        Long sent = codes.get(phone);
        return sent != null && StandInServer.CLOCK.millis() - sent < CODE_LIFE_MS && SMS_CODE.equals(code == null ? null : code.trim());
    }

    private JsonObject codeLogin(StandInServer.Request r) {
        String phone = phoneOf(r);
        User u = byLogin(phone);
        String key = u != null ? u.get("Phone") : phone;
        if (!codeHolds(key, r.param("VerifiCode"))) return fail("验证码错误或已过期");
        boolean old = u != null;
        if (u == null) u = add(phone, "", "", r.param("GlobalAreaCode"));
        codes.remove(key);
        JsonObject data = loginData(u);
        data.addProperty("OldUser", old);
        // a new learner is handed the advisor's WeChat QR code to add
        data.addProperty("QRCodeUrl", old ? "" : "https://oss.sample-cdn.example/Upload3/image/register_wechat_qr.png");
        return ok(data, "登录成功");
    }

    private JsonObject checkCode(StandInServer.Request r) {
        String phone = phoneOf(r);
        if (!codeHolds(phone, r.param("VerifiCode"))) return fail("验证码错误或已过期");
        return ok(null, "验证成功");
    }

    private JsonObject register(StandInServer.Request r) {
        String phone = phoneOf(r);
        String password = r.param("password");
        if (phone.isEmpty() || password == null || password.isEmpty()) return fail("请填写手机号和密码");
        if (byLogin(phone) != null) return fail("该手机号已注册");
        // the code is checked when the app sends one with the registration
        String code = r.param("VerifiCode");
        if (code != null && !code.isEmpty() && !codeHolds(phone, code)) return fail("验证码错误或已过期");
        codes.remove(phone);
        User u = add(phone, plain(password, password), r.param("username"), r.param("GlobalAreaCode"));
        JsonObject data = new JsonObject();
        data.addProperty("UserID", u.id());
        return ok(data, "注册成功");
    }

    /** SendPhone: a code to the user's own phone, or (AorB "B") to a new one that no account holds. */
    private JsonObject sendPhoneCode(StandInServer.Request r) {
        User u = session(r.token, r.userId);
        if (u == null) return tokenError();
        String phone = phoneOf(r);
        if (phone.isEmpty()) return fail("请输入手机号");
        if ("B".equals(r.param("AorB")) && byLogin(phone) != null) return fail("该手机号已注册");
        codes.put(phone, StandInServer.CLOCK.millis());
        System.err.println("stand-in server: SMS code for " + phone + " is " + SMS_CODE);
        return ok(null, "验证码已发送");
    }

    /** SendProcessing: the code ("key") sent to the user's own phone. */
    private JsonObject checkOwnCode(StandInServer.Request r) {
        User u = session(r.token, r.userId);
        if (u == null) return tokenError();
        if (!codeHolds(u.get("Phone"), r.param("key"))) return fail("验证码错误或已过期");
        return ok(null, "验证成功");
    }

    /** UpdatePhone: the new phone with the code sent to it becomes the account's phone. */
    private JsonObject updatePhone(StandInServer.Request r) {
        User u = session(r.token, r.userId);
        if (u == null) return tokenError();
        String phone = phoneOf(r);
        if (!codeHolds(phone, r.param("key"))) return fail("验证码错误或已过期");
        if (byLogin(phone) != null) return fail("该手机号已注册");
        codes.remove(phone);
        synchronized (this) {
            u.record.addProperty("Phone", phone);
        }
        return ok(null, "修改成功");
    }

    /** ScannedNoLogin: the user scanned the PC's QR code (Guid); the PC now waits for the confirmation. A used code is refused. */
    private JsonObject qrScanned(StandInServer.Request r) {
        User u = session(r.token, r.userId);
        if (u == null) return tokenError();
        String guid = r.param("Guid");
        if (guid == null || guid.trim().isEmpty()) return fail("二维码无效");
        if (confirmedQr.contains(guid.trim())) return fail("二维码已失效");
        scannedQr.put(guid.trim(), u.id());
        return ok(new JsonPrimitive(2), "扫码成功");
    }

    /** GetLoginInfoStd: Data 3 when this user scanned that Guid and has not cancelled it; else 4 (expired). */
    private JsonObject qrConfirm(StandInServer.Request r) {
        User u = session(r.token, r.userId);
        if (u == null) return tokenError();
        String guid = r.param("Guid") == null ? "" : r.param("Guid").trim();
        Integer who = scannedQr.remove(guid);
        if (who != null && who == u.id()) confirmedQr.add(guid);
        return ok(new JsonPrimitive(who != null && who == u.id() ? 3 : 4), who != null ? "登录成功" : "二维码已失效");
    }

    /** SetCancelLoginInfoStatus: the scan is given up; Data 1. */
    private JsonObject qrCancel(StandInServer.Request r) {
        User u = session(r.token, r.userId);
        if (u == null) return tokenError();
        scannedQr.remove(r.param("Guid") == null ? "" : r.param("Guid").trim());
        return ok(new JsonPrimitive(1), "已取消");
    }

    /** CheckPWD: whether a new password keeps the rule (8-20 letters and digits, both kinds); no login needed. */
    private JsonObject checkPassword(StandInServer.Request r) {
        String sent = firstOf(r, "RawPwd", "Pwd", "Password");
        String pwd = sent == null ? "" : sent.trim();
        try {
            String d = new String(Base64.getMimeDecoder().decode(pwd), StandardCharsets.UTF_8).trim();
            if (!d.isEmpty() && d.chars().allMatch(c -> c >= 0x20 && c < 0x7f)) pwd = d;
        } catch (IllegalArgumentException notBase64) {
            // as sent
        }
        if (!pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$")) return fail("密码需满足8-20位字母数字组合");
        return ok(null, "验证成功");
    }

    private JsonObject changePassword(StandInServer.Request r) {
        User u = session(r.token, r.userId);
        if (u == null) return tokenError();
        String code = r.param("VerifiCode");
        if (code != null && !code.isEmpty() && !codeHolds(u.get("Phone"), code)) return fail("验证码错误或已过期");
        String sent = firstOf(r, "NewPwd", "NewPassword", "RawPwd", "Password", "Pwd");
        if (sent == null || sent.trim().isEmpty()) return fail("请输入新密码");
        String pwd = sent.trim();
        try {
            String d = new String(Base64.getMimeDecoder().decode(pwd), StandardCharsets.UTF_8).trim();
            if (!d.isEmpty() && d.chars().allMatch(c -> c >= 0x20 && c < 0x7f)) pwd = d;
        } catch (IllegalArgumentException notBase64) {
            // as sent
        }
        synchronized (this) {
            u.record.addProperty("Password", pwd);
        }
        return ok(null, "修改成功");
    }

    private JsonObject closeAccount(StandInServer.Request r) {
        User u = session(r.token, r.userId);
        if (u == null) return tokenError();
        synchronized (this) {
            users.remove(u);
        }
        sessions.values().removeIf(s -> s.user == u);
        return ok(null, "注销成功");
    }

    /** A change to the profile (nickname, real name, signature, WeChat id, sex) that GetUserInfo then shows. */
    private JsonObject profile(StandInServer.Request r, String param, boolean base64, String... fields) {
        User u = session(r.token, r.userId);
        if (u == null) return tokenError();
        String v = r.param(param);
        if (v == null) return fail("参数错误");
        JsonElement value;
        if (base64) {
            String text = v.trim();
            try {
                text = new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8).trim();
            } catch (IllegalArgumentException notBase64) {
                // as sent
            }
            value = new com.google.gson.JsonPrimitive(text);
        } else {
            value = new com.google.gson.JsonPrimitive(Boolean.parseBoolean(v.trim()));
        }
        synchronized (this) {
            if (!u.record.has("Data")) u.record.add("Data", new JsonObject());
            JsonObject own = u.record.getAsJsonObject("Data");
            if (!own.has("UserHome/GetUserInfo")) own.add("UserHome/GetUserInfo", new JsonObject());
            if (!own.has("Perinformation/USERINFO")) own.add("Perinformation/USERINFO", new JsonObject());
            for (String f : fields) {
                own.getAsJsonObject("UserHome/GetUserInfo").add(f, value);
                // the profile screen's answer spells the nickname "Nickname"
                if (!f.equals("UserName") && !f.equals("UserWeChat")) {
                    own.getAsJsonObject("Perinformation/USERINFO").add(f.equals("NickName") ? "Nickname" : f, value);
                }
            }
            if (fields[0].equals("NickName")) u.record.add("NickName", value);
        }
        return ok(null, "修改成功");
    }

    /** The learner portrait: once sent, GetUserInfo reports it finished. */
    private JsonObject submitPortrait(StandInServer.Request r) {
        User u = session(r.token, r.userId);
        if (u == null) return tokenError();
        synchronized (this) {
            if (!u.record.has("Data")) u.record.add("Data", new JsonObject());
            JsonObject own = u.record.getAsJsonObject("Data");
            if (!own.has("UserHome/GetUserInfo")) own.add("UserHome/GetUserInfo", new JsonObject());
            own.getAsJsonObject("UserHome/GetUserInfo").addProperty("IsFinishedUserPortra", true);
        }
        return ok(null, "提交成功");
    }

    private static String firstOf(StandInServer.Request r, String... names) {
        for (String n : names) {
            String v = r.param(n);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    private synchronized User add(String phone, String password, String nickName, String areaCode) {
        int id = 10001;
        for (User u : users) id = Math.max(id, u.id() + 1);
        JsonObject rec = new JsonObject();
        rec.addProperty("UserID", id);
        rec.addProperty("Phone", phone);
        rec.addProperty("Password", password);
        rec.addProperty("NickName", nickName == null || nickName.isEmpty() ? "学员" + phone.substring(Math.max(0, phone.length() - 4)) : nickName);
        rec.addProperty("StudentNumber", "S" + id);
        rec.addProperty("GlobalAreaCode", areaCode == null || areaCode.isEmpty() ? "86" : areaCode);
        rec.addProperty("IsBuy", 0);
        rec.addProperty("IsOldUser", false);
        rec.addProperty("JoinDate", java.time.LocalDate.now().toString());
        // a new learner has no portrait yet: the app asks for it after the first login
        JsonObject info = new JsonObject();
        info.addProperty("IsFinishedUserPortra", false);
        info.addProperty("InviteCode", "JV" + id);
        JsonObject own = new JsonObject();
        own.add("UserHome/GetUserInfo", info);
        rec.add("Data", own);
        User u = new User(rec);
        users.add(u);
        return u;
    }

    /** The Data of a login answer (LoginZhanghaoBean / YanZhengMaLoginBean), with a new token. */
    private JsonObject loginData(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        sessions.put(token, new Session(u, StandInServer.CLOCK.millis() + TOKEN_LIFE_MS));
        JsonObject d = new JsonObject();
        d.addProperty("LoginToken", token);
        d.addProperty("UserID", u.id());
        d.addProperty("Id", u.id());
        d.addProperty("LoginName", u.get("Phone"));
        d.addProperty("NickName", u.get("NickName"));
        d.addProperty("StudentNumber", u.get("StudentNumber"));
        d.addProperty("IsBuy", u.record.has("IsBuy") ? u.record.get("IsBuy").getAsInt() : 0);
        d.addProperty("IsOldUser", u.record.has("IsOldUser") && u.record.get("IsOldUser").getAsBoolean());
        d.addProperty("Type", 1);
        return d;
    }

    /**
     * A data file's answer for a logged-in user: the user's own fields (users.json "Data", by
     * "Controller/Action") laid over the file's Data, and the account fields filled in.
     */
    JsonElement personal(User u, StandInServer.Request r, JsonElement answer) {
        if (!answer.isJsonObject()) return answer;
        JsonObject o = answer.getAsJsonObject();
        JsonElement data = o.get("Data");
        if (data == null || !data.isJsonObject()) return answer;
        JsonObject d = data.getAsJsonObject();
        if (r.key.equals("userhome/getuserinfo")) {
            for (String f : new String[] {"NickName", "StudentNumber", "GlobalAreaCode", "Email"}) {
                if (u.record.has(f)) d.add(f, u.record.get(f));
            }
            // the phone goes out Base64-encoded: the Me tab decodes it before keeping it as "Phone"
            d.addProperty("Phone", Base64.getEncoder().encodeToString(u.get("Phone").getBytes(StandardCharsets.UTF_8)));
            if (u.record.has("NickName")) d.add("UserName", u.record.get("NickName"));
            if (u.record.has("IsBuy")) d.add("IsBuy", u.record.get("IsBuy"));
            // the new-user gift is for new users only
            d.addProperty("isCanRecieveGift", !(u.record.has("IsOldUser") && u.record.get("IsOldUser").getAsBoolean()));
            d.addProperty("IsReceiveGift", AccountData.giftReceived(u) ? 1 : 0);
        }
        if (r.key.equals("mobileapp/appindex")) {
            // the home's gift flags: a new user may claim the gift, until claimed (AccountData)
            d.addProperty("LoginUserId", u.id());
            d.addProperty("isCanRecieveGift", !(u.record.has("IsOldUser") && u.record.get("IsOldUser").getAsBoolean()));
            d.addProperty("isRecieveGift", AccountData.giftReceived(u) ? 1 : 0);
        }
        if (r.key.equals("mobileapp/getmydiscover")) {
            // the discover tab's header is the user's: name, days since joining, avatar once uploaded
            d.addProperty("LoginUserId", u.id());
            d.addProperty("nickName", u.get("NickName"));
            if (u.record.has("JoinDate")) d.addProperty("joinDays", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(u.get("JoinDate")), java.time.LocalDate.now()));
            JsonObject info = u.record.has("Data") ? u.record.getAsJsonObject("Data").getAsJsonObject("UserHome/GetUserInfo") : null;
            if (info != null && info.has("OssImgUrl")) d.add("photo", info.get("OssImgUrl"));
        }
        if (r.key.equals("perinformation/userinfo") && u.record.has("NickName")) d.add("Nickname", u.record.get("NickName"));
        JsonObject own = u.record.has("Data") ? u.record.getAsJsonObject("Data") : null;
        if (own != null) {
            for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                if (e.getKey().equalsIgnoreCase(r.key) && e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) d.add(f.getKey(), f.getValue());
                }
            }
        }
        return o;
    }
}
