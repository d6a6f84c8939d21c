package com.zaldelor.steward.bean;

/**
 * 扫码记录列表（应用不读其内容）
 */
public class ScanCodeTabBean extends BaseBean<ScanCodeTabBean> {
}
