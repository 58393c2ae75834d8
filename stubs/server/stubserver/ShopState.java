/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: the state it
 * keeps in memory, seeded from stubs/server/seed.json (system property stub.seed names another
 * file; without the file, seed.json is read from the class path). Users, sent SMS codes and login
 * tokens live here; the other seed lists (categories, products, stores, ...) stay in seed.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    public final JsonObject seed;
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
