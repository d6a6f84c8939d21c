/*
 * Decides whether to start a download for requestInfo and passes the download events on to the lh
 * callback. a() asks needsUpdate(), which checks localInfo against requestInfo, its own items,
 * remoteInfo and backupInfo (through isUpgradeable) and the device SDK level. Only a true result
 * registers this object with the ma instance. The constructor, a() and needsUpdate() swallow every
 * Throwable, so a failure there ends with no download and no report.
 */
package com.amap.api.col.sl3;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public final class ll implements ma.a {
    private Context appContext;
    private lh callback;
    private jq requestInfo;
    private lp localInfo;
    private lp remoteInfo;
    private lp backupInfo;
    private ld storage;
    private ma downloadManager;
    private md dataSource;

    public ll(Context context, lh callback, jq requestInfo, lp localInfo, lp remoteInfo, lp backupInfo, ld storage) {
        try {
            this.localInfo = localInfo;
            this.remoteInfo = remoteInfo;
            this.backupInfo = backupInfo;
            this.storage = storage;
            // A null context throws here, and the empty catch leaves requestInfo, callback and
            // downloadManager null; needsUpdate then fails inside its own catch, so a() starts
            // nothing.
            this.appContext = context.getApplicationContext();
            this.requestInfo = requestInfo;
            this.callback = callback;
            this.dataSource = new lk(this.callback);
            this.downloadManager = new ma(this.dataSource);
        } catch (Throwable e) {
        }

    }

    // Starts the download when the local data needs an update.
    public final void a() {
        try {
            if (this.needsUpdate()) {
                // ld.d completes before this object is registered as listener, so it runs ahead of
                // any event reaching onDownload or onFinish.
                ld.d(storage.a(requestInfo.a()));
                downloadManager.a(this);
            }
        } catch (Throwable e) {
        }

    }

    /**
     * Returns true only when no item trips lo.b, nothing marks localInfo outdated, the f/jk.r
     * check passes and SDK_INT is in range; any other path or Throwable gives false.
     */
    private boolean needsUpdate() {
        boolean result = false;

        try {
            lp version = this.localInfo;
            boolean matchesRequest = version == null ? false : version.a().equals(requestInfo.a()) && version.b().equals(this.requestInfo.b()) && version.d() != null;
            if (matchesRequest) {
                boolean needUpdate = false;
                if (this.localInfo == null || this.localInfo.d() == null) {
                    needUpdate = true;
                } else {
                    // The first item for which lo.b returns true ends the loop; needUpdate is then
                    // true, later checks are skipped and the method returns false.
                    Iterator<ln> iterator = this.localInfo.d().iterator();

                    while (iterator.hasNext()) {
                        ln districtItem = iterator.next();
                        if (lo.b(this.appContext, districtItem)) {
                            needUpdate = true;
                            break;
                        }
                    }
                }

                boolean outdated;
                if (!needUpdate) {
                    if (this.remoteInfo == null && this.backupInfo == null) {
                        outdated = false;
                    } else {
                        // isUpgradeable gets localInfo as its second argument, so with a non-empty
                        // localInfo.c() a null remoteInfo or backupInfo yields true there and does
                        // not alone mark the data outdated.
                        if (lj.a(requestInfo.b(), this.localInfo.c()) >= 0) {
                            outdated = true;
                        } else if (!isUpgradeable(this.remoteInfo, this.localInfo)) {
                            outdated = true;
                        } else if (!isUpgradeable(this.backupInfo, this.localInfo)) {
                            outdated = true;
                        } else {
                            outdated = false;
                        }
                    }

                    needUpdate = outdated;
                }

                if (!needUpdate) {
                    boolean networkAllowed = this.localInfo.f || jk.r(this.appContext) == 1;
                    if (!networkAllowed) {
                        return false;
                    }

                    // Inclusive range from localInfo.b up to localInfo.a: with b = 14 and a = 28,
                    // SDK 21 passes and SDK 29 fails.
                    boolean sdkSupported = this.localInfo == null ? false : (Build.VERSION.SDK_INT >= this.localInfo.b && Build.VERSION.SDK_INT <= this.localInfo.a ? this.localInfo.d() != null : false);
                    if (sdkSupported) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            }
        } catch (Throwable e) {
        }

        return result;
    }

    /**
     * False if the second argument is null, has no d() list or an empty c(); true if the first
     * lacks any of these. With both complete, false when lj.a(first.c(), second.c()) is above zero
     * or when items sharing f() have lj.a of their e() values (second's first) at zero or less; an
     * empty list on either side gives true.
     */
    private static boolean isUpgradeable(lp local, lp remote) {
        if (remote != null && remote.d() != null && !TextUtils.isEmpty(remote.c())) {
            if (local != null && local.d() != null && !TextUtils.isEmpty(local.c())) {
                if (lj.a(local.c(), remote.c()) > 0) {
                    return false;
                }

                List<ln> localDit = local.d();
                List<ln> districtItems = remote.d();

                for (int i = 0; i < districtItems.size(); ++i) {
                    ln remoteDit = districtItems.get(i);

                    for (int j = 0; j < localDit.size(); ++j) {
                        ln localItem = localDit.get(j);
                        if (remoteDit.f().equals(localItem.f()) && lj.a(remoteDit.e(), localItem.e()) <= 0) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDownload(byte[] bytes, long size) {
        this.callback.a(bytes, size);
    }

    @Override
    public final void onException(Throwable throwable) {
        // The Throwable is dropped; callback.b() gets no detail of the failure.
        this.callback.b();
    }

    @Override
    public final void onFinish() {
        this.callback.a(this.appContext);
    }
}
