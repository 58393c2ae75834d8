/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: ordering
 * on behalf of customers from an agent's device (the app's DeviceID). An agent device (seed
 * "AgentDevices") has customers (seed "AgentCustomers", and those it registers), quotes made for
 * them (seed "Offers") that become orders in ShopState.orders, and lists its customers' orders.
 * Logging in for a customer answers the customer's token, as the account log-ins do.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AgentEndpoints {

    /** A quote an agent made for a customer; placed once, as an unpaid order. */
    static final class Offer {
        String id, deviceId, phone, receiver, mobile, orderId = "";
        double discount;
        final List<ShopState.OrderLine> lines = new ArrayList<>();
    }

    private final ShopState state;
    private final OrderEndpoints orders;
    /** Agent devices and their agent's user ID. */
    private final Map<String, String> devices = new LinkedHashMap<>();
    /** Each agent device's customers: phone -> name. */
    private final Map<String, Map<String, String>> customers = new LinkedHashMap<>();
    private final List<Offer> offers = new ArrayList<>();

    private AgentEndpoints(ShopState state, OrderEndpoints orders) {
        this.state = state;
        this.orders = orders;
    }

    static AgentEndpoints register(StubServer server, ShopState state, OrderEndpoints orders) {
        AgentEndpoints a = new AgentEndpoints(state, orders);
        a.loadSeed();
        server.route("/api/OrderDevice/GetAgentUserList", a::customerList);
        server.route("/api/OrderDevice/PlaceOrderResigter", a::logInCustomer);
        server.route("/api/OrderDevice/GetAgentOrderList", a::agentOrders);
        server.route("/api/OfferOrder/Search", a::offerList);
        server.route("/api/OfferOrder/PlaceOrder", a::placeOffer);
        server.route("/api/OfferOrder/Export", a::exportOffer);
        return a;
    }

    /** True when the user is the agent of a device that has this customer. */
    boolean serves(ShopState.User agent, String customerId) {
        for (Map.Entry<String, String> d : devices.entrySet()) {
            if (!d.getValue().equals(agent.id)) {
                continue;
            }
            for (String phone : customers.getOrDefault(d.getKey(), Map.of()).keySet()) {
                ShopState.User c = state.byPhone(phone);
                if (c != null && c.id.equals(customerId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void loadSeed() {
        for (JsonElement e : list("AgentDevices")) {
            devices.put(OrderEndpoints.text(e.getAsJsonObject(), "DeviceID"), OrderEndpoints.text(e.getAsJsonObject(), "UserID"));
        }
        for (JsonElement e : list("AgentCustomers")) {
            JsonObject c = e.getAsJsonObject();
            customers.computeIfAbsent(OrderEndpoints.text(c, "DeviceID"), k -> new LinkedHashMap<>())
                    .put(OrderEndpoints.text(c, "Phone"), OrderEndpoints.text(c, "Name"));
        }
        for (JsonElement e : list("Offers")) {
            JsonObject s = e.getAsJsonObject();
            Offer offer = new Offer();
            offer.id = OrderEndpoints.text(s, "ID");
            offer.deviceId = OrderEndpoints.text(s, "DeviceID");
            offer.phone = OrderEndpoints.text(s, "Phone");
            offer.receiver = OrderEndpoints.text(s, "Receiver");
            offer.mobile = OrderEndpoints.text(s, "Mobile");
            offer.discount = s.has("Discount") ? s.get("Discount").getAsDouble() : 0;
            for (JsonElement l : s.getAsJsonArray("Lines")) {
                offer.lines.add(orders.line(l.getAsJsonObject().get("Sku").getAsString(), l.getAsJsonObject().get("Qty").getAsInt()));
            }
            offers.add(offer);
        }
    }

    private Iterable<JsonElement> list(String key) {
        return state.seed.has(key) ? state.seed.getAsJsonArray(key) : new com.google.gson.JsonArray();
    }

    /** The agent device the request names, after checking the agent is logged in; else the reply. */
    private Object device(Request r) {
        if (orders.user(r) == null) {
            return OrderEndpoints.expired();
        }
        String id = r.param("DeviceID");
        return devices.containsKey(id) ? id : Reply.fail("该设备未开通代下单");
    }

    private Reply customerList(Request r) {
        Object device = device(r);
        if (device instanceof Reply) {
            return (Reply) device;
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> c : customers.getOrDefault((String) device, Map.of()).entrySet()) {
            ShopState.User user = state.byPhone(c.getKey());
            int count = 0;
            for (ShopState.Order o : state.orders) {
                count += user != null && o.userId.equals(user.id) ? 1 : 0;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Name", c.getValue());
            m.put("Phone", c.getKey());
            m.put("Count", count);
            list.add(m);
        }
        return Reply.ok(OrderEndpoints.page(list, r.param("PageIndex"), r.param("PageSize")));
    }

    /** Registers the customer (when new) to the agent device and logs in as the customer. */
    private Reply logInCustomer(Request r) {
        Object device = device(r);
        if (device instanceof Reply) {
            return (Reply) device;
        }
        String phone = r.param("Mobile");
        if (!phone.matches("^1[3-9]\\d{9}$")) {
            return Reply.fail("手机号格式错误！");
        }
        if (r.param("RealName").isEmpty()) {
            return Reply.fail("请输入客户姓名");
        }
        ShopState.User user = state.byPhone(phone);
        if (user == null) {
            user = state.addUser(phone, phone, UUID.randomUUID().toString());
            user.nickName = r.param("RealName");
        }
        if (user.frozen) {
            return Reply.fail(AccountEndpoints.FROZEN);
        }
        customers.computeIfAbsent((String) device, k -> new LinkedHashMap<>()).putIfAbsent(phone, r.param("RealName"));
        return Reply.ok("登录成功", state.issueToken(user));
    }

    private static Map<String, Object> product(ShopState.OrderLine line) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("ProductID", line.productId);
        p.put("ProductName", line.name + " " + line.spec);
        p.put("Sku", line.sku);
        p.put("StoreID", Integer.parseInt(line.storeId.replaceAll("\\D", "")));
        p.put("Qty", line.qty);
        p.put("SaleMoney", line.price);
        return p;
    }

    private Reply agentOrders(Request r) {
        Object device = device(r);
        if (device instanceof Reply) {
            return (Reply) device;
        }
        List<Object> list = new ArrayList<>();
        for (String phone : customers.getOrDefault((String) device, Map.of()).keySet()) {
            ShopState.User user = state.byPhone(phone);
            if (user == null) {
                continue;
            }
            for (ShopState.Order o : orders.mine(user, List.of(), r.param("Keywords"))) {
                Map<String, Object> flags = OrderEndpoints.flags(o);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("OrderID", o.id);
                m.put("OrderStatusName", OrderEndpoints.STATUS_NAMES.getOrDefault(OrderEndpoints.status(o), ""));
                m.put("Receiver", o.receiver);
                m.put("Mobile", o.mobile);
                m.put("SaleMoney", o.goodsAmount);
                m.put("NegotiateMoney", o.discount);
                m.put("FreeAmount", o.freight);
                m.put("Tax", 0);
                m.put("WipeZero", 0);
                m.put("Amount", o.payAmount);
                m.put("HasPay", o.paid ? o.payAmount : 0);
                m.put("IsShowLogistics", flags.get("IsShowLogistics"));
                m.put("IsShowAfterSale", flags.get("IsShowAfterSale"));
                List<Object> items = new ArrayList<>();
                for (ShopState.OrderLine line : o.lines) {
                    items.add(product(line));
                }
                m.put("Items", items);
                list.add(m);
            }
        }
        return Reply.ok(OrderEndpoints.page(list, r.param("PageIndex"), r.param("PageSize")));
    }

    private static double goods(Offer offer) {
        double sum = 0;
        for (ShopState.OrderLine line : offer.lines) {
            sum += line.price * line.qty;
        }
        return sum;
    }

    private Reply offerList(Request r) {
        Object device = device(r);
        if (device instanceof Reply) {
            return (Reply) device;
        }
        List<Object> list = new ArrayList<>();
        for (Offer offer : offers) {
            boolean match = r.param("Keywords").isEmpty() || offer.id.contains(r.param("Keywords")) || offer.receiver.contains(r.param("Keywords"));
            if (!offer.deviceId.equals(device) || !match) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderID", offer.id);
            m.put("OrderStatusName", offer.orderId.isEmpty() ? "待下单" : "已下单");
            m.put("Receiver", offer.receiver);
            m.put("Mobile", offer.mobile);
            m.put("SaleMoney", goods(offer));
            m.put("NegotiateMoney", offer.discount);
            m.put("FreeAmount", 0);
            m.put("Tax", 0);
            m.put("HasPay", 0);
            m.put("Amount", goods(offer) - offer.discount);
            m.put("IsShowPlaceOrder", offer.orderId.isEmpty());
            m.put("IsShowExchange", offer.orderId.isEmpty());
            m.put("IsShowExport", true);
            List<Object> items = new ArrayList<>();
            for (ShopState.OrderLine line : offer.lines) {
                items.add(product(line));
            }
            m.put("Items", items);
            list.add(m);
        }
        return Reply.ok(OrderEndpoints.page(list, r.param("PageIndex"), r.param("PageSize")));
    }

    private Offer offer(Request r) {
        for (Offer offer : offers) {
            if (offer.id.equals(r.param("OrderID")) && devices.containsKey(offer.deviceId)) {
                return offer;
            }
        }
        return null;
    }

    /** The quote becomes an unpaid order of its customer; answered with the order's ID. */
    private Reply placeOffer(Request r) {
        if (orders.user(r) == null) {
            return OrderEndpoints.expired();
        }
        Offer offer = offer(r);
        if (offer == null) {
            return Reply.fail("报价单不存在");
        }
        if (!offer.orderId.isEmpty()) {
            return Reply.fail("该报价单已下单");
        }
        ShopState.User customer = state.byPhone(offer.phone);
        if (customer == null) {
            return Reply.fail("客户不存在");
        }
        ShopState.Order order = new ShopState.Order();
        order.id = "DD" + state.newId();
        order.userId = customer.id;
        order.status = "1";
        order.receiver = offer.receiver;
        order.mobile = offer.mobile;
        order.discount = offer.discount;
        for (ShopState.OrderLine line : offer.lines) {
            order.lines.add(orders.line(line.sku, line.qty));
        }
        OrderEndpoints.total(order);
        state.orders.add(order);
        offer.orderId = order.id;
        return Reply.ok(order.id);
    }

    /** The quote as a picture to send the customer. */
    private Reply exportOffer(Request r) {
        if (orders.user(r) == null) {
            return OrderEndpoints.expired();
        }
        Offer offer = offer(r);
        return offer == null ? Reply.fail("报价单不存在") : Reply.ok("https://img.example/offer/" + offer.id + ".png");
    }
}
