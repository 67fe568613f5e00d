/*
 * Acts as the Koin factory for SaveOrderIdUseCase; its single dependency comes from the scope by
 * inferred type, and the parameters are ignored.
 */
package me.brilalia.payment

import me.brilalia.usecases.SaveOrderIdUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveOrderIdUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveOrderIdUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveOrderIdUseCase {
        return SaveOrderIdUseCase(scope.get())
    }
}
