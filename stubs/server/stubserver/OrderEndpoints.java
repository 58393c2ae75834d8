/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: a user's
 * orders (list per status, detail, cancel, delete, confirm receipt in whole or per line, buy again
 * into the cart, merge-pay and pay ways, package tracking). Orders live in ShopState.orders; the
 * seed's "Orders" are loaded there. Status codes are the app's: 1 unpaid, 2 paid and waiting to
 * ship, 3 shipped, 4 cancelled, 5 done, 6/7/8 refund / return / exchange under way. Which actions
 * an order offers follows from its status. Merge-pay answers what the cashier needs; nothing here
 * marks an order paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderEndpoints {

    static final Map<String, String> STATUS_NAMES = Map.of("1", "待付款", "2", "待发货", "3", "待收货",
            "4", "已取消", "5", "交易完成", "6", "退款中", "7", "退货中", "8", "换货中");

    private final ShopState state;
    /** The after-sale requests, which decide whether an order line may still be refunded. */
    AfterSaleEndpoints afterSale;
    /** The agent devices, whose agents may see their customers' orders. */
    AgentEndpoints agents;
    /** Purchasing requests, which Order/Cancel also cancels. */
    PurchaseEndpoints purchases;
    /** Where the customisation pictures went, in upload order. */
    final List<String> uploads = new ArrayList<>();

    OrderEndpoints(ShopState state) {
        this.state = state;
    }

    static void register(StubServer server, ShopState state) {
        OrderEndpoints o = new OrderEndpoints(state);
        o.loadSeed();
        server.route("/api/Order/OrderList", o::orderList);
        server.route("/api/Order/OrderDetail", o::orderDetail);
        server.route("/api/Order/Cancel", o::cancel);
        server.route("/api/Order/Del", o.onOrder(o::delete));
        server.route("/api/Order/ComirmGoods", o.onOrder(o::confirmGoods));
        server.route("/api/Order/PartialCollection", o.onOrder(o::partialCollection));
        server.route("/api/Car/BatchAdd", o::batchAdd);
        server.route("/api/Pay/Merge", o::merge);
        server.route("/api/Order/PayWay", o::payWay);
        server.route("/api/Order/GetOrderLogisByWmsNew", o::logistics);
        server.route("/api/CustomerMode/Add", o::customerMode);
        server.route("/api/CustomerMode/UploadImage", o::customerImage);
        o.afterSale = AfterSaleEndpoints.register(server, state, o);
        AppraiseEndpoints.register(server, state, o);
        o.agents = AgentEndpoints.register(server, state, o);
        o.purchases = PurchaseEndpoints.register(server, state, o);
    }

    private void loadSeed() {
        if (!state.seed.has("Orders")) {
            return;
        }
        for (JsonElement e : state.seed.getAsJsonArray("Orders")) {
            JsonObject s = e.getAsJsonObject();
            ShopState.Order order = new ShopState.Order();
            order.id = s.get("ID").getAsString();
            order.userId = s.get("UserID").getAsString();
            order.status = s.get("Status").getAsString();
            order.createTime = text(s, "CreateTime");
            order.receiver = text(s, "Receiver");
            order.mobile = text(s, "Mobile");
            order.address = text(s, "Address");
            order.invoice = text(s, "Invoice");
            order.packageId = text(s, "PackageID");
            order.paid = s.has("Paid") && s.get("Paid").getAsBoolean();
            order.discount = s.has("Discount") ? s.get("Discount").getAsDouble() : 0;
            for (JsonElement l : s.getAsJsonArray("Lines")) {
                JsonObject line = l.getAsJsonObject();
                ShopState.OrderLine ol = line(line.get("Sku").getAsString(), line.get("Qty").getAsInt());
                ol.customMade = line.has("CustomMade") && line.get("CustomMade").getAsBoolean();
                ol.received = "5".equals(order.status);
                order.lines.add(ol);
            }
            total(order);
            state.orders.add(order);
        }
    }

    /** An order line for a seed SKU at its price. */
    ShopState.OrderLine line(String sku, int qty) {
        JsonObject skuObj = state.sku(sku);
        JsonObject product = productOf(sku);
        ShopState.OrderLine line = new ShopState.OrderLine();
        line.productId = product.get("ID").getAsString();
        line.sku = sku;
        line.name = product.get("Name").getAsString();
        line.spec = skuObj.get("Spec").getAsString();
        line.image = product.get("Image").getAsString();
        line.storeId = product.get("StoreID").getAsString();
        line.price = skuObj.get("Price").getAsDouble();
        line.qty = qty;
        line.flowNo = state.newId();
        return line;
    }

    /** The seed product that has this SKU. */
    JsonObject productOf(String sku) {
        for (JsonElement p : state.seed.getAsJsonArray("Products")) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("Skus")) {
                if (text(e.getAsJsonObject(), "Sku").equals(sku)) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static void total(ShopState.Order order) {
        double goods = 0;
        for (ShopState.OrderLine line : order.lines) {
            goods += line.price * line.qty;
        }
        order.goodsAmount = goods;
        order.payAmount = goods + order.freight - order.discount;
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** The status as the app's codes have it: a new order (status "0") waits for payment. */
    static String status(ShopState.Order order) {
        return "0".equals(order.status) ? "1" : order.status;
    }

    /** The user the request's token names, or null (the caller answers that the login ran out). */
    interface OrderHandler {
        Reply handle(Request r, ShopState.Order order);
    }

    /** The handler run on the token's user's order named by OrderID; the login or the order missing answers so. */
    java.util.function.Function<Request, Reply> onOrder(OrderHandler handler) {
        return r -> {
            ShopState.User user = user(r);
            if (user == null) {
                return expired();
            }
            ShopState.Order order = order(user, r.param("OrderID"));
            return order == null ? Reply.fail("订单不存在") : handler.handle(r, order);
        };
    }

    ShopState.User user(Request r) {
        return state.byToken(r.authorization);
    }

    static Reply expired() {
        return Reply.status(401, AccountEndpoints.EXPIRED);
    }

    /** The user's own order with this ID (or a customer's, for their agent), or null. */
    ShopState.Order order(ShopState.User user, String id) {
        for (ShopState.Order o : state.orders) {
            if (o.id.equals(id) && (o.userId.equals(user.id) || agents != null && agents.serves(user, o.userId))) {
                return o;
            }
        }
        return null;
    }

    String storeName(String storeId) {
        for (JsonElement e : state.seed.getAsJsonArray("Stores")) {
            if (e.getAsJsonObject().get("ID").getAsString().equals(storeId)) {
                return e.getAsJsonObject().get("Name").getAsString();
            }
        }
        return "";
    }

    /** The order's lines as the app's OrderItems. */
    Map<String, Object> item(ShopState.Order order, ShopState.OrderLine line) {
        String st = status(order);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("FlowNo", line.flowNo);
        m.put("ProductID", line.productId);
        m.put("ProductImg", line.image);
        m.put("ProductDescription", line.name);
        m.put("ProductAttr", line.spec);
        m.put("Qty", String.valueOf(line.qty));
        m.put("SalePrice", money(line.price));
        m.put("Sku", line.sku);
        m.put("StoreID", line.storeId);
        m.put("StoreName", storeName(line.storeId));
        m.put("AllowAfterSale", ("2".equals(st) || "3".equals(st) || "5".equals(st)) && !refunded(order, line));
        m.put("IsShowAppraise", "5".equals(st) && !line.appraised);
        m.put("IsShowRefund", false);
        m.put("OrderItemStatus", "3".equals(st) && !line.received);
        m.put("IsCustomMade", line.customMade);
        m.put("CustomItem", line.customMade ? customItems(order, line) : List.of());
        m.put("ProductDetailType", 0);
        return m;
    }

    /** The line's saved cuts (the app adds them one piece at a time). */
    static List<Object> customItems(ShopState.Order order, ShopState.OrderLine line) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(order.customItems).getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "SkuID").equals(line.sku)) {
                list.add(e);
            }
        }
        return list;
    }

    /** True when an after-sale request already covers this line (AfterSaleEndpoints keeps them). */
    boolean refunded(ShopState.Order order, ShopState.OrderLine line) {
        return afterSale != null && afterSale.covers(order, line.sku);
    }

    /** The actions an order of this status offers, as the app's IsShow* flags. */
    static Map<String, Object> flags(ShopState.Order order) {
        String st = status(order);
        boolean custom = false;
        for (ShopState.OrderLine l : order.lines) {
            custom |= l.customMade;
        }
        boolean appraise = false;
        for (ShopState.OrderLine l : order.lines) {
            appraise |= !l.appraised;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsShowTailMoney", "1".equals(st));
        m.put("IsCancel", "1".equals(st));
        m.put("IsShowRefund", "2".equals(st) || "3".equals(st) || "5".equals(st));
        m.put("IsShowRefundReturn", "3".equals(st) || "5".equals(st));
        m.put("IsShowCollectGoods", "3".equals(st));
        m.put("IsShowLogistics", "3".equals(st) || "5".equals(st) || "7".equals(st) || "8".equals(st));
        m.put("IsShowAppraise", "5".equals(st) && appraise);
        m.put("IsShowInvoice", !order.invoice.isEmpty() && !"1".equals(st) && !"4".equals(st));
        m.put("IsShowAfterSale", "6".equals(st) || "7".equals(st) || "8".equals(st));
        m.put("IsShowCustomMode", custom && ("2".equals(st) || "3".equals(st)));
        m.put("IsCustomModeEdit", custom && order.customImg.isEmpty());
        m.put("IsDel", "4".equals(st) || "5".equals(st));
        return m;
    }

    Map<String, Object> listEntry(ShopState.Order order) {
        Map<String, Object> m = new LinkedHashMap<>();
        String st = status(order);
        m.put("OrderID", order.id);
        m.put("OperDate", order.createTime);
        m.put("OrderStatus", st);
        m.put("OrderStatusName", STATUS_NAMES.getOrDefault(st, ""));
        m.put("OrderType", order.type);
        m.put("IsChangeMoney", false);
        m.put("PayWayName", order.payWay);
        m.put("SaleMoney", money(order.goodsAmount));
        m.put("NegotiateMoney", order.discount == 0 ? "" : money(order.discount));
        m.put("Amount", money(order.payAmount));
        m.put("ShouldPay", order.paid ? "0.00" : money(order.payAmount));
        m.put("TailMoney", order.paid ? "0.00" : money(order.payAmount));
        m.put("HasPay", order.paid ? order.payAmount : 0);
        m.put("MinPay", order.paid ? 0 : order.payAmount);
        m.put("Invoice", order.invoice);
        m.put("CustomImg", order.customImg);
        m.put("PackageID", order.packageId);
        int count = 0;
        List<Object> items = new ArrayList<>();
        for (ShopState.OrderLine line : order.lines) {
            items.add(item(order, line));
            count += line.qty;
        }
        m.put("OrderItem", items);
        m.put("ItemCount", String.valueOf(count));
        m.putAll(flags(order));
        return m;
    }

    private Reply orderList(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return expired();
        }
        List<String> wanted = r.param("Status").isEmpty() ? List.of() : Arrays.asList(r.param("Status").split(","));
        String keywords = r.param("Keywords");
        List<Object> page = new ArrayList<>();
        for (ShopState.Order o : mine(user, wanted, keywords)) {
            page.add(listEntry(o));
        }
        return Reply.ok(page(page, r.param("PageIndex"), r.param("PageSize")));
    }

    /** The user's own orders (newest first) of these statuses (all when empty) matching the keywords. */
    List<ShopState.Order> mine(ShopState.User user, List<String> statuses, String keywords) {
        List<ShopState.Order> list = new ArrayList<>();
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            ShopState.Order o = state.orders.get(i);
            if (!o.userId.equals(user.id) || !(statuses.isEmpty() || statuses.contains(status(o)))) {
                continue;
            }
            boolean match = keywords.isEmpty() || o.id.contains(keywords);
            for (ShopState.OrderLine line : o.lines) {
                match |= line.name.contains(keywords);
            }
            if (match) {
                list.add(o);
            }
        }
        // Orders made here have no seed time and come first.
        list.sort((a, b) -> (b.createTime.isEmpty() ? "~" : b.createTime).compareTo(a.createTime.isEmpty() ? "~" : a.createTime));
        return list;
    }

    /** One page (1-based index, size 10 when not given) of the list. */
    static <T> List<T> page(List<T> all, String index, String size) {
        int pageIndex = index.isEmpty() ? 1 : Integer.parseInt(index);
        int pageSize = size.isEmpty() ? 10 : Integer.parseInt(size);
        int from = Math.min(all.size(), Math.max(0, (pageIndex - 1) * pageSize));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** The order's detail as the app's OrderExpressEntity (detail, pay flows, tracking flow). */
    Map<String, Object> detail(ShopState.Order order) {
        String st = status(order);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("OrderID", order.id);
        d.put("OperDate", order.createTime);
        d.put("OrderStatus", st);
        d.put("OrderStatusName", STATUS_NAMES.getOrDefault(st, ""));
        d.put("OrderType", order.type);
        ShopState.Address to = null;
        for (ShopState.Address a : state.addresses.getOrDefault(order.userId, List.of())) {
            to = a.id.equals(order.addressId) ? a : to;
        }
        d.put("Receiver", to != null && order.receiver.isEmpty() ? to.receiver : order.receiver);
        d.put("Mobile", to != null && order.mobile.isEmpty() ? to.mobile : order.mobile);
        d.put("Address", to != null && order.address.isEmpty() ? to.area + to.address : order.address);
        d.put("Remark", order.remark);
        d.put("ShopRemark", "");
        d.put("Dispatch", 0);
        d.put("SaleMoney", money(order.goodsAmount));
        d.put("FreeAmount", money(order.freight));
        d.put("NegotiateMoney", money(order.discount));
        d.put("CashDiscount", "0.00");
        d.put("WipeZero", "0.00");
        d.put("Amount", money(order.payAmount));
        d.put("HasPay", order.paid ? money(order.payAmount) : "0.00");
        d.put("ShouldPay", order.paid ? "0.00" : money(order.payAmount));
        d.put("TailMoney", order.paid ? "0.00" : money(order.payAmount));
        d.put("MinPay", order.paid ? 0.0 : order.payAmount);
        d.put("IsChangeMoney", false);
        d.put("PayWayName", order.payWay);
        d.put("Invoice", order.invoice);
        d.put("Tax", "");
        d.put("TonnageNumber", "");
        d.put("CustomImg", order.customImg);
        d.putAll(flags(order));
        Map<String, List<Object>> byStore = new LinkedHashMap<>();
        for (ShopState.OrderLine line : order.lines) {
            byStore.computeIfAbsent(line.storeId, k -> new ArrayList<>()).add(item(order, line));
        }
        List<Object> stores = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byStore.entrySet()) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("StoreName", storeName(e.getKey()));
            s.put("StoreCount", String.valueOf(e.getValue().size()));
            s.put("OrderItems", e.getValue());
            stores.add(s);
        }
        d.put("StoreItems", stores);
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("OrderDetail", d);
        List<Object> payFlows = new ArrayList<>();
        if (order.paid) {
            Map<String, Object> flow = new LinkedHashMap<>();
            flow.put("FlowNo", "PF" + order.id);
            flow.put("OperDate", order.createTime);
            flow.put("PayAmount", money(order.payAmount));
            flow.put("PayStatusName", "已支付");
            flow.put("PayWayName", order.payWay.isEmpty() ? "线下支付" : order.payWay);
            payFlows.add(flow);
        }
        all.put("PayFlowList", payFlows);
        List<Object> flow = new ArrayList<>();
        for (Map<String, Object> pkg : packages(order)) {
            flow.add(Map.of("OperDate", order.createTime, "Message", pkg.get("CarrierName") + " " + pkg.get("TakeNo") + " " + pkg.get("Status"), "Status", pkg.get("Status")));
        }
        all.put("LogisicsFlow", flow);
        return all;
    }

    private Reply orderDetail(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return expired();
        }
        ShopState.Order order = order(user, r.param("OrderID"));
        return order == null ? Reply.fail("订单不存在") : Reply.ok(detail(order));
    }

    private Reply cancel(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return expired();
        }
        ShopState.Order order = order(user, r.param("OrderID"));
        if (order == null) {
            return purchases.cancel(user, r.param("OrderID"));
        }
        if (!"1".equals(status(order)) || order.paid) {
            return Reply.fail("当前订单状态不能取消");
        }
        order.status = "4";
        return Reply.ok("取消成功");
    }

    private Reply delete(Request r, ShopState.Order order) {
        if (!(boolean) flags(order).get("IsDel")) {
            return Reply.fail("当前订单状态不能删除");
        }
        state.orders.remove(order);
        return Reply.ok("删除成功");
    }

    private Reply confirmGoods(Request r, ShopState.Order order) {
        if (!"3".equals(status(order))) {
            return Reply.fail("订单未发货，不能确认收货");
        }
        for (ShopState.OrderLine line : order.lines) {
            line.received = true;
        }
        order.status = "5";
        return Reply.ok("收货成功");
    }

    private Reply partialCollection(Request r, ShopState.Order order) {
        if (!"3".equals(status(order))) {
            return Reply.fail("订单未发货，不能确认收货");
        }
        boolean all = true;
        boolean found = false;
        for (ShopState.OrderLine line : order.lines) {
            if (line.flowNo.equals(r.param("FlowNo"))) {
                line.received = true;
                found = true;
            }
            all &= line.received;
        }
        if (!found) {
            return Reply.fail("订单商品不存在");
        }
        if (all) {
            order.status = "5";
        }
        return Reply.ok("收货成功");
    }

    /** Items (ID, Sku, Store, Qty) into the user's cart, added to a line of the same SKU at the same store. */
    private Reply batchAdd(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return expired();
        }
        JsonArray items = JsonParser.parseString(r.params.getOrDefault("Items", "[]")).getAsJsonArray();
        if (items.isEmpty()) {
            return Reply.fail("请选择商品");
        }
        for (JsonElement e : items) {
            if (state.sku(text(e.getAsJsonObject(), "Sku")) == null) {
                return Reply.fail("商品已下架");
            }
        }
        List<ShopState.CartLine> cart = ShopState.of(state.carts, user);
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String sku = text(item, "Sku");
            String store = text(item, "Store");
            int qty = (int) Math.max(1, Math.round(item.get("Qty").getAsDouble()));
            ShopState.CartLine line = null;
            for (ShopState.CartLine c : cart) {
                if (c.sku.equals(sku) && c.storeId.equals(store)) {
                    line = c;
                }
            }
            if (line == null) {
                line = new ShopState.CartLine();
                line.id = state.newId();
                line.userId = user.id;
                line.sku = sku;
                line.storeId = store;
                line.productId = productOf(sku).get("ID").getAsString();
                cart.add(line);
            }
            line.qty += qty;
        }
        return Reply.ok("添加成功");
    }

    /** Customisation of an order's made-to-order lines: 0 saves the cuts, 1 draws, 2 confirms. */
    private Reply customerMode(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return expired();
        }
        ShopState.Order order = order(user, r.param("OrderID"));
        if (order == null || !(boolean) flags(order).get("IsShowCustomMode")) {
            return Reply.fail("该订单没有可定制的商品");
        }
        if (order.customConfirmed) {
            return Reply.fail("图纸已确认，不能再修改");
        }
        JsonArray items = JsonParser.parseString(r.params.getOrDefault("Items", "[]")).getAsJsonArray();
        if (items.isEmpty()) {
            return Reply.fail("请填写定制信息");
        }
        order.customItems = items.toString();
        switch (r.param("Type")) {
            case "0":
                return Reply.ok("");
            case "1":
                order.customImg = "https://img.example/custom/" + order.id + "-" + state.newId() + ".png";
                return Reply.ok(order.customImg);
            case "2":
                if (order.customImg.isEmpty()) {
                    return Reply.fail("请先生成图纸");
                }
                order.customConfirmed = true;
                return Reply.ok(order.customImg);
            default:
                return Reply.fail("定制类型有误");
        }
    }

    /** A picture for a cut (ImgUrl), answered with where it is kept. */
    private Reply customerImage(Request r) {
        if (user(r) == null) {
            return expired();
        }
        if (!r.files.containsKey("ImgUrl") || r.files.get("ImgUrl").length == 0) {
            return Reply.fail("请选择图片");
        }
        String url = "https://img.example/custom/upload/" + state.newId() + "-" + r.fileNames.get("ImgUrl");
        uploads.add(url);
        return Reply.ok(url);
    }

    private Reply payWay(Request r) {
        return user(r) == null ? expired() : Reply.ok(PayEndpoints.payWays(state));
    }

    /** Several unpaid orders paid together: what the cashier needs; the orders stay unpaid. */
    private Reply merge(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return expired();
        }
        JsonArray ids = JsonParser.parseString(r.params.getOrDefault("Orders", "[]")).getAsJsonArray();
        if (ids.size() < 2) {
            return Reply.fail("请选择至少两个订单合并付款");
        }
        double amount = 0;
        List<String> joined = new ArrayList<>();
        for (JsonElement e : ids) {
            ShopState.Order order = order(user, e.getAsString());
            if (order == null || order.paid || !"1".equals(status(order))) {
                return Reply.fail("订单" + e.getAsString() + "不是待付款订单");
            }
            amount += order.payAmount;
            joined.add(order.id);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderID", String.join(",", joined));
        m.put("OrderType", "normal");
        m.put("Amount", money(amount));
        m.put("TailMoney", money(amount));
        m.put("IsChangeMoney", false);
        m.put("MinPay", amount);
        m.put("PayWay", PayEndpoints.payWays(state));
        m.put("IsSuccess", true);
        return Reply.ok(m);
    }

    /** The order's packages (one a store) once shipped, as the app's LogisticsTrackingInfo. */
    List<Map<String, Object>> packages(ShopState.Order order) {
        String st = status(order);
        List<Map<String, Object>> list = new ArrayList<>();
        if (!"3".equals(st) && !"5".equals(st) && !"7".equals(st) && !"8".equals(st)) {
            return list;
        }
        List<String> stores = new ArrayList<>();
        for (ShopState.OrderLine line : order.lines) {
            if (!stores.contains(line.storeId)) {
                stores.add(line.storeId);
            }
        }
        for (String store : stores) {
            boolean received = true;
            for (ShopState.OrderLine line : order.lines) {
                received &= !line.storeId.equals(store) || line.received;
            }
            Map<String, Object> pkg = new LinkedHashMap<>();
            pkg.put("CarrierName", "渝运物流");
            pkg.put("TakeNo", "YY" + order.id.replaceAll("\\D", "") + store);
            pkg.put("Status", received ? "已签收" : "运输中");
            List<Object> steps = new ArrayList<>();
            steps.add(step("已发货", order.createTime, storeName(store) + "已出库"));
            steps.add(step("运输中", order.createTime, "货物已到达" + order.address.substring(0, Math.min(6, order.address.length())) + "配送站"));
            if (received) {
                steps.add(step("已签收", order.createTime, order.receiver + "已签收"));
            }
            pkg.put("Items", steps);
            list.add(pkg);
        }
        return list;
    }

    private static Map<String, Object> step(String name, String date, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StatusName", name);
        m.put("ImgUrl", "");
        m.put("Sort", 0);
        m.put("Items", List.of(Map.of("OperDate", date, "Message", message)));
        return m;
    }

    private Reply logistics(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return expired();
        }
        ShopState.Order order = order(user, r.param("OrderID"));
        return order == null ? Reply.fail("订单不存在") : Reply.ok(packages(order));
    }
}
