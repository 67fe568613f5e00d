/*
 * Koin definition that creates a GetBillUseCase from one dependency resolved from the scope by
 * inferred type; parameters are ignored.
 */
package me.brilalia.payment

import me.brilalia.usecases.GetBillUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBillUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetBillUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetBillUseCase = GetBillUseCase(scope.get())
}
