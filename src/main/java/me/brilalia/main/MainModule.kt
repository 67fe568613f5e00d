/*
 * Registers MainViewModel with Koin, taking the notification type from the parameters given at the
 * injection site and the base dependency from the graph.
 */
package me.brilalia.main

import me.brilalia.di.InjectionModule
import me.brilalia.firebase.model.NotificationType

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

object MainModule : InjectionModule {

    override fun create() = module {
        viewModel { (notificationType: NotificationType?) ->
            MainViewModel(
                notificationType = notificationType,
                baseViewModelDependency = get()
            )
        }
    }
}
