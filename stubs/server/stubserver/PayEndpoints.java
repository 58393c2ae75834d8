/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: paying
 * orders, earnest money (定金) and project (整装) instalments. Alipay, WeChat Pay, pay-by-others and
 * offline transfers are outside services: each pay call records a pay order and answers what the
 * app needs to start the payment (an Alipay order string, a WeChat prepay, a QR code URL), and
 * nothing is paid until a test calls StubServer.settle. Order/PlayNoStats answers unpaid until then.
 * Also the earnest money list and refund (Price/*) and the project packages (OrderPackage/*).
 */
package stubserver;

import com.cq.mgs.entity.order.PayWayEntity;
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
import java.util.UUID;

/**
 * Mounts the pay, earnest money and package routes on a StubServer and keeps every pay order in
 * memory, with one instance per ShopState held in BY_STATE so that the static settle and packages
 * reach the same list; register must therefore run for a state before settle is called for it. A
 * pay call only records an unpaid Payment and answers with what the app starts the payment with.
 * settle later marks that Payment paid, sets its balance to the full amount, and marks the orders
 * or purchasing request it covers as paid. It also draws the paid amount down from the earnest
 * money receipts named in its Receives.
 */
final class PayEndpoints {

    /** PayType: 0 an order (or several, IDs joined by commas), 1 a purchasing request, 2 earnest money, 4 a project instalment. */
    static final int PURCHASE = 1;
    static final int EARNEST = 2;
    static final int PROJECT = 4;

    /** One pay order: what is to be paid, how, and whether a test settled it. */
    static final class Payment {
        String payNo, userId, orderId, wayCode, wayName, receiver = "", remark = "", time;
        int payType;
        double money, left;
        boolean paid, refundAsked;
        final List<String> receives = new ArrayList<>();
        final List<byte[]> proofs = new ArrayList<>();
    }

    static final Map<ShopState, PayEndpoints> BY_STATE = new java.util.WeakHashMap<>();

    private final ShopState state;
    final List<Payment> payments = new ArrayList<>();
    /** The purchasing requests (PurchaseEndpoints sets itself here), paid with PayType 1. */
    PurchaseEndpoints purchases;

    private PayEndpoints(ShopState state) {
        this.state = state;
    }

    static void register(StubServer server, ShopState state) {
        PayEndpoints p = new PayEndpoints(state);
        BY_STATE.put(state, p);
        server.route("/api/Pay/AliPay", CartEndpoints.user(state, (r, u) -> p.pay(r, u, "10")));
        server.route("/api/Pay/WxPay", CartEndpoints.user(state, (r, u) -> p.pay(r, u, "9")));
        server.route("/api/Pay/Do", CartEndpoints.user(state, (r, u) -> p.pay(r, u, r.param("PayWay"))));
        server.route("/api/Pay/PayUnder", CartEndpoints.user(state, p::payUnder));
        server.route("/api/Pay/GetCustomerReceives", CartEndpoints.user(state, p::customerReceives));
        server.route("/api/Order/PlayNoStats", CartEndpoints.user(state, p::payStatus));
        server.route("/api/Order/Substitute", CartEndpoints.user(state, p::substitute));
        server.route("/api/OrderBuy/PayWay", CartEndpoints.user(state, (r, u) -> Reply.ok(payWays(state))));
        server.route("/api/Price/Search", CartEndpoints.user(state, p::prices));
        server.route("/api/Price/ReturnMoney", CartEndpoints.user(state, p::returnMoney));
        server.route("/api/OrderPackage/GetPackageList", CartEndpoints.user(state, p::packageList));
    }

    /** The pay ways the shop offers (seed PayWays), as the cashier and the earnest screen list them. */
    static List<PayWayEntity> payWays(ShopState state) {
        List<PayWayEntity> list = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("PayWays")) {
            PayWayEntity way = new PayWayEntity();
            way.setCode(CartEndpoints.text(e.getAsJsonObject(), "Code"));
            way.setCodeName(CartEndpoints.text(e.getAsJsonObject(), "CodeName"));
            list.add(way);
        }
        return list;
    }

    /** The user's project packages (seed Packages), with what the settled instalments paid and the balance (ShoudPay: paid less used). */
    static List<JsonObject> packages(ShopState state, ShopState.User user) {
        PayEndpoints p = BY_STATE.get(state);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("Packages")) {
            JsonObject o = e.getAsJsonObject();
            if (CartEndpoints.text(o, "UserID").equals(user.id)) {
                JsonObject copy = o.deepCopy();
                copy.remove("UserID");
                double paid = o.get("HasPay").getAsDouble();
                for (Payment pay : p == null ? List.<Payment>of() : p.payments) {
                    if (pay.paid && pay.payType == PROJECT && pay.orderId.equals(CartEndpoints.text(o, "ProjectId"))) {
                        paid += pay.money;
                    }
                }
                copy.addProperty("HasPay", paid);
                copy.addProperty("ShoudPay", paid - o.get("Used").getAsDouble());
                list.add(copy);
            }
        }
        return list;
    }

    private String wayName(String code) {
        for (PayWayEntity way : payWays(state)) {
            if (way.getCode().equals(code)) {
                return way.getCodeName();
            }
        }
        return null;
    }

    private ShopState.Order order(ShopState.User user, String id) {
        for (ShopState.Order o : state.orders) {
            if (o.id.equals(id) && o.userId.equals(user.id)) {
                return o;
            }
        }
        return null;
    }

    private Payment payment(ShopState.User user, String payNo) {
        for (Payment p : payments) {
            if (p.payNo.equals(payNo) && p.userId.equals(user.id)) {
                return p;
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Checks what is paid for and records an unpaid pay order; the reply is what the app starts the payment with. */
    private Reply pay(Request r, ShopState.User user, String code) {
        String name = wayName(code);
        if (name == null) {
            return Reply.fail("不支持的支付方式");
        }
        int payType = r.param("PayType").isEmpty() ? 0 : (int) Double.parseDouble(r.param("PayType"));
        double money;
        try {
            money = Double.parseDouble(r.param("PayMoney"));
        } catch (NumberFormatException e) {
            return Reply.fail("支付金额不正确");
        }
        if (money <= 0) {
            return Reply.fail("支付金额必须大于0");
        }
        String id = r.param("OrderNo");
        if (payType == PROJECT) {
            boolean found = false;
            for (JsonObject p : packages(state, user)) {
                found |= CartEndpoints.text(p, "ProjectId").equals(id);
            }
            if (!found) {
                return Reply.fail("项目不存在");
            }
        } else if (payType == PURCHASE) {
            PurchaseEndpoints.Buy buy = purchases.mine(user, id);
            if (buy == null) {
                return Reply.fail("采购订单不存在");
            }
            if (buy.payState == 1 || buy.buyState != 1) {
                return Reply.fail("该订单不是待付款状态");
            }
            if (money > Double.parseDouble(buy.amount) + 0.001) {
                return Reply.fail("支付金额不能超出待支付金额");
            }
        } else if (payType != EARNEST) {
            double due = 0;
            for (String one : id.split(",")) {
                ShopState.Order order = order(user, one);
                if (order == null) {
                    return Reply.fail("订单不存在");
                }
                if (order.paid || !CartEndpoints.UNPAID.equals(order.status)) {
                    return Reply.fail("该订单不是待付款状态");
                }
                due += order.payAmount;
            }
            if (money > due + 0.001) {
                return Reply.fail("支付金额不能超出待支付金额");
            }
        }
        Payment p = new Payment();
        p.payNo = "PAY" + state.newId();
        p.userId = user.id;
        p.orderId = id;
        p.wayCode = code;
        p.wayName = name;
        p.payType = payType;
        p.money = money;
        p.remark = r.param("Remark");
        p.time = now();
        if (!r.param("Receives").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(r.param("Receives")).getAsJsonArray()) {
                p.receives.add(e.getAsString());
            }
        }
        payments.add(p);

        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("PayNo", p.payNo);
        reply.put("IsShare", false);
        reply.put("ShareUrl", "");
        String amount = CartEndpoints.money(money);
        switch (code) {
            case "10" -> {
                // A real Alipay app payment needs an order string signed with the merchant's key
                // under a registered app_id, but here app_id is fixed and sign is the literal
                // "unsigned", so giving this string to the Alipay SDK cannot complete a payment;
                // only StubServer.settle marks it paid.
                String info = "app_id=stand-in&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\""
                        + p.payNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"建材商城订单\"}&sign=unsigned";
                reply.put("Info", info);
                reply.put("PrePayInfo", info);
            }
            case "9" -> {
                // In WeChat Pay the prepayid comes from WeChat's own order call and the sign from
                // the merchant's key, but here prepayid is just "wx" plus the pay number and sign
                // is "unsigned", so the WeChat SDK cannot complete a real payment with it.
                Map<String, String> prepay = new LinkedHashMap<>();
                prepay.put("appid", "wx-stand-in");
                prepay.put("partnerid", "1900000001");
                prepay.put("prepayid", "wx" + p.payNo);
                prepay.put("packageValue", "Sign=WXPay");
                prepay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                prepay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                prepay.put("sign", "unsigned");
                String info = Reply.GSON.toJson(prepay);
                reply.put("Info", info);
                reply.put("PrePayInfo", info);
            }
            // These QR code URLs are built from the pay number rather than issued by WeChat Pay or
            // Alipay, so scanning them pays nothing.
            case "11" -> reply.put("CodeUrl", "weixin://wxpay/bizpayurl?pr=" + p.payNo);
            case "14" -> reply.put("CodeUrl", "https://qr.alipay.com/" + p.payNo);
            default -> reply.put("CodeUrl", "");
        }
        return Reply.ok(reply);
    }

    /** An offline transfer's proof images for an order; the shop checks them later, so the order stays unpaid. */
    private Reply payUnder(Request r, ShopState.User user) {
        ShopState.Order order = order(user, r.param("OrderID"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (r.files.isEmpty()) {
            return Reply.fail("请上传付款凭证");
        }
        Payment p = new Payment();
        p.payNo = "PAY" + state.newId();
        p.userId = user.id;
        p.orderId = order.id;
        p.wayCode = "13";
        p.wayName = wayName("13");
        p.money = Double.parseDouble(r.param("Amount").isEmpty() ? "0" : r.param("Amount"));
        p.remark = r.param("Remark");
        p.time = now();
        p.proofs.addAll(r.files.values());
        payments.add(p);
        return Reply.ok("付款凭证已提交，等待审核");
    }

    /** Settled earnest money with something left: what an order can be paid from offline. */
    private Reply customerReceives(Request r, ShopState.User user) {
        List<Object> list = new ArrayList<>();
        for (Payment p : payments) {
            if (p.userId.equals(user.id) && p.paid && p.payType == EARNEST && p.left > 0 && !p.refundAsked) {
                list.add(Map.of("FlowId", p.payNo, "NowAmount", p.left));
            }
        }
        return Reply.ok(list);
    }

    private Reply payStatus(Request r, ShopState.User user) {
        Payment p = payment(user, r.param("PayNO"));
        if (p == null) {
            return Reply.fail("支付单不存在");
        }
        return p.paid ? Reply.ok("支付成功") : Reply.fail("尚未支付，请完成支付后再查询");
    }

    private Reply substitute(Request r, ShopState.User user) {
        Payment p = payment(user, r.param("PayNO"));
        if (p == null) {
            return Reply.fail("支付单不存在");
        }
        if (r.param("Receiver").isEmpty()) {
            return Reply.fail("请输入代付人");
        }
        p.receiver = r.param("Receiver");
        return Reply.ok("代付申请已提交");
    }

    private Reply prices(Request r, ShopState.User user) {
        List<Object> list = new ArrayList<>();
        for (Payment p : payments) {
            if (p.userId.equals(user.id) && p.paid && p.payType == EARNEST) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("FlowID", p.payNo);
                m.put("Amount", p.money);
                m.put("NowAmount", p.left);
                m.put("Memo", p.refundAsked ? "已申请退还" : p.remark);
                m.put("OperData", p.time);
                m.put("PayWayName", p.wayName);
                m.put("Payee", "重庆建材商城");
                List<Object> items = new ArrayList<>();
                for (Payment used : payments) {
                    if (used.receives.contains(p.payNo) && used.paid) {
                        items.add(Map.of("Money", used.money, "OrderID", used.orderId, "Type", 1));
                    }
                }
                m.put("Items", items);
                list.add(m);
            }
        }
        return Reply.ok(page(list, r));
    }

    private static List<Object> page(List<Object> list, Request r) {
        int index = r.param("PageIndex").isEmpty() ? 1 : Integer.parseInt(r.param("PageIndex"));
        int size = r.param("PageSize").isEmpty() ? 10 : Integer.parseInt(r.param("PageSize"));
        int from = Math.min(list.size(), (index - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private Reply returnMoney(Request r, ShopState.User user) {
        Payment p = payment(user, r.param("FlowID"));
        if (p == null || p.payType != EARNEST || !p.paid) {
            return Reply.fail("定金记录不存在");
        }
        if (p.left <= 0 || p.refundAsked) {
            return Reply.fail("该笔定金已无可退还的余额");
        }
        p.refundAsked = true;
        return Reply.ok("退还申请已提交");
    }

    private Reply packageList(Request r, ShopState.User user) {
        List<Object> list = new ArrayList<>();
        String keywords = r.param("Keywords");
        for (JsonObject p : packages(state, user)) {
            if (keywords.isEmpty() || CartEndpoints.text(p, "ProjectName").contains(keywords)
                    || CartEndpoints.text(p, "Address").contains(keywords)) {
                list.add(p);
            }
        }
        return Reply.ok(page(list, r));
    }

    /** What StubServer.settle does: the order or pay order with this ID, and its pay orders with what they pay for, become paid. */
    static void settle(ShopState state, String id) {
        PayEndpoints p = BY_STATE.get(state);
        for (ShopState.Order o : state.orders) {
            if (o.id.equals(id)) {
                o.paid = true;
                o.status = "2";
            }
        }
        for (Payment pay : p.payments) {
            if (!pay.paid && (pay.payNo.equals(id) || (pay.orderId.equals(id) && !id.isEmpty()))) {
                pay.paid = true;
                pay.left = pay.money;
                for (ShopState.Order o : state.orders) {
                    if (List.of(pay.orderId.split(",")).contains(o.id) && pay.payType != EARNEST && pay.payType != PROJECT) {
                        o.paid = true;
                        o.status = "2";
                    }
                }
                for (PurchaseEndpoints.Buy b : p.purchases.buys) {
                    if (pay.payType == PURCHASE && b.id.equals(pay.orderId)) {
                        b.payState = 1;
                        b.buyState = 2;
                    }
                }
                for (Payment receipt : p.payments) {
                    if (pay.receives.contains(receipt.payNo)) {
                        receipt.left = Math.max(0, receipt.left - pay.money);
                    }
                }
            }
        }
    }

    static final Map<String, String> STATUS_NAMES = Map.of("1", "待付款", "2", "待发货", "3", "待收货", "4", "已取消", "5", "已完成");

}
