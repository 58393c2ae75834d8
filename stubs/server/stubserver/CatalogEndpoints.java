/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: the catalogue
 * endpoints (categories, product search and filters, sand, oil, work and market goods, the mall by
 * coupon category, product detail, reviews, favourites, flash sale, videos, buy-give and buy-less
 * promotions, coupon goods) and adding to the cart / buying now. Lists are filtered, sorted and
 * paged from the seed's Products; carts, favourites and reviews live in ShopState.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class CatalogEndpoints {

    private final ShopState state;
    /** Likes per video ID and the users who gave them. */
    private final Map<Integer, List<String>> videoLikes = new LinkedHashMap<>();

    private CatalogEndpoints(ShopState state) {
        this.state = state;
    }

    static void register(StubServer server, ShopState state) {
        CatalogEndpoints c = new CatalogEndpoints(state);
        server.route("/api/Classify/SearchNew", c::categories);
        server.route("/api/Product/SeniorSerach", r -> Reply.ok(c.page(r, c.search(r, p -> true))));
        server.route("/api/Screen/ScreenSearch", r -> c.screen(c.search(r, p -> true)));
        server.route("/api/Screen/ShopMallScreenSearch", r -> c.screen(c.mall(r)));
        server.route("/api/Product/Get", r -> c.detail(r, p -> true));
        server.route("/api/Product/OilDetail", c::oilDetail);
        server.route("/api/Product/ProdectDetail", r -> c.detail(r, p -> true));
        server.route("/api/Product/RecommendKeywordSearch", c::keywords);
        server.route("/api/ShopMall/GetShopMallKeyWord", c::keywords);
        server.route("/api/Product/WorkProductSearch", r -> c.market(r, p -> flag(p, "Work")));
        server.route("/api/Product/SuperMarketSearch", r -> c.market(r, p -> flag(p, "Market")));
        server.route("/api/Product/GetSandList", c::sandList);
        server.route("/api/Product/OilRecommendSearch", r -> Reply.ok(c.page(r, c.search(r, p -> flag(p, "IsOil")))));
        server.route("/api/ShopMall/SuperMarketHeadSearch", c::mallHead);
        server.route("/api/ShopMall/SuperMarketProductHead", c::mallHead);
        server.route("/api/ShopMall/SuperMarketBodySearch", c::mallBody);
        server.route("/api/Coupon/ProductSearch", c::couponProducts);
        server.route("/api/Collect/Add", c::collectAdd);
        server.route("/api/Collect/Del", c::collectDel);
        server.route("/api/Appraise/GetCommonList", c::appraises);
        server.route("/api/Appraise/Likes", r -> c.like(r, true));
        server.route("/api/Appraise/CancelLikes", r -> c.like(r, false));
        server.route("/api/BuyGive/GetBuyGive", c::buyGive);
        server.route("/api/BuyGive/GetBuyGiveProduct", c::buyGiveProducts);
        server.route("/api/BuyGive/BuyGiveCompute", c::buyGiveCompute);
        server.route("/api/BuyLess/GetBuyLessInfo", c::buyLess);
        server.route("/api/BuyLess/GetProduct", c::buyLessProducts);
        server.route("/api/BuyLess/Compute", c::buyLessCompute);
        server.route("/api/Activity/RushSearch", c::rush);
        server.route("/api/Video/Search", c::videos);
        server.route("/api/Video/VideoLikeUpdate", c::videoLike);
        server.route("/api/Car/Add", c::carAdd);
        server.route("/api/Car/BuyNow", c::buyNow);
    }

    // ---- seed helpers ----

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        if (state.seed.has(key)) {
            for (JsonElement e : state.seed.getAsJsonArray(key)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject find(String key, String id) {
        for (JsonObject o : list(key)) {
            if (text(o, "ID").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    /** The product's price as lists and the detail show it: its cheapest SKU's at its own store. */
    private double price(JsonObject product) {
        return state.price(state.cheapest(product), text(product, "StoreID"));
    }

    private static List<String> storeIds(JsonObject product) {
        List<String> ids = strings(product, "StoreIDs");
        if (ids.isEmpty()) {
            ids.add(text(product, "StoreID"));
        }
        return ids;
    }

    private String storeName(String storeId) {
        JsonObject store = find("Stores", storeId);
        return store == null ? "" : text(store, "Name");
    }

    /** True when the product's category is the given one or one of its children. */
    private boolean inCategory(JsonObject product, String categoryId) {
        String own = text(product, "CategoryID");
        if (categoryId.isEmpty() || own.equals(categoryId)) {
            return true;
        }
        JsonObject category = find("Categories", own);
        return category != null && text(category, "ParentID").equals(categoryId);
    }

    private ShopState.User user(Request r) {
        return state.byToken(r.authorization);
    }

    private boolean favourite(ShopState.User user, String productId) {
        return user != null && ShopState.of(state.favourites, user).contains(productId);
    }

    private int reviewCount(String productId) {
        int n = 0;
        for (ShopState.Appraise a : state.appraises) {
            if (a.productId.equals(productId)) {
                n++;
            }
        }
        return n;
    }

    /** A product as the lists show it (ProductInfoEntity's fields). */
    private JsonObject info(JsonObject p, ShopState.User user) {
        String id = text(p, "ID");
        JsonObject o = new JsonObject();
        o.addProperty("ProductID", id);
        o.addProperty("ProductName", text(p, "Name"));
        o.addProperty("ImgUrl", text(p, "Image"));
        o.addProperty("SalePrice", money(price(p)));
        o.addProperty("MarketPrice", p.has("MarketPrice") ? money(p.get("MarketPrice").getAsDouble()) : "");
        o.addProperty("SaleCount", p.has("SaleCount") ? p.get("SaleCount").getAsString() : "0");
        o.addProperty("SkuID", text(state.cheapest(p), "Sku"));
        o.addProperty("StoreID", text(p, "StoreID"));
        o.addProperty("StoreName", storeName(text(p, "StoreID")));
        o.addProperty("ShopName", storeName(text(p, "StoreID")));
        o.addProperty("Unit", text(p, "Unit"));
        o.addProperty("CommentNum", reviewCount(id));
        o.addProperty("FlowID", favourite(user, id) ? id : "");
        o.addProperty("ProductDetailType", flag(p, "IsSand"));
        return o;
    }

    /** The seed products that match the request's keyword, category, brand, type, tag, attributes and price range, sorted. */
    private List<JsonObject> search(Request r, Predicate<JsonObject> kind) {
        String keyword = !r.param("Keywords").isEmpty() ? r.param("Keywords") : r.param("Keyword");
        String category = !r.param("ProductTypeID").isEmpty() ? r.param("ProductTypeID")
                : !r.param("CategoryID").isEmpty() ? r.param("CategoryID") : r.param("ProductType");
        String brand = r.param("BrandID");
        String type = r.param("Type");
        String tag = r.param("Tag");
        String attr = r.param("Attr");
        double min = r.param("MinPrice").isEmpty() ? 0 : Double.parseDouble(r.param("MinPrice"));
        double max = r.param("MaxPrice").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r.param("MaxPrice"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : list("Products")) {
            if (!kind.test(p) || !inCategory(p, category)) {
                continue;
            }
            if (!keyword.isEmpty() && !text(p, "Name").contains(keyword) && !text(p, "Brand").contains(keyword)) {
                continue;
            }
            if (!brand.isEmpty() && !text(p, "Brand").equals(brand) || !type.isEmpty() && !text(p, "Type").equals(type)) {
                continue;
            }
            if (!tag.isEmpty() && !strings(p, "Tags").contains(tag) || price(p) < min || price(p) > max) {
                continue;
            }
            if (!attr.isEmpty() && !hasAttrs(p, attr)) {
                continue;
            }
            found.add(p);
        }
        String orderBy = r.param("Orderby");
        Comparator<JsonObject> order = null;
        if (orderBy.equals("price")) {
            order = Comparator.comparingDouble(this::price);
        } else if (orderBy.equals("sale")) {
            order = Comparator.comparingInt(p -> p.has("SaleCount") ? p.get("SaleCount").getAsInt() : 0);
        }
        if (order != null) {
            found.sort(r.param("Sort").equals("desc") ? order.reversed() : order);
        }
        return found;
    }

    /** An attribute value's code: its text's UTF-8 bytes in hex, with no "-" or "_" for the app's joins to split on. */
    private static String code(String value) {
        return HexFormat.of().formatHex(value.getBytes(StandardCharsets.UTF_8));
    }

    /** attrs is "name_code" pairs joined by "-"; every pair must match the product's Attrs. */
    private static boolean hasAttrs(JsonObject p, String attrs) {
        JsonObject own = p.has("Attrs") ? p.getAsJsonObject("Attrs") : new JsonObject();
        for (String pair : attrs.split("-")) {
            int cut = pair.indexOf('_');
            if (cut < 0 || !code(text(own, pair.substring(0, cut))).equals(pair.substring(cut + 1))) {
                return false;
            }
        }
        return true;
    }

    /** One page (PageIndex from 1, PageSize) of the products, as list entries. */
    private JsonArray page(Request r, List<JsonObject> products) {
        int size = r.param("PageSize").isEmpty() ? 10 : Integer.parseInt(r.param("PageSize"));
        int index = r.param("PageIndex").isEmpty() ? 1 : Integer.parseInt(r.param("PageIndex"));
        JsonArray page = new JsonArray();
        ShopState.User user = user(r);
        for (int i = (index - 1) * size; i < Math.min(products.size(), index * size); i++) {
            page.add(info(products.get(i), user));
        }
        return page;
    }

    // ---- categories, filters, keywords ----

    private Reply categories(Request r) {
        return Reply.ok(children("0"));
    }

    private JsonArray children(String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject c : list("Categories")) {
            if (!text(c, "ParentID").equals(parentId)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("ID", text(c, "ID"));
            item.addProperty("Name", text(c, "Name"));
            item.add("Children", children(text(c, "ID")));
            JsonArray types = new JsonArray();
            JsonArray brands = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : list("Products")) {
                if (!inCategory(p, text(c, "ID"))) {
                    continue;
                }
                String type = text(p, "Type");
                if (!type.isEmpty() && !seen.contains("t" + type)) {
                    seen.add("t" + type);
                    JsonObject t = new JsonObject();
                    t.addProperty("TypeID", type);
                    t.addProperty("TypeName", type);
                    types.add(t);
                }
                String brand = text(p, "Brand");
                if (!seen.contains("b" + brand)) {
                    seen.add("b" + brand);
                    JsonObject b = new JsonObject();
                    b.addProperty("BrandID", brand);
                    b.addProperty("BrandName", brand);
                    b.addProperty("ImgUrl", "");
                    brands.add(b);
                }
            }
            item.add("ChildrenType", types);
            item.add("ChildrenBrand", brands);
            list.add(item);
        }
        return list;
    }

    /** The tags and, per category of the products, their attributes and values. */
    private Reply screen(List<JsonObject> products) {
        JsonArray tags = new JsonArray();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject p : products) {
            for (String tagId : strings(p, "Tags")) {
                JsonObject tag = find("Tags", tagId);
                JsonObject t = new JsonObject();
                t.addProperty("TagID", tagId);
                t.addProperty("TagName", text(tag, "Name"));
                if (!tags.contains(t)) {
                    tags.add(t);
                }
            }
            String categoryId = text(p, "CategoryID");
            JsonObject group = groups.computeIfAbsent(categoryId, k -> {
                JsonObject g = new JsonObject();
                g.addProperty("GroupyCode", k);
                g.addProperty("GroupName", text(find("Categories", k), "Name"));
                g.add("Data", new JsonArray());
                return g;
            });
            if (!p.has("Attrs")) {
                continue;
            }
            for (Map.Entry<String, JsonElement> a : p.getAsJsonObject("Attrs").entrySet()) {
                JsonObject attr = null;
                for (JsonElement e : group.getAsJsonArray("Data")) {
                    if (text(e.getAsJsonObject(), "Code").equals(a.getKey())) {
                        attr = e.getAsJsonObject();
                    }
                }
                if (attr == null) {
                    attr = new JsonObject();
                    attr.addProperty("Code", a.getKey());
                    attr.addProperty("Name", a.getKey());
                    attr.add("Data", new JsonArray());
                    group.getAsJsonArray("Data").add(attr);
                }
                JsonObject value = new JsonObject();
                value.addProperty("Code", code(a.getValue().getAsString()));
                value.addProperty("Name", a.getValue().getAsString());
                value.addProperty("ParentCode", a.getKey());
                if (!attr.getAsJsonArray("Data").contains(value)) {
                    attr.getAsJsonArray("Data").add(value);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("TagItem", tags);
        JsonArray screenList = new JsonArray();
        groups.values().forEach(screenList::add);
        data.add("ScreenList", screenList);
        return Reply.ok(data);
    }

    private Reply keywords(Request r) {
        JsonObject seed = state.seed.getAsJsonObject("Keywords");
        JsonObject data = new JsonObject();
        data.addProperty("KeyWordDefault", text(seed, "Default"));
        data.add("RecommendKeyword", seed.getAsJsonArray("Recommend"));
        return Reply.ok(data);
    }

    /** Work goods and the water market: the page, the categories they fall in and their banners. */
    private Reply market(Request r, Predicate<JsonObject> kind) {
        List<JsonObject> products = search(r, kind);
        JsonObject data = new JsonObject();
        data.add("PrdList", page(r, products));
        data.add("ActivityList", new JsonArray());
        data.add("ProductTypes", productTypes(products));
        data.addProperty("CateID", r.param("CategoryID"));
        data.addProperty("ProductType", r.param("ProductTypeID"));
        return Reply.ok(data);
    }

    private JsonArray productTypes(List<JsonObject> products) {
        JsonArray types = new JsonArray();
        for (JsonObject p : products) {
            JsonObject t = new JsonObject();
            t.addProperty("ID", text(p, "CategoryID"));
            t.addProperty("Name", text(find("Categories", text(p, "CategoryID")), "Name"));
            if (!types.contains(t)) {
                types.add(t);
            }
        }
        return types;
    }

    private Reply sandList(Request r) {
        List<JsonObject> products = search(r, p -> flag(p, "IsSand"));
        JsonObject data = new JsonObject();
        data.add("PrdList", page(r, products));
        data.add("ActivityList", new JsonArray());
        data.add("ProductTypes", productTypes(list("Products").stream().filter(p -> flag(p, "IsSand")).toList()));
        data.addProperty("CateID", "");
        data.addProperty("ProductType", r.param("ProductTypeID"));
        return Reply.ok(data);
    }

    // ---- detail ----

    /** The oil goods' screen asks without an ID: the answer is the oil the shop sells. */
    private Reply oilDetail(Request r) {
        if (r.param("ID").isEmpty()) {
            for (JsonObject p : list("Products")) {
                if (flag(p, "IsOil")) {
                    r.params.put("ID", text(p, "ID"));
                    break;
                }
            }
        }
        return detail(r, p -> flag(p, "IsOil"));
    }

    private Reply detail(Request r, Predicate<JsonObject> kind) {
        JsonObject p = state.product(r.param("ID"));
        if (p == null || !kind.test(p)) {
            return Reply.fail("商品不存在或已下架");
        }
        ShopState.User user = user(r);
        if (user != null) {
            // Viewing a product's detail puts it last in the user's browsing history.
            List<String> seen = ShopState.of(state.history, user);
            seen.remove(text(p, "ID"));
            seen.add(text(p, "ID"));
        }
        return Reply.ok(detailOf(p, user));
    }

    /** A product as the detail screens show it (ProductDetailEntity's fields). */
    private JsonObject detailOf(JsonObject p, ShopState.User user) {
        String id = text(p, "ID");
        JsonObject d = new JsonObject();
        d.addProperty("ProductID", id);
        d.addProperty("CategoryID", text(p, "CategoryID"));
        d.addProperty("ProductName", text(p, "Name"));
        d.addProperty("ProductCode", id);
        d.addProperty("GoodsName", text(p, "Name"));
        d.addProperty("SalePrice", money(price(p)));
        d.addProperty("MarketPrice", p.has("MarketPrice") ? money(p.get("MarketPrice").getAsDouble()) : "");
        d.addProperty("UnitName", text(p, "Unit"));
        d.addProperty("SaleQty", p.has("SaleCount") ? p.get("SaleCount").getAsString() : "0");
        d.addProperty("Description", text(p, "Description"));
        d.addProperty("ShopID", text(p, "StoreID"));
        d.addProperty("ShopName", storeName(text(p, "StoreID")));
        d.addProperty("FlowID", favourite(user, id) ? id : "");
        d.addProperty("CommentNumber", reviewCount(id));
        d.addProperty("IsJudgeStock", true);
        d.addProperty("ProductDetailType", flag(p, "IsSand") ? 1 : 0);
        d.addProperty("ShareUrl", "https://shop.example/p/" + id);
        JsonArray images = new JsonArray();
        images.add(text(p, "Image"));
        d.add("LsImg", images);
        JsonArray stores = new JsonArray();
        JsonArray prices = new JsonArray();
        JsonArray items = new JsonArray();
        for (String storeId : storeIds(p)) {
            JsonObject store = new JsonObject();
            store.addProperty("ID", storeId);
            store.addProperty("Name", storeName(storeId));
            store.addProperty("Address", text(find("Stores", storeId), "Address"));
            store.add("Skus", new JsonArray());
            stores.add(store);
        }
        for (JsonElement e : p.getAsJsonArray("Skus")) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("ID", text(sku, "Sku"));
            item.addProperty("Name", text(sku, "Spec"));
            JsonArray skus = new JsonArray();
            skus.add(text(sku, "Sku"));
            item.add("Skus", skus);
            items.add(item);
            for (String storeId : storeIds(p)) {
                JsonObject price = new JsonObject();
                price.addProperty("Sku", text(sku, "Sku"));
                price.addProperty("StoreID", storeId);
                price.addProperty("SalePrice", money(state.price(sku, storeId)));
                price.addProperty("Stock", sku.get("Stock").getAsDouble());
                price.addProperty("Name", text(sku, "Spec"));
                price.addProperty("BuyTimes", 1.0);
                price.addProperty("MtlPrLt", "0");
                prices.add(price);
            }
        }
        JsonObject spec = new JsonObject();
        spec.addProperty("ID", "spec");
        spec.addProperty("Name", "规格");
        spec.add("Items", items);
        JsonArray specs = new JsonArray();
        specs.add(spec);
        d.add("LsStore", stores);
        d.add("LsSkuSpec", specs);
        d.add("LsPrice", prices);
        JsonArray attrs = new JsonArray();
        if (p.has("Attrs")) {
            int sort = 0;
            for (Map.Entry<String, JsonElement> a : p.getAsJsonObject("Attrs").entrySet()) {
                JsonObject attr = new JsonObject();
                attr.addProperty("Name", a.getKey());
                attr.addProperty("Value", a.getValue().getAsString());
                attr.addProperty("Sort", sort++);
                attrs.add(attr);
            }
        }
        d.add("LsAttr", attrs);
        JsonArray activities = new JsonArray();
        if (p.has("Activities")) {
            for (JsonElement e : p.getAsJsonArray("Activities")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject seed = find(a.get("Type").getAsInt() == 1 ? "BuyGive" : "BuyLess", text(a, "ID"));
                JsonObject activity = new JsonObject();
                activity.addProperty("ActivityID", text(a, "ID"));
                activity.addProperty("ActivityType", a.get("Type").getAsInt());
                activity.addProperty("Title", text(a, "Title"));
                activity.addProperty("BeginDate", text(seed, "BeginDate"));
                activity.addProperty("EndDate", text(seed, "EndDate"));
                activity.addProperty("UseDesc", text(seed, "Rule"));
                activities.add(activity);
            }
        }
        d.add("LsActivity", activities);
        JsonArray coupons = new JsonArray();
        for (String couponId : strings(p, "CouponIDs")) {
            JsonObject seed = find("Coupons", couponId);
            JsonObject coupon = new JsonObject();
            coupon.addProperty("CouponID", couponId);
            coupon.addProperty("CouponName", text(seed, "Name"));
            coupon.addProperty("MaxDiscount", money(seed.get("Minus").getAsDouble()));
            coupons.add(coupon);
        }
        d.add("LsCoupon", coupons);
        for (JsonObject v : list("Videos")) {
            if (text(v, "ProductID").equals(id)) {
                d.addProperty("VideoSrc", text(v, "Src"));
                d.addProperty("VideoImg", text(v, "Image"));
                break;
            }
        }
        return d;
    }

    // ---- mall by coupon category ----

    private Reply mallHead(Request r) {
        JsonObject data = new JsonObject();
        JsonArray categories = new JsonArray();
        for (JsonObject m : list("MallCategories")) {
            JsonObject c = new JsonObject();
            c.addProperty("CategoryID", text(m, "ID"));
            c.addProperty("CategoryName", text(m, "Name"));
            c.addProperty("ImgUrl", text(m, "Image"));
            categories.add(c);
        }
        data.add("CouponCategories", categories);
        data.add("ActivityList", new JsonArray());
        return Reply.ok(data);
    }

    private Reply mallBody(Request r) {
        return Reply.ok(page(r, mall(r)));
    }

    /** The mall's goods of the mall category (CategoryID) that match the rest of the search. */
    private List<JsonObject> mall(Request r) {
        String mallCategory = r.param("CategoryID");
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject p : searchWithout(r, "CategoryID")) {
            if (p.has("MallCategoryID") && (mallCategory.isEmpty() || text(p, "MallCategoryID").equals(mallCategory))) {
                products.add(p);
            }
        }
        return products;
    }

    /** search() with one parameter left out (the mall's CategoryID names a mall category, not a product one). */
    private List<JsonObject> searchWithout(Request r, String name) {
        String kept = r.params.remove(name);
        try {
            return search(r, p -> true);
        } finally {
            if (kept != null) {
                r.params.put(name, kept);
            }
        }
    }

    private Reply couponProducts(Request r) {
        String coupon = r.param("CouponNo");
        String keyword = r.param("Keyword");
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject p : list("Products")) {
            if (strings(p, "CouponIDs").contains(coupon) && (keyword.isEmpty() || text(p, "Name").contains(keyword))) {
                products.add(p);
            }
        }
        return Reply.ok(page(r, products));
    }

    // ---- favourites ----

    private Reply collectAdd(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        String id = r.param("ProductID");
        if (state.product(id) == null) {
            return Reply.fail("商品不存在或已下架");
        }
        List<String> mine = ShopState.of(state.favourites, user);
        if (!mine.contains(id)) {
            mine.add(id);
        }
        return Reply.ok(id);
    }

    /** FlowID is the favourite's ID, which is the product's. */
    private Reply collectDel(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        if (!ShopState.of(state.favourites, user).remove(r.param("FlowID"))) {
            return Reply.fail("该商品不在收藏夹中");
        }
        return Reply.ok("");
    }

    // ---- reviews ----

    private Reply appraises(Request r) {
        ShopState.User user = user(r);
        List<ShopState.Appraise> mine = new ArrayList<>();
        for (int i = state.appraises.size() - 1; i >= 0; i--) {
            if (state.appraises.get(i).productId.equals(r.param("ProductID"))) {
                mine.add(state.appraises.get(i));
            }
        }
        int size = r.param("PageSize").isEmpty() ? 10 : Integer.parseInt(r.param("PageSize"));
        int index = r.param("PageIndex").isEmpty() ? 1 : Integer.parseInt(r.param("PageIndex"));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(mine.size(), index * size); i++) {
            ShopState.Appraise a = mine.get(i);
            ShopState.User author = null;
            for (ShopState.User u : state.users) {
                if (u.id.equals(a.userId)) {
                    author = u;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("FlowID", a.id);
            o.addProperty("Comment", a.comment);
            o.addProperty("AddTime", a.addTime);
            o.addProperty("LikesNum", a.likes.size());
            o.addProperty("IsLikes", user != null && a.likes.contains(user.id));
            o.addProperty("Star", a.star);
            o.addProperty("ShopReviews", a.shopReply);
            o.addProperty("NickName", a.anonymous ? "匿名用户" : author == null ? "" : author.nickName);
            o.addProperty("HeadImg", a.anonymous || author == null ? "" : author.headImg);
            JsonArray images = new JsonArray();
            a.images.forEach(images::add);
            o.add("ImgSrc", images);
            page.add(o);
        }
        return Reply.page(page, mine.size());
    }

    private Reply like(Request r, boolean like) {
        ShopState.User user = user(r);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        for (ShopState.Appraise a : state.appraises) {
            if (a.id.equals(r.param("AppraiseID"))) {
                if (like == a.likes.contains(user.id)) {
                    return Reply.fail(like ? "您已经点过赞了" : "您还没有点赞");
                }
                if (like) {
                    a.likes.add(user.id);
                } else {
                    a.likes.remove(user.id);
                }
                return Reply.ok(String.valueOf(a.likes.size()));
            }
        }
        return Reply.fail("评价不存在");
    }

    // ---- promotions ----

    private JsonObject activityFor(String key, String productId) {
        for (JsonObject a : list(key)) {
            if (strings(a, "ProductIDs").contains(productId)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject activityInfo(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("FlowID", text(a, "ID"));
        o.addProperty("ActivityName", text(a, "Name"));
        o.addProperty("BeginDate", text(a, "BeginDate"));
        o.addProperty("EndDate", text(a, "EndDate"));
        o.addProperty("ActivityDesc", text(a, "Name"));
        o.addProperty("Rule", text(a, "Rule"));
        return o;
    }

    private Reply buyGive(Request r) {
        JsonObject a = activityFor("BuyGive", r.param("ProductID"));
        return a == null ? Reply.fail("该商品没有买赠活动") : Reply.ok(activityInfo(a));
    }

    /** ProductType "1" lists the gifts, anything else the goods that earn them. */
    private Reply buyGiveProducts(Request r) {
        JsonObject a = find("BuyGive", r.param("ActivityID"));
        if (a == null) {
            return Reply.fail("活动不存在或已结束");
        }
        List<JsonObject> products = new ArrayList<>();
        for (String id : strings(a, r.param("ProductType").equals("1") ? "GiftProductIDs" : "ProductIDs")) {
            products.add(state.product(id));
        }
        return Reply.ok(page(r, products));
    }

    /** The money of the user's cart lines of the activity's goods. */
    private double cartMoney(ShopState.User user, JsonObject a) {
        double money = 0;
        for (ShopState.CartLine line : ShopState.of(state.carts, user)) {
            money += strings(a, "ProductIDs").contains(line.productId) ? line.qty * state.price(state.sku(line.sku), line.storeId) : 0;
        }
        return money;
    }

    /** The units of the activity's goods in the user's cart. */
    private int cartQty(ShopState.User user, JsonObject a) {
        int qty = 0;
        for (ShopState.CartLine line : ShopState.of(state.carts, user)) {
            qty += strings(a, "ProductIDs").contains(line.productId) ? line.qty : 0;
        }
        return qty;
    }

    /** The user's cart lines of the activity's goods: their money, and one gift per Full units, whose value is the discount. */
    private Reply buyGiveCompute(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        JsonObject a = find("BuyGive", r.param("ActivityID"));
        if (a == null) {
            return Reply.fail("活动不存在或已结束");
        }
        double money = cartMoney(user, a);
        int qty = cartQty(user, a);
        double gifts = qty / a.get("Full").getAsInt() * price(state.product(strings(a, "GiftProductIDs").get(0)));
        JsonObject o = new JsonObject();
        o.addProperty("Money", money(money));
        o.addProperty("Discount", money(gifts));
        o.addProperty("TotalMoney", money(money + gifts));
        return Reply.ok(o);
    }

    private Reply buyLess(Request r) {
        JsonObject a = find("BuyLess", r.param("ActivityID"));
        return a == null ? Reply.fail("活动不存在或已结束") : Reply.ok(activityInfo(a));
    }

    private Reply buyLessProducts(Request r) {
        JsonObject a = find("BuyLess", r.param("ActivityID"));
        if (a == null) {
            return Reply.fail("活动不存在或已结束");
        }
        List<JsonObject> products = new ArrayList<>();
        for (String id : strings(a, "ProductIDs")) {
            products.add(state.product(id));
        }
        return Reply.ok(page(r, products));
    }

    /** From Qty units on, each unit of the activity's goods in the cart costs Minus less. */
    private Reply buyLessCompute(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        JsonObject a = find("BuyLess", r.param("ActivityID"));
        if (a == null) {
            return Reply.fail("活动不存在或已结束");
        }
        double money = cartMoney(user, a);
        int qty = cartQty(user, a);
        double discount = qty >= a.get("Qty").getAsInt() ? qty * a.get("Minus").getAsDouble() : 0;
        JsonObject o = new JsonObject();
        o.addProperty("Qty", qty);
        o.addProperty("Discount", discount);
        o.addProperty("TotalMoney", money - discount);
        return Reply.ok(o);
    }

    // ---- flash sale, videos ----

    private Reply rush(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonObject("Rush").getAsJsonArray("Items")) {
            JsonObject rush = e.getAsJsonObject();
            JsonObject p = state.product(text(rush, "ProductID"));
            JsonObject o = new JsonObject();
            o.addProperty("ProductID", text(p, "ID"));
            o.addProperty("Name", text(p, "Name"));
            o.addProperty("ImgUrl", text(p, "Image"));
            o.addProperty("Sku", text(rush, "Sku"));
            o.addProperty("StoreID", text(rush, "StoreID"));
            o.addProperty("Price", state.sku(text(rush, "Sku")).get("Price").getAsDouble());
            o.addProperty("SalePrice", rush.get("SalePrice").getAsDouble());
            o.addProperty("Stock", rush.get("Stock").getAsInt());
            o.addProperty("SaleCount", rush.get("SaleCount").getAsInt());
            list.add(o);
        }
        return Reply.ok(list);
    }

    private Reply videos(Request r) {
        String title = r.param("Title");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : list("Videos")) {
            if (title.isEmpty() || text(v, "Title").contains(title)) {
                found.add(v);
            }
        }
        int size = r.param("PageSize").isEmpty() ? 10 : Integer.parseInt(r.param("PageSize"));
        int index = r.param("PageIndex").isEmpty() ? 1 : Integer.parseInt(r.param("PageIndex"));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) {
            JsonObject v = found.get(i);
            int id = v.get("ID").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("ID", id);
            o.addProperty("VideoTitle", text(v, "Title"));
            o.addProperty("ImageUrl", text(v, "Image"));
            o.addProperty("VideoSrc", text(v, "Src"));
            o.addProperty("ShipName", text(v, "ShipName"));
            o.addProperty("LikesNum", v.get("Likes").getAsInt() + videoLikes.getOrDefault(id, List.of()).size());
            o.addProperty("IsBuy", true);
            o.add("ProductDetail", detailOf(state.product(text(v, "ProductID")), user(r)));
            page.add(o);
        }
        return Reply.ok(page);
    }

    /** A user likes a video once; the count goes up by one. */
    private Reply videoLike(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        int id = Integer.parseInt(r.param("ID"));
        List<String> likes = videoLikes.computeIfAbsent(id, k -> new ArrayList<>());
        if (likes.contains(user.id)) {
            return Reply.fail("您已经点过赞了");
        }
        likes.add(user.id);
        return Reply.ok("");
    }

    // ---- cart ----

    /** Checks the product, SKU, store and quantity; null when they are fine, else the reason. */
    private String checkLine(Request r) {
        JsonObject p = state.product(r.param("ID"));
        JsonObject sku = state.sku(r.param("Sku"));
        if (p == null || sku == null || !r.param("Sku").startsWith(text(p, "ID") + "-")) {
            return "商品不存在或已下架";
        }
        if (!storeIds(p).contains(r.param("Store"))) {
            return "该区域不销售此商品";
        }
        double qty = r.param("Qty").isEmpty() ? 0 : Double.parseDouble(r.param("Qty"));
        if (qty <= 0) {
            return "数量太少了,无法加入购物车!";
        }
        if (qty > sku.get("Stock").getAsDouble()) {
            return "库存不足";
        }
        return null;
    }

    private Reply carAdd(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        String problem = checkLine(r);
        if (problem != null) {
            return Reply.fail(problem);
        }
        int qty = (int) Math.ceil(Double.parseDouble(r.param("Qty")));
        for (ShopState.CartLine line : ShopState.of(state.carts, user)) {
            if (line.sku.equals(r.param("Sku")) && line.storeId.equals(r.param("Store"))) {
                line.qty += qty;
                return Reply.ok(line.id);
            }
        }
        ShopState.CartLine line = new ShopState.CartLine();
        line.id = state.newId();
        line.userId = user.id;
        line.productId = r.param("ID");
        line.sku = r.param("Sku");
        line.storeId = r.param("Store");
        line.qty = qty;
        ShopState.of(state.carts, user).add(line);
        return Reply.ok(line.id);
    }

    /** Buying now leaves the cart alone: the reply is the one line, grouped by store as the cart is. */
    private Reply buyNow(Request r) {
        ShopState.User user = user(r);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        String problem = checkLine(r);
        if (problem != null) {
            return Reply.fail(problem);
        }
        ShopState.CartLine line = new ShopState.CartLine();
        line.id = state.newId();
        line.userId = user.id;
        line.productId = r.param("ID");
        line.sku = r.param("Sku");
        line.storeId = r.param("Store");
        line.qty = (int) Double.parseDouble(r.param("Qty"));
        state.buyNow.put(user.id, line);
        JsonObject p = state.product(r.param("ID"));
        JsonObject sku = state.sku(r.param("Sku"));
        JsonObject item = new JsonObject();
        item.addProperty("SkuID", r.param("Sku"));
        item.addProperty("Qty", Double.parseDouble(r.param("Qty")));
        item.addProperty("StoreName", storeName(r.param("Store")));
        item.addProperty("SkuAttrs", text(sku, "Spec"));
        item.addProperty("ProductName", text(p, "Name"));
        item.addProperty("Unit", text(p, "Unit"));
        item.addProperty("ShopID", r.param("Store"));
        item.addProperty("SalePrice", money(state.price(sku, r.param("Store"))));
        item.addProperty("TaxSalePrice", money(state.price(sku, r.param("Store"))));
        item.addProperty("ProductImg", text(p, "Image"));
        item.addProperty("IsInvalid", false);
        item.addProperty("ProductDetailType", flag(p, "IsSand") ? 1 : 0);
        item.addProperty("BuyTimes", 1.0);
        JsonObject group = new JsonObject();
        group.addProperty("StoreName", storeName(r.param("Store")));
        JsonArray items = new JsonArray();
        items.add(item);
        group.add("StorePrdList", items);
        JsonArray list = new JsonArray();
        list.add(group);
        return Reply.ok(list);
    }

}
