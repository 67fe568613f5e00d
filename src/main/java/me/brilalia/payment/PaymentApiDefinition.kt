/*
 * Provides PaymentApi by asking the Retrofit instance registered under the named qualifier to
 * generate the interface implementation; resolution fails if no Retrofit carries that name.
 */
package me.brilalia.payment

import me.brilalia.api.PaymentApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PaymentApiDefinition : Function2<Scope, DefinitionParameters, PaymentApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentApi =
        scope.get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(
            PaymentApi::class.java
        )
}
