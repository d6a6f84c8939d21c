/*
 * Value object whose equality is name plus id: two beans match only when both strings match, with
 * null equal only to null, so hashed sets treat such beans as one item.
 */
package com.zaldelor.steward.bean;

import android.text.TextUtils;

/**
 * 购物车里的一个经营项目；名称和编号都相同即视为同一项
 */
public class RepetitionBean {

    private String businessName;
    private String businessId;

    public RepetitionBean(String businessName, String businessId) {
        this.businessName = businessName;
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessId() {
        return businessId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RepetitionBean)) return false;
        RepetitionBean that = (RepetitionBean) o;
        return TextUtils.equals(businessName, that.businessName) && TextUtils.equals(businessId, that.businessId);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal beans share a hash; a null field counts as
        // 0, e.g. both null gives 31 * 0 + 0 = 0.
        return 31 * (businessName == null ? 0 : businessName.hashCode()) + (businessId == null ? 0 : businessId.hashCode());
    }
}
