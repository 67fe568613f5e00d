/*
 * Boots the app under Robolectric and asks Koin for every definition flagged as a view model,
 * giving each the arguments its screen would pass. A failure is reported by class name with the
 * innermost cause, so a missing binding deep in a constructor chain is named directly. Requiring
 * more than 90 view models keeps an empty registry from passing.
 */
@file:OptIn(KoinInternal::class)

package me.brilalia

import me.brilalia.requests.manager.RequestManager
import me.brilalia.usecases.models.AddressLocationInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun appStartsKoinAndEveryViewModelIsMadeWithItsScreensParameters() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val koin = GlobalContext.get()
        // The request description screen opens only after an address was picked.
        koin.get<RequestManager>().addressList = listOf(AddressLocationInfo(apartmentId = "flat-1"))
        val viewModels = koin.scopeRegistry.scopeDefinitions.values.flatMap { it.definitions }
            .filter { it.properties.getOrNull<Boolean>("isViewModel") == true }
        val failures = viewModels.mapNotNull { definition ->
            val name = definition.primaryType.qualifiedName!!
            runCatching {
                // The lambda feeds ScreenParameters' array to parametersOf for this one definition
                // and qualifier.
                koin.get<Any>(definition.primaryType as kotlin.reflect.KClass<Any>, definition.qualifier) { parametersOf(*ScreenParameters.of(name)) }
            }.exceptionOrNull()?.let { "$name: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        // Comparing with an empty list prints every failing view model in one assertion message.
        assertEquals(emptyList<String>(), failures)
        assertTrue("view models: ${viewModels.size}", viewModels.size > 90)
    }
}
