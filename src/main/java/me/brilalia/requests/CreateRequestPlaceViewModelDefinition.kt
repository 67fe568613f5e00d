/*
 * Creates the place step's view model for Koin. All five collaborators, including the environment
 * manager, come from the scope, and the definition parameters are unused.
 */
package me.brilalia.requests

import me.brilalia.requests.create.place.CreateRequestPlaceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateRequestPlaceViewModelDefinition :
    Function2<Scope, DefinitionParameters, CreateRequestPlaceViewModel> {
    override fun invoke(
        scope: Scope,
        dependency: DefinitionParameters
    ): CreateRequestPlaceViewModel {
        // Because every argument is inferred from its named parameter, changing a constructor
        // parameter's type changes what Koin looks up here.
        return CreateRequestPlaceViewModel(
            baseViewModelDependency = scope.get(),
            environmentManager = scope.get(),
            requestManager = scope.get(),
            analytics = scope.get(),
            getPlacesUseCase = scope.get()
        )
    }
}
