/*
 * Pairs a flag for whether invoicing is supported with an optional invoice. They default to false
 * and null, and neither setter checks its argument, so getInvoiceInfo may return null.
 */
package com.cq.mgs.entity.invoice;

public final class DefaultInvoiceEntity {
   private InvoiceEntity InvoiceInfo;

   private boolean IsSupportInvoice;

   public final InvoiceEntity getInvoiceInfo() {
      return InvoiceInfo;
   }

   public final boolean getIsSupportInvoice() {
      return IsSupportInvoice;
   }

   public final void setInvoiceInfo(InvoiceEntity invoiceInfo) {
      InvoiceInfo = invoiceInfo;
   }

   public final void setIsSupportInvoice(boolean isSupportInvoice) {
      IsSupportInvoice = isSupportInvoice;
   }
}
