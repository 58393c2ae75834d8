/*
 * Lets the user choose no invoice, a personal or company common invoice, or a VAT invoice,
 * collects receiver details and returns the choice to the caller as an activity result. It reads
 * an optional invoice, address and type from the launching intent, then asks InvoicePresenter for
 * areas, VAT qualifications and a default invoice, which arrive through showAreas, showInvoices
 * and showDefaultInvoice. Radio clicks only switch sections on and off; the shared invoiceMessage
 * is filled in on confirm, partly by the receiver check. showDefaultInvoice must run before a
 * submit, since that is where invoiceMessage is created when none was passed in.
 */
package com.cq.mgs.uiactivity.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.cq.mgs.R
import com.cq.mgs.ViewIds
import com.cq.mgs.address.AreaPickerPopup
import com.cq.mgs.base.BaseMvpActivity
import com.cq.mgs.entity.address.ProvinceAreaEntity
import com.cq.mgs.entity.address.UserAddressEntity
import com.cq.mgs.entity.invoice.DefaultInvoiceEntity
import com.cq.mgs.entity.invoice.InvoiceEntity
import com.cq.mgs.entity.order.InvoiceMessage
import com.cq.mgs.presenter.invoice.InvoicePresenter
import com.cq.mgs.presenter.invoice.InvoiceView
import com.cq.mgs.util.InputValidator
import com.cq.mgs.util.KeyboardHelper
import com.cq.mgs.util.StatusBarUtil
import com.cq.mgs.vat.VatQualificationPopup

