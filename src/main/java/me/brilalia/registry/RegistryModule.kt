/*
 * Registers the registry feature's dependencies with Koin. It builds the registry API from the
 * authorised Retrofit instance, keeps one instance of each use case, and registers the screen view
 * models. Each use case and view model gets its constructor arguments from the graph by type.
 * Nothing is built until it is first requested, so a missing binding only shows up when that
 * object is first requested. Two view models also take values supplied by the caller at injection
 * time.
 */
package me.brilalia.registry

import me.brilalia.bottomsheet.BottomSheetViewModel
import me.brilalia.di.InjectionModule
import me.brilalia.registry.api.RegistryApi
import me.brilalia.registry.detail.accountant.OrganisationAccountantViewModel
import me.brilalia.registry.detail.address.OrganisationSameAddressViewModel
import me.brilalia.registry.detail.affiliates.OrganisationAffilatesViewModel
import me.brilalia.registry.detail.edit.OrganisationEditViewModel
import me.brilalia.registry.detail.info.OrganisationInfoViewModel
import me.brilalia.registry.detail.license.OrganisationLicenseViewModel
import me.brilalia.registry.detail.purchase.OrganisationPurchaseViewModel
import me.brilalia.registry.detail.samruk.OrganisationSamrukViewModel
import me.brilalia.registry.detail.taxes.OrganisationTaxesViewModel
import me.brilalia.registry.main.RegistryMainViewModel
import me.brilalia.registry.main.model.FilterItem
import me.brilalia.registry.usecases.EditOrganisationUseCase
import me.brilalia.registry.usecases.GetOrganisationAccountantUseCase
import me.brilalia.registry.usecases.GetOrganisationAffilatesUseCase
import me.brilalia.registry.usecases.GetOrganisationDetailFromApartmentUseCase
import me.brilalia.registry.usecases.GetOrganisationDetailUseCase
import me.brilalia.registry.usecases.GetOrganisationLicenseUseCase
import me.brilalia.registry.usecases.GetOrganisationPurchaseUseCase
import me.brilalia.registry.usecases.GetOrganisationSameAddressUseCase
import me.brilalia.registry.usecases.GetOrganisationSamrukPurchaseUseCase
import me.brilalia.registry.usecases.GetOrganisationTaxesUseCase
import me.brilalia.registry.usecases.GetOrganisationsUseCase
import me.brilalia.registry.usecases.GetRegistryFilterUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object RegistryModule : InjectionModule {
    /**
     * Each call builds a new module definition; the objects it declares are created by Koin only
     * after the module is loaded.
     */
    override fun create() = module {

        // The Retrofit instance is looked up by this exact qualifier, so another loaded module
        // must declare it under the same name. Because this is a single, every consumer shares one
        // generated API proxy.
        single { get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(RegistryApi::class.java) } bind RegistryApi::class

        // Each single is built once per Koin container on first request and then shared by every
        // view model that asks for it.
        single { GetOrganisationsUseCase(get()) }
        single { GetOrganisationDetailUseCase(get()) }
        single { GetOrganisationDetailFromApartmentUseCase(get()) }
        single { GetOrganisationTaxesUseCase(get()) }
        single { GetOrganisationPurchaseUseCase(get()) }
        single { GetRegistryFilterUseCase(get()) }
        single { EditOrganisationUseCase(get()) }
        single { GetOrganisationSamrukPurchaseUseCase(get()) }
        single { GetOrganisationSameAddressUseCase(get()) }
        single { GetOrganisationAffilatesUseCase(get()) }
        single { GetOrganisationLicenseUseCase(get()) }
        single { GetOrganisationAccountantUseCase(get()) }

        // View model definitions give each owning screen its own instance, which lives as long as
        // that screen's view model store.
        viewModel { RegistryMainViewModel(get(), get(), get()) }
        viewModel { OrganisationInfoViewModel(get(), get(), get()) }
        viewModel { OrganisationTaxesViewModel(get(), get()) }
        viewModel { OrganisationPurchaseViewModel(get(), get()) }
        viewModel { OrganisationSamrukViewModel(get(), get()) }
        viewModel { OrganisationSameAddressViewModel(get(), get()) }
        viewModel { OrganisationAffilatesViewModel(get(), get()) }
        viewModel { OrganisationLicenseViewModel(get(), get()) }
        viewModel { OrganisationAccountantViewModel(get(), get()) }

        // The item list is not in the graph: the caller must pass it as the first injection
        // parameter, or resolution fails.
        viewModel { (originalItems: List<FilterItem>) ->
            BottomSheetViewModel(
                baseViewModelDependency = get(), items = originalItems
            )
        }
        // The caller's string is passed on as apartmentId. The dictionaries use case is not
        // declared here, so another loaded module must provide it.
        viewModel { (type: String) ->
            OrganisationEditViewModel(
                apartmentId = type,
                baseViewModelDependency = get(),
                getOrganisationDetailFromApartmentUseCase = get(),
                editOrganisationUseCase = get(),
                getDictionariesUseCase = get()
            )
        }
    }
}
