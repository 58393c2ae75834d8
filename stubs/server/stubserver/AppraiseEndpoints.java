/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: reviews of
 * bought products (stars, text, anonymity, photos), one for each line of a done order, kept in
 * ShopState.appraises, where the product's review list (CatalogEndpoints) shows them.
 */
package stubserver;

final class AppraiseEndpoints {

    private final ShopState state;
    private final OrderEndpoints orders;

    private AppraiseEndpoints(ShopState state, OrderEndpoints orders) {
        this.state = state;
        this.orders = orders;
    }

    static void register(StubServer server, ShopState state, OrderEndpoints orders) {
        AppraiseEndpoints a = new AppraiseEndpoints(state, orders);
        server.route("/api/Appraise/AppraiseAdd", a::add);
    }

    private Reply add(Request r) {
        ShopState.User user = orders.user(r);
        if (user == null) {
            return OrderEndpoints.expired();
        }
        ShopState.Order order = orders.order(user, r.param("OrderID"));
        if (order == null || !"5".equals(OrderEndpoints.status(order))) {
            return Reply.fail("只能评价已完成的订单");
        }
        ShopState.OrderLine line = null;
        for (ShopState.OrderLine l : order.lines) {
            if (l.flowNo.equals(r.param("FlowNo")) || (r.param("FlowNo").isEmpty() && l.productId.equals(r.param("ProductID")))) {
                line = l;
            }
        }
        if (line == null) {
            return Reply.fail("订单中没有该商品");
        }
        if (line.appraised) {
            return Reply.fail("该商品已评价");
        }
        if (r.param("Content").isEmpty()) {
            return Reply.fail("请填写评论");
        }
        int stars = r.param("Star").isEmpty() ? 0 : Integer.parseInt(r.param("Star"));
        if (stars < 1 || stars > 5) {
            return Reply.fail("请评论星级");
        }
        ShopState.Appraise a = new ShopState.Appraise();
        a.productId = line.productId;
        a.userId = user.id;
        a.id = state.newId();
        a.comment = r.param("Content");
        a.addTime = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        a.star = stars;
        a.anonymous = "1".equals(r.param("Isanonymous"));
        for (String part : r.files.keySet()) {
            a.images.add("https://img.example/appraise/" + order.id + "/" + r.fileNames.get(part));
        }
        state.appraises.add(a);
        line.appraised = true;
        return Reply.ok("评价成功");
    }
}
