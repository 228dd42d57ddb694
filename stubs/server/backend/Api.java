// Backend replacement: the app's own API (/app/...), path -> handler.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Api extends Routes {
    static final String[] FORM = {"RealName", "NickName", "CompanyName", "UserType", "IsLegal", "Sex", "Job", "IsController",
            "BussinessPic", "ControllerPic", "BirthYear", "BirthMonthDay", "CityCode", "IsManager", "Address", "City", "Logo",
            "BusinessInfo", "Margin", "StaffCount", "WebUrl", "Descreble", "Tel", "Unit", "ControllerName", "LegalName"};
    static final String[] INTS = {"UserType", "IsLegal", "Sex", "IsController", "IsManager"};
    static final String[] SIGNUP = {"Name", "Sex", "Mobile", "CompanyName", "Job", "ArriveTime", "ArriveStyle", "ArriveNo",
            "LeaveTime", "LeaveStyle", "LeaveNo", "Remark"};
    static final Map<String, String> KINDS = Map.of("project", "projects", "company", "companies",
            "arbitrator", "arbitrators", "bulletin", "bulletins");

    Api(Backend b) {
        super(b);
        shell();
        account();
        profile();
        directory();
        events();
        platform();
        wallet();
    }

    // ---- A. settings, home, weather, config, version ----

    private void shell() {
        on(r -> {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : b.data.getAsJsonObject("settings").entrySet()) {
                o.add(e.getKey(), obj("Name", e.getKey(), "Content", e.getValue()));
            }
            return o;
        }, "/app/common/settings");
        on(r -> obj("Banners", arr("banners"),
                "Acts", json(newest(all("articles"), "CreateTime").subList(0, Math.min(5, arr("articles").size()))),
                "ProjectNum", arr("projects").size(),
                "CompanyNum", where("companies", c -> i(c, "Type") == 1 && s(c, "PId") == null).size(),
                "IntermediaryNum", where("companies", c -> i(c, "Type") == 2).size(),
                "MemberNum", arr("users").size()), "/app/common/home");
        on(r -> {
            double lat = r.d("lat", 39.9), lng = r.d("lng", 116.4);
            List<JsonObject> l = where("regions", c -> c.has("Lat"));
            l.sort(Comparator.comparingDouble(c -> Math.pow(d(c, "Lat") - lat, 2) + Math.pow(d(c, "Lng") - lng, 2)));
            JsonObject c = l.get(0);
            return obj("City", s(c, "Name"), "Temperature", s(c, "Temperature"), "Condition", s(c, "Condition"));
        }, "/app/common/weather");
        on(r -> {
            String html = s(b.data.getAsJsonObject("config"), String.valueOf(r.s("key")));
            if (html == null) {
                throw fail("配置不存在");
            }
            return obj("Content", html);
        }, "/app/common/getconfig");
        on(r -> {
            JsonObject v = b.data.getAsJsonObject("version");
            return obj("update", i(v, "VersionCode") > r.i("version", 0) ? "Yes" : "No", "new_version", s(v, "VersionName"),
                    "apk_file_url", s(v, "ApkUrl"), "update_log", s(v, "Log"), "constraint", i(v, "Constraint") == 1);
        }, "/app/common/version");
        on(r -> {
            JsonObject v = b.data.getAsJsonObject("version");
            return obj("Version", s(v, "VersionName"), "Url", s(v, "ApkUrl"));
        }, "/setting/get-version");
        on(r -> arr("systemInfo"), "/setting/get-settings");
        on(r -> arr("help"), "/content/get-problem-list");
        on(r -> arr("newsTypes"), "/app/center/getcentermessagemodule");
    }

    // ---- B. sign-in, registration, codes, passwords, account ----

    private void account() {
        on(r -> {
            JsonObject u = account(r.s("userName"));
            if (u == null || !eq(u, "Password", r.s("password"))) {
                throw fail("账号或密码错误");
            }
            if (s(u, "Token") == null) {
                u.addProperty("Token", UUID.randomUUID().toString().replace("-", ""));
            }
            return view(u);
        }, "/app/base_user/login");
        on(r -> {
            makeCode(r.s("mobile", r.s("mail"))).addProperty("CountryCode", r.s("country_code"));
            return new JsonObject();
        }, "/app/common/sendmsg", "/account/password/reset/verification_code/");
        user(r -> {
            String t = r.s("mobile", r.s("mail"));
            if (account(t) != r.user) {
                throw fail("账号不匹配");
            }
            makeCode(t);
            return new JsonObject();
        }, "/app/common/loginsendmsg");
        on(r -> {
            String acc = r.s("Mobile", r.s("UserName"));
            if (acc == null) {
                throw fail("请输入手机号或邮箱");
            }
            if (account(acc) != null) {
                throw fail("该账号已注册");
            }
            String pw = password(r.s("Password"));
            checkCode(acc, r.s("Code"));
            JsonObject u = add("users", obj("Mobile", r.s("Mobile", ""), "UserName", r.s("UserName", ""), "Password", pw,
                    "NickName", acc, "UserType", r.i("UserType", 4), "ConfirmStatus", 0, "VIP", 0, "Cash", 0, "CreateTime", now()));
            return view(u);
        }, "/app/base_user/reg");
        on(r -> {
            String acc = r.s("Mobile", r.s("UserName", r.s("mobile")));
            JsonObject u = account(acc);
            if (u == null) {
                throw fail("账号不存在");
            }
            String pw = password(r.s("Password", r.s("new_password")));
            checkCode(acc, r.s("Code", r.s("verification_code")));
            u.addProperty("Password", pw);
            u.remove("Token");
            return new JsonObject();
        }, "/app/center/forgetpassword");
        user(r -> {
            String pw = password(r.s("Password"));
            ownCode(r, r.user);
            r.user.addProperty("Password", pw);
            r.user.remove("Token");
            return new JsonObject();
        }, "/app/center/updatepassword");
        user(r -> {
            String pw = r.s("Password", "");
            if (!pw.matches("\\d{6}")) {
                throw fail("支付密码为6位数字");
            }
            ownCode(r, r.user);
            r.user.addProperty("PayPassword", pw);
            return new JsonObject();
        }, "/app/center/updatepaypassword");
        user(r -> {
            ownCode(r, r.user);
            remove("users", r.user);
            return new JsonObject();
        }, "/app/base_user/logoff");
        user(r -> {
            String m = r.s("mobile");
            JsonObject other = account(m);
            if (m == null || other != null && other != r.user) {
                throw fail("该手机号已被使用");
            }
            checkCode(m, r.s("sms_code"));
            r.user.addProperty("Mobile", m);
            r.user.remove("Token");
            return new JsonObject();
        }, "/user/change-mobile");
        user(r -> {
            if (!eq(r.user, "Password", r.s("old_password"))) {
                throw fail("原密码错误");
            }
            r.user.addProperty("Password", password(r.s("new_password")));
            return new JsonObject();
        }, "/account/password/change/");
    }

    private static String password(String pw) {
        if (pw == null || pw.length() < 6) {
            throw fail("密码至少6位");
        }
        return pw;
    }

    // ---- C. profile, files, messages, staff ----

    private void profile() {
        user(r -> view(r.user), "/app/center/userdetail");
        user(r -> {
            saveProfile(r, r.user);
            return new JsonObject();
        }, "/app/center/updateinfo", "/app/center/updateperfectinfo");
        user(r -> {
            String n = r.s("nickname");
            if (n == null) {
                throw fail("请输入昵称");
            }
            r.user.addProperty("NickName", n);
            return new JsonObject();
        }, "/app/center/changenickname");
        user(r -> {
            JsonObject f = upload(r);
            r.user.add("HeadImg", f.get("RelativeUrl"));
            return f;
        }, "/app/center/changeheadimg");
        user(this::upload, "/app/common/uploadfile");
        user(r -> {
            String rel = r.s("url");
            r.user.addProperty("FaceShowImg", rel == null ? "" : rel);
            r.user.addProperty("FaceShowImgStr", url(rel));
            return new JsonObject();
        }, "/app/center/updateshowimginfo");
        user(r -> obj("MsgNum", unread("messages", r)), "/app/center/msgunread");
        user(r -> {
            List<JsonObject> l = page(newest(mineOf("messages", r, m -> true), "CreateTime"), r);
            JsonArray out = new JsonArray();
            for (JsonObject m : l) {
                out.add(m.deepCopy());
                m.addProperty("ReadStatus", true);
            }
            return out;
        }, "/app/center/msgs");
        user(r -> {
            if (i(r.user, "IsManager") != 1 || s(r.user, "CompanyId") == null) {
                return new JsonArray();
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : where("users", u -> u != r.user && eq(u, "CompanyId", s(r.user, "CompanyId"))
                    && u.has("StaffStatus") && has(u, r.s("keyword"), "RealName", "Mobile"))) {
                JsonObject v = view(u);
                out.add(obj("Id", id(u), "HeadImgStr", v.get("HeadImgStr"), "RealName", s(u, "RealName"), "Status", i(u, "StaffStatus")));
            }
            return json(page(out, r));
        }, "/app/center/userlist");
        user(r -> {
            JsonObject u = byId("users", r.s("Id"));
            int st = r.i("Status", 0);
            if (u == null || i(r.user, "IsManager") != 1 || !eq(u, "CompanyId", s(r.user, "CompanyId")) || st != 2 && st != 3) {
                throw fail("无法审核该员工");
            }
            u.addProperty("StaffStatus", st);
            return new JsonObject();
        }, "/app/center/userconfirm");
        user(r -> {
            String c = r.s("Content");
            if (c == null) {
                throw fail("请输入反馈内容");
            }
            add("feedback", obj("UserId", id(r.user), "Content", c, "CreateTime", now()));
            return new JsonObject();
        }, "/app/base_feedback/add");
    }

    /** Full profile form (save or draft) or the short {RealName, NickName} form. */
    private void saveProfile(Backend.Req r, JsonObject u) {
        boolean form = r.raw("IsDraft") != null, draft = r.i("IsDraft", 0) == 1;
        JsonObject t = draft ? new JsonObject() : u;
        String oldCompany = s(u, "CompanyId");
        for (String k : FORM) {
            JsonElement v = r.raw(k);
            if (v == null || v.isJsonNull()) {
                continue;
            }
            if (List.of(INTS).contains(k) || k.equals("Margin")) {
                double n = r.d(k, Double.NaN);
                if (!Double.isNaN(n)) {
                    t.addProperty(k, k.equals("Margin") ? (Number) n : (Number) (int) n);
                }
            } else {
                t.addProperty(k, v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        if (!form) {
            return;
        }
        JsonArray pics = new JsonArray();
        try {
            for (JsonElement p : JsonParser.parseString(String.valueOf(s(t, "BussinessPic"))).getAsJsonArray()) {
                pics.add(obj("RelativeUrl", p.getAsString(), "ThumbUrl", url(p.getAsString()), "AbsoluteUrl", url(p.getAsString())));
            }
        } catch (RuntimeException ignored) {
            // no licence pictures
        }
        t.add("BussinessPicList", pics);
        t.addProperty("BussinessPicStr", pics.isEmpty() ? "" : s(pics.get(0).getAsJsonObject(), "ThumbUrl"));
        for (String k : new String[]{"ControllerPic", "Logo"}) {
            t.addProperty(k + "Str", url(s(t, k)));
            t.addProperty(k + "ThumbStr", url(s(t, k)));
        }
        JsonObject c = find("companies", "Name", s(t, "CompanyName"));
        t.addProperty("CompanyId", c == null ? "" : id(c));
        if (draft) {
            u.add("Draft", t);
            u.addProperty("IsDraft", 1);
            return;
        }
        u.addProperty("IsDraft", 0);
        u.remove("Draft");
        if (i(u, "UserType") != 1) {
            u.addProperty("ConfirmStatus", 1);
        }
        if (c != null && !id(c).equals(oldCompany) && i(u, "IsManager") != 1) {
            u.addProperty("StaffStatus", 1);
        }
    }

    // ---- D-F. regions, statistics, news, projects, companies, reviews ----

    boolean inRegion(String region, String filter) {
        for (int n = 0; region != null && n < 10; n++) {
            if (region.equals(filter)) {
                return true;
            }
            region = s(byId("regions", region), "PId");
        }
        return filter == null;
    }

    double star(String kind, String target) {
        List<JsonObject> l = where("reviews", v -> eq(v, "Kind", kind) && eq(v, "TargetId", target));
        return l.stream().mapToInt(v -> i(v, "Star")).average().orElse(0);
    }

    JsonObject company(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("Star", (int) Math.round(star("company", id(c))));
        return v;
    }

    private void directory() {
        on(r -> {
            String pid = r.s("Id");
            List<JsonObject> l = where("regions", c -> pid == null ? s(c, "PId") == null : eq(c, "PId", pid));
            if ("1".equals(r.s("FunctionFrom"))) {
                l.removeIf(c -> find("quotaProducts", "CountryId", id(c)) == null);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : l) {
                JsonObject v = c.deepCopy();
                v.addProperty("Children", where("regions", x -> eq(x, "PId", id(c))).size());
                out.add(v);
            }
            return json(out);
        }, "/app/common/city");
        on(r -> {
            int t = r.i("Type", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : where("regions", x -> i(x, "Lv") == 0)) {
                int n = t == 1 ? where("projects", p -> inRegion(s(p, "CityCode"), id(c))).size()
                        : where("companies", p -> i(p, "Type") == t - 1 && s(p, "PId") == null && inRegion(s(p, "CityCode"), id(c))).size();
                out.add(obj("Name", s(c, "Name"), "StaticNum", n, "CityCode", id(c), "PId", s(c, "PId") == null ? "" : s(c, "PId"),
                        "LogoStr", s(c, "FlagStr")));
            }
            return json(out);
        }, "/app/common/static");
        on(r -> {
            int ut = r.i("UserType", 0);
            return json(page(where("companies", c -> has(c, r.s("keyword"), "Name")
                    && (ut != 2 && ut != 3 || i(c, "Type") == ut - 1)), r));
        }, "/app/common/companys");
        on(r -> json(page(newest(where("articles", a -> (r.s("Type") == null || eq(a, "Type", r.s("Type")))
                && has(a, r.s("keyword"), "Title", "Author")), "CreateTime"), r)), "/app/base_act_info/list");

        on(r -> {
            List<JsonObject> l = where("projects", p -> has(p, r.s("keyword"), "Name", "CompanyName")
                    && inRegion(s(p, "CityCode"), r.s("cityid")));
            return obj("List", json(page(l, r)), "Total", l.size());
        }, "/app/base_project/list");
        on(r -> {
            JsonObject p = need("projects", r.s("Id")).deepCopy();
            p.addProperty("PerStar", (int) Math.round(star("project", id(p))));
            return p;
        }, "/app/base_project/detail");
        on(r -> json(page(where("laws", l -> eq(l, "ProjectId", r.s("Id"))), r)), "/app/base_project/lawlist");
        on(r -> {
            List<JsonObject> l = where("companies", c -> i(c, "Type") == r.i("Type", 1) && s(c, "PId") == null
                    && has(c, r.s("keyword"), "Name", "Address") && inRegion(s(c, "CityCode"), r.s("cityid")));
            List<JsonObject> out = new ArrayList<>();
            page(l, r).forEach(c -> out.add(company(c)));
            return obj("List", json(out), "Total", l.size());
        }, "/app/base_company/companys");
        on(r -> {
            JsonObject c = company(need("companies", r.s("Id")));
            c.add("Projects", json(where("projects", p -> eq(p, "CompanyId", id(c)))));
            c.addProperty("ChildOrgCount", where("companies", x -> eq(x, "PId", id(c))).size());
            return c;
        }, "/app/base_company/detail");
        on(r -> json(where("companies", c -> eq(c, "PId", r.s("Id")))), "/app/base_company/orglist");

        reviews("project", "/app/base_project/appriselist", "/app/base_project/apprise", "ProjectId", true);
        reviews("company", "/app/base_company/appriselist", "/app/base_company/apprise", "CompanyId", true);
        reviews("arbitrator", "/app/arbitratorappraise/list", "/app/arbitratorappraise/appraise", "ArbitratorId", true);
        reviews("bulletin", "/app/base_315_appraise/list", "/app/base_315_appraise/appraise", "MsgId", false);
    }

    /** A review list (Id, optional Star filter) and a review form of one kind. */
    private void reviews(String kind, String list, String save, String key, boolean stars) {
        on(r -> json(page(newest(where("reviews", v -> eq(v, "Kind", kind) && eq(v, "TargetId", r.s("Id"))
                && (r.i("Star", 0) == 0 || i(v, "Star") == r.i("Star", 0))), "CreateTime"), r)), list);
        user(r -> {
            JsonObject target = need(KINDS.get(kind), r.s(key));
            int st = r.i("Star", 0);
            if (stars && (st < 1 || st > 5)) {
                throw fail("请选择评分");
            }
            String c = r.s("Content");
            if (c == null) {
                throw fail("请输入评价内容");
            }
            add("reviews", obj("Kind", kind, "TargetId", id(target), "UserId", id(r.user), "Name", nick(r.user),
                    "HeadImgStr", view(r.user).get("HeadImgStr"), "Star", st, "Content", c, "CreateTime", now()));
            return new JsonObject();
        }, save);
    }

    // ---- G. events, sign-ups, tickets, votes ----

    JsonObject signup(JsonObject u, String meetingId) {
        List<JsonObject> l = where("signups", x -> eq(x, "UserId", id(u)) && eq(x, "MeetingId", meetingId) && i(x, "Paid") == 1);
        return l.isEmpty() ? null : l.get(0);
    }

    boolean marked(String name, JsonObject u, String eventId) {
        return u != null && !where(name, x -> eq(x, "UserId", id(u)) && eq(x, "EventId", eventId)).isEmpty();
    }

    /** An event as the app reads it, with the state of the user. */
    JsonObject event(JsonObject e, JsonObject u) {
        JsonObject v = e.deepCopy();
        for (String k : new String[]{"Role", "Counter", "Room", "Companies", "SignQr"}) {
            v.remove(k);
        }
        JsonObject su = u == null ? null : signup(u, id(e));
        v.addProperty("MeetingId", id(e));
        v.addProperty("CollectStatus", marked("favourites", u, id(e)) ? 1 : 0);
        v.addProperty("HasYue", marked("reservations", u, id(e)) ? 1 : 0);
        v.addProperty("MySignStatus", su != null ? 2 : 1);
        v.addProperty("SignInId", su != null ? s(su, "OrderId") : "");
        v.addProperty("SignStatus", su != null && i(su, "Signed") == 1 ? 2 : 1);
        return v;
    }

    List<JsonObject> events(List<JsonObject> l, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        l.forEach(e -> out.add(event(e, u)));
        return out;
    }

    /** Options and price of a sign-up for the choices sent (RoleId, CounterId, RoomId, RoomDayCount, PersonCount). */
    JsonObject booking(JsonObject e, Backend.Req r) {
        JsonObject out = new JsonObject();
        List<String> lines = new ArrayList<>();
        double total = 0;
        JsonObject room = null;
        for (String k : new String[]{"Role", "Counter", "Room"}) {
            String want = r.s(k + "Id");
            JsonObject pick = null;
            JsonArray opts = new JsonArray();
            for (JsonObject o : objs(e.getAsJsonArray(k))) {
                int left = i(o, "Stock") - where("signups", x -> i(x, "Paid") == 1 && eq(x, "MeetingId", id(e)) && eq(x, k + "Id", id(o))).size();
                boolean on = left > 0 && pick == null && (want != null ? want.equals(id(o)) : k.equals("Role"));
                JsonObject c = o.deepCopy();
                c.addProperty("Count", left);
                c.addProperty("AllowChecked", left > 0 ? 1 : 0);
                c.addProperty("Checked", on ? 1 : 0);
                c.addProperty("Price", money(d(o, "Price")));
                opts.add(c);
                if (on) {
                    pick = o;
                }
            }
            out.add(k, opts);
            out.addProperty(k + "Name", pick == null ? "未选择" : s(pick, "Name"));
            out.addProperty(k + "Id", pick == null ? "" : id(pick));
            if (pick != null && !k.equals("Room")) {
                total += d(pick, "Price");
                lines.add(s(pick, "Name") + "：¥" + money(d(pick, "Price")));
            }
            if (k.equals("Room")) {
                room = pick;
            }
        }
        int min = Math.max(1, i(e, "LimitCount")), max = Math.max(min, i(e, "MaxCount"));
        int days = 0, persons = 0;
        if (room != null && i(room, "RoomAllowPersonCount") > 0) {
            days = Math.min(max, Math.max(min, r.i("RoomDayCount", min)));
            persons = Math.max(1, r.i("PersonCount", 1));
            int rooms = (persons + i(room, "RoomAllowPersonCount") - 1) / i(room, "RoomAllowPersonCount");
            double p = d(room, "Price") * days * rooms;
            total += p;
            lines.add(s(room, "Name") + " " + rooms + "间×" + days + "晚：¥" + money(p));
        }
        total = round(total);
        double rate = Double.parseDouble(b.data.getAsJsonObject("settings").get("UsdCnyRate").getAsString());
        out.addProperty("RoomDayCount", days);
        out.addProperty("PersonCount", persons);
        out.addProperty("LimitCount", min);
        out.addProperty("MaxCount", max);
        out.addProperty("AllPrice", "¥" + money(total));
        out.addProperty("PayPrice", total);
        out.addProperty("UsAllPrice", "$" + money(total / rate));
        JsonArray shown = new JsonArray();
        lines.forEach(shown::add);
        out.add("ShowLines", shown);
        out.addProperty("CanPay", out.get("RoleId").getAsString().isEmpty() ? 1 : 2);
        out.addProperty("image", s(e, "ShowImgStr"));
        return out;
    }

    /** A paid sign-up by its QR payload, while the code is fresh. */
    JsonObject ticket(Backend.Req r) {
        JsonObject su = find("signups", "Qr", r.s("Qr"));
        if (su == null || i(su, "Paid") != 1) {
            throw fail("无效的二维码");
        }
        int life = Math.max(30, i(byId("events", s(su, "MeetingId")), "QrTime")) * 2000;
        if (System.currentTimeMillis() - su.get("QrAt").getAsLong() > life) {
            throw fail("二维码已过期");
        }
        return su;
    }

    /** Entry state of a ticket from its scans in order: the last one decides in or out. */
    JsonObject scanInfo(JsonObject su) {
        String in = null, out = null;
        boolean inside = false;
        for (JsonObject a : where("attendance", x -> eq(x, "OrderId", s(su, "OrderId")))) {
            inside = i(a, "In") == 1;
            if (inside) {
                in = s(a, "Time");
            } else {
                out = s(a, "Time");
            }
        }
        return obj("StatusName", inside ? "已入场" : in == null ? "未入场" : "已离场", "StartTime", in, "EndTime", out,
                "Title", s(byId("events", s(su, "MeetingId")), "Title") + " " + s(su, "Name"), "Inside", inside);
    }

    static LocalDateTime time(String t) {
        return LocalDateTime.parse(t.replace(' ', 'T'));
    }

    private void events() {
        on(r -> json(events(page(newest(where("events", e -> (r.s("Type") == null || eq(e, "Category", r.s("Type")))
                && has(e, r.s("keyword"), "Title", "City", "Address")), "CreateTime"), r), r.user)), "/app/base_show/list");
        on(r -> event(need("events", r.s("Id")), r.user), "/app/base_show/detail");
        on(r -> json(events(where("events", e -> !eq(e, "Id", r.s("Id")) && i(e, "Status") == 2), r.user)), "/app/base_show/recommend");
        on(r -> json(page(where("eventCompanies", c -> eq(c, "EventId", r.s("Id")) && i(c, "Type") == r.i("Type", 1)), r)),
                "/app/base_show/companys");
        user(r -> {
            JsonObject e = need("events", r.s("Id"));
            List<JsonObject> l = mineOf("favourites", r, x -> eq(x, "EventId", id(e)));
            if (l.isEmpty()) {
                add("favourites", obj("UserId", id(r.user), "EventId", id(e), "CreateTime", now()));
            } else {
                remove("favourites", l.get(0));
            }
            return obj("CollectStatus", l.isEmpty() ? 1 : 0);
        }, "/app/base_show/collect");
        user(r -> {
            JsonObject e = need("events", r.s("MeetingId"));
            if (i(e, "Status") != 2 || i(e, "AllowPay") != 0) {
                throw fail("该会议不可预约");
            }
            if (!marked("reservations", r.user, id(e))) {
                add("reservations", obj("UserId", id(r.user), "EventId", id(e), "CreateTime", now()));
            }
            return new JsonObject();
        }, "/app/base_show/yue");
        user(r -> booking(need("events", r.s("MeetingId")), r), "/app/base_show/detailbookmeeting");
        user(r -> {
            JsonObject e = need("events", r.s("MeetingId"));
            if (i(e, "Status") != 2 || i(e, "AllowPay") == 0) {
                throw fail("该会议不可报名");
            }
            if (signup(r.user, id(e)) != null) {
                throw fail("您已报名该会议");
            }
            JsonObject bk = booking(e, r);
            if (i(bk, "CanPay") != 2) {
                throw fail("请选择参会角色");
            }
            JsonObject su = obj("OrderId", orderId(), "MeetingId", id(e), "UserId", id(r.user), "Paid", 0, "CreateTime", now());
            for (String k : SIGNUP) {
                su.addProperty(k, r.s(k, ""));
            }
            for (String k : new String[]{"RoleId", "CounterId", "RoomId", "RoomDayCount", "PersonCount", "AllPrice", "PayPrice", "ShowLines"}) {
                su.add(k, bk.get(k));
            }
            JsonObject d = pay(r, r.user, s(su, "OrderId"), d(bk, "PayPrice"), "meeting", s(e, "Title"), () -> su.addProperty("Paid", 1));
            add("signups", su);
            return d;
        }, "/app/base_show/pay");
        user(r -> {
            JsonObject su = mine("signups", "OrderId", r.s("OrderId"), r.user).deepCopy();
            JsonObject e = byId("events", s(su, "MeetingId"));
            su.addProperty("SexStr", i(su, "Sex") == 1 ? "男" : "女");
            su.addProperty("MeetingTitle", s(e, "Title"));
            su.addProperty("MeetingImgStr", s(e, "ShowImgStr"));
            su.addProperty("MeetingCity", s(e, "City"));
            su.addProperty("MeetingAddress", s(e, "Address"));
            su.addProperty("MeetingTime", s(e, "StartTime"));
            su.addProperty("IsRefund", i(e, "IsRefund"));
            su.addProperty("QrTime", i(e, "QrTime"));
            su.addProperty("CheckStatus", scanInfo(su).get("Inside").getAsBoolean() ? 1 : 0);
            su.remove("Qr");
            return su;
        }, "/app/base_show/getsignupinfo");
        user(r -> {
            JsonObject su = mine("signups", "OrderId", r.s("Id"), r.user);
            for (String k : SIGNUP) {
                if (r.raw(k) != null) {
                    su.addProperty(k, r.s(k, ""));
                }
            }
            return new JsonObject();
        }, "/app/base_show/updatepayinfo");
        user(r -> {
            JsonObject su = mine("signups", "OrderId", r.s("Id"), r.user);
            su.addProperty("Remark1", r.s("Remark1", ""));
            su.addProperty("Remark1TimeStr", now());
            return new JsonObject();
        }, "/app/base_show/updateremark");
        user(r -> {
            JsonObject e = need("events", r.s("Id")), su = signup(r.user, id(e));
            if (su == null) {
                throw fail("未找到报名信息");
            }
            checkPayPassword(r.user, r.s("PayPassword"));
            if (i(e, "IsRefund") == 1 && d(su, "PayPrice") > 0) {
                r.user.addProperty("Cash", round(d(r.user, "Cash") + d(su, "PayPrice")));
                ledger(r.user, 1, d(su, "PayPrice"), "报名退款");
            }
            remove("signups", su);
            return new JsonObject();
        }, "/app/base_show/cancel");
        user(r -> {
            JsonObject su = signup(r.user, r.s("meetingId"));
            if (su == null) {
                throw fail("您未报名该会议");
            }
            su.addProperty("Qr", "ABROAD-TICKET:" + s(su, "OrderId") + ":" + Long.toHexString(random.nextLong()));
            su.addProperty("QrAt", System.currentTimeMillis());
            return obj("QR", s(su, "Qr"));
        }, "/app/base_show/qr");
        user(r -> scanInfo(ticket(r)), "/app/base_show/scanqr");
        user(r -> {
            JsonObject su = ticket(r);
            boolean inside = scanInfo(su).get("Inside").getAsBoolean();
            add("attendance", obj("OrderId", s(su, "OrderId"), "MeetingId", s(su, "MeetingId"), "In", inside ? 0 : 1,
                    "Time", now(), "ScannerId", id(r.user)));
            return scanInfo(su);
        }, "/app/base_show/checkqr");
        user(r -> {
            JsonObject e = find("events", "SignQr", r.s("Qr"));
            if (e == null) {
                throw fail("无效的会议二维码");
            }
            JsonObject su = signup(r.user, id(e));
            if (su == null) {
                throw fail("您未报名该会议");
            }
            su.addProperty("Signed", 1);
            su.addProperty("SignTime", now());
            return obj("Title", s(e, "Title"), "StartTime", s(su, "SignTime"));
        }, "/app/meeting_sign_info/checkqr");
        user(r -> {
            JsonObject e = need("events", r.s("MeetingId")), su = signup(r.user, id(e));
            JsonArray rows = new JsonArray();
            if (su != null) {
                List<JsonObject> scans = where("attendance", a -> eq(a, "OrderId", s(su, "OrderId")));
                scans.sort(Comparator.comparing(a -> s(a, "Time")));
                Map<String, long[]> days = new java.util.TreeMap<>();
                Map<String, JsonArray> lists = new java.util.HashMap<>();
                String in = null;
                for (JsonObject a : scans) {
                    String t = s(a, "Time"), day = t.substring(0, 10);
                    boolean entry = i(a, "In") == 1;
                    days.putIfAbsent(day, new long[1]);
                    lists.computeIfAbsent(day, d -> new JsonArray()).add(obj("dateStr", t, "ScanSignStatus", entry));
                    if (entry) {
                        in = t;
                    } else if (in != null && in.startsWith(day)) {
                        days.get(day)[0] += Duration.between(time(in), time(t)).toMinutes();
                        in = null;
                    }
                }
                int all = Math.max(1, i(e, "DayMinutes"));
                days.forEach((day, m) -> rows.add(obj("dateStr", day, "time", String.valueOf(m[0]), "timeStr", m[0] / 60 + "小时" + m[0] % 60 + "分",
                        "allTime", String.valueOf(all), "allTimeStr", all / 60 + "小时" + all % 60 + "分",
                        "percentStr", Math.min(100, m[0] * 100 / all) + "%", "ScanSignStatus", i(su, "Signed") == 1, "List", lists.get(day))));
            }
            return obj("List", rows);
        }, "/app/meeting_scan_time/staticinfo");
        user(r -> {
            boolean signed = r.i("type", 0) == 0;
            List<JsonObject> l = where("events", e -> signed ? signup(r.user, id(e)) != null : marked("reservations", r.user, id(e)));
            return json(events(page(l, r), r.user));
        }, "/app/center/shows");
        user(r -> json(events(page(where("events", e -> marked("favourites", r.user, id(e))), r), r.user)), "/app/center/collects");

        on(r -> {
            List<JsonObject> l = where("voteEntries", v -> eq(v, "VoteId", r.s("VoteId")));
            l.sort(Comparator.comparingInt((JsonObject v) -> i(v, "Vote")).reversed());
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject v : l) {
                JsonObject c = v.deepCopy();
                c.addProperty("Weight", ranked.size() + 1); // the rank the list shows
                ranked.add(c);
            }
            ranked.removeIf(v -> !has(v, r.s("keyword"), "Name", "Num"));
            return json(page(ranked, r));
        }, "/app/vote/result");
        on(r -> b.data.get("gifts"), "/app/vote/gift");
        user(r -> {
            JsonObject entry = need("voteEntries", r.s("OpusId"));
            JsonObject gift = b.data.getAsJsonObject("gifts").getAsJsonObject(switch (r.i("Type", 0)) {
                case 2 -> "Flower";
                case 3 -> "RedFlag";
                case 4 -> "Crown";
                default -> "";
            });
            if (gift == null) {
                throw fail("请选择礼物");
            }
            return pay(r, r.user, orderId(), d(gift, "Price"), "vote", "投票礼物", () -> entry.addProperty("Vote", i(entry, "Vote") + i(gift, "Num")));
        }, "/app/vote/reward");
        user(r -> {
            // the free vote: one a day for each user in each vote event
            JsonObject entry = need("voteEntries", r.s("OpusId"));
            String day = now().substring(0, 10);
            boolean voted = !where("freeVotes", v -> eq(v, "UserId", id(r.user)) && eq(v, "VoteId", s(entry, "VoteId")) && eq(v, "Day", day)).isEmpty();
            if (!voted) {
                add("freeVotes", obj("UserId", id(r.user), "VoteId", s(entry, "VoteId"), "OpusId", id(entry), "Day", day));
                entry.addProperty("Vote", i(entry, "Vote") + 1);
            }
            JsonObject out = entry.deepCopy();
            out.addProperty("Status", voted ? 1 : 0);
            return out;
        }, "/app/vote/vote");
        on(r -> {
            System.out.println("[backend] gate test: qr=" + r.s("qr") + " actindex=" + r.s("actindex") + " mac=" + r.s("mac"));
            return new JsonObject();
        }, "/test/searchcardtest");
    }

    // ---- H. 3·15 bulletins, complaints, arbitrators ----

    private void platform() {
        on(r -> json(page(newest(all("bulletins"), "CreateTime"), r)), "/app/base_315/list");
        user(r -> {
            String name = r.s("Name"), c = r.s("Content");
            if (name == null || c == null) {
                throw fail("请填写投诉对象和内容");
            }
            JsonArray pics = new JsonArray();
            for (String p : r.s("Pics", "").split(",")) {
                if (!p.isBlank()) {
                    pics.add(url(p.trim()));
                }
            }
            add("complaints", obj("UserId", id(r.user), "Name", name, "Content", c, "Pics", r.s("Pics", ""), "PicList", pics,
                    "Status", 1, "CreateTime", now()));
            return new JsonObject();
        }, "/app/base_315_report/report");
        on(r -> json(page(all("arbitrators"), r)), "/app/arbitrator/list");
    }

    // ---- I. wallet, VIP, project quota, payments, red packets ----

    void addQuota(JsonObject u, JsonObject product, int count, double cash) {
        JsonObject q = where("quotas", x -> eq(x, "UserId", id(u)) && eq(x, "ProductId", id(product))).stream().findFirst()
                .orElseGet(() -> add("quotas", obj("UserId", id(u), "ProductId", id(product), "Contry", s(product, "Name"), "Count", 0)));
        q.addProperty("Count", i(q, "Count") + count);
        add("quotaLogs", obj("UserId", id(u), "ProjectName", s(product, "Name") + "项目名额", "Count", count, "Cash", money(cash),
                "CashStr", "-" + money(cash), "RealName", s(u, "RealName"), "LogTypeStr", "购买名额", "InOrOut", 1, "CreateTime", now()));
    }

    private void wallet() {
        user(r -> {
            double cash = r.d("Cash", 0);
            if (cash < 1) {
                throw fail("充值金额至少1元");
            }
            if (r.i("PayType", 0) == 1) {
                throw fail("请选择支付方式");
            }
            JsonObject u = r.user;
            return pay(r, u, orderId(), cash, "recharge", "余额充值", () -> {
                u.addProperty("Cash", round(d(u, "Cash") + cash));
                ledger(u, 1, cash, "余额充值");
            });
        }, "/app/center/recharge");
        user(r -> {
            double cash = round(r.d("Cash", 0));
            int type = r.i("Type", 0);
            if (cash < 1) {
                throw fail("可提现金额至少是1元");
            }
            if (type < 1 || type > 3 || r.s("BankAccount") == null || r.s("RealName") == null || type == 3 && r.s("BankName") == null) {
                throw fail("请填写收款账户信息");
            }
            if (d(r.user, "Cash") < cash) {
                throw fail("余额不足");
            }
            double fee = round(cash * Double.parseDouble(b.data.getAsJsonObject("settings").get("CashRate").getAsString()) / 100);
            r.user.addProperty("Cash", round(d(r.user, "Cash") - cash));
            ledger(r.user, 2, cash, "提现");
            add("withdrawals", obj("UserId", id(r.user), "Cash", cash, "Fee", fee, "Actual", round(cash - fee), "Type", type,
                    "BankAccount", r.s("BankAccount"), "RealName", r.s("RealName"), "BankName", r.s("BankName", ""), "Status", 1, "CreateTime", now()));
            return new JsonObject();
        }, "/app/center/withdrawal");
        user(r -> json(page(newest(mineOf("ledger", r, l -> i(l, "InOrOut") == r.i("InOrOut", 1)), "CreateTime"), r)),
                "/app/center/consumptionrecoreds");
        user(r -> obj("InStatics", sum(mineOf("ledger", r, l -> i(l, "InOrOut") == 1), "Cash"),
                "OutStatic", sum(mineOf("ledger", r, l -> i(l, "InOrOut") != 1), "Cash")), "/app/center/statics");
        user(r -> {
            JsonObject v = b.data.getAsJsonObject("vip"), u = view(r.user);
            return obj("Vip", i(u, "VIP"), "Price", money(d(v, "Price")), "OriginalPrice", i(v, "OriginalPrice"), "Notice", s(v, "Notice"),
                    "VipInfo", i(u, "VIP") == 1 ? s(u, "VIPValidTime") : "");
        }, "/app/center/vip");
        user(r -> {
            int count = Math.max(0, r.i("Count", 0));
            JsonObject p = count > 0 ? need("quotaProducts", r.s("ProjectId")) : null, u = r.user;
            double total = d(b.data.getAsJsonObject("vip"), "Price") + (p == null ? 0 : count * d(p, "Price"));
            return pay(r, u, orderId(), total, "vip", "VIP会员", () -> {
                String from = i(view(u), "VIP") == 1 ? s(u, "VIPValidTime") : now();
                u.addProperty("VIP", 1);
                u.addProperty("VIPValidTime", (Integer.parseInt(from.substring(0, 4)) + 1) + from.substring(4));
                if (p != null) {
                    addQuota(u, p, count, count * d(p, "Price"));
                }
            });
        }, "/app/center/upgradevip");
        user(r -> {
            String c = r.s("CityCode");
            JsonObject p = c == null ? all("quotaProducts").get(0) : find("quotaProducts", "CountryId", c);
            if (p == null) {
                throw fail("该国家暂未开放项目名额");
            }
            return p;
        }, "/app/center/contryprojectinfo");
        user(r -> json(mineOf("quotas", r, q -> true)), "/app/center/contryprojectlist");
        user(r -> {
            int count = r.i("Count", 0);
            if (count < 1) {
                throw fail("请选择购买数量");
            }
            JsonObject p = need("quotaProducts", r.s("ProjectId")), u = r.user;
            return pay(r, u, orderId(), count * d(p, "Price"), "project_quota", s(p, "Name") + "项目名额",
                    () -> addQuota(u, p, count, count * d(p, "Price")));
        }, "/app/center/buyproject");
        user(r -> json(page(newest(mineOf("quotaLogs", r, l -> i(l, "InOrOut") == r.i("InOrOut", 1)), "CreateTime"), r)),
                "/app/center/projectlogs");
        user(r -> {
            JsonObject o = find("orders", "OrderId", r.s("OrderNo"));
            if (o == null) {
                throw fail("订单不存在");
            }
            if (r.route.equals("/app/common/paypalcheck") && i(o, "Status") != 1) {
                throw fail("PayPal支付未到账");
            }
            return obj("OrderId", s(o, "OrderId"), "Status", i(o, "Status"));
        }, "/app/common/checkorder", "/app/common/paypalcheck");
        user(r -> {
            int count = r.i("Count", 0);
            double cash = r.d("Cash", 0);
            if (count < 1 || cash < 0.01 * count) {
                throw fail("红包金额或个数不正确");
            }
            JsonObject red = obj("Id", nextId(), "UserId", id(r.user), "GroupId", r.s("GroupId", ""), "RedPacketCount", count,
                    "RedPacketPrice", cash, "RedPacketStatus", 0, "send_time", System.currentTimeMillis() / 1000);
            JsonObject d = pay(r, r.user, orderId(), cash, "red_packet", "群红包", () -> red.addProperty("RedPacketStatus", 1));
            d.add("RedPacketId", add("redPackets", red).get("Id"));
            return d;
        }, "/app/common/timsendredpacket");
        user(r -> {
            JsonObject red = need("redPackets", r.s("RedPacketId")).deepCopy(), from = byId("users", s(red, "UserId"));
            JsonArray takes = red.has("List") ? red.getAsJsonArray("List") : new JsonArray();
            red.add("List", takes);
            red.addProperty("MyStatus", 0);
            red.addProperty("MyRedPacketPrice", 0);
            red.addProperty("last_take_time", 0);
            red.addProperty("NickName", from == null ? "" : nick(from));
            red.add("HeadImgStr", from == null ? null : view(from).get("HeadImgStr"));
            return red;
        }, "/app/common/timredpacketinfo");
    }
}
