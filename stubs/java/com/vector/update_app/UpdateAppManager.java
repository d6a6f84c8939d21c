/*
 * Stand-in for the update library's UpdateAppManager: a small replacement written for this app,
 * since no registry serves the library.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

/**
 * Checks for a new version: fetches the update URL through the HttpManager, lets the callback
 * read the answer, then calls hasNewApp when it tells of a newer version (else nothing follows).
 * The prompt shows the version and update log; "升级" downloads the APK with the system's
 * DownloadManager.
 */
public class UpdateAppManager {
    private final Builder mBuilder;
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mBuilder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    mUpdateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                }
            }

            @Override
            public void onError(String error) {
            }
        };
        if (mBuilder.post) {
            mBuilder.httpManager.asyncPost(mBuilder.updateUrl, new HashMap<String, String>(), answer);
        } else {
            mBuilder.httpManager.asyncGet(mBuilder.updateUrl, new HashMap<String, String>(), answer);
        }
    }

    /** The update prompt for the version found by checkNewApp. */
    public void showDialogFragment() {
        final Activity activity = mBuilder.activity;
        if (mUpdateApp == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(String.format("是否升级到%s版本？", mUpdateApp.getNewVersion()))
                .setMessage(mUpdateApp.getUpdateLog())
                .setCancelable(!mUpdateApp.isConstraint())
                .setPositiveButton("升级", (d, which) -> download());
        if (!mUpdateApp.isConstraint()) {
            dialog.setNegativeButton("暂不升级", null);
        }
        dialog.show();
    }

    private void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUpdateApp.getApkFileUrl()))
                .setMimeType("application/vnd.android.package-archive")
                .setTitle(mUpdateApp.getNewVersion())
                .setNotificationVisibility(mBuilder.hideProgress
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION
                        : DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) mBuilder.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /** Settings of the check; build() makes the manager. */
    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private boolean hideProgress;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** true: the check is a POST, else a GET. */
        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        /** The download then shows no progress notification, only one when it is done. */
        public Builder dismissNotificationProgress() {
            hideProgress = true;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
