package com.zaldelor.steward.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldelor.steward.server.StewardServer.Fail;
import com.zaldelor.steward.server.StewardServer.Req;

import java.util.List;
import java.util.function.Predicate;

import static com.zaldelor.steward.server.OrderApi.mine;
import static com.zaldelor.steward.server.OrderApi.mode;
import static com.zaldelor.steward.server.OrderApi.st;
import static com.zaldelor.steward.server.OrderApi.str;

/**
 * The backend stand-in: a small replacement for the app's server, which can't be had here.
 * This area answers the smart locker paths: its boxes (type 1 transverse, 2 vertical; status 0
 * faulty; biz 0 empty, 1 a customer's clothes to take, 2 delivered clothes), taking orders out
 * and putting delivered orders in.
 */
final class LockerApi {
    private LockerApi() {
    }

    static void register(StewardServer s) {
        s.on("wk/cupboardInfo/detail", r -> cupboard(r));
        s.on("wk/cupboardBox/queryTakeSendCnt", r -> {
            JsonObject c = cupboard(r);
            JsonObject o = new JsonObject();
            o.addProperty("takeCnt", r.d.where("orders", toTake(r, c)).size());
            o.addProperty("sendCnt", r.d.where("orders", toSend(r, c)).size());
            return o;
        });
        s.on("wk/cupboardBox/queryEmptyCnt", r -> {
            JsonObject c = cupboard(r);
            JsonObject o = new JsonObject();
            o.addProperty("transverseCnt", empty(r, c, 1).size());
            o.addProperty("verticalCnt", empty(r, c, 2).size());
            return o;
        });
        s.on("wk/cupboardBox/boxGroup", r -> {
            List<JsonObject> boxes = boxes(r, cupboard(r), b -> true);
            JsonArray groups = new JsonArray();
            for (int i = 0; i < boxes.size(); i += 7) {
                JsonArray list = new JsonArray();
                for (JsonObject b : boxes.subList(i, Math.min(boxes.size(), i + 7))) {
                    JsonObject v = b.deepCopy();
                    v.addProperty("bizStatus", b.get("biz").getAsInt());
                    list.add(v);
                }
                JsonObject g = new JsonObject();
                g.add("boxList", list);
                groups.add(g);
            }
            return groups;
        });
        s.on("wk/cupboardBox/remoteOpen", r -> {
            JsonObject b = box(r, cupboard(r), r.need("boxCode"));
            b.addProperty("openTime", System.currentTimeMillis());
            r.msg = b.get("code").getAsString() + "号箱门已打开";
            return null;
        });
        s.on("wk/cupboardInfo/take/orderList", r -> rows(r, toTake(r, byId(r)), false));
        s.on("wk/cupboardInfo/send/orderList", r -> rows(r, returned(r, byId(r)), true));
        s.on("wk/cupboardInfo/take/open", r -> {
            JsonObject c = cupboard(r), o = OrderApi.order(r);
            if (!toTake(r, c).test(o)) throw new Fail("该订单不在此智能柜中");
            JsonObject b = holding(r, o).get(0);
            b.addProperty("biz", 0);
            b.addProperty("orderId", 0);
            if (!r.s("transNo").isEmpty()) o.addProperty("transNo", r.s("transNo"));
            OrderApi.pickedUp(r, o);
            return door(b);
        });
        s.on("wk/cupboardInfo/send/open", r -> {
            JsonObject c = cupboard(r), o = byNo(r);
            if (!toSend(r, c).test(o)) throw new Fail("该订单不能存入此智能柜");
            JsonObject b = put(r, c, o);
            o.addProperty("sendWorkId", r.meId());
            o.addProperty("sendCupboardDoor", b.get("code").getAsString());
            OrderApi.status(r, o, 50);
            OrderApi.profit(r, o, "SEND", "送件收入", r.me.get("send").getAsString());
            return door(b);
        });
        s.on("wk/cupboardInfo/send/appendOpen", r -> {
            JsonObject c = cupboard(r), o = byNo(r);
            if (holding(r, o).isEmpty() || !mine(r, o, "sendWorkId")) throw new Fail("该订单尚未存入智能柜");
            return door(put(r, c, o));
        });
    }

