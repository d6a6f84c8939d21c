/*
 * Stand-in for the fragmentation library's SupportActivity: a small replacement written for this
 * app, since no registry serves the library. Fragment navigation on the support FragmentManager.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity hosting SupportFragments: loads root fragments into a container and routes the back
 * key to the top fragment first.
 */
public class SupportActivity extends AppCompatActivity {

    /** Adds the first fragment of a stack to the container (as back stack entry 1). */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /** Adds all fragments to the container, showing only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        SupportFragment.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows this fragment and hides the others in its container. */
    public void showHideFragment(SupportFragment showFragment) {
        SupportFragment.showHide(showFragment, null);
    }

    /** The topmost added fragment of exactly this class, or null. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        Fragment top = SupportFragment.top(getSupportFragmentManager());
        if (top instanceof SupportFragment && ((SupportFragment) top).dispatchBack()) {
            return;
        }
        onBackPressedSupport();
    }

    /** Back that no fragment took: pops the top fragment, or finishes when only the root is left. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            SupportFragment.popStack(fm);
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
