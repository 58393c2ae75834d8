/*
 * Callback handing over the popup's title, the chosen UnitInfo and its position together.
 */
package com.cq.mgs.listener;

import com.cq.mgs.entity.easyLive.UnitInfo;

/**
 * Told which item of a titled picker popup the user picked.
 */
public interface UnitSelectListener {
    void onUnitSelected(String title, UnitInfo result, int index);
}
