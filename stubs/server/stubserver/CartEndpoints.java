/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: the cart
 * (lines per user in ShopState.carts: list, totals, quantity against stock, delete, move to
 * favourites, verify before ordering) and checkout (coupons that fit the goods and their discount,
 * pickup points, project packages, balance check, placing normal and oil orders). Orders are made
 * unpaid (status 1, 待付款) in ShopState.orders; only StubServer.settle pays them.
 */
package stubserver;

import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CartEndpoints {

    static final String UNPAID = "1";

    private final ShopState state;

    private CartEndpoints(ShopState state) {
        this.state = state;
    }

    static void register(StubServer server, ShopState state) {
        CartEndpoints c = new CartEndpoints(state);
        server.route("/api/Car/Search", c.user(c::search));
        server.route("/api/Car/Compute", c.user(c::compute));
        server.route("/api/Car/ExitsStock", c.user(c::exitsStock));
        server.route("/api/Car/Update", c.user(c::update));
        server.route("/api/Car/Del", c.user(c::delete));
        server.route("/api/Car/CarVerify", c.user(c::verify));
        server.route("/api/Collect/BatchAdd", c.user(c::batchCollect));
        server.route("/api/Coupon/CarCoupon", c.user(c::carCoupon));
        server.route("/api/Coupon/CartCompute", c.user(c::cartCompute));
        server.route("/api/Order/GetHasSupplyOrder", c.user(c::supplyOrders));
        server.route("/api/Order/StoreAddresSearch", c.user(c::storeAddresses));
        server.route("/api/Order/CheckBalance", c.user(c::checkBalance));
        server.route("/api/OrderPackage/GetPackageImplement", c.user(c::packagesInProgress));
        server.route("/api/Order/CreateOrder", c.user((r, u) -> c.createOrder(r, u, "normal")));
        server.route("/api/Order/CreateOilOrder", c.user((r, u) -> c.createOrder(r, u, "oil")));
    }

    interface UserHandler {
        Reply handle(Request r, ShopState.User user);
    }

    /** The handler run for the token's user; an unknown or expired token answers that the login ran out. */
    java.util.function.Function<Request, Reply> user(UserHandler handler) {
        return user(state, handler);
    }

    static java.util.function.Function<Request, Reply> user(ShopState state, UserHandler handler) {
        return r -> {
            ShopState.User user = state.byToken(r.authorization);
            return user == null ? Reply.status(401, AccountEndpoints.EXPIRED) : handler.handle(r, user);
        };
    }

    /** The number inside a seed ID ("P001" -> 1, "2" -> 2): the app keeps product and store IDs as ints. */
    static int num(String id) {
        String digits = id.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private JsonObject productOfSku(String sku) {
        for (JsonElement p : state.seed.getAsJsonArray("Products")) {
            for (JsonElement s : p.getAsJsonObject().getAsJsonArray("Skus")) {
                if (text(s.getAsJsonObject(), "Sku").equals(sku)) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject store(String id) {
        for (JsonElement e : state.seed.getAsJsonArray("Stores")) {
            if (num(text(e.getAsJsonObject(), "ID")) == num(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The line being bought now (until it is ordered or the user opens the cart), else the cart's line of the SKU at the store. */
    private ShopState.CartLine line(ShopState.User user, String sku, String store) {
        ShopState.CartLine now = state.buyNow.get(user.id);
        if (now != null && now.sku.equals(sku) && now.storeId.equals(store)) {
            return now;
        }
        for (ShopState.CartLine l : ShopState.of(state.carts, user)) {
            if (l.sku.equals(sku) && l.storeId.equals(store)) {
                return l;
            }
        }
        return null;
    }

    /** The user's cart lines named by a SkuStors/SkuStores JSON list of {Sku, Store}. */
    private List<ShopState.CartLine> chosen(ShopState.User user, String json) {
        List<ShopState.CartLine> lines = new ArrayList<>();
        if (json.isEmpty()) {
            return lines;
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            ShopState.CartLine l = line(user, text(e.getAsJsonObject(), "Sku"), text(e.getAsJsonObject(), "Store"));
            if (l != null && !lines.contains(l)) {
                lines.add(l);
            }
        }
        return lines;
    }

    /** The line's price: its SKU's at the store it was added at. */
    private double price(ShopState.CartLine l) {
        return state.price(state.sku(l.sku), l.storeId);
    }

    private static int stock(JsonObject sku) {
        return sku.get("Stock").getAsInt();
    }

    private double goods(List<ShopState.CartLine> lines) {
        double total = 0;
        for (ShopState.CartLine l : lines) {
            total += price(l) * l.qty;
        }
        return total;
    }

    /** Sand is type 1, oil type 2, other goods 0 (StoreProductItemEntity.ProductDetailType). */
    static int detailType(JsonObject product) {
        if (product.has("IsSand") && product.get("IsSand").getAsBoolean()) {
            return 1;
        }
        return product.has("IsOil") && product.get("IsOil").getAsBoolean() ? 2 : 0;
    }

    private Map<String, Object> item(ShopState.CartLine l) {
        JsonObject product = state.product(l.productId);
        JsonObject sku = state.sku(l.sku);
        JsonObject store = store(l.storeId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("SkuID", l.sku);
        m.put("Qty", l.qty);
        m.put("ProductID", num(l.productId));
        m.put("StoreID", num(l.storeId));
        m.put("CategoryID", num(text(product, "CategoryID")));
        m.put("StoreName", store == null ? "" : text(store, "Name"));
        m.put("SkuAttrs", text(sku, "Spec"));
        m.put("ProductName", text(product, "Name"));
        m.put("Unit", text(product, "Unit"));
        m.put("SalePrice", money(price(l)));
        m.put("TaxSalePrice", money(price(l)));
        m.put("OriginalPrice", price(l));
        m.put("ProductImg", text(product, "Image"));
        m.put("IsShowPrice", true);
        // A SKU with nothing left in stock can't be bought.
        m.put("IsInvalid", stock(sku) <= 0);
        m.put("SelfSupport", true);
        m.put("ProductDetailType", detailType(product));
        m.put("Delivery", 2);
        m.put("BuyTimes", 1.0);
        return m;
    }

    private Reply search(Request r, ShopState.User user) {
        state.buyNow.remove(user.id);
        Map<String, List<Object>> byStore = new LinkedHashMap<>();
        for (ShopState.CartLine l : ShopState.of(state.carts, user)) {
            Map<String, Object> item = item(l);
            byStore.computeIfAbsent((String) item.get("StoreName"), k -> new ArrayList<>()).add(item);
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byStore.entrySet()) {
            groups.add(Map.of("StoreName", e.getKey(), "StorePrdList", e.getValue()));
        }
        return Reply.ok(groups);
    }

    private Reply compute(Request r, ShopState.User user) {
        List<ShopState.CartLine> lines = chosen(user, r.param("SkuStors"));
        for (ShopState.CartLine l : ShopState.of(state.carts, user)) {
            l.selected = lines.contains(l);
        }
        return Reply.ok(Map.of("CalculateMoney", money(goods(lines))));
    }

    /** Null when the quantity fits the SKU's stock, else the reason. */
    private String stockProblem(String skuCode, double qty) {
        JsonObject sku = state.sku(skuCode);
        if (sku == null) {
            return "商品不存在或已下架";
        }
        if (qty <= 0) {
            return "数量不能太小!";
        }
        if (qty > stock(sku)) {
            return "库存不足，当前库存" + stock(sku) + text(productOfSku(skuCode), "Unit");
        }
        return null;
    }

    private Reply exitsStock(Request r, ShopState.User user) {
        String problem = stockProblem(r.param("Sku"), Double.parseDouble(r.param("Qty")));
        return problem == null ? Reply.ok("库存充足") : Reply.fail(problem);
    }

    private Reply update(Request r, ShopState.User user) {
        ShopState.CartLine l = line(user, r.param("Sku"), r.param("Store"));
        if (l == null) {
            return Reply.fail("购物车中没有该商品");
        }
        double qty = Double.parseDouble(r.param("Qty"));
        String problem = stockProblem(l.sku, qty);
        if (problem != null) {
            return Reply.fail(problem);
        }
        l.qty = (int) Math.round(qty);
        return Reply.ok("修改成功");
    }

    private Reply delete(Request r, ShopState.User user) {
        List<ShopState.CartLine> lines = chosen(user, r.param("SkuStors"));
        if (lines.isEmpty()) {
            return Reply.fail("请选择要删除的商品");
        }
        ShopState.of(state.carts, user).removeAll(lines);
        return Reply.ok("删除成功");
    }

    private Reply verify(Request r, ShopState.User user) {
        List<ShopState.CartLine> lines = chosen(user, r.param("SkuStors"));
        if (lines.isEmpty()) {
            return Reply.fail("请选择商品");
        }
        for (ShopState.CartLine l : lines) {
            String problem = stockProblem(l.sku, l.qty);
            if (problem != null) {
                return Reply.fail(text(state.product(l.productId), "Name") + "：" + problem);
            }
        }
        PlaceOrderEntity entity = new PlaceOrderEntity();
        // Both delivery and pickup are offered, delivery shown first.
        entity.setDelivery(2);
        entity.setExpressCheck(0);
        entity.setIsInvoice(1);
        return Reply.ok(entity);
    }

    private Reply batchCollect(Request r, ShopState.User user) {
        List<String> favourites = ShopState.of(state.favourites, user);
        JsonArray items = JsonParser.parseString(r.param("ProductSkuStore")).getAsJsonArray();
        if (items.isEmpty()) {
            return Reply.fail("请选择商品");
        }
        for (JsonElement e : items) {
            JsonObject product = productOfSku(text(e.getAsJsonObject(), "Sku"));
            if (product != null && !favourites.contains(text(product, "ID"))) {
                favourites.add(text(product, "ID"));
            }
        }
        return Reply.ok("添加收藏成功");
    }

    private JsonObject seedCoupon(String id) {
        for (JsonElement e : state.seed.getAsJsonArray("Coupons")) {
            if (text(e.getAsJsonObject(), "ID").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Map<String, Object> couponInfo(JsonObject c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CouponID", text(c, "ID"));
        m.put("CouponNo", text(c, "ID"));
        m.put("CouponName", text(c, "Name"));
        m.put("Price", c.get("Minus").getAsDouble());
        m.put("OrderUseLimit", "满" + money(c.get("Full").getAsDouble()) + "可用");
        m.put("OverTime", text(c, "EndTime"));
        m.put("UseDescription", text(c, "Name"));
        m.put("CouponTypeName", "满减券");
        return m;
    }

    /** The user's unused coupons: each seed coupon the user holds, once. */
    private List<JsonObject> unusedCoupons(ShopState.User user) {
        List<JsonObject> list = new ArrayList<>();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        for (ShopState.OwnedCoupon owned : ShopState.of(state.coupons, user)) {
            JsonObject c = seedCoupon(owned.couponId);
            if (!owned.used && c != null && !list.contains(c) && text(c, "EndTime").compareTo(today) >= 0) {
                list.add(c);
            }
        }
        return list;
    }

    private Reply carCoupon(Request r, ShopState.User user) {
        double total = goods(chosen(user, r.param("SkuStors")));
        List<Object> available = new ArrayList<>();
        List<Object> unavailable = new ArrayList<>();
        JsonObject best = null;
        for (JsonObject c : unusedCoupons(user)) {
            if (c.get("Full").getAsDouble() <= total) {
                available.add(couponInfo(c));
                if (best == null || c.get("Minus").getAsDouble() > best.get("Minus").getAsDouble()) {
                    best = c;
                }
            } else {
                unavailable.add(couponInfo(c));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("AvailableCoupon", available);
        m.put("UnavailableCoupon", unavailable);
        m.put("CheckCoupons", best == null ? List.of() : List.of(text(best, "ID")));
        m.put("UseExplain", "每笔订单限用一张优惠券，满足使用门槛即可抵扣。");
        return Reply.ok(m);
    }

    /** The discount of the comma-separated coupons on goods worth total, or null when one can't be used. */
    private Double discount(ShopState.User user, String couponNos, double total) {
        double discount = 0;
        List<JsonObject> unused = unusedCoupons(user);
        for (String no : couponNos.split(",")) {
            if (no.isBlank()) {
                continue;
            }
            JsonObject c = seedCoupon(no.trim());
            if (c == null || !unused.contains(c) || c.get("Full").getAsDouble() > total) {
                return null;
            }
            discount += c.get("Minus").getAsDouble();
        }
        return discount;
    }

    private Reply cartCompute(Request r, ShopState.User user) {
        double total = goods(chosen(user, r.param("SkuStors")));
        Double discount = discount(user, r.param("CouponID"), total);
        if (discount == null) {
            return Reply.fail("所选优惠券不可用");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OriginMoney", money(total));
        m.put("FreightMoney", money(0));
        m.put("TaxMoney", money(0));
        m.put("CouponDiscount", money(discount));
        m.put("FullDiscount", money(0));
        m.put("Discount", money(discount));
        m.put("CalculateMoney", money(total - discount));
        m.put("Coupons", List.of(r.param("CouponID").split(",")));
        return Reply.ok(m);
    }

    /** Paid orders of the user that a new order can be added to as a supplement. */
    private Reply supplyOrders(Request r, ShopState.User user) {
        List<Object> list = new ArrayList<>();
        for (ShopState.Order o : state.orders) {
            if (o.userId.equals(user.id) && o.paid) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("order_id", o.id);
                m.put("amount", money(o.payAmount));
                m.put("address", o.address);
                m.put("phone", user.phone);
                m.put("user_name", user.nickName);
                list.add(m);
            }
        }
        return Reply.ok(list);
    }

    private Reply storeAddresses(Request r, ShopState.User user) {
        JsonObject store = store(r.param("StoreID"));
        if (store == null) {
            return Reply.ok(List.of());
        }
        return Reply.ok(List.of(text(store, "Name") + " " + text(store, "Address")));
    }

    private Reply checkBalance(Request r, ShopState.User user) {
        double amount = Double.parseDouble(r.param("Amount").isEmpty() ? "0" : r.param("Amount"));
        if (Double.parseDouble(user.amount) < amount) {
            return Reply.fail("账户余额不足，当前余额" + user.amount + "元");
        }
        return Reply.ok("余额充足");
    }

    /** The user's project packages still being carried out (status 执行中), for an order to count against. */
    private Reply packagesInProgress(Request r, ShopState.User user) {
        List<Object> list = new ArrayList<>();
        for (JsonObject p : PayEndpoints.packages(state, user)) {
            if ("执行中".equals(text(p, "StatusName"))) {
                list.add(p);
            }
        }
        return Reply.ok(list);
    }

    private Reply createOrder(Request r, ShopState.User user, String type) {
        List<ShopState.CartLine> lines = chosen(user, r.param("SkuStores"));
        if (lines.isEmpty()) {
            return Reply.fail("请选择商品");
        }
        if (r.param("Address").isEmpty()) {
            return Reply.fail("没有收货地址，请设置地址");
        }
        if ("oil".equals(type) && r.param("ShipName").isEmpty()) {
            return Reply.fail("请选择加油的船舶");
        }
        List<Object> noStock = new ArrayList<>();
        for (ShopState.CartLine l : lines) {
            if (stockProblem(l.sku, l.qty) != null) {
                noStock.add(item(l));
            }
        }
        if (!noStock.isEmpty()) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("StatusCode", 300);
            body.put("IsOK", true);
            body.put("Msg", "部分商品库存不足");
            body.put("Data", Map.of("CartItems", noStock));
            return Reply.raw(200, body);
        }
        double total = goods(lines);
        Double discount = discount(user, r.param("CouponNo"), total);
        if (discount == null) {
            return Reply.fail("所选优惠券不可用");
        }
        ShopState.Order order = new ShopState.Order();
        order.id = state.newId();
        order.userId = user.id;
        order.status = UNPAID;
        order.type = type;
        order.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        order.address = r.param("Address");
        order.receiver = r.param("Receiver");
        order.mobile = r.param("Mobile");
        for (ShopState.Address a : ShopState.of(state.addresses, user)) {
            if (order.address.equals(a.area + " " + a.address)) {
                order.addressId = a.id;
            }
        }
        order.remark = r.param("Remark");
        order.packageId = r.param("PackageID");
        order.invoice = r.param("invoice");
        for (ShopState.CartLine l : lines) {
            JsonObject product = state.product(l.productId);
            JsonObject sku = state.sku(l.sku);
            ShopState.OrderLine ol = new ShopState.OrderLine();
            ol.productId = l.productId;
            ol.sku = l.sku;
            ol.name = text(product, "Name");
            ol.spec = text(sku, "Spec");
            ol.image = text(product, "Image");
            ol.price = price(l);
            ol.storeId = l.storeId;
            ol.qty = l.qty;
            order.lines.add(ol);
        }
        order.goodsAmount = total;
        order.discount = discount;
        order.payAmount = total - discount;
        state.orders.add(order);
        ShopState.of(state.carts, user).removeAll(lines);
        state.buyNow.values().removeAll(lines);
        for (String no : r.param("CouponNo").split(",")) {
            for (ShopState.OwnedCoupon owned : ShopState.of(state.coupons, user)) {
                if (!no.isBlank() && owned.couponId.equals(no.trim()) && !owned.used) {
                    owned.used = true;
                    owned.usedOrderId = order.id;
                    break;
                }
            }
        }
        return Reply.ok(created(order, PayEndpoints.payWays(state)));
    }

    static OrderCreatedEntity created(ShopState.Order order, List<com.cq.mgs.entity.order.PayWayEntity> payWays) {
        OrderCreatedEntity entity = new OrderCreatedEntity();
        entity.setOrderID(order.id);
        entity.setOrderType(order.type);
        entity.setAmount(money(order.payAmount));
        entity.setTailMoney(money(order.payAmount));
        entity.setPayWay(new ArrayList<>(payWays));
        return entity;
    }

}
