/*
 * Koin definition that wraps the apartments API in an address-fetching use case, ignoring the
 * definition parameters.
 */
package me.brilalia.requests

import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.usecases.GetAddressesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAddressesUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetAddressesUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAddressesUseCase {
        // The explicit type argument makes Koin look up ApartmentsApi itself rather than relying
        // on inference.
        return GetAddressesUseCase(scope.get<ApartmentsApi>())
    }
}
