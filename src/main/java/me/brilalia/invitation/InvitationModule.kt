/*
 * Registers Koin definitions for the invitation screens: two use cases built on ApartmentsApi and
 * three view models that each get the shared BaseViewModelDependency plus the use cases they need.
 * ApartmentsApi, BaseViewModelDependency, GetDictionariesUseCase and GetAddressesUseCase are not
 * defined here, so lookups fail unless other loaded modules provide them.
 */
package me.brilalia.invitation

import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.di.InjectionModule
import me.brilalia.invitation.invite.address.InvitationAddressViewModel
import me.brilalia.invitation.invite.role.InvitationRoleViewModel
import me.brilalia.invitation.list.InvitationListViewModel
import me.brilalia.invitation.usecases.GetInvitationsUseCase
import me.brilalia.invitation.usecases.InviteToApartmentUseCase
import me.brilalia.usecases.GetAddressesUseCase
import me.brilalia.usecases.GetDictionariesUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

object InvitationModule : InjectionModule {
    override fun create() = module {
        // single keeps one instance per Koin container, so all view models share the same use case
        // objects.
        single { GetInvitationsUseCase(api = get<ApartmentsApi>()) }
        single { InviteToApartmentUseCase(api = get<ApartmentsApi>()) }

        // viewModel definitions hand out instances tied to the Android ViewModel lifecycle, so
        // they survive configuration changes.
        viewModel {
            InvitationListViewModel(
                baseViewModelDependency = get<BaseViewModelDependency>(),
                getInvitationsUseCase = get<GetInvitationsUseCase>(),
            )
        }
        // Only this view model gets InviteToApartmentUseCase.
        viewModel {
            InvitationRoleViewModel(
                baseViewModelDependency = get<BaseViewModelDependency>(),
                getDictionariesUseCase = get<GetDictionariesUseCase>(),
                inviteToApartmentUseCase = get<InviteToApartmentUseCase>(),
            )
        }
        viewModel {
            InvitationAddressViewModel(
                baseViewModelDependency = get<BaseViewModelDependency>(),
                getAddressesUseCase = get<GetAddressesUseCase>(),
            )
        }
    }
}
