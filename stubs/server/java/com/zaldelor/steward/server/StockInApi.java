package com.zaldelor.steward.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldelor.steward.server.StewardServer.Fail;
import com.zaldelor.steward.server.StewardServer.Req;

import java.util.ArrayList;
import java.util.List;

import static com.zaldelor.steward.server.OrderApi.byId;
import static com.zaldelor.steward.server.OrderApi.garments;
import static com.zaldelor.steward.server.OrderApi.id;
import static com.zaldelor.steward.server.OrderApi.mode;
import static com.zaldelor.steward.server.OrderApi.st;
import static com.zaldelor.steward.server.OrderApi.str;

/**
 * The backend stand-in: a small replacement for the app's server, which can't be had here.
 * This area answers stock-in (entering an order's garments at the store), the garment catalogue,
 * stores, garment photos, sub-cards, the receipt, the order detail screen and the garments' way back to
 * the store. A garment's status: 0 in store (to the factory), 1 in the factory, 2 left the
 * factory, 3 back in store, 4 taken by the customer. Its price is the line's subtotal (cnt 1);
 * count is in hundredths of the service unit.
 */
final class StockInApi {
    static final String[] PRO_STATUS = {"已入库", "已入厂", "已出厂", "已到店", "已领取"};
    private static final String[] FLOW = {"1", "待接单", "3", "待取件", "5", "已取件", "10", "已入店", "20", "已入厂",
            "30", "已到店", "41", "配送中", "50", "已完成"};

    private StockInApi() {
    }

