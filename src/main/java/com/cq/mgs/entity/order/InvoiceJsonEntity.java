/*
 * Holds invoice and consignee details as nine plain string fields: tax number, company name and
 * address, bank account and name, consignee name, mobile and address, and a tel value. Every field
 * starts as an empty string and every setter rejects null, so no getter returns null. The class
 * does no parsing, checking or formatting of the values itself. Unlike InvoiceMessage, it has no
 * invoice type, is not Parcelable, and names the phone field tel rather than tell.
 */
package com.cq.mgs.entity.order;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceJsonEntity {

    /**
     * If this object goes through a field-name-based JSON library such as Gson, these snake_case
     * names are the keys, so renaming a field changes the JSON it reads or writes.
     */
    private String tax_no = "";
    private String company_name = "";
    private String company_address = "";
    private String bank_account = "";
    private String bank_name = "";
    private String consignee_name = "";
    private String consignee_mobile = "";
    private String consignee_address = "";
    private String tel = "";

    public final String getBank_account() {
        return this.bank_account;
    }

    public final String getBank_name() {
        return this.bank_name;
    }

    public final String getCompany_address() {
        return this.company_address;
    }

    public final String getCompany_name() {
        return this.company_name;
    }

    public final String getConsignee_address() {
        return this.consignee_address;
    }

    public final String getConsignee_mobile() {
        return this.consignee_mobile;
    }

    public final String getConsignee_name() {
        return this.consignee_name;
    }

    public final String getTax_no() {
        return this.tax_no;
    }

    public final String getTel() {
        return this.tel;
    }

    public final void setBank_account(String bank_account) {
        // Fails with an exception on null, and this check in every setter is what keeps all nine
        // fields non-null.
        Intrinsics.checkNotNullParameter(bank_account, "<set-?>");
        this.bank_account = bank_account;
    }

    public final void setBank_name(String bank_name) {
        Intrinsics.checkNotNullParameter(bank_name, "<set-?>");
        this.bank_name = bank_name;
    }

    public final void setCompany_address(String company_address) {
        Intrinsics.checkNotNullParameter(company_address, "<set-?>");
        this.company_address = company_address;
    }

    public final void setCompany_name(String company_name) {
        Intrinsics.checkNotNullParameter(company_name, "<set-?>");
        this.company_name = company_name;
    }

    public final void setConsignee_address(String consignee_address) {
        Intrinsics.checkNotNullParameter(consignee_address, "<set-?>");
        this.consignee_address = consignee_address;
    }

    public final void setConsignee_mobile(String consignee_mobile) {
        Intrinsics.checkNotNullParameter(consignee_mobile, "<set-?>");
        this.consignee_mobile = consignee_mobile;
    }

    public final void setConsignee_name(String consignee_name) {
        Intrinsics.checkNotNullParameter(consignee_name, "<set-?>");
        this.consignee_name = consignee_name;
    }

    public final void setTax_no(String tax_no) {
        Intrinsics.checkNotNullParameter(tax_no, "<set-?>");
        this.tax_no = tax_no;
    }

    public final void setTel(String tel) {
        Intrinsics.checkNotNullParameter(tel, "<set-?>");
        this.tel = tel;
    }
}
