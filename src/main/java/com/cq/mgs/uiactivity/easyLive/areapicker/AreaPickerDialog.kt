/*
 * Shows a full-width dialog where the user picks a province, city and district from three linked
 * pickers and a unit from a fourth, then goes on to the next screen with the chosen texts.
 * Provinces and units arrive through the secondary constructor, and setupPickers fills the pickers
 * from them. Changing the province or the city reloads the pickers below it from the nested
 * children lists. The pickers show shortened names, while the resolve functions read full names
 * and area values from the entity tree at the pickers' current positions. Confirming the area
 * panel writes the joined text and areaCode, and the apply click reads the texts back from the
 * views.
 */
package com.cq.mgs.uiactivity.easyLive.areapicker

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ScreenUtils
import com.cq.mgs.R
import com.cq.mgs.account.AppSession
import com.cq.mgs.databinding.FitmentDesignDialogBinding
import com.cq.mgs.entity.address.BaseAreaBean
import com.cq.mgs.entity.address.ProvinceAreaEntity
import com.cq.mgs.entity.easyLive.UnitInfo
import com.cq.mgs.uiactivity.easyLive.HouseKeeperActivity
import com.cq.mgs.uiactivity.reglogin.LoginActivity

/**
 * 地址选择器
 */
class AreaPickerDialog() : DialogFragment(), View.OnClickListener {

    /**
     * Only the secondary constructor sets these. When the fragment system recreates the dialog
     * through the no-argument constructor, they stay empty and the pickers show the placeholder.
     */
    private var provinces = ArrayList<ProvinceAreaEntity>()
    private var units = ArrayList<UnitInfo>()
    private var areaCode = ""

    /**
     * Display texts for the three pickers; their sizes bound the positions the resolve functions
     * accept.
     */
    private val provinceTexts = ArrayList<String>()
    private val cityTexts = ArrayList<String>()
    private val districtTexts = ArrayList<String>()

    constructor(provinces: ArrayList<ProvinceAreaEntity>, units: ArrayList<UnitInfo>) : this() {
        this.provinces = provinces
        this.units = units
    }

    private var binding:FitmentDesignDialogBinding?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FitmentDesignDialogBinding.inflate(layoutInflater)
        binding?.run {
            cityText.setOnClickListener(this@AreaPickerDialog)
            closeIcon.setOnClickListener(this@AreaPickerDialog)
            fitmentStyleText.setOnClickListener(this@AreaPickerDialog)
            applyButton.setOnClickListener(this@AreaPickerDialog)
            setupPickers()
        }


