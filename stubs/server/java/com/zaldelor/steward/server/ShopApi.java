/*
 * Registers handlers on StewardServer for the shop's customer, member-card, group, address, order,
 * hand-back and garment look-up paths; each handler reads request fields through Req and reads or
 * changes the shared StewardData collections (customers, rfidCards, userGroupRels, addresses,
 * orders, garments, prices). New orders are built by newOrder, priced by lines (member price where
 * allowed, then the item's discount) and by charge for carriage, then added and passed to
 * OrderApi.status. The sign handler captures whatever handler is already registered under
 * "wk/order/sign" when register runs, and sends orders that are not back in this worker's store to
 * it. Store order lists keep only the worker's storeId and sort newest first, and failures are
 * reported by throwing Fail with a message.
 */
package com.zaldelor.steward.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldelor.steward.server.StewardServer.Fail;
import com.zaldelor.steward.server.StewardServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static com.zaldelor.steward.server.OrderApi.garments;
import static com.zaldelor.steward.server.OrderApi.id;
import static com.zaldelor.steward.server.OrderApi.mode;
import static com.zaldelor.steward.server.OrderApi.st;
import static com.zaldelor.steward.server.OrderApi.str;

/**
 * The backend stand-in: a small replacement for the app's server, which can't be had here.
 * This area answers the shop's function grid: finding and registering customers, member cards
 * and card binding, the customer's page, addresses, customer groups, the valet / quick / store
 * orders and their pricing, handing clothes back, the order list with filters and the garment look-up.
 * Garment states (status): 0 taken in, 1 in factory, 2 out of factory, 3 back in store, 4 handed back.
 */
final class ShopApi {
    private static final String[] PRO_STATUS = {"已收衣", "已入厂", "已出厂", "已到店", "已取走"};

    private ShopApi() {
    }

