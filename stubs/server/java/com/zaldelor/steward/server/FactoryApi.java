package com.zaldelor.steward.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldelor.steward.server.StewardServer.Fail;
import com.zaldelor.steward.server.StewardServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.zaldelor.steward.server.OrderApi.byId;
import static com.zaldelor.steward.server.OrderApi.garments;
import static com.zaldelor.steward.server.OrderApi.id;
import static com.zaldelor.steward.server.OrderApi.mode;
import static com.zaldelor.steward.server.OrderApi.st;
import static com.zaldelor.steward.server.OrderApi.str;

/**
 * The backend stand-in: a small replacement for the app's server, which can't be had here.
 * This area answers the store's factory bags (batchIns: 0 open, 1 waiting for logistics, 2 on
 * the way, 3 in the factory), racking, the logistics worker's factory in/out scans and lists,
 * and the transfer worker's receive/issue records. Bags out of the factory are batchOuts
 * (0 packed, 1 on the way, 2 at the store).
 */
final class FactoryApi {
    private static final String[] BAG_STATUS = {"未完成", "待物流人员接收", "送往工厂途中", "到工厂"};
    private static final String[] BIZ = {"", "袋号", "订单", "衣物"};

    private FactoryApi() {
    }

    static void register(StewardServer s) {
        // the store's bags
        s.on("wk/batchIn/list", r -> {
            int status = r.i("status", -1), finish = r.i("isFinish", -1);
            return bags(r, b -> b.get("storeId").getAsInt() == store(r) && (status < 0 || mode(b, "status") == status)
                    && (finish < 0 || (mode(b, "status") > 0 ? 1 : 0) == finish));
        });
        s.on("wk/batchIn/add", r -> {
            JsonObject b = new JsonObject();
            int n = r.d.list("batchIns").size() + 1;
            b.addProperty("code", String.format("RK%04d", n));
            while (r.d.first("batchIns", "code", b.get("code").getAsString()) != null) b.addProperty("code", String.format("RK%04d", ++n));
            b.addProperty("storeId", store(r));
            b.addProperty("status", 0);
            b.addProperty("createBy", r.meId());
            b.addProperty("createTime", System.currentTimeMillis());
            r.d.add("batchIns", b);
            r.msg = "创建成功";
            return bag(r.d, b);
        });
        s.on("wk/batchIn/delete", r -> {
            JsonObject b = openBag(r, r.i("id", 0));
            for (JsonObject g : inBag(r.d, b)) g.remove("batchInId");
            r.d.list("batchIns").remove(b);
            r.msg = "删除成功";
            return null;
        });
        s.on("wk/batchIn/complete", r -> {
            JsonObject b = openBag(r, r.i("id", 0));
            if (inBag(r.d, b).isEmpty()) throw new Fail("袋中没有衣物");
            b.addProperty("status", 1);
            b.addProperty("finishTime", System.currentTimeMillis());
            r.msg = "已完成装袋";
            return null;
        });
        s.on("wk/batchIn/detail", r -> bag(r.d, bagById(r, r.i("id", 0))));
        s.on("wk/orderProduct/batchInList", r -> rows(r, r.d.where("garments", g -> bagable(r, g)), false));
        s.on("wk/orderProductBatchInRel/list", r -> rows(r, inBag(r.d, bagById(r, r.i("inId", 0))), true));
        s.on("wk/orderProductBatchInRel/addBatch", r -> {
            JsonObject b = openBag(r, r.i("inId", 0));
            for (JsonObject g : ids(r, r.need("orderProIds"))) {
                if (!bagable(r, g)) throw new Fail("衣物" + str(g, "code") + "不能装袋");
                g.addProperty("batchInId", id(b));
            }
            r.msg = "添加成功";
            return null;
        });
        s.on("wk/orderProductBatchInRel/add", r -> {
            JsonObject b = openBag(r, r.i("inId", 0));
            JsonObject g = r.d.first("garments", "code", r.need("scanCode"));
            if (g == null) g = r.d.first("garments", "bindCode", r.s("scanCode"));
            if (g == null) throw new Fail("衣物不存在");
            if (mode(g, "batchInId") == id(b)) throw new Fail("衣物已在本袋中");
            if (!bagable(r, g)) throw new Fail("衣物" + str(g, "code") + "不能装袋");
            g.addProperty("batchInId", id(b));
            r.msg = "添加成功";
            return AccountApi.copy(StockInApi.pro(r.d, g), "productName", "scanCode", "type");
        });
        s.on("wk/orderProductBatchInRel/deleteBatch", r -> {
            for (JsonObject g : ids(r, r.need("ids"))) {
                openBag(r, mode(g, "batchInId"));
                g.remove("batchInId");
            }
            r.msg = "移除成功";
            return null;
        });
        s.on("wk/orderProductBatchInRel/shift", r -> {
            JsonObject to = openBag(r, r.i("inId", 0));
            for (JsonObject g : ids(r, r.need("orderProIds"))) {
                openBag(r, mode(g, "batchInId"));
                g.addProperty("batchInId", id(to));
            }
            r.msg = "转袋成功";
            return null;
        });
        // racking
        s.on("wk/order/search", r -> {
            JsonObject o = StockInApi.find(r, r.need("scanCode"));
            JsonObject v = OrderApi.view(r.d, o);
            JsonObject u = r.d.byId("customers", mode(o, "userId"));
            v.addProperty("orderId", id(o));
            v.addProperty("userName", u == null ? "" : str(u, "name"));
            v.addProperty("userPhone", u == null ? "" : str(u, "phone"));
            v.addProperty("userBalance", u == null ? 0 : u.get("balance").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject g : garments(r.d, o)) list.add(StockInApi.pro(r.d, g));
            v.addProperty("proCnt", list.size());
            v.addProperty("annexCnt", StockInApi.annexes(garments(r.d, o)));
            v.add("productList", list);
            return v;
        });
        s.on("wk/orderProduct/clothesShelf", r -> {
            JsonObject g = StockInApi.garment(r, r.i("id", 0));
            if (mode(g, "status") != 3) throw new Fail("衣物未到店，不能上架");
            g.addProperty("storeShelfNo", r.need("shelfNo"));
            r.msg = "上架成功";
            return null;
        });
        s.on("wk/orderProduct/orderShelf", r -> {
            JsonObject o = byId(r, r.i("orderId", 0));
            String no = r.need("storeShelfNo");
            int n = 0;
            for (JsonObject g : garments(r.d, o)) {
                if (mode(g, "status") != 3) continue;
                g.addProperty("storeShelfNo", no);
                n++;
            }
            if (n == 0) throw new Fail("订单没有已到店的衣物");
            o.addProperty("shelfNo", no);
            r.msg = "上架成功";
            return null;
        });
        // logistics: waiting lists, and (reach) what this worker carried
        s.on("wk/batchIn/sending/list", r -> enter(r, r.d.where("batchIns", b -> mode(b, "status") == 1 || mode(b, "status") == 2)));
        s.on("wk/batchIn/reach/list", r -> enter(r, r.d.where("batchIns", b -> mode(b, "status") == 3 && mode(b, "logisticsWorkId") == r.meId())));
        s.on("wk/batchOut/sending/list", r -> enter(r, r.d.where("batchOuts", b -> mode(b, "status") < 2)));
        s.on("wk/batchOut/reach/list", r -> enter(r, r.d.where("batchOuts", b -> mode(b, "status") == 2 && mode(b, "logisticsWorkId") == r.meId())));
        s.on("wk/order/factoryIn/sending/list", r -> enter(r, r.d.where("orders", o -> st(o) == 10 && !loose(r.d, o).isEmpty())));
        s.on("wk/order/factoryIn/reach/list", r -> enter(r, r.d.where("orders", o -> carried(r, o, "inWorkId"))));
        s.on("wk/order/factoryOut/sending/list", r -> enter(r, r.d.where("orders", o -> has(r.d, o, 1))));
        s.on("wk/order/factoryOut/reach/list", r -> enter(r, r.d.where("orders", o -> carried(r, o, "outWorkId"))));
        s.on("wk/orderProduct/work/list", r -> enter(r, r.d.where("garments", g -> r.i("statusVal", 5) == 22 ? mode(g, "status") == 1
                : mode(g, "status") == 0 && !g.has("batchInId") && st(r.d.byId("orders", g.get("orderId").getAsInt())) == 10)));
        s.on("wk/orderProduct/factoryIn/list", r -> enter(r, r.d.where("garments", g -> mode(g, "inWorkId") == r.meId())));
        s.on("wk/orderProduct/factoryOut/list", r -> enter(r, r.d.where("garments", g -> mode(g, "outWorkId") == r.meId())));
        // logistics: scans
        s.on("wk/logWorkerPassFactory/factoryIn", r -> scan(r, true));
        s.on("wk/logWorkerPassFactory/factoryOut", r -> scan(r, false));
        s.on("wk/logWorkerPassFactory/list", r -> logs(r));
        s.on("wk/logWorkerPassFactory/queryTransferList", r -> logs(r));
        s.on("wk/logWorkerPassFactory/queryCnt", r -> {
            JsonObject c = new JsonObject();
            int[] n = new int[5]; // pieces, bags, orders, garments, annexes
            for (JsonObject l : myLogs(r)) {
                n[l.get("bizType").getAsInt()]++;
                n[0] += l.get("proCnt").getAsInt();
                n[4] += mode(l, "annexCnt");
            }
            c.addProperty("batchCnt", n[1]);
            c.addProperty("orderCnt", n[2]);
            c.addProperty("proCnt", n[0]);
            c.addProperty("annexCnt", n[4]);
            return c;
        });
        s.on("wk/logWorkerPassFactory/deleteByOprType", r -> {
            for (JsonObject l : myLogs(r)) r.d.list("passLogs").remove(l);
            r.msg = "已清空";
            return null;
        });
        // transfer
        s.on("wk/transferRel/send", r -> {
            JsonObject it = resolve(r, r.need("scanCode"));
            String bizNo = str(it, "bizNo");
            List<JsonObject> held = r.d.where("transferRels", t -> t.get("workerId").getAsInt() == r.meId()
                    && t.get("type").getAsInt() == 1 && t.get("status").getAsInt() == 0 && str(t, "bizNo").equals(bizNo));
            JsonObject t = it.deepCopy();
            t.addProperty("workerId", r.meId());
            t.addProperty("status", 0);
            t.addProperty("createTime", System.currentTimeMillis());
            if ("1".equals(r.s("actionType"))) {
                if (!held.isEmpty()) throw new Fail(BIZ[it.get("bizType").getAsInt()] + bizNo + "已收取");
                JsonObject b = r.d.first("batchIns", "code", bizNo);
                if (b != null && mode(b, "status") == 1) b.addProperty("status", 2);
                t.addProperty("type", 1);
            } else {
                if (held.isEmpty()) throw new Fail(BIZ[it.get("bizType").getAsInt()] + bizNo + "未收取，不能发放");
                held.get(0).addProperty("status", 1);
                held.get(0).addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
                t.addProperty("type", 2);
                t.addProperty("status", 1);
            }
            r.d.add("transferRels", t);
            log(r, it, "1".equals(r.s("actionType")) ? "TRANSFER_IN" : "TRANSFER_OUT");
            r.msg = "1".equals(r.s("actionType")) ? "收取成功" : "发放成功";
            return null;
        });
        s.on("wk/transferRel/list", r -> StewardServer.page(r, rels(r, true)));
        s.on("wk/transferRel/queryHistory", r -> StewardServer.page(r, rels(r, false)));
    }

