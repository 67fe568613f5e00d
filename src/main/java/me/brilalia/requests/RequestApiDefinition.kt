/*
 * Registers a Koin singleton RequestApi that Retrofit creates from the instance bound under the
 * named authorization qualifier, so lookup fails unless that qualified Retrofit exists.
 */
package me.brilalia.requests

import me.brilalia.api.RequestApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal fun Module.requestApiDefinition() {
    single {
        get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(
            RequestApi::class.java
        )
    }
}
