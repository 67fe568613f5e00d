/*
 * Builds the requests list view model. Its display texts come from the caller, and eight
 * collaborators come from the scope.
 */
package me.brilalia.requests

import me.brilalia.requests.list.RequestsViewModel
import me.brilalia.requests.list.models.Texts
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RequestsViewModelDefinition : Function2<Scope, DefinitionParameters, RequestsViewModel> {
    /**
     * The caller must supply a Texts instance as the first definition parameter. A missing value
     * or a value of the wrong type makes the cast in component1 throw.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): RequestsViewModel {
        // Only texts depends on the caller. Everything else, including the beta-shown check and
        // save use cases, is resolved by type from the scope.
        return RequestsViewModel(
            texts = params.component1<Texts>(),
            baseViewModelDependency = scope.get(),
            environmentManager = scope.get(),
            analytics = scope.get(),
            getRequestsUseCase = scope.get(),
            checkUserHasManagementUseCase = scope.get(),
            checkRequestBetaShownUseCase = scope.get(),
            saveRequestBetaShownUseCase = scope.get(),
            checkHasIinUseCase = scope.get()
        )
    }
}
