/*
 * Integer order-status codes, each labelled by a trailing Chinese comment, kept as compile-time
 * constants.
 */
package com.zaldelor.steward.consts;

public class OrderConstant {

    public static final int TAKE_PART_NOT_TAKE = 3;//取件未取
    public static final int TAKE_PART_NOT_GIVE = 5;//取件未转
    public static final int SEND_PIECE_NOT_TAKE = 38;//物流取件未取
    public static final int SEND_PIECE_NOT_SEND = 41;//物流取件未转
    public static final int WAIT_JIEDAN = 1;//待接单

}
