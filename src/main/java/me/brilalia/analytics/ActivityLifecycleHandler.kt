/*
 * Remembers, through a weak reference, the last Activity seen in a create, start or resume
 * callback; the other callbacks are empty, so the reference is replaced but never cleared.
 */
package me.brilalia.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

internal class ActivityLifecycleHandler : Application.ActivityLifecycleCallbacks {

    /**
     * Weak so it never keeps a finished Activity alive; null until the first callback arrives.
     */
    private var currentActivityReference: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivityReference = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivityReference = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityReference = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
