/*
 * Produces a DeleteFrequentUseCase for Koin from one dependency resolved from the scope; whatever
 * parameters the caller passes at lookup are discarded.
 */
package me.brilalia.payment

import me.brilalia.usecases.DeleteFrequentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteFrequentUseCaseDefinition : Function2<Scope, DefinitionParameters, DeleteFrequentUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteFrequentUseCase {
        return DeleteFrequentUseCase(scope.get())
    }
}
