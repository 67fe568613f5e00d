package me.brilalia.base

import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.brilalia.R
import retrofit2.HttpException
import timber.log.Timber

/**
 * Keeps a screen's state and sends it one-time actions. launchSafe runs work with the loading
 * flag raised and hands any failure to handleGeneralError.
 */
abstract class BaseViewModel<S : ViewState, A : Action>(
    private val baseViewModelDependency: BaseViewModelDependency,
    initialState: S
) : ViewModel() {

    private val mutableViewState = MutableLiveData(initialState)
    val viewState: LiveData<S> = mutableViewState

    private val actionEvents = ActionLiveData<A>()
    val actions: LiveData<A> = actionEvents

    /**
     * The reducer gets the state both as receiver and as argument: copy(..) and it.copy(..) both work.
     */
    protected fun setState(reducer: S.(S) -> S) {
        val state = mutableViewState.value!!
        mutableViewState.value = state.reducer(state)
    }

    protected fun sendAction(action: A) = actionEvents.send(action)

    protected fun launchSafe(
        onError: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) = viewModelScope.launch {
        handleLoading(true)
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleGeneralError(e)
            onError?.invoke(e)
        } finally {
            handleLoading(false)
        }
    }

    protected open fun handleLoading(isLoading: Boolean) = Unit

    /**
     * The base handling: logs the failure and tells the user, with the backend's message when its
     * error body has one. The body is only peeked, so an override can still read it.
     */
    protected open fun handleGeneralError(e: Throwable) {
        Timber.e(e)
        val body = (e as? HttpException)?.response()?.errorBody()?.source()?.peek()?.readUtf8()
        val message = body?.let { runCatching { Gson().fromJson(it, ErrorMessage::class.java)?.message }.getOrNull() }
        val context = baseViewModelDependency.context
        Toast.makeText(context, message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.error_general), Toast.LENGTH_SHORT).show()
    }

    /**
     * Delivers each action once: one sent while nobody observes waits for the first observer, and
     * a screen that observes again later does not get old actions.
     */
    private class ActionLiveData<A> : MutableLiveData<A>() {
        private val pending = ArrayDeque<A>()

        override fun observe(owner: LifecycleOwner, observer: Observer<in A>) =
            super.observe(owner) { action -> if (action != null) observer.onChanged(action) }

        override fun observeForever(observer: Observer<in A>) =
            super.observeForever { action -> if (action != null) observer.onChanged(action) }

        fun send(action: A) {
            if (hasActiveObservers()) deliver(action) else pending.addLast(action)
        }

        override fun onActive() {
            while (pending.isNotEmpty() && hasActiveObservers()) deliver(pending.removeFirst())
        }

        private fun deliver(action: A) {
            value = action
            value = null
        }
    }
}
