/*
 * Plain stand-in for the payment terminal SDK's SunmiPayService, written for this app since no
 * registry serves the SDK: connecting hands over the in-process card reader at once.
 */
package sunmi.payservicelib;

import android.content.Context;

import com.sunmi.payservice.hardware.aidl.HardwareOpt;

/** Connection to the terminal's payment service; mHardwareOpt is the card reader once connected. */
public class SunmiPayService {
    private static SunmiPayService sInstance;
    public HardwareOpt mHardwareOpt;
    private ConnCallback mCallback;

    /** Told when the service connects and disconnects. */
    public interface ConnCallback {
        void onServiceConnected();

        void onServiceDisconnected();
    }

    public static synchronized SunmiPayService getInstance() {
        if (sInstance == null) {
            sInstance = new SunmiPayService();
        }
        return sInstance;
    }

    public void connectPayService(Context context, ConnCallback callback) {
        mCallback = callback;
        mHardwareOpt = new HardwareOpt();
        callback.onServiceConnected();
    }

    public void unbindPayService(Context context) {
        mHardwareOpt = null;
        if (mCallback != null) {
            mCallback.onServiceDisconnected();
            mCallback = null;
        }
    }
}
