/*
 * Supplies CreatePropertyDataUseCase to Koin; scope.get() infers the wanted type from the
 * constructor, so that dependency must already be registered in the scope.
 */
package me.brilalia.payment

import me.brilalia.usecases.CreatePropertyDataUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreatePropertyDataUseCaseDefinition : Function2<Scope, DefinitionParameters, CreatePropertyDataUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreatePropertyDataUseCase {
        return CreatePropertyDataUseCase(scope.get())
    }
}
