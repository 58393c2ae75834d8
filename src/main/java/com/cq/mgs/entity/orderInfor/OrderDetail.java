/*
 * Holds the full detail of one order as a plain mutable bean: amounts and identifiers as strings,
 * display switches as booleans, the store grouping list, points and a minimum payment. There is no
 * logic or validation; every setter stores its argument as given, including null, and every getter
 * returns the stored value. Reference fields start null, booleans start false, Dispatch starts at
 * 0 and Points at 0.0, so readers must handle unset values. OrderExpressEntity carries one
 * instance of it.
 */
package com.cq.mgs.entity.orderInfor;

import java.util.List;

public class OrderDetail {
    /**
     * Each Is... flag is exposed as isX/setX without the Is prefix; for example, IsShowRefund is
     * reached through isShowRefund and setShowRefund.
     */
    private boolean IsShowRefund;
    private String OrderType;
    /**
     * Money values such as ShouldPay, Amount, HasPay and TailMoney are strings, so comparing or
     * summing them needs parsing; "10.50" and "10.5" count as different strings here.
     */
    private String ShouldPay;
    private String FreeAmount;
    private boolean IsCustomModeEdit;
    private String PayWayName;
    private String Phone;
    private boolean IsShowLogistics;
    private String Amount;
    private String OrderStatusName;
    private String InvoiceTitle;
    private String OrderStatus;
    private boolean IsCancel;
    private String SaleMoney;
    private String CloseReson;
    private String OperDate;
    private String Invoice;
    private boolean IsShowTailMoney;
    private String TailMoney;
    private boolean IsShowCustomMode;
    private String Receiver;
    private String UserName;
    private String CustomServiceUrl;
    private String Tax;
    private String OrderID;
    private boolean IsShowRefundReturn;
    private String ShopRemark;
    private String Remark;
    private boolean IsShowInvoice;
    private String CashDiscount;
    private boolean IsShowCollectGoods;
    /**
     * Points is a primitive double and reads 0.0 when it has never been set.
     */
    private double Points;
    private String ItemID;
    private int Dispatch;
    private String HasPay;
    private boolean IsChangeMoney;
    private String Address;
    private String Mobile;
    /**
     * StoreItems shares its name with its element type. Java tells the two apart by context, so
     * List<StoreItems> still names the type.
     */
    private List<StoreItems> StoreItems;
    private String TaxRate;
    private  String WipeZero;
    public String getWipeZero() {
        return WipeZero;
    }
    public void setWipeZero(String wipeZero) {
        WipeZero=wipeZero;
    }
    public String getTaxRate() {
        return TaxRate;
    }
    public void setTaxRate(String taxRate) {
        TaxRate=taxRate;
    }
    /**
     * Reads NegotiateMoney, which is declared below its accessors. Java resolves fields anywhere
     * in the class body, so this order has no effect.
     */
    public String getNegotiateMoney() {
        return NegotiateMoney;
    }
    public void setNegotiateMoney(String negotiateMoney) {
        NegotiateMoney=negotiateMoney;
    }
    private boolean IsShowAfterSale;
    private String NegotiateMoney;

