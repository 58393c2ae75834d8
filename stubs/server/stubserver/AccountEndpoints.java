/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: the account
 * endpoints (SMS code, log-in by code / password / WeChat, register, enterprise register and
 * certification, password reset, user info) and the two WeChat OAuth calls the app makes with
 * full URLs, served under /wechat/sns/.
 */
package stubserver;

import com.cq.mgs.entity.homepage.UserInfoEntity;
import com.cq.mgs.entity.my.SMSCodeEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class AccountEndpoints {

    static final String EXPIRED = "您的登录已经失效，请重新登录";
    static final String FROZEN = "当前用户被冻结或者被删除，请联系管理员";
    static final String BAD_CODE = "验证码已失效，请重新获取验证码";

    private final ShopState state;

    private AccountEndpoints(ShopState state) {
        this.state = state;
    }

    static void register(StubServer server, ShopState state) {
        AccountEndpoints a = new AccountEndpoints(state);
        server.route("/api/User/SendCode", a::sendCode);
        server.route("/api/User/LoginByPhone", a::loginByPhone);
        server.route("/api/User/LoginByUserName", a::loginByUserName);
        server.route("/api/User/LoginByWechat", a::loginByWechat);
        server.route("/api/User/RegisterByWechat", a::registerByWechat);
        server.route("/api/User/Register", a::register);
        server.route("/api/User/EnterpriseRegister", a::enterpriseRegister);
        server.route("/api/User/UserCompanyChange", a::userCompanyChange);
        server.route("/api/User/ChangePass", a::changePass);
        server.route("/api/User/InfoGet", a::infoGet);
        server.route("/wechat/sns/oauth2/access_token", a::weChatAccessToken);
        server.route("/wechat/sns/userinfo", a::weChatUserInfo);
    }

    private static boolean isPhone(String phone) {
        return phone.matches("^1[3-9]\\d{9}$");
    }

    private Reply sendCode(Request r) {
        String phone = r.param("Mobile");
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号码");
        }
        SMSCodeEntity entity = new SMSCodeEntity();
        entity.setCode(state.sendCode(phone, r.param("Action")));
        return Reply.ok(entity);
    }

    private Reply loginByPhone(Request r) {
        String phone = r.param("Phone");
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号码");
        }
        ShopState.User user = state.byPhone(phone);
        if (user == null) {
            return Reply.fail("该手机号尚未注册，请先注册");
        }
        if (user.frozen) {
            return Reply.fail(FROZEN);
        }
        if (!state.useCode(phone)) {
            return Reply.fail(BAD_CODE);
        }
        return Reply.ok(null, state.issueToken(user));
    }

    private Reply loginByUserName(Request r) {
        String name = r.param("UserName");
        String password = r.params.getOrDefault("Password", "");
        if (name.isEmpty() || password.isEmpty()) {
            return Reply.fail("请输入用户名/手机号和密码");
        }
        ShopState.User user = state.byUserName(name);
        if (user == null) {
            user = state.byPhone(name);
        }
        if (user == null || !user.password.equals(password)) {
            return Reply.fail("用户名或密码错误");
        }
        if (user.frozen) {
            return Reply.fail(FROZEN);
        }
        return Reply.ok(null, state.issueToken(user));
    }

    private Reply loginByWechat(Request r) {
        String unionId = r.param("UnionID");
        if (unionId.isEmpty()) {
            return Reply.fail("微信授权信息缺失，请重新授权");
        }
        ShopState.User user = state.byUnionId(unionId);
        if (user == null) {
            return Reply.status(333, "该微信尚未绑定手机号，请先绑定手机号");
        }
        if (user.frozen) {
            return Reply.fail(FROZEN);
        }
        return Reply.ok(null, state.issueToken(user));
    }

    private Reply registerByWechat(Request r) {
        String unionId = r.param("UnionID");
        String phone = r.param("Mobile");
        if (unionId.isEmpty()) {
            return Reply.fail("微信授权信息缺失，请重新授权");
        }
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号码");
        }
        ShopState.User user = state.byPhone(phone);
        ShopState.User bound = state.byUnionId(unionId);
        if (bound != null && bound != user) {
            return Reply.fail("该微信已绑定其他手机号");
        }
        if (user != null && !user.unionId.isEmpty() && !user.unionId.equals(unionId)) {
            return Reply.fail("该手机号已绑定其他微信");
        }
        if (user != null && user.frozen) {
            return Reply.fail(FROZEN);
        }
        if (!state.useCode(phone)) {
            return Reply.fail(BAD_CODE);
        }
        if (user == null) {
            user = state.addUser(phone, "wx" + phone, "");
            user.nickName = r.param("NickName").isEmpty() ? user.userName : r.param("NickName");
            user.headImg = r.param("HeadImg");
        }
        user.unionId = unionId;
        return Reply.ok(null, state.issueToken(user));
    }

    private String checkAccount(String userName, String passOne, String passTwo, String phone) {
        if (userName.isEmpty()) {
            return "请输入用户名";
        }
        if (userName.length() < 2 || userName.length() > 20) {
            return "用户名长度为2~20个字符";
        }
        if (passOne.isEmpty()) {
            return "请输入密码";
        }
        if (!passOne.equals(passTwo)) {
            return "两次输入的密码不一致";
        }
        if (!isPhone(phone)) {
            return "请输入正确的手机号码";
        }
        if (state.byPhone(phone) != null) {
            return "手机号码已存在";
        }
        if (state.byUserName(userName) != null) {
            return "该用户名已被使用";
        }
        return null;
    }

    private static String checkCompany(Request r) {
        if (r.param("CompanyName").isEmpty()) {
            return "请输入企业名称";
        }
        if (r.param("Code").length() != 18) {
            return "请输入18位统一社会信用代码";
        }
        if (r.param("Bank").length() < 10) {
            return "请输入正确的银行账号";
        }
        if (!r.files.containsKey("ImgBusinessLicence")) {
            return "请上传营业执照";
        }
        if (!r.files.containsKey("ImgBankLicence")) {
            return "请上传开户许可证";
        }
        return null;
    }

    private static void keepCompany(ShopState.User user, Request r) {
        user.userType = "1";
        user.companyName = r.param("CompanyName");
        user.creditCode = r.param("Code");
        user.bankAccount = r.param("Bank");
        for (String part : new String[]{"ImgBusinessLicence", "ImgBankLicence"}) {
            user.licences.put(part, r.files.get(part));
            user.licenceNames.put(part, r.fileNames.get(part));
        }
    }

    private Reply register(Request r) {
        String phone = r.param("Mobile");
        String problem = checkAccount(r.param("UserName"), r.params.getOrDefault("PassOne", ""),
                r.params.getOrDefault("PassTwo", ""), phone);
        if (problem != null) {
            return Reply.fail(problem);
        }
        if (!state.useCode(phone)) {
            return Reply.fail(BAD_CODE);
        }
        state.addUser(phone, r.param("UserName"), r.params.get("PassOne"));
        return Reply.ok("注册成功");
    }

    private Reply enterpriseRegister(Request r) {
        String phone = r.param("Mobile");
        String problem = checkAccount(r.param("UserName"), r.params.getOrDefault("PassOne", ""),
                r.params.getOrDefault("PassTwo", ""), phone);
        if (problem == null) {
            problem = checkCompany(r);
        }
        if (problem != null) {
            return Reply.fail(problem);
        }
        if (!state.useCode(phone)) {
            return Reply.fail(BAD_CODE);
        }
        keepCompany(state.addUser(phone, r.param("UserName"), r.params.get("PassOne")), r);
        return Reply.ok("注册成功");
    }

    private Reply userCompanyChange(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, EXPIRED);
        }
        String problem = checkCompany(r);
        if (problem != null) {
            return Reply.fail(problem);
        }
        keepCompany(user, r);
        return Reply.ok("提交成功");
    }

    private Reply changePass(Request r) {
        String phone = r.param("Mobile");
        String passOne = r.params.getOrDefault("PassOne", "");
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号码");
        }
        ShopState.User user = state.byPhone(phone);
        if (user == null) {
            return Reply.fail("该手机号尚未注册");
        }
        if (passOne.isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        if (!passOne.equals(r.params.getOrDefault("PassTwo", ""))) {
            return Reply.fail("两次输入的密码不一致");
        }
        if (!state.useCode(phone)) {
            return Reply.fail(BAD_CODE);
        }
        user.password = passOne;
        return Reply.ok("密码修改成功");
    }

    private Reply infoGet(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, EXPIRED);
        }
        UserInfoEntity info = new UserInfoEntity();
        info.setID(user.id);
        info.setToken(user.token);
        info.setUserName(user.userName);
        info.setNickName(user.nickName);
        info.setPhone(user.phone);
        info.setUserType(user.userType);
        info.setAmount(user.amount);
        info.setBirthday(user.birthday);
        info.setHeadImgurl(user.headImg);
        // Order counts by status: 0 price to set, 1 to pay, 2/3 paid, 5 done, 6/7/8 refund.
        int[] byStatus = new int[9];
        for (ShopState.Order order : state.orders) {
            if (order.userId.equals(user.id) && order.status.matches("[0-8]")) {
                byStatus[Integer.parseInt(order.status)]++;
            }
        }
        int coupons = 0;
        for (ShopState.OwnedCoupon owned : ShopState.of(state.coupons, user)) {
            coupons += owned.used ? 0 : 1;
        }
        info.setWaitSetPrice(String.valueOf(byStatus[0]));
        info.setWaitBuyerPay(String.valueOf(byStatus[1]));
        info.setBuyerAlreadyPaid(String.valueOf(byStatus[2] + byStatus[3]));
        info.setFinished(String.valueOf(byStatus[5]));
        info.setApplyForRefund(String.valueOf(byStatus[6] + byStatus[7] + byStatus[8]));
        info.setFavoritesCount(String.valueOf(ShopState.of(state.favourites, user).size()));
        info.setVisitcount(String.valueOf(ShopState.of(state.history, user).size()));
        info.setVoucher("0");
        info.setCoupons(String.valueOf(coupons));
        info.setOAusermobile(state.seed.has("ServicePhone") ? state.seed.get("ServicePhone").getAsString() : "");
        return Reply.ok(info);
    }

    private JsonObject weChatAccount(String key, String value) {
        for (JsonElement e : state.seed.getAsJsonArray("WeChat")) {
            JsonObject o = e.getAsJsonObject();
            if (!value.isEmpty() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static Reply weChatError(int code, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("errcode", code);
        error.addProperty("errmsg", msg);
        return Reply.raw(200, error);
    }

    private Reply weChatAccessToken(Request r) {
        // Only appid and code are checked here. WeChat's own access_token endpoint also requires
        // secret and grant_type, and it rejects a code that was already used. This stub accepts
        // the same AuthCode any number of times.
        if (r.param("appid").isEmpty()) {
            return weChatError(41002, "appid missing");
        }
        JsonObject account = weChatAccount("AuthCode", r.param("code"));
        if (account == null) {
            return weChatError(40029, "invalid code");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        // Tokens kept in weChatTokens never expire here, even though the reply states expires_in
        // 7200 as WeChat does.
        state.weChatTokens.put(token, account);
        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", token);
        auth.addProperty("expires_in", 7200);
        auth.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        auth.addProperty("openid", account.get("OpenID").getAsString());
        auth.addProperty("scope", "snsapi_userinfo");
        auth.addProperty("unionid", account.get("UnionID").getAsString());
        return Reply.raw(200, auth);
    }

    private Reply weChatUserInfo(Request r) {
        JsonObject account = state.weChatTokens.get(r.param("access_token"));
        if (account == null) {
            return weChatError(40001, "invalid credential, access_token is invalid or not latest");
        }
        if (!account.get("OpenID").getAsString().equals(r.param("openid"))) {
            return weChatError(40003, "invalid openid");
        }
        JsonObject info = new JsonObject();
        info.addProperty("errcode", 0);
        info.addProperty("openid", account.get("OpenID").getAsString());
        info.addProperty("nickname", account.get("NickName").getAsString());
        // sex, province, city and country are fixed values here for every account, whereas WeChat
        // fills them from the user's own profile.
        info.addProperty("sex", 0);
        info.addProperty("province", "重庆");
        info.addProperty("city", "重庆");
        info.addProperty("country", "中国");
        info.addProperty("headimgurl", account.get("HeadImgUrl").getAsString());
        info.add("privilege", new JsonArray());
        info.addProperty("unionid", account.get("UnionID").getAsString());
        return Reply.raw(200, info);
    }
}
