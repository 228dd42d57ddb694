// Backend replacement: shared helpers of the handler tables (store, lookup, paging, users, payments).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.Predicate;

abstract class Routes {
    final Backend b;
    final Random random = new Random();

    Routes(Backend b) {
        this.b = b;
    }

    void on(Backend.H h, String... paths) {
        for (String p : paths) {
            b.routes.put(p.toLowerCase(Locale.ROOT), h);
        }
    }

    /** Paths that need the user of the token header. */
    void user(Backend.H h, String... paths) {
        on(h, paths);
        for (String p : paths) {
            b.needUser.add(p.toLowerCase(Locale.ROOT));
        }
    }

    static Backend.Fail fail(String msg) {
        return new Backend.Fail(1, msg);
    }

    // ---- store ----

    JsonArray arr(String name) {
        JsonArray a = b.data.getAsJsonArray(name);
        if (a == null) {
            b.data.add(name, a = new JsonArray());
        }
        return a;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            if (f.test(e.getAsJsonObject())) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    List<JsonObject> all(String name) {
        return where(name, o -> true);
    }

    JsonObject find(String name, String key, String value) {
        return Backend.findIn(b.data, name, key, value);
    }

    JsonObject byId(String name, String id) {
        return find(name, "Id", id);
    }

    JsonObject need(String name, String id) {
        JsonObject o = byId(name, id);
        if (o == null) {
            throw fail("记录不存在");
        }
        return o;
    }

    String nextId() {
        int n = b.data.has("Seq") ? b.data.get("Seq").getAsInt() + 1 : 1000;
        b.data.addProperty("Seq", n);
        return String.valueOf(n);
    }

    JsonObject add(String name, JsonObject o) {
        if (!o.has("Id")) {
            o.addProperty("Id", nextId());
        }
        arr(name).add(o);
        return o;
    }

    void remove(String name, JsonObject o) {
        arr(name).remove(o);
    }

    /** The records of the request's user that pass the filter. */
    List<JsonObject> mineOf(String name, Backend.Req r, Predicate<JsonObject> f) {
        return where(name, x -> eq(x, "UserId", id(r.user)) && f.test(x));
    }

    /** How many of the request's user's messages of that collection are unread. */
    int unread(String name, Backend.Req r) {
        return mineOf(name, r, m -> !m.get("ReadStatus").getAsBoolean()).size();
    }

    JsonObject mine(String name, String key, String value, JsonObject u) {
        JsonObject o = find(name, key, value);
        if (o == null || !eq(o, "UserId", id(u))) {
            throw fail("记录不存在");
        }
        return o;
    }

    // ---- values ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.isEmpty() ? null : v;
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static boolean eq(JsonObject o, String k, String v) {
        return v != null && v.equals(s(o, k));
    }

    static String id(JsonObject o) {
        return s(o, "Id");
    }

    static boolean has(JsonObject o, String kw, String... fields) {
        if (kw == null) {
            return true;
        }
        for (String f : fields) {
            String v = s(o, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v == null ? null : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray json(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) {
            a.forEach(e -> l.add(e.getAsJsonObject()));
        }
        return l;
    }

    /** Newest first by a time field. */
    static List<JsonObject> newest(List<JsonObject> l, String field) {
        l.sort(Comparator.comparing((JsonObject o) -> String.valueOf(s(o, field))).reversed());
        return l;
    }

    /** One page: PageIndex/PageRows (own API) or page/limit (foreign API), 1-based. */
    static List<JsonObject> page(List<JsonObject> l, Backend.Req r) {
        int rows = Math.max(1, r.i("PageRows", r.i("limit", 20)));
        int index = Math.max(1, r.i("PageIndex", r.i("page", 1)));
        int from = Math.min(l.size(), (index - 1) * rows);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + rows)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double sum(List<JsonObject> l, String field) {
        return round(l.stream().mapToDouble(x -> d(x, field)).sum());
    }

    /** Absolute URL of a stored path ("/files/1.jpg"); absolute URLs stay. */
    String url(String rel) {
        if (rel == null) {
            return "";
        }
        return rel.startsWith("http") ? rel : b.base + (rel.startsWith("/") ? "" : "/") + rel;
    }

    // ---- users ----

    JsonObject account(String acc) {
        if (acc == null) {
            return null;
        }
        for (JsonObject u : all("users")) {
            if (acc.equals(s(u, "Mobile")) || acc.equalsIgnoreCase(String.valueOf(s(u, "UserName")))) {
                return u;
            }
        }
        return null;
    }

    static String nick(JsonObject u) {
        String n = s(u, "NickName");
        return n != null ? n : s(u, "RealName") != null ? s(u, "RealName") : s(u, "Mobile");
    }

    /** The user as the app reads it: no passwords, balance as text, derived flags. */
    JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("Password");
        v.remove("PayPassword");
        // the app tells a phone account from an e-mail one by which of the two is null
        for (String k : new String[]{"Mobile", "UserName"}) {
            if (s(u, k) == null) {
                v.remove(k);
            }
        }
        v.addProperty("CanPay", s(u, "PayPassword") != null ? 1 : 0);
        v.addProperty("Cash", money(d(u, "Cash")));
        v.addProperty("SexStr", !u.has("Sex") ? "" : i(u, "Sex") == 1 ? "男" : "女");
        v.addProperty("Name", s(u, "RealName"));
        v.addProperty("HeadImgStr", s(u, "HeadImg") != null ? url(s(u, "HeadImg")) : s(u, "HeadImgStr"));
        boolean vip = i(u, "VIP") == 1 && String.valueOf(s(u, "VIPValidTime")).compareTo(now()) > 0;
        v.addProperty("VIP", vip ? 1 : 0);
        v.addProperty("HasBuyProject", where("quotas", q -> eq(q, "UserId", id(u)) && i(q, "Count") > 0).isEmpty() ? 0 : 1);
        return v;
    }

    // ---- verification codes ----

    JsonObject makeCode(String target) {
        if (target == null) {
            throw fail("请输入手机号或邮箱");
        }
        arr("codes").asList().removeIf(c -> eq(c.getAsJsonObject(), "Target", target));
        String code = String.format("%06d", random.nextInt(1000000));
        // Unlike a real verification service, this stub only prints the code to standard output
        // and stores it, so nothing reaches the phone or mailbox and the code must be read from
        // the server log.
        System.out.println("[backend] verification code for " + target + ": " + code);
        return add("codes", obj("Target", target, "Code", code, "CreateTime", now()));
    }

    void checkCode(String target, String code) {
        JsonObject c = find("codes", "Target", target);
        if (c == null || code == null || !eq(c, "Code", code)) {
            throw fail("验证码错误");
        }
        remove("codes", c);
    }

    /** Checks the code sent to the user's own account (Mobile, else UserName). */
    void ownCode(Backend.Req r, JsonObject u) {
        String acc = r.s("Mobile", r.s("UserName"));
        if (acc == null) {
            acc = s(u, "Mobile") != null ? s(u, "Mobile") : s(u, "UserName");
        }
        if (account(acc) != u) {
            throw fail("账号不匹配");
        }
        checkCode(acc, r.s("Code"));
    }

    // ---- money ----

    void ledger(JsonObject u, int inOrOut, double amount, String what) {
        add("ledger", obj("UserId", id(u), "InOrOut", inOrOut, "Cash", amount,
                "CashStr", (inOrOut == 1 ? "+" : "-") + money(amount), "LogTypeStr", what, "CreateTime", now()));
    }

    void checkPayPassword(JsonObject u, String pw) {
        if (s(u, "PayPassword") == null) {
            throw fail("请先设置支付密码");
        }
        if (!eq(u, "PayPassword", pw)) {
            throw fail("支付密码错误");
        }
    }

    /**
     * Pays an order: PayType 1 takes it from the balance (pay password, balance) and settles at once;
     * 2 Alipay, 3 WeChat, 4 PayPal get their parameters and the order stays unpaid.
     */
    JsonObject pay(Backend.Req r, JsonObject u, String orderId, double amount, String kind, String name, Runnable settle) {
        int type = r.i("PayType", 0);
        if (type < 1 || type > 4) {
            throw fail("请选择支付方式");
        }
        amount = round(amount);
        if (type == 1) {
            checkPayPassword(u, r.s("PayPassword"));
            if (d(u, "Cash") < amount) {
                throw fail("余额不足");
            }
            u.addProperty("Cash", round(d(u, "Cash") - amount));
            ledger(u, 2, amount, name);
            settle.run();
        }
        add("orders", obj("OrderId", orderId, "UserId", id(u), "Kind", kind, "Name", name, "Amount", amount,
                "PayType", type, "Status", type == 1 ? 1 : 0, "CreateTime", now()));
        JsonObject d = obj("OrderId", orderId);
        if (type == 2) {
            d.addProperty("Alipay", "out_trade_no=" + orderId + "&total_amount=" + money(amount) + "&subject=" + name);
        } else if (type == 3) {
            // These are fixed placeholder values with an "UNSIGNED" Sign, so WeChat Pay, which
            // checks the signature and app id of a payment request, will not open a real payment
            // from them; the order stays at Status 0 until something else marks it paid.
            d.add("WechatPay", obj("AppId", "YOUR_WECHAT_APP_ID", "PartnerId", "0000000000", "PrepayId", "wx" + orderId,
                    "NonceStr", Long.toHexString(random.nextLong()), "TimeStamp", String.valueOf(System.currentTimeMillis() / 1000), "Sign", "UNSIGNED"));
        } else if (type == 4) {
            d.add("PayPal", obj("Sku", orderId, "Price", money(amount), "Currency", "USD", "Name", name, "Custom", orderId));
        }
        return d;
    }

    String orderId() {
        return "O" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextId();
    }

    /** Stores the one uploaded file and answers its URLs. */
    JsonObject upload(Backend.Req r) {
        if (r.files.isEmpty()) {
            throw fail("请选择文件");
        }
        Backend.Upload f = r.files.values().iterator().next();
        String n = f.name().toLowerCase();
        String id = nextId();
        String rel = "/files/" + id + (n.matches(".*\\.[a-z0-9]{1,5}") ? n.substring(n.lastIndexOf('.')) : ".jpg");
        b.files.put(rel.substring(1), f.bytes());
        return add("uploads", obj("Id", Integer.parseInt(id), "Uid", Integer.parseInt(id), "RelativeUrl", rel,
                "AbsoluteUrl", url(rel), "ThumbUrl", url(rel), "Media", url(rel), "Media_type", r.s("media_type", "image"),
                "UserId", id(r.user)));
    }
}
