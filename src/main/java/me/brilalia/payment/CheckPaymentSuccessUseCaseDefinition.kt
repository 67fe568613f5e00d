/*
 * Creates a CheckPaymentSuccessUseCase when Koin invokes this definition, taking its single
 * dependency from the scope by its inferred type and ignoring the parameters.
 */
package me.brilalia.payment

import me.brilalia.usecases.CheckPaymentSuccessUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckPaymentSuccessUseCaseDefinition :
    Function2<Scope, DefinitionParameters, CheckPaymentSuccessUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CheckPaymentSuccessUseCase {
        return CheckPaymentSuccessUseCase(scope.get())
    }
}
