/*
 * Creates a SavePaymentSuccessUseCase for Koin from a single dependency resolved from the scope;
 * any parameters given at lookup are ignored.
 */
package me.brilalia.payment

import me.brilalia.usecases.SavePaymentSuccessUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavePaymentSuccessUseCaseDefinition : Function2<Scope, DefinitionParameters, SavePaymentSuccessUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SavePaymentSuccessUseCase {
        return SavePaymentSuccessUseCase(scope.get())
    }
}
