/*
 * A final class holding an int code type and a content string. The no-argument constructor
 * delegates to the two-argument one with 0 and an empty string, so content starts non-null; both
 * fields stay changeable through setters.
 */
package com.cq.mgs.entity.scan;

public final class ScanResultBean {

     private int CodeType;
     private String Content;

     public ScanResultBean(int CodeType, String content) {
          this.CodeType = CodeType;
          Content = content;
     }

     public ScanResultBean()
     {
          this(0,"");
     }


     public int getCodeType() {
          return CodeType;
     }

     public String getContent() {
          return Content;
     }

     public void setCodeType(int CodeType) {
          this.CodeType = CodeType;
     }

     public void setContent(String content) {
          Content = content;
     }
}