    private String TonnageNumber;
    public String getTonnageNumber() {
        return TonnageNumber;
    }
    public void setTonnageNumber(String tonnageNumber) {
        TonnageNumber=tonnageNumber;
    }
    /**
     * Unlike Points, MinPay is a boxed Double, so it reads null when unset, and unboxing it into a
     * double without a check throws NullPointerException.
     */
    private Double MinPay;
    public Double getMinPay() {
        return MinPay;
    }
    public void setMinPay(Double minPay) {
        MinPay=minPay;
    }
    private String CustomImg;
    public String getCustomImg() {
        return CustomImg;
    }
    public void setCustomImg(String  customImg) {
        CustomImg=customImg;
    }
    public String getAddress() {
        return Address;
    }
    public void setAddress(String address) {
        this.Address=address;
    }
    public String getAmount() {
        return Amount;
    }
    public void setAmount(String amount) {
        this.Amount=amount;
    }
    /**
     * Reads the IsCancel field. The accessor names drop the Is prefix, so setCancel is the only
     * method that writes it.
     */
    public boolean isCancel() {
        return IsCancel;
    }
    public void setCancel(boolean cancel) {
        this.IsCancel=cancel;
    }
    public String getCashDiscount() {
        return CashDiscount;
    }
    public void setCashDiscount(String cashDiscount) {
        this.CashDiscount=cashDiscount;
    }
    /**
     * Like the other flags, IsChangeMoney defaults to false, so an instance whose flag was never
     * set reports false.
     */
    public boolean isChangeMoney() {
        return IsChangeMoney;
    }
    public void setChangeMoney(boolean changeMoney) {
        this.IsChangeMoney=changeMoney;
    }
    /**
     * CloseReson keeps this spelling in the field and in both accessors, so any code that matches
     * by name must use it as written.
     */
    public String getCloseReson() {
        return CloseReson;
    }
    public void setCloseReson(String closeReson) {
        this.CloseReson=closeReson;
    }
    public String getCustomServiceUrl() {
        return CustomServiceUrl;
    }
    public void setCustomServiceUrl(String customServiceUrl) {
        this.CustomServiceUrl=customServiceUrl;
    }
    /**
     * Dispatch is the only int field and reads 0 until it is set.
     */
    public int getDispatch() {
        return Dispatch;
    }
    public void setDispatch(int dispatch) {
        this.Dispatch=dispatch;
    }
    public String getFreeAmount() {
        return FreeAmount;
    }
    public void setFreeAmount(String freeAmount) {
        this.FreeAmount=freeAmount;
    }
    public String getHasPay() {
        return HasPay;
    }
    public void setHasPay(String hasPay) {
        this.HasPay=hasPay;
    }
    public String getInvoice() {
        return Invoice;
    }
    public void setInvoice(String invoice) {
        this.Invoice=invoice;
    }
    public String getInvoiceTitle() {
        return InvoiceTitle;
    }
    public void setInvoiceTitle(String invoiceTitle) {
        this.InvoiceTitle=invoiceTitle;
    }
    /**
     * IsCustomModeEdit and IsShowCustomMode are separate flags with separate setters; setting one
     * leaves the other unchanged.
     */
    public boolean isCustomModeEdit() {
        return IsCustomModeEdit;
    }
    public void setCustomModeEdit(boolean customModeEdit) {
        this.IsCustomModeEdit=customModeEdit;
    }
    public boolean isShowAfterSale() {
        return IsShowAfterSale;
    }
    public void setShowAfterSale(boolean showAfterSale) {
        this.IsShowAfterSale=showAfterSale;
    }
    public boolean isShowCollectGoods() {
        return IsShowCollectGoods;
    }
    public void setShowCollectGoods(boolean showCollectGoods) {
        this.IsShowCollectGoods=showCollectGoods;
    }
    public boolean isShowCustomMode() {
        return IsShowCustomMode;
    }
    public void setShowCustomMode(boolean showCustomMode) {
        this.IsShowCustomMode=showCustomMode;
    }
    public boolean isShowInvoice() {
        return IsShowInvoice;
    }
    public void setShowInvoice(boolean showInvoice) {
        this.IsShowInvoice=showInvoice;
    }
    public boolean isShowLogistics() {
        return IsShowLogistics;
    }
    public void setShowLogistics(boolean showLogistics) {
        this.IsShowLogistics=showLogistics;
    }
    public boolean isShowRefund() {
        return IsShowRefund;
    }
    public void setShowRefund(boolean showRefund) {
        this.IsShowRefund=showRefund;
    }
    public boolean isShowRefundReturn() {
        return IsShowRefundReturn;
    }
    public void setShowRefundReturn(boolean showRefundReturn) {
        this.IsShowRefundReturn=showRefundReturn;
    }
    public boolean isShowTailMoney() {
        return IsShowTailMoney;
    }
    public void setShowTailMoney(boolean showTailMoney) {
        this.IsShowTailMoney=showTailMoney;
    }
    public String getItemID() {
        return ItemID;
    }
    public void setItemID(String itemID) {
        this.ItemID=itemID;
    }
    public String getMobile() {
        return Mobile;
    }
    public void setMobile(String mobile) {
        this.Mobile=mobile;
    }
    public String getOperDate() {
        return OperDate;
    }
    public void setOperDate(String operDate) {
        this.OperDate=operDate;
    }
    public String getOrderID() {
        return OrderID;
    }
    public void setOrderID(String orderID) {
        this.OrderID=orderID;
    }
    public String getOrderStatus() {
        return OrderStatus;
    }
    public void setOrderStatus(String orderStatus) {
        this.OrderStatus=orderStatus;
    }
    public String getOrderStatusName() {
        return OrderStatusName;
    }
    public void setOrderStatusName(String orderStatusName) {
        this.OrderStatusName=orderStatusName;
    }
    public String getOrderType() {
        return OrderType;
    }
    public void setOrderType(String orderType) {
        this.OrderType=orderType;
    }
    public String getPayWayName() {
        return PayWayName;
    }
    public void setPayWayName(String payWayName) {
        this.PayWayName=payWayName;
    }
    public String getPhone() {
        return Phone;
    }
    public void setPhone(String phone) {
        this.Phone=phone;
    }
    public double getPoints() {
        return Points;
    }
    public void setPoints(double points) {
        this.Points=points;
    }
    public String getReceiver() {
        return Receiver;
    }
    public void setReceiver(String receiver) {
        this.Receiver=receiver;
    }
    public String getRemark() {
        return Remark;
    }
    public void setRemark(String remark) {
        this.Remark=remark;
    }
    public String getSaleMoney() {
        return SaleMoney;
    }
    public void setSaleMoney(String saleMoney) {
        this.SaleMoney=saleMoney;
    }
    public String getShopRemark() {
        return ShopRemark;
    }
    public void setShopRemark(String shopRemark) {
        this.ShopRemark=shopRemark;
    }
    public String getShouldPay() {
        return ShouldPay;
    }
    public void setShouldPay(String shouldPay) {
        this.ShouldPay=shouldPay;
    }
    /**
     * Returns the stored list itself, which is null until setStoreItems is called; changes made
     * through it show up in this object.
     */
    public List<StoreItems> getStoreItems() {
        return StoreItems;
    }
    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list are visible here.
     */
    public void setStoreItems(List<StoreItems> items) {
        this.StoreItems=items;
    }
    public String getTailMoney() {
        return TailMoney;
    }
    public void setTailMoney(String tailMoney) {
        this.TailMoney=tailMoney;
    }
    public String getTax() {
        return Tax;
    }
    public void setTax(String tax) {
        this.Tax=tax;
    }
    public String getUserName() {
        return UserName;
    }
    public void setUserName(String userName) {
        this.UserName=userName;
    }
}
