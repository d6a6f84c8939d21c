package com.zaldelor.steward.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldelor.steward.server.StewardServer.Fail;
import com.zaldelor.steward.server.StewardServer.Req;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend stand-in: a small replacement for the app's server, which can't be had here.
 * This area answers the courier's order paths: waiting orders, accepting, pickup, delivery,
 * signing, the store's self-send orders, the scan log and the smart locker.
 * Order states (statusVal): 1 waiting, 3 accepted (to pick up), 5 picked up (not handed in),
 * 10 in store, 20 in factory, 22 washed (to leave the factory), 30 back in store,
 * 38 to deliver, 41 delivering, 50 done, 99 cancelled.
 */
final class OrderApi {
    static final Map<Integer, String> STATUS = new HashMap<>();

    static {
        String[] s = {"1", "待接单", "3", "待取件", "5", "已取件", "10", "已入店", "20", "已入厂", "22", "待出厂",
                "30", "已到店", "38", "待配送", "41", "配送中", "50", "已完成", "99", "已取消"};
        for (int i = 0; i < s.length; i += 2) STATUS.put(Integer.parseInt(s[i]), s[i + 1]);
    }

    private static final String[] TAKE_MODE = {"上门取件", "到店送洗", "智能柜取件"};
    private static final String[] SEND_MODE = {"上门配送", "到店自取", "智能柜配送"};

    private OrderApi() {
    }

