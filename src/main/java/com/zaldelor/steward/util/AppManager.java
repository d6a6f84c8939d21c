/*
 * Keeps a process-wide stack of open activities in a static field. Any code can then close one
 * activity, every activity of one class, or all of them. Entries come in through addActivity and
 * leave through the finish methods.
 */
package com.zaldelor.steward.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈，可按类或全部关闭。
 */
public class AppManager {

    /**
     * Static, so every caller shares the same stack regardless of the AppManager instance.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity并移出堆栈
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The entry is removed even if the activity is already finishing. Calling this from a
            // finishing activity still drops it from the stack.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterator.remove avoids ConcurrentModificationException while deleting during the walk.
        // The match is exact, so subclasses of cls stay open.
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than during it, so the iteration is never modified
        // mid-walk.
        activityStack.clear();
    }
}
