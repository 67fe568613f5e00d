/*
 * Builds a CheckPaymentFailedUseCase for Koin by resolving its one constructor argument from the
 * given scope, and never reads the definition parameters.
 */
package me.brilalia.payment

import me.brilalia.usecases.CheckPaymentFailedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckPaymentFailedUseCaseDefinition :
    Function2<Scope, DefinitionParameters, CheckPaymentFailedUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CheckPaymentFailedUseCase {
        return CheckPaymentFailedUseCase(scope.get())
    }
}
