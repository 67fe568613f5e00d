/*
 * Koin definition that creates a GetBillsUseCase from one dependency resolved from the scope by
 * inferred type; parameters are ignored.
 */
package me.brilalia.payment

import me.brilalia.usecases.GetBillsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBillsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetBillsUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetBillsUseCase = GetBillsUseCase(scope.get())
}
