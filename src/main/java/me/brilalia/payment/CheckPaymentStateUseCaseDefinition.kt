/*
 * Acts as the Koin factory for CheckPaymentStateUseCase: its only constructor argument comes from
 * the scope, with the type inferred, and the passed parameters go unused.
 */
package me.brilalia.payment

import me.brilalia.usecases.CheckPaymentStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckPaymentStateUseCaseDefinition :
    Function2<Scope, DefinitionParameters, CheckPaymentStateUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CheckPaymentStateUseCase {
        return CheckPaymentStateUseCase(scope.get())
    }
}
