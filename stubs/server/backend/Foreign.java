// Backend replacement: the foreign snake_case API the older screens call (/user/, /game/, /msg/, /issue/, /notification/, /announcement/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class Foreign extends Routes {
    Foreign(Backend b) {
        super(b);
        wallet();
        messages();
        issues();
    }

    /** A page in the foreign wrapper {results, has_next}. */
    static JsonObject results(List<JsonObject> l, Backend.Req r, Function<JsonObject, JsonObject> map) {
        JsonArray a = new JsonArray();
        page(l, r).forEach(x -> a.add(map.apply(x)));
        int rows = Math.max(1, r.i("limit", 20)), index = Math.max(1, r.i("page", 1));
        return obj("results", a, "has_next", index * rows < l.size());
    }

    /** A filter value, none for blank or "all". */
    static String filter(Backend.Req r, String k) {
        String v = r.s(k);
        return v == null || v.equals("all") ? null : v;
    }

    static boolean between(JsonObject x, String field, Backend.Req r) {
        String t = String.valueOf(s(x, field));
        return (r.s("start_time") == null || t.compareTo(r.s("start_time")) >= 0) && (r.s("end_time") == null || t.compareTo(r.s("end_time")) <= 0);
    }

    /** Rows grouped by period of the tab sent: 0 day, 1 week, 2 month, else all. */
    static JsonArray periods(List<JsonObject> l, Backend.Req r, String field, String valueKey, boolean count) {
        int type = r.i("type", 3);
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject x : newest(l, field)) {
            String t = s(x, field);
            groups.computeIfAbsent(type == 0 ? t.substring(0, 10) : type == 1 ? String.valueOf(LocalDate.parse(t.substring(0, 10)).with(DayOfWeek.MONDAY))
                    : type == 2 ? t.substring(0, 7) : "全部", k -> new ArrayList<>()).add(x);
        }
        JsonArray a = new JsonArray();
        groups.forEach((k, g) -> {
            String end = type == 0 ? k : type == 1 ? String.valueOf(LocalDate.parse(k).plusDays(6)) : k + "-31";
            a.add(obj("title", type == 1 ? k + " ~ " + end : k, valueKey, count ? (Object) g.size() : money(sum(g, "money")),
                    "start_time", type > 2 ? s(g.get(g.size() - 1), field) : k + (type == 2 ? "-01" : "") + " 00:00:00",
                    "end_time", type > 2 ? s(g.get(0), field) : end + " 23:59:59"));
        });
        return a;
    }

    /** A tier can be applied for once, when the user's turnover of its game reaches it. */
    boolean canApply(Backend.Req r, String game, JsonObject tier) {
        return d(r.user, game.equals("saolei") ? "SaoleiWater" : "JinqianWater") >= d(tier, "money")
                && mineOf("rebateApplies", r, a -> eq(a, "RebateId", s(tier, "id"))).isEmpty();
    }

    List<String> invited(List<String> ids) {
        List<String> out = new ArrayList<>();
        where("users", u -> s(u, "InviterId") != null && ids.contains(s(u, "InviterId"))).forEach(u -> out.add(id(u)));
        return out;
    }

    private void wallet() {
        user(r -> {
            List<JsonObject> in = mineOf("ledger", r, l -> i(l, "InOrOut") == 1), wd = mineOf("withdrawals", r, x -> true),
                    rc = mineOf("orders", r, o -> eq(o, "Kind", "recharge") && i(o, "Status") == 1), rw = mineOf("rewardRecords", r, x -> true);
            return obj("user_id", id(r.user), "money", money(d(r.user, "Cash")), "income_money", money(sum(in, "Cash")), "income_times", in.size(),
                    "withdraw_money", money(sum(wd, "Cash")), "withdraw_times", wd.size(), "recharge_money", money(sum(rc, "Amount")),
                    "recharge_times", rc.size(), "packet_income_money", money(sum(mineOf("packetRecords", r, p -> i(p, "InOrOut") == 1), "Cash")),
                    "packet_outlay_money", money(sum(mineOf("packetRecords", r, p -> i(p, "InOrOut") == 2), "Cash")),
                    "reward_money", money(sum(rw, "Cash")), "reward_times", String.valueOf(rw.size()), "saolei_water", money(d(r.user, "SaoleiWater")), "jinqian_water", money(d(r.user, "JinqianWater")));
        }, "/user/get-wallet-info");
        user(r -> json(page(newest(mineOf("walletRecords", r, x -> filter(r, "type") == null || eq(x, "type", r.s("type"))), "created_at"), r)),
                "/user/get-wallet-record");
        user(r -> periods(mineOf("walletRecords", r, x -> true), r, "created_at", "money", false), "/user/wallet-count");
        user(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : newest(mineOf("walletRecords", r, x -> between(x, "created_at", r)), "created_at")) {
                out.add(obj("name", nick(r.user), "mobile", s(r.user, "Mobile"), "money", s(x, "money"), "desc", s(x, "desc"), "created_at", s(x, "created_at")));
            }
            return json(page(out, r));
        }, "/user/wallet-count-info");
        user(r -> json(page(newest(mineOf("incomeRecords", r, x -> r.i("is_today", 0) != 1 || s(x, "CreateTime").startsWith(now().substring(0, 10))),
                "CreateTime"), r)), "/user/get-income-record");
        user(r -> json(page(newest(mineOf("rewardRecords", r, x -> true), "CreateTime"), r)), "/user/get-reward-record");
        user(r -> json(page(newest(mineOf("packetRecords", r, x -> true), "CreateTime"), r)), "/user/get-packet-record");
        user(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : newest(mineOf("withdrawals", r, x -> true), "CreateTime")) {
                out.add(obj("LogTypeStr", i(w, "Status") == 1 ? "提现审核中" : "提现完成", "CashStr", "-" + money(d(w, "Cash")),
                        "Cash", money(d(w, "Cash")), "RealName", s(w, "RealName"), "CreateTime", s(w, "CreateTime")));
            }
            return json(page(out, r));
        }, "/user/get-withdraw-apply-record");
        user(r -> {
            List<String> ids = invited(List.of(id(r.user)));
            for (int level = r.i("level", 1); level > 1; level--) {
                ids = invited(ids);
            }
            List<JsonObject> out = new ArrayList<>();
            for (String id : ids) {
                out.add(view(byId("users", id)));
            }
            return json(page(out, r));
        }, "/user/get-invite-user-list");
        user(r -> {
            List<String> l1 = invited(List.of(id(r.user))), l2 = invited(l1), l3 = invited(l2);
            List<JsonObject> inc = mineOf("incomeRecords", r, x -> true), today = mineOf("incomeRecords", r, x -> s(x, "CreateTime").startsWith(now().substring(0, 10)));
            return obj("nickname", nick(r.user), "invite_code", s(r.user, "InviteCode"), "invite_num", l1.size() + l2.size() + l3.size(),
                    "invite_1_num", String.valueOf(l1.size()), "invite_2_num", String.valueOf(l2.size()), "invite_3_num", String.valueOf(l3.size()),
                    "today_income", money(sum(today, "Cash")), "today_income_times", String.valueOf(today.size()),
                    "total_income", money(sum(inc, "Cash")), "total_income_times", inc.size(),
                    "share_qrcode", b.base + "/agreement?type=5&code=" + s(r.user, "InviteCode"));
        }, "/user/get-promotion-info");
        user(r -> json(page(newest(mineOf("fOrders", r, x -> true), "created_at"), r)), "/user/get-order-list");
        user(r -> periods(mineOf("fOrders", r, x -> true), r, "created_at", "num", true), "/user/order-count");
        user(r -> json(page(newest(mineOf("fOrders", r, x -> between(x, "created_at", r)), "created_at"), r)), "/user/order-count-info");
        user(r -> json(page(mineOf("bankCards", r, x -> true), r)), "/user/get-bank-card-list");
        user(r -> {
            if (r.s("bank") == null || r.s("account") == null || r.s("account_name") == null) {
                throw fail("请填写完整的银行卡信息");
            }
            add("bankCards", obj("UserId", id(r.user), "bank", r.s("bank"), "account", r.s("account"), "account_name", r.s("account_name")));
            return new JsonObject();
        }, "/user/add-bank-card");
        user(r -> {
            remove("bankCards", mine("bankCards", "Id", r.s("id"), r.user));
            return new JsonObject();
        }, "/user/del-bank-card");
        user(r -> {
            String card = r.s("card_no", "");
            for (Map.Entry<String, JsonElement> e : b.data.getAsJsonObject("bankBins").entrySet()) {
                if (card.startsWith(e.getKey())) {
                    return obj("bank", e.getValue());
                }
            }
            throw fail("无法识别的银行卡号");
        }, "/setting/get-bank");
        user(r -> {
            JsonObject out = b.data.getAsJsonObject("rebates").deepCopy();
            for (Map.Entry<String, JsonElement> e : out.entrySet()) {
                for (JsonObject t : objs(e.getValue().getAsJsonArray())) {
                    t.addProperty("is_apply", canApply(r, e.getKey(), t) ? 1 : 0);
                }
            }
            return out;
        }, "/game/get-rebate");
        user(r -> {
            String id = r.s("id");
            for (Map.Entry<String, JsonElement> e : b.data.getAsJsonObject("rebates").entrySet()) {
                for (JsonObject t : objs(e.getValue().getAsJsonArray())) {
                    if (eq(t, "id", id)) {
                        if (!canApply(r, e.getKey(), t)) {
                            throw fail("未达到申请条件或已申请");
                        }
                        return add("rebateApplies", obj("UserId", id(r.user), "RebateId", id, "CreateTime", now()));
                    }
                }
            }
            throw fail("返利不存在");
        }, "/game/apply-rebate");
        user(r -> {
            JsonObject room = byId("rooms", r.s("game_id"));
            List<JsonObject> out = new ArrayList<>();
            if (room != null) {
                room.getAsJsonArray("Members").forEach(m -> out.add(view(byId("users", m.getAsString()))));
            }
            return json(page(out, r));
        }, "/game/get-fake-user-list");
    }

    private void messages() {
        user(r -> {
            mineOf(messageKind(r), r, x -> true).forEach(m -> m.addProperty("ReadStatus", true));
            return new JsonObject();
        }, "/msg/clear-unread-msg");
        user(r -> obj("Type", r.i("type", 1), "MsgNum", unread(messageKind(r), r)), "/msg/get-unread-msg-num");
        user(r -> json(page(newest(mineOf("spendMsgs", r, x -> true), "CreateTime"), r)), "/msg/get-spend-msg-list");
        user(r -> {
            JsonObject m = mine("spendMsgs", "Id", r.s("id"), r.user);
            JsonObject v = m.deepCopy();
            m.addProperty("ReadStatus", true);
            return v;
        }, "/msg/get-spend-msg-info");
        user(r -> {
            remove("spendMsgs", mine("spendMsgs", "Id", r.s("id"), r.user));
            return new JsonObject();
        }, "/msg/del-spend-msg");
        user(r -> {
            remove("messages", mine("messages", "Id", r.s("id"), r.user));
            return new JsonObject();
        }, "/msg/del-system-msg");
        user(r -> results(newest(mineOf("notifications", r, n -> (filter(r, "status") == null || eq(n, "status", r.s("status"))) && has(n, r.s("q"), "title", "content")), "updated_at"), r,
                n -> notice(n, r.user)), "/notification/");
        user(r -> results(newest(where("announcements", n -> has(n, r.s("q"), "title", "content")), "updated_at"), r, n -> notice(n, r.user)), "/announcement/");
    }

    /** The messages that the request's type names: 3 spend messages, else (1) system messages. */
    private static String messageKind(Backend.Req r) {
        return r.i("type", 1) == 3 ? "spendMsgs" : "messages";
    }

    /** A notification or announcement as MessageInfo, with the issue it is about. */
    JsonObject notice(JsonObject n, JsonObject u) {
        JsonObject v = obj("title", s(n, "title"), "content", s(n, "content"), "updated_at", s(n, "updated_at"));
        JsonObject x = byId("issues", s(n, "IssueId"));
        v.add("issue", x == null ? new JsonObject() : issue(x, u));
        return v;
    }

    /** An issue as HomeInfo. */
    JsonObject issue(JsonObject x, JsonObject u) {
        JsonArray media = new JsonArray();
        for (JsonElement e : x.getAsJsonArray("attachments")) {
            JsonObject f = find("uploads", "Uid", e.getAsString());
            if (f != null) {
                media.add(obj("uid", f.get("Uid"), "media", s(f, "Media"), "media_type", s(f, "Media_type"),
                        "video_screenshot", "video".equals(s(f, "Media_type")) ? "" : s(f, "Media")));
            }
        }
        return obj("uid", Integer.parseInt(id(x)), "content", s(x, "content"), "status", s(x, "status"), "updated_at", s(x, "updated_at"),
                "owner", nick(byId("users", s(x, "UserId"))), "liked", x.getAsJsonArray("liked").toString().contains("\"" + id(u) + "\""),
                "keywords", x.get("keywords"), "comments_count", x.getAsJsonArray("comments").size(), "attachments", media,
                "location", s(x, "location"), "location_latitude", s(x, "location_latitude"), "location_longitude", s(x, "location_longitude"),
                "mark_text", s(x, "mark_text"), "mark_color", s(x, "mark_color"), "priority", s(x, "priority"));
    }

    JsonObject xb(JsonObject x, JsonObject u, String status) {
        return obj("issue", issue(x, u), "status", status, "updated_at", s(x, "updated_at"));
    }

    JsonObject ownIssue(Backend.Req r) {
        return mine("issues", "Id", r.id, r.user);
    }

    /** Stores the fields of an AddContentInfoParams body. */
    void fill(JsonObject x, Backend.Req r) {
        for (String k : new String[]{"content", "location", "location_latitude", "location_longitude", "status"}) {
            if (r.raw(k) != null) {
                x.addProperty(k, r.s(k, ""));
            }
        }
        for (String k : new String[]{"keywords", "attachments"}) {
            JsonElement v = r.raw(k);
            x.add(k, v != null && v.isJsonArray() ? v : x.has(k) ? x.get(k) : new JsonArray());
        }
        x.addProperty("status", "publish".equals(s(x, "status")) || "published".equals(s(x, "status")) ? "published" : "draft");
        x.addProperty("updated_at", now());
    }

    private void issues() {
        user(r -> {
            if (r.method.equals("GET")) {
                return results(newest(mineOf("issues", r, x -> filter(r, "status") == null || eq(x, "status", r.s("status"))), "updated_at"), r,
                        x -> issue(x, r.user));
            }
            if (r.s("content") == null) {
                throw fail("请输入内容");
            }
            JsonObject x = obj("UserId", id(r.user), "liked", new JsonArray(), "comments", new JsonArray(), "solve_steps", new JsonArray(),
                    "handle_status", "审核中");
            fill(x, r);
            add("issues", x);
            return issue(x, r.user);
        }, "/issue/");
        user(r -> {
            if (r.method.equals("GET")) {
                JsonObject x = need("issues", r.id);
                add("viewHistory", obj("UserId", id(r.user), "IssueId", id(x), "Time", now()));
                return issue(x, r.user);
            }
            JsonObject x = ownIssue(r);
            fill(x, r);
            return issue(x, r.user);
        }, "/issue/{id}/");
        user(r -> {
            JsonObject x = need("issues", r.id);
            if (r.method.equals("GET")) {
                List<JsonObject> l = objs(x.getAsJsonArray("comments"));
                java.util.Collections.reverse(l);
                return results(l, r, c -> c);
            }
            if (r.s("content") == null) {
                throw fail("请输入评论内容");
            }
            x.getAsJsonArray("comments").add(obj("commenter", nick(r.user), "content", r.s("content"), "created_at", now()));
            return new JsonObject();
        }, "/issue/{id}/comment/");
        user(r -> need("issues", r.id).getAsJsonArray("solve_steps"), "/issue/{id}/solve_step/");
        user(r -> {
            JsonArray liked = need("issues", r.id).getAsJsonArray("liked");
            JsonElement me = new com.google.gson.JsonPrimitive(id(r.user));
            if (!liked.remove(me)) {
                liked.add(me);
            }
            return obj("liked", liked.contains(me));
        }, "/issue/{id}/like/");
        user(r -> {
            JsonObject x = ownIssue(r);
            x.addProperty("status", "published");
            x.addProperty("updated_at", now());
            return new JsonObject();
        }, "/issue/{id}/publish/");
        user(r -> {
            remove("issues", ownIssue(r));
            return new JsonObject();
        }, "/issue/{id}/delete/");
        user(r -> b.data.get("keywords"), "/issue/keyword/");
        user(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : newest(mineOf("viewHistory", r, x -> true), "Time")) {
                JsonObject x = byId("issues", s(h, "IssueId"));
                if (x != null && l.stream().noneMatch(o -> eq(o, "Id", id(x)))) {
                    l.add(x);
                }
            }
            return results(l, r, x -> issue(x, r.user));
        }, "/issue/view_history/");
        user(r -> {
            mineOf("viewHistory", r, h -> eq(h, "IssueId", r.id)).forEach(h -> remove("viewHistory", h));
            return new JsonObject();
        }, "/issue/view_history/{id}/delete/");
        user(r -> results(newest(where("issues", x -> eq(x, "status", "published") && (filter(r, "status") == null || eq(x, "handle_status", r.s("status")))
                && has(x, r.s("q"), "content")), "updated_at"), r, x -> xb(x, r.user, s(x, "handle_status"))), "/issue/cooperator_issue/");
        user(r -> results(newest(where("issues", x -> eq(x, "handle_status", "审核中") && has(x, r.s("q"), "content")), "updated_at"), r,
                x -> xb(x, r.user, s(x, "handle_status"))), "/issue/issue_auditing/");
        user(r -> results(newest(where("issues", x -> x.has("close_application") && has(x, r.s("q"), "content")), "updated_at"), r,
                x -> xb(x, r.user, s(x.getAsJsonObject("close_application"), "status"))), "/issue/close_application/");
        user(r -> {
            JsonObject x = need("issues", r.id), f = r.files.isEmpty() ? new JsonObject() : upload(r);
            if (r.s("message") == null) {
                throw fail("请输入内容");
            }
            x.add("close_application", obj("message", r.s("message"), "media", f.get("Uid"), "status", "审核中", "created_at", now()));
            x.addProperty("updated_at", now());
            return f;
        }, "/issue/cooperator_issue/{id}/close_application/");
    }
}
