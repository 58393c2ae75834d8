/*
 * Holds an invoice request, an int type plus company, bank and consignee strings, and carries it
 * between Android components as a Parcelable. writeToParcel writes the nine strings and then the
 * type. The Parcel constructor, called from CREATOR.createFromParcel, reads them back in the same
 * order, so both lists must change together. The string fields start as null and the setters
 * accept null, so any getter other than getType may return null.
 */
package com.cq.mgs.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InvoiceMessage
implements Parcelable {
    /**
     * Android looks up this public static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * Gson reads this value from either a "type" or a "TicketType" key and writes it under "type".
     */
    @SerializedName(alternate={"TicketType"}, value="type")
    private int type;
    private String tax_no;
    private String company_name;
    private String company_address;
    private String bank_account;
    private String bank_name;
    private String consignee_name;
    private String consignee_mobile;
    private String consignee_address;
    private String tell;

    /**
     * Gson uses this no-argument constructor, so JSON with neither a type nor a TicketType key
     * leaves type at 1.
     */
    public InvoiceMessage() {
        this.type = 1;
    }

    public InvoiceMessage(Parcel parcel) {
        // this() runs first and sets type to 1, but the readInt at the end always replaces that
        // default.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.tax_no = parcel.readString();
        this.company_name = parcel.readString();
        this.company_address = parcel.readString();
        this.bank_account = parcel.readString();
        this.bank_name = parcel.readString();
        this.consignee_name = parcel.readString();
        this.consignee_mobile = parcel.readString();
        this.consignee_address = parcel.readString();
        this.tell = parcel.readString();
        // type is read last because writeToParcel writes it last. A Parcel is a flat sequence, so
        // any mismatch in order or kind misreads the values after it.
        this.type = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public final String getTell() {
        return this.tell;
    }

    public final int getType() {
        return this.type;
    }

    public final void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public final void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public final void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public final void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public final void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public final void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public final void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public final void setTax_no(String tax_no) {
        this.tax_no = tax_no;
    }

    public final void setTell(String tell) {
        this.tell = tell;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Null strings are written as null and come back as null, so no field gains a default on
        // the way through.
        parcel.writeString(this.tax_no);
        parcel.writeString(this.company_name);
        parcel.writeString(this.company_address);
        parcel.writeString(this.bank_account);
        parcel.writeString(this.bank_name);
        parcel.writeString(this.consignee_name);
        parcel.writeString(this.consignee_mobile);
        parcel.writeString(this.consignee_address);
        parcel.writeString(this.tell);
        parcel.writeInt(this.type);
    }

    public static final class CREATOR
    implements Parcelable.Creator<InvoiceMessage> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public InvoiceMessage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new InvoiceMessage(parcel);
        }

        @Override
        public InvoiceMessage[] newArray(int size) {
            return new InvoiceMessage[size];
        }
    }

}
