/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: after-sale
 * requests on a user's orders (refund only, return and refund, exchange), the most that can be
 * refunded for the chosen lines, the progress of a request and the return's express or pick-up.
 * A refund-only request waits for the shop's review; a return or exchange is accepted at once and
 * waits for the goods to come back. The order's status follows (6 refund, 7 return, 8 exchange).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AfterSaleEndpoints {

    static final String[][] RETURN_TYPES = {{"快递寄回", "2"}, {"上门取件", "1"}};
    static final String[][] EXPRESS = {{"顺丰速运", "SF"}, {"中通快递", "ZTO"}, {"京东物流", "JD"}};
    static final String[] TYPE_NAMES = {"", "仅退款", "退货退款", "换货"};

    /** One after-sale request: its lines (SKU and quantity) and where it stands. */
    static final class Refund {
        String id, orderId, userId, reason, remark, refundWay, time;
        int type, status;
        double amount;
        String returnType = "", expressName = "", expressNo = "", doorTime = "";
        final Map<String, Integer> lines = new LinkedHashMap<>();
        final List<String[]> processes = new ArrayList<>();
    }

    private final ShopState state;
    private final OrderEndpoints orders;
    final List<Refund> refunds = new ArrayList<>();

    private AfterSaleEndpoints(ShopState state, OrderEndpoints orders) {
        this.state = state;
        this.orders = orders;
    }

    static AfterSaleEndpoints register(StubServer server, ShopState state, OrderEndpoints orders) {
        AfterSaleEndpoints a = new AfterSaleEndpoints(state, orders);
        server.route("/api/Order/GetRefundMaxAmount", a::maxAmount);
        server.route("/api/Order/RefundProductApply", r -> a.apply(r, false));
        server.route("/api/Order/RefundProductExchange", r -> a.apply(r, true));
        server.route("/api/Order/GetProductRefundBuyTimesBatch", a::buyTimes);
        server.route("/api/Sys/GetReturnType", r -> Reply.ok(units(RETURN_TYPES)));
        server.route("/api/Sys/GetExpress", r -> Reply.ok(units(EXPRESS)));
        server.route("/api/Order/GetOrderRefund", a::orderRefund);
        server.route("/api/Order/UpdateRefundReturn", a::updateReturn);
        return a;
    }

    /** True when a request on the order already covers the SKU. */
    boolean covers(ShopState.Order order, String sku) {
        for (Refund f : refunds) {
            if (f.orderId.equals(order.id) && f.lines.containsKey(sku)) {
                return true;
            }
        }
        return false;
    }

    private static List<Object> units(String[][] all) {
        List<Object> list = new ArrayList<>();
        for (String[] u : all) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ItemName", u[0]);
            m.put("ItemValue", u[1]);
            m.put("EnCode", u[1]);
            list.add(m);
        }
        return list;
    }

    /** The chosen lines (Sku -> Qty), or an error message when one is not in the order or taken. */
    private Object chosen(ShopState.Order order, String json) {
        Map<String, Integer> chosen = new LinkedHashMap<>();
        for (JsonElement e : JsonParser.parseString(json.isEmpty() ? "[]" : json).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String sku = OrderEndpoints.text(item, "Sku");
            ShopState.OrderLine line = line(order, sku);
            if (line == null) {
                return "订单中没有该商品";
            }
            if (covers(order, sku)) {
                return "该商品已申请售后";
            }
            int qty = item.has("Qty") ? (int) Math.round(item.get("Qty").getAsDouble()) : line.qty;
            chosen.put(sku, Math.max(1, Math.min(line.qty, qty)));
        }
        return chosen;
    }

    private static ShopState.OrderLine line(ShopState.Order order, String sku) {
        for (ShopState.OrderLine l : order.lines) {
            if (l.sku.equals(sku)) {
                return l;
            }
        }
        return null;
    }

    /** What was paid for these lines: their value less their share of the order's discount. */
    private static double max(ShopState.Order order, Map<String, Integer> chosen) {
        if (!order.paid) {
            return 0;
        }
        double value = 0;
        for (Map.Entry<String, Integer> e : chosen.entrySet()) {
            value += line(order, e.getKey()).price * e.getValue();
        }
        double share = order.goodsAmount == 0 ? 0 : order.discount * value / order.goodsAmount;
        return Math.round((value - share) * 100) / 100.0;
    }

    private Reply maxAmount(Request r) {
        ShopState.User user = orders.user(r);
        if (user == null) {
            return OrderEndpoints.expired();
        }
        ShopState.Order order = orders.order(user, r.param("OrderID"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        Object chosen = chosen(order, r.param("Items"));
        if (chosen instanceof String) {
            return Reply.fail((String) chosen);
        }
        @SuppressWarnings("unchecked") Map<String, Integer> lines = (Map<String, Integer>) chosen;
        return Reply.ok(max(order, lines));
    }

    private Reply apply(Request r, boolean exchange) {
        ShopState.User user = orders.user(r);
        if (user == null) {
            return OrderEndpoints.expired();
        }
        ShopState.Order order = orders.order(user, r.param("OrderID"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        String status = OrderEndpoints.status(order);
        if (!order.paid || !("2".equals(status) || "3".equals(status) || "5".equals(status))) {
            return Reply.fail("当前订单状态不能申请售后");
        }
        if (r.param("Reason").isEmpty()) {
            return Reply.fail("请选择申请原因");
        }
        Object chosen = chosen(order, r.param("Item"));
        if (chosen instanceof String) {
            return Reply.fail((String) chosen);
        }
        @SuppressWarnings("unchecked") Map<String, Integer> lines = (Map<String, Integer>) chosen;
        if (lines.isEmpty()) {
            return Reply.fail("请选择退货商品");
        }
        double limit = max(order, lines);
        double amount;
        try {
            amount = r.param("Amount").isEmpty() ? 0 : Double.parseDouble(r.param("Amount"));
        } catch (NumberFormatException e) {
            return Reply.fail("退款金额有误");
        }
        if (amount > limit + 0.005) {
            return Reply.fail("退款金额不能超过" + OrderEndpoints.money(limit) + "元");
        }
        Refund f = new Refund();
        f.id = "TK" + state.newId();
        f.orderId = order.id;
        f.userId = user.id;
        f.type = exchange ? 3 : "2".equals(r.param("SaleType")) ? 2 : 1;
        f.reason = r.param("Reason");
        f.remark = r.param("Remark");
        f.refundWay = r.param("RefundType");
        f.amount = exchange ? amount : amount == 0 ? limit : amount;
        f.time = order.createTime;
        f.lines.putAll(lines);
        for (JsonElement e : JsonParser.parseString(r.params.getOrDefault("ChangeGoods", "[]")).getAsJsonArray()) {
            order.exchangeSkus.add(OrderEndpoints.text(e.getAsJsonObject(), "Sku"));
        }
        f.status = f.type == 1 ? 1 : 5;
        f.processes.add(new String[]{"提交" + TYPE_NAMES[f.type] + "申请：" + f.reason, f.time});
        if (f.type != 1) {
            f.processes.add(new String[]{"商家已同意，请寄回商品", f.time});
        }
        refunds.add(f);
        order.status = String.valueOf(5 + f.type);
        return Reply.ok(f.id);
    }

    private Reply buyTimes(Request r) {
        if (orders.user(r) == null) {
            return OrderEndpoints.expired();
        }
        JsonArray items = JsonParser.parseString(r.params.getOrDefault("Items", "[]")).getAsJsonArray();
        List<Object> list = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("StoreID", OrderEndpoints.text(item, "StoreID"));
            m.put("Sku", OrderEndpoints.text(item, "Sku"));
            m.put("ProductID", OrderEndpoints.text(item, "ProductID"));
            m.put("BuyTimes", "1.0");
            list.add(m);
        }
        return Reply.ok(list);
    }

    private static String statusName(Refund f) {
        switch (f.status) {
            case 1: return "待商家审核";
            case 5: return "待寄回商品";
            case 6: return "商家收货中";
            default: return "已完成";
        }
    }

    private Reply orderRefund(Request r) {
        ShopState.User user = orders.user(r);
        if (user == null) {
            return OrderEndpoints.expired();
        }
        ShopState.Order order = orders.order(user, r.param("OrderID"));
        Refund f = null;
        for (Refund each : refunds) {
            if (order != null && each.orderId.equals(order.id)) {
                f = each;
            }
        }
        if (f == null) {
            return Reply.fail("该订单暂无售后信息");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RefundID", f.id);
        m.put("Status", f.status);
        m.put("StatusName", statusName(f));
        m.put("TypeName", TYPE_NAMES[f.type]);
        m.put("Reason", f.reason);
        m.put("Amount", OrderEndpoints.money(f.amount));
        m.put("RefundAmount", OrderEndpoints.money(f.amount));
        m.put("OperDate", f.time);
        m.put("SurplusDate", f.status == 5 ? "请在7天内寄回商品" : "");
        m.put("Address", f.type == 1 ? "" : "重庆市渝北区建材路1号 售后部 02360000001");
        m.put("ReturnType", f.returnType);
        m.put("ReturnTypeName", name(RETURN_TYPES, f.returnType));
        m.put("ExpressName", f.expressName);
        m.put("ExpressCode", f.expressName);
        m.put("ExpressNo", f.expressNo);
        m.put("VisitDate", f.doorTime);
        m.put("ShopRemark", "");
        m.put("FinishDate", "");
        List<Object> products = new ArrayList<>();
        for (Map.Entry<String, Integer> e : f.lines.entrySet()) {
            ShopState.OrderLine line = line(order, e.getKey());
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("ID", line.productId);
            p.put("Name", line.name);
            p.put("Img", line.image);
            p.put("Qty", String.valueOf(e.getValue()));
            p.put("CurPriceBefore", OrderEndpoints.money(line.price));
            p.put("CurPricePoint", "0");
            products.add(p);
        }
        m.put("OrderProducts", products);
        List<Object> processes = new ArrayList<>();
        for (String[] p : f.processes) {
            processes.add(Map.of("Message", p[0], "Time", p[1]));
        }
        m.put("Processes", processes);
        String[] steps = f.type == 1 ? new String[]{"提交申请", "商家审核", "退款完成"}
                : new String[]{"提交申请", "商家审核", "寄回商品", "商家收货", "完成"};
        int reached = f.type == 1 ? (f.status == 1 ? 1 : 3) : f.status == 5 ? 2 : f.status == 6 ? 3 : 5;
        List<Object> nav = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("StatusName", steps[i]);
            n.put("Sort", i);
            n.put("IsCheck", i < reached);
            nav.add(n);
        }
        m.put("NavBar", nav);
        return Reply.ok(m);
    }

    private static String name(String[][] all, String value) {
        for (String[] u : all) {
            if (u[1].equals(value)) {
                return u[0];
            }
        }
        return "";
    }

    private Reply updateReturn(Request r) {
        ShopState.User user = orders.user(r);
        if (user == null) {
            return OrderEndpoints.expired();
        }
        Refund f = null;
        for (Refund each : refunds) {
            if (each.id.equals(r.param("ReturnID")) && each.userId.equals(user.id)) {
                f = each;
            }
        }
        if (f == null) {
            return Reply.fail("售后申请不存在");
        }
        if (f.status != 5) {
            return Reply.fail("当前售后状态不能提交退货信息");
        }
        String type = r.param("ReturnType");
        if ("2".equals(type) && (r.param("ExpressNo").isEmpty() || r.param("ExpressName").isEmpty())) {
            return Reply.fail("请选择快递和输入快递单号");
        }
        if ("1".equals(type) && r.param("DoorTime").isEmpty()) {
            return Reply.fail("请选择上门时间");
        }
        if (name(RETURN_TYPES, type).isEmpty()) {
            return Reply.fail("请选择退货方式");
        }
        f.returnType = type;
        f.expressName = name(EXPRESS, r.param("ExpressName")).isEmpty() ? r.param("ExpressName") : name(EXPRESS, r.param("ExpressName"));
        f.expressNo = r.param("ExpressNo");
        f.doorTime = r.param("DoorTime");
        f.status = 6;
        f.processes.add(new String[]{"1".equals(type) ? "已预约上门取件：" + f.doorTime : "商品已寄回：" + f.expressName + " " + f.expressNo, f.time});
        return Reply.ok("提交成功");
    }
}
