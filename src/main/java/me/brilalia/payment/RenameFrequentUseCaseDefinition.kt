/*
 * Builds a RenameFrequentUseCase for Koin from one dependency resolved from the scope, leaving the
 * definition parameters unused.
 */
package me.brilalia.payment

import me.brilalia.usecases.RenameFrequentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RenameFrequentUseCaseDefinition : Function2<Scope, DefinitionParameters, RenameFrequentUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RenameFrequentUseCase {
        return RenameFrequentUseCase(scope.get())
    }
}