    static void register(StewardServer s) {
        s.on("wk/order/wait/list", r -> page(r, o -> st(o) == 1 && mode(o, "takeMode") != 1 && match(r, o)));
        s.on("wk/order/receiving", r -> {
            JsonObject o = order(r);
            if (st(o) != 1 || o.has("takeWorkId")) throw new Fail("该订单已被接单");
            o.addProperty("takeWorkId", r.meId());
            status(r, o, 3);
            r.msg = "接单成功";
            return null;
        });
        s.on("wk/order/reject", r -> {
            JsonObject o = order(r);
            if (st(o) != 3 || !mine(r, o, "takeWorkId")) throw new Fail("该订单不能拒绝");
            o.remove("takeWorkId");
            status(r, o, 1);
            return null;
        });
        s.on("wk/order/count/list", r -> {
            JsonObject m = r.d.db.getAsJsonObject("merchant");
            JsonObject c = new JsonObject();
            c.addProperty("pushCnt", r.d.where("pushMsgs", p -> p.get("workerId").getAsInt() == r.meId()
                    && p.get("isRead").getAsInt() == 0 && !p.has("hidden")).size());
            c.addProperty("waitCnt", count(r, o -> st(o) == 1 && mode(o, "takeMode") != 1));
            c.addProperty("waitName", "待接单");
            c.addProperty("takeReceiveCnt", count(r, o -> st(o) == 3 && mine(r, o, "takeWorkId")));
            c.addProperty("takeReceiveName", "未取件");
            c.addProperty("takeReceivedCnt", count(r, o -> st(o) == 5 && mine(r, o, "takeWorkId")));
            c.addProperty("takeReceivedName", "未交件");
            c.addProperty("sendReceiveCnt", count(r, waitTake(r)));
            c.addProperty("sendReceiveName", "未取件");
            c.addProperty("sendReceivedCnt", count(r, o -> st(o) == 41 && mine(r, o, "sendWorkId")));
            c.addProperty("sendReceivedName", "未送件");
            c.addProperty("storeCnt", count(r, o -> selfSend(r).test(o) && str(o, "transNo").isEmpty())); // as 自送门店 lists them
            c.addProperty("cupTakeCnt", count(r, o -> st(o) == 3 && mine(r, o, "takeWorkId") && mode(o, "takeMode") == 2));
            c.addProperty("wkShowStoreOrder", m.get("wkShowStoreOrder").getAsInt());
            return c;
        });
        // the courier's lists
        s.on("wk/order/delivery/list", r -> page(r, o -> ((st(o) == 3 || st(o) == 5) && mine(r, o, "takeWorkId")
                || st(o) == 41 && mine(r, o, "sendWorkId") || waitTake(r).test(o)) && match(r, o)));
        s.on("wk/order/receiving/list", r -> {
            long now = System.currentTimeMillis();
            int expired = r.i("expired", -1); // 1 not overdue, 2 overdue, else all
            return page(r, o -> st(o) == 3 && mine(r, o, "takeWorkId")
                    && (expired != 1 && expired != 2 || (takeEnd(o) < now) == (expired == 2)));
        });
        s.on("wk/order/received/list", r -> page(r, o -> st(o) == 5 && mine(r, o, "takeWorkId")));
        s.on("wk/order/waitTake/list", r -> page(r, waitTake(r)));
        s.on("wk/order/waitSign/list", r -> page(r, o -> st(o) == 41 && mine(r, o, "sendWorkId")));
        s.on("wk/order/store/list", r -> {
            boolean has = r.i("hasTransNo", 0) == 1; // 0 without a waybill number, 1 with one
            return page(r, o -> selfSend(r).test(o) && has == !str(o, "transNo").isEmpty());
        });
        s.on("wk/order/toStore/list", r -> {
            JsonObject p = page(r, o -> st(o) >= 10 && st(o) < 50 && mine(r, o, "takeWorkId"));
            // the row's time is when the courier's order was handed in at the store
            for (JsonElement e : p.getAsJsonArray("list")) {
                JsonObject v = e.getAsJsonObject();
                v.addProperty("statusTime", reached(r.d.byId("orders", v.get("id").getAsInt()), 10));
            }
            return p;
        });
        s.on("wk/order/complete/list", r -> page(r, o -> st(o) == 50 && (mine(r, o, "takeWorkId") || mine(r, o, "sendWorkId"))));
        // pickup and delivery
        s.on("wk/order/add/transNo", r -> {
            JsonObject o = order(r), used = r.d.first("orders", "transNo", r.need("transNo"));
            if (used != null && used != o) throw new Fail(400, "已被其他订单使用");
            o.addProperty("transNo", r.s("transNo"));
            if (r.p.containsKey("userRemark")) o.addProperty("userRemark", r.s("userRemark"));
            if (st(o) == 3 && mine(r, o, "takeWorkId")) pickedUp(r, o);
            r.msg = "添加成功";
            return null;
        });
        s.on("wk/order/receiving/scancode", r -> {
            JsonObject o = r.d.first("orders", "orderNo", r.need("orderNo"));
            if (o == null) throw new Fail("订单不存在");
            if (st(o) == 3 && mine(r, o, "takeWorkId")) {
                pickedUp(r, o);
                log(r, o, "TAKE");
            } else if (waitTake(r).test(o)) {
                o.addProperty("sendWorkId", r.meId());
                status(r, o, 41);
                log(r, o, "SEND");
            } else {
                throw new Fail("订单" + str(o, "orderNo") + "当前状态为" + STATUS.get(st(o)) + "，不能接收");
            }
            r.msg = "接收成功";
            return null;
        });
        s.on("wk/order/receiving/send", r -> {
            JsonObject o = order(r);
            if (!waitTake(r).test(o)) throw new Fail("该订单不能配送");
            o.addProperty("sendWorkId", r.meId());
            status(r, o, 41);
            r.msg = "取件成功，开始配送";
            return null;
        });
        s.on("wk/order/cancelSend", r -> {
            JsonObject o = byId(r, r.i("id", 0));
            if (st(o) != 41 || !mine(r, o, "sendWorkId")) throw new Fail("该订单不能取消配送");
            o.remove("sendWorkId");
            status(r, o, 38);
            return null;
        });
        s.on("wk/order/sign", r -> {
            JsonObject o = order(r);
            if (st(o) != 41 || !mine(r, o, "sendWorkId")) throw new Fail("该订单不能签收");
            if (o.get("payStatus").getAsInt() != 1) throw new Fail("订单未支付，请先收款");
            status(r, o, 50);
            profit(r, o, "SEND", "送件收入", r.me.get("send").getAsString());
            r.msg = "签收成功";
            return null;
        });
        s.on("wk/order/payInfo", r -> payInfo(r, byId(r, r.i("id", 0))));
        s.on("wk/logWorkerOprOrder/list", r -> {
            List<JsonObject> logs = r.d.where("oprLogs", l -> l.get("workerId").getAsInt() == r.meId()
                    && l.get("oprType").getAsString().equals(r.s("oprType")));
            return page(r, o -> {
                for (JsonObject l : logs) if (l.get("orderId").getAsInt() == id(o)) return true;
                return false;
            });
        });
        s.on("wk/logWorkerOprOrder/deleteByOprType", r -> {
            for (java.util.Iterator<JsonElement> it = r.d.list("oprLogs").iterator(); it.hasNext(); ) {
                JsonObject l = it.next().getAsJsonObject();
                if (l.get("workerId").getAsInt() == r.meId() && l.get("oprType").getAsString().equals(r.s("oprType"))) it.remove();
            }
            return null;
        });
        LockerApi.register(s);
    }

