/*
 * Describes one selectable invoice option with a code, a name and a value, all starting as empty
 * strings, plus a checked flag that starts false. The string setters reject null through
 * Intrinsics, while setChecked takes a primitive and needs no check.
 */
package com.cq.mgs.entity.invoice;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceType {
   private String EnCode = "";

   private String ItemName = "";

   private String ItemValue = "";

   /**
    * Nothing in this class links checked to the string fields; callers set and read it
    * independently.
    */
   private boolean checked;

   public final boolean getChecked() {
      return checked;
   }

   public final String getEnCode() {
      return EnCode;
   }

   public final String getItemName() {
      return ItemName;
   }

   public final String getItemValue() {
      return ItemValue;
   }

   public final void setChecked(boolean checked) {
      this.checked = checked;
   }

   public final void setEnCode(String enCode) {
      Intrinsics.checkNotNullParameter(enCode, "<set-?>");
      EnCode = enCode;
   }

   public final void setItemName(String itemName) {
      Intrinsics.checkNotNullParameter(itemName, "<set-?>");
      ItemName = itemName;
   }

   public final void setItemValue(String itemValue) {
      Intrinsics.checkNotNullParameter(itemValue, "<set-?>");
      ItemValue = itemValue;
   }
}
