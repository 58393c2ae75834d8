/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: the My
 * page's endpoints (menus, invoice switch), profile, password change, log-out, feedback, the
 * sign-in calendar, coupons (mine and to receive), favourites and browsing history.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class MyEndpoints {

    static final int SIGN_POINTS = 5;

    private final ShopState state;

    private MyEndpoints(ShopState state) {
        this.state = state;
    }

    static void register(StubServer server, ShopState state) {
        MyEndpoints m = new MyEndpoints(state);
        server.route("/api/Sys/ShowInvoice", m::showInvoice);
        server.route("/api/OrderDevice/PlaceOrderMenu", r -> m.menu(r, "PlaceOrderMenu"));
        server.route("/api/OrderPackage/PackageMenu", r -> m.menu(r, "PackageMenu"));
        server.route("/api/User/UpdateUserInfo", m::updateUserInfo);
        server.route("/api/User/ChangePwd", m::changePwd);
        server.route("/api/User/LoginOut", m::loginOut);
        server.route("/api/Sys/GetFeedbackType", m::feedbackTypes);
        server.route("/api/Sys/FeedBack", m::feedback);
        server.route("/api/User/GetSignIn", m::getSignIn);
        server.route("/api/User/SignIn", m::signIn);
        server.route("/api/Coupon/Search", m::couponSearch);
        server.route("/api/Coupon/CouponReveiveSearch", m::couponsToReceive);
        server.route("/api/Coupon/CouponReveive", m::receiveCoupon);
        server.route("/api/Collect/Search", r -> m.productPage(r, state.favourites));
        server.route("/api/Browse/Search", r -> m.productPage(r, state.history));
        server.route("/api/Browse/Del", r -> m.deleteProducts(r, state.history));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static int intParam(Request r, String name, int otherwise) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The page (1-based index, 0 also the first, size) of a list. */
    static <T> List<T> page(List<T> all, Request r) {
        int size = intParam(r, "PageSize", 10);
        int from = Math.max(0, (intParam(r, "PageIndex", 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private Reply showInvoice(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        return "1".equals(user.userType) ? Reply.ok("1") : Reply.fail("个人用户不开具增值税专用发票");
    }

    /** The agent-ordering or project menu: shown when the seed lists the device ID. */
    private Reply menu(Request r, String key) {
        String device = r.param("DeviceID");
        for (JsonElement e : state.seed.getAsJsonObject("MyMenus").getAsJsonArray(key)) {
            if (!device.isEmpty() && e.getAsString().equals(device)) {
                return Reply.ok("1");
            }
        }
        return Reply.fail("无权限");
    }

    private Reply updateUserInfo(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        if (r.param("NickName").isEmpty()) {
            return Reply.fail("请输入昵称");
        }
        user.nickName = r.param("NickName");
        user.birthday = r.param("Birthday");
        if (r.files.containsKey("HeadImgUrl")) {
            user.headImg = "https://img.example/head/" + user.id + "/" + r.fileNames.get("HeadImgUrl");
        }
        return Reply.ok("修改成功");
    }

    private Reply changePwd(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        String passOne = r.params.getOrDefault("PassOne", "");
        if (!user.password.equals(r.params.getOrDefault("OldPwd", ""))) {
            return Reply.fail("当前密码错误");
        }
        int kinds = (passOne.matches(".*[0-9].*") ? 1 : 0) + (passOne.matches(".*[a-zA-Z].*") ? 1 : 0)
                + (passOne.matches(".*[!@#$%^&*].*") ? 1 : 0);
        if (kinds < 2 || !passOne.matches("[0-9a-zA-Z!@#$%^&*]{6,20}")) {
            return Reply.fail("新密码需为6~20位，包含字母、数字、特殊字符中的至少两种");
        }
        if (!passOne.equals(r.params.getOrDefault("PassTwo", ""))) {
            return Reply.fail("两次输入的密码不一致");
        }
        user.password = passOne;
        return Reply.ok("密码修改成功");
    }

    private Reply loginOut(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user != null) {
            user.token = "";
            user.tokenExpiresAt = 0;
        }
        return Reply.ok("退出成功");
    }

    private Reply feedbackTypes(Request r) {
        return Reply.ok(state.seed.getAsJsonArray("FeedbackTypes"));
    }

    private Reply feedback(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        ShopState.Feedback f = new ShopState.Feedback();
        f.userId = user.id;
        f.type = r.param("FeedBackType");
        f.content = r.param("Content");
        f.phone = r.param("Phone");
        if (f.type.isEmpty()) {
            return Reply.fail("请选择反馈类型");
        }
        if (f.content.isEmpty()) {
            return Reply.fail("请输入反馈内容");
        }
        for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
            f.imageName = r.fileNames.get(file.getKey());
            f.image = file.getValue();
        }
        state.feedbacks.add(f);
        return Reply.ok("提交成功");
    }

    private Reply getSignIn(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        JsonObject sign = new JsonObject();
        sign.add("SignTime", Reply.GSON.toJsonTree(ShopState.of(state.signIns, user)));
        sign.addProperty("HeadImg", user.headImg);
        return Reply.ok(sign);
    }

    private Reply signIn(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        List<String> days = ShopState.of(state.signIns, user);
        if (days.contains(today())) {
            return Reply.fail("今天已签到");
        }
        days.add(today());
        user.points += SIGN_POINTS;
        return Reply.ok("签到成功，获得" + SIGN_POINTS + "积分");
    }

    private JsonObject seedCoupon(String id) {
        for (JsonElement e : state.seed.getAsJsonArray("Coupons")) {
            if (e.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** "0" unused and in time, "1" used, "2" out of time. */
    private String status(ShopState.OwnedCoupon owned) {
        if (owned.used) {
            return "1";
        }
        return seedCoupon(owned.couponId).get("EndTime").getAsString().compareTo(today()) < 0 ? "2" : "0";
    }

    private Reply couponSearch(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        int[] counts = new int[3];
        JsonArray found = new JsonArray();
        String wanted = r.param("Status").isEmpty() ? "0" : r.param("Status");
        List<JsonObject> shown = new ArrayList<>();
        for (ShopState.OwnedCoupon owned : ShopState.of(state.coupons, user)) {
            String status = status(owned);
            counts[Integer.parseInt(status)]++;
            if (status.equals(wanted)) {
                JsonObject c = seedCoupon(owned.couponId);
                JsonObject info = new JsonObject();
                info.addProperty("CouponID", owned.couponId);
                info.addProperty("CouponNo", owned.couponId);
                info.addProperty("CouponName", c.get("Name").getAsString());
                info.addProperty("CouponTypeName", "满减券");
                info.addProperty("CouponType", "1");
                info.addProperty("Price", c.get("Minus").getAsDouble());
                info.addProperty("OrderUseLimit", "满" + c.get("Full").getAsString() + "元可用");
                info.addProperty("UseDescription", "全场通用");
                info.addProperty("ReceiveTime", c.get("StartTime").getAsString());
                info.addProperty("OverTime", c.get("EndTime").getAsString());
                shown.add(info);
            }
        }
        page(shown, r).forEach(found::add);
        JsonObject data = new JsonObject();
        data.add("CouponInfos", found);
        data.addProperty("NomarlCount", String.valueOf(counts[0]));
        data.addProperty("UsedCount", String.valueOf(counts[1]));
        data.addProperty("OverdueCount", String.valueOf(counts[2]));
        return Reply.ok(data);
    }

    private int received(String couponId) {
        int n = 0;
        for (List<ShopState.OwnedCoupon> list : state.coupons.values()) {
            for (ShopState.OwnedCoupon owned : list) {
                n += owned.couponId.equals(couponId) ? 1 : 0;
            }
        }
        return n;
    }

    /** The coupons open to receive; CouponNo is set on those the user holds already. */
    private Reply couponsToReceive(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        List<String> held = new ArrayList<>();
        if (user != null) {
            ShopState.of(state.coupons, user).forEach(owned -> held.add(owned.couponId));
        }
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("Coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("EndTime").getAsString().compareTo(today()) >= 0 && received(c.get("ID").getAsString()) < c.get("Count").getAsInt()) {
                JsonObject head = new JsonObject();
                head.addProperty("CouponID", c.get("ID").getAsString());
                head.addProperty("CouponNo", held.contains(c.get("ID").getAsString()) ? c.get("ID").getAsString() : "");
                head.addProperty("CouponTypeName", c.get("Name").getAsString());
                head.addProperty("CouponCategory", "全场通用");
                head.addProperty("Price", c.get("Minus").getAsString());
                head.addProperty("UseLimit", "满" + c.get("Full").getAsString() + "元可用");
                head.add("Img", new JsonArray());
                open.add(head);
            }
        }
        JsonArray data = new JsonArray();
        page(open, r).forEach(data::add);
        return Reply.ok(data);
    }

    private Reply receiveCoupon(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        String id = r.param("CouponID");
        JsonObject c = seedCoupon(id);
        if (c == null) {
            return Reply.fail("优惠券不存在");
        }
        List<ShopState.OwnedCoupon> mine = ShopState.of(state.coupons, user);
        for (ShopState.OwnedCoupon owned : mine) {
            if (owned.couponId.equals(id)) {
                return Reply.fail("您已领取过该优惠券");
            }
        }
        if (received(id) >= c.get("Count").getAsInt()) {
            return Reply.fail("优惠券已领完");
        }
        ShopState.OwnedCoupon owned = new ShopState.OwnedCoupon();
        owned.couponId = id;
        mine.add(owned);
        return Reply.ok(id);
    }

    /** A page of the user's favourites or history, newest first; FlowID is the product ID. */
    private Reply productPage(Request r, Map<String, List<String>> kind) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        List<JsonObject> rows = new ArrayList<>();
        List<String> ids = ShopState.of(kind, user);
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject p = state.product(ids.get(i));
            if (p == null) {
                continue;
            }
            JsonObject sku = state.cheapest(p);
            JsonObject row = new JsonObject();
            row.addProperty("FlowID", ids.get(i));
            row.addProperty("ProductID", ids.get(i));
            row.addProperty("ProductName", p.get("Name").getAsString());
            row.addProperty("ImgUrl", p.get("Image").getAsString());
            row.addProperty("SkuID", sku.get("Sku").getAsString());
            row.addProperty("SalePrice", String.format("%.2f", state.price(sku, p.get("StoreID").getAsString())));
            row.addProperty("MarketPrice", String.format("%.2f", sku.get("Price").getAsDouble()));
            row.addProperty("Unit", p.get("Unit").getAsString());
            row.addProperty("SaleCount", p.has("SaleCount") ? p.get("SaleCount").getAsString() : "0");
            row.addProperty("StoreID", p.get("StoreID").getAsString());
            row.addProperty("ProductDetailType", p.has("IsSand") && p.get("IsSand").getAsBoolean());
            rows.add(row);
        }
        JsonArray data = new JsonArray();
        page(rows, r).forEach(data::add);
        return Reply.ok(data);
    }

    private Reply deleteProducts(Request r, Map<String, List<String>> kind) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        List<String> ids = List.of(r.param("FlowID").split(","));
        if (r.param("FlowID").isEmpty()) {
            return Reply.fail("请选择要删除的商品");
        }
        ShopState.of(kind, user).removeIf(ids::contains);
        return Reply.ok("删除成功");
    }
}
