/*
 * Plain stand-in for the payment terminal SDK's ReadCardCallback, written for this app since no
 * registry serves the SDK.
 */
package com.sunmi.payservice.hardware.aidl;

import android.os.RemoteException;

import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;

/** What the card reader reports for one checkCard. */
public interface ReadCardCallback {
    void onStartCheckCard() throws RemoteException;

    void onCardDetected(PayCardInfo cardInfo) throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    /** Base the app extends for its callbacks. */
    abstract class Stub implements ReadCardCallback {
    }
}