class ChooseInvoiceActivity : BaseMvpActivity<InvoicePresenter>(), InvoiceView {
    private  var areaPicker :AreaPickerPopup? = null
    private var vatPopup : VatQualificationPopup? = null
    private var invoiceMessage: InvoiceMessage? = null
    private var userAddress : UserAddressEntity? = null
    /**
     * Holds 0 until it is read from the intent's "invoice_type" extra or set by submitInvoice;
     * fillSavedInvoice restores a form only for 12, 13 and 14.
     */
    private var invoiceType = 0
    /**
     * Stays false until a non-null default invoice arrives, so until then the create-invoice
     * button falls back to no invoice.
     */
    private var isSupportInvoice = false
    /**
     * Makes the passed-in invoice restore only once, because showDefaultInvoice runs again after
     * each reload and would otherwise overwrite the user's edits.
     */
    private var savedInvoiceFilled = false
    private val provinceAreas = ArrayList<ProvinceAreaEntity>()
    /**
     * A val that showInvoices refills in place, so it stays the same object that was passed to the
     * VAT popup when the popup was built.
     */
    private val invoices = ArrayList<InvoiceEntity>()
    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.commonBackLL -> {
                    finish()
                }
                R.id.commonInvoiceRB -> {
                    findViewById<LinearLayout>(ViewIds.commonInvoiceContentLL).visibility = View.VISIBLE
                    // Under a common invoice, the title and receiver sections show only when an
                    // invoice is to be created, not for no invoice.
                    if (findViewById<RadioButton>(ViewIds.noInvoiceRB).isChecked)  {
                        findViewById<LinearLayout>(ViewIds.invoiceTitleLL).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.receiverInfoLL).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(ViewIds.invoiceTitleLL).visibility = View.VISIBLE
                        findViewById<LinearLayout>(ViewIds.receiverInfoLL).visibility = View.VISIBLE
                    }
                    // The VAT sections are hidden on every switch to a common invoice, so they
                    // never show together with the common sections.
                    findViewById<LinearLayout>(ViewIds.vatInvoiceContentLL).visibility = View.GONE
                    findViewById<LinearLayout>(ViewIds.vatQualificationLL).visibility = View.GONE
                }
                R.id.personalRB -> {
                    findViewById<LinearLayout>(ViewIds.companyInputInfoLL).visibility = View.GONE
                }
                R.id.companyRB -> {
                    findViewById<LinearLayout>(ViewIds.companyInputInfoLL).visibility = View.VISIBLE
                }

                R.id.confirmBtn -> {
                    submitInvoice()
                }
                R.id.vatInvoiceRB -> {
                    findViewById<LinearLayout>(ViewIds.commonInvoiceContentLL).visibility = View.GONE
                    findViewById<LinearLayout>(ViewIds.invoiceTitleLL).visibility = View.GONE
                    findViewById<LinearLayout>(ViewIds.vatInvoiceContentLL).visibility = View.VISIBLE
                    findViewById<LinearLayout>(ViewIds.vatQualificationLL).visibility = View.VISIBLE
                    findViewById<LinearLayout>(ViewIds.receiverInfoLL).visibility = View.VISIBLE
                }

                R.id.noInvoiceRB -> {
                    findViewById<LinearLayout>(ViewIds.receiverInfoLL).visibility = View.GONE
                    findViewById<LinearLayout>(ViewIds.invoiceTitleLL).visibility = View.GONE
                }
                R.id.createInvoiceRB -> {
                    // isSupportInvoice comes from the default-invoice response. When it is false,
                    // clicking no invoice moves the selection back and hides the sections again.
                    if (isSupportInvoice) {
                        //普通发票
                        findViewById<LinearLayout>(ViewIds.receiverInfoLL).visibility = View.VISIBLE
                        findViewById<LinearLayout>(ViewIds.invoiceTitleLL).visibility = View.VISIBLE
                    } else {
                        logError("暂不支持开普通发票")
                        findViewById<RadioButton>(ViewIds.noInvoiceRB).performClick()
                    }
                }
                R.id.locationAreaTV -> {
                    //先隐藏键盘,再弹出地区选择
                    KeyboardHelper.hideKeyboard(this@ChooseInvoiceActivity, findViewById<EditText>(ViewIds.detailAddressET))
                    showAreaPicker()
                }
                // Both the qualification row and the choose row open the same popup.
                R.id.vatQualificationLL, R.id.chooseVatQuaLL -> {
                    showVatPopup()
                }
            }
        }
    }

    private val vatChosenListener = object : VatQualificationPopup.OnVatChosenListener {
        // position indexes the invoices list that was given to the popup. The chosen entry is
        // marked selected and its six fields are copied into the VAT views, which is where
        // submitInvoice reads them from.
        override fun onSelected(position: Int) {
            val inc = invoices[position]
            inc.isSelected = true
            findViewById<TextView>(ViewIds.companyNameTV).text = inc.companyName
            findViewById<TextView>(ViewIds.taxPayerNumberTV).text = inc.taxNo
            findViewById<TextView>(ViewIds.regAddressTV).text = inc.companyAddress
            findViewById<TextView>(ViewIds.regPhoneTV).text = inc.tell
            findViewById<TextView>(ViewIds.bankNameTV).text = inc.bankName
            findViewById<TextView>(ViewIds.bankNumberTV).text = inc.bankAccount
        }
    }

    private val addressSelectListener = object : AreaPickerPopup.AddressSelectListener {
        override fun onAddressSelected(provinceName: String,cityName: String,districtName: String, areaCode: String) {
                // The trailing space means an area always holds three spaces, for example "P C D
                // ", which is the split that fillLocationAndDetail looks for when it restores an
                // address.
                findViewById<TextView>(ViewIds.locationAreaTV).text = String.format("%s %s %s ",provinceName ,cityName ,districtName)
        }
    }


    /**
     * Builds the picker on first use with the current provinceAreas list, and later area loads
     * reach it through setProvinces. The window is dimmed to 0.6 while it shows and reset to 1 on
     * dismiss; the dismiss listener is set again on each show.
     */
    private fun showAreaPicker() {
        if (null == areaPicker) {
            areaPicker = AreaPickerPopup(this, provinceAreas, addressSelectListener)
        }
        areaPicker?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        StatusBarUtil.setBackgroundAlpha(0.6f, this)
        areaPicker?.setOnDismissListener { StatusBarUtil.setBackgroundAlpha(1f, this) }
    }

    /**
     * Built on first use. refreshSelection runs before each show so the popup reflects the current
     * isSelected flags.
     */
    private fun showVatPopup() {
        if (null == vatPopup) {
            vatPopup = VatQualificationPopup(this, invoices, vatChosenListener)
        }
        vatPopup?.refreshSelection()
        vatPopup?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Result codes are 11 for no invoice, 12 for a personal common invoice, 13 for a company
     * common invoice and 14 for VAT. invoiceMessage.type is 1 for common and 2 for VAT. Only code
     * 11 returns without the "invoice" extra. Every other path reads invoiceMessage with !!, so it
     * relies on the field already holding a value.
     */
    private fun submitInvoice() {
        val intent: Intent
        // The common-invoice and VAT branches are chosen only by the top-level radio button; any
        // state left in the hidden sections is ignored.
        if (findViewById<RadioButton>(ViewIds.commonInvoiceRB).isChecked) {
            //普通发票:不开发票,个人,单位
            if (findViewById<RadioButton>(ViewIds.noInvoiceRB).isChecked) {
                //不开发票:不需要抬头和收件人信息
                invoiceType = 11
                intent = Intent()
                intent.putExtra("invoice_type", invoiceType)
                // This is a safe call, so it does nothing when no message exists yet, and the
                // message is not attached to this result.
                invoiceMessage?.type = 1
            } else {
                val isCompany = findViewById<RadioButton>(ViewIds.companyRB).isChecked
                invoiceType = if (isCompany) {
                    val invoiceTitle = findViewById<EditText>(ViewIds.invoiceTitleNameET).text.toString()
                    val taxPayerNumber = findViewById<EditText>(ViewIds.invoiceTaxPayerET).text.toString()
                    if (invoiceTitle.isEmpty()) {
                        logError("发票抬头单位名称不能为空")
                        return
                    }
                    if (taxPayerNumber.isEmpty()) {
                        logError("发票抬头单位税号不能为空")
                        return
                    }
                    // The tax number is checked for being empty first, so this check only sees
                    // non-empty input.
                    if (!InputValidator.INSTANCE.isAlphanumeric(taxPayerNumber)) {
                        logError(resources.getString(R.string.text_hint_input_valid_tax_number))
                        return
                    }
                    invoiceMessage!!.company_name = invoiceTitle
                    invoiceMessage!!.tax_no = taxPayerNumber
                    invoiceMessage!!.type = 1
                    13
                } else {
                    // Clearing the company fields keeps a title typed earlier under company out of
                    // a personal invoice.
                    invoiceMessage!!.company_name = ""
                    invoiceMessage!!.tax_no = ""
                    invoiceMessage!!.type = 1
                    12
                }
                // This runs after invoiceType and the company fields have been written, so a
                // failed check still leaves those updates in place; only the result and finish are
                // held back.
                if (notValidReceiverInfo) return
                intent = Intent()
                intent.putExtra("invoice", invoiceMessage)
                intent.putExtra("invoice_type", invoiceType)
            }
        } else {
            //增值发票 : 必须有收件人信息 and 地址信息
            if (notValidReceiverInfo) return
            invoiceMessage!!.company_name = findViewById<TextView>(ViewIds.companyNameTV).text.toString()
            invoiceMessage!!.tax_no = findViewById<TextView>(ViewIds.taxPayerNumberTV).text.toString()
            invoiceMessage!!.company_address = findViewById<TextView>(ViewIds.regAddressTV).text.toString()
            invoiceMessage!!.tell = findViewById<TextView>(ViewIds.regPhoneTV).text.toString()
            invoiceMessage!!.bank_name = findViewById<TextView>(ViewIds.bankNameTV).text.toString()
            invoiceMessage!!.bank_account = findViewById<TextView>(ViewIds.bankNumberTV).text.toString()
            invoiceType = 14
            invoiceMessage!!.type = 2
            // An empty tax number means no qualification is shown, so the picker opens instead of
            // returning, and the user must confirm again.
            if (invoiceMessage!!.tax_no == null || invoiceMessage!!.tax_no!!.isEmpty()) {
                showVatPopup()
                return
            }
            intent = Intent()
            intent.putExtra("invoice", invoiceMessage)
            intent.putExtra("invoice_type", invoiceType)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A getter with side effects that re-reads the views on each access. It returns true after
     * logging the first failing check, and false after copying the receiver into invoiceMessage,
     * which needs a non-null message.
     */
    private val notValidReceiverInfo: Boolean
        get() {
            val receiverName = findViewById<TextView>(ViewIds.receiverNameET).text.toString()
            val receiverPhone = findViewById<TextView>(ViewIds.receiverPhoneET).text.toString()
            val receiverAddress = findViewById<TextView>(ViewIds.detailAddressET).text.toString()
            val receiverArea = findViewById<TextView>(ViewIds.locationAreaTV).text.toString()
            val errorHint: String
            errorHint = if (receiverName.isEmpty()) {
                resources.getString(R.string.text_input_invoice_receiver_name)
            } else if (receiverArea.isEmpty() || resources.getString(R.string.text_hint_set_location_area) == receiverArea) {
                resources.getString(R.string.text_hint_set_location_area)
            } else if (!InputValidator.INSTANCE.isAlphanumericOrChinese(receiverName)) {
                resources.getString(R.string.text_hint_invalid_text)
            } else if (!InputValidator.INSTANCE.isChinaMobile(receiverPhone)) {
                resources.getString(R.string.text_input_valid_phone)
            } else if (receiverAddress.isEmpty()) {
                resources.getString(R.string.text_input_invoice_receiver_address_info)
            } else if (InputValidator.INSTANCE.isAlphanumericOrChinese(receiverName)) {
                // The area and the detail are joined with no separator, so "P C D " plus "Road 1"
                // is stored as "P C D Road 1", which fillLocationAndDetail splits back after the
                // third space.
                invoiceMessage!!.consignee_address = receiverArea + receiverAddress
                invoiceMessage!!.consignee_name = receiverName
                invoiceMessage!!.consignee_mobile = receiverPhone
                return false
            } else {
                resources.getString(R.string.text_hint_invalid_text)
            }
            logError(errorHint)
            return true
        }

    /**
     * Splits after the third space, or the last one if there are fewer. Everything up to it goes
     * to the area field, and the rest goes, trimmed, to the detail field. For example,
     * "Ab Cd Ef Gh" gives area "Ab Cd Ef " and detail "Gh". Without a space, all of it is the area.
     */
    private fun fillLocationAndDetail(fullLocation: String) {
        var index = -1
        // Each search starts one past the last space found, so the loop stops at the third space
        // or at the last space before that.
        for (i in 0 until 3) {
            val next = fullLocation.indexOf(" ", index + 1)
            if (next < 0) break
            index = next
        }
        val location = fullLocation.substring(0, index + 1).ifEmpty { fullLocation }
        val detail = if (index < 0) "" else fullLocation.substring(index + 1)
        findViewById<TextView>(ViewIds.locationAreaTV).text = location
        findViewById<EditText>(ViewIds.detailAddressET).setText(detail.trim())
    }

    private fun fillSavedInvoice(invoice: InvoiceMessage, address: UserAddressEntity?) {
        // The address fields are filled first. For types 12 to 14 the invoice's consignee values
        // then overwrite them, except that the area and detail keep the address values when
        // consignee_address is null.
        if (address != null) {
            findViewById<EditText>(ViewIds.receiverNameET).setText(address.receiver)
            findViewById<EditText>(ViewIds.receiverPhoneET).setText(address.mobile)
            findViewById<TextView>(ViewIds.locationAreaTV).text = address.area
            findViewById<EditText>(ViewIds.detailAddressET).setText(address.address)
        }
        // Any other type, such as 11 or 0, leaves the radio buttons at their layout defaults and
        // only gets the address fill above.
        when (invoiceType) {
            12 -> {
                // performClick runs clickListener, so the sections switch as if tapped. It depends
                // on isSupportInvoice, which showDefaultInvoice sets before calling here,
                // otherwise it would fall back to no invoice.
                findViewById<RadioButton>(ViewIds.createInvoiceRB).performClick()
                findViewById<EditText>(ViewIds.receiverNameET).setText(invoice.consignee_name)
                findViewById<EditText>(ViewIds.receiverPhoneET).setText(invoice.consignee_mobile)
                val fullLocation = invoice.consignee_address
                if (null != fullLocation) {
                    fillLocationAndDetail(fullLocation)
                }
            }
            13 -> {
                findViewById<RadioButton>(ViewIds.createInvoiceRB).performClick()
                // The company radio is clicked after the create radio so that the company input
                // section shows once common invoicing is on.
                findViewById<RadioButton>(ViewIds.companyRB).performClick()
                findViewById<EditText>(ViewIds.receiverNameET).setText(invoice.consignee_name)
                findViewById<EditText>(ViewIds.receiverPhoneET).setText(invoice.consignee_mobile)
                val fullLocation = invoice.consignee_address
                if (null != fullLocation) {
                    fillLocationAndDetail(fullLocation)
                }
                findViewById<EditText>(ViewIds.invoiceTitleNameET).setText(invoice.company_name)
                findViewById<EditText>(ViewIds.invoiceTaxPayerET).setText(invoice.tax_no)
            }
            14 -> {
                findViewById<RadioButton>(ViewIds.vatInvoiceRB).performClick()
                findViewById<EditText>(ViewIds.receiverNameET).setText(invoice.consignee_name)
                findViewById<EditText>(ViewIds.receiverPhoneET).setText(invoice.consignee_mobile)
                val fullLocation = invoice.consignee_address
                if (null != fullLocation) {
                    fillLocationAndDetail(fullLocation)
                }
                findViewById<TextView>(ViewIds.companyNameTV).text = invoice.company_name
                findViewById<TextView>(ViewIds.taxPayerNumberTV).text = invoice.tax_no
                findViewById<TextView>(ViewIds.regAddressTV).text = invoice.company_address
                findViewById<TextView>(ViewIds.regPhoneTV).text = invoice.tell
                findViewById<TextView>(ViewIds.bankNameTV).text = invoice.bank_name
                findViewById<TextView>(ViewIds.bankNumberTV).text = invoice.bank_account
            }
        }
    }

    override fun showDefaultInvoice(defaultInvoice: DefaultInvoiceEntity?) {
        dismissLoading()
        if (null != defaultInvoice) {
            // isSupportInvoice is assigned before fillSavedInvoice so that the restore's
            // performClick on the create radio sees the loaded value.
            isSupportInvoice = defaultInvoice.isSupportInvoice
            // With no invoice passed in, an empty message is created here, and that is what lets
            // submitInvoice dereference it with !!. A passed-in message is restored instead.
            if (invoiceMessage == null) {
                invoiceMessage = InvoiceMessage()
            } else if (!savedInvoiceFilled) {
                //恢复传入的发票信息
                savedInvoiceFilled = true
                fillSavedInvoice(invoiceMessage!!, userAddress)
            }
            // The default qualification fills the VAT views only while the bank number is empty,
            // so a restored invoice or a popup choice with a bank number survives later reloads.
            if (findViewById<TextView>(ViewIds.bankNumberTV).text.isEmpty()) {
                val inc = defaultInvoice.invoiceInfo
                findViewById<TextView>(ViewIds.companyNameTV).text = inc?.companyName
                findViewById<TextView>(ViewIds.taxPayerNumberTV).text = inc?.taxNo
                findViewById<TextView>(ViewIds.regAddressTV).text = inc?.companyAddress
                findViewById<TextView>(ViewIds.regPhoneTV).text = inc?.tell
                findViewById<TextView>(ViewIds.bankNameTV).text = inc?.bankName
                findViewById<TextView>(ViewIds.bankNumberTV).text = inc?.bankAccount
            }
        } else logError("服务器返回NULL的默认增票!请返回重试")
    }

    /**
     * A null list keeps the previous entries, while a non-null list replaces them all.
     */
    override fun showInvoices(invoices: List<InvoiceEntity>?) {
        if (null != invoices) {
            this.invoices.clear()
            this.invoices.addAll(invoices)
            for (inc in this.invoices) {
                // Any value other than "0" marks an entry selected, so "1" or a null isDefault
                // both count as default.
                if ("0" != inc.isDefault) {
                    inc.isSelected = true
                }
            }
            vatPopup?.refreshSelection()
        }
    }

    override fun showError(errorMsg: String?) {
        dismissLoading()
        if (null != errorMsg) logError(errorMsg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_invoice)
        // All three extras are optional. getInt gives 0 when "invoice_type" is absent, and that
        // value only matters to fillSavedInvoice.
        invoiceMessage = intent.extras?.getParcelable("invoice")
        userAddress = intent?.getParcelableExtra("address_entity")
        intent.extras?.let {
            this.invoiceType = it.getInt("invoice_type")
        }
        findViewById<TextView>(ViewIds.commonTitleTV).text = "发票"
        // The qualification row starts hidden and only shows when the VAT radio is clicked.
        findViewById<LinearLayout>(ViewIds.vatQualificationLL).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.vatQualificationLL).setOnClickListener(clickListener)
        findViewById<LinearLayout>(ViewIds.commonBackLL).setOnClickListener(clickListener)
        findViewById<RadioButton>(ViewIds.commonInvoiceRB).setOnClickListener(clickListener)
        findViewById<RadioButton>(ViewIds.vatInvoiceRB).setOnClickListener(clickListener)
        findViewById<RadioButton>(ViewIds.personalRB).setOnClickListener(clickListener)
        findViewById<RadioButton>(ViewIds.companyRB).setOnClickListener(clickListener)
        findViewById<RadioButton>(ViewIds.noInvoiceRB).setOnClickListener(clickListener)
        findViewById<RadioButton>(ViewIds.createInvoiceRB).setOnClickListener(clickListener)
        findViewById<Button>(ViewIds.confirmBtn).setOnClickListener(clickListener)
        findViewById<TextView>(ViewIds.locationAreaTV).setOnClickListener(clickListener)
        findViewById<LinearLayout>(ViewIds.chooseVatQuaLL).setOnClickListener(clickListener)
        // onStart and onResume send these same three requests. A fresh launch runs onCreate,
        // onStart and onResume in turn, so each request is sent from all three, and every return
        // to the screen reloads them.
        showLoading2()
        presenter.loadAreas(this)
        presenter.loadInvoices()
        presenter.loadDefaultInvoice()
    }

    override fun onResume() {
        super.onResume()
        showLoading2()
        presenter.loadAreas(this)
        presenter.loadInvoices()
        presenter.loadDefaultInvoice()
    }

    override fun onStart() {
        super.onStart()
        showLoading2()
        presenter.loadAreas(this)
        presenter.loadInvoices()
        presenter.loadDefaultInvoice()
    }

    override fun createPresenter(): InvoicePresenter {
        return InvoicePresenter(this)
    }

    /**
     * Refills provinceAreas in place and passes it to the picker if the picker already exists;
     * otherwise the picker takes the list when it is first built.
     */
    override fun showAreas(areas: List<ProvinceAreaEntity>?) {
        if (null != areas) {
            provinceAreas.clear()
            provinceAreas.addAll(areas)
            areaPicker?.setProvinces(provinceAreas)
        }
    }
}
