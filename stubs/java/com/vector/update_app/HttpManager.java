/*
 * Stand-in for the update library's HttpManager: a small replacement written for this app, since
 * no registry serves the library. The app supplies the implementation (util/OkGoUpdateHttpUtil).
 */
package com.vector.update_app;

import java.util.Map;

/** How UpdateAppManager fetches the update check: GET or POST the url with params, answer to callBack. */
public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /** The answer of a request: the body text, or an error message. */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
