/*
 * Builds the address step's view model for Koin. Every constructor argument is resolved from the
 * calling scope, and the definition parameters are ignored.
 */
package me.brilalia.requests

import me.brilalia.requests.create.address.CreateRequestAddressViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateRequestAddressViewModelDefinition :
    Function2<Scope, DefinitionParameters, CreateRequestAddressViewModel> {
    override fun invoke(
        scope: Scope,
        dependency: DefinitionParameters
    ): CreateRequestAddressViewModel {
        // Each scope.get() takes its type from the constructor parameter it fills. Koin throws at
        // creation time if the scope has no definition for that type, for example for either
        // apartment-finished dependency.
        return CreateRequestAddressViewModel(
            baseViewModelDependency = scope.get(),
            analytics = scope.get(),
            requestManager = scope.get(),
            checkHasOrganisationUseCase = scope.get(),
            getAddressesUseCase = scope.get(),
            checkAddApartmentFinished = scope.get(),
            saveAddApartmentFinished = scope.get()
        )
    }
}
