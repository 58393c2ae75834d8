/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: the points
 * mall (products bought with points, the member's balance and its flow), the points cart behind
 * "exchange now", its totals, pickup times, and point orders, which take the points from the
 * user's balance (User.points) and leave any money part unpaid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PointsEndpoints {

    /** One line of a user's points cart. */
    static final class PointLine {
        String productId, sku, store;
        int qty;
    }

    private final ShopState state;
    private final Map<String, List<PointLine>> carts = new HashMap<>();
    /** Per user, the points flow: [date, memo, signed quantity]. */
    private final Map<String, List<String[]>> flows = new HashMap<>();

    private PointsEndpoints(ShopState state) {
        this.state = state;
    }

    static void register(StubServer server, ShopState state) {
        PointsEndpoints p = new PointsEndpoints(state);
        for (Map.Entry<String, JsonElement> e : state.seed.getAsJsonObject("UserPoints").entrySet()) {
            for (ShopState.User u : state.users) {
                u.points = u.id.equals(e.getKey()) ? e.getValue().getAsInt() : u.points;
            }
        }
        server.route("/api/Points/GetPointProduct", p::products);
        server.route("/api/Points/GetUser", p::member);
        server.route("/api/Points/GetPointFlow", p::flow);
        server.route("/api/Points/GetProduct", p::product);
        server.route("/api/PointCar/BuyNow", p::buyNow);
        server.route("/api/PointCar/Update", p::update);
        server.route("/api/PointCar/Compute", p::compute);
        server.route("/api/Order/GetTakeTime", p::takeTimes);
        server.route("/api/PointOrder/CreateOrder", p::createOrder);
    }

    private JsonObject pointProduct(String id) {
        for (JsonElement e : state.seed.getAsJsonArray("PointProducts")) {
            if (e.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private Reply products(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("PointProducts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("ProductID", p.get("ID").getAsString());
            row.addProperty("ProductName", p.get("Name").getAsString());
            row.addProperty("ProductImg", p.get("Image").getAsString());
            row.addProperty("Points", p.get("Points").getAsDouble());
            row.addProperty("Price", p.get("Price").getAsDouble());
            row.addProperty("Sku", p.get("Sku").getAsString());
            row.addProperty("Stock", p.get("Stock").getAsString());
            row.addProperty("StoreID", p.get("StoreID").getAsInt());
            rows.add(row);
        }
        JsonArray data = new JsonArray();
        MyEndpoints.page(rows, r).forEach(data::add);
        return Reply.ok(data);
    }

    private Reply member(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        JsonObject data = new JsonObject();
        data.addProperty("NickName", user.nickName);
        data.addProperty("UserName", user.userName);
        data.addProperty("HeadImg", user.headImg);
        data.addProperty("Points", user.points);
        return Reply.ok(data);
    }

    private Reply flow(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        List<JsonObject> rows = new ArrayList<>();
        List<String[]> mine = ShopState.of(flows, user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject row = new JsonObject();
            row.addProperty("OperDate", mine.get(i)[0]);
            row.addProperty("Memo", mine.get(i)[1]);
            row.addProperty("Qty", mine.get(i)[2]);
            row.addProperty("RealQty", Integer.parseInt(mine.get(i)[2]));
            row.addProperty("TradeType", mine.get(i)[2].startsWith("-") ? 2 : 1);
            rows.add(row);
        }
        JsonArray infos = new JsonArray();
        MyEndpoints.page(rows, r).forEach(infos::add);
        JsonObject data = new JsonObject();
        data.add("Infos", infos);
        data.addProperty("Points", user.points);
        return Reply.ok(data);
    }

    private Reply product(Request r) {
        JsonObject p = pointProduct(r.param("ID"));
        if (p == null) {
            return Reply.fail("商品不存在或已下架");
        }
        JsonObject data = new JsonObject();
        data.addProperty("ProductID", p.get("ID").getAsString());
        data.addProperty("ProductName", p.get("Name").getAsString());
        data.addProperty("SalePrice", money(p.get("Price").getAsDouble()));
        data.addProperty("MarketPrice", money(p.get("MarketPrice").getAsDouble()));
        data.addProperty("UnitName", p.get("Unit").getAsString());
        data.addProperty("SaleQty", "0");
        data.addProperty("TakeTimeShow", true);
        JsonArray images = new JsonArray();
        images.add(p.get("Image").getAsString());
        data.add("LsImg", images);
        JsonObject store = new JsonObject();
        store.addProperty("ID", p.get("StoreID").getAsString());
        store.addProperty("Name", p.get("StoreName").getAsString());
        store.addProperty("Checked", true);
        JsonArray skus = new JsonArray();
        skus.add(p.get("Sku").getAsString());
        store.add("Skus", skus);
        JsonArray stores = new JsonArray();
        stores.add(store);
        data.add("LsStore", stores);
        JsonObject price = new JsonObject();
        price.addProperty("Sku", p.get("Sku").getAsString());
        price.addProperty("StoreID", p.get("StoreID").getAsString());
        price.addProperty("SalePrice", money(p.get("Price").getAsDouble()));
        price.addProperty("Stock", p.get("Stock").getAsDouble());
        price.addProperty("Name", p.get("Spec").getAsString());
        price.addProperty("Point", p.get("Points").getAsDouble());
        price.addProperty("selected", true);
        JsonArray prices = new JsonArray();
        prices.add(price);
        data.add("LsPointPrice", prices);
        return Reply.ok(data);
    }

    /** The product and quantity asked for, checked against the stock; null when they fit. */
    private String check(JsonObject p, String sku, int qty) {
        if (p == null || !p.get("Sku").getAsString().equals(sku)) {
            return "商品不存在或已下架";
        }
        if (qty <= 0) {
            return "数量太少了,无法购买!";
        }
        return qty > p.get("Stock").getAsInt() ? "库存不足" : null;
    }

    private Reply buyNow(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        JsonObject p = pointProduct(r.param("ID"));
        int qty = MyEndpoints.intParam(r, "Qty", 0);
        String problem = check(p, r.param("Sku"), qty);
        if (problem != null) {
            return Reply.fail(problem);
        }
        // Exchange now replaces what the points cart held.
        List<PointLine> cart = ShopState.of(carts, user);
        cart.clear();
        PointLine line = new PointLine();
        line.productId = r.param("ID");
        line.sku = r.param("Sku");
        line.store = r.param("Store");
        line.qty = qty;
        cart.add(line);
        JsonObject item = new JsonObject();
        item.addProperty("SkuID", line.sku);
        item.addProperty("Qty", (double) qty);
        item.addProperty("ProductID", Integer.parseInt(line.productId));
        item.addProperty("StoreID", p.get("StoreID").getAsInt());
        item.addProperty("StoreName", p.get("StoreName").getAsString());
        item.addProperty("SkuAttrs", p.get("Spec").getAsString());
        item.addProperty("ProductName", p.get("Name").getAsString());
        item.addProperty("Unit", p.get("Unit").getAsString());
        item.addProperty("SalePrice", money(p.get("Price").getAsDouble()));
        item.addProperty("ProductImg", p.get("Image").getAsString());
        item.addProperty("IsInvalid", false);
        item.addProperty("Point", p.get("Points").getAsDouble());
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject store = new JsonObject();
        store.addProperty("StoreName", p.get("StoreName").getAsString());
        store.add("StorePrdList", items);
        JsonArray stores = new JsonArray();
        stores.add(store);
        JsonObject info = new JsonObject();
        info.addProperty("TakeTimeShow", true);
        info.addProperty("Delivery", 0);
        info.addProperty("ExpressCheck", 0);
        JsonObject data = new JsonObject();
        data.add("PointCarInfo", info);
        data.add("CarInfos", stores);
        return Reply.ok(data);
    }

    private Reply update(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        int qty = (int) Double.parseDouble(r.param("Qty").isEmpty() ? "0" : r.param("Qty"));
        String problem = check(pointProduct(r.param("ID")), r.param("Sku"), qty);
        if (problem != null) {
            return Reply.fail(problem);
        }
        for (PointLine line : ShopState.of(carts, user)) {
            line.qty = line.sku.equals(r.param("Sku")) ? qty : line.qty;
        }
        return Reply.ok("修改成功");
    }

    /** The points cart's lines that SkuStores (the app's JSON list of Sku and Store) names. */
    private List<PointLine> chosen(ShopState.User user, Request r) {
        List<String> skus = new ArrayList<>();
        if (!r.param("SkuStores").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(r.param("SkuStores")).getAsJsonArray()) {
                skus.add(e.getAsJsonObject().get("Sku").getAsString());
            }
        }
        List<PointLine> lines = new ArrayList<>();
        for (PointLine line : ShopState.of(carts, user)) {
            if (skus.contains(line.sku)) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** {points, money} of the lines. */
    private double[] totals(List<PointLine> lines) {
        double[] sum = new double[2];
        for (PointLine line : lines) {
            JsonObject p = pointProduct(line.productId);
            sum[0] += p.get("Points").getAsDouble() * line.qty;
            sum[1] += p.get("Price").getAsDouble() * line.qty;
        }
        return sum;
    }

    private Reply compute(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        double[] sum = totals(chosen(user, r));
        JsonObject data = new JsonObject();
        data.addProperty("Point", sum[0]);
        data.addProperty("Money", money(sum[1]));
        data.addProperty("Freight", 0.0);
        data.addProperty("TotalMoney", money(sum[1]));
        return Reply.ok(data);
    }

    private Reply takeTimes(Request r) {
        JsonArray days = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (int d = 1; d <= 3; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("Name", format.format(new Date(System.currentTimeMillis() + d * 86400000L)));
            day.addProperty("IsShow", true);
            JsonArray slots = new JsonArray();
            for (String slot : new String[]{"09:00-12:00", "14:00-18:00"}) {
                JsonObject time = new JsonObject();
                time.addProperty("Name", slot);
                time.addProperty("Value", day.get("Name").getAsString() + " " + slot);
                slots.add(time);
            }
            day.add("TakeTimes", slots);
            days.add(day);
        }
        return Reply.ok(days);
    }

    private Reply createOrder(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        List<PointLine> lines = chosen(user, r);
        if (lines.isEmpty()) {
            return Reply.fail("请选择要兑换的商品");
        }
        if (r.param("Address").isEmpty()) {
            return Reply.fail("没有收货地址，请设置地址");
        }
        double[] sum = totals(lines);
        if (user.points < sum[0]) {
            return Reply.fail("积分不足，当前积分" + user.points + "，需要" + (int) sum[0]);
        }
        ShopState.Order order = new ShopState.Order();
        order.id = state.newId();
        order.userId = user.id;
        order.type = "point";
        order.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        order.remark = r.param("Remark");
        order.address = r.param("Address");
        order.receiver = r.param("Receiver");
        order.mobile = r.param("Mobile");
        order.payWay = "0".equals(r.param("DisPatch")) ? "express" : "pickup";
        for (PointLine line : lines) {
            JsonObject p = pointProduct(line.productId);
            ShopState.OrderLine l = new ShopState.OrderLine();
            l.productId = line.productId;
            l.sku = line.sku;
            l.name = p.get("Name").getAsString();
            l.spec = p.get("Spec").getAsString();
            l.image = p.get("Image").getAsString();
            l.price = p.get("Price").getAsDouble();
            l.qty = line.qty;
            order.lines.add(l);
        }
        order.goodsAmount = sum[1];
        order.payAmount = sum[1];
        // Points alone settle an order with no money part; one with money waits for payment.
        order.status = sum[1] > 0 ? "1" : "2";
        state.orders.add(order);
        user.points -= (int) sum[0];
        ShopState.of(flows, user).add(new String[]{order.createTime, "积分兑换 订单" + order.id, String.valueOf(-(int) sum[0])});
        ShopState.of(carts, user).removeAll(lines);
        JsonObject data = new JsonObject();
        data.addProperty("OrderID", order.id);
        data.addProperty("OrderType", "point");
        data.addProperty("Amount", money(sum[1]));
        data.addProperty("TailMoney", money(sum[1]));
        data.addProperty("Point", sum[0]);
        data.addProperty("IsSuccess", sum[1] == 0);
        data.addProperty("IsIndustryOrder", false);
        data.add("PayWay", Reply.GSON.toJsonTree(PayEndpoints.payWays(state)));
        return Reply.ok(data);
    }
}
