package com.cq.mgs.entity.homepage;

import h.y.d.Intrinsics;

/**
 * TypeID and TypeName start as empty strings, so a new instance returns "" from both getters.
 */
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
      Intrinsics.g(typeID, "<set-?>");
      TypeID = typeID;
   }

   public final void setTypeName(String typeName) {
      Intrinsics.g(typeName, "<set-?>");
      TypeName = typeName;
   }
}
