package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.response.RuleBean;

/**
 * The fee rules (tickets a publication costs and the like).
 */
public interface IRuleView extends IBaseView {

    void onSuccess(RuleBean ruleBean);

    void onFails(String error);
}
