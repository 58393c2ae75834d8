/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: the endpoints
 * of the app's start and home page (opening ad, cart badge, unread messages, error log, version
 * report and latest version, banners and menu icons by position, flash sale, store strip,
 * recommended products, area codes, the store code of a district, sand authority, mooring areas by
 * distance, recorded voice upload).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class HomeEndpoints {

    private static final Map<ShopState, HomeEndpoints> BY_STATE = new WeakHashMap<>();

    private final ShopState state;
    /** Error logs the app uploaded, and version reports (AppId, version, agent), newest last. */
    public final List<String> errorLogs = new ArrayList<>();
    public final List<String> versionReports = new ArrayList<>();
    /** Uploaded voice recordings by the path returned for them. */
    public final Map<String, byte[]> audios = new HashMap<>();

    private HomeEndpoints(ShopState state) {
        this.state = state;
    }

    static void register(StubServer server, ShopState state) {
        HomeEndpoints h = new HomeEndpoints(state);
        BY_STATE.put(state, h);
        server.route("/api/Sys/GetAd", h::getAd);
        server.route("/api/Cart/GetCarNumber", h::carNumber);
        server.route("/api/Message/WaitRead", h::waitRead);
        server.route("/api/ErrorLog/Add", h::errorLog);
        server.route("/api/AppLatestVersion/Upgrade", h::versionReport);
        server.route("/api/AppLatestVersion/Get", h::latestVersion);
        server.route("/api/Banner/Search", h::banners);
        server.route("/api/Sys/GetIcon", h::icons);
        server.route("/api/Activity/RushIndex", h::rushIndex);
        server.route("/api/RenovationStore/StoreIndex", h::storeIndex);
        server.route("/api/Product/RecommendSearch", h::recommend);
        server.route("/api/Address/BaseCodeSearch", h::baseCodes);
        server.route("/api/Address/GetStoreCode", h::storeCode);
        server.route("/api/User/UserIsAuthority", h::authority);
        server.route("/api/Store/GetAllStore", h::allStores);
        server.route("/api/Video/UploadAudio", h::uploadAudio);
    }

    /** What the home endpoints of the server with this state have kept (read under the state's lock). */
    public static HomeEndpoints of(ShopState state) {
        return BY_STATE.get(state);
    }

    private JsonArray seed(String key) {
        return state.seed.has(key) ? state.seed.getAsJsonArray(key) : new JsonArray();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** The entry's fields of these names, as text. */
    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            o.addProperty(key, text(from, key));
        }
        return o;
    }

    /** Seed entries whose field equals the parameter, as sent (a number parameter arrives as text). */
    private List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed(key)) {
            if (text(e.getAsJsonObject(), field).equals(value)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static int number(Request r, String name, int fallback) {
        try {
            return (int) Double.parseDouble(r.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Reply getAd(Request r) {
        JsonArray ads = new JsonArray();
        for (JsonObject ad : where("Ads", "Device", r.param("Device"))) {
            ads.add(pick(ad, "Type", "ImgUrl", "Url"));
        }
        return Reply.ok(ads.size() == 0 ? null : ads);
    }

    /** Lines in the user's cart; 0 when nobody is logged in. */
    private Reply carNumber(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        return Reply.ok(user == null ? 0 : ShopState.of(state.carts, user).size());
    }

    private Reply waitRead(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        int unread = 0;
        if (user != null) {
            for (JsonObject m : where("WaitReadMessages", "UserID", user.id)) {
                unread += m.has("Read") && m.get("Read").getAsBoolean() ? 0 : 1;
            }
        }
        return Reply.ok(unread);
    }

    private Reply errorLog(Request r) {
        if (r.param("Message").isEmpty()) {
            return Reply.fail("日志内容为空");
        }
        errorLogs.add(r.param("Message"));
        return Reply.ok("");
    }

    private Reply versionReport(Request r) {
        if (r.param("version").isEmpty()) {
            return Reply.fail("版本号为空");
        }
        versionReports.add(r.param("AppId") + " " + r.param("version") + " " + r.param("agent"));
        return Reply.ok("");
    }

    /** The newest release for the app and agent: the last one listed. */
    private Reply latestVersion(Request r) {
        JsonObject latest = null;
        for (JsonObject v : where("AppVersions", "AppId", r.param("AppId"))) {
            if (text(v, "Agent").equalsIgnoreCase(r.param("agent"))) {
                latest = v;
            }
        }
        if (latest == null) {
            return Reply.fail("暂无版本信息");
        }
        JsonObject o = new JsonObject();
        o.addProperty("Version", text(latest, "Version"));
        o.addProperty("Message", text(latest, "Message"));
        o.addProperty("IsForce", latest.has("IsForce") && latest.get("IsForce").getAsBoolean());
        o.addProperty("AndroidDownLoadUrl", text(latest, "AndroidDownLoadUrl"));
        return Reply.ok(o);
    }

    private Reply banners(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject b : where("Banners", "Position", r.param("Position"))) {
            JsonObject o = new JsonObject();
            o.addProperty("ImgUrl", text(b, "Image"));
            o.addProperty("ImgLink", text(b, "ImgLink"));
            list.add(o);
        }
        return Reply.ok(list);
    }

    private Reply icons(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject i : where("MenuIcons", "Position", r.param("Position"))) {
            list.add(pick(i, "Title", "ImgSrc", "Action", "Value"));
        }
        return Reply.ok(list);
    }

    /** The running flash sale with each item's product name, picture, price and sale price. */
    private Reply rushIndex(Request r) {
        if (!state.seed.has("Rush")) {
            return Reply.fail("暂无抢购活动");
        }
        JsonObject rush = state.seed.getAsJsonObject("Rush");
        JsonObject o = pick(rush, "RushBuyID", "Title", "StarDate", "EndDate", "ImgUrl");
        JsonArray detail = new JsonArray();
        for (JsonElement e : rush.getAsJsonArray("Items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject sku = state.sku(text(item, "Sku"));
            JsonObject product = state.product(text(item, "ProductID"));
            JsonObject d = new JsonObject();
            d.addProperty("ProductID", text(product, "ID"));
            d.addProperty("Name", text(product, "Name"));
            d.addProperty("StoreID", text(item, "StoreID"));
            d.addProperty("ImgUrl", text(product, "Image"));
            d.addProperty("Price", text(sku, "Price"));
            d.addProperty("SalePrice", text(item, "SalePrice"));
            d.addProperty("Sku", text(sku, "Sku"));
            detail.add(d);
        }
        o.add("Detail", detail);
        return Reply.ok(o);
    }

    /** The renovation stores (those RenovationStore/GetStore serves) with the products each sells. */
    private Reply storeIndex(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed("RenovationStores")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("Brands");
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** The products, one line each at its cheapest SKU at its store, a page at a time (PageIndex from 1, PageSize). */
    private Reply recommend(Request r) {
        JsonArray all = seed("Products");
        int size = Math.max(1, number(r, "PageSize", 10));
        int from = (Math.max(1, number(r, "PageIndex", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            JsonObject p = all.get(i).getAsJsonObject();
            JsonObject sku = state.cheapest(p);
            JsonObject o = new JsonObject();
            o.addProperty("ProductID", text(p, "ID"));
            o.addProperty("ProductName", text(p, "Name"));
            o.addProperty("ImgUrl", text(p, "Image"));
            o.addProperty("SkuID", text(sku, "Sku"));
            o.addProperty("SalePrice", String.format(Locale.ROOT, "%.2f", state.price(sku, text(p, "StoreID"))));
            o.addProperty("MarketPrice", text(sku, "Price"));
            o.addProperty("Unit", text(p, "Unit"));
            o.addProperty("StoreID", text(p, "StoreID"));
            List<JsonObject> store = where("Stores", "ID", text(p, "StoreID"));
            o.addProperty("StoreName", store.isEmpty() ? "" : text(store.get(0), "Name"));
            o.addProperty("ProductDetailType", p.has("IsSand") && p.get("IsSand").getAsBoolean());
            page.add(o);
        }
        return Reply.ok(page);
    }

    /** The area codes as a tree: provinces, their cities, their districts. */
    private Reply baseCodes(Request r) {
        return Reply.ok(children("0", 0));
    }

    private JsonArray children(String parent, int depth) {
        JsonArray list = new JsonArray();
        for (JsonObject a : where("AreaCodes", "Parent", parent)) {
            JsonObject o = new JsonObject();
            o.addProperty("value", text(a, "Code"));
            o.addProperty("text", text(a, "Name"));
            if (depth < 2) {
                o.add("children", children(text(a, "Code"), depth + 1));
            }
            list.add(o);
        }
        return list;
    }

    /** The mooring area (store) that serves the district with this area code. */
    private Reply storeCode(Request r) {
        for (JsonElement e : seed("MooringAreas")) {
            for (JsonElement code : e.getAsJsonObject().getAsJsonArray("AreaCodes")) {
                if (code.getAsString().equals(r.param("AreaCode"))) {
                    return Reply.ok(text(e.getAsJsonObject(), "StoreID"));
                }
            }
        }
        return Reply.fail("当前区域暂未开通服务");
    }

    /** The logged-in user's authorities; refused, with the sand goods' pictures as samples, when the user may not buy sand. */
    private Reply authority(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        JsonArray samples = new JsonArray();
        for (JsonObject p : where("Products", "IsSand", "true")) {
            samples.add(text(p, "Image"));
        }
        if (user == null) {
            return Reply.refused(401, AccountEndpoints.EXPIRED, samples);
        }
        for (JsonElement id : seed("SandAuthorities")) {
            if (id.getAsString().equals(user.id)) {
                JsonArray authorities = new JsonArray();
                authorities.add("Sand");
                return Reply.ok(authorities);
            }
        }
        return Reply.refused(200, "您还没有砂石权限!", samples);
    }

    /** The mooring areas, nearest first when a location (Lat, Lon) is given, else as listed. */
    private Reply allStores(Request r) {
        double lat = r.param("Lat").isEmpty() ? 0 : Double.parseDouble(r.param("Lat"));
        double lon = r.param("Lon").isEmpty() ? 0 : Double.parseDouble(r.param("Lon"));
        List<JsonObject> areas = new ArrayList<>();
        for (JsonElement e : seed("MooringAreas")) {
            areas.add(e.getAsJsonObject());
        }
        if (lat != 0 || lon != 0) {
            areas.sort(Comparator.comparingDouble(a -> Math.hypot(a.get("Lat").getAsDouble() - lat, a.get("Lon").getAsDouble() - lon)));
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : areas) {
            list.add(pick(a, "StoreID", "StoreName", "Address", "Img"));
        }
        return Reply.ok(list);
    }

    /** Keeps the recorded voice and answers the path it can be fetched under. */
    private Reply uploadAudio(Request r) {
        if (state.byToken(r.authorization) == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        if (r.files.isEmpty()) {
            return Reply.fail("没有录音文件");
        }
        String name = r.fileNames.values().iterator().next();
        String path = "audio/" + state.newId() + "/" + name;
        audios.put(path, r.files.values().iterator().next());
        return Reply.ok(path);
    }
}
