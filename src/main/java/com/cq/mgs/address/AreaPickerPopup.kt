/*
 * Shows a full-width popup with three linked wheels for province, city and district, built from a
 * tree in which each province holds cities and each city holds districts. Construction inflates
 * the layout, binds the views, then fills the wheels from the first province and its first city.
 * Turning the province wheel reloads the cities and districts, and turning the city wheel reloads
 * the districts, each time resetting to the first entry. The name lists hold only the shortened
 * text that the wheels display, so the selection getters use the wheel positions to index back
 * into the full tree. Confirm passes the selected names and a value to the listener, then
 * dismisses the popup.
 */
package com.cq.mgs.address

import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.aigestudio.wheelpicker.WheelPicker
import com.cq.mgs.R
import com.cq.mgs.account.AppSession
import com.cq.mgs.entity.address.BaseAreaBean
import com.cq.mgs.entity.address.CityAreaEntity
import com.cq.mgs.entity.address.ProvinceAreaEntity

/**
 * When the listener is null, confirm only dismisses the popup.
 */
class AreaPickerPopup(
    private val context: Context,
    mAddressList: ArrayList<ProvinceAreaEntity>,
    private var listener: AddressSelectListener?
) : PopupWindow() {

    private lateinit var cancelButton: Button
    private lateinit var finalAddressView: TextView
    private lateinit var confirmButton: Button
    private lateinit var provinceWheel: WheelPicker
    private lateinit var cityWheel: WheelPicker
    private lateinit var districtWheel: WheelPicker

    /**
     * The full tree. Every selection lookup reads from here, not from the display lists, so
     * results carry untruncated text.
     */
    private var provinces: ArrayList<ProvinceAreaEntity> = mAddressList
    /**
     * These three lists keep the same instances for the popup's whole life; fillTruncatedNames
     * clears and refills them in place.
     */
    private var provinceNames = ArrayList<String>()
    private var cityNames = ArrayList<String>()
    private var districtNames = ArrayList<String>()

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_choose_area_address, null)
        setContentView(contentView)
        // 设置弹出窗体的宽
        width = FrameLayout.LayoutParams.MATCH_PARENT
        // 设置弹出窗体的高
        height = FrameLayout.LayoutParams.WRAP_CONTENT
        // 设置弹出窗体可点击
        isFocusable = true
        // A background drawable set together with isOutsideTouchable lets a touch outside the
        // window close the popup.
        isOutsideTouchable = true
        setBackgroundDrawable(PaintDrawable())
        // 设置弹出窗体动画效果
        animationStyle = R.style.pop_up_window_anim
        // bindViews must run first because bindListeners uses the lateinit views; the other order
        // would throw an uninitialized-property error.
        bindViews(contentView)
        bindListeners()
    }

    /**
     * Returns the value of the deepest level whose index falls inside its display list. For
     * example, with positions 2, 1, 5 and three districts loaded, the city's value is returned. If
     * the province index is out of range, the result is empty.
     */
    private fun getSelectedValue(): String {
        val provinceIndex = provinceWheel.currentItemPosition
        val cityIndex = cityWheel.currentItemPosition
        val districtIndex = districtWheel.currentItemPosition
        var address: String = if (provinceIndex >= 0 && provinceNames.size > provinceIndex) {
            if (cityIndex >= 0 && cityNames.size > cityIndex) {
                if (districtIndex >= 0 && districtNames.size > districtIndex) {
                    (provinces[provinceIndex].children[cityIndex] as CityAreaEntity).children[districtIndex].value
                } else {
                    (provinces[provinceIndex].children[cityIndex] as CityAreaEntity).value
                }
            } else {
                provinces[provinceIndex].value
            }
        } else {
            ""
        }
        return address
    }

    /**
     * Reads the text from the tree, so a name the wheel shows as "ABCD.." comes back in full.
     */
    private fun getSelectedProvinceName(): String {
        val provinceIndex = provinceWheel.currentItemPosition
        return provinces[provinceIndex].text
    }

    /**
     * Empty when either the province index or the city index is outside its list.
     */
    private fun getSelectedCityName(): String {
        val provinceIndex = provinceWheel.currentItemPosition
        val cityIndex = cityWheel.currentItemPosition
        var address: String = if (provinceIndex >= 0 && provinceNames.size > provinceIndex) {
            if (cityIndex >= 0 && cityNames.size > cityIndex) {
                (provinces[provinceIndex].children[cityIndex] as CityAreaEntity).text
            } else {
                ""
            }
        } else {
            ""
        }
        return address
    }

    /**
     * Empty unless all three indexes fall inside their lists.
     */
    private fun getSelectedDistrictName(): String {
        val provinceIndex = provinceWheel.currentItemPosition
        val cityIndex = cityWheel.currentItemPosition
        val districtIndex = districtWheel.currentItemPosition
        var address: String = if (provinceIndex >= 0 && provinceNames.size > provinceIndex) {
            if (cityIndex >= 0 && cityNames.size > cityIndex) {
                if (districtIndex >= 0 && districtNames.size > districtIndex) {
                    (provinces[provinceIndex].children[cityIndex] as CityAreaEntity).children[districtIndex].text
                } else {
                    ""
                }
            } else {
                ""
            }
        } else {
            ""
        }
        return address
    }

    private fun bindListeners() {
        cancelButton.setOnClickListener {
            dismiss()
        }
        confirmButton.setOnClickListener {
            // With an empty tree, a toast replaces the listener call. The popup is dismissed in
            // both cases.
            if (provinces.isNotEmpty()) {
                listener?.onAddressSelected(getSelectedProvinceName(), getSelectedCityName(), getSelectedDistrictName(), getSelectedValue())
            } else {
                Toast.makeText(context, "没有地址信息", Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }

        // The first fill reads provinces[0].children[0] and that city's children, so the first
        // province must have a city and that city must have a district.
        if (provinces.isNotEmpty() && provinces[0].children.isNotEmpty() && (provinces[0].children[0] as CityAreaEntity).children.isNotEmpty()) {
            fillTruncatedNames(provinceNames, provinces)
            fillTruncatedNames(cityNames, provinces[0].children)
            fillTruncatedNames(districtNames, (provinces[0].children[0] as CityAreaEntity).children)

            provinceWheel.setData(provinceNames)
            cityWheel.setData(cityNames)
            districtWheel.setData(districtNames)

            provinceWheel.setOnItemSelectedListener { picker, data, position ->
                updateCities(position)
            }
            cityWheel.setOnItemSelectedListener { picker, data, position ->
                updateDistricts(position)
            }
            districtWheel.setOnItemSelectedListener { picker, data, position ->
            }

            // 恢复上次保存的省市区选择
            if (AppSession.UserManager.getInstance().shareTitle != "") {
                provinceWheel.setSelectedItemPosition(provinceNames.indexOf(AppSession.UserManager.getInstance().shareTitle))
                // updateCities moves the city wheel back to 0. The saved city is applied after it
                // so that reset does not override it.
                updateCities(provinceWheel.selectedItemPosition)
                cityWheel.setSelectedItemPosition(cityNames.indexOf(AppSession.UserManager.getInstance().shareContent))
                val cityIndex = cityWheel.selectedItemPosition
                updateDistricts(cityIndex)
                // Districts are matched by prefix rather than equality. Every entry is checked, so
                // the last match wins.
                for (i in districtNames.indices) {
                    val item = districtNames[i]
                    if (item.startsWith(AppSession.UserManager.getInstance().areaName)) {
                        districtWheel.setSelectedItemPosition(i)
                    }
                }
            }
        } else {
            // Single placeholder entries. No selection listeners are attached in this branch, so
            // turning a wheel reloads nothing.
            provinceWheel.setData(listOf("空"))
            cityWheel.setData(listOf("空"))
            districtWheel.setData(listOf("空"))
        }
    }

    private fun bindViews(contentView: View) {
        cancelButton = contentView.findViewById(R.id.cancelBtn)
        finalAddressView = contentView.findViewById(R.id.finalAddressTV)
        confirmButton = contentView.findViewById(R.id.confirmBtn)
        provinceWheel = contentView.findViewById(R.id.provinceWP)
        cityWheel = contentView.findViewById(R.id.cityWP)
        districtWheel = contentView.findViewById(R.id.districtWP)
        cityWheel.itemTextColor
    }

    // 名称超过5个字时截取前4个字并加上".."
    private fun fillTruncatedNames(dest: ArrayList<String>, source: ArrayList<out BaseAreaBean>) {
        dest.clear()
        // Builds a separate list and then appends it to the cleared dest, so the same list
        // instance passed to setData now holds the new names.
        val mapped = ArrayList<String>(source.size)
        for (item in source) {
            // A six-character name "ABCDEF" becomes "ABCD.."; a name of five characters or fewer
            // is kept unchanged.
            val text: String = if (item.text.length > 5) {
                item.text.substring(0, 4) + ".."
            } else {
                item.text
            }
            mapped.add(text)
        }
        dest.addAll(mapped)
    }

    /**
     * Loads the cities of the chosen province and the districts of its first city, selecting index
     * 0 on both wheels. It reads children[0], so the province needs at least one city.
     */
    private fun updateCities(provinceIndex: Int) {
        fillTruncatedNames(cityNames, provinces[provinceIndex].children)
        cityWheel.setData(cityNames)
        val defaultCityIndex = 0
        cityWheel.setSelectedItemPosition(defaultCityIndex)

        fillTruncatedNames(districtNames, (provinces[provinceIndex].children[defaultCityIndex] as CityAreaEntity).children)
        districtWheel.setData(districtNames)
        val defaultDistrictIndex = 0
        districtWheel.setSelectedItemPosition(defaultDistrictIndex)
    }

    private fun updateDistricts(cityIndex: Int) {
        // Uses the province wheel's current position, so the province selection must already be in
        // place when the city changes.
        fillTruncatedNames(districtNames, (provinces[provinceWheel.currentItemPosition].children[cityIndex] as CityAreaEntity).children)
        districtWheel.setData(districtNames)
        val defaultDistrictIndex = 0
        districtWheel.setSelectedItemPosition(defaultDistrictIndex)
    }

    interface AddressSelectListener {
        /**
         * The value is the one getSelectedValue picks: the district's, or a higher level's when
         * the lower index is out of range.
         */
        fun onAddressSelected(province: String, city: String, district: String, value: String)
    }

    /**
     * Replaces the tree and repeats the initial fill, then attaches new province and city
     * listeners.
     */
    fun setProvinces(addressList: ArrayList<ProvinceAreaEntity>) {
        this@AreaPickerPopup.provinces = addressList
        if (addressList.isNotEmpty() && this@AreaPickerPopup.provinces[0].children.isNotEmpty() && (this@AreaPickerPopup.provinces[0].children[0] as CityAreaEntity).children.isNotEmpty()) {
            fillTruncatedNames(provinceNames, this@AreaPickerPopup.provinces)
            fillTruncatedNames(cityNames, this@AreaPickerPopup.provinces[0].children)
            fillTruncatedNames(districtNames, (this@AreaPickerPopup.provinces[0].children[0] as CityAreaEntity).children)
            provinceWheel.setData(provinceNames)
            cityWheel.setData(cityNames)
            districtWheel.setData(districtNames)
            provinceWheel.setOnItemSelectedListener { picker, data, position ->
                updateCities(position)
            }
            cityWheel.setOnItemSelectedListener { picker, data, position ->
                updateDistricts(position)
            }
        } else {
            provinceWheel.setData(listOf("空"))
            cityWheel.setData(listOf("空"))
            districtWheel.setData(listOf("空"))
        }
    }

}
