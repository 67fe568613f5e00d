/*
 * Koin factory for the description step's view model. It fills all four constructor arguments from
 * the scope and reads nothing from the definition parameters.
 */
package me.brilalia.requests

import me.brilalia.requests.create.description.CreateRequestDescriptionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateRequestDescriptionViewModelDefinition :
    Function2<Scope, DefinitionParameters, CreateRequestDescriptionViewModel> {
    override fun invoke(
        scope: Scope,
        dependency: DefinitionParameters
    ): CreateRequestDescriptionViewModel {
        // Arguments are passed by name, so reordering them here changes nothing; each type must
        // still have a definition reachable from this scope.
        return CreateRequestDescriptionViewModel(
            baseViewModelDependency = scope.get(),
            requestManager = scope.get(),
            analytics = scope.get(),
            createRequestUseCase = scope.get()
        )
    }
}
