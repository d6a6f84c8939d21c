package com.zaldelor.steward.bean;

/**
 * 服务时间列表（应用不读其内容）
 */
public class serviceTimeBean extends BaseBean<serviceTimeBean> {
}
