// Stand-in for koin-android-viewmodel 2.2 (served only as its support-library build): the module DSL.
package org.koin.android.viewmodel.dsl

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

private const val IS_VIEW_MODEL = "isViewModel"

/**
 * A view model is made anew on each request; the owner's ViewModelStore then keeps it.
 */
inline fun <reified T : ViewModel> Module.viewModel(
    qualifier: Qualifier? = null,
    override: Boolean = false,
    noinline definition: Definition<T>
): BeanDefinition<T> = factory(qualifier, override, definition).apply { setIsViewModel() }

fun BeanDefinition<*>.setIsViewModel() = properties.set(IS_VIEW_MODEL, true)
