/*
 * Stand-in for the update library's UpdateCallback: a small replacement written for this app,
 * since no registry serves the library.
 */
package com.vector.update_app;

/** Turns the check's answer into an UpdateAppBean and reacts to the outcome. */
public abstract class UpdateCallback {

    /** Reads the update check's answer. */
    protected abstract UpdateAppBean parseJson(String json);

    /** A newer version exists: by default the update prompt is shown. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }
}
