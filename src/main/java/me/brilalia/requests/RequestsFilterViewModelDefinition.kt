/*
 * Creates the filter view model from four caller-supplied values plus a base dependency taken from
 * the scope.
 */
package me.brilalia.requests

import me.brilalia.requests.list.RequestsFilterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RequestsFilterViewModelDefinition :
    Function2<Scope, DefinitionParameters, RequestsFilterViewModel> {
    /**
     * Callers must pass the requests, the initial filter map, the all value and the latest value
     * in exactly this order.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): RequestsFilterViewModel {
        return RequestsFilterViewModel(
            requests = params.component1(),
            initialFilterMap = params.component2(),
            all = params.component3(),
            latest = params.component4(),
            baseViewModelDependency = scope.get()
        )
    }
}
