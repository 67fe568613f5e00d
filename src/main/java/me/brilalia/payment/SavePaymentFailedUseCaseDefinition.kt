/*
 * Produces a SavePaymentFailedUseCase when Koin invokes it, resolving one constructor argument
 * from the scope and discarding the passed parameters.
 */
package me.brilalia.payment

import me.brilalia.usecases.SavePaymentFailedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavePaymentFailedUseCaseDefinition : Function2<Scope, DefinitionParameters, SavePaymentFailedUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SavePaymentFailedUseCase {
        return SavePaymentFailedUseCase(scope.get())
    }
}
