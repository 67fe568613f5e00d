/*
 * Builds the payment Koin module and leaves its contents to PaymentModuleDefinitions, which
 * receives the module builder.
 */
package me.brilalia.payment

import me.brilalia.di.InjectionModule
import org.koin.dsl.module

object PaymentModule : InjectionModule {
    override fun create() = module {
        PaymentModuleDefinitions(this)
    }
}
