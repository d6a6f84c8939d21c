package com.zaldelor.steward.bean;

/**
 * 过厂提醒结果（应用不读其内容）
 */
public class ReceiveOrderBean extends BaseBean<ReceiveOrderBean> {
}
