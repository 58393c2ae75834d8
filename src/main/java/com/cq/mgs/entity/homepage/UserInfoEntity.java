/*
 * Bundles a user's profile fields, a token, and a set of counts and balances, all stored as
 * strings rather than numbers. Every field starts as an empty string. All setters but one reject
 * null through Kotlin's Intrinsics check, which throws before the field changes. setNickName
 * stores its argument without a check, so getNickName is the only getter that can return null.
 * Callers that need numbers from fields such as Amount or FavoritesCount must parse the text
 * themselves, and an empty string is what they see before any setter runs.
 */
package com.cq.mgs.entity.homepage;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoEntity {
   private String Birthday = "";

   private String NickName = "";

   private String ID = "";

   private String Token = "";

   private String UserName = "";

   private String UserType = "";

   private String Phone = "";

   /**
    * Amount and the count-like fields below are text. An empty value and "0" are distinct, and
    * comparing two of them as strings orders "10" before "9".
    */
   private String Amount = "";

   /**
    * WaitSetPrice, WaitBuyerPay, BuyerAlreadyPaid, Finished and ApplyForRefund get no numeric
    * check, and whatever text the setter receives is kept as is.
    */
   private String WaitSetPrice = "";

   private String WaitBuyerPay = "";

   private String BuyerAlreadyPaid = "";

   private String Finished = "";

   private String ApplyForRefund = "";

   /**
    * FavoritesCount and Visitcount are also strings, so parsing an empty value to a number fails
    * unless the caller handles "" first.
    */
   private String FavoritesCount = "";

   private String Visitcount = "";

   private String OAusermobile = "";

   private String Voucher = "";

   private String Coupons = "";

   private String HeadImgurl = "";

   /**
    * Getters return the stored reference directly and never compute or convert anything.
    */
   public final String getAmount() {
      return Amount;
   }

   public final String getApplyForRefund() {
      return ApplyForRefund;
   }

   public final String getBirthday() {
      return Birthday;
   }

   public final String getBuyerAlreadyPaid() {
      return BuyerAlreadyPaid;
   }

   public final String getCoupons() {
      return Coupons;
   }

   public final String getFavoritesCount() {
      return FavoritesCount;
   }

   public final String getFinished() {
      return Finished;
   }

   public final String getHeadImgurl() {
      return HeadImgurl;
   }

   public final String getID() {
      return ID;
   }

   public final String getNickName() {
      return NickName;
   }

   public final String getOAusermobile() {
      return OAusermobile;
   }

   public final String getPhone() {
      return Phone;
   }

   public final String getToken() {
      return Token;
   }

   public final String getUserName() {
      return UserName;
   }

   public final String getUserType() {
      return UserType;
   }

   public final String getVisitcount() {
      return Visitcount;
   }

   public final String getVoucher() {
      return Voucher;
   }

   public final String getWaitBuyerPay() {
      return WaitBuyerPay;
   }

   public final String getWaitSetPrice() {
      return WaitSetPrice;
   }

   public final void setAmount(String amount) {
      // If amount is null this throws, and Amount keeps its old value.
      Intrinsics.checkNotNullParameter(amount, "<set-?>");
      Amount = amount;
   }

   public final void setApplyForRefund(String applyForRefund) {
      Intrinsics.checkNotNullParameter(applyForRefund, "<set-?>");
      ApplyForRefund = applyForRefund;
   }

   public final void setBirthday(String birthday) {
      Intrinsics.checkNotNullParameter(birthday, "<set-?>");
      Birthday = birthday;
   }

   public final void setBuyerAlreadyPaid(String buyerAlreadyPaid) {
      Intrinsics.checkNotNullParameter(buyerAlreadyPaid, "<set-?>");
      BuyerAlreadyPaid = buyerAlreadyPaid;
   }

   public final void setCoupons(String coupons) {
      Intrinsics.checkNotNullParameter(coupons, "<set-?>");
      Coupons = coupons;
   }

   public final void setFavoritesCount(String favoritesCount) {
      Intrinsics.checkNotNullParameter(favoritesCount, "<set-?>");
      FavoritesCount = favoritesCount;
   }

   public final void setFinished(String finished) {
      Intrinsics.checkNotNullParameter(finished, "<set-?>");
      Finished = finished;
   }

   public final void setHeadImgurl(String headImgurl) {
      Intrinsics.checkNotNullParameter(headImgurl, "<set-?>");
      HeadImgurl = headImgurl;
   }

   public final void setID(String id) {
      Intrinsics.checkNotNullParameter(id, "<set-?>");
      ID = id;
   }

   public final void setNickName(String nickName) {
      // There is no null check here, so a null nick name is stored and later returned by
      // getNickName.
      NickName = nickName;
   }

   public final void setOAusermobile(String oaUserMobile) {
      Intrinsics.checkNotNullParameter(oaUserMobile, "<set-?>");
      OAusermobile = oaUserMobile;
   }

   public final void setPhone(String phone) {
      Intrinsics.checkNotNullParameter(phone, "<set-?>");
      Phone = phone;
   }

   public final void setToken(String token) {
      // Token accepts any non-null text, including an empty string, with no check on its format or
      // length.
      Intrinsics.checkNotNullParameter(token, "<set-?>");
      Token = token;
   }

   public final void setUserName(String userName) {
      Intrinsics.checkNotNullParameter(userName, "<set-?>");
      UserName = userName;
   }

   public final void setUserType(String userType) {
      Intrinsics.checkNotNullParameter(userType, "<set-?>");
      UserType = userType;
   }

   public final void setVisitcount(String visitcount) {
      Intrinsics.checkNotNullParameter(visitcount, "<set-?>");
      Visitcount = visitcount;
   }

   public final void setVoucher(String voucher) {
      Intrinsics.checkNotNullParameter(voucher, "<set-?>");
      Voucher = voucher;
   }

   public final void setWaitBuyerPay(String waitBuyerPay) {
      Intrinsics.checkNotNullParameter(waitBuyerPay, "<set-?>");
      WaitBuyerPay = waitBuyerPay;
   }

   public final void setWaitSetPrice(String waitSetPrice) {
      Intrinsics.checkNotNullParameter(waitSetPrice, "<set-?>");
      WaitSetPrice = waitSetPrice;
   }
}
