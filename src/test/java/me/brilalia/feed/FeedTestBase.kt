package me.brilalia.feed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.backend.User
import me.brilalia.backend.feedStore
import me.brilalia.main.MainFragment
import me.brilalia.usecases.models.FeedPostInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The feed tab of the signed-in main screen, its cards and its sheets, as the user sees them. */
abstract class FeedTestBase : SignedInTest() {

    protected fun me(): User = server.users.first { it.phone == PHONE.filter(Char::isDigit) }

    protected fun item(id: String) = server.feedStore.items.first { it.id == id }

    /** Signs in and waits for the feed tab's first page. */
    protected fun openFeed() {
        signIn()
        waitUntil("the feed's first page") { adapter().itemCount > 0 }
    }

    /** Gives the stand-in's user an IIN before login, as a user who entered it earlier has. */
    protected fun withIin() {
        server.users += User(server.newId(), PHONE.filter(Char::isDigit)).apply { iin = "900101300123" }
    }

    protected fun feed(): FeedFragment =
        (screen() as MainFragment).childFragmentManager.findFragmentByTag(FeedFragment::class.java.name) as FeedFragment

    protected fun list(): RecyclerView = feed().requireView().findViewById(R.id.feedRecyclerView)

    protected fun adapter(): FeedAdapter = list().adapter as FeedAdapter

    protected fun ids(): List<String?> = adapter().items.map { it.id }

    protected fun post(id: String): FeedPostInfo = adapter().items.first { it.id == id }

    /** The card of a feed item, scrolled into view. */
    protected fun card(id: String): View {
        val position = ids().indexOf(id)
        list().scrollToPosition(position)
        waitUntil("the card of $id") { list().findViewHolderForAdapterPosition(position) != null }
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    protected fun tapIn(view: View, id: Int) {
        waitForCalls()
        check(view.findViewById<View>(id).performClick())
    }

    /** Pulls the list down from its top, as a finger would, to refresh it. */
    protected fun pullToRefresh() {
        list().scrollToPosition(0)
        idle()
        val swipe = feed().requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, at: Long) =
            swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 50f, 0)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, 50f + step * 60f, step * 16L)
        touch(MotionEvent.ACTION_UP, 50f + 20 * 60f, 400)
        check(swipe.isRefreshing) { "the pull did not start the refresh" }
        // The spinner's settling animation ends on a drawn frame, which Robolectric does not
        // draw: the frame's end-of-animation call is made here, as the device would.
        val spinner = (0 until swipe.childCount).map { swipe.getChildAt(it) }.first { it is ImageView }
        waitUntil("the spinner settled") { spinner.animation?.hasEnded() ?: true }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    /** The system's permission prompt, answered as the user would. */
    protected fun answerPermissions(granted: Boolean) {
        val shadow = shadowOf(activity)
        waitUntil("the permission prompt") { shadow.peekNextStartedActivity()?.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val prompt = shadow.nextStartedActivity
        val names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        if (granted) shadowOf(activity.application).grantPermissions(*names)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val answer = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result })
        shadow.receiveResult(prompt, Activity.RESULT_OK, answer)
        idle()
    }

    protected fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The sheet of the given kind now shown over the feed. */
    protected inline fun <reified T : DialogFragment> sheet(): T {
        waitUntil("the ${T::class.java.simpleName}") {
            feed().childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.view != null
        }
        return feed().childFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /** Taps row [position] of a sheet's list. */
    protected fun tapRow(sheet: DialogFragment, position: Int) {
        waitForCalls()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.filterItems)
        waitUntil("row $position of the sheet") { rows.findViewHolderForAdapterPosition(position) != null }
        check(rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick())
    }
}
