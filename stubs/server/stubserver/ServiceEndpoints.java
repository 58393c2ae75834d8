/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: local
 * workers (classes, paged lists, details), home decoration (housekeepers, designers, cases,
 * styles, keywords), the order a scanned shop QR code creates (an unpaid order of type "qr" in
 * state.orders) and the member's bar and QR code. Seeded from seed.json (WorkerClassify, Workers,
 * Designers, DesignCases, DecorationStyles, DesignKeyWords).
 */
package stubserver;

import static stubserver.ShipEndpoints.array;
import static stubserver.ShipEndpoints.objects;
import static stubserver.ShipEndpoints.page;
import static stubserver.ShipEndpoints.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class ServiceEndpoints {

    static final String NO_ACCESS = "很抱歉，您无权访问，请先登录";

    private final ShopState state;

    private ServiceEndpoints(ShopState state) {
        this.state = state;
    }

    static void register(StubServer server, ShopState state) {
        ServiceEndpoints s = new ServiceEndpoints(state);
        server.route("/api/Worker/GetClassify", r -> Reply.ok(state.seed.getAsJsonArray("WorkerClassify")));
        server.route("/api/Worker/GetWorker", s::getWorker);
        server.route("/api/Worker/GetWorkerDetail", s::getWorkerDetail);
        server.route("/api/Design/GetStarHousekeeper", r -> s.designers(r, d -> d.get("Star").getAsBoolean()));
        server.route("/api/Design/GetHousekeeper", r -> s.designers(r, d -> text(d, "PerType").equals("1")));
        server.route("/api/Design/GetDesigner", r -> s.designers(r, d -> text(d, "PerType").equals("2")
                && (text(d, "Name") + text(d, "Title") + text(d, "Introduce")).contains(r.param("KeyWord"))));
        server.route("/api/Design/IndexCase", r -> s.cases(r, c -> c.get("Index").getAsBoolean(), true));
        server.route("/api/Design/DecorateCase", r -> s.cases(r, c -> true, true));
        server.route("/api/Design/DesignGet", r -> s.cases(r, c -> text(c, "DesignerID").equals(r.param("ID")), false));
        server.route("/api/Design/GetDecorationStyle", r -> Reply.ok(state.seed.getAsJsonArray("DecorationStyles")));
        server.route("/api/Design/IndexKeyWork", r -> Reply.ok(state.seed.getAsJsonObject("DesignKeyWords")));
        server.route("/api/Order/CreateQRCodeOrder", s::createQrCodeOrder);
        server.route("/api/User/GetUserBarQrCode", s::getUserBarQrCode);
    }

    private List<JsonObject> workers() {
        return objects(state.seed.getAsJsonArray("Workers"));
    }

    /** Workers of one class (Classify, all when empty), paged; work types joined for the list. */
    private Reply getWorker(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : workers()) {
            if (r.param("Classify").isEmpty() || text(w, "Classify").equals(r.param("Classify"))) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"FlowID", "Name", "WorkYear", "HeadImg", "ServiceAddress", "Mobile", "Price"}) {
                    row.addProperty(k, text(w, k));
                }
                List<String> types = new ArrayList<>();
                w.getAsJsonArray("WorkTypeName").forEach(t -> types.add(t.getAsString()));
                row.addProperty("WorkTypeName", String.join(" ", types));
                found.add(row);
            }
        }
        return Reply.ok(array(page(found, r)));
    }

    private Reply getWorkerDetail(Request r) {
        JsonObject w = workers().stream().filter(x -> text(x, "FlowID").equals(r.param("FlowID"))).findFirst().orElse(null);
        if (w == null) {
            return Reply.fail("工人信息不存在");
        }
        JsonObject detail = w.deepCopy();
        detail.remove("Classify");
        detail.remove("ServiceAddress");
        detail.addProperty("SeviceAddress", text(w, "ServiceAddress"));
        return Reply.ok(detail);
    }

    private Reply designers(Request r, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : objects(state.seed.getAsJsonArray("Designers"))) {
            if (which.test(d)) {
                JsonObject info = d.deepCopy();
                info.remove("Star");
                found.add(info);
            }
        }
        return Reply.ok(array(page(found, r)));
    }

    private Reply cases(Request r, Predicate<JsonObject> which, boolean paged) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : objects(state.seed.getAsJsonArray("DesignCases"))) {
            if (which.test(c)) {
                found.add(c);
            }
        }
        return Reply.ok(array(paged ? page(found, r) : found));
    }

    /**
     * A scanned shop code {"CodeType":1,"Content":SKU} becomes an unpaid order of that SKU, one
     * piece; the order's ID is the reply.
     */
    private Reply createQrCodeOrder(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, NO_ACCESS);
        }
        JsonObject code;
        try {
            code = JsonParser.parseString(r.param("Code")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail("无法识别的二维码");
        }
        JsonObject sku = state.sku(text(code, "Content"));
        if (!text(code, "CodeType").equals("1") || sku == null) {
            return Reply.fail("无法识别的二维码");
        }
        if (sku.get("Stock").getAsInt() < 1) {
            return Reply.fail("商品库存不足");
        }
        JsonObject product = null;
        for (JsonElement p : state.seed.getAsJsonArray("Products")) {
            if (p.getAsJsonObject().getAsJsonArray("Skus").contains(sku)) {
                product = p.getAsJsonObject();
            }
        }
        ShopState.OrderLine line = new ShopState.OrderLine();
        line.productId = text(product, "ID");
        line.sku = text(sku, "Sku");
        line.name = text(product, "Name");
        line.spec = text(sku, "Spec");
        line.image = text(product, "Image");
        line.price = sku.get("Price").getAsDouble();
        line.qty = 1;
        ShopState.Order order = new ShopState.Order();
        order.id = state.newId();
        order.userId = user.id;
        order.type = "qr";
        order.status = CartEndpoints.UNPAID;
        order.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        order.lines.add(line);
        order.goodsAmount = line.price;
        order.payAmount = line.price;
        state.orders.add(order);
        return Reply.ok(order.id);
    }

    private Reply getUserBarQrCode(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        String member = "M" + user.id;
        JsonObject codes = new JsonObject();
        codes.addProperty("BarCode", "https://img.example/code/bar/" + member + ".png");
        codes.addProperty("QrCode", "https://img.example/code/qr/" + member + ".png");
        codes.addProperty("HeadImg", user.headImg);
        return Reply.ok(codes);
    }

}
