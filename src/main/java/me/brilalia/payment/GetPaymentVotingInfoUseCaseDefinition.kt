/*
 * Creates a GetPaymentVotingInfoUseCase whenever Koin runs this definition, taking its one
 * dependency from the scope by inferred type; the parameters are ignored.
 */
package me.brilalia.payment

import me.brilalia.usecases.GetPaymentVotingInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPaymentVotingInfoUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetPaymentVotingInfoUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetPaymentVotingInfoUseCase {
        return GetPaymentVotingInfoUseCase(scope.get())
    }
}
