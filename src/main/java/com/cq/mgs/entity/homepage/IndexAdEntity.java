/*
 * Carries a type, an image URL and a target URL as strings. They start empty, and each setter
 * rejects null through Kotlin's Intrinsics check, so no getter can return null.
 */
package com.cq.mgs.entity.homepage;

import kotlin.jvm.internal.Intrinsics;

public final class IndexAdEntity {
   private String Type = "";

   private String ImgUrl = "";

   private String Url = "";

   public final String getImgUrl() {
      return ImgUrl;
   }

   public final String getType() {
      return Type;
   }

   public final String getUrl() {
      return Url;
   }

   public final void setImgUrl(String imgUrl) {
      // On null this throws and ImgUrl keeps its previous value.
      Intrinsics.checkNotNullParameter(imgUrl, "<set-?>");
      ImgUrl = imgUrl;
   }

   public final void setType(String type) {
      Intrinsics.checkNotNullParameter(type, "<set-?>");
      Type = type;
   }

   public final void setUrl(String url) {
      Intrinsics.checkNotNullParameter(url, "<set-?>");
      Url = url;
   }
}
