package app.core.activity;

import app.lifecycle2.ActivityTracker;

/**
 * Process-wide runtime state shared by the activities: the one ActivityTracker, created by the
 * first BaseActivity that resumes. The tracker links itself into ActivityLifecycleChain when
 * it is built.
 */
public class AppRuntime {
    public static AppRuntime instance = new AppRuntime();

    public ActivityTracker activityTracker;
}
