/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: the ship
 * endpoints. Cargo-ship schedules (searched, sorted and paged; a user confirms arrival on one
 * with one of his big ships), each user's big-ship records, and the photos and videos users
 * upload for a schedule (multipart). Big ships, files and arrivals live in the seed's lists in
 * memory (BigShips, ShipFiles, ShipArrivals), so tests read them from state.seed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ShipEndpoints {

    /** The big-ship fields a record needs, with the message for a missing one. */
    private static final String[][] BIG_SHIP_FIELDS = {
            {"ShipName", "请输入船名"}, {"Tonnage", "请输入大船吨位"}, {"LinkMan", "请输入联系人"},
            {"LinkPhone", "请输入正确手机号"}, {"ShipLong", "请输入船长"}, {"ShipWeigth", "请输入船宽"},
            {"ShipHegight", "请输入船深"}};

    private final ShopState state;
    private final List<JsonObject> ships = new ArrayList<>();
    private final JsonArray bigShips;
    private final JsonArray files;
    /** Arrival confirmations (ShipDate/Add), each with the user, schedule and big ship. */
    private final JsonArray arrivals;

    private ShipEndpoints(ShopState state) {
        this.state = state;
        for (JsonElement e : state.seed.getAsJsonArray("Ships")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject ship = new JsonObject();
            ship.addProperty("ShipNO", text(s, "ID"));
            ship.addProperty("Origin", text(s, "Port"));
            ship.addProperty("Destination", text(s, "Destination"));
            ship.addProperty("Goods", text(s, "Goods"));
            ship.addProperty("IsAnytime", text(s, "IsAnytime").isEmpty() ? "0" : text(s, "IsAnytime"));
            ship.addProperty("ShipDate", text(s, "Date"));
            ship.addProperty("Tonnage", text(s, "Tonnage"));
            ship.addProperty("LinkMan", text(s, "LinkMan"));
            ship.addProperty("LinkPhone", text(s, "Phone"));
            ships.add(ship);
        }
        bigShips = list(state, "BigShips");
        files = list(state, "ShipFiles");
        arrivals = list(state, "ShipArrivals");
    }

    /** The seed's list under this key, made empty the first time; what users add goes into it. */
    static JsonArray list(ShopState state, String key) {
        if (!state.seed.has(key)) {
            state.seed.add(key, new JsonArray());
        }
        return state.seed.getAsJsonArray(key);
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> all = new ArrayList<>();
        array.forEach(e -> all.add(e.getAsJsonObject()));
        return all;
    }

    static void register(StubServer server, ShopState state) {
        ShipEndpoints s = new ShipEndpoints(state);
        server.route("/api/ShipDate/Search", s::search);
        server.route("/api/ShipDate/UserSearch", s::userSearch);
        server.route("/api/ShipDate/Add", s::add);
        server.route("/api/ShipDate/BigShipSearch", s::bigShipSearch);
        server.route("/api/ShipDate/BigShipAdd", s::bigShipAdd);
        server.route("/api/ShipDate/BigShipGet", s::bigShipGet);
        server.route("/api/ShipDate/BigShipUpdate", s::bigShipUpdate);
        server.route("/api/ShipDate/DeleteBoat", s::deleteBoat);
        server.route("/api/ShipDate/UploadImg", s::uploadImg);
        server.route("/api/ShipDate/GetFileInfo", s::getFileInfo);
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** One page of the list: PageIndex from 1, PageSize (10 when absent). */
    static <T> List<T> page(List<T> all, Request r) {
        int size = r.param("PageSize").isEmpty() ? 10 : (int) Double.parseDouble(r.param("PageSize"));
        int index = r.param("PageIndex").isEmpty() ? 1 : (int) Double.parseDouble(r.param("PageIndex"));
        int from = Math.max(0, (index - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Schedules matching KeyWork, sorted by Orderby (date or tonnage) in Sort (asc or desc), paged. */
    private List<JsonObject> schedules(List<JsonObject> from, Request r) {
        String key = r.param("KeyWork");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : from) {
            String all = text(s, "ShipNO") + text(s, "Origin") + text(s, "Destination") + text(s, "Goods") + text(s, "LinkMan");
            if (key.isEmpty() || all.contains(key)) {
                found.add(s);
            }
        }
        Comparator<JsonObject> order = "tonnage".equals(r.param("Orderby"))
                ? Comparator.comparingDouble(s -> number(text(s, "Tonnage")))
                : Comparator.comparing(s -> text(s, "ShipDate"));
        found.sort("desc".equals(r.param("Sort")) ? order.reversed() : order);
        return page(found, r);
    }

    private Reply search(Request r) {
        return Reply.ok(array(schedules(ships, r)));
    }

    private Reply userSearch(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject s : ships) {
            boolean booked = objects(arrivals).stream().anyMatch(a -> text(a, "UserID").equals(user.id) && text(a, "ShipNo").equals(text(s, "ShipNO")));
            if (booked || text(s, "LinkPhone").equals(user.phone)) {
                mine.add(s);
            }
        }
        return Reply.ok(array(schedules(mine, r)));
    }

    private JsonObject ship(String shipNo) {
        return ships.stream().filter(s -> text(s, "ShipNO").equals(shipNo)).findFirst().orElse(null);
    }

    private JsonObject bigShip(ShopState.User user, String flowNo) {
        return objects(bigShips).stream().filter(b -> text(b, "UserID").equals(user.id) && text(b, "FlowNO").equals(flowNo))
                .findFirst().orElse(null);
    }

    private Reply add(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        if (ship(r.param("ShipNo")) == null) {
            return Reply.fail("船期不存在");
        }
        if (bigShip(user, r.param("FlowNO")) == null) {
            return Reply.fail("请选择大船");
        }
        if (r.param("ArrivalDate").isEmpty()) {
            return Reply.fail("请选择到港日期");
        }
        boolean deposit = number(r.param("IsMoney")) == 1;
        if (deposit && number(r.param("EarnestMoney")) <= 0) {
            return Reply.fail("请填写定金");
        }
        JsonObject a = new JsonObject();
        a.addProperty("ID", state.newId());
        a.addProperty("UserID", user.id);
        for (String k : new String[]{"ShipNo", "FlowNO", "ArrivalDate", "Freight", "Port", "EarnestMoney"}) {
            a.addProperty(k, r.param(k));
        }
        a.addProperty("IsMoney", deposit ? 1 : 0);
        // The deposit is paid through an outside service; it stays unpaid here.
        a.addProperty("EarnestPaid", false);
        arrivals.add(a);
        return Reply.ok("信息已确认");
    }

    private Reply bigShipSearch(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject b : objects(bigShips)) {
            if (text(b, "UserID").equals(user.id)) {
                JsonObject info = new JsonObject();
                for (String k : new String[]{"FlowNO", "ShipName", "LinkMan", "LinkPhone"}) {
                    info.addProperty(k, text(b, k));
                }
                mine.add(info);
            }
        }
        return Reply.ok(array(page(mine, r)));
    }

    /** The first problem with the big-ship fields sent, or null when the record is whole. */
    private static String checkBigShip(Request r) {
        for (String[] field : BIG_SHIP_FIELDS) {
            if (r.param(field[0]).isEmpty()) {
                return field[1];
            }
        }
        if (!r.param("LinkPhone").matches("^1[3-9]\\d{9}$")) {
            return "请输入正确手机号";
        }
        for (String k : new String[]{"Tonnage", "ShipLong", "ShipWeigth", "ShipHegight"}) {
            if (number(r.param(k)) <= 0) {
                return "请输入正确的数值";
            }
        }
        return null;
    }

    private static void keepBigShip(JsonObject b, Request r) {
        for (String[] field : BIG_SHIP_FIELDS) {
            b.addProperty(field[0], r.param(field[0]));
        }
    }

    private Reply bigShipAdd(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        String problem = checkBigShip(r);
        if (problem != null) {
            return Reply.fail(problem);
        }
        JsonObject b = new JsonObject();
        b.addProperty("FlowNO", "BS" + state.newId());
        b.addProperty("UserID", user.id);
        keepBigShip(b, r);
        bigShips.add(b);
        return Reply.ok(text(b, "FlowNO"));
    }

    private Reply bigShipGet(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        JsonObject b = bigShip(user, r.param("FlowNo"));
        if (b == null) {
            return Reply.fail("大船信息不存在");
        }
        JsonObject info = new JsonObject();
        for (String[] field : BIG_SHIP_FIELDS) {
            info.addProperty(field[0], text(b, field[0]));
        }
        return Reply.ok(info);
    }

    private Reply bigShipUpdate(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        JsonObject b = bigShip(user, r.param("FlowNo"));
        if (b == null) {
            return Reply.fail("大船信息不存在");
        }
        String problem = checkBigShip(r);
        if (problem != null) {
            return Reply.fail(problem);
        }
        keepBigShip(b, r);
        return Reply.ok("修改成功");
    }

    private Reply deleteBoat(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        JsonObject b = bigShip(user, r.param("FlowID"));
        if (b == null) {
            return Reply.fail("大船信息不存在");
        }
        bigShips.remove(b);
        return Reply.ok("删除成功");
    }

    private Reply uploadImg(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        String shipNo = r.param("ShipNO");
        if (ship(shipNo) == null) {
            return Reply.fail("船期不存在");
        }
        String type = r.param("FileType");
        if (!type.equals("1") && !type.equals("2")) {
            return Reply.fail("文件类型错误");
        }
        if (r.files.isEmpty()) {
            return Reply.fail("请选择文件");
        }
        for (Map.Entry<String, byte[]> part : r.files.entrySet()) {
            String id = state.newId();
            String name = r.fileNames.get(part.getKey());
            JsonObject f = new JsonObject();
            f.addProperty("ShipNO", shipNo);
            f.addProperty("FileType", type);
            f.addProperty("UserID", user.id);
            f.addProperty("Name", name);
            f.addProperty("Size", part.getValue().length);
            f.addProperty("TempSrc", "https://img.example/ship/" + shipNo + "/" + id + "-s.png");
            f.addProperty("ImgSrc", "https://img.example/ship/" + shipNo + "/" + id + "-" + name);
            files.add(f);
        }
        return Reply.ok("上传成功");
    }

    private Reply getFileInfo(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        String type = String.valueOf((int) number(r.param("FileType")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : objects(files)) {
            if (text(f, "ShipNO").equals(r.param("ShipNO")) && text(f, "FileType").equals(type)) {
                JsonObject img = new JsonObject();
                img.addProperty("TempSrc", text(f, "TempSrc"));
                img.addProperty("ImgSrc", text(f, "ImgSrc"));
                found.add(img);
            }
        }
        return Reply.ok(array(found));
    }
}
