/*
 * Registers the membership view models with Koin: one built only from injected dependencies, and
 * two that also take a caller-supplied Int id or String value as definition parameters.
 */
package me.brilalia.apartments

import me.brilalia.apartments.add.company.AddCompanyViewModel
import me.brilalia.apartments.add.role.AddRoleViewModel
import me.brilalia.apartments.request.MembershipViewModel
import me.brilalia.di.InjectionModule
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

object MembershipModule : InjectionModule {
    override fun create() = module {
        viewModel { MembershipViewModel(get(), get()) }
        viewModel { (id: Int) -> AddCompanyViewModel(get(), id, get()) }
        viewModel { (value: String) -> AddRoleViewModel(get(), value, get()) }
    }
}
