/*
 * Supplies the organisation step's view model to Koin. Its three dependencies are pulled from the
 * scope, and any definition parameters are ignored.
 */
package me.brilalia.requests

import me.brilalia.requests.create.organisation.CreateRequestOrganisationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateRequestOrganisationViewModelDefinition :
    Function2<Scope, DefinitionParameters, CreateRequestOrganisationViewModel> {
    override fun invoke(
        scope: Scope,
        dependency: DefinitionParameters,
    ): CreateRequestOrganisationViewModel {
        // Each get() resolves by the parameter's declared type. A missing definition for the
        // organisation-sending use case or the request manager makes this call throw.
        return CreateRequestOrganisationViewModel(
            baseViewModelDependency = scope.get(),
            requestManager = scope.get(),
            sendOrganisationUseCase = scope.get(),
        )
    }
}
