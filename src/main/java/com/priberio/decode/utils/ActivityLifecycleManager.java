/*
 * Keeps an ordered list of the application's live activities, with the most recently created or
 * resumed one last, so getCurrentTopActivity can return it. init registers this single instance
 * for the application's lifecycle callbacks. The create and resume callbacks move an activity to
 * the end of the list, and the destroy callback drops it. The other callbacks do nothing.
 */
package com.priberio.decode.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the application's activities, so the SDK can show its dialogs on the one in front.
 */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();
    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The check is by identity, so calling init again with the same application neither
        // registers twice nor clears the list. The context must be an Application, or the cast
        // throws ClassCastException.
        if (mApplication != context) {
            mApplication = (Application) context;
            mActivities.clear();
            mApplication.registerActivityLifecycleCallbacks(this);
        }
    }

    /** The activity last created or resumed that is not destroyed, or null. */
    public Activity getCurrentTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Removing before adding keeps each activity in the list once. For example, A created then B
     * created gives [A, B]; when A resumes, the list becomes [B, A] and A is on top.
     */
    private void toTop(Activity activity) {
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        toTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        toTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // After the top activity is destroyed, the one before it becomes the top, or null once the
        // list is empty.
        mActivities.remove(activity);
    }
}
