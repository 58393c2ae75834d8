/*
 * Part of the stand-in for the shop's server (stubs/server), for tests and local runs: the address
 * book (search, add, update, delete, one default per user) and the VAT invoice qualifications
 * (search, add, get by tax number, update, delete, the approved ones and the default for the checkout).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AddressEndpoints {

    private final ShopState state;

    private AddressEndpoints(ShopState state) {
        this.state = state;
    }

    static void register(StubServer server, ShopState state) {
        AddressEndpoints a = new AddressEndpoints(state);
        server.route("/api/Address/Search", a::search);
        server.route("/api/Address/Add", r -> a.save(r, false));
        server.route("/api/Address/Update", r -> a.save(r, true));
        server.route("/api/Address/Del", a::delete);
        server.route("/api/Invoice/Search", r -> a.invoices(r, false));
        server.route("/api/Invoice/GetApproveInvoice", r -> a.invoices(r, true));
        server.route("/api/Invoice/Add", r -> a.saveInvoice(r, false));
        server.route("/api/Invoice/Update", r -> a.saveInvoice(r, true));
        server.route("/api/Invoice/Get", a::getInvoice);
        server.route("/api/Invoice/Del", a::deleteInvoice);
        server.route("/api/Invoice/GetDefault", a::defaultInvoice);
    }

    private static JsonObject json(ShopState.Address a) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", Integer.parseInt(a.id));
        o.addProperty("Receiver", a.receiver);
        o.addProperty("Mobile", a.mobile);
        o.addProperty("Phone", a.mobile);
        o.addProperty("AreaCode", a.areaCode);
        o.addProperty("Area", a.area);
        o.addProperty("Address", a.address);
        o.addProperty("IsDefault", a.isDefault ? 1 : 0);
        return o;
    }

    private Reply search(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        JsonArray data = new JsonArray();
        for (ShopState.Address a : ShopState.of(state.addresses, user)) {
            if (a.isDefault) {
                data.add(json(a));
            }
        }
        for (ShopState.Address a : ShopState.of(state.addresses, user)) {
            if (!a.isDefault) {
                data.add(json(a));
            }
        }
        return Reply.ok(data);
    }

    private Reply save(Request r, boolean update) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        List<ShopState.Address> book = ShopState.of(state.addresses, user);
        ShopState.Address a = null;
        if (update) {
            for (ShopState.Address each : book) {
                a = each.id.equals(r.param("Data.ID")) ? each : a;
            }
            if (a == null) {
                return Reply.fail("地址不存在");
            }
        }
        String receiver = r.param("Data.Receiver"), mobile = r.param("Data.Mobile");
        if (receiver.isEmpty()) {
            return Reply.fail("请输入收货人姓名");
        }
        if (!mobile.matches("^1[3-9]\\d{9}$")) {
            return Reply.fail("请输入正确的手机号码");
        }
        if (r.param("Data.AreaCode").isEmpty() || r.param("Data.Area").isEmpty()) {
            return Reply.fail("请选择所在地区");
        }
        if (r.param("Data.Address").isEmpty()) {
            return Reply.fail("请输入详细地址");
        }
        if (a == null) {
            a = new ShopState.Address();
            a.id = state.newId();
            a.userId = user.id;
            book.add(a);
        }
        a.receiver = receiver;
        a.mobile = mobile;
        a.areaCode = r.param("Data.AreaCode");
        a.area = r.param("Data.Area");
        a.address = r.param("Data.Address");
        a.isDefault = "1".equals(r.param("Data.IsDefault")) || "true".equals(r.param("Data.IsDefault")) || book.size() == 1;
        for (ShopState.Address other : book) {
            other.isDefault = a.isDefault ? other == a : other.isDefault;
        }
        return Reply.ok(update ? "修改成功" : "添加成功");
    }

    private Reply delete(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        if (!ShopState.of(state.addresses, user).removeIf(a -> a.id.equals(r.param("ID")))) {
            return Reply.fail("地址不存在");
        }
        return Reply.ok("删除成功");
    }

    private static JsonObject json(ShopState.Invoice i) {
        JsonObject o = new JsonObject();
        o.addProperty("TicketID", i.ticketId);
        o.addProperty("UserName", i.userName);
        o.addProperty("TaxNo", i.taxNo);
        o.addProperty("CompanyName", i.companyName);
        o.addProperty("CompanyAddress", i.companyAddress);
        o.addProperty("BankAccount", i.bankAccount);
        o.addProperty("BankName", i.bankName);
        o.addProperty("Tell", i.tell);
        o.addProperty("TicketType", "增值税专用发票");
        o.addProperty("InvoiceState", i.invoiceState);
        o.addProperty("IsDefault", i.isDefault);
        return o;
    }

    private Reply invoices(Request r, boolean approvedOnly) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (ShopState.Invoice i : ShopState.of(state.invoices, user)) {
            if (!approvedOnly || "1".equals(i.invoiceState)) {
                rows.add(json(i));
            }
        }
        JsonArray data = new JsonArray();
        (approvedOnly ? rows : MyEndpoints.page(rows, r)).forEach(data::add);
        return Reply.ok(data);
    }

    private ShopState.Invoice byTaxNo(ShopState.User user, String taxNo) {
        for (ShopState.Invoice i : ShopState.of(state.invoices, user)) {
            if (i.taxNo.equals(taxNo)) {
                return i;
            }
        }
        return null;
    }

    private Reply saveInvoice(Request r, boolean update) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        String taxNo = r.param("Data.TaxNo");
        if (r.param("Data.CompanyName").isEmpty()) {
            return Reply.fail("请输入单位名称");
        }
        if (!taxNo.matches("^[0-9A-Z]{15,20}$")) {
            return Reply.fail("请输入正确的纳税人识别号");
        }
        if (r.param("Data.BankName").isEmpty() || r.param("Data.BankAccount").isEmpty()) {
            return Reply.fail("请输入开户银行和银行账号");
        }
        ShopState.Invoice i = null;
        for (ShopState.Invoice each : ShopState.of(state.invoices, user)) {
            i = update && each.ticketId.equals(r.param("Data.TicketID")) ? each : i;
        }
        ShopState.Invoice sameTax = byTaxNo(user, taxNo);
        if (update && i == null) {
            return Reply.fail("增票资质不存在");
        }
        if (sameTax != null && sameTax != i) {
            return Reply.fail("该纳税人识别号已添加");
        }
        if (i == null) {
            i = new ShopState.Invoice();
            i.ticketId = state.newId();
            ShopState.of(state.invoices, user).add(i);
        }
        i.userName = user.userName;
        i.taxNo = taxNo;
        i.companyName = r.param("Data.CompanyName");
        i.companyAddress = r.param("Data.CompanyAddress");
        i.bankAccount = r.param("Data.BankAccount");
        i.bankName = r.param("Data.BankName");
        i.tell = r.param("Data.Tell");
        // A new or changed qualification waits for review again.
        i.invoiceState = "0";
        i.isDefault = "1".equals(r.param("Data.IsDefault")) || "true".equals(r.param("Data.IsDefault")) ? "1" : "0";
        for (ShopState.Invoice other : ShopState.of(state.invoices, user)) {
            other.isDefault = "1".equals(i.isDefault) && other != i ? "0" : other.isDefault;
        }
        return Reply.ok(json(i));
    }

    private Reply getInvoice(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        ShopState.Invoice i = byTaxNo(user, r.param("TaxNo"));
        return i == null ? Reply.fail("增票资质不存在") : Reply.ok(json(i));
    }

    private Reply deleteInvoice(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        ShopState.Invoice i = byTaxNo(user, r.param("TaxNo"));
        if (i == null) {
            return Reply.fail("增票资质不存在");
        }
        ShopState.of(state.invoices, user).remove(i);
        return Reply.ok(json(i));
    }

    private Reply defaultInvoice(Request r) {
        ShopState.User user = state.byToken(r.authorization);
        if (user == null) {
            return Reply.status(401, AccountEndpoints.EXPIRED);
        }
        JsonObject data = new JsonObject();
        data.addProperty("IsSupportInvoice", "1".equals(user.userType));
        for (ShopState.Invoice i : ShopState.of(state.invoices, user)) {
            if ("1".equals(i.isDefault) && "1".equals(i.invoiceState)) {
                data.add("InvoiceInfo", json(i));
            }
        }
        return Reply.ok(data);
    }
}
