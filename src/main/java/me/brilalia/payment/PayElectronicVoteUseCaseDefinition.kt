/*
 * Provides PayElectronicVoteUseCase to Koin: its one constructor dependency is resolved from the
 * scope, and the parameters argument plays no part.
 */
package me.brilalia.payment

import me.brilalia.usecases.PayElectronicVoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PayElectronicVoteUseCaseDefinition :
    Function2<Scope, DefinitionParameters, PayElectronicVoteUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PayElectronicVoteUseCase {
        return PayElectronicVoteUseCase(scope.get())
    }
}