    private static JsonObject cupboard(Req r) {
        JsonObject c = r.d.first("cupboards", "code", r.need("cupboardCode"));
        if (c == null) throw new Fail("智能柜不存在");
        return c;
    }

    private static JsonObject byId(Req r) {
        JsonObject c = r.d.byId("cupboards", r.i("cupboardId", 0));
        if (c == null) throw new Fail("智能柜不存在");
        return c;
    }

    private static JsonObject byNo(Req r) {
        JsonObject o = r.d.first("orders", "orderNo", r.need("orderNo"));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private static List<JsonObject> boxes(Req r, JsonObject c, Predicate<JsonObject> test) {
        return r.d.where("boxes", b -> b.get("cupboardId").getAsInt() == c.get("id").getAsInt() && test.test(b));
    }

    private static List<JsonObject> empty(Req r, JsonObject c, int type) {
        return boxes(r, c, b -> b.get("type").getAsInt() == type && b.get("status").getAsInt() == 1 && b.get("biz").getAsInt() == 0);
    }

    private static List<JsonObject> holding(Req r, JsonObject o) {
        return r.d.where("boxes", b -> b.get("orderId").getAsInt() == o.get("id").getAsInt());
    }

    private static JsonObject box(Req r, JsonObject c, String code) {
        List<JsonObject> b = boxes(r, c, x -> x.get("code").getAsString().equals(code));
        if (b.isEmpty()) throw new Fail("箱门不存在");
        if (b.get(0).get("status").getAsInt() == 0) throw new Fail("箱门故障");
        return b.get(0);
    }

    /** Puts the order in an empty box of the asked type (boxType 1 transverse, 2 vertical). */
    private static JsonObject put(Req r, JsonObject c, JsonObject o) {
        List<JsonObject> free = empty(r, c, r.i("boxType", 1));
        if (free.isEmpty()) throw new Fail("没有空闲的箱门");
        JsonObject b = free.get(0);
        b.addProperty("biz", 2);
        b.addProperty("orderId", o.get("id").getAsInt());
        return b;
    }

    private static JsonObject door(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("cupboardDoorCode", b.get("code").getAsString());
        return o;
    }

    /** The courier's locker orders waiting in a box of this locker. */
    private static Predicate<JsonObject> toTake(Req r, JsonObject c) {
        return o -> st(o) == 3 && mine(r, o, "takeWorkId") && mode(o, "cupboardId") == c.get("id").getAsInt()
                && !holding(r, o).isEmpty();
    }

    /** Orders to be delivered into this locker by the courier. */
    private static Predicate<JsonObject> toSend(Req r, JsonObject c) {
        return o -> mode(o, "sendMode") == 2 && mode(o, "cupboardId") == c.get("id").getAsInt()
                && (st(o) == 41 && mine(r, o, "sendWorkId") || OrderApi.waitTake(r).test(o));
    }

    /** Orders the courier has put into a box of this locker. */
    private static Predicate<JsonObject> returned(Req r, JsonObject c) {
        return o -> mine(r, o, "sendWorkId") && !boxes(r, c, b -> b.get("biz").getAsInt() == 2
                && b.get("orderId").getAsInt() == o.get("id").getAsInt()).isEmpty();
    }

    /**
     * A page of locker orders as a plain list (the locker beans are list beans). A returned order's
     * row (CupboardBackOrderBean) reads the door as a number: a door not named by a number is left out.
     */
    private static JsonArray rows(Req r, Predicate<JsonObject> test, boolean back) {
        JsonArray out = new JsonArray();
        JsonArray list = OrderApi.page(r, test).getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            JsonObject v = list.get(i).getAsJsonObject();
            List<JsonObject> held = holding(r, r.d.byId("orders", v.get("id").getAsInt()));
            String door = held.isEmpty() ? "" : held.get(0).get("code").getAsString();
            if (!back && !door.isEmpty()) v.addProperty("takeCupboardDoor", door);
            if (back && door.matches("\\d+")) v.addProperty("takeCupboardDoor", Integer.parseInt(door));
            v.addProperty("takeCupboardName", str(v, "takeCupboardName"));
            out.add(v);
        }
        return out;
    }
}