    private static int store(Req r) {
        return r.me.get("storeId").getAsInt();
    }

    private static JsonObject bagById(Req r, int id) {
        JsonObject b = r.d.byId("batchIns", id);
        if (b == null) throw new Fail("批次单不存在");
        return b;
    }

    private static JsonObject openBag(Req r, int id) {
        JsonObject b = bagById(r, id);
        if (mode(b, "status") != 0) throw new Fail("批次单" + str(b, "code") + "已完成，不能修改");
        return b;
    }

    private static List<JsonObject> inBag(StewardData d, JsonObject b) {
        return d.where("garments", g -> mode(g, "batchInId") == id(b));
    }

    /** A garment of the worker's store, stocked in and not in a bag yet. */
    private static boolean bagable(Req r, JsonObject g) {
        JsonObject o = r.d.byId("orders", g.get("orderId").getAsInt());
        return mode(g, "status") == 0 && !g.has("batchInId") && o != null && st(o) == 10 && mode(o, "storeId") == store(r);
    }

    private static List<JsonObject> ids(Req r, String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String s : ids.split(",")) if (!s.trim().isEmpty()) out.add(StockInApi.garment(r, Integer.parseInt(s.trim())));
        if (out.isEmpty()) throw new Fail("请选择衣物");
        return out;
    }

    private static JsonObject bag(StewardData d, JsonObject b) {
        JsonObject v = b.deepCopy();
        JsonObject st = d.byId("stores", mode(b, "storeId"));
        JsonObject w = d.byId("workers", mode(b, "logisticsWorkId"));
        v.addProperty("id", String.valueOf(id(b)));
        v.addProperty("storeName", st == null ? "" : str(st, "name"));
        v.addProperty("storeRegionalDesc", st == null ? "" : str(st, "regionalDesc"));
        v.addProperty("storeAddrDesc", st == null ? "" : str(st, "addrDesc"));
        v.addProperty("storeTel", st == null ? "" : str(st, "phone"));
        v.addProperty("factoryName", str(d.db.getAsJsonObject("factory"), "name"));
        v.addProperty("statusText", BAG_STATUS[mode(b, "status")]);
        v.addProperty("logisticsWorkName", w == null ? "" : str(w, "name"));
        v.addProperty("logisticsWorkPhone", w == null ? "" : str(w, "phone"));
        v.addProperty("productCnt", inBag(d, b).size());
        v.addProperty("annexCnt", StockInApi.annexes(inBag(d, b)));
        v.addProperty("isFinish", mode(b, "status") > 0 ? 1 : 0);
        return v;
    }

    private static JsonObject bags(Req r, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : r.d.where("batchIns", test)) rows.add(bag(r.d, b));
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return StewardServer.page(r, rows);
    }

    /** Garment rows as BatchlistBean reads them; a bag's rows (rel) name their garment under productId. */
    private static JsonObject rows(Req r, List<JsonObject> gs, boolean rel) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : gs) {
            JsonObject v = StockInApi.pro(r.d, g);
            v.addProperty("id", String.valueOf(g.get("id").getAsInt()));
            if (rel) v.addProperty("productId", g.get("id").getAsInt());
            rows.add(v);
        }
        return StewardServer.page(r, rows);
    }

    /** The order's garments still in store and in no bag: they go to the factory with the order. */
    private static List<JsonObject> loose(StewardData d, JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : garments(d, o)) if (mode(g, "status") == 0 && !g.has("batchInId")) out.add(g);
        return out;
    }

    /** Whether the worker carried one of the order's garments (by: inWorkId into the factory, outWorkId out of it). */
    private static boolean carried(Req r, JsonObject o, String by) {
        for (JsonObject g : garments(r.d, o)) if (mode(g, by) == r.meId()) return true;
        return false;
    }

    private static boolean has(StewardData d, JsonObject o, int status) {
        for (JsonObject g : garments(d, o)) if (mode(g, "status") == status) return true;
        return false;
    }

    /** Bags, orders or garments as EnterFactoryBean's rows read them. */
    private static JsonObject enter(Req r, List<JsonObject> items) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject it : items) {
            JsonObject v;
            if (it.has("orderNo")) {
                v = OrderApi.view(r.d, it);
                v.addProperty("productCnt", garments(r.d, it).size());
                v.addProperty("annexCnt", StockInApi.annexes(garments(r.d, it)));
                v.addProperty("type", 2);
            } else if (it.has("orderId")) {
                v = StockInApi.pro(r.d, it);
                JsonObject st = r.d.byId("stores", v.get("storeId").getAsInt());
                v.addProperty("storeName", st == null ? "" : str(st, "name"));
                v.addProperty("productCnt", 1);
            } else {
                v = r.d.first("batchOuts", "code", str(it, "code")) == it ? StockInApi.batchOut(r.d, it) : bag(r.d, it);
            }
            v.addProperty("factoryName", str(r.d.db.getAsJsonObject("factory"), "name"));
            if (!v.has("createTime")) v.addProperty("createTime", 0);
            for (String k : new String[]{"takeTime", "reachTime", "logisticsWorkTime", "factoryWorkTime", "storeWorkTime", "statusCreateTime"}) {
                if (!v.has(k)) v.addProperty(k, v.get("createTime").getAsLong());
            }
            rows.add(v);
        }
        return StewardServer.page(r, rows);
    }

    /** What a code names: a bag (in or out), an order, or a garment, as a scan record. */
    private static JsonObject resolve(Req r, String code) {
        JsonObject it = new JsonObject();
        JsonObject b = r.d.first("batchIns", "code", code);
        if (b == null) b = r.d.first("batchOuts", "code", code);
        JsonObject o = r.d.first("orders", "orderNo", code);
        JsonObject g = r.d.first("garments", "code", code);
        if (g == null) g = r.d.first("garments", "bindCode", code);
        int store;
        if (b != null) {
            it.addProperty("bizType", 1);
            it.addProperty("bizNo", str(b, "code"));
            it.addProperty("orderNo", "");
            String key = r.d.first("batchIns", "code", code) == b ? "batchInId" : "batchOutId";
            int bid = id(b);
            List<JsonObject> gs = r.d.where("garments", x -> mode(x, key) == bid);
            it.addProperty("productCnt", gs.size());
            it.addProperty("annexCnt", StockInApi.annexes(gs));
            it.addProperty("productName", "");
            store = mode(b, "storeId");
        } else if (o != null || g != null) {
            JsonObject ord = o != null ? o : r.d.byId("orders", g.get("orderId").getAsInt());
            it.addProperty("bizType", o != null ? 2 : 3);
            it.addProperty("bizNo", o != null ? str(o, "orderNo") : str(g, "code"));
            it.addProperty("orderNo", str(ord, "orderNo"));
            it.addProperty("productCnt", o != null ? garments(r.d, o).size() : 1);
            it.addProperty("annexCnt", o != null ? StockInApi.annexes(garments(r.d, o)) : StockInApi.annexes(g));
            it.addProperty("productName", g != null ? str(g, "name") : "");
            JsonObject u = r.d.byId("customers", mode(ord, "userId"));
            it.addProperty("name", u == null ? "" : str(u, "name"));
            it.addProperty("phone", u == null ? "" : str(u, "phone"));
            it.addProperty("headimg_path", u == null ? "" : str(u, "headimgPath"));
            store = mode(ord, "storeId");
        } else {
            throw new Fail("未找到" + code + "对应的袋号、订单或衣物");
        }
        JsonObject st = r.d.byId("stores", store);
        it.addProperty("storeName", st == null ? "" : str(st, "name"));
        it.addProperty("storeTel", st == null ? "" : str(st, "phone"));
        it.addProperty("productType", 1);
        return it;
    }

    /** The logistics worker scans a bag, an order or a garment into (in) or out of the factory. */
    private static JsonObject scan(Req r, boolean in) {
        String code = r.need("scanCode");
        JsonObject it = resolve(r, code);
        int biz = it.get("bizType").getAsInt(), from = in ? 0 : 1;
        List<JsonObject> gs = new ArrayList<>();
        JsonObject out = new JsonObject();
        if (biz == 1) {
            JsonObject b = r.d.first(in ? "batchIns" : "batchOuts", "code", code);
            if (b == null) throw new Fail("袋号" + code + (in ? "不是入厂袋" : "不是出厂袋"));
            if (in ? mode(b, "status") != 1 && mode(b, "status") != 2 : mode(b, "status") != 0) {
                throw new Fail("袋号" + code + "当前状态不能" + (in ? "入厂" : "出厂"));
            }
            b.addProperty("status", in ? 3 : 1);
            b.addProperty("logisticsWorkId", r.meId());
            b.addProperty(in ? "factoryWorkTime" : "logisticsWorkTime", System.currentTimeMillis());
            gs.addAll(r.d.where("garments", g -> mode(g, in ? "batchInId" : "batchOutId") == id(b)));
            out.addProperty(in ? "batchInId" : "batchOutId", id(b));
            out.addProperty("code", code);
        } else if (biz == 2) {
            JsonObject o = r.d.first("orders", "orderNo", code);
            if (in && st(o) != 10) throw new Fail("订单" + code + "当前状态为" + OrderApi.STATUS.get(st(o)) + "，不能入厂");
            for (JsonObject g : in ? loose(r.d, o) : garments(r.d, o)) if (mode(g, "status") == from) gs.add(g);
            out.addProperty("orderNo", code);
        } else {
            JsonObject g = r.d.first("garments", "code", code);
            if (g == null) g = r.d.first("garments", "bindCode", code);
            if (mode(g, "status") == from && (!in || !g.has("batchInId") || mode(r.d.byId("batchIns", mode(g, "batchInId")), "status") > 0)) gs.add(g);
            out.addProperty("orderNo", it.get("orderNo").getAsString());
        }
        if (gs.isEmpty()) throw new Fail(BIZ[biz] + code + "没有可" + (in ? "入厂" : "出厂") + "的衣物");
        for (JsonObject g : gs) {
            if (mode(g, "status") != from) continue;
            g.addProperty("status", from + 1);
            g.addProperty(in ? "inWorkId" : "outWorkId", r.meId()); // who carried it
            JsonObject o = r.d.byId("orders", g.get("orderId").getAsInt());
            if (in && st(o) < 20 && garments(r.d, o).stream().allMatch(x -> mode(x, "status") >= 1)) OrderApi.status(r, o, 20);
        }
        it.addProperty("proCnt", gs.size());
        it.addProperty("annexCnt", StockInApi.annexes(gs));
        log(r, it, in ? "FACTORY_IN" : "FACTORY_OUT");
        out.addProperty("storeName", str(it, "storeName"));
        out.addProperty("clothCnt", gs.size());
        out.addProperty("proCnt", gs.size());
        out.addProperty("annexCnt", it.get("annexCnt").getAsInt());
        r.msg = in ? "入厂成功" : "出厂成功";
        return out;
    }

    private static void log(Req r, JsonObject it, String type) {
        JsonObject l = it.deepCopy();
        l.addProperty("workerId", r.meId());
        l.addProperty("oprType", type);
        if (!l.has("proCnt")) l.addProperty("proCnt", l.get("productCnt").getAsInt());
        l.addProperty("proType", 1);
        l.addProperty("statusText", type.endsWith("_IN") ? (type.startsWith("FACTORY") ? "已入厂" : "已收取") : (type.startsWith("FACTORY") ? "已出厂" : "已发放"));
        l.addProperty("createTime", System.currentTimeMillis());
        r.d.add("passLogs", l);
    }

    private static List<JsonObject> myLogs(Req r) {
        String type = r.need("oprType");
        return r.d.where("passLogs", l -> l.get("workerId").getAsInt() == r.meId() && str(l, "oprType").equals(type));
    }

    private static JsonObject logs(Req r) {
        List<JsonObject> rows = myLogs(r);
        java.util.Collections.reverse(rows);
        return StewardServer.page(r, rows);
    }

    /** The transfer worker's records of a type and kind: current (held / issued) or all with their state. */
    private static List<JsonObject> rels(Req r, boolean current) {
        int type = r.i("type", 1), biz = r.i("bizType", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : r.d.where("transferRels", t -> t.get("workerId").getAsInt() == r.meId() && t.get("type").getAsInt() == type
                && (biz == 0 || t.get("bizType").getAsInt() == biz) && (!current || type == 2 || t.get("status").getAsInt() == 0))) {
            JsonObject v = t.deepCopy();
            v.addProperty("statusText", type == 1 ? (t.get("status").getAsInt() == 0 ? "已收取" : "已发放") : "已发放");
            v.addProperty("transferName", str(r.me, "name"));
            if (!v.has("updateTime")) v.addProperty("updateTime", "");
            rows.add(0, v);
        }
        return rows;
    }
}
