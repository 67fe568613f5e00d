/*
 * Checks two behaviours of BaseViewModel through a small Model subclass: launchSafe's loading flag
 * and error routing, and delivery of the actions LiveData. Model appends each loading change to
 * its state and collects each error it is handed. It also sends one action in init, before anyone
 * can observe. Owner is a LifecycleOwner the test moves by hand, so the test decides when an
 * observer becomes active.
 */
package me.brilalia.base

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    /**
     * loads keeps every handleLoading value in order, so a true followed by a false shows one full
     * loading cycle.
     */
    private data class State(val isLoading: Boolean = false, val loads: List<Boolean> = emptyList()) : ViewState
    private data class Sent(val name: String) : Action

    private class Model : BaseViewModel<State, Sent>(BaseViewModelDependency(RuntimeEnvironment.getApplication()), State()) {
        val errors = mutableListOf<Throwable>()

        init {
            sendAction(Sent("from init"))
        }

        fun run(work: suspend () -> Unit) = launchSafe(onError = { errors += it }) { work() }

        fun send(name: String) = sendAction(Sent(name))

        /**
         * Keeps the base handling, then records the value in state.
         */
        override fun handleLoading(isLoading: Boolean) {
            super.handleLoading(isLoading)
            setState { copy(isLoading = isLoading, loads = loads + isLoading) }
        }
    }

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun launchSafeRaisesLoadingAndHandsAFailureToOnError() {
        val model = Model()
        val gate = CompletableDeferred<Unit>()
        // The work suspends on the gate, so the loading flag can be read while it is still
        // running.
        model.run { gate.await(); error("backend down") }
        assertEquals(true, model.viewState.value!!.isLoading)

        gate.complete(Unit)
        // Idling the main looper lets the resumed work fail and reach onError.
        shadowOf(Looper.getMainLooper()).idle()
        // Loading rose once and fell once, even though the work threw.
        assertEquals(listOf(true, false), model.viewState.value!!.loads)
        assertEquals(listOf("backend down"), model.errors.map { it.message })
    }

    @Test
    fun actionsWaitForTheFirstObserverAndAreDeliveredOnce() {
        val model = Model()
        model.send("before observing")
        val owner = Owner()
        val received = mutableListOf<String>()
        model.actions.observe(owner) { received += it.name }
        // The observer is registered before STARTED. Actions sent earlier, including the one from
        // init, are held until it becomes active.
        owner.registry.currentState = Lifecycle.State.STARTED
        model.send("while observing")

        val later = mutableListOf<String>()
        model.actions.observe(owner) { later += it.name }
        // The first observer gets all three actions in order, and a later observer gets none, so
        // each action is delivered only once.
        assertEquals(listOf("from init", "before observing", "while observing"), received)
        assertEquals(emptyList<String>(), later)
    }
}
