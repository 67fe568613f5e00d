/*
 * Supplies GetPaymentHistoryUseCase to Koin with a single dependency resolved from the scope; the
 * parameters handed to the definition are left unread.
 */
package me.brilalia.payment

import me.brilalia.usecases.GetPaymentHistoryUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPaymentHistoryUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetPaymentHistoryUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPaymentHistoryUseCase {
        return GetPaymentHistoryUseCase(scope.get())
    }
}
