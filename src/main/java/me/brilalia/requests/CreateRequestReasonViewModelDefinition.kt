/*
 * Koin factory for the reason step's view model. It resolves its four dependencies from the scope
 * and takes no caller-supplied parameters.
 */
package me.brilalia.requests

import me.brilalia.requests.create.reason.CreateRequestReasonViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateRequestReasonViewModelDefinition :
    Function2<Scope, DefinitionParameters, CreateRequestReasonViewModel> {
    override fun invoke(
        scope: Scope,
        dependency: DefinitionParameters
    ): CreateRequestReasonViewModel {
        // Construction fails with a Koin resolution error if any of these types, such as the
        // reasons use case, has no definition in scope.
        return CreateRequestReasonViewModel(
            baseViewModelDependency = scope.get(),
            requestManager = scope.get(),
            analytics = scope.get(),
            getReasonsRequestUseCase = scope.get()
        )
    }
}
