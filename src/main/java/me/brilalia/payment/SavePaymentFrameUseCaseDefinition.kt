/*
 * Supplies SavePaymentFrameUseCase to Koin; scope.get() fetches the one dependency whose type the
 * constructor sets, and the definition parameters are not read.
 */
package me.brilalia.payment

import me.brilalia.usecases.SavePaymentFrameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavePaymentFrameUseCaseDefinition :
    Function2<Scope, DefinitionParameters, SavePaymentFrameUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SavePaymentFrameUseCase {
        return SavePaymentFrameUseCase(scope.get())
    }
}
