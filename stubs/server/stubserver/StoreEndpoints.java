/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: the
 * renovation stores (装修仓: stores found by brand or keyword, their products, the brand
 * categories and search keywords, seeded from seed.json RenovationStores, StoreBrandCategories,
 * StoreKeyWords) and merchant applications (SupplierApply/Add, kept in the seed's SupplierApplies
 * list in memory).
 */
package stubserver;

import static stubserver.ShipEndpoints.array;
import static stubserver.ShipEndpoints.list;
import static stubserver.ShipEndpoints.objects;
import static stubserver.ShipEndpoints.page;
import static stubserver.ShipEndpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class StoreEndpoints {

    /** The application fields the form requires, with the form's own message for a missing one. */
    private static final String[][] APPLY_FIELDS = {
            {"CategoryName", "请输入经营品类！"}, {"CompanyName", "请输入单位名称！"},
            {"LinkName", "请输入联系人！"}, {"Tel", "请输入联系电话！"}};

    private final ShopState state;

    private StoreEndpoints(ShopState state) {
        this.state = state;
    }

    static void register(StubServer server, ShopState state) {
        StoreEndpoints s = new StoreEndpoints(state);
        server.route("/api/RenovationStore/GetStore", s::getStore);
        server.route("/api/RenovationStore/GetStoreKeyWord", s::getStoreKeyWord);
        server.route("/api/RenovationStore/BrandCategoryGet", s::brandCategoryGet);
        server.route("/api/RenovationStore/GetStoreProduct", s::getStoreProduct);
        server.route("/api/SupplierApply/Add", s::supplierApply);
    }

    private List<JsonObject> stores() {
        return objects(state.seed.getAsJsonArray("RenovationStores"));
    }

    /** Stores of the brand (BrandID) whose name, address or products hold KeyWord, paged. */
    private Reply getStore(Request r) {
        String brand = r.param("BrandID");
        String key = r.param("KeyWord");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : stores()) {
            boolean ofBrand = brand.isEmpty() || s.getAsJsonArray("Brands").contains(new JsonPrimitive(brand));
            StringBuilder words = new StringBuilder(text(s, "ShopName") + text(s, "Address"));
            s.getAsJsonArray("Products").forEach(p -> words.append(text(p.getAsJsonObject(), "Name")));
            if (ofBrand && (key.isEmpty() || words.toString().contains(key))) {
                JsonObject store = s.deepCopy();
                store.remove("Brands");
                found.add(store);
            }
        }
        return Reply.ok(array(page(found, r)));
    }

    private Reply getStoreKeyWord(Request r) {
        return Reply.ok(state.seed.getAsJsonObject("StoreKeyWords"));
    }

    private Reply brandCategoryGet(Request r) {
        return Reply.ok(state.seed.getAsJsonArray("StoreBrandCategories"));
    }

    private Reply getStoreProduct(Request r) {
        JsonObject store = stores().stream().filter(s -> text(s, "ShopID").equals(r.param("ShopID"))).findFirst().orElse(null);
        if (store == null) {
            return Reply.fail("门店不存在");
        }
        String key = r.param("KeyWord");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement p : store.getAsJsonArray("Products")) {
            if (key.isEmpty() || text(p.getAsJsonObject(), "Name").contains(key)) {
                found.add(p.getAsJsonObject());
            }
        }
        return Reply.ok(array(page(found, r)));
    }

    private Reply supplierApply(Request r) {
        for (String[] field : APPLY_FIELDS) {
            if (r.param("Entity." + field[0]).isEmpty()) {
                return Reply.fail(field[1]);
            }
        }
        if (!r.param("Entity.Tel").matches("[0-9-]{7,13}")) {
            return Reply.fail("请输入正确的联系电话");
        }
        String mail = r.param("Entity.Mail");
        if (!mail.isEmpty() && !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("请输入正确的邮箱");
        }
        JsonArray applies = list(state, "SupplierApplies");
        JsonObject apply = new JsonObject();
        String number = "SA" + state.newId();
        apply.addProperty("Number", number);
        for (String k : new String[]{"CategoryName", "CompanyName", "LinkName", "Tel", "Mail"}) {
            apply.addProperty(k, r.param("Entity." + k));
        }
        ShopState.User user = state.byToken(r.authorization);
        apply.addProperty("UserID", user == null ? "" : user.id);
        applies.add(apply);
        return Reply.ok(number);
    }
}