    // ---- helpers shared by the order areas ----

    static int st(JsonObject o) {
        return o.get("statusVal").getAsInt();
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static int mode(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static boolean mine(Req r, JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsInt() == r.meId();
    }

    /** Orders at the worker's store waiting for a courier to take them out for delivery. */
    static Predicate<JsonObject> waitTake(Req r) {
        return o -> st(o) == 38 && mode(o, "sendMode") != 1 && !o.has("sendWorkId")
                && o.get("storeId").getAsInt() == r.me.get("storeId").getAsInt();
    }

    /** Orders the customer brings or ships to the worker's store, not yet arrived. */
    static Predicate<JsonObject> selfSend(Req r) {
        return o -> st(o) == 1 && mode(o, "takeMode") == 1 && o.get("storeId").getAsInt() == r.me.get("storeId").getAsInt();
    }

    /** searchValue: part of the order number, name, phone or address. */
    static boolean match(Req r, JsonObject o) {
        String q = r.s("searchValue");
        if (q.isEmpty()) return true;
        JsonObject a = r.d.byId("addresses", mode(o, "addressId"));
        JsonObject u = r.d.byId("customers", mode(o, "userId"));
        return str(o, "orderNo").contains(q) || u != null && (str(u, "name").contains(q) || str(u, "phone").contains(q))
                || a != null && (str(a, "regionalDesc") + str(a, "addrDesc")).contains(q);
    }

    static int count(Req r, Predicate<JsonObject> test) {
        return r.d.where("orders", test).size();
    }

    /** A page of orders (newest first) in the shape every order list bean reads. */
    static JsonObject page(Req r, Predicate<JsonObject> test) {
        List<JsonObject> rows = r.d.where("orders", test);
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        List<JsonObject> views = new java.util.ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject v = view(r.d, o);
            v.addProperty("btnFlag", st(o) == 3 && mine(r, o, "takeWorkId") ? 1 : waitTake(r).test(o) ? 2
                    : st(o) == 41 && mine(r, o, "sendWorkId") ? 3 : 4);
            views.add(v);
        }
        return StewardServer.page(r, views);
    }

    static JsonObject order(Req r) {
        return byId(r, r.i("orderId", 0));
    }

    static JsonObject byId(Req r, int id) {
        JsonObject o = r.d.byId("orders", id);
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    static void status(Req r, JsonObject o, int status) {
        o.addProperty("statusVal", status);
        if (!o.has("statusList")) o.add("statusList", new JsonArray());
        JsonObject h = new JsonObject();
        JsonArray list = o.getAsJsonArray("statusList");
        h.addProperty("id", list.size() + 1);
        h.addProperty("orderId", id(o));
        h.addProperty("statusVal", status);
        h.addProperty("statusText", STATUS.get(status));
        h.addProperty("statusDesc", (r.me == null ? "" : r.me.get("name").getAsString()) + STATUS.get(status));
        h.addProperty("createBy", r.me == null ? 0 : r.meId());
        h.addProperty("workName", r.me == null ? "" : r.me.get("name").getAsString());
        h.addProperty("createTime", System.currentTimeMillis());
        list.add(h);
        if (!o.has("statusTimes")) o.add("statusTimes", new JsonObject());
        o.getAsJsonObject("statusTimes").addProperty(String.valueOf(status), System.currentTimeMillis());
    }

    /** When the order last reached the state (its creation time if no change to it was recorded). */
    static long reached(JsonObject o, int status) {
        JsonObject t = o.getAsJsonObject("statusTimes");
        return t != null && t.has(String.valueOf(status)) ? t.get(String.valueOf(status)).getAsLong() : o.get("createTime").getAsLong();
    }

    static void pickedUp(Req r, JsonObject o) {
        status(r, o, 5);
        o.addProperty("actualTakeTime", System.currentTimeMillis());
        profit(r, o, "TAKE", "取件收入", r.me.get("take").getAsString());
    }

    static void log(Req r, JsonObject o, String type) {
        JsonObject l = new JsonObject();
        l.addProperty("workerId", r.meId());
        l.addProperty("orderId", id(o));
        l.addProperty("oprType", type);
        l.addProperty("createTime", System.currentTimeMillis());
        r.d.add("oprLogs", l);
    }

    /** The courier's fee for a pickup or delivery, in yuan as the worker's take/send says. */
    static void profit(Req r, JsonObject o, String type, String text, String yuan) {
        int cents = Math.round(Float.parseFloat(yuan.isEmpty() ? "0" : yuan) * 100);
        if (cents == 0) return;
        int bal = 0;
        for (JsonObject p : r.d.where("profits", p -> p.get("workerId").getAsInt() == r.meId())) {
            bal += p.get("income").getAsInt() - p.get("expenditure").getAsInt();
        }
        JsonObject p = new JsonObject();
        p.addProperty("workerId", r.meId());
        p.addProperty("tradeType", type);
        p.addProperty("tradeTypeText", text);
        p.addProperty("income", cents);
        p.addProperty("expenditure", 0);
        p.addProperty("balance", bal + cents);
        p.addProperty("seq", "P" + System.currentTimeMillis());
        p.addProperty("orderNo", str(o, "orderNo"));
        p.addProperty("orderCreateTime", o.get("createTime").getAsLong());
        p.addProperty("remark", "");
        p.addProperty("createTime", System.currentTimeMillis());
        r.d.add("profits", p);
    }

    static long takeEnd(JsonObject o) {
        try {
            String end = str(o, "takeTimeEnd").isEmpty() ? "23:59" : str(o, "takeTimeEnd");
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str(o, "takeDate") + " " + end).getTime();
        } catch (java.text.ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    /** The order's garments. */
    static List<JsonObject> garments(StewardData d, JsonObject o) {
        return d.where("garments", g -> g.get("orderId").getAsInt() == id(o));
    }

    /** Order price in cents: the valuation if the order was priced, else its garments' prices (member prices already in them). */
    static int price(StewardData d, JsonObject o) {
        if (o.has("valuationPrice")) return o.get("valuationPrice").getAsInt();
        int sum = 0;
        for (JsonObject g : garments(d, o)) sum += g.get("price").getAsInt() * g.get("cnt").getAsInt();
        return sum;
    }

    /** The order's amount: the changed price if the store changed it, else price plus carriage. */
    static int payable(StewardData d, JsonObject o) {
        return o.has("modifyPrice") ? o.get("modifyPrice").getAsInt() : price(d, o) + mode(o, "carriage");
    }

    /** What is left to pay: the amount less the coupon in use. */
    static int due(StewardData d, JsonObject o) {
        return Math.max(0, payable(d, o) - mode(o, "couponAmt"));
    }

    /** The order as the app's order beans read it (list rows, detail, pay info share these names). */
    static JsonObject view(StewardData d, JsonObject o) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().equals("business")) v.add(e.getKey(), e.getValue());
        }
        v.addProperty("business", StewardServer.GSON.toJson(o.get("business")));
        v.addProperty("statusText", STATUS.get(st(o)));
        int paid = o.get("payStatus").getAsInt();
        v.addProperty("payStatusText", paid == 1 ? "已支付" : "未支付");
        v.addProperty("pay_status", paid);
        v.addProperty("takeModeText", TAKE_MODE[mode(o, "takeMode")]);
        v.addProperty("sendModeText", SEND_MODE[mode(o, "sendMode")]);
        v.addProperty("modeText", TAKE_MODE[mode(o, "takeMode")]);
        JsonObject u = d.byId("customers", mode(o, "userId"));
        if (u != null) {
            v.add("userInfo", u);
            v.addProperty("headimgPath", str(u, "headimgPath"));
            v.add("grade", u.get("grade"));
        }
        JsonObject a = d.byId("addresses", mode(o, "addressId"));
        if (a != null) {
            for (String side : new String[]{"take", "send"}) {
                v.addProperty(side + "Name", str(a, "name"));
                v.addProperty(side + "Phone", str(a, "phone"));
                v.addProperty(side + "Address", str(a, "regionalDesc") + str(a, "addrDesc"));
                v.addProperty(side + "Lat", str(a, "lat"));
                v.addProperty(side + "Lng", str(a, "lng"));
            }
        }
        JsonObject s = d.byId("stores", mode(o, "storeId"));
        if (s != null) {
            v.addProperty("storeName", str(s, "name"));
            v.addProperty("storeRegionalDesc", str(s, "regionalDesc"));
            v.addProperty("storeAddrDesc", str(s, "addrDesc"));
        }
        for (String side : new String[]{"take", "send"}) {
            JsonObject w = d.byId("workers", mode(o, side + "WorkId"));
            if (w == null) continue;
            v.addProperty(side + "WorkName", str(w, "name"));
            v.addProperty(side + "WorkPhone", str(w, "phone"));
            v.addProperty(side + "WorkImg", str(w, "imgPath"));
            v.addProperty(side + "WorkCode", str(w, "code"));
        }
        JsonObject c = d.byId("cupboards", mode(o, "cupboardId"));
        if (c != null) {
            v.addProperty("takeCupboardName", str(c, "name"));
            v.addProperty("sendCupboardName", str(c, "name"));
        }
        JsonArray pro = new JsonArray();
        int cnt = 0;
        for (JsonObject g : garments(d, o)) {
            pro.add(ShopApi.line(d, g));
            cnt += g.get("cnt").getAsInt();
        }
        v.addProperty("proPriceDesc", pro.size() == 0 ? "" : StewardServer.GSON.toJson(pro));
        v.addProperty("createCnt", cnt);
        int price = price(d, o), payable = payable(d, o);
        v.addProperty("orderPrice", price);
        v.addProperty("payablePrice", payable);
        v.addProperty("paymentPrice", due(d, o));
        v.addProperty("paidPrice", paid == 1 ? due(d, o) : 0);
        v.addProperty("isEnablePay", paid != 1 && st(o) != 99);
        v.addProperty("isEnablePrint", cnt > 0);
        v.addProperty("isEnableSign", st(o) == 41);
        v.addProperty("isEnableCancel", st(o) <= 3);
        v.addProperty("isCanceled", st(o) == 99);
        if (!v.has("remarkJson")) v.addProperty("remarkJson", "");
        if (!v.has("statusList")) v.add("statusList", new JsonArray());
        v.remove("statusTimes");
        v.addProperty("statusTime", reached(o, st(o)));
        v.addProperty("receivedTime", o.has("actualTakeTime") ? o.get("actualTakeTime").getAsLong() : v.get("statusTime").getAsLong());
        return v;
    }

