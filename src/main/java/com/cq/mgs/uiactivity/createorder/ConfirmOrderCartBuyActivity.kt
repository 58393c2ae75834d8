package com.cq.mgs.uiactivity.createorder

import android.view.View

import androidx.appcompat.app.AlertDialog

class ConfirmOrderCartBuyActivity {

    /**
     * Each listener here only dismisses the dialog passed at construction and ignores which view
     * was clicked.
     */
    internal class DialogDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    internal class AddressTipDismissListener(private val dialog: AlertDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    internal class NoStockCloseListener(private val dialog: AlertDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

}
