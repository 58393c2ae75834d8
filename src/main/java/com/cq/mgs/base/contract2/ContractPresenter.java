/*
 * Presenter for a ContractView that adds nothing to what BasePresenter supplies.
 */
package com.cq.mgs.base.contract2;

import com.cq.mgs.base.BasePresenter;

public class ContractPresenter extends BasePresenter<ContractView> {
    public ContractPresenter(ContractView view) {
        super(view);
    }
}
