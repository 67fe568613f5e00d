// Stand-in for koin-android-viewmodel 2.2 (served only as its support-library build): getting view models in fragments.
package org.koin.android.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ViewModelOwnerDefinition
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

inline fun <reified T : ViewModel> Fragment.viewModel(
    qualifier: Qualifier? = null,
    noinline owner: ViewModelOwnerDefinition = { ViewModelOwner.from(this) },
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel(qualifier, owner, parameters) }

/**
 * The view model kept by the activity, so every fragment of it gets the same one.
 */
inline fun <reified T : ViewModel> Fragment.sharedViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = viewModel(qualifier, { ViewModelOwner.from(requireActivity()) }, parameters)

inline fun <reified T : ViewModel> Fragment.getViewModel(
    qualifier: Qualifier? = null,
    noinline owner: ViewModelOwnerDefinition = { ViewModelOwner.from(this) },
    noinline parameters: ParametersDefinition? = null
): T = getViewModel(T::class, qualifier, owner, parameters)

/**
 * The owner's store keeps one instance per class and qualifier; Koin makes it with the parameters
 * the first time.
 */
fun <T : ViewModel> getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier?,
    owner: ViewModelOwnerDefinition,
    parameters: ParametersDefinition?
): T {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            modelClass.cast(GlobalContext.get().get(clazz, qualifier, parameters))!!
    }
    val provider = ViewModelProvider(owner().store, factory)
    return if (qualifier == null) provider.get(clazz.java) else provider.get(qualifier.value, clazz.java)
}
