/*
 * Stand-in for the Luban image compression library's OnCompressListener: a small replacement
 * written for this app, since no registry serves the library.
 */
package top.zibin.luban;

import java.io.File;

/** onStart when compression begins; then onSuccess with the file to use, or onError. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
