/*
 * Carries one order row of nine text fields plus a check flag, and passes it between Android
 * components as a Parcelable. The Parcel constructor reads the nine strings in exactly the order
 * writeToParcel writes them, so any field added, removed or moved must change both methods in
 * step. The isCheck flag is kept out of the parcel, so an object rebuilt from a parcel always
 * starts with it false.
 */
package com.cq.mgs.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderSupplyEntity implements Parcelable {


    private String user_name;
    private String customer_id;
    private String order_type;
    private String create_name;
    private String phone;
    private String sale_money;
    private String amount;
    private String address;
    private String order_id;
    /**
     * Held only in memory; a value set through setCheck is dropped once the object goes through a
     * parcel.
     */
    private boolean isCheck;

    public OrderSupplyEntity() {
    }

    /**
     * Reads by position, not by name: the first string read becomes user_name and the ninth
     * becomes order_id. A field written as null comes back as null, since readString returns null
     * for a null writeString.
     */
    public OrderSupplyEntity(Parcel in) {
        user_name = in.readString();
        customer_id = in.readString();
        order_type = in.readString();
        create_name = in.readString();
        phone = in.readString();
        sale_money = in.readString();
        amount = in.readString();
        address = in.readString();
        order_id = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one object and newArray to make a typed array,
     * whose slots start as null.
     */
    public static final Creator<OrderSupplyEntity> CREATOR = new Creator<OrderSupplyEntity>() {
        @Override
        public OrderSupplyEntity createFromParcel(Parcel in) {
            return new OrderSupplyEntity(in);
        }

        @Override
        public OrderSupplyEntity[] newArray(int size) {
            return new OrderSupplyEntity[size];
        }
    };

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getCreate_name() {
        return create_name;
    }

    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSale_money() {
        return sale_money;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings in the same order the Parcel constructor reads them; the flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_name);
        dest.writeString(customer_id);
        dest.writeString(order_type);
        dest.writeString(create_name);
        dest.writeString(phone);
        dest.writeString(sale_money);
        dest.writeString(amount);
        dest.writeString(address);
        dest.writeString(order_id);
    }
}
