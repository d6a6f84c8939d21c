package com.zaldelor.steward.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldelor.steward.server.StewardServer.Fail;
import com.zaldelor.steward.server.StewardServer.Req;

import static com.zaldelor.steward.server.OrderApi.byId;
import static com.zaldelor.steward.server.OrderApi.id;
import static com.zaldelor.steward.server.OrderApi.mode;
import static com.zaldelor.steward.server.OrderApi.str;

/**
 * The backend stand-in: a small replacement for the app's server, which can't be had here.
 * This area answers paying an order (balance, cash, card and other tenders, coupons, the pay QR
 * and the customer's payment code) and topping up a customer's balance. A QR payment stays
 * pending (status 0) until a test calls {@link #markPaid}; a scanned payment code pays at once.
 */
public final class PayApi {
    private PayApi() {
    }

    static void register(StewardServer s) {
        s.on("wk/userExt/balance", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("balance", customer(r.d, r.i("id", 0)).get("balance").getAsInt());
            return o;
        });
        s.on("wk/tradePay/unlockOrder", r -> {
            JsonObject o = byId(r, r.i("orderId", 0));
            o.remove("payLock");
            for (JsonObject p : r.d.where("paySeqs", p -> "order".equals(str(p, "kind")) && p.get("orderId").getAsInt() == id(o)
                    && p.get("status").getAsInt() == 0)) p.addProperty("status", 2);
            r.msg = "解锁成功";
            return null;
        });
        s.on("wk/tradePay/confirmPay", r -> pay(r, r.p.containsKey("remark") ? "CASH" : null, "现金"));
        s.on("wk/tradePay/unionPay", r -> pay(r, "UNION", "银联"));
        s.on("wk/tradePay/otherPay", r -> pay(r, "OTHER", tender(r, "其他")));
        s.on("wk/tradePay/wxMicroPay", r -> micro(r, "WX", "微信"));
        s.on("wk/tradePay/aliMicroPay", r -> micro(r, "ALI", "支付宝"));
        s.on("wk/tradePay/wxUnifiedOrder", r -> unified(r, "WX", "微信"));
        s.on("wk/tradePay/aliUnifiedOrder", r -> unified(r, "ALI", "支付宝"));
        s.on("wk/tradePay/queryStatusBySeq", r -> {
            JsonObject p = r.d.first("paySeqs", "seq", r.need("seq"));
            if (p == null) throw new Fail("交易不存在");
            JsonObject o = new JsonObject();
            o.addProperty("seq", str(p, "seq"));
            o.addProperty("status", p.get("status").getAsInt());
            return o;
        });
        // coupons
        s.on("wk/couponInfo/orderList", r -> {
            JsonObject o = byId(r, r.i("orderId", 0));
            int price = OrderApi.price(r.d, o);
            long now = System.currentTimeMillis();
            JsonArray a = new JsonArray();
            for (JsonObject c : r.d.where("coupons", c -> c.get("userId").getAsInt() == mode(o, "userId")
                    && (c.get("useStatus").getAsInt() == 0 || mode(c, "orderId") == id(o)))) {
                JsonObject v = c.deepCopy();
                boolean valid = c.get("timeStart").getAsLong() <= now && now <= c.get("timeEnd").getAsLong();
                v.addProperty("isValid", valid ? 1 : 0);
                v.addProperty("isOverdue", c.get("timeEnd").getAsLong() < now ? 1 : 0);
                v.addProperty("enableUse", valid && price >= c.get("fullAmount").getAsInt() ? 1 : 0);
                v.addProperty("useStatusText", c.get("useStatus").getAsInt() == 0 ? "未使用" : "使用中");
                a.add(v);
            }
            return a;
        });
        s.on("wk/couponInfo/use", r -> {
            JsonObject o = unpaid(r);
            useCoupon(r.d, o, r.need("relId"));
            r.msg = "使用成功";
            return null;
        });
        s.on("wk/couponInfo/unused", r -> {
            releaseCoupon(r.d, unpaid(r));
            r.msg = "已取消使用";
            return null;
        });
        s.on("wk/couponFCode/exchangeCode", r -> {
            JsonObject u = customer(r.d, r.i("userId", 0));
            JsonObject f = r.d.first("couponCodes", "code", r.need("code"));
            if (f == null) throw new Fail("兑换码不存在");
            if (f.get("used").getAsInt() == 1) throw new Fail("兑换码已使用");
            f.addProperty("used", 1);
            JsonObject c = new JsonObject();
            long now = System.currentTimeMillis();
            c.addProperty("userId", u.get("id").getAsInt());
            c.addProperty("couponId", f.get("couponId").getAsInt());
            for (String k : new String[]{"name", "amount", "fullAmount", "couponRuleName", "useBalance"}) c.add(k, f.get(k));
            c.addProperty("timeStart", now);
            c.addProperty("timeEnd", now + f.get("days").getAsLong() * 86400000L);
            c.addProperty("useStatus", 0);
            c.addProperty("orderId", 0);
            r.d.add("coupons", c);
            r.msg = "兑换成功";
            return null;
        });
        // top-ups
        s.on("wk/mercParam/getPaymentConfig", r -> payConfig(r.d));
        s.on("wk/rechargeRule/queryRechargeList", r -> StewardServer.page(r, StockInApi.list(r.d.list("rechargeRules"))).get("list"));
        s.on("wk/rechargeCard/redeem", r -> {
            JsonObject u = customer(r.d, r.i("userId", 0));
            JsonObject c = r.d.first("rechargeCards", "code", r.need("redeemCode"));
            if (c == null) throw new Fail("充值卡不存在");
            if (c.get("used").getAsInt() == 1) throw new Fail("充值卡已使用");
            c.addProperty("used", 1);
            int got = topUp(r.d, u, c.get("amount").getAsInt(), 0, "充值卡");
            r.msg = "充值成功";
            return "，到账" + yuan(got) + "元";
        });
        s.on("wk/userRecharge/confirmRecharge", r -> {
            topUp(r.d, customer(r.d, r.i("userId", 0)), amount(r), r.i("withActive", 0), "现金");
            r.msg = "充值成功";
            return null;
        });
        s.on("wk/userRecharge/otherRecharge", r -> {
            topUp(r.d, customer(r.d, r.i("userId", 0)), amount(r), r.i("withActive", 0), tender(r, "银联"));
            r.msg = "充值成功";
            return null;
        });
        s.on("wk/userRecharge/createPay", r -> {
            JsonObject p = seq(r.d, "recharge", 0, customer(r.d, r.i("userId", 0)).get("id").getAsInt(), amount(r));
            p.addProperty("withActive", r.i("withActive", 0));
            p.addProperty("tenderText", "1".equals(r.s("payMethod")) ? "微信" : "支付宝");
            p.addProperty("payType", r.s("payType"));
            JsonObject o = new JsonObject();
            o.addProperty("tradeSeq", str(p, "seq"));
            o.addProperty("status", 0);
            return o;
        });
        s.on("wk/userRecharge/pay", r -> {
            JsonObject p = r.d.first("paySeqs", "seq", r.need("tradeSeq"));
            if (p == null || !"recharge".equals(str(p, "kind"))) throw new Fail("交易不存在");
            if (p.get("status").getAsInt() != 0) throw new Fail("交易已结束");
            if (!r.s("authCode").isEmpty()) settle(r.d, p);
            JsonObject o = new JsonObject();
            o.addProperty("tradeSeq", str(p, "seq"));
            o.addProperty("codeUrl", codeUrl(str(p, "tenderText"), str(p, "seq")));
            o.addProperty("status", p.get("status").getAsInt());
            return o;
        });
        s.on("wk/userRecharge/wxRecharge", r -> rechargeQr(r, "微信"));
        s.on("wk/userRecharge/aliRecharge", r -> rechargeQr(r, "支付宝"));
    }

    /** For tests: the customer "pays" the pending QR payment seq (order or top-up) now. */
    public static void markPaid(StewardData d, String seq) {
        synchronized (d) {
            JsonObject p = d.first("paySeqs", "seq", seq);
            if (p == null || p.get("status").getAsInt() != 0) throw new IllegalStateException("no pending payment " + seq);
            settle(d, p);
        }
    }

    private static JsonObject customer(StewardData d, int id) {
        JsonObject u = d.byId("customers", id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private static JsonObject unpaid(Req r) {
        JsonObject o = byId(r, r.i("orderId", 0));
        if (o.get("payStatus").getAsInt() == 1) throw new Fail("订单已支付");
        return o;
    }

    private static int amount(Req r) {
        int a = r.i("amount", 0);
        if (a <= 0) throw new Fail("充值金额必须大于0");
        return a;
    }

    private static String yuan(int cents) {
        return String.format("%.2f", cents / 100.0);
    }

    /**
     * Checks the pay form (coupon, balance part or the U-pay card) against the order; returns
     * {balance used, card used}: the card pays its ratio of what is due, as far as its balance goes.
     */
    private static int[] checkPay(Req r, JsonObject o) {
        if (!r.s("cpnRelId").isEmpty() && !r.s("cpnRelId").equals(str(o, "cpnRelId"))) useCoupon(r.d, o, r.s("cpnRelId"));
        int due = OrderApi.due(r.d, o);
        JsonObject u = customer(r.d, mode(o, "userId"));
        if (r.s("groupCardType").equals("41")) {
            JsonObject c = u.has("uPayCard") ? u.getAsJsonObject("uPayCard") : null;
            if (c == null || mode(c, "isEnable") != 1 || mode(c, "balance") <= 0) throw new Fail("该用户没有可用的优付卡");
            if (o.has("cpnRelId") && mode(c, "useCoupon") != 1) throw new Fail("优付卡不能与优惠券同时使用");
            return new int[]{0, Math.min(due * mode(c, "payRatio") / 100, mode(c, "balance"))};
        }
        int used = r.i("balance", 0);
        if (used < 0 || used > u.get("balance").getAsInt()) throw new Fail("余额不足");
        if (used > due) throw new Fail("余额抵扣不能超过应付金额");
        return new int[]{used, 0};
    }

    /** Pays the order now: the balance part from the customer's balance, the rest by the tender (null: balance only). */
    private static Object pay(Req r, String tender, String text) {
        JsonObject o = unpaid(r);
        if (o.has("payLock")) throw new Fail("订单支付中，请先解锁订单");
        int[] used = checkPay(r, o);
        if (tender == null && used[0] + used[1] < OrderApi.due(r.d, o)) throw new Fail("余额不足");
        JsonObject p = seq(r.d, "order", id(o), mode(o, "userId"), OrderApi.due(r.d, o));
        p.addProperty("balance", used[0]);
        p.addProperty("card", used[1]);
        p.addProperty("tender", tender == null ? "BALANCE" : tender);
        p.addProperty("tenderText", text);
        p.addProperty("remark", r.s("remark"));
        settle(r.d, p);
        r.msg = "支付成功";
        JsonObject out = new JsonObject();
        out.addProperty("balance", customer(r.d, mode(o, "userId")).get("balance").getAsInt());
        out.addProperty("seq", str(p, "seq"));
        out.addProperty("status", 1);
        return out;
    }

    /** The customer's payment code was scanned: the payment goes through at once. */
    private static Object micro(Req r, String tender, String text) {
        r.need("authCode");
        return qr(r, tender, text, true);
    }

    private static Object unified(Req r, String tender, String text) {
        return qr(r, tender, text, false);
    }

    private static JsonObject qr(Req r, String tender, String text, boolean now) {
        JsonObject o = unpaid(r);
        if (o.has("payLock")) throw new Fail("订单支付中，请先解锁订单");
        int[] used = checkPay(r, o);
        JsonObject p = seq(r.d, "order", id(o), mode(o, "userId"), OrderApi.due(r.d, o));
        p.addProperty("balance", used[0]);
        p.addProperty("card", used[1]);
        p.addProperty("tender", tender);
        p.addProperty("tenderText", text);
        if (now) settle(r.d, p);
        else o.addProperty("payLock", str(p, "seq"));
        JsonObject out = new JsonObject();
        out.addProperty("seq", str(p, "seq"));
        out.addProperty("codeUrl", codeUrl(text, str(p, "seq")));
        out.addProperty("status", p.get("status").getAsInt());
        out.addProperty("balance", customer(r.d, mode(o, "userId")).get("balance").getAsInt());
        return out;
    }

    private static Object rechargeQr(Req r, String text) {
        JsonObject p = seq(r.d, "recharge", 0, customer(r.d, r.i("userId", 0)).get("id").getAsInt(), amount(r));
        p.addProperty("tenderText", text);
        JsonObject o = new JsonObject();
        o.addProperty("seq", str(p, "seq"));
        o.addProperty("codeUrl", codeUrl(text, str(p, "seq")));
        o.addProperty("status", 0);
        return o;
    }

    /** The pay QR's content: WeChat's scheme for a WeChat payment, Alipay's otherwise. */
    private static String codeUrl(String tenderText, String seq) {
        return ("微信".equals(tenderText) ? "weixin://wxpay/" : "https://qr.alipay.example/") + seq;
    }

    /** The name of the other tender (paySign) the payment is made with, from the pay settings; fallback when none is chosen. */
    private static String tender(Req r, String fallback) {
        for (JsonObject p : StockInApi.list(payConfig(r.d).getAsJsonArray("paySignList"))) if (str(p, "val").equals(r.s("paySign"))) return str(p, "name");
        return fallback;
    }

    private static JsonObject seq(StewardData d, String kind, int orderId, int userId, int amount) {
        JsonObject p = new JsonObject();
        int n = d.db.get("sequence").getAsInt() + 1;
        d.db.addProperty("sequence", n);
        p.addProperty("seq", "PAY" + System.currentTimeMillis() + n);
        p.addProperty("kind", kind);
        p.addProperty("orderId", orderId);
        p.addProperty("userId", userId);
        p.addProperty("amount", amount);
        p.addProperty("balance", 0);
        p.addProperty("status", 0);
        return d.add("paySeqs", p);
    }

    /** Completes a payment: an order becomes paid (balance, coupon, trade records), a top-up grows the balance. */
    private static void settle(StewardData d, JsonObject p) {
        JsonObject u = d.byId("customers", p.get("userId").getAsInt());
        if ("recharge".equals(str(p, "kind"))) {
            topUp(d, u, p.get("amount").getAsInt(), mode(p, "withActive"), str(p, "tenderText"));
            p.addProperty("status", 1);
            return;
        }
        JsonObject o = d.byId("orders", p.get("orderId").getAsInt());
        if (o.get("payStatus").getAsInt() == 1) throw new Fail("订单已支付");
        int due = OrderApi.due(d, o), used = p.get("balance").getAsInt(), card = mode(p, "card");
        JsonObject upay = u.has("uPayCard") ? u.getAsJsonObject("uPayCard") : null;
        if (used > u.get("balance").getAsInt() || card > 0 && card > mode(upay, "balance")) throw new Fail("余额不足");
        u.addProperty("balance", u.get("balance").getAsInt() - used);
        if (card > 0) upay.addProperty("balance", mode(upay, "balance") - card);
        if (used > 0) trade(d, o, "BALANCE", "余额", used, str(p, "seq"));
        if (card > 0) trade(d, o, "UPAY", "优付卡", card, str(p, "seq"));
        if (due - used - card > 0) trade(d, o, str(p, "tender"), str(p, "tenderText"), due - used - card, str(p, "seq"));
        JsonObject c = o.has("cpnRelId") ? d.byId("coupons", o.get("cpnRelId").getAsInt()) : null;
        if (c != null) {
            c.addProperty("useStatus", 2);
            c.addProperty("usedTime", System.currentTimeMillis());
        }
        o.addProperty("payStatus", 1);
        o.addProperty("payTime", System.currentTimeMillis());
        o.remove("payLock");
        p.addProperty("status", 1);
    }

    private static void trade(StewardData d, JsonObject o, String method, String text, int amount, String seq) {
        JsonObject t = new JsonObject();
        t.addProperty("orderId", id(o));
        t.addProperty("payMethod", method);
        t.addProperty("payMethodText", text);
        t.addProperty("amount", amount);
        t.addProperty("modifyPrice", mode(o, "modifyPrice"));
        t.addProperty("seq", seq);
        t.addProperty("createTime", System.currentTimeMillis());
        d.add("trades", t);
    }

    /** Adds amount (plus the matching rule's gift when withActive is 1) to the customer's balance; returns what was added. */
    private static int topUp(StewardData d, JsonObject u, int amount, int withActive, String text) {
        int gift = 0, point = 0;
        if (withActive == 1) {
            JsonObject rule = d.first("rechargeRules", "amount", String.valueOf(amount));
            if (rule != null && rule.get("isSendAmt").getAsBoolean()) gift = rule.get("giftAmount").getAsInt();
            if (rule != null && rule.get("isSendPoint").getAsBoolean()) point = rule.get("giftPoint").getAsInt();
        }
        u.addProperty("balance", u.get("balance").getAsInt() + amount + gift);
        u.addProperty("point", u.get("point").getAsInt() + point);
        JsonObject t = new JsonObject();
        t.addProperty("userId", u.get("id").getAsInt());
        t.addProperty("amount", amount);
        t.addProperty("giftAmount", gift);
        t.addProperty("payMethodText", text);
        t.addProperty("createTime", System.currentTimeMillis());
        d.add("recharges", t);
        return amount + gift;
    }

    private static void useCoupon(StewardData d, JsonObject o, String relId) {
        JsonObject c = d.first("coupons", "id", relId);
        long now = System.currentTimeMillis();
        if (c == null || c.get("userId").getAsInt() != mode(o, "userId")) throw new Fail("优惠券不存在");
        if (c.get("useStatus").getAsInt() != 0 && mode(c, "orderId") != id(o)) throw new Fail("优惠券已使用");
        if (now < c.get("timeStart").getAsLong() || now > c.get("timeEnd").getAsLong()) throw new Fail("优惠券不在有效期内");
        if (OrderApi.price(d, o) < c.get("fullAmount").getAsInt()) throw new Fail("订单金额未满" + yuan(c.get("fullAmount").getAsInt()) + "元");
        releaseCoupon(d, o);
        c.addProperty("useStatus", 1);
        c.addProperty("orderId", id(o));
        o.addProperty("cpnRelId", c.get("id").getAsString());
        o.addProperty("couponAmt", c.get("amount").getAsInt());
    }

    private static void releaseCoupon(StewardData d, JsonObject o) {
        JsonObject c = o.has("cpnRelId") ? d.first("coupons", "id", str(o, "cpnRelId")) : null;
        if (c != null) {
            c.addProperty("useStatus", 0);
            c.addProperty("orderId", 0);
        }
        o.remove("cpnRelId");
        o.remove("couponAmt");
    }

    private static JsonObject payConfig(StewardData d) {
        return d.db.getAsJsonObject("payConfig");
    }
}
