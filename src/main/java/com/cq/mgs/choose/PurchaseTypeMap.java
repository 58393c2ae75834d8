/*
 * Two tables that turn a PurchaseType ordinal into a switch case number, filled once when the
 * class loads.
 */
package com.cq.mgs.choose;

import com.cq.mgs.enums.PurchaseType;

/* Switch mappings from PurchaseType ordinals to case indexes. */
public final class PurchaseTypeMap {
    /**
     * Add-to-cart gives 1, buy-now 2; any other constant stays 0.
     */
    public static final int[] $SwitchMap$com$cq$mgs$enums$PurchaseType = new int[PurchaseType.values().length];
    public static final int[] $SwitchMap$com$cq$mgs$enums$PurchaseType$;

    static {
        $SwitchMap$com$cq$mgs$enums$PurchaseType[PurchaseType.TYPE_ADD_CART.ordinal()] = 1;
        $SwitchMap$com$cq$mgs$enums$PurchaseType[PurchaseType.TYPE_BUY_NOW.ordinal()] = 2;
        // Here default, add-to-cart and buy-now give 1, 2 and 3.
        $SwitchMap$com$cq$mgs$enums$PurchaseType$ = new int[PurchaseType.values().length];
        $SwitchMap$com$cq$mgs$enums$PurchaseType$[PurchaseType.TYPE_DEFAULT.ordinal()] = 1;
        $SwitchMap$com$cq$mgs$enums$PurchaseType$[PurchaseType.TYPE_ADD_CART.ordinal()] = 2;
        $SwitchMap$com$cq$mgs$enums$PurchaseType$[PurchaseType.TYPE_BUY_NOW.ordinal()] = 3;
    }
}
