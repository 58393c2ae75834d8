/*
 * Holds one invoice's details as strings plus a selection flag, and can pass between Android
 * components as a Parcel. writeToParcel writes the eleven strings and then the flag as one byte.
 * The Parcel constructor, reached through the static CREATOR, reads them back in the same order,
 * so these two methods must change together. No setter checks for null, and the Parcel path can
 * replace TicketID's initial empty string with null.
 */
package com.cq.mgs.entity.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InvoiceEntity implements Parcelable {
   /**
    * Android looks up a public static field named CREATOR on Parcelable classes to rebuild
    * instances, so this name must stay.
    */
   public static final InvoiceEntity.CREATOR CREATOR = new InvoiceEntity.CREATOR((DefaultConstructorMarker)null);

   private String TicketID = "";

   /**
    * This and the other string fields below start as null, unlike TicketID.
    */
   private String UserName;

   private String TaxNo;

   private String CompanyName;

   private String CompanyAddress;

   private String BankAccount;

   private String BankName;

   private String Tell;

   private String TicketType;

   private String InvoiceState;

   private String IsDefault;

   /**
    * This flag is separate from the string fields and travels in the Parcel as a single byte.
    */
   private boolean isSelected;

   public InvoiceEntity() {
   }

   public InvoiceEntity(Parcel parcel) {
      // this() runs the field initializers first, so TicketID is "" until the first readString
      // replaces it.
      this();
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Reads must follow the write order in writeToParcel exactly. Swapping two lines would, for
      // example, put the tax number into UserName.
      TicketID = parcel.readString();
      UserName = parcel.readString();
      TaxNo = parcel.readString();
      CompanyName = parcel.readString();
      CompanyAddress = parcel.readString();
      BankAccount = parcel.readString();
      BankName = parcel.readString();
      Tell = parcel.readString();
      TicketType = parcel.readString();
      InvoiceState = parcel.readString();
      IsDefault = parcel.readString();
      // Any nonzero byte counts as true, while writeToParcel only ever writes 1 or 0.
      isSelected = parcel.readByte() != (byte) 0;
   }

   @Override
   public int describeContents() {
      // Zero means the parcel holds no file descriptors.
      return 0;
   }

   public final String getBankAccount() {
      return BankAccount;
   }

   public final String getBankName() {
      return BankName;
   }

   public final String getCompanyAddress() {
      return CompanyAddress;
   }

   public final String getCompanyName() {
      return CompanyName;
   }

   public final String getInvoiceState() {
      return InvoiceState;
   }

   /**
    * IsDefault is a string rather than a boolean, so callers compare its text.
    */
   public final String getIsDefault() {
      return IsDefault;
   }

   public final String getTaxNo() {
      return TaxNo;
   }

   public final String getTell() {
      return Tell;
   }

   public final String getTicketID() {
      return TicketID;
   }

   public final String getTicketType() {
      return TicketType;
   }

   public final String getUserName() {
      return UserName;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   public final void setBankAccount(String bankAccount) {
      BankAccount = bankAccount;
   }

   public final void setBankName(String bankName) {
      BankName = bankName;
   }

   public final void setCompanyAddress(String companyAddress) {
      CompanyAddress = companyAddress;
   }

   public final void setCompanyName(String companyName) {
      CompanyName = companyName;
   }

   public final void setInvoiceState(String invoiceState) {
      InvoiceState = invoiceState;
   }

   public final void setIsDefault(String isDefault) {
      IsDefault = isDefault;
   }

   public final void setSelected(boolean selected) {
      this.isSelected = selected;
   }

   public final void setTaxNo(String taxNo) {
      TaxNo = taxNo;
   }

   public final void setTell(String tell) {
      Tell = tell;
   }

   public final void setTicketID(String ticketID) {
      TicketID = ticketID;
   }

   public final void setTicketType(String ticketType) {
      TicketType = ticketType;
   }

   public final void setUserName(String userName) {
      UserName = userName;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(TicketID);
      parcel.writeString(UserName);
      parcel.writeString(TaxNo);
      parcel.writeString(CompanyName);
      parcel.writeString(CompanyAddress);
      parcel.writeString(BankAccount);
      parcel.writeString(BankName);
      parcel.writeString(Tell);
      parcel.writeString(TicketType);
      parcel.writeString(InvoiceState);
      parcel.writeString(IsDefault);
      // true becomes byte 1 and false becomes byte 0, matching the read in the Parcel constructor.
      parcel.writeByte(isSelected ? (byte) 1 : (byte) 0);
   }

   public static final class CREATOR implements android.os.Parcelable.Creator<InvoiceEntity> {
      private CREATOR() {
      }

      /**
       * Lets the static field initializer call a public constructor while the no-argument one
       * stays private; the marker argument is ignored.
       */
      public CREATOR(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public InvoiceEntity createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new InvoiceEntity(parcel);
      }

      @Override
      public InvoiceEntity[] newArray(int size) {
         // Returns an array of nulls of the given length, which Parcelable.Creator uses for typed
         // arrays.
         return new InvoiceEntity[size];
      }
   }
}
