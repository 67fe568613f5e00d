/*
 * Koin definition that creates a GetAccountUseCase from its one dependency, resolved from the
 * scope by inferred type; parameters go unused.
 */
package me.brilalia.payment

import me.brilalia.usecases.GetAccountUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAccountUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetAccountUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetAccountUseCase = GetAccountUseCase(scope.get())
}
