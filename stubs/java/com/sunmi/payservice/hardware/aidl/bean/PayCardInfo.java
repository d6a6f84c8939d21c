/*
 * Plain stand-in for the payment terminal SDK's PayCardInfo, written for this app since no
 * registry serves the SDK: the card the stand-in reader found.
 */
package com.sunmi.payservice.hardware.aidl.bean;

/** A detected card; the app reads nothing from it (it reads the card's blocks through HardwareOpt). */
public class PayCardInfo {
}
