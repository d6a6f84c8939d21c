/*
 * Plain stand-in for the payment terminal SDK's PayCardInfo, written for this app since no
 * registry serves the SDK: the card the stand-in reader found.
 */
package com.sunmi.payservice.hardware.aidl.bean;

/** A detected card: the card type asked for and the card's number. */
public class PayCardInfo {
    public int cardType;
    public String uuid;

    public PayCardInfo(int cardType, String uuid) {
        this.cardType = cardType;
        this.uuid = uuid;
    }
}