    static void register(StewardServer s) {
        // customers
        s.on("wk/userInfo/queryKeyword", r -> found(r, find(r, r.need("keyword"))));
        s.on("wk/userInfo/queryPhone", r -> found(r, r.d.first("customers", "phone", r.need("phone"))));
        s.on("wk/userInfo/card", ShopApi::card);
        s.on("wk/userInfo/cardBinding", ShopApi::bind);
        s.on("wk/userCard/list", r -> r.d.list("cards"));
        s.on("wk/userInfo/add", ShopApi::addCustomer);
        s.on("wk/userInfo/updateSex", r -> {
            String sex = r.need("sex");
            if (!sex.equals("1") && !sex.equals("2")) throw new Fail("请选择性别");
            customer(r, r.i("id", 0)).addProperty("sex", Integer.parseInt(sex));
            return null;
        });
        s.on("wk/userExt/updateBirthday", r -> {
            customer(r, r.i("id", 0)).addProperty("birthday", day(r.need("birthday")));
            return null;
        });
        s.on("wk/userInfo/list", r -> {
            String group = r.s("groupId"), card = r.s("cardId"), q = r.s("searchValue");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : r.d.where("customers", c -> (group.isEmpty() || group.equals(String.valueOf(groupId(r.d, c))))
                    && (card.isEmpty() || card.equals(str(c, "cardId")))
                    && (q.isEmpty() || str(c, "name").contains(q) || str(c, "phone").contains(q) || str(c, "cardNo").contains(q)))) {
                JsonObject o = new JsonObject(), no = new JsonObject();
                o.add("info", AccountApi.copy(c, "name", "phone", "headimgPath", "grade", "createTime"));
                no.addProperty("no", str(c, "cardNo").isEmpty() ? str(c, "phone") : str(c, "cardNo"));
                o.add("card", no);
                rows.add(o);
            }
            return StewardServer.page(r, rows);
        });
        // groups; group 0 stands for the customers in no group
        s.on("wk/userGroup/sideCnt", r -> {
            JsonArray a = new JsonArray();
            a.add(group(r.d, 0, "未分组"));
            return a;
        });
        s.on("wk/userGroup/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement g : r.d.list("userGroups")) a.add(group(r.d, g.getAsJsonObject().get("id").getAsInt(), str(g.getAsJsonObject(), "name")));
            return a;
        });
        s.on("wk/userGroup/add", r -> {
            String name = r.need("name");
            if (r.d.first("userGroups", "name", name) != null) throw new Fail("分组名称已存在");
            JsonObject g = new JsonObject();
            g.addProperty("name", name);
            r.d.add("userGroups", g);
            r.msg = "新建分组成功";
            return null;
        });
        s.on("wk/userGroupRel/add", r -> {
            int uid = id(customer(r, r.i("userId", 0))), gid = r.i("groupId", 0);
            if (gid != 0 && r.d.byId("userGroups", gid) == null) throw new Fail("分组不存在");
            r.d.list("userGroupRels").remove(rel(r.d, uid));
            if (gid != 0) {
                JsonObject rel = new JsonObject();
                rel.addProperty("userId", uid);
                rel.addProperty("groupId", gid);
                r.d.add("userGroupRels", rel);
            }
            return null;
        });
        // addresses
        s.on("wk/address/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : r.d.where("addresses", x -> x.get("userId").getAsInt() == r.i("userId", 0))) a.add(address(x));
            return a;
        });
        s.on("wk/address/add", r -> {
            JsonObject c = customer(r, r.i("userId", 0));
            boolean first = r.d.where("addresses", x -> x.get("userId").getAsInt() == id(c)).isEmpty();
            JsonObject x = new JsonObject();
            x.addProperty("userId", id(c));
            x.addProperty("isDefault", first ? 1 : 0);
            return address(fillAddress(r, x));
        });
        s.on("wk/address/update", r -> {
            JsonObject x = r.d.byId("addresses", r.i("id", 0));
            if (x == null || x.get("userId").getAsInt() != r.i("userId", 0)) throw new Fail("地址不存在");
            if (r.p.containsKey("sex")) x.addProperty("sex", r.i("sex", 0));
            if (r.i("def", 0) == 1) {
                for (JsonObject y : r.d.where("addresses", y -> y.get("userId").getAsInt() == x.get("userId").getAsInt())) y.addProperty("isDefault", 0);
                x.addProperty("isDefault", 1);
            }
            return address(fillAddress(r, x));
        });
        // the mall, carriage and orders
        s.on("wk/business/whole", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : r.d.list("businesses")) {
                JsonObject b = e.getAsJsonObject(), o = new JsonObject();
                JsonArray types = new JsonArray();
                for (JsonElement t : b.getAsJsonArray("types")) {
                    JsonObject ty = t.getAsJsonObject().deepCopy();
                    ty.addProperty("businessId", str(b, "id"));
                    types.add(ty);
                }
                o.addProperty("businessId", str(b, "id"));
                o.addProperty("mercBusinessId", str(b, "mercBusinessId"));
                o.addProperty("name", str(b, "name"));
                o.add("typeList", types);
                a.add(o);
            }
            return a;
        });
        s.on("wk/business/price/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : r.d.where("prices", p -> str(p, "businessId").equals(r.s("businessId"))
                    && (r.s("typeId").isEmpty() || str(p, "typeId").equals(r.s("typeId"))))) {
                JsonObject o = p.deepCopy();
                JsonObject b = r.d.byId("businesses", p.get("businessId").getAsInt());
                o.addProperty("businessName", b == null ? "" : str(b, "name"));
                o.addProperty("saleDiscount", mode(p, "discount"));
                // the item's service: the first of its product's services
                JsonObject svc = r.d.first("productServices", "productId", str(p, "productId"));
                o.addProperty("serviceName", svc == null ? "" : str(svc, "name"));
                o.addProperty("proServiceId", svc == null ? "" : str(svc, "id"));
                o.addProperty("count", 0);
                a.add(o);
            }
            return a;
        });
        s.on("wk/mercCarriage/queryRepeat", r -> carriage(r.d, r.i("money", 0)));
        s.on("wk/order/add", ShopApi::addOrder);
        s.on("wk/order/addBook", ShopApi::addBook);
        s.on("wk/order/valuation/simple", r -> {
            JsonObject o = OrderApi.byId(r, r.i("id", 0));
            if (o.get("payStatus").getAsInt() == 1) throw new Fail("订单已支付，不能计价");
            o.addProperty("createCnt", r.i("proCnt", 0));
            o.addProperty("valuationPrice", cents(r.need("price")));
            return null;
        });
        s.on("wk/order/valuation/accurate", r -> {
            JsonObject o = OrderApi.byId(r, r.i("id", 0));
            if (o.get("payStatus").getAsInt() == 1) throw new Fail("订单已支付，不能计价");
            List<JsonObject> rows = new ArrayList<>();
            int sum = lines(r, customer(r, mode(o, "userId")), rows);
            for (JsonObject g : garments(r.d, o)) if (g.has("priceId") && str(g, "code").isEmpty()) r.d.list("garments").remove(g);
            for (JsonObject g : rows) {
                g.addProperty("orderId", id(o));
                r.d.add("garments", g);
            }
            o.remove("valuationPrice");
            charge(r, o, sum);
            o.addProperty("createCnt", r.i("createCnt", 0));
            if (r.p.containsKey("userRemark")) o.addProperty("userRemark", r.s("userRemark"));
            r.msg = "计价成功";
            return null;
        });
        // handing clothes back
        s.on("wk/order/takeList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(r, o -> st(o) == 30 && mineStore(r, o) && takeMatch(r, o))) {
                JsonObject v = OrderApi.view(r.d, o);
                int cnt = 0;
                for (JsonObject g : garments(r.d, o)) cnt += g.get("cnt").getAsInt();
                v.addProperty("productCnt", cnt);
                rows.add(v);
            }
            JsonObject out = new JsonObject();
            out.add("pageInfo", StewardServer.page(r, rows));
            return out;
        });
        StewardServer.Api courierSign = s.apis.get("wk/order/sign");
        s.on("wk/order/sign", r -> {
            JsonObject o = OrderApi.order(r);
            if (st(o) != 30 || !mineStore(r, o)) {
                if (courierSign == null) throw new Fail("该订单不能签收");
                return courierSign.call(r);
            }
            handBack(r, o);
            for (JsonObject g : garments(r.d, o)) g.addProperty("status", 4);
            OrderApi.status(r, o, 50);
            r.msg = "签收成功";
            return null;
        });
        // the store's orders with filters
        s.on("wk/order/list", r -> {
            String from = day(r.s("startCreateTime")), to = day(r.s("endCreateTime"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(r, o -> mineStore(r, o) && OrderApi.match(r, o)
                    && (r.s("payStatus").isEmpty() || r.s("payStatus").equals(str(o, "payStatus")))
                    && (r.s("statusVal").isEmpty() || r.s("statusVal").equals(str(o, "statusVal")))
                    && (from.isEmpty() || AccountApi.day(o.get("createTime").getAsLong()).compareTo(from) >= 0)
                    && (to.isEmpty() || AccountApi.day(o.get("createTime").getAsLong()).compareTo(to) <= 0))) {
                JsonObject v = OrderApi.view(r.d, o);
                JsonObject u = r.d.byId("customers", mode(o, "userId"));
                v.addProperty("userName", u == null ? "" : str(u, "name"));
                v.addProperty("userPhone", u == null ? "" : str(u, "phone"));
                rows.add(v);
            }
            return StewardServer.page(r, rows);
        });
        // garment look-up
        s.on("wk/orderProduct/proList", r -> {
            String q = r.s("keywords"), from = day(r.s("startDate")), to = day(r.s("endDate"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(r, o -> mineStore(r, o))) {
                JsonObject u = r.d.byId("customers", mode(o, "userId"));
                String created = AccountApi.day(o.get("createTime").getAsLong());
                if (!from.isEmpty() && created.compareTo(from) < 0 || !to.isEmpty() && created.compareTo(to) > 0) continue;
                for (JsonObject g : garments(r.d, o)) {
                    if (str(g, "code").isEmpty()) continue;
                    if (!q.isEmpty() && !(str(g, "code").contains(q) || str(g, "name").contains(q) || str(o, "orderNo").contains(q)
                            || u != null && (str(u, "name").contains(q) || str(u, "phone").contains(q)))) continue;
                    rows.add(product(r.d, g, o));
                }
            }
            return StewardServer.page(r, rows);
        });
        s.on("wk/orderProduct/detail", r -> {
            JsonObject g = r.d.first("garments", "code", r.need("scanCode"));
            if (g == null) throw new Fail("衣物不存在");
            JsonObject o = OrderApi.byId(r, g.get("orderId").getAsInt());
            JsonObject info = product(r.d, g, o);
            JsonObject store = r.d.byId("stores", mode(o, "storeId"));
            info.addProperty("statusText", PRO_STATUS[Math.min(4, g.get("status").getAsInt())]);
            info.addProperty("storeName", store == null ? "" : str(store, "name"));
            info.addProperty("factoryName", str(g, "factoryName"));
            info.addProperty("serviceName", str(g, "serviceName"));
            for (String k : new String[]{"colorDesc", "annexDesc", "flawDesc", "effectDesc", "addServiceDesc"}) info.addProperty(k, names(str(g, k)));
            info.addProperty("subtotal", g.get("price").getAsInt() * g.get("cnt").getAsInt());
            JsonObject u = r.d.byId("customers", mode(o, "userId")), user = new JsonObject();
            user.add("info", u == null ? new JsonObject() : AccountApi.copy(u, "name", "phone", "grade"));
            JsonObject out = new JsonObject();
            out.add("productInfo", info);
            out.add("user", user);
            JsonArray imgs = new JsonArray();
            for (JsonObject i : r.d.where("proImages", i -> mode(i, "orderProId") == id(g))) imgs.add(i);
            out.add("productImgList", imgs);
            out.add("statusList", o.has("statusList") ? o.get("statusList") : new JsonArray());
            return out;
        });
    }

    // ---- customers and cards ----

    /** A customer by phone, member card number, bound physical card number or name. */
    private static JsonObject find(Req r, String q) {
        for (JsonElement e : r.d.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (q.equals(str(c, "phone")) || q.equals(str(c, "cardNo")) || q.equals(str(c, "name"))) return c;
        }
        JsonObject card = r.d.first("rfidCards", "rfidNo", q);
        return card == null || mode(card, "userId") == 0 ? null : r.d.byId("customers", mode(card, "userId"));
    }

    private static JsonObject found(Req r, JsonObject c) {
        if (c != null) return user(r.d, c);
        JsonObject o = new JsonObject();
        o.addProperty("isRegister", 0);
        r.msg = "未注册";
        return o;
    }

    private static JsonObject customer(Req r, int id) {
        JsonObject c = r.d.byId("customers", id);
        if (c == null) throw new Fail("客户不存在");
        return c;
    }

    /** The customer as SearchUserBean reads it. */
    static JsonObject user(StewardData d, JsonObject c) {
        JsonObject u = AccountApi.copy(c, "name", "phone", "headimgPath", "birthday", "grade", "isVip", "cardName", "cardNo",
                "cardDiscount", "balance", "point");
        JsonObject card = d.first("rfidCards", "userId", str(c, "id"));
        u.addProperty("userId", str(c, "id"));
        u.addProperty("sex", mode(c, "sex") == 1 ? "男" : mode(c, "sex") == 2 ? "女" : "");
        u.addProperty("isRegister", 1);
        u.addProperty("wxId", 0);
        u.addProperty("verifyPhone", str(c, "phone").isEmpty() ? 0 : 1);
        u.addProperty("isBinding", card != null);
        u.addProperty("rfidNo", card == null ? "" : str(card, "rfidNo"));
        u.addProperty("cardDiscountName", discountName(mode(c, "cardDiscount")));
        u.addProperty("couponCnt", d.where("coupons", k -> mode(k, "userId") == id(c) && mode(k, "useStatus") == 0
                && (!k.has("timeEnd") || k.get("timeEnd").getAsLong() >= System.currentTimeMillis())).size());
        JsonObject g = d.byId("userGroups", groupId(d, c));
        u.add("userGroup", g == null ? JsonNull.INSTANCE : AccountApi.copy(g, "id", "name"));
        JsonArray list = new JsonArray();
        for (JsonObject x : d.where("addresses", x -> x.get("userId").getAsInt() == id(c))) list.add(address(x));
        u.add("addressList", list);
        u.add("tagList", new JsonArray());
        return u;
    }

    private static String discountName(int discount) {
        if (discount <= 0 || discount >= 100) return "无折扣";
        return new java.math.BigDecimal(discount).divide(java.math.BigDecimal.TEN).stripTrailingZeros().toPlainString() + "折";
    }

    /** A physical member card read by its secret or typed by its number, as UserInfoCard reads it. */
    private static JsonObject card(Req r) {
        JsonObject card = !r.s("rfidSecret").isEmpty() ? r.d.first("rfidCards", "rfidSecret", r.s("rfidSecret"))
                : r.d.first("rfidCards", "rfidNo", r.need("rfidNo"));
        if (card == null) throw new Fail("该卡不是本店会员卡");
        JsonObject c = r.d.byId("customers", mode(card, "userId"));
        JsonObject level = r.d.byId("cards", c == null ? mode(card, "cardId") : mode(c, "cardId"));
        JsonObject o = new JsonObject();
        o.addProperty("refidId", id(card));
        o.addProperty("rfidNo", str(card, "rfidNo"));
        o.addProperty("isBinding", c == null ? 0 : 1);
        o.addProperty("attr", str(card, "attr"));
        o.addProperty("mercName", str(r.d.db.getAsJsonObject("merchant"), "name"));
        o.addProperty("mercLogoPath", "");
        o.addProperty("wxNickname", "");
        o.addProperty("cardNo", c == null ? str(card, "cardNo") : str(c, "cardNo"));
        o.addProperty("cardId", level == null ? 0 : id(level));
        o.addProperty("cardName", level == null ? "" : str(level, "name"));
        o.addProperty("cardLevel", level == null ? "" : str(level, "level"));
        o.addProperty("cardDiscount", level == null ? 0 : mode(level, "discount"));
        o.addProperty("cardDiscountName", discountName(level == null ? 0 : mode(level, "discount")));
        o.addProperty("balance", c == null ? mode(card, "balance") : mode(c, "balance"));
        o.addProperty("userId", c == null ? 0 : id(c));
        o.addProperty("name", c == null ? "" : str(c, "name"));
        o.addProperty("phone", c == null ? "" : str(c, "phone"));
        o.addProperty("headimgPath", c == null ? "" : str(c, "headimgPath"));
        return o;
    }

    /** Binds a physical card to a customer: the card's level and stored balance pass to them. Answers the card number. */
    private static Object bind(Req r) {
        JsonObject c = customer(r, r.i("userId", 0));
        JsonObject card = r.d.byId("rfidCards", r.i("rfidId", 0));
        if (card == null) throw new Fail("会员卡不存在");
        if (mode(card, "userId") != 0) throw new Fail("该卡已绑定其他客户");
        if (r.d.first("rfidCards", "userId", str(c, "id")) != null) throw new Fail("该客户已绑定会员卡");
        card.addProperty("userId", id(c));
        JsonObject level = r.d.byId("cards", mode(card, "cardId"));
        if (level != null) level(c, level);
        c.addProperty("cardNo", str(card, "cardNo"));
        c.addProperty("balance", mode(c, "balance") + mode(card, "balance"));
        card.addProperty("balance", 0);
        r.msg = "绑卡成功";
        return str(card, "rfidNo");
    }

    private static void level(JsonObject c, JsonObject level) {
        c.addProperty("isVip", 1);
        c.addProperty("cardId", id(level));
        c.addProperty("cardName", str(level, "name"));
        c.addProperty("cardDiscount", mode(level, "discount"));
        c.addProperty("cardLevel", mode(level, "level"));
        c.addProperty("grade", mode(level, "level"));
    }

    private static Object addCustomer(Req r) {
        String phone = r.s("phone"), cardNo = r.s("cardNo");
        if (phone.isEmpty() && cardNo.isEmpty()) throw new Fail("手机号或卡号任填一项");
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        if (!phone.isEmpty() && r.d.first("customers", "phone", phone) != null) throw new Fail("该手机号已注册");
        if (!cardNo.isEmpty() && (r.d.first("customers", "cardNo", cardNo) != null || r.d.first("rfidCards", "rfidNo", cardNo) != null)) {
            throw new Fail("该卡号已被使用");
        }
        JsonObject c = new JsonObject();
        c.addProperty("name", r.need("name"));
        c.addProperty("phone", phone);
        c.addProperty("sex", r.i("sex", 0));
        c.addProperty("grade", 0);
        c.addProperty("headimgPath", "");
        c.addProperty("balance", 0);
        c.addProperty("point", 0);
        c.addProperty("isVip", 0);
        c.addProperty("cardId", 0);
        c.addProperty("cardNo", cardNo);
        c.addProperty("cardName", "");
        c.addProperty("cardDiscount", 100);
        c.addProperty("cardLevel", 0);
        c.addProperty("birthday", day(r.s("birthday")));
        c.addProperty("createTime", System.currentTimeMillis());
        if (!r.s("cardId").isEmpty()) {
            JsonObject level = r.d.byId("cards", r.i("cardId", 0));
            if (level == null) throw new Fail("会员卡等级不存在");
            level(c, level);
        }
        r.d.add("customers", c);
        if (!r.s("detail").isEmpty()) {
            JsonObject x = new JsonObject();
            x.addProperty("userId", id(c));
            x.addProperty("isDefault", 1);
            x.addProperty("sex", r.i("sex", 0));
            fillAddress(r, x);
        }
        r.msg = "建档成功";
        return null;
    }

    private static int groupId(StewardData d, JsonObject c) {
        JsonObject rel = rel(d, id(c));
        return rel == null ? 0 : rel.get("groupId").getAsInt();
    }

    private static JsonObject rel(StewardData d, int userId) {
        return d.first("userGroupRels", "userId", String.valueOf(userId));
    }

    private static JsonObject group(StewardData d, int id, String name) {
        JsonObject g = new JsonObject();
        g.addProperty("id", String.valueOf(id));
        g.addProperty("name", name);
        g.addProperty("cnt", d.where("customers", c -> groupId(d, c) == id).size());
        return g;
    }

    // ---- addresses ----

    /** Sets an address's fields from the form (name, phone, regionalDesc, detail, latitude, longitude); adds it when new. */
    private static JsonObject fillAddress(Req r, JsonObject x) {
        JsonObject c = r.d.byId("customers", x.get("userId").getAsInt());
        x.addProperty("name", r.s("name").isEmpty() ? str(c, "name") : r.s("name"));
        x.addProperty("phone", r.s("phone").isEmpty() ? str(c, "phone") : r.s("phone"));
        x.addProperty("regionalDesc", r.s("regionalDesc"));
        x.addProperty("addrDesc", r.need("detail"));
        x.addProperty("regionalId", r.s("regionalId"));
        x.addProperty("lat", r.s("latitude"));
        x.addProperty("lng", r.s("longitude"));
        if (!x.has("id")) r.d.add("addresses", x);
        return x;
    }

    /** An address as SearchUserBean.AddressListBean reads it. */
    private static JsonObject address(JsonObject x) {
        JsonObject a = AccountApi.copy(x, "name", "phone", "regionalDesc", "lat", "lng");
        a.addProperty("id", str(x, "id"));
        a.addProperty("sex", mode(x, "sex"));
        a.addProperty("detail", str(x, "addrDesc"));
        a.addProperty("desc", str(x, "addrDesc"));
        a.addProperty("def", mode(x, "isDefault"));
        return a;
    }

    // ---- orders ----

    /** Pickup and delivery fees (cents) for an order of money cents: none from the free-carriage amount on. */
    private static JsonObject carriage(StewardData d, int money) {
        JsonObject m = d.db.getAsJsonObject("merchant"), o = new JsonObject();
        int free = mode(m, "freeCarriageAmt");
        boolean none = free > 0 && money >= free;
        o.addProperty("takeCarriage", none ? 0 : mode(m, "takeCarriage"));
        o.addProperty("sendCarriage", none ? 0 : mode(m, "sendCarriage"));
        o.addProperty("freeCarriageAmt", free);
        return o;
    }

    /**
     * The valet order: garments priced from the catalogue (member price for members, the item's
     * discount off), or, for a quick order, the estimated amount; carriage unless waived. Answers the id.
     */
    private static Object addOrder(Req r) {
        JsonObject c = customer(r, r.i("userId", 0));
        JsonObject a = r.d.byId("addresses", r.i("takeAddressId", 0));
        boolean stockIn = "1".equals(r.s("stockIn"));
        if (!stockIn && (a == null || a.get("userId").getAsInt() != id(c))) throw new Fail("请选择取件地址");
        JsonObject o = newOrder(r, c, stockIn ? 10 : 1, stockIn ? 1 : 0, 0);
        o.addProperty("addressId", a == null ? 0 : id(a));
        o.add("business", r.s("business").isEmpty() ? new JsonArray() : JsonParser.parseString(r.s("business")));
        List<JsonObject> rows = new ArrayList<>();
        int sum, cnt = 0;
        if (!r.s("proPriceDesc").isEmpty()) {
            sum = lines(r, c, rows);
            for (JsonObject g : rows) cnt += g.get("cnt").getAsInt();
            o.addProperty("valuationType", 2);
        } else {
            sum = cents(r.need("payablePrice"));
            cnt = r.i("createCnt", 0);
            o.addProperty("valuationPrice", sum);
        }
        int carriage = charge(r, o, sum);
        o.addProperty("createCnt", cnt);
        r.d.add("orders", o);
        for (JsonObject g : rows) {
            g.addProperty("orderId", id(o));
            r.d.add("garments", g);
        }
        OrderApi.status(r, o, st(o));
        r.msg = "下单成功，订单号" + str(o, "orderNo") + "，金额￥" + String.format("%.2f", (sum + carriage) / 100.0);
        return str(o, "id");
    }

    /**
     * The order's lines as the app sent them (proPriceDesc), priced from the catalogue: the member price
     * for members where the merchant has member prices, the item's discount off. Returns their total.
     */
    private static int lines(Req r, JsonObject c, List<JsonObject> rows) {
        boolean vip = mode(r.d.db.getAsJsonObject("merchant"), "isOpenVipPrice") == 1 && mode(c, "isVip") != 0;
        int sum = 0;
        for (JsonElement e : JsonParser.parseString(r.need("proPriceDesc")).getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = r.d.byId("prices", line.get("id").getAsInt());
            if (p == null) throw new Fail("商品" + str(line, "name") + "不存在");
            int n = line.get("cnt").getAsInt();
            int unit = vip && !str(p, "vipPrice").isEmpty() ? p.get("vipPrice").getAsInt() : mode(p, "price");
            int disc = mode(p, "discount");
            if (disc > 0 && disc < 100) unit = Math.round(unit * disc / 100f);
            JsonObject g = new JsonObject();
            g.addProperty("code", "");
            g.addProperty("productId", mode(p, "productId"));
            g.addProperty("priceId", id(p));
            g.addProperty("name", str(p, "name"));
            g.addProperty("price", unit);
            g.addProperty("cnt", n);
            g.addProperty("colorDesc", "");
            g.addProperty("flawDesc", "");
            g.addProperty("status", 0);
            g.addProperty("businessId", str(p, "businessId"));
            g.addProperty("serviceName", str(line, "serviceName"));
            g.addProperty("proServiceId", str(line, "proServiceId"));
            g.addProperty("imgPath", str(p, "imgPath"));
            rows.add(g);
            sum += unit * n;
        }
        if (rows.isEmpty()) throw new Fail("请选择衣物");
        return sum;
    }

    /** A priced line as the app sent it (proPriceDesc): its catalogue item's id, list and member price, discount and business. */
    static JsonObject line(StewardData d, JsonObject g) {
        JsonObject p = d.byId("prices", mode(g, "priceId"));
        if (p == null) return g;
        JsonObject b = d.byId("businesses", mode(p, "businessId")), l = AccountApi.copy(g, "name", "cnt", "serviceName", "proServiceId");
        l.addProperty("id", str(p, "id"));
        for (String k : new String[]{"price", "vipPrice", "discount", "businessId"}) l.add(k, p.get(k));
        l.addProperty("proTypeId", str(p, "typeId"));
        l.addProperty("path", str(p, "imgPath"));
        l.addProperty("mercBusinessId", str(b, "mercBusinessId"));
        l.addProperty("businessName", str(b, "name"));
        return l;
    }

    /** Pickup and delivery fees on goods of sum cents, charged when the app sends isFreeCarriage "0" (its box ticked). */
    private static int charge(Req r, JsonObject o, int sum) {
        JsonObject fee = carriage(r.d, sum);
        boolean charged = "0".equals(r.s("isFreeCarriage"));
        for (String k : new String[]{"takeCarriage", "sendCarriage"}) o.addProperty(k, charged ? fee.get(k).getAsInt() : 0);
        o.addProperty("isFeeCarriage", charged ? 0 : 1);
        o.addProperty("carriage", mode(o, "takeCarriage") + mode(o, "sendCarriage"));
        return mode(o, "carriage");
    }

    /** The store order: the customer brings the clothes (or a courier fetches them) and takes them back or has them sent. */
    private static Object addBook(Req r) {
        JsonObject c = customer(r, r.i("userId", 0));
        JsonObject store = r.d.byId("stores", r.i("storeId", 0));
        if (store == null) throw new Fail("请选择门店");
        boolean fetch = "2".equals(r.s("takeMode")), send = "2".equals(r.s("sendMode"));
        JsonObject take = fetch ? owned(r, c, "takeAddressId", "请添加取件地址") : null;
        JsonObject to = send ? owned(r, c, "sendAddressId", "请添加送件地址") : null;
        JsonObject o = newOrder(r, c, fetch ? 1 : 10, fetch ? 0 : 1, send ? 0 : 1);
        o.addProperty("storeId", id(store));
        JsonObject a = take != null ? take : to;
        o.addProperty("addressId", a == null ? 0 : id(a));
        o.addProperty("sendAddressId", to == null ? 0 : id(to));
        o.addProperty("priority", r.i("priority", 0));
        o.addProperty("createCnt", r.i("createCnt", 0));
        o.addProperty("remark", r.s("remark"));
        o.addProperty("userRemark", r.s("userRemark"));
        for (String side : new String[]{"take", "send"}) {
            if (!(side.equals("take") ? fetch : send)) continue;
            o.addProperty(side + "Date", r.s(side + "Date"));
            o.addProperty(side + "TimeStart", r.s(side + "TimeStart"));
            o.addProperty(side + "TimeEnd", r.s(side + "TimeEnd"));
        }
        o.add("business", new JsonArray());
        r.d.add("orders", o);
        OrderApi.status(r, o, st(o));
        r.msg = "下单成功";
        return OrderApi.view(r.d, o);
    }

    private static JsonObject owned(Req r, JsonObject c, String key, String msg) {
        JsonObject a = r.d.byId("addresses", r.i(key, 0));
        if (a == null || a.get("userId").getAsInt() != id(c)) throw new Fail(msg);
        return a;
    }

    /** A new order row (not yet added): number, customer, the worker's store, state and modes. */
    private static JsonObject newOrder(Req r, JsonObject c, int status, int takeMode, int sendMode) {
        int next = 0;
        for (JsonElement e : r.d.list("orders")) next = Math.max(next, id(e.getAsJsonObject()));
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "XY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", next + 1));
        o.addProperty("userId", id(c));
        o.addProperty("storeId", r.me.get("storeId").getAsInt());
        o.addProperty("statusVal", status);
        o.addProperty("payStatus", 0);
        o.addProperty("valuationType", 1);
        o.addProperty("takeMode", takeMode);
        o.addProperty("sendMode", sendMode);
        o.addProperty("takeDate", AccountApi.day(System.currentTimeMillis()));
        for (String k : new String[]{"takeTimeStart", "takeTimeEnd", "sendDate", "sendTimeStart", "sendTimeEnd", "remark", "userRemark"}) o.addProperty(k, "");
        o.addProperty("createTime", System.currentTimeMillis());
        return o;
    }

    private static boolean mineStore(Req r, JsonObject o) {
        return mode(o, "storeId") == r.me.get("storeId").getAsInt();
    }

    private static List<JsonObject> orders(Req r, Predicate<JsonObject> test) {
        List<JsonObject> rows = r.d.where("orders", test);
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return rows;
    }

    /** searchValue on the hand-back list: the order's number, customer, or one of its garments' codes. */
    private static boolean takeMatch(Req r, JsonObject o) {
        if (OrderApi.match(r, o)) return true;
        for (JsonObject g : garments(r.d, o)) if (!str(g, "code").isEmpty() && str(g, "code").equals(r.s("searchValue"))) return true;
        return false;
    }

    /** An order whose clothes the customer takes back at this store: back in store and paid. */
    private static JsonObject handBack(Req r, JsonObject o) {
        if (st(o) != 30 || !mineStore(r, o)) throw new Fail("订单" + str(o, "orderNo") + "当前不能取衣");
        if (o.get("payStatus").getAsInt() != 1) throw new Fail("订单未支付，请先收款");
        return o;
    }

    /** A garment as the garment list (ClothIngManageBean) and detail read it. */
    private static JsonObject product(StewardData d, JsonObject g, JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("scanCode", str(g, "code"));
        p.addProperty("productName", str(g, "name"));
        p.addProperty("orderNo", str(o, "orderNo"));
        p.addProperty("storeShelfNo", str(g, "storeShelfNo").isEmpty() ? str(o, "shelfNo") : str(g, "storeShelfNo"));
        p.addProperty("tranTypeName", str(g, "tranTypeName"));
        p.addProperty("tranTypeText", str(g, "tranTypeText"));
        p.addProperty("tranNum", str(g, "tranNum"));
        p.addProperty("type", mode(g, "type"));
        return p;
    }

    /** A description as the JSON list of {name} the screens parse; plain text becomes one entry. */
    static String names(String v) {
        if (v.isEmpty() || v.startsWith("[")) return v;
        JsonArray a = new JsonArray();
        for (String n : v.split("[/,，]")) {
            JsonObject o = new JsonObject();
            o.addProperty("name", n);
            a.add(o);
        }
        return a.toString();
    }

    /** Yuan or cents text as sent ("1250" cents from DecimalUtil.multiply) to int cents. */
    private static int cents(String v) {
        try {
            return (int) Math.round(Double.parseDouble(v));
        } catch (NumberFormatException e) {
            throw new Fail(400, "金额格式错误");
        }
    }

    /** A day in any of the app's forms ("2025/01/02", "2025-01-02", "2025年 01月 02日") as yyyy-MM-dd. */
    private static String day(String v) {
        String[] p = v.trim().split("\\D+");
        if (p.length < 3 || p[0].isEmpty()) return v.trim();
        return String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }
}
