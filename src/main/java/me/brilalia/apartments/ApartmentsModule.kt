/*
 * Registers the apartments feature's Koin definitions: an ApartmentsApi built from the authorized
 * Retrofit instance, use cases shared as singletons, and the screens' view models. Each get() is
 * resolved by type when the object is first created. If a constructor parameter has no matching
 * definition in the loaded modules, that creation fails. Two view models also need values passed
 * by the caller at request time.
 */
package me.brilalia.apartments

import me.brilalia.apartments.add.city.AddApartmentCityViewModel
import me.brilalia.apartments.add.document.AddApartmentDocumentViewModel
import me.brilalia.apartments.add.house.AddApartmentHouseViewModel
import me.brilalia.apartments.add.placement.AddApartmentPlacementViewModel
import me.brilalia.apartments.add.role.AddApartmentRoleViewModel
import me.brilalia.apartments.add.street.AddApartmentStreetViewModel
import me.brilalia.apartments.add.type.AddApartmentTypeViewModel
import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.apartments.list.ApartmentsViewModel
import me.brilalia.counter.CounterAddressViewModel
import me.brilalia.di.InjectionModule
import me.brilalia.usecases.BindHouseUseCase
import me.brilalia.usecases.CheckAddApartmentFinished
import me.brilalia.usecases.DeleteAddressUseCase
import me.brilalia.usecases.DeleteApartmentUseCase
import me.brilalia.usecases.GetCitiesUseCase
import me.brilalia.usecases.GetGenRoomTypesUseCase
import me.brilalia.usecases.GetHouseUseCase
import me.brilalia.usecases.GetPlacementUseCase
import me.brilalia.usecases.GetStreetUseCase
import me.brilalia.usecases.SaveAddApartmentFinished
import me.brilalia.usecases.SendApartmentRoleUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * create() builds a new Module on each call, so the caller decides when these definitions are
 * loaded.
 */
object ApartmentsModule : InjectionModule {

    override fun create(): Module = module {

        // REST
        single { get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(ApartmentsApi::class.java) } bind ApartmentsApi::class

        // use cases
        single { GetCitiesUseCase(get()) }
        // Each use case, like the one above, is created lazily on first request and then shared by
        // every view model that asks for it.
        single { GetStreetUseCase(get()) }
        single { GetHouseUseCase(get()) }
        single { GetGenRoomTypesUseCase(get()) }
        single { GetPlacementUseCase(get()) }
        single { DeleteAddressUseCase(get()) }
        single { DeleteApartmentUseCase(get()) }
        // Both constructor arguments are resolved by type, so their order follows the
        // constructor's parameter types.
        single { SendApartmentRoleUseCase(get(), get()) }
        single { BindHouseUseCase(get()) }
        single { CheckAddApartmentFinished(get()) }
        single { SaveAddApartmentFinished(get()) }

        // view models
        viewModel { ApartmentsViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        // Koin's viewModel definitions give one instance per ViewModelStoreOwner, kept across
        // configuration changes.
        viewModel { AddApartmentCityViewModel(get(), get(), get()) }
        viewModel { AddApartmentStreetViewModel(get(), get(), get()) }
        viewModel { AddApartmentHouseViewModel(get(), get(), get(), get()) }
        // The caller must pass cityId with parametersOf, e.g. parametersOf(5). The remaining
        // arguments come from the container.
        viewModel { (cityId: Int) -> AddApartmentTypeViewModel(cityId, get(), get(), get()) }
        // The parameters are destructured in order, so callers pass parametersOf(cityId, houseId),
        // e.g. parametersOf(5, "12").
        viewModel { (cityId: Int, houseId: String) -> AddApartmentPlacementViewModel(cityId, houseId, get(), get(), get()) }
        viewModel { AddApartmentRoleViewModel(get(), get(), get(), get()) }
        viewModel { AddApartmentDocumentViewModel(get(), get(), get(), get()) }
        // CounterAddressViewModel is registered here, so it resolves only when this module is
        // loaded.
        viewModel { CounterAddressViewModel(get(), get(), get()) }
    }
}
