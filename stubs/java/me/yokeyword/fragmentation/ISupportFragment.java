/*
 * Stand-in for the fragmentation library's ISupportFragment: a small replacement written for this
 * app, since no registry serves the library. Only the constants and callbacks the app uses.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * What a navigable fragment offers: launch modes for start(f, mode), result codes for
 * setFragmentResult, and the visibility and back callbacks.
 */
public interface ISupportFragment {
    /** start(f, STANDARD) always adds f on top. */
    int STANDARD = 0;
    /** start(f, SINGLETASK) pops back to a fragment of f's class when one is on the stack. */
    int SINGLETASK = 2;

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    void onSupportVisible();

    void onSupportInvisible();

    void onLazyInitView(Bundle savedInstanceState);

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    boolean onBackPressedSupport();
}