    /** What the pay screen needs: the order, its customer's balance and the amount due. */
    static JsonObject payInfo(Req r, JsonObject o) {
        if (o.get("payStatus").getAsInt() == 1) throw new Fail("订单已支付");
        JsonObject v = view(r.d, o);
        JsonObject u = r.d.byId("customers", mode(o, "userId"));
        v.addProperty("orderId", id(o));
        v.addProperty("name", u == null ? "" : str(u, "name"));
        v.addProperty("phone", u == null ? "" : str(u, "phone"));
        v.addProperty("balance", u == null ? 0 : u.get("balance").getAsInt());
        v.addProperty("discount", u == null ? 100 : u.get("cardDiscount").getAsInt());
        v.addProperty("shouldPrice", due(r.d, o));
        v.addProperty("carriage", mode(o, "carriage"));
        JsonObject c = o.has("cpnRelId") ? r.d.first("coupons", "id", str(o, "cpnRelId")) : null;
        if (c != null) v.addProperty("cpnUseBalance", mode(c, "useBalance"));
        if (u != null && u.has("uPayCard")) v.add("uPayCard", u.get("uPayCard"));
        JsonObject conf = r.d.db.getAsJsonObject("payConfig");
        for (String k : new String[]{"isEnableAli", "isEnableWx", "isEnableUnion", "isEnableCash", "isEnableOther"}) v.add(k, conf.get(k));
        v.addProperty("isEnableBalance", u != null && u.get("balance").getAsInt() > 0);
        v.add("paySignList", conf.get("paySignList"));
        return v;
    }
}
