package com.cq.mgs.uiactivity.createorder

import android.view.View

import androidx.appcompat.app.c

class ConfirmOrderCartBuyActivity {

    /**
     * Each listener here only dismisses the dialog passed at construction and ignores which view
     * was clicked.
     */
    internal class DialogDismissListener(private val dialog: c) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    internal class AddressTipDismissListener(private val dialog: c) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    internal class NoStockCloseListener(private val dialog: c) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

}