        return binding?.root
    }

    private fun setupPickers() {
        // The placeholder is used unless the first province has a city with at least one district.
        // Only then are selection listeners attached, so placeholder pickers never index
        // provinces.
        if (provinces.isEmpty() || provinces[0].children.isEmpty() || provinces[0].children[0].children.isEmpty()) {
            binding?.provincePicker?.data = listOf("空")
            binding?.cityPicker?.data = listOf("空")
            binding?.districtPicker?.data = listOf("空")
        } else {
            fillTexts(provinceTexts, provinces)
            fillTexts(cityTexts, provinces[0].children)
            fillTexts(districtTexts, provinces[0].children[0].children)
            binding?.provincePicker?.data = provinceTexts
            binding?.cityPicker?.data = cityTexts
            binding?.districtPicker?.data = districtTexts
            binding?.provincePicker?.setOnItemSelectedListener { _, _, position ->
                onProvinceChanged(position)
            }
            binding?.cityPicker?.setOnItemSelectedListener { _, _, position ->
                onCityChanged(position)
            }
            binding?.districtPicker?.setOnItemSelectedListener { _, _, _ -> }
        }
        if (units.isNotEmpty()) {
            val unitNames = units.map { it.itemName }
            binding?.fitmentStylePicker?.data = unitNames
        }
    }

    /**
     * Names longer than five characters are cut to their first four plus "..". A six-character
     * name shows four characters and two dots, while a five-character name stays whole.
     */
    private fun fillTexts(list: ArrayList<String>, children: List<BaseAreaBean>) {
        list.clear()
        list.addAll(children.map {
            if (it.text.length > 5) {
                it.text.substring(0, 4) + ".."
            } else {
                it.text
            }
        })
    }

    /**
     * Resets the city picker to the first city and loads that city's districts. A province with no
     * city leaves both lists empty.
     */
    private fun onProvinceChanged(position: Int) {
        fillTexts(cityTexts, provinces[position].children)
        binding?.cityPicker?.data = cityTexts
        binding?.cityPicker?.selectedItemPosition = 0
        fillTexts(districtTexts, provinces[position].children.firstOrNull()?.children ?: emptyList())
        binding?.districtPicker?.data = districtTexts
        binding?.districtPicker?.selectedItemPosition = 0
    }

    /**
     * The province position is read from its picker, so the districts come from this city under
     * the province currently shown.
     */
    private fun onCityChanged(position: Int) {
        val provincePosition = binding?.provincePicker?.currentItemPosition
        fillTexts(districtTexts, provinces[provincePosition!!].children[position].children)
        binding?.districtPicker?.data = districtTexts
        binding?.districtPicker?.selectedItemPosition = 0
    }

    /**
     * A position outside provinces gives an empty name.
     */
    private fun resolveProvinceText(): String = provinces.getOrNull(binding?.provincePicker?.currentItemPosition!!)?.text ?: ""

    private fun resolveCityText(): String {
        val provincePosition = binding?.provincePicker?.currentItemPosition
        val cityPosition = binding?.cityPicker?.currentItemPosition
        // The bounds are checked against the display lists, which have the same sizes as the
        // entity lists they were filled from.
        return if (provincePosition in provinceTexts.indices && cityPosition in cityTexts.indices) {
            provinces[provincePosition!!].children[cityPosition!!].text
        } else {
            ""
        }
    }

    private fun resolveDistrictText(): String {
        val provincePosition = binding?.provincePicker?.currentItemPosition
        val cityPosition = binding?.cityPicker?.currentItemPosition
        val districtPosition = binding?.districtPicker?.currentItemPosition
        return if (provincePosition in provinceTexts.indices && cityPosition in cityTexts.indices && districtPosition in districtTexts.indices) {
            provinces[provincePosition!!].children[cityPosition!!].children[districtPosition!!].text
        } else {
            ""
        }
    }

    /**
     * Returns the most specific value available: the district's, else the city's, else the
     * province's. Example: valid province and city positions with districtTexts empty give the
     * city's value, and an invalid province position gives an empty code.
     */
    private fun resolveAddressCode(): String {
        val provincePosition = binding?.provincePicker?.currentItemPosition
        val cityPosition = binding?.cityPicker?.currentItemPosition
        val districtPosition = binding?.districtPicker?.currentItemPosition
        return if (provincePosition in provinceTexts.indices) {
            val value = if (cityPosition in cityTexts.indices) {
                if (districtPosition in districtTexts.indices) {
                    provinces[provincePosition!!].children[cityPosition!!].children[districtPosition!!].value
                } else {
                    provinces[provincePosition!!].children[cityPosition!!].value
                }
            } else {
                provinces[provincePosition!!].value
            }
            value
        } else {
            ""
        }
    }

    private fun resolveUnitName(): String = units.getOrNull(binding?.fitmentStylePicker?.currentItemPosition!!)?.itemName ?: ""

    /**
     * Each open sets the panel's listeners again and hides the unit panel, so only one panel
     * shows. Cancel closes it without changing cityText or areaCode.
     */
    private fun showProvincePanel() {
        binding?.cityLayout?.visibility = View.VISIBLE
        binding?.fitmentStyleLayout?.visibility = View.GONE
        binding?.cityCancelText?.setOnClickListener { binding?.cityLayout?.visibility = View.GONE }
        binding?.cityConfirmText?.setOnClickListener {
            binding?.cityText?.text = String.format(
                "%s-%s-%s", resolveProvinceText(), resolveCityText(), resolveDistrictText()
            )
            areaCode = resolveAddressCode()
            Log.d("mAreaCode", areaCode)
            binding?.cityLayout?.visibility = View.GONE
        }
    }

    /**
     * Confirm copies the chosen unit name into fitmentStyleText, which onClick sends as
     * house_style.
     */
    private fun showUnitPanel() {
        binding?.cityLayout?.visibility = View.GONE
        binding?.fitmentStyleLayout?.visibility = View.VISIBLE
        binding?.cancelText?.setOnClickListener { binding?.fitmentStyleLayout?.visibility = View.GONE }
        binding?.confirmText?.setOnClickListener {
            binding?.fitmentStyleText?.text = resolveUnitName()
            binding?.fitmentStyleLayout?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Window settings are applied here, once the dialog exists: a transparent background and the
     * full screen width, with the height wrapping the content. Back presses and outside taps do
     * not close it, so only dismiss does.
     */
    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {

            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.window!!.setLayout(ScreenUtils.getScreenWidth() * 1, ViewGroup.LayoutParams.WRAP_CONTENT)

            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)


        }
    }

    /**
     * Dispatches on the view id; any id not listed does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                this.dismiss()
            }
            R.id.btnFindDesigner -> {
                // Without a session login token the user is sent to login, and the form values are
                // not passed.
                val intent =
                    if (AppSession.getInstance().loginToken.isEmpty()) {
                        Intent(activity, LoginActivity::class.java)
                    } else {
                        Intent(activity, HouseKeeperActivity::class.java).also {
                            // Each extra is the CharSequence currently shown in its view, or null
                            // once binding is gone.
                            it.putExtra("house_located", binding?.cityText?.text)
                            it.putExtra("house_square", binding?.squareEdit?.text)
                            it.putExtra("house_style", binding?.fitmentStyleText?.text)
                            it.putExtra("is_house_keeper", true)
                        }
                    }
                startActivity(intent)
            }
            R.id.tvCity -> {
                showProvincePanel()
            }
            R.id.tvFitmentStyle -> {
                showUnitPanel()
            }
        }
    }
}
