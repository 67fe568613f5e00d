/*
 * Provides DictionariesApi as an interface implementation generated by Retrofit, using the
 * Retrofit instance that Koin holds under the named qualifier shown; the definition parameters are
 * ignored, and resolution fails if no Retrofit is registered under that name.
 */
package me.brilalia.payment

import me.brilalia.api.DictionariesApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DictionariesApiDefinition : Function2<Scope, DefinitionParameters, DictionariesApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DictionariesApi =
        scope.get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(
            DictionariesApi::class.java
        )
}
