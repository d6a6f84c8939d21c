/*
 * Plain stand-in for the payment terminal SDK's HardwareOpt (the built-in card reader), written
 * for this app since no registry serves the SDK and no terminal is present. A card is "put on"
 * the reader with place(cardNo) and taken away with remove(); without a card every check ends
 * in the callback's error (timeout) path.
 */
package com.sunmi.payservice.hardware.aidl;

import android.os.RemoteException;

import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The card reader: finds a card and reads its Mifare blocks (16 bytes each). */
public class HardwareOpt {
    /** Error code reported when no card is found in time. */
    public static final int ERROR_TIMEOUT = -1;
    private static final int BLOCK_SIZE = 16;
    private static final int DATA_BLOCK = 4;
    private static String sCardNo;
    private boolean mAuthenticated;

    /** Puts a card on the reader; block 4 holds cardNo's UTF-8 bytes (at most 16, zero padded). */
    public static void place(String cardNo) {
        sCardNo = cardNo;
    }

    public static void remove() {
        sCardNo = null;
    }

    /** Reports the card on the reader, or the timeout error when there is none. */
    public void checkCard(int cardType, ReadCardCallback callback, int timeoutSeconds) throws RemoteException {
        mAuthenticated = false;
        callback.onStartCheckCard();
        if (sCardNo == null) {
            callback.onError(ERROR_TIMEOUT, "寻卡超时");
        } else {
            callback.onCardDetected(new PayCardInfo());
        }
    }

    /** 0 when a card is present (the stand-in card opens with any key), else -1. */
    public int mifareAuth(int keyType, int block, byte[] key) throws RemoteException {
        mAuthenticated = sCardNo != null;
        return mAuthenticated ? 0 : -1;
    }

    /** Copies the 16 bytes of the block into buffer; 0 on success, -1 without an authenticated card. */
    public int mifareReadBlock(int block, byte[] buffer) throws RemoteException {
        if (!mAuthenticated || sCardNo == null) {
            return -1;
        }
        byte[] data = new byte[BLOCK_SIZE];
        if (block == DATA_BLOCK) {
            byte[] text = sCardNo.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(text, 0, data, 0, Math.min(text.length, BLOCK_SIZE));
        }
        Arrays.fill(buffer, (byte) 0);
        System.arraycopy(data, 0, buffer, 0, Math.min(BLOCK_SIZE, buffer.length));
        return 0;
    }
}
