package com.zaldelor.steward.bean;

/**
 * 只读 httpCode 和 msg 的应答
 */
public class HttpBean extends BaseBean<Object> {
}
