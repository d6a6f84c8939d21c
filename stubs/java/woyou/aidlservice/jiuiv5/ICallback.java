/*
 * Plain stand-in for the built-in printer service's ICallback, written for this app since no
 * registry serves the printer SDK.
 */
package woyou.aidlservice.jiuiv5;

import android.os.RemoteException;

/** Told whether a printer call ran. */
public interface ICallback {
    void onRunResult(boolean isSuccess) throws RemoteException;
}
