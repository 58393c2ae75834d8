/*
 * Pairs an ID with a display name, both strings that start empty. Each setter throws on null
 * through Intrinsics, so neither getter can return null.
 */
package com.cq.mgs.entity.homepage;

import kotlin.jvm.internal.Intrinsics;

public final class TypeInfo {
   private String TypeID = "";

   private String TypeName = "";

   public final String getTypeID() {
      return TypeID;
   }

   public final String getTypeName() {
      return TypeName;
   }

   public final void setTypeID(String typeID) {
      Intrinsics.checkNotNullParameter(typeID, "<set-?>");
      TypeID = typeID;
   }

   public final void setTypeName(String typeName) {
      Intrinsics.checkNotNullParameter(typeName, "<set-?>");
      TypeName = typeName;
   }
}
