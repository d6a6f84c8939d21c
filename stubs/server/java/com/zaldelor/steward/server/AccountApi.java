/*
 * Registers the handlers for sign-in, password reset, the version check, worker state, chat
 * history, notices, earnings, bank cards and withdrawals, all reading and changing the shared
 * StewardData reached through r.d. login stores a random token in d.tokens mapped to the worker
 * id, and resetPassword and logout remove entries from that map. sendSms puts a six-digit code
 * into d.smsCodes and checkSms consumes it, so wk/verifyAccount must come before wk/resetPassword
 * and wk/sms/verifyBank before wk/tradeWallet/add. Balance and income are not stored: each call
 * sums the worker's profits entries again, and a withdrawal is appended to profits as an
 * expenditure.
 */
package com.zaldelor.steward.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldelor.steward.server.StewardServer.Fail;
import com.zaldelor.steward.server.StewardServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * The backend stand-in: a small replacement for the app's server, which can't be had here.
 * This area answers sign-in and account, the worker's state and details, notices, chat
 * history and the earnings / bank card / withdrawal paths.
 */
final class AccountApi {
    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(StewardServer s) {
        s.open("wk/login", AccountApi::login);
        s.open("wk/verifyAccount", r -> {
            JsonObject w = worker(r.d, r.need("account"));
            sendSms(r, w.get("phone").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("account", w.get("phone").getAsString());
            o.addProperty("msg", "验证码已发送至" + mask(w.get("phone").getAsString()));
            return o;
        });
        s.open("wk/resetPassword", r -> {
            JsonObject w = worker(r.d, r.need("account"));
            checkSms(r, w.get("phone").getAsString(), r.need("code"));
            w.addProperty("password", r.need("password").toLowerCase());
            r.d.tokens.values().removeIf(id -> id == w.get("id").getAsInt());
            r.msg = "密码重置成功，请重新登录";
            return null;
        });
        s.on("wk/logout", r -> {
            r.d.tokens.remove(r.s("accessToken"));
            r.msg = "退出成功";
            return null;
        });
        // The update check: the version record of the app and platform asked for; its download is a file served here.
        for (JsonElement e : s.data().list("versions")) {
            String link = e.getAsJsonObject().get("downloadLink").getAsString();
            s.data().files.put(link, ("APK " + link).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        StewardServer.Api version = r -> {
            for (JsonObject v : r.d.where("versions", v -> v.get("appName").getAsString().equals(r.s("appName"))
                    && v.get("platform").getAsString().equals(r.s("platform")))) {
                JsonObject o = v.deepCopy();
                o.addProperty("downloadLink", s.baseUrl() + v.get("downloadLink").getAsString());
                return o;
            }
            return null;
        };
        s.open("mac/sysAppVersion/queryAppVersion", version);
        s.open("mac/sysAppVersion/list", version);
        s.on("wk/worker/detail", r -> {
            JsonObject o = copy(r.me, "imgPath", "name", "isRest", "phone", "send", "sendUnit", "sendType", "take", "takeUnit", "takeType");
            o.addProperty("roleId", r.me.get("roleId").getAsInt());
            return o;
        });
        s.on("wk/worker/onLine", r -> workState(r, 0, "已上线"));
        s.on("wk/worker/rest", r -> workState(r, 1, "已休息"));
        s.on("wk/sign", r -> {
            r.me.addProperty("signTime", System.currentTimeMillis());
            r.msg = "签到成功";
            return null;
        });
        s.on("wk/workerLocus/android/add", r -> {
            r.me.addProperty("lat", r.s("lat"));
            r.me.addProperty("lng", r.s("lng"));
            return null;
        });
        // chat history and unread count (the socket is ChatSocket)
        s.on("api/chat/msg/queryUnreadCnt", r -> r.d.where("chatMsgs", m -> m.get("workId").getAsInt() == r.meId()
                && m.get("sendId").getAsInt() != r.meId() && "N".equals(m.get("readFlag").getAsString())).size());
        s.on("api/chat/msg/list", r -> {
            List<JsonObject> all = r.d.where("chatMsgs", m -> m.get("workId").getAsInt() == r.meId());
            JsonArray list = new JsonArray();
            int from = r.i("startRow", 0), size = r.i("pageSize", 20);
            for (int i = all.size() - 1 - from; i >= 0 && list.size() < size; i--) {
                JsonObject m = all.get(i).deepCopy();
                m.addProperty("msgType", "msg");
                list.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        // notices
        s.on("wk/pushMsgWork/app/list", r -> {
            List<JsonObject> mine = r.d.where("pushMsgs", m -> m.get("workerId").getAsInt() == r.meId() && !m.has("hidden"));
            mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return StewardServer.page(r, mine);
        });
        s.on("wk/pushMsgWork/read", r -> {
            JsonObject m = r.d.byId("pushMsgs", r.i("id", 0));
            if (m == null || m.get("workerId").getAsInt() != r.meId()) throw new Fail("消息不存在");
            m.addProperty("isRead", 1);
            return null;
        });
        s.on("wk/pushMsgWork/readAll", r -> {
            for (JsonObject m : r.d.where("pushMsgs", m -> m.get("workerId").getAsInt() == r.meId())) m.addProperty("isRead", 1);
            return null;
        });
        s.on("wk/pushMsgWork/hide", r -> {
            for (JsonObject m : r.d.where("pushMsgs", m -> m.get("workerId").getAsInt() == r.meId())) m.addProperty("hidden", 1);
            return null;
        });
        // earnings
        s.on("wk/profitDetail/income", r -> {
            String today = day(System.currentTimeMillis());
            JsonObject o = new JsonObject();
            o.addProperty("balance", balance(r));
            o.addProperty("toDayIncome", income(r, today, null));
            o.addProperty("monthIncome", income(r, today.substring(0, 7), null));
            o.addProperty("minExtractMoney", r.d.db.getAsJsonObject("merchant").get("minExtractMoney").getAsInt());
            return o;
        });
        s.on("wk/profitDetail/income/day", r -> dayIncome(r, r.need("date")));
        s.on("wk/profitDetail/income/month", r -> dayIncome(r, r.need("date").substring(0, 7)));
        s.on("wk/profitDetail/list", r -> StewardServer.page(r, profits(r, r.s("date"))));
        s.on("wk/profitDetail/month/list", r -> StewardServer.page(r, profits(r, r.s("date").length() >= 7 ? r.s("date").substring(0, 7) : "")));
        s.on("wk/attachment/qiniu/token", r -> {
            // Qiniu's client reads the token as accessKey:signature:base64url(policy) and checks the policy's deadline.
            String policy = "{\"scope\":\"steward\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // In a real Qiniu upload token the middle part is the URL-safe Base64 HMAC-SHA1 of the
            // encoded policy under the secret key. Here the middle part is a random UUID with its
            // dashes removed, and the token is only remembered in d.qiniuTokens.
            String token = "steward:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            r.d.qiniuTokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return o;
        });
        s.on("wk/dic/bank", r -> r.d.list("banks"));
        s.on("wk/sms/verifyBank", r -> sendSms(r, r.need("phone")));
        s.on("wk/sms/register", r -> {
            // BuildUserPesenter reads a top-level "state": whether the code went out.
            sendSms(r, r.need("phone"));
            JsonObject o = StewardServer.wrap(200, r.msg, null);
            o.addProperty("state", true);
            return o;
        });
        s.on("wk/tradeWallet/list", r -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject w : r.d.where("wallets", w -> w.get("workerId").getAsInt() == r.meId())) list.add(w);
            o.add("list", list);
            return o;
        });
        s.on("wk/tradeWallet/add", r -> {
            checkSms(r, r.need("phone"), r.need("verifyCode"));
            JsonObject bank = r.d.first("banks", "val", r.need("bankCode"));
            if (bank == null) throw new Fail("请选择开户银行");
            JsonObject w = new JsonObject();
            w.addProperty("workerId", r.meId());
            w.addProperty("accountName", r.need("name"));
            w.addProperty("accountNo", r.need("accountNo"));
            w.addProperty("bankCode", bank.get("val").getAsString());
            w.addProperty("bankName", bank.get("name").getAsString());
            w.addProperty("phone", r.s("phone"));
            r.d.add("wallets", w);
            r.msg = "添加成功";
            return null;
        });
        s.on("wk/tradeAudit/apply", r -> {
            int amount = r.i("amount", 0);
            JsonObject w = r.d.byId("wallets", r.i("walletId", 0));
            if (w == null || w.get("workerId").getAsInt() != r.meId()) throw new Fail("请选择银行卡");
            if (amount < r.d.db.getAsJsonObject("merchant").get("minExtractMoney").getAsInt()) throw new Fail("提现金额低于最低提现金额");
            int bal = balance(r);
            if (amount > bal) throw new Fail("余额不足");
            JsonObject p = new JsonObject();
            p.addProperty("workerId", r.meId());
            p.addProperty("tradeType", "WITHDRAW");
            p.addProperty("tradeTypeText", "提现");
            p.addProperty("income", 0);
            p.addProperty("expenditure", amount);
            p.addProperty("balance", bal - amount);
            p.addProperty("seq", "T" + System.currentTimeMillis());
            p.addProperty("orderNo", "");
            p.addProperty("orderCreateTime", 0);
            p.addProperty("remark", "提现至" + w.get("bankName").getAsString());
            p.addProperty("createTime", System.currentTimeMillis());
            r.d.add("profits", p);
            r.msg = "提现申请已提交";
            return null;
        });
    }

    private static JsonObject login(Req r) {
        JsonObject w = worker(r.d, r.need("account"));
        String salt = r.d.db.get("passwordSalt").getAsString();
        if (!StewardData.md5Hex(w.get("password").getAsString() + salt).equalsIgnoreCase(r.need("password"))) {
            throw new Fail("账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        r.d.tokens.put(token, w.get("id").getAsInt());
        JsonObject m = r.d.db.getAsJsonObject("merchant");
        JsonObject store = r.d.byId("stores", w.get("storeId").getAsInt());
        JsonObject info = copy(w, "id", "name", "phone", "roleId", "imgPath", "code");
        info.addProperty("wapExtend", w.get("wapExtend").getAsBoolean() ? 1 : 0);
        // The app keeps workerInfo.isRest as its "taking orders" flag (LoginActivity saves it, HomeJieDanFragment
        // shows the waiting list when it is true), so it carries the worker's on-duty state.
        info.addProperty("isRest", w.get("isRest").getAsInt() == 0);
        info.addProperty("isOpenBox", w.get("isOpenBox").getAsInt() == 1);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", token);
        o.addProperty("alias", "wk_" + w.get("id").getAsInt());
        o.addProperty("isOpenVipPrice", m.get("isOpenVipPrice").getAsInt());
        o.addProperty("wkOrderStock", m.get("wkOrderStock").getAsInt());
        o.addProperty("wkSendOrder", m.get("wkSendOrder").getAsInt());
        o.addProperty("storeName", store == null ? "" : store.get("name").getAsString());
        o.add("workerInfo", info);
        r.msg = "登录成功";
        return o;
    }

    static JsonObject worker(StewardData d, String account) {
        JsonObject w = d.first("workers", "phone", account);
        if (w == null) throw new Fail("账号不存在");
        return w;
    }

    private static Object workState(Req r, int rest, String msg) {
        r.me.addProperty("isRest", rest);
        r.msg = msg;
        return null;
    }

    /** "Sends" an SMS code: kept in data.smsCodes for the phone. */
    static String sendSms(Req r, String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.d.smsCodes.put(phone, code);
        r.msg = "验证码已发送";
        return null;
    }

    static void checkSms(Req r, String phone, String code) {
        if (!code.equals(r.d.smsCodes.get(phone))) throw new Fail("验证码错误");
        r.d.smsCodes.remove(phone);
    }

    private static String mask(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    private static int balance(Req r) {
        int b = 0;
        for (JsonObject p : r.d.where("profits", p -> p.get("workerId").getAsInt() == r.meId())) {
            b += p.get("income").getAsInt() - p.get("expenditure").getAsInt();
        }
        return b;
    }

    /** The worker's entries whose day starts with prefix ("yyyy-MM-dd" or "yyyy-MM"; "" = all), newest first. */
    private static List<JsonObject> profits(Req r, String prefix) {
        List<JsonObject> out = r.d.where("profits", p -> p.get("workerId").getAsInt() == r.meId()
                && day(p.get("createTime").getAsLong()).startsWith(prefix)
                && (r.s("tradeType").isEmpty() || r.s("tradeType").equals(p.get("tradeType").getAsString())));
        out.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return out;
    }

    private static int income(Req r, String prefix, String type) {
        int sum = 0;
        for (JsonObject p : profits(r, prefix)) {
            if (type == null || type.equals(p.get("tradeType").getAsString())) sum += p.get("income").getAsInt();
        }
        return sum;
    }

    /** A day's or month's income: order income (take/send) and other income, by type. */
    private static JsonObject dayIncome(Req r, String prefix) {
        JsonArray incomeList = new JsonArray(), otherList = new JsonArray();
        int income = 0, other = 0;
        List<String> seen = new ArrayList<>();
        for (JsonObject p : profits(r, prefix)) {
            String type = p.get("tradeType").getAsString();
            if (seen.contains(type) || p.get("income").getAsInt() == 0) continue;
            seen.add(type);
            int sum = income(r, prefix, type);
            JsonObject row = new JsonObject();
            row.addProperty("name", p.get("tradeTypeText").getAsString());
            row.addProperty("type", type);
            row.addProperty("total", sum);
            boolean order = "TAKE".equals(type) || "SEND".equals(type);
            (order ? incomeList : otherList).add(row);
            if (order) income += sum;
            else other += sum;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", income + other);
        o.addProperty("income", income);
        o.addProperty("other", other);
        o.add("incomeList", incomeList);
        o.add("otherList", otherList);
        return o;
    }

    static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) a.add(e);
        return a;
    }
}
