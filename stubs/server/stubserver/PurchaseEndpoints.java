/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: purchasing
 * requests (代采购) a user asks the shop to buy for them (seed "OrderBuys"), their list, detail
 * with its progress, a new request, and cancelling one not yet paid (through Order/Cancel, as the
 * app sends it). Paying one goes through the cashier (PayType 1), which leaves it unpaid until a
 * test settles it. Also the user's project orders (orders of a package, ShopState.orders with a
 * package ID).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PurchaseEndpoints {

    static final String[] STATES = {"待报价", "待付款", "采购中", "已完成", "已取消"};

    /** One purchasing request; BuyState indexes STATES. */
    static final class Buy {
        String id, userId, buyType, buyTypeName, productName, details, takePhone, takeAddress, remark = "", time;
        String amount = "0.00";
        int buyState, payState;
        final List<String[]> logs = new ArrayList<>();
    }

    private final ShopState state;
    private final OrderEndpoints orders;
    final List<Buy> buys = new ArrayList<>();

    private PurchaseEndpoints(ShopState state, OrderEndpoints orders) {
        this.state = state;
        this.orders = orders;
    }

    static PurchaseEndpoints register(StubServer server, ShopState state, OrderEndpoints orders) {
        PurchaseEndpoints p = new PurchaseEndpoints(state, orders);
        PayEndpoints.BY_STATE.get(state).purchases = p;
        if (state.seed.has("OrderBuys")) {
            for (JsonElement e : state.seed.getAsJsonArray("OrderBuys")) {
                p.buys.add(p.buy(e.getAsJsonObject()));
            }
        }
        server.route("/api/OrderBuy/Search", p::search);
        server.route("/api/OrderBuy/GetDetail", p::detail);
        server.route("/api/OrderBuy/Add", p::add);
        server.route("/api/OrderPackage/OrderSerarch", p::projectOrders);
        return p;
    }

    private Buy buy(JsonObject s) {
        Buy b = new Buy();
        b.id = OrderEndpoints.text(s, "ID");
        b.userId = OrderEndpoints.text(s, "UserID");
        b.buyType = OrderEndpoints.text(s, "BuyType");
        b.buyTypeName = OrderEndpoints.text(s, "BuyTypeName");
        b.productName = OrderEndpoints.text(s, "ProductName");
        b.details = OrderEndpoints.text(s, "ProductDetails");
        b.takePhone = OrderEndpoints.text(s, "TakePhone");
        b.takeAddress = OrderEndpoints.text(s, "TakeAddress");
        b.remark = OrderEndpoints.text(s, "Remark");
        b.time = OrderEndpoints.text(s, "OperDate");
        b.amount = OrderEndpoints.text(s, "Amount");
        b.buyState = s.get("BuyState").getAsInt();
        b.logs.add(new String[]{"提交采购需求", b.time});
        if (b.buyState >= 1) {
            b.logs.add(new String[]{"商家已报价：" + b.amount + "元", b.time});
        }
        return b;
    }

    private Map<String, Object> wire(Buy b) {
        ShopState.User user = null;
        for (ShopState.User u : state.users) {
            user = u.id.equals(b.userId) ? u : user;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderID", b.id);
        m.put("BuyType", b.buyType);
        m.put("BuyTypeName", b.buyTypeName);
        m.put("ProductName", b.productName);
        m.put("ProductDetails", b.details);
        m.put("UserName", user == null ? "" : user.nickName);
        m.put("Phone", user == null ? "" : user.phone);
        m.put("TakePhone", b.takePhone);
        m.put("TakeAddress", b.takeAddress);
        m.put("BuyState", b.buyState);
        m.put("PayState", b.payState);
        m.put("PayWay", 0);
        m.put("OperDate", b.time);
        m.put("Oper", "");
        m.put("Amount", b.amount);
        m.put("Remark", b.remark);
        m.put("OrderStatusName", STATES[b.buyState]);
        m.put("PayWayName", "");
        m.put("PayStatusName", b.payState == 1 ? "已付款" : "未付款");
        List<Object> logs = new ArrayList<>();
        for (String[] l : b.logs) {
            logs.add(Map.of("Content", l[0], "OperDate", l[1]));
        }
        m.put("OrderBuyLogs", logs);
        return m;
    }

    private Reply search(Request r) {
        ShopState.User user = orders.user(r);
        if (user == null) {
            return OrderEndpoints.expired();
        }
        List<String> wanted = r.param("Status").isEmpty() ? List.of() : Arrays.asList(r.param("Status").split(","));
        List<Object> list = new ArrayList<>();
        for (int i = buys.size() - 1; i >= 0; i--) {
            Buy b = buys.get(i);
            if (b.userId.equals(user.id) && (wanted.isEmpty() || wanted.contains(String.valueOf(b.buyState)))) {
                list.add(wire(b));
            }
        }
        return Reply.ok(OrderEndpoints.page(list, r.param("pageindex"), r.param("pagesize")));
    }

    Buy mine(ShopState.User user, String id) {
        for (Buy b : buys) {
            if (b.id.equals(id) && b.userId.equals(user.id)) {
                return b;
            }
        }
        return null;
    }

    private Reply detail(Request r) {
        ShopState.User user = orders.user(r);
        if (user == null) {
            return OrderEndpoints.expired();
        }
        Buy b = mine(user, r.param("OrderID"));
        return b == null ? Reply.fail("采购订单不存在") : Reply.ok(wire(b));
    }

    /** Order/Cancel on a purchasing request: only one not yet paid, done or cancelled. */
    Reply cancel(ShopState.User user, String id) {
        Buy b = mine(user, id);
        if (b == null) {
            return Reply.fail("订单不存在");
        }
        if (b.payState == 1 || b.buyState >= 3) {
            return Reply.fail("当前订单状态不能取消");
        }
        b.buyState = 4;
        b.logs.add(new String[]{"用户已取消", b.time});
        return Reply.ok("取消成功");
    }

    private Reply add(Request r) {
        ShopState.User user = orders.user(r);
        if (user == null) {
            return OrderEndpoints.expired();
        }
        if (r.param("ProductName").isEmpty() || r.param("ProductDes").isEmpty()) {
            return Reply.fail("请填写采购商品和要求");
        }
        if (!r.param("TakePhone").matches("^1[3-9]\\d{9}$")) {
            return Reply.fail("请输入正确的手机号码");
        }
        Buy b = new Buy();
        b.id = "CG" + state.newId();
        b.userId = user.id;
        b.buyType = "1";
        b.buyTypeName = "代采购";
        b.productName = r.param("ProductName");
        b.details = r.param("ProductDes");
        b.takePhone = r.param("TakePhone");
        b.takeAddress = "";
        b.time = "";
        b.logs.add(new String[]{"提交采购需求", b.time});
        buys.add(b);
        return Reply.ok(b.id);
    }

    /** The user's project orders (with a package ID) of these statuses, as the order list has them. */
    private Reply projectOrders(Request r) {
        ShopState.User user = orders.user(r);
        if (user == null) {
            return OrderEndpoints.expired();
        }
        List<String> wanted = r.param("Status").isEmpty() ? List.of() : Arrays.asList(r.param("Status").split(","));
        List<Object> list = new ArrayList<>();
        for (ShopState.Order o : orders.mine(user, wanted, r.param("Keywords"))) {
            if (!o.packageId.isEmpty()) {
                list.add(orders.listEntry(o));
            }
        }
        return Reply.ok(OrderEndpoints.page(list, r.param("PageIndex"), r.param("PageSize")));
    }
}
