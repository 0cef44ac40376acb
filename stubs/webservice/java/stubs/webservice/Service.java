// Stands in for the methods of the app's web service (WebService.asmx, WebService2.asmx,
// OtpLogin.asmx): one handler per method the app's EndPointInterface declares, working on Store.
// Replies use the JSON keys the app's response classes read (StatusCode, Message, Data, ...).
package stubs.webservice;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Service {
    /** Points a user earns for posting a question, and for answering someone else's question. */
    static final int QUESTION_POINTS = 10, ANSWER_POINTS = 20;

    interface Handler {
        Object call(Map<String, String> p) throws IOException;
    }

    /** A request the real service would refuse outright (missing or unreadable parameter): HTTP 500. */
    static final class Bad extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Bad(String message) {
            super(message);
        }
    }

    final Store db = new Store();
    private final File startData, uploads;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Service(File startData, File uploads) throws IOException {
        this.startData = startData;
        this.uploads = uploads;
        routes();
        reset();
    }

    synchronized void reset() throws IOException {
        db.load(startData);
        File[] files = uploads.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    /** The reply for service/method, or null when that service has no such method. */
    synchronized Object call(String service, String method, Map<String, String> p) throws IOException {
        Handler h = routes.get(service + "/" + method);
        return h == null ? null : h.call(p);
    }

    // ------------------------------------------------------------------ helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static String str(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    static String req(Map<String, String> p, String k) {
        if (!p.containsKey(k)) throw new Bad("Missing parameter: " + k + ".");
        return p.get(k).trim();
    }

    /** An integer parameter as text ("007" gives "7"); missing or not a number is a Bad request. */
    static String num(Map<String, String> p, String k) {
        String v = req(p, k);
        try {
            return String.valueOf(Integer.parseInt(v));
        } catch (NumberFormatException e) {
            throw new Bad("Cannot convert '" + v + "' to Int32. Parameter name: " + k + ".");
        }
    }

    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> reply(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusCode", code);
        m.put("Message", message);
        if (data != null) m.put("Data", data);
        return m;
    }

    static Map<String, Object> ok(String message, Object data) {
        return reply("1", message, data);
    }

    static Map<String, Object> fail(String message) {
        return reply("0", message, new ArrayList<>());
    }

    /** A list reply: "1" with the rows, or "0" with the given message and an empty Data. */
    static Map<String, Object> list(List<?> rows, String emptyMessage) {
        return rows.isEmpty() ? fail(emptyMessage) : ok("Success", rows);
    }

    /** Rows lefttop .. lefttop+fetchnext-1 (offset and count, as the app pages); all when not given. */
    static <T> List<T> page(List<T> rows, Map<String, String> p) {
        int from = Math.max(0, toInt(str(p, "lefttop"), 0));
        int n = toInt(str(p, "fetchnext"), -1);
        if (from >= rows.size()) return new ArrayList<>();
        int to = n < 0 ? rows.size() : (int) Math.min(rows.size(), (long) from + n);
        return new ArrayList<>(rows.subList(from, to));
    }

    /** Newest first (highest ID first). */
    static List<Map<String, String>> newest(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt((Map<String, String> r) -> toInt(r.get("ID"), 0)).reversed());
        return out;
    }

    private static boolean isExpert(Map<String, String> u) {
        return u != null && "true".equalsIgnoreCase(u.get("IsExpert"));
    }

    private Map<String, String> user(String id) {
        return db.get("users", id);
    }

    /** A state named by SID or by StateCode. */
    private Map<String, String> state(String v) {
        Map<String, String> s = db.first("states", "SID", v);
        return s != null ? s : db.first("states", "StateCode", v);
    }

    int reward(String userId) {
        int sum = 0;
        for (Map<String, String> r : db.find("points", "UserID", userId)) sum += toInt(r.get("Points"), 0);
        for (Map<String, String> r : db.find("redeems", "UserID", userId)) sum -= toInt(r.get("RedeemPoint"), 0);
        return sum;
    }

    /** Action 1 stores the (table, user, item) row once, 0 removes it; anything else is refused. */
    private Map<String, Object> toggle(String table, String action, String[] key, String okOn, String okOff) {
        if ("1".equals(action)) {
            if (db.first(table, key) == null) db.add(table, row(key));
            return ok(okOn, new ArrayList<>());
        }
        if ("0".equals(action)) {
            db.remove(table, key);
            return ok(okOff, new ArrayList<>());
        }
        return fail("Invalid action");
    }

    /** Decodes base64 (newlines and all) into a file under the uploads folder; "imgurl" when none. */
    private String saveImage(String base64, String prefix) throws IOException {
        if (base64.isEmpty()) return "imgurl";
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) return null;
        String ext = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? ".png"
                : bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' ? ".gif" : ".jpg";
        String name = prefix + "_" + System.currentTimeMillis() + "_" + random.nextInt(100000) + ext;
        Files.write(new File(uploads, name).toPath(), bytes);
        return "../uploads/" + name;
    }

    // ------------------------------------------------------------------ views (stored row + joined and counted fields)

    private Map<String, Object> userView(Map<String, String> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        Map<String, String> s = state(u.getOrDefault("State", ""));
        if (s != null) {
            v.put("StateName", s.get("StateName"));
            v.put("StateCode", s.get("StateCode"));
        }
        Map<String, String> c = db.first("cities", "CityId", u.getOrDefault("District", ""));
        if (c != null) {
            v.put("CityId", c.get("CityId"));
            v.put("CityName", c.get("CityName"));
            v.put("CityCode", c.get("CityCode"));
        }
        Map<String, String> cat = db.get("categories", u.get("ExpertCatID"));
        if (cat != null) v.put("CategoryName", cat.get("CategoryName"));
        v.put("USerID", u.get("ID"));
        v.put("TotalFollower", db.count("efollows", "FollowingUID", u.get("ID")));
        return v;
    }

    private Map<String, Object> login(Map<String, String> u, String message) {
        Map<String, Object> r = ok(message, Collections.singletonList(userView(u)));
        r.put("IsExpert", isExpert(u) ? "True" : "False");
        r.put("Reward", String.valueOf(reward(u.get("ID"))));
        return r;
    }

    private Map<String, Object> questionView(Map<String, String> q) {
        Map<String, Object> v = new LinkedHashMap<>(q);
        Map<String, String> u = user(q.get("UserID"));
        if (u != null) {
            Map<String, Object> uv = userView(u);
            for (String k : new String[]{"Name", "UserName", "CityName", "StateName", "Tahsil"}) v.put(k, uv.get(k));
        }
        Map<String, String> cat = db.get("categories", q.get("CatID"));
        if (cat != null) {
            v.put("CategoryName", cat.get("CategoryName"));
            v.put("CategoryImage", cat.get("CategoryImage"));
        }
        v.put("QueID", q.get("ID"));
        v.put("ViewCount", String.valueOf(db.count("views", "QueID", q.get("ID"))));
        v.put("answercount", String.valueOf(db.count("answers", "QueID", q.get("ID"))));
        return v;
    }

    private Map<String, Object> answerView(Map<String, String> a) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        Map<String, String> u = user(a.get("UserID"));
        if (u != null) v.put("Name", u.get("Name"));
        Map<String, String> q = db.get("questions", a.get("QueID"));
        if (q != null) v.put("Question", q.get("Question"));
        v.put("postlikecount", String.valueOf(db.count("likes", "Table", "Answer", "RefID", a.get("ID"))));
        return v;
    }

    private Map<String, Object> postView(Map<String, String> p) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        Map<String, String> u = user(p.get("UserID"));
        if (u != null) {
            Map<String, Object> uv = userView(u);
            for (String k : new String[]{"Name", "UserName", "StateName", "CityName"}) v.put(k, uv.get(k));
        }
        Map<String, String> cat = db.get("categories", p.get("CatID"));
        if (cat != null) v.put("CategoryName", cat.get("CategoryName"));
        v.put("postlikecount", String.valueOf(db.count("likes", "Table", "ExpertPost", "RefID", p.get("ID"))));
        v.put("postcommentcount", String.valueOf(db.count("comments", "PostID", p.get("ID"))));
        return v;
    }

    private Map<String, Object> itemView(String table, Map<String, String> r) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        Map<String, String> cat = db.get("categories", r.get("CatID"));
        if (cat != null) v.put("CategoryName", cat.get("CategoryName"));
        if (table.equals("videos")) {
            v.put("VideoID", r.get("ID"));
            v.put("ViewCount", String.valueOf(db.count("videoviews", "VideoID", r.get("ID"))));
        }
        v.put("likecount", String.valueOf(db.count("likes", "Table", table.equals("videos") ? "Video" : "Article", "RefID", r.get("ID"))));
        return v;
    }

    private List<Map<String, Object>> views(List<Map<String, String>> rows, java.util.function.Function<Map<String, String>, Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> r : rows) out.add(f.apply(r));
        return out;
    }

    private List<Map<String, String>> published(List<Map<String, String>> questions) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> q : questions) if (!"D".equalsIgnoreCase(q.get("Status"))) out.add(q);
        return out;
    }

    // ------------------------------------------------------------------ user fields and checks

    /** Checks State/City (when given) and copies the profile fields present in p onto u. Returns an error or null. */
    private String profile(Map<String, String> u, Map<String, String> p) {
        if (p.containsKey("State") || p.containsKey("City")) {
            Map<String, String> s = state(str(p, "State"));
            if (s == null) return "Please select a valid state";
            Map<String, String> c = db.first("cities", "CityId", str(p, "City"), "SID", s.get("SID"));
            if (c == null) return "Please select a valid city";
            u.put("State", s.get("SID"));
            u.put("District", c.get("CityId"));
        }
        String[][] fields = {{"UserName", "UserName"}, {"UserType", "UserType"}, {"LoginTypeID", "LoginTypeID"}, {"Name", "Name"},
                {"MobileNo", "MobileNo"}, {"EmailID", "EmailID"}, {"tahsil", "Tahsil"}, {"tahsil", "Block"}, {"PinCode", "PinCode"},
                {"deviceid", "deviceid"}, {"RefrelCode", "RefrelCode"}, {"FacebookUrl", "FacebookUrl"}, {"TwitterUrl", "TwitterUrl"},
                {"FireBaseDeviceToken", "FireBaseDeviceToken"}};
        for (String[] f : fields) if (p.containsKey(f[0])) u.put(f[1], str(p, f[0]));
        return null;
    }

    /**
     * "... allready Exist." when another user holds the same e-mail or mobile number, or (when
     * userName is set: it is the login name of e-mail registration) the same user name. OTP
     * registration fills UserName with the person's name, which need not be unique.
     */
    private String taken(Map<String, String> u, String selfId, boolean userName) {
        String[][] keys = {{"EmailID", "EmailID allready Exist."}, {"UserName", "UserName allready Exist."}, {"MobileNo", "MobileNo allready Exist."}};
        for (String[] k : keys) {
            String v = u.getOrDefault(k[0], "");
            if (k[0].equals("UserName") && !userName) continue;
            if (v.isEmpty()) continue;
            for (Map<String, String> o : db.t("users"))
                if (!o.get("ID").equals(selfId) && v.equalsIgnoreCase(o.getOrDefault(k[0], ""))) return k[1];
        }
        return null;
    }

    private Map<String, String> newUser(Map<String, String> u) {
        for (String k : new String[]{"UserName", "EmailID", "MobileNo", "Tahsil", "Block", "PinCode", "BioData", "Company", "Experince", "Skills",
                "FacebookUrl", "TwitterUrl", "RefrelCode"}) u.putIfAbsent(k, "");
        u.putIfAbsent("IsExpert", "False");
        u.putIfAbsent("ExpertCatID", "0");
        Map<String, String> saved = db.add("users", u);
        saved.put("InviteCode", "RLX" + (1000 + toInt(saved.get("ID"), 0)));
        return saved;
    }

    // ------------------------------------------------------------------ the methods

    private void on(String service, String method, Handler h) {
        routes.put(service + "/" + method, h);
    }

    private void routes() {
        final String W = "WebService", W2 = "WebService2", OTP = "OtpLogin";

        // ---- OTP login and registration
        on(OTP, "insert_otp", p -> {
            String m = req(p, "mobileno");
            if (!m.matches("\\+?[0-9]{6,15}")) return fail("Please enter a valid mobile number");
            db.remove("otps", "MobileNo", m);
            String otp = String.format("%04d", random.nextInt(10000));
            db.add("otps", row("MobileNo", m, "Otp", otp));
            return ok("OTP sent", Collections.singletonList(row("MobileNo", m, "Otp", otp)));
        });
        on(OTP, "verify_otp", p -> {
            String m = req(p, "mobileno"), otp = req(p, "otp");
            if (otp.isEmpty() || db.first("otps", "MobileNo", m, "Otp", otp) == null) return reply("0", "Invalid OTP", null);
            db.remove("otps", "MobileNo", m);
            Map<String, String> u = db.first("users", "MobileNo", m);
            return u == null ? reply("3", "Mobile number is not registered", new ArrayList<>()) : login(u, "Login successful");
        });
        on(OTP, "Otp_User_registration", p -> {
            if (str(p, "Name").isEmpty()) return fail("Please enter your name");
            if (!str(p, "MobileNo").matches("\\+?[0-9]{6,15}")) return fail("Please enter a valid mobile number");
            Map<String, String> u = row("UserName", str(p, "Name"), "UserType", "2", "LoginTypeID", "2");
            String err = profile(u, p);
            if (err == null) err = taken(u, "", false);
            return err != null ? fail(err) : login(newUser(u), "Registration successful");
        });

        // ---- e-mail registration, login, profile
        on(W, "User_registration", p -> {
            if (str(p, "EmailID").isEmpty() && str(p, "UserName").isEmpty()) return fail("Please enter your email or user name");
            Map<String, String> u = new LinkedHashMap<>();
            String err = profile(u, p);
            if (err == null) err = taken(u, "", true);
            if (err != null) return reply("0", err, null);
            newUser(u);
            return reply("1", "Registration successful", null);
        });
        on(W, "User_login", p -> {
            String who = req(p, "EmailIDUserName");
            for (String key : new String[]{"EmailID", "UserName"})
                for (Map<String, String> u : db.t("users"))
                    if (!who.isEmpty() && who.equalsIgnoreCase(u.get(key))) return login(u, "Login successful");
            return fail("User not found");
        });
        on(W, "update_user_and_expert_details", p -> {
            Map<String, String> u = user(num(p, "ID"));
            if (u == null) return fail("User not found");
            String action = req(p, "Action");
            Map<String, String> changed = new LinkedHashMap<>(u);
            if (action.equalsIgnoreCase("exuser")) {
                // Only the expert fields: the profile (state, city, name, ...) stays as stored.
                Map<String, String> cat = db.get("categories", num(p, "ExpertCatID"));
                if (cat == null) return fail("Please select a valid category");
                changed.put("IsExpert", "True");
                changed.put("ExpertCatID", cat.get("ID"));
                String[][] fields = {{"BioData", "BioData"}, {"company", "Company"}, {"Experince", "Experince"}, {"Skills", "Skills"},
                        {"Upvotes", "Upvotes"}, {"FacebookUrl", "FacebookUrl"}, {"TwitterUrl", "TwitterUrl"}};
                for (String[] f : fields) if (p.containsKey(f[0])) changed.put(f[1], str(p, f[0]));
            } else if (action.equalsIgnoreCase("nouser")) {
                String err = profile(changed, p);
                if (err == null) err = taken(changed, u.get("ID"), !changed.get("UserName").equals(u.get("UserName")));
                if (err != null) return fail(err);
            } else {
                return fail("Invalid Action");
            }
            u.putAll(changed);
            return login(u, action.equalsIgnoreCase("exuser") ? "Expert profile saved" : "Profile updated successfully");
        });

        // ---- look-ups (start data)
        on(W, "LoginType", p -> list(db.t("logintypes"), "No record found"));
        on(W, "UserType", p -> list(db.t("usertypes"), "No record found"));
        on(W, "selectstate", p -> list(db.t("states"), "No record found"));
        on(W, "selectcity", p -> {
            Map<String, String> s = state(req(p, "stateid"));
            return list(s == null ? new ArrayList<>() : db.find("cities", "SID", s.get("SID")), "No city found");
        });
        on(W, "selec_area_of_intrest", p -> list(db.t("aois"), "No record found"));
        on(W, "select_category", p -> list(db.t("categories"), "No record found"));
        on(W, "getCategoryByAOID", p -> {
            Map<String, String> a = db.get("aois", num(p, "AOIID"));
            List<Map<String, String>> out = new ArrayList<>();
            Map<String, String> c = a == null ? null : db.get("categories", a.get("CategoryId"));
            if (c != null) out.add(row("ID", c.get("ID"), "CategoryName", c.get("CategoryName"), "CategoryImage", c.get("CategoryImage"), "AOIID", a.get("ID")));
            return out;
        });

        // ---- areas of interest of a user
        on(W, "select_AOI_Cat_by_UserID", p -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> ua : db.find("useraois", "UserID", num(p, "UserID"))) {
                Map<String, String> a = db.get("aois", ua.get("AOIID"));
                Map<String, String> c = a == null ? null : db.get("categories", a.get("CategoryId"));
                if (c == null) continue;
                out.add(row("ID", ua.get("ID"), "UserID", ua.get("UserID"), "AOIID", a.get("ID"), "AOI", a.get("AOI"),
                        "CategoryId", c.get("ID"), "CategoryName", c.get("CategoryName"), "CategoryImage", c.get("CategoryImage")));
            }
            return list(out, "No area of interest selected");
        });
        on(W, "insert_User_AOI_new", p -> {
            String uid = num(p, "UserID"), aoi = num(p, "AOIID"), action = req(p, "Action");
            if (user(uid) == null) return fail("User not found");
            if (action.equalsIgnoreCase("I")) {
                if (db.get("aois", aoi) == null) return fail("Invalid area of interest");
                if (db.first("useraois", "UserID", uid, "AOIID", aoi) == null) db.add("useraois", row("UserID", uid, "AOIID", aoi));
                return ok("Area of interest added", new ArrayList<>());
            }
            if (action.equalsIgnoreCase("D")) {
                db.remove("useraois", "UserID", uid, "AOIID", aoi);
                return ok("Area of interest removed", new ArrayList<>());
            }
            return fail("Invalid Action");
        });

        // ---- questions and answers
        on(W, "insert_question", p -> {
            Map<String, String> u = user(num(p, "UserID"));
            if (u == null) return fail("User not found");
            if (db.get("categories", num(p, "CategoryID")) == null) return fail("Please select a valid category");
            if (str(p, "Question").isEmpty()) return fail("Please write your question");
            String img = saveImage(str(p, "iamgesbase64"), "q");
            if (img == null) return fail("The picture could not be read");
            Map<String, String> q = db.add("questions", row("UserID", u.get("ID"), "CatID", num(p, "CategoryID"), "Question", str(p, "Question"),
                    "imgurl", img, "videourl", str(p, "videourl"), "Status", "A", "IsPublished", "True"));
            db.add("points", row("UserID", u.get("ID"), "Points", String.valueOf(QUESTION_POINTS), "Source", "Question", "RefID", q.get("ID")));
            Map<String, Object> r = ok("Question posted successfully", Collections.singletonList(questionView(q)));
            r.put("IsExpert", isExpert(u) ? "True" : "False");
            r.put("Reward", String.valueOf(QUESTION_POINTS));
            return r;
        });
        on(W, "insert_answer", p -> {
            Map<String, String> q = db.get("questions", num(p, "QueID"));
            Map<String, String> u = user(num(p, "AnsUserID"));
            if (q == null || "D".equalsIgnoreCase(q.get("Status"))) return fail("Question not found");
            if (u == null) return fail("User not found");
            if (str(p, "Answer").isEmpty()) return fail("Please write your answer");
            String img = saveImage(str(p, "iamgesbase64"), "a");
            if (img == null) return fail("The picture could not be read");
            Map<String, String> a = db.add("answers", row("QueID", q.get("ID"), "QueUserID", q.get("UserID"), "UserID", u.get("ID"),
                    "Answer", str(p, "Answer"), "imgurl", img));
            int points = u.get("ID").equals(q.get("UserID")) ? 0 : ANSWER_POINTS;
            if (points > 0) db.add("points", row("UserID", u.get("ID"), "Points", String.valueOf(points), "Source", "Answer", "RefID", a.get("ID")));
            Map<String, Object> r = ok("Answer posted successfully", Collections.singletonList(answerView(a)));
            r.put("IsExpert", isExpert(u) ? "True" : "False");
            r.put("Reward", String.valueOf(points));
            return r;
        });
        on(W, "select_Question_by_index", p -> {
            String cat = num(p, "CatID");
            List<Map<String, String>> qs = published(cat.equals("0") ? db.t("questions") : db.find("questions", "CatID", cat));
            return list(views(page(newest(qs), p), this::questionView), "No question posted in this category.");
        });
        on(W, "select_Question", p -> {
            String cat = num(p, "CatID");
            List<Map<String, String>> qs = published(cat.equals("0") ? db.t("questions") : db.find("questions", "CatID", cat));
            return list(views(newest(qs), this::questionView), "No question posted in this category.");
        });
        on(W, "select_Question_by_QueID", p -> {
            Map<String, String> q = db.get("questions", num(p, "QueID"));
            return q == null ? fail("No question found") : ok("Success", Collections.singletonList(questionView(q)));
        });
        on(W, "select_Question_by_userId", p ->
                list(views(newest(db.find("questions", "UserID", num(p, "UserID"))), this::questionView), "You have not posted any question yet"));
        on(W, "select_Question_Answer_by_que_ID", p ->
                list(views(db.find("answers", "QueID", num(p, "QuiID")), this::answerView), "No answer yet"));
        on(W, "Add_question_view", p -> {
            String id = num(p, "ID");
            if (db.get("questions", id) == null) return fail("No question found");
            db.add("views", row("QueID", id));
            return ok("View added", new ArrayList<>());
        });
        on(W, "insert_question_follower", p -> {
            String qid = num(p, "ID"), me = num(p, "FolloweUserID");
            num(p, "QueID");
            if (db.get("questions", qid) == null || user(me) == null) return fail("Question not found");
            return toggle("qfollows", num(p, "ActionID1or0"), new String[]{"QueID", qid, "UserID", me}, "Question followed", "Question unfollowed");
        });
        on(W, "insert_Answer_like", p -> {
            String me = num(p, "UserID"), ans = num(p, "AnswerID");
            return toggle("likes", num(p, "ID"), new String[]{"Table", "Answer", "UserID", me, "RefID", ans, "QueID", num(p, "QuestionID")}, "Liked", "Unliked");
        });
        on(W, "insert_User_Report", p -> {
            int type = toInt(num(p, "Report_Type_ID"), 0);
            String kind = req(p, "Que_Post_Type").toUpperCase(Locale.ROOT), id = num(p, "Report_Que_Post_ID");
            if (type < 1 || type > 7) return fail("Invalid report type");
            if (!kind.equals("Q") && !kind.equals("P")) return fail("Invalid report type");
            if (db.get(kind.equals("Q") ? "questions" : "posts", id) == null) return fail("Nothing to report");
            db.add("reports", row("Report_Type_ID", String.valueOf(type), "Report_Que_Post_ID", id, "Que_Post_Type", kind, "Report_UserID", str(p, "Report_UserID")));
            return ok("Reported successfully", new ArrayList<>());
        });
        on(W2, "AutoSuggetion", p -> {
            String s = str(p, "Search").toLowerCase(Locale.ROOT);
            List<Map<String, String>> out = new ArrayList<>();
            if (!s.isEmpty())
                for (Map<String, String> q : newest(published(db.t("questions"))))
                    if (q.get("Question").toLowerCase(Locale.ROOT).contains(s))
                        out.add(row("ID", q.get("ID"), "result", q.get("Question"), "Question", q.get("Question"), "CatID", q.get("CatID")));
            return list(out, "No result found");
        });

        // ---- experts, their posts, comments, followers
        on(W, "select_all_expert_BY_ID", p -> {
            String id = num(p, "ExpertUserID");
            num(p, "UserID");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, String> u : db.t("users"))
                if (isExpert(u) && (id.equals("0") || id.equals(u.get("ID")))) out.add(userView(u));
            return list(out, "No expert found");
        });
        on(W, "insert_follower", p -> {
            String me = num(p, "FollowerUID"), expert = num(p, "FollowingUID");
            if (user(me) == null || !isExpert(user(expert))) return fail("Expert not found");
            return toggle("efollows", num(p, "ActionID"), new String[]{"FollowerUID", me, "FollowingUID", expert}, "Followed", "Unfollowed");
        });
        on(W, "insert_expert_post", p -> {
            Map<String, String> u = user(num(p, "ExpertUserID"));
            if (!isExpert(u)) return fail("Only experts can post");
            if (str(p, "Post").isEmpty()) return fail("Please write your post");
            String img = saveImage(str(p, "iamgesbase64"), "p");
            if (img == null) return fail("The picture could not be read");
            Map<String, String> post = db.add("posts", row("UserID", u.get("ID"), "Post", str(p, "Post"), "CatID", u.get("ExpertCatID"),
                    "imgurl", img, "IsPublished", "True"));
            return ok("Post submitted successfully", Collections.singletonList(postView(post)));
        });
        on(W, "select_expertpost_by_index", p -> {
            String st = str(p, "stateid");
            Map<String, String> s = state(st);
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> post : db.t("posts")) {
                Map<String, String> u = user(post.get("UserID"));
                if (st.isEmpty() || st.equals("0") || (s != null && u != null && s.get("SID").equals(u.get("State")))) out.add(post);
            }
            return list(views(page(newest(out), p), this::postView), "No post found");
        });
        on(W, "select_like_comments_by_PostID", p -> {
            Map<String, String> post = db.get("posts", num(p, "PostID"));
            return post == null ? fail("No post found") : ok("Success", Collections.singletonList(postView(post)));
        });
        on(W, "selet_post_like_total_by_postId", p -> {
            String id = num(p, "PostID");
            if (db.get("posts", id) == null) return fail("No post found");
            return ok("Success", Collections.singletonList(row("ID", id, "postlikecount", String.valueOf(db.count("likes", "Table", "ExpertPost", "RefID", id)))));
        });
        on(W, "insert_expertpost_like", p -> {
            String me = num(p, "UserID"), post = num(p, "expertPostID");
            if (db.get("posts", post) == null || user(me) == null) return fail("No post found");
            return toggle("likes", num(p, "ID"), new String[]{"Table", "ExpertPost", "UserID", me, "RefID", post}, "Liked", "Unliked");
        });
        on(W, "insert_comment", p -> {
            String post = num(p, "expertPostID"), me = num(p, "CommentUID");
            if (db.get("posts", post) == null || user(me) == null) return fail("No post found");
            if (str(p, "Comment").isEmpty()) return fail("Please write your comment");
            db.add("comments", row("PostID", post, "UserID", me, "Comment", str(p, "Comment")));
            return ok("Comment posted successfully", new ArrayList<>());
        });
        Handler comments = p -> {
            String post = p.containsKey("PostID") ? num(p, "PostID") : num(p, "expertPostID");
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> c : db.find("comments", "PostID", post)) {
                Map<String, String> u = user(c.get("UserID"));
                Map<String, String> v = new LinkedHashMap<>(c);
                v.put("Name", u == null ? "" : u.get("Name"));
                out.add(v);
            }
            return list(out, "No comment yet");
        };
        on(W, "select_expertpost_comment_by_expertpostid", comments);
        on(W, "select_post_comment_by_postid", comments);
        on(W, "SelectAllExpertPost", p -> list(views(newest(db.find("posts", "UserID", num(p, "UserID"))), this::postView), "No post found"));
        on(W, "SelectAllExpertAnswer", p -> list(views(newest(db.find("answers", "UserID", num(p, "UserID"))), this::answerView), "No answer found"));
        on(W, "SelectAllExpertQuestion", p ->
                list(views(newest(published(db.find("questions", "UserID", num(p, "UserID")))), this::questionView), "No question found"));

        // ---- notifications the app asks the service to send
        on(W, "SendNotificationFromFirebaseCloud", p -> {
            if (str(p, "topic").isEmpty()) return fail("Topic is required");
            db.add("notifications", row("topic", str(p, "topic"), "textmessage", str(p, "textmessage"), "title", str(p, "title")));
            return ok("Notification sent", new ArrayList<>());
        });

        // ---- articles and videos
        on(W, "select_article", p -> {
            String id = num(p, "ArticleID");
            List<Map<String, String>> rows = id.equals("0") ? newest(db.t("articles")) : db.find("articles", "ID", id);
            return list(views(rows, r -> itemView("articles", r)), "No Article found");
        });
        on(W, "insert_article_like", p -> {
            String me = num(p, "UserID"), art = num(p, "articleID");
            if (db.get("articles", art) == null || user(me) == null) return fail("No Article found");
            return toggle("likes", num(p, "ID"), new String[]{"Table", "Article", "UserID", me, "RefID", art}, "Liked", "Unliked");
        });
        on(W, "Add_Video_Like", p -> {
            String me = num(p, "UserID"), vid = num(p, "VideoID");
            if (db.get("videos", vid) == null || user(me) == null) return fail("No video found");
            return toggle("likes", num(p, "ActionID1or0"), new String[]{"Table", "Video", "UserID", me, "RefID", vid}, "Liked", "Unliked");
        });
        on(W2, "select_like_by_table_name", p -> {
            String table = str(p, "TableName");
            for (Map<String, String> l : db.find("likes", "UserID", num(p, "USerID"), "RefID", num(p, "ID")))
                if (l.get("Table").equalsIgnoreCase(table)) return ok("Liked", Collections.singletonList(l));
            return fail("Not liked");
        });
        on(W, "Article_Liked_me", p -> likedBy(num(p, "ID"), "Article", "articles"));
        on(W, "Video_Liked_me", p -> likedBy(num(p, "ID"), "Video", "videos"));
        on(W, "getVedioByCatID", p -> {
            String cat = str(p, "catid");
            List<Map<String, String>> rows = cat.isEmpty() || cat.equals("0") ? db.t("videos") : db.find("videos", "CatID", cat);
            return list(views(page(newest(rows), p), r -> itemView("videos", r)), "No video found");
        });
        on(W, "getVedio_by_VideoID", p -> {
            Map<String, String> v = db.get("videos", num(p, "VideoID"));
            if (v == null) return fail("No video found");
            db.add("videoviews", row("VideoID", v.get("ID")));
            return ok("Success", Collections.singletonList(itemView("videos", v)));
        });
        on(W, "getvideodetail_Most_viewed", p -> {
            List<Map<String, Object>> rows = views(newest(db.t("videos")), r -> itemView("videos", r));
            rows.sort(Comparator.comparingInt((Map<String, Object> r) -> toInt((String) r.get("ViewCount"), 0)).reversed());
            return list(rows.subList(0, Math.min(10, rows.size())), "No video found");
        });
        on(W2, "select_Testimonial", p -> list(newest(db.t("testimonials")), "No record found"));
        on(W2, "Press", p -> strings("press"));
        on(W2, "award", p -> strings("awards"));

        // ---- quiz and rewards
        on(W2, "Select_Quiz_master", p -> list(newest(db.t("quizzes")), "No quiz found"));
        on(W2, "select_quiz_que_ans", p -> {
            String quiz = num(p, "QuizID"), me = num(p, "USerID");
            List<Map<String, String>> qs = db.get("quizzes", quiz) == null ? new ArrayList<>() : db.find("quizquestions", "QuizID", quiz);
            if (qs.isEmpty()) return quizReply("0", "No question in this quiz", null);
            if (db.first("points", "UserID", me, "Source", "Quiz", "RefID", quiz) != null)
                return quizReply("0", "You have already played this quiz", null);
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> q : qs)
                out.add(row("Question", q.get("Question"), "Answer1", q.get("Answer1"), "Answer2", q.get("Answer2"), "Answer3", q.get("Answer3"),
                        "Answer4", q.get("Answer4"), "Points", q.get("Points"), "CorrectAnswer", q.get("CorrectAnswer")));
            return quizReply("1", "Success", out);
        });
        on(W2, "insert_quiz_point", p -> {
            String me = num(p, "UserID"), quiz = num(p, "QuizID");
            int points = toInt(num(p, "Points"), 0), max = 0;
            for (Map<String, String> q : db.find("quizquestions", "QuizID", quiz)) max += toInt(q.get("Points"), 0);
            if (user(me) == null || db.get("quizzes", quiz) == null) return quizReply("0", "Quiz not found", null);
            if (points < 0 || points > max) return quizReply("0", "Invalid points", null);
            if (db.first("points", "UserID", me, "Source", "Quiz", "RefID", quiz) != null) return quizReply("0", "Points for this quiz are already added", null);
            db.add("points", row("UserID", me, "Points", String.valueOf(points), "Source", "Quiz", "RefID", quiz));
            return quizReply("1", "Points added", new ArrayList<>());
        });
        on(W2, "select_User_Reward_By_UserID", p -> {
            String me = num(p, "USerID");
            if (user(me) == null) return fail("User not found");
            return ok("Success", Collections.singletonList(row("ID", me, "UserReward", String.valueOf(reward(me)))));
        });
        on(W2, "insert_redeem_reward", p -> {
            String me = num(p, "UserID"), type = str(p, "RedeemType");
            int points = toInt(num(p, "RedeemPoint"), 0);
            if (user(me) == null) return fail("User not found");
            if (!type.matches("(?i)Bank|Paytm|Shopping")) return fail("Invalid redeem type");
            if (points <= 0) return fail("Invalid points");
            if (points > reward(me)) return fail("You do not have enough points");
            Map<String, String> r = row("UserID", me, "name", str(p, "name"), "RedeemPoint", String.valueOf(points), "RedeemType", type, "Status", "Pending");
            for (String k : new String[]{"AccountNo", "BankName", "BenificiaryName", "IFSCCode", "PaytmMobileNo", "UPIID", "Others"}) r.put(k, str(p, k));
            db.add("redeems", r);
            return ok("success", new ArrayList<>());
        });
        on(W, "select_reward_redeem_history_by_user_id", p ->
                list(page(newest(db.find("redeems", "UserID", num(p, "ID"))), p), "No record Found"));

        // ---- feedback
        on(W2, "insert_user_feedback", p -> {
            String me = num(p, "Userid");
            if (user(me) == null) return fail("User not found");
            if (str(p, "Feedback").isEmpty()) return fail("Please write your request");
            db.add("feedback", row("UserID", me, "Feedback", str(p, "Feedback")));
            return ok("Thank you, your request has been sent", new ArrayList<>());
        });
    }

    private Map<String, Object> likedBy(String me, String likeTable, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> l : newest(db.find("likes", "Table", likeTable, "UserID", me))) {
            Map<String, String> item = db.get(table, l.get("RefID"));
            if (item != null) out.add(itemView(table, item));
        }
        return list(out, "Nothing liked yet");
    }

    private Map<String, Object> strings(String table) {
        List<String> out = new ArrayList<>();
        for (Map<String, String> r : db.t(table)) out.add(r.get("Value"));
        return out.isEmpty() ? reply("0", "No record found", out) : ok("Success", out);
    }

    private static Map<String, Object> quizReply(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusCode", code);
        m.put("Message", message);
        if (!code.equals("1")) m.put("ErrorMessage", message);
        m.put("Data", data == null ? new ArrayList<>() : data);
        return m;
    }
}
