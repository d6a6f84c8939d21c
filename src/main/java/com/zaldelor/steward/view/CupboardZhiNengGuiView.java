/*
 * Extends BaseView with one callback that gives the implementing view a list of
 * CupboardZhiNengGuiBean objects.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.CupboardZhiNengGuiBean;

import java.util.List;

/**
 * CupboardZhiNengGuiView
 */

public interface CupboardZhiNengGuiView extends BaseView {
    void boxResultSuccess(List<CupboardZhiNengGuiBean> zhiNengGuiBeanList);
}