    static void register(StewardServer s) {
        s.on("wk/stockIn/queryCode", r -> {
            JsonObject o = find(r, r.need("keywords"));
            if (st(o) >= 20 || st(o) == 99) throw new Fail("订单" + str(o, "orderNo") + "当前状态为" + OrderApi.STATUS.get(st(o)) + "，不能入库");
            JsonObject v = new JsonObject();
            v.addProperty("storeId", mode(o, "storeId") == 0 ? "" : String.valueOf(mode(o, "storeId")));
            v.addProperty("isStore", mode(o, "storeId") == 0 ? 1 : 0);
            return v;
        });
        s.on("wk/stockIn/queryOrder", r -> {
            JsonObject o = find(r, r.need("keywords"));
            if (!r.s("storeId").isEmpty()) o.addProperty("storeId", r.i("storeId", 0));
            return storage(r.d, o);
        });
        s.on("wk/stockIn/queryOrderPhoto", r -> {
            JsonObject g = r.d.first("garments", "code", r.need("keywords"));
            return storage(r.d, g == null ? find(r, r.s("keywords")) : byId(r, g.get("orderId").getAsInt()));
        });
        s.on("wk/stockIn/add", r -> {
            JsonObject o = byId(r, r.i("orderId", 0));
            editable(r, o);
            JsonObject g = new JsonObject();
            g.addProperty("orderId", id(o));
            g.addProperty("code", nextCode(r.d));
            g.addProperty("status", 0);
            g.addProperty("createTime", System.currentTimeMillis());
            fill(r, g);
            r.d.add("garments", g);
            r.msg = "添加成功";
            return null;
        });
        s.on("wk/stockIn/update", r -> {
            JsonObject g = garment(r, r.i("id", 0));
            editable(r, byId(r, g.get("orderId").getAsInt()));
            fill(r, g);
            r.msg = "修改成功";
            return null;
        });
        s.on("wk/stockIn/copy", r -> {
            JsonObject g = garment(r, r.i("proId", 0));
            editable(r, byId(r, g.get("orderId").getAsInt()));
            JsonObject c = g.deepCopy();
            for (String k : new String[]{"bindCode", "storeShelfNo", "cardUserId", "chgRemark", "batchInId", "batchOutId"}) c.remove(k);
            c.addProperty("code", nextCode(r.d));
            c.addProperty("createTime", System.currentTimeMillis());
            r.d.add("garments", c);
            r.msg = "复制成功";
            return null;
        });
        s.on("wk/stockIn/delete", r -> {
            JsonObject g = garment(r, r.i("id", 0));
            JsonObject o = byId(r, g.get("orderId").getAsInt());
            editable(r, o);
            if (garments(r.d, o).size() <= 1) throw new Fail("订单至少保留一件衣物，不能删除");
            r.d.list("garments").remove(g);
            r.msg = "删除成功";
            return null;
        });
        s.on("wk/stockIn/finish", r -> {
            JsonObject o = byId(r, r.i("id", 0));
            if (garments(r.d, o).isEmpty()) throw new Fail("请先添加衣物");
            if (st(o) >= 10) throw new Fail("订单已入库");
            if (mode(o, "storeId") == 0) o.addProperty("storeId", r.me.get("storeId").getAsInt());
            OrderApi.status(r, o, 10);
            r.msg = "入库完成";
            return null;
        });
        s.on("wk/order/modifyPrice", r -> {
            JsonObject o = byId(r, r.i("id", 0));
            if (o.get("payStatus").getAsInt() == 1) throw new Fail("订单已支付，不能改价");
            o.addProperty("modifyPrice", r.i("modifyPrice", 0));
            o.addProperty("isModifyPrice", 1);
            o.addProperty("modifyRemark", r.s("remark"));
            r.msg = "改价成功";
            return null;
        });
        s.on("wk/order/updateFactoryTransNo", r -> {
            byId(r, r.i("orderId", 0)).addProperty("factoryTransNo", r.need("transNo"));
            return null;
        });
        s.on("wk/orderProduct/bindCode", r -> {
            JsonObject g = garment(r, r.i("id", 0));
            JsonObject other = r.d.first("garments", "bindCode", r.need("bindCode"));
            if (other != null && other != g) throw new Fail(400, "已绑定其他衣物");
            g.addProperty("bindCode", r.s("bindCode"));
            r.msg = "绑定成功";
            return null;
        });
        // stores and the catalogue
        s.on("wk/store/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : r.d.list("stores")) a.add(AccountApi.copy(e.getAsJsonObject(), "id", "name"));
            return a;
        });
        s.on("wk/productBusiness/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : catalogue(r, "businesses", null, null)) {
                JsonObject b = e.getAsJsonObject(), v = AccountApi.copy(b, "name");
                v.addProperty("id", str(b, "mercBusinessId"));
                v.addProperty("businessId", str(b, "id"));
                a.add(v);
            }
            return a;
        });
        s.on("wk/productInfo/list", r -> catalogue(r, "products", "mercBusinessId", r.s("mercBusinessId")));
        s.on("wk/productService/list", r -> catalogue(r, "productServices", "productId", r.s("productId")));
        s.on("wk/productAnnex/list", r -> catalogue(r, "productAnnexes", "businessId", r.s("businessId")));
        s.on("wk/productColor/list", r -> catalogue(r, "productColors", null, null));
        s.on("wk/productFlaw/list", r -> catalogue(r, "productFlaws", null, null));
        s.on("wk/productEffect/list", r -> catalogue(r, "productEffects", null, null));
        s.on("wk/productBrand/list", r -> catalogue(r, "productBrands", null, null));
        s.on("wk/productAddService/list", r -> catalogue(r, "productAddServices", "businessId", r.s("businessId")));
        // photos
        s.on("wk/orderProductRelImg/batchAdd", r -> {
            JsonObject g = garment(r, r.i("orderProId", 0));
            for (String img : r.need("imgs").split(",")) {
                if (img.trim().isEmpty()) continue;
                JsonObject i = new JsonObject();
                String url = img.trim().startsWith("http") ? img.trim() : s.baseUrl() + img.trim();
                i.addProperty("orderProId", g.get("id").getAsInt());
                i.addProperty("cameraImg", url);
                i.addProperty("compressImg", url);
                i.addProperty("createBy", r.meId());
                i.addProperty("createTime", System.currentTimeMillis());
                r.d.add("proImages", i);
            }
            r.msg = "上传成功";
            return null;
        });
        s.on("wk/orderProductRelImg/list", r -> AccountApi.array(r.d.where("proImages", i -> i.get("orderProId").getAsInt() == r.i("orderProId", 0))));
        s.on("wk/orderProductRelImg/delete", r -> {
            JsonObject i = r.d.byId("proImages", r.i("id", 0));
            if (i == null) throw new Fail("照片不存在");
            r.d.list("proImages").remove(i);
            r.msg = "删除成功";
            return null;
        });
        // sub-cards: a card pays a garment's service
        s.on("wk/subCardUserRel/proList", r -> {
            JsonObject g = garment(r, r.i("orderProId", 0));
            JsonObject o = byId(r, g.get("orderId").getAsInt());
            JsonArray a = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonObject c : r.d.where("subCards", c -> c.get("userId").getAsInt() == mode(o, "userId"))) {
                JsonObject v = c.deepCopy();
                v.remove("productIds");
                boolean fits = c.getAsJsonArray("productIds").contains(g.get("productId")) && c.get("useCnt").getAsInt() > 0
                        && c.get("timeStart").getAsLong() <= now && now <= c.get("timeEnd").getAsLong();
                v.addProperty("enableUse", fits ? "1" : "0");
                a.add(v);
            }
            return a;
        });
        s.on("wk/subCardUserRel/use", r -> {
            JsonObject g = garment(r, r.i("orderProId", 0));
            JsonObject c = r.d.byId("subCards", r.i("relId", 0));
            JsonObject o = byId(r, g.get("orderId").getAsInt());
            if (o.get("payStatus").getAsInt() == 1) throw new Fail("订单已支付");
            if (c == null || c.get("userId").getAsInt() != mode(o, "userId")) throw new Fail("次卡不存在");
            if (c.get("useCnt").getAsInt() <= 0 || !c.getAsJsonArray("productIds").contains(g.get("productId"))) throw new Fail("该次卡不能用于此衣物");
            releaseCard(r.d, g);
            c.addProperty("useCnt", c.get("useCnt").getAsInt() - 1);
            g.addProperty("cardUserId", c.get("id").getAsInt());
            g.addProperty("chgRemark", str(c, "cardName"));
            g.addProperty("cardPrice", g.get("price").getAsInt());
            g.addProperty("price", mode(g, "addsrvAmt"));
            return null;
        });
        s.on("wk/subCardUserRel/unused", r -> {
            JsonObject g = garment(r, r.i("orderProId", 0));
            if (byId(r, g.get("orderId").getAsInt()).get("payStatus").getAsInt() == 1) throw new Fail("订单已支付");
            releaseCard(r.d, g);
            return null;
        });
        // to shop: garments coming back from the factory
        s.on("wk/batchOut/store/receive", r -> {
            JsonObject b = r.d.first("batchOuts", "code", r.need("batchCode"));
            if (b == null) throw new Fail("批次单不存在");
            if (mode(b, "status") == 0) throw new Fail("该批次尚未出厂");
            return batchOut(r.d, b);
        });
        s.on("wk/order/store/factoryOut/scanCode", r -> {
            JsonObject o = r.d.first("orders", "orderNo", r.need("orderNo"));
            if (o == null) throw new Fail("订单不存在");
            if (garments(r.d, o).stream().noneMatch(g -> mode(g, "status") == 2 || mode(g, "status") == 3)) throw new Fail("该订单没有出厂的衣物");
            JsonObject v = new JsonObject();
            v.addProperty("orderId", id(o));
            v.addProperty("orderNo", str(o, "orderNo"));
            return v;
        });
        s.on("wk/orderProductBatchOutRel/receiveProList", r -> {
            JsonObject b = r.d.byId("batchOuts", r.i("outId", 0));
            if (b == null) throw new Fail("批次单不存在");
            JsonArray a = new JsonArray();
            for (JsonObject g : r.d.where("garments", g -> mode(g, "batchOutId") == id(b))) {
                if (!r.s("storeStatus").isEmpty() && (mode(g, "status") >= 3 ? 1 : 0) != r.i("storeStatus", 0)) continue;
                JsonObject v = pro(r.d, g);
                JsonObject o = r.d.byId("orders", g.get("orderId").getAsInt());
                JsonObject u = r.d.byId("customers", mode(o, "userId"));
                v.addProperty("orderProId", g.get("id").getAsInt());
                v.addProperty("outId", id(b));
                v.addProperty("storeStatusText", mode(g, "status") >= 3 ? "已核对" : "未核对");
                v.addProperty("orderNo", str(o, "orderNo"));
                v.addProperty("userName", u == null ? "" : str(u, "name"));
                v.addProperty("userPhone", u == null ? "" : str(u, "phone"));
                v.addProperty("storeName", str(r.d.byId("stores", mode(b, "storeId")), "name"));
                a.add(v);
            }
            return a;
        });
        s.on("wk/orderProduct/store/factoryOut/proList", r -> {
            JsonObject o = byId(r, r.i("orderId", 0));
            JsonArray a = new JsonArray();
            for (JsonObject g : garments(r.d, o)) {
                if (mode(g, "status") < 2) continue;
                if (!r.s("isStoreStatus").isEmpty() && (mode(g, "status") >= 3 ? 1 : 0) != r.i("isStoreStatus", 0)) continue;
                a.add(pro(r.d, g));
            }
            return a;
        });
        s.on("wk/orderProductBatchOutRel/store/confirm", r -> {
            JsonObject b = r.d.byId("batchOuts", r.i("outId", 0));
            if (b == null) throw new Fail("批次单不存在");
            int one = r.i("id", 0);
            int n = reach(r, r.d.where("garments", g -> mode(g, "batchOutId") == id(b) && (one == 0 || g.get("id").getAsInt() == one)));
            if (r.d.where("garments", g -> mode(g, "batchOutId") == id(b) && mode(g, "status") < 3).isEmpty()) {
                b.addProperty("status", 2);
                b.addProperty("isFinish", 1);
                b.addProperty("storeWorkTime", System.currentTimeMillis());
            }
            r.msg = "已确认" + n + "件衣物到店";
            return null;
        });
        s.on("wk/orderProduct/store/factoryOut/confirm", r -> {
            int one = r.i("id", 0), oid = r.i("orderId", 0);
            List<JsonObject> gs = one != 0 ? java.util.Collections.singletonList(garment(r, one)) : garments(r.d, byId(r, oid));
            r.msg = "已确认" + reach(r, gs) + "件衣物到店";
            return null;
        });
        s.on("wk/orderProduct/reachStore/confirm", r -> {
            String code = r.need("scanCode");
            JsonObject g = r.d.first("garments", "code", code);
            if (g == null) g = r.d.first("garments", "bindCode", code);
            if (g == null) throw new Fail("衣物不存在");
            if (mode(g, "status") != 2) throw new Fail("衣物" + code + "当前状态为" + PRO_STATUS[mode(g, "status")] + "，不能到店");
            reach(r, java.util.Collections.singletonList(g));
            JsonArray a = new JsonArray();
            a.add(pro(r.d, g));
            r.msg = "衣物已到店";
            return a;
        });
        // the order detail screen
        s.on("wk/order/detail", r -> {
            JsonObject o = byId(r, r.i("id", 0));
            JsonObject v = OrderApi.view(r.d, o);
            boolean paid = o.get("payStatus").getAsInt() == 1;
            v.addProperty("isEnableStockIn", st(o) < 20 && st(o) != 99 && st(o) != 1);
            v.addProperty("isEnableBindCode", st(o) < 20);
            v.addProperty("isEnableUpdateTransNo", mode(o, "takeMode") == 1);
            v.addProperty("isEnableUpdateFactoryTransNo", st(o) >= 10 && st(o) < 50);
            v.addProperty("isEnableComplete", st(o) == 30 && paid);
            // a paid order back in store is signed for when the customer takes it (ManageOrderDetailFragment)
            if (st(o) == 30 && paid) v.addProperty("isEnableSign", true);
            v.addProperty("isEnableRefund", false);
            v.addProperty("isEnableDestroy", false);
            v.addProperty("valuationType", mode(o, "valuationType"));
            JsonObject a = o.has("sendAddressId") ? r.d.byId("addresses", mode(o, "sendAddressId")) : null;
            if (a != null) {
                v.addProperty("sendName", str(a, "name"));
                v.addProperty("sendPhone", str(a, "phone"));
                v.addProperty("sendAddress", str(a, "regionalDesc") + str(a, "addrDesc"));
            }
            return v;
        });
        s.on("wk/orderProduct/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : garments(r.d, byId(r, r.i("orderId", 0)))) a.add(pro(r.d, g));
            return a;
        });
        s.on("wk/orderStatus/progress", r -> {
            JsonObject o = byId(r, r.i("orderId", 0));
            JsonArray a = new JsonArray();
            for (int i = 0; i < FLOW.length; i += 2) {
                if (FLOW[i].equals("1") && mode(o, "takeMode") == 1) continue;
                JsonObject p = new JsonObject();
                p.addProperty("showText", FLOW[i + 1]);
                p.addProperty("check", st(o) != 99 && st(o) >= Integer.parseInt(FLOW[i]));
                a.add(p);
            }
            return a;
        });
        s.on("wk/tradeOrder/list", r -> {
            JsonObject o = new JsonObject();
            o.add("list", AccountApi.array(r.d.where("trades", t -> t.get("orderId").getAsInt() == r.i("orderId", 0))));
            return o;
        });
        s.on("wk/orderExt/addRemark", r -> {
            byId(r, r.i("id", 0)).addProperty("remark", r.need("remark"));
            return null;
        });
        s.on("wk/orderExt/updateTakeAddress", r -> address(r, "take"));
        s.on("wk/orderExt/updateSendAddress", r -> address(r, "send"));
        s.on("wk/orderExt/updateTakeDate", r -> date(r, "take"));
        s.on("wk/orderExt/updateSendDate", r -> date(r, "send"));
        s.on("wk/serviceTime/take/list", r -> times(r, "take"));
        s.on("wk/serviceTime/send/list", r -> times(r, "send"));
        s.on("wk/orderProduct/productSign", r -> {
            for (String gid : r.need("orderProIds").split(",")) {
                JsonObject g = garment(r, Integer.parseInt(gid.trim()));
                if (mode(g, "status") != 3) throw new Fail("衣物" + str(g, "code") + "未到店，不能领取");
                JsonObject o = byId(r, g.get("orderId").getAsInt());
                if (o.get("payStatus").getAsInt() != 1) throw new Fail("订单未支付，请先收款");
                g.addProperty("status", 4);
                if (garments(r.d, o).stream().allMatch(x -> mode(x, "status") == 4)) OrderApi.status(r, o, 50);
            }
            r.msg = "领取成功";
            return null;
        });
        s.on("wk/orderProduct/stockReworkBatch", r -> {
            for (String gid : r.need("proIds").split(",")) {
                JsonObject g = garment(r, Integer.parseInt(gid.trim()));
                if (mode(g, "status") != 3) throw new Fail("衣物" + str(g, "code") + "未到店，不能返洗");
                g.addProperty("status", 0);
                g.addProperty("hasBackwash", 1);
                for (String k : new String[]{"batchInId", "batchOutId", "storeShelfNo"}) g.remove(k);
                OrderApi.status(r, byId(r, g.get("orderId").getAsInt()), 10);
            }
            r.msg = "已返洗";
            return null;
        });
        s.on("wk/print/order/detail", r -> receipt(r, byId(r, r.i("orderId", 0))));
    }

    /** The order by its number, waybill, factory waybill, or one of its garments' codes. */
    static JsonObject find(Req r, String key) {
        for (String k : new String[]{"orderNo", "transNo", "factoryTransNo"}) {
            JsonObject o = r.d.first("orders", k, key);
            if (o != null) return o;
        }
        JsonObject g = r.d.first("garments", "code", key);
        if (g == null) g = r.d.first("garments", "bindCode", key);
        if (g != null) return byId(r, g.get("orderId").getAsInt());
        throw new Fail("未找到订单" + key);
    }

    static JsonObject garment(Req r, int id) {
        JsonObject g = r.d.byId("garments", id);
        if (g == null) throw new Fail("衣物不存在");
        return g;
    }

    private static void editable(Req r, JsonObject o) {
        if (st(o) >= 20 || st(o) == 99) throw new Fail("订单已入厂，不能修改衣物");
        if (o.get("payStatus").getAsInt() == 1) throw new Fail("订单已支付，不能修改衣物");
    }

    private static String nextCode(StewardData d) {
        long max = 100000;
        for (JsonElement e : d.list("garments")) {
            try {
                max = Math.max(max, Long.parseLong(e.getAsJsonObject().get("code").getAsString()));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** Fills a garment from the stock-in form; the price is the service's price × count + the added services. */
    private static void fill(Req r, JsonObject g) {
        JsonObject p = r.d.byId("products", r.i("productId", 0));
        JsonObject svc = r.d.byId("productServices", r.i("proServiceId", 0));
        if (p == null) throw new Fail("请选择衣物");
        if (svc == null || svc.get("productId").getAsInt() != p.get("id").getAsInt()) throw new Fail("请选择服务");
        int count = r.i("count", 100);
        if (count <= 0) throw new Fail("数量必须大于0");
        releaseCard(r.d, g); // an edited garment gives its sub card's use back
        for (String k : new String[]{"businessId", "mercBusinessId", "proTypeId"}) g.addProperty(k, r.i(k, 0));
        g.addProperty("sortNo", r.s("sortNo").isEmpty() ? 0 : Double.parseDouble(r.s("sortNo")));
        g.addProperty("brandId", r.s("brandId"));
        for (String k : new String[]{"businessName", "serviceName", "brandName", "colorDesc", "annexDesc", "flawDesc", "effectDesc", "addServiceDesc", "chgSubtotal"}) {
            g.addProperty(k, r.s(k));
        }
        g.addProperty("productId", p.get("id").getAsInt());
        g.addProperty("name", p.get("name").getAsString());
        g.addProperty("unitText", str(p, "unitText"));
        g.addProperty("proServiceId", svc.get("id").getAsInt());
        g.addProperty("serviceAmt", svc.get("price").getAsInt());
        g.addProperty("count", count);
        g.addProperty("cnt", 1);
        int add = 0;
        if (!r.s("addServiceDesc").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(r.s("addServiceDesc")).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("amt")) add += (int) Math.round(a.get("amt").getAsDouble());
            }
        }
        g.addProperty("addsrvAmt", add);
        int price = svc.get("price").getAsInt() * count / 100 + add;
        if (!r.s("chgSubtotal").isEmpty()) price = (int) Math.round(Double.parseDouble(r.s("chgSubtotal")) * 100);
        g.addProperty("price", price);
    }

    private static void releaseCard(StewardData d, JsonObject g) {
        if (!g.has("cardUserId")) return;
        JsonObject c = d.byId("subCards", g.get("cardUserId").getAsInt());
        if (c != null) c.addProperty("useCnt", c.get("useCnt").getAsInt() + 1);
        g.addProperty("price", g.get("cardPrice").getAsInt());
        g.remove("cardUserId");
        g.remove("cardPrice");
        g.remove("chgRemark");
    }

    /** How many annexes (belt, fur collar ...) the garment was stocked in with. */
    static int annexes(JsonObject g) {
        String a = ShopApi.names(str(g, "annexDesc"));
        return a.isEmpty() ? 0 : JsonParser.parseString(a).getAsJsonArray().size();
    }

    static int annexes(List<JsonObject> gs) {
        int n = 0;
        for (JsonObject g : gs) n += annexes(g);
        return n;
    }

    /** A garment as the garment beans read it (ProListBean, ProductListBean, ClothingShopBean ...). */
    static JsonObject pro(StewardData d, JsonObject g) {
        JsonObject v = g.deepCopy();
        int status = mode(g, "status"), cnt = g.get("cnt").getAsInt();
        for (String k : new String[]{"businessId", "mercBusinessId", "proTypeId", "proServiceId", "productId", "sortNo"}) {
            String n = str(g, k);
            double x = n.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(n) : 0;
            if (k.equals("sortNo")) v.addProperty(k, x);
            else v.addProperty(k, (int) x);
        }
        v.addProperty("productName", str(g, "name"));
        v.addProperty("scanCode", str(g, "code"));
        v.addProperty("count", g.has("count") ? g.get("count").getAsInt() : cnt * 100);
        v.addProperty("saleAmt", g.has("serviceAmt") ? g.get("serviceAmt").getAsInt() : g.get("price").getAsInt());
        if (!g.has("serviceAmt")) v.addProperty("serviceAmt", g.get("price").getAsInt());
        v.addProperty("subtotal", g.get("price").getAsInt() * cnt);
        v.addProperty("type", 1);
        v.addProperty("orderProType", 1);
        v.addProperty("productType", 1);
        v.addProperty("statusId", status);
        v.addProperty("statusText", PRO_STATUS[status]);
        v.addProperty("isStoreStatus", status >= 3 ? 1 : 0);
        v.addProperty("storeStatus", status >= 3 ? 1 : 0);
        v.addProperty("storeStatusText", status >= 3 ? "已到店" : "未到店");
        v.addProperty("isFactoryStatus", status >= 1 ? 1 : 0);
        v.addProperty("factoryStatus", status >= 1 ? 1 : 0);
        v.addProperty("factoryStatusText", status == 0 ? "未入厂" : status == 1 ? "在厂" : "已出厂");
        v.addProperty("isTaken", status == 4 ? 1 : 0);
        v.addProperty("hasRefund", 0);
        v.addProperty("hasRefundText", "");
        v.addProperty("isEnableBindCode", status < 4);
        v.addProperty("isEnableSign", status == 3);
        v.addProperty("isEnableStockRework", status == 3);
        v.addProperty("isEnableRefund", false);
        v.addProperty("annexCnt", annexes(g));
        v.addProperty("picCnt", d.where("proImages", i -> i.get("orderProId").getAsInt() == g.get("id").getAsInt()).size());
        for (String k : new String[]{"colorDesc", "annexDesc", "flawDesc", "effectDesc"}) v.addProperty(k, ShopApi.names(str(g, k)));
        if (!v.has("bindCode")) v.addProperty("bindCode", "");
        if (!v.has("serviceName")) v.addProperty("serviceName", "");
        if (!v.has("storeShelfNo")) v.addProperty("storeShelfNo", "");
        if (!v.has("cardUserId")) v.addProperty("cardUserId", 0);
        v.addProperty("productUnitText", g.has("unitText") ? str(g, "unitText") : "件");
        JsonObject o = d.byId("orders", g.get("orderId").getAsInt());
        if (o != null) {
            v.addProperty("orderNo", str(o, "orderNo"));
            v.addProperty("userId", mode(o, "userId"));
            v.addProperty("storeId", mode(o, "storeId"));
        }
        return v;
    }

    /** The stock-in screen's answer: the order, its customer, its garments and what may be done. */
    static JsonObject storage(StewardData d, JsonObject o) {
        JsonObject v = new JsonObject();
        JsonObject info = OrderApi.view(d, o);
        info.addProperty("id", String.valueOf(id(o)));
        info.addProperty("isModifyPrice", o.has("modifyPrice") ? 1 : 0);
        info.addProperty("modifyPrice", mode(o, "modifyPrice"));
        v.add("orderInfo", info);
        boolean paid = o.get("payStatus").getAsInt() == 1;
        List<JsonObject> gs = garments(d, o);
        JsonArray list = new JsonArray();
        int total = 0, no = 1;
        for (JsonObject g : gs) {
            JsonObject p = pro(d, g);
            p.addProperty("no", no++);
            list.add(p);
            total += g.get("cnt").getAsInt();
        }
        v.addProperty("storeId", mode(o, "storeId") == 0 ? "" : String.valueOf(mode(o, "storeId")));
        v.addProperty("isStore", mode(o, "storeId") == 0 ? 1 : 0);
        v.addProperty("proTotal", total);
        v.addProperty("annexTotal", annexes(gs));
        v.addProperty("isPaid", paid);
        v.addProperty("paymentCompleted", paid);
        v.addProperty("isEnableModifyPrice", !paid && !gs.isEmpty());
        v.addProperty("isEnablePrint", !gs.isEmpty());
        v.addProperty("isEnableFinishStockIn", !gs.isEmpty() && st(o) < 10);
        v.addProperty("isEnableUpdateFactoryTransNo", st(o) >= 10);
        v.addProperty("isEnableBatchIn", st(o) == 10);
        v.addProperty("isEnablePay", !paid && !gs.isEmpty());
        v.add("proList", list);
        return v;
    }

    /** The catalogue table's rows whose field equals value (all when value is null or empty), keywords on name. */
    private static JsonArray catalogue(Req r, String table, String field, String value) {
        String q = r.s("keywords");
        List<JsonObject> rows = r.d.where(table, c -> (value == null || value.isEmpty() || str(c, field).equals(value))
                && (q.isEmpty() || str(c, "name").contains(q) || str(c, "firstWord").equalsIgnoreCase(q)));
        JsonObject page = StewardServer.page(r, rows);
        return page.getAsJsonArray("list");
    }

    /** Marks garments back in store; an order whose garments are all back is at the store (30). */
    private static int reach(Req r, List<JsonObject> gs) {
        int n = 0;
        for (JsonObject g : gs) {
            if (mode(g, "status") != 2) continue;
            g.addProperty("status", 3);
            g.addProperty("reachStoreTime", System.currentTimeMillis());
            n++;
            JsonObject o = byId(r, g.get("orderId").getAsInt());
            if (st(o) < 30 && garments(r.d, o).stream().allMatch(x -> mode(x, "status") >= 3)) OrderApi.status(r, o, 30);
        }
        if (n == 0) throw new Fail("没有待到店的衣物");
        return n;
    }

    static JsonObject batchOut(StewardData d, JsonObject b) {
        JsonObject v = b.deepCopy();
        List<JsonObject> gs = d.where("garments", g -> mode(g, "batchOutId") == id(b));
        JsonObject store = d.byId("stores", mode(b, "storeId"));
        JsonObject w = d.byId("workers", mode(b, "logisticsWorkId"));
        v.addProperty("storeName", store == null ? "" : str(store, "name"));
        v.addProperty("storeTel", store == null ? "" : str(store, "phone"));
        v.addProperty("factoryName", str(d.db.getAsJsonObject("factory"), "name"));
        v.addProperty("logisticsWorkName", w == null ? "" : str(w, "name"));
        v.addProperty("logisticsWorkPhone", w == null ? "" : str(w, "phone"));
        v.addProperty("productCnt", gs.size());
        v.addProperty("annexCnt", annexes(gs));
        v.addProperty("storeConfirmCnt", (int) gs.stream().filter(g -> mode(g, "status") >= 3).count());
        v.addProperty("isFinish", mode(b, "status") == 2 ? 1 : 0);
        v.addProperty("finishText", mode(b, "status") == 2 ? "已完成" : "未完成");
        v.addProperty("statusText", new String[]{"待出厂", "配送中", "已到店"}[mode(b, "status")]);
        return v;
    }

    private static Object address(Req r, String side) {
        JsonObject o = byId(r, r.i("id", 0));
        JsonObject a = r.d.byId("addresses", r.i("addressId", 0));
        if (a == null || a.get("userId").getAsInt() != mode(o, "userId")) throw new Fail("地址不存在");
        if (side.equals("take") && st(o) >= 5) throw new Fail("已取件，不能修改取件地址");
        if (st(o) >= 41) throw new Fail("订单已配送，不能修改");
        o.addProperty(side.equals("take") ? "addressId" : "sendAddressId", a.get("id").getAsInt());
        r.msg = "修改成功";
        return null;
    }

    private static Object date(Req r, String side) {
        JsonObject o = byId(r, r.i("id", 0));
        if (side.equals("take") && st(o) >= 5 || st(o) >= 41) throw new Fail("当前状态不能修改时间");
        o.addProperty(side + "Date", r.need("date"));
        o.addProperty(side + "TimeStart", r.need("timeStart"));
        o.addProperty(side + "TimeEnd", r.s("timeEnd"));
        r.msg = "修改成功";
        return null;
    }

    private static JsonArray times(Req r, String side) {
        JsonArray a = new JsonArray();
        for (JsonElement e : r.d.db.getAsJsonObject("serviceTimes").getAsJsonArray(side)) {
            JsonObject t = new JsonObject();
            t.add("time", e);
            a.add(t);
        }
        return a;
    }

    /** The receipt as ReceiptBean reads it. */
    private static JsonObject receipt(Req r, JsonObject o) {
        JsonObject v = OrderApi.view(r.d, o);
        JsonObject u = r.d.byId("customers", mode(o, "userId"));
        JsonObject store = r.d.byId("stores", mode(o, "storeId"));
        JsonObject m = r.d.db.getAsJsonObject("merchant");
        v.addProperty("mercName", str(m, "name"));
        v.addProperty("storeAddress", store == null ? "" : str(store, "regionalDesc") + str(store, "addrDesc"));
        v.addProperty("serviceTel", store == null ? "" : str(store, "phone"));
        v.addProperty("userName", u == null ? "" : str(u, "name"));
        v.addProperty("userPhone", u == null ? "" : str(u, "phone"));
        v.addProperty("userCardNo", u == null ? "" : str(u, "cardNo"));
        v.addProperty("userBalance", u == null ? "0" : String.valueOf(u.get("balance").getAsInt()));
        int discount = u == null ? 100 : u.get("cardDiscount").getAsInt();
        v.addProperty("discount", discount);
        v.addProperty("isVipPrice", mode(m, "isOpenVipPrice") == 1 && u != null && mode(u, "isVip") == 1 ? 1 : 0);
        v.addProperty("couponAmt", mode(o, "couponAmt"));
        // the stock-in time: when the order reached the store (10), once it has
        v.addProperty("recordTime", st(o) < 10 || st(o) == 99 ? ""
                : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(OrderApi.reached(o, 10))));
        v.addProperty("qrcode", str(o, "orderNo"));
        v.addProperty("isShowOrderQrCode", mode(m, "isShowOrderQrCode") == 1);
        v.addProperty("billTip", str(m, "billTip"));
        v.addProperty("isModifyPrice", o.has("modifyPrice") ? 1 : 0);
        v.addProperty("modifyPrice", mode(o, "modifyPrice"));
        v.addProperty("valuationPrice", OrderApi.price(r.d, o));
        List<JsonObject> gs = garments(r.d, o);
        JsonArray list = new JsonArray();
        int no = 1;
        for (JsonObject g : gs) {
            JsonObject p = pro(r.d, g);
            p.addProperty("no", no++);
            p.addProperty("count", String.valueOf(p.get("count").getAsInt() / 100));
            p.addProperty("discount", discount);
            list.add(p);
        }
        v.add("orderProductList", list);
        v.addProperty("productCnt", gs.size());
        v.addProperty("clothCnt", gs.size());
        v.addProperty("annexCnt", annexes(gs));
        v.add("tradeOrderList", AccountApi.array(r.d.where("trades", t -> t.get("orderId").getAsInt() == id(o))));
        return v;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }
}
