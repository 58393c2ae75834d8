/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: the state it
 * keeps in memory, seeded from stubs/server/seed.json (system property stub.seed names another
 * file; without the file, seed.json is read from the class path). Users, sent SMS codes and login
 * tokens live here; the other seed lists (categories, products, stores, ...) stay in seed. What
 * users change (carts, orders, addresses, favourites, coupons, points) is kept here too, one list
 * per kind, shared by every area's endpoints.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class ShopState {

    static final long CODE_MILLIS = 5 * 60 * 1000L;
    static final long TOKEN_MILLIS = 7 * 24 * 3600 * 1000L;

    public static final class User {
        public String id, phone, userName, password, nickName, headImg = "", unionId = "";
        public String userType = "0", amount = "0.00", birthday = "";
        public boolean frozen;
        public String companyName = "", creditCode = "", bankAccount = "";
        public int points;
        public final Map<String, byte[]> licences = new HashMap<>();
        public final Map<String, String> licenceNames = new HashMap<>();
        public String token = "";
        public long tokenExpiresAt;
    }

    public static final class SmsCode {
        public String code, type;
        public long expiresAt;
        public boolean used;
    }

    /** One line of a user's cart: a product's SKU, how many, and the store it was added at. */
    public static final class CartLine {
        public String id, userId, productId, sku;
        public int qty;
        public String storeId = "";
        public boolean selected = true;
    }

    /** One product line of an order. */
    public static final class OrderLine {
        public String productId, sku, name, spec, image;
        public double price;
        public int qty;
        /** The line's flow number, its store, whether it was received, reviewed, made to order. */
        public String flowNo = "", storeId = "";
        public boolean received, appraised, customMade;
    }

    /** An order; paid only when a test's own call on the state settles it. */
    public static final class Order {
        public String id, userId, status = "0", type = "normal", createTime = "", addressId = "", payWay = "", remark = "";
        public final List<OrderLine> lines = new ArrayList<>();
        public double goodsAmount, freight, discount, payAmount;
        public boolean paid;
        /** The delivery address or pickup point as the order shows it, with receiver and phone. */
        public String address = "", receiver = "", mobile = "";
        /** The project package (整装) the order counts against, or "". */
        public String packageId = "";
        /** The invoice as the app's InvoiceMessage JSON ("" none), customisation. */
        public String invoice = "", customImg = "";
        public boolean customConfirmed;
        /** The saved cuts of made-to-order lines, as the app's OrderCustomerModeInfo JSON list. */
        public String customItems = "[]";
        /** The SKUs asked for in exchange (换货) of the order's lines. */
        public final List<String> exchangeSkus = new ArrayList<>();
    }

    /** A delivery address in a user's address book. */
    public static final class Address {
        public String id, userId, receiver = "", mobile = "", areaCode = "", area = "", address = "";
        public boolean isDefault;
    }

    /** A coupon a user holds: the seed coupon's ID, and whether and where it was used. */
    public static final class OwnedCoupon {
        public String couponId, usedOrderId = "";
        public boolean used;
    }

    /** A product review; likes holds the IDs of the users who liked it. */
    public static final class Appraise {
        public String id, productId, userId, comment = "", addTime = "", shopReply = "";
        public int star;
        public boolean anonymous;
        public final List<String> images = new ArrayList<>();
        public final List<String> likes = new ArrayList<>();
    }

    /** A feedback or account-deletion request (Sys/FeedBack), with its picture if one came. */
    public static final class Feedback {
        public String userId, type, content, phone, imageName = "";
        public byte[] image;
    }

    /** A VAT invoice qualification; InvoiceState "0" waits for review, "1" is approved. */
    public static final class Invoice {
        public String ticketId, userName, taxNo, companyName, companyAddress, bankAccount, bankName, tell;
        public String invoiceState = "0", isDefault = "0";
    }

    public final JsonObject seed;
    public final Map<String, List<CartLine>> carts = new HashMap<>();
    /** Per user, the line being bought now (Car/BuyNow): checked out without entering the cart. */
    public final Map<String, CartLine> buyNow = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, List<Address>> addresses = new HashMap<>();
    public final Map<String, List<String>> favourites = new HashMap<>();
    public final Map<String, List<OwnedCoupon>> coupons = new HashMap<>();
    /** Every product's reviews, newest last; seeded from the seed's Appraises. */
    public final List<Appraise> appraises = new ArrayList<>();
    /** Per user, the product IDs viewed, oldest first (a product once, moved last when seen again). */
    public final Map<String, List<String>> history = new HashMap<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final Map<String, List<Invoice>> invoices = new HashMap<>();
    /** Per user, the days (yyyy-MM-dd) signed in. */
    public final Map<String, List<String>> signIns = new HashMap<>();
    private int nextId = 5001;
    public final List<User> users = new ArrayList<>();
    public final Map<String, SmsCode> codes = new HashMap<>();
    public final Map<String, JsonObject> weChatTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 2001;

    ShopState(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("Users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = text(o, "ID");
            u.phone = text(o, "Phone");
            u.userName = text(o, "UserName");
            u.password = text(o, "Password");
            u.nickName = text(o, "NickName");
            u.headImg = text(o, "HeadImgurl");
            u.unionId = text(o, "UnionID");
            u.userType = text(o, "UserType");
            u.amount = text(o, "Amount");
            u.frozen = o.has("Frozen") && o.get("Frozen").getAsBoolean();
            u.companyName = text(o, "CompanyName");
            u.creditCode = text(o, "CreditCode");
            u.bankAccount = text(o, "BankAccount");
            users.add(u);
        }
        if (seed.has("Appraises")) {
            for (JsonElement e : seed.getAsJsonArray("Appraises")) {
                JsonObject o = e.getAsJsonObject();
                Appraise a = new Appraise();
                a.id = text(o, "ID");
                a.productId = text(o, "ProductID");
                a.userId = text(o, "UserID");
                a.comment = text(o, "Comment");
                a.addTime = text(o, "AddTime");
                a.star = o.get("Star").getAsInt();
                for (JsonElement like : o.getAsJsonArray("Likes")) {
                    a.likes.add(like.getAsString());
                }
                appraises.add(a);
            }
        }
    }

    static ShopState load() {
        Path file = Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"));
        try {
            String text;
            if (Files.exists(file)) {
                text = Files.readString(file, StandardCharsets.UTF_8);
            } else {
                try (InputStream in = ShopState.class.getResourceAsStream("/seed.json")) {
                    if (in == null) {
                        throw new IllegalStateException("seed file not found: " + file.toAbsolutePath());
                    }
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            return new ShopState(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + file, e);
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    public User byPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User byUserName(String userName) {
        for (User u : users) {
            if (u.userName.equals(userName)) {
                return u;
            }
        }
        return null;
    }

    public User byUnionId(String unionId) {
        for (User u : users) {
            if (!unionId.isEmpty() && u.unionId.equals(unionId)) {
                return u;
            }
        }
        return null;
    }

    /** The user whose live token this is, or null when unknown or expired. */
    public User byToken(String token) {
        for (User u : users) {
            if (token != null && !token.isEmpty() && u.token.equals(token)) {
                return u.tokenExpiresAt > System.currentTimeMillis() ? u : null;
            }
        }
        return null;
    }

    /** A new ID for something a user adds (cart line, order, address, ...). */
    public String newId() {
        return String.valueOf(nextId++);
    }

    /** The user's list of this kind, made empty the first time. */
    public static <T> List<T> of(Map<String, List<T>> perUser, User user) {
        return perUser.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    /** The seed product with this ID, or null. */
    public JsonObject product(String id) {
        for (JsonElement e : seed.getAsJsonArray("Products")) {
            if (text(e.getAsJsonObject(), "ID").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The seed SKU with this code (inside its product's Skus), or null. */
    public JsonObject sku(String sku) {
        for (JsonElement p : seed.getAsJsonArray("Products")) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("Skus")) {
                if (text(e.getAsJsonObject(), "Sku").equals(sku)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** What the SKU sells for at the store now: its flash-sale price while the sale (seed Rush) runs and names that store, else its own price. */
    public double price(JsonObject sku, String storeId) {
        JsonObject rush = seed.getAsJsonObject("Rush");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        if (rush != null && now.compareTo(text(rush, "StarDate")) >= 0 && now.compareTo(text(rush, "EndDate")) <= 0) {
            for (JsonElement e : rush.getAsJsonArray("Items")) {
                JsonObject item = e.getAsJsonObject();
                if (text(item, "Sku").equals(text(sku, "Sku")) && text(item, "StoreID").equals(storeId)) {
                    return item.get("SalePrice").getAsDouble();
                }
            }
        }
        return sku.get("Price").getAsDouble();
    }

    /** The product's SKU that sells cheapest at its own store (StoreID): the one a list shows, at that price. */
    public JsonObject cheapest(JsonObject product) {
        JsonObject best = null;
        String store = text(product, "StoreID");
        for (JsonElement e : product.getAsJsonArray("Skus")) {
            if (best == null || price(e.getAsJsonObject(), store) < price(best, store)) {
                best = e.getAsJsonObject();
            }
        }
        return best;
    }

    public User addUser(String phone, String userName, String password) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.phone = phone;
        u.userName = userName;
        u.password = password;
        u.nickName = userName;
        users.add(u);
        return u;
    }

    /** A new token for the user; the one it had before stops working. */
    public String issueToken(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.tokenExpiresAt = System.currentTimeMillis() + TOKEN_MILLIS;
        return u.token;
    }

    public String sendCode(String phone, String type) {
        SmsCode c = new SmsCode();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.type = type;
        c.expiresAt = System.currentTimeMillis() + CODE_MILLIS;
        codes.put(phone, c);
        return c.code;
    }

    /** True when a code was sent to the phone, is unused and in time; it is then used up. */
    public boolean useCode(String phone) {
        SmsCode c = codes.get(phone);
        if (c == null || c.used || c.expiresAt < System.currentTimeMillis()) {
            return false;
        }
        c.used = true;
        return true;
    }
}
