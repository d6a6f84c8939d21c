/*
 * Stand-in for the fragmentation library's SupportFragment: a small replacement written for this
 * app, since no registry serves the library. Navigation runs on the support FragmentManager;
 * starts and root loads are executed at once; pops are queued as the FragmentManager queues them and
 * run when the main looper next runs, so an event being dispatched still reaches every subscriber.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Fragment with stack navigation (start, startForResult, pop, popTo), child root loading and
 * show/hide switching, fragment results, and visible/invisible callbacks.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    /** The host activity, set on attach. */
    protected SupportActivity _mActivity;
    /** Manager and container this fragment was added to; kept after removal so a popTo follow-up can still start. */
    private FragmentManager mFm;
    private int mContainerId;
    private boolean mResumedNow, mVisible, mLazyDone;
    private Bundle mSavedState;
    /** Set by startForResult: who gets the result when this fragment is popped. */
    private SupportFragment mResultTarget;
    private int mRequestCode, mResultCode = RESULT_CANCELED;
    private Bundle mResultData;
    private static int sTagSeq;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
            _mActivity = (SupportActivity) context;
        }
        mFm = getFragmentManager();
        mContainerId = getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumedNow = true;
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumedNow = false;
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    /** Visible = resumed, not hidden, the current pager page, and the parent visible too. */
    void updateVisible() {
        Fragment parent = getParentFragment();
        boolean visible = mResumedNow && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mVisible);
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            if (!mLazyDone) {
                mLazyDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateVisible();
                }
            }
        }
    }

    /** Called each time the fragment becomes visible to the user. */
    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /** Called once, the first time the fragment becomes visible. */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Back key: return true when handled; false lets the activity pop this fragment. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** The result handed to the fragment that started this one with startForResult, once this one is popped. */
    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment) {
        showHide(showFragment, null);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        showHide(showFragment, hideFragment);
    }

    /** The topmost fragment of exactly this class beside this one (same FragmentManager), or null. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return find(getFragmentManager() != null ? getFragmentManager() : mFm, fragmentClass);
    }

    /** The topmost fragment of exactly this class among this one's children, or null. */
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    public void start(SupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    /** Hides the top fragment of this container and adds toFragment above it on the back stack. */
    public void start(SupportFragment toFragment, int launchMode) {
        Fragment top = topIn(mFm, mContainerId);
        if (launchMode == SINGLETASK) {
            Fragment old = find(mFm, toFragment.getClass());
            if (old != null && (old == top || mFm.popBackStackImmediate(old.getTag(), 0))) {
                return;
            }
        }
        String tag = newTag(toFragment);
        FragmentTransaction ft = mFm.beginTransaction().add(mContainerId, toFragment, tag);
        if (top != null) {
            ft.hide(top);
        }
        commit(mFm, ft.addToBackStack(tag));
    }

    /** Like start; when toFragment is popped, onFragmentResult(requestCode, its result) reaches this one. */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.mResultTarget = this;
        toFragment.mRequestCode = requestCode;
        start(toFragment);
    }

    /** Pops the top fragment of this fragment's stack and shows the one below. */
    public void pop() {
        popStack(mFm);
    }

    /** Queues a pop of everything above the topmost fragment of that class (and it too when included); afterPop runs once it is done. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPop) {
        Fragment target = (Fragment) find(mFm, targetFragmentClass);
        if (target != null) {
            mFm.popBackStack(target.getTag(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        }
        if (afterPop != null) {
            afterPending(mFm, afterPop);
        }
    }

    protected void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : getView();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Back from the activity: the visible child first, then this fragment. */
    boolean dispatchBack() {
        if (isAdded()) {
            Fragment child = top(getChildFragmentManager());
            if (child instanceof SupportFragment && ((SupportFragment) child).dispatchBack()) {
                return true;
            }
        }
        return onBackPressedSupport();
    }

    static void loadRoot(FragmentManager fm, int containerId, SupportFragment f) {
        String tag = newTag(f);
        commit(fm, fm.beginTransaction().add(containerId, f, tag).addToBackStack(tag));
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, SupportFragment... fs) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fs.length; i++) {
            ft.add(containerId, fs[i], newTag(fs[i]));
            if (i != showPosition) {
                ft.hide(fs[i]);
            }
        }
        commit(fm, ft);
    }

    /** Shows show and hides hide (or the others in its container); no fragment to show (null) changes nothing. */
    static void showHide(SupportFragment show, SupportFragment hide) {
        if (show == null) {
            return;
        }
        FragmentManager fm = show.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide == null) {
            for (Fragment f : fm.getFragments()) {
                if (f != show && f.getId() == show.getId()) {
                    ft.hide(f);
                }
            }
        } else if (hide != show) {
            ft.hide(hide);
        }
        commit(fm, ft);
    }

    /** Queues a pop of the last back stack entry; once done, the popped fragment's result goes to its requester. */
    static void popStack(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        if (count == 0) {
            return;
        }
        Fragment popped = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
        fm.popBackStack();
        if (popped instanceof SupportFragment) {
            SupportFragment p = (SupportFragment) popped;
            afterPending(fm, () -> {
                SupportFragment target = p.mResultTarget;
                p.mResultTarget = null;
                if (target != null && target.isAdded()) {
                    target.onFragmentResult(p.mRequestCode, p.mResultCode, p.mResultData);
                }
            });
        }
    }

    /** Runs r on the main looper after fm has carried out its queued transactions. */
    private static void afterPending(FragmentManager fm, Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fm.isDestroyed()) {
                fm.executePendingTransactions();
            }
            r.run();
        });
    }

    static <T> T find(FragmentManager fm, Class<T> cls) {
        if (fm == null) {
            return null;
        }
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass() == cls) {
                return cls.cast(list.get(i));
            }
        }
        return null;
    }

    /** The last added fragment that the user sees (not hidden, current pager page). */
    static Fragment top(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                return f;
            }
        }
        return null;
    }

    private static Fragment topIn(FragmentManager fm, int containerId) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId() == containerId && !list.get(i).isHidden()) {
                return list.get(i);
            }
        }
        return null;
    }

    private static String newTag(Fragment f) {
        return f.getClass().getName() + "#" + (++sTagSeq);
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
