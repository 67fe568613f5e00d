/*
 * Produces the work-type step's view model for Koin. It pulls the environment manager, request
 * manager, analytics and work-types use case from the scope and ignores the definition parameters.
 */
package me.brilalia.requests

import me.brilalia.requests.create.worktype.CreateRequestWorkTypeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateRequestWorkTypeViewModelDefinition :
    Function2<Scope, DefinitionParameters, CreateRequestWorkTypeViewModel> {
    override fun invoke(
        scope: Scope,
        dependency: DefinitionParameters
    ): CreateRequestWorkTypeViewModel {
        // Types come from the named constructor parameters, so no explicit type arguments are
        // needed on get().
        return CreateRequestWorkTypeViewModel(
            baseViewModelDependency = scope.get(),
            environmentManager = scope.get(),
            requestManager = scope.get(),
            analytics = scope.get(),
            getWorkTypesUseCase = scope.get()
        )
    }
}
