/*
 * Empty interface with no methods, used only as the view type of ContractPresenter.
 */
package com.cq.mgs.base.contract2;

public interface ContractView {
}
