package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.response.RuleBean;

/**
 * The fee rules (tickets a publication costs and the like).
 */
public interface IRuleView extends IFailView {
    void onSuccess(RuleBean ruleBean);
}
