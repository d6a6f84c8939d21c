/*
 * Response wrapper whose data list holds SearchUserBean.AddressListBean entries, not instances of
 * this class.
 */
package com.zaldelor.steward.bean;

public class AddressListBean extends BaseListBean<SearchUserBean.AddressListBean> {
}
