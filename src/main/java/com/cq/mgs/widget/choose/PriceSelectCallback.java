/*
 * An abstract callback that adds refreshPriceEntity to AmountChangeListener for subclasses to
 * implement.
 */
package com.cq.mgs.widget.choose;

import com.cq.mgs.choose.AmountChangeListener;

/**
 * 规格面板的回调：数量确定时走 AmountChangeListener 的回调，规格或区域改变后由 refreshPriceEntity 刷新面板价格。
 */
public abstract class PriceSelectCallback extends AmountChangeListener {

    public abstract void refreshPriceEntity();
}
