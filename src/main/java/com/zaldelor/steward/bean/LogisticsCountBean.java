package com.zaldelor.steward.bean;

/**
 * 物流菜单计数（应用不读其内容）
 */
public class LogisticsCountBean extends BaseBean<LogisticsCountBean> {
}
