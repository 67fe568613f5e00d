/*
 * Registers the events feature with Koin: an EventsApi built from a qualified Retrofit, four
 * singleton use cases, and two view models. Definitions resolve lazily, so Retrofit is fetched
 * only when EventsApi is first needed.
 */
package me.brilalia.events

import me.brilalia.di.InjectionModule
import me.brilalia.events.api.EventsApi
import me.brilalia.events.calendar.EventsCalendarViewModel
import me.brilalia.events.offline.OfflineMeetingViewModel
import me.brilalia.events.usecases.CancelRegistrationToOfflineMeetingUseCase
import me.brilalia.events.usecases.GetCalendarUseCase
import me.brilalia.events.usecases.GetOfflineMeetingDetailUseCase
import me.brilalia.events.usecases.RegisterToOfflineMeetingUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object EventsModule : InjectionModule {

    override fun create() = module {

        single<EventsApi> {
            // This lookup matches only a Retrofit registered under this exact qualifier; an
            // unqualified Retrofit will not satisfy it.
            get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION"))
                .create(EventsApi::class.java)
        } bind EventsApi::class

        // Each use case is created once and shared, with its api argument resolved by type from
        // this container.
        single { GetCalendarUseCase(eventsApi = get()) }
        single { GetOfflineMeetingDetailUseCase(meetingApi = get()) }
        single { RegisterToOfflineMeetingUseCase(meetingApi = get()) }
        single { CancelRegistrationToOfflineMeetingUseCase(meetingApi = get()) }

        // Each view model owner gets its own instance, while the use cases behind it stay shared.
        viewModel { EventsCalendarViewModel(baseViewModelDependency = get(), getCalendarUseCase = get()) }
        // The meeting id is passed in as the first definition parameter
        viewModel { (meetingId: String) ->
            OfflineMeetingViewModel(
                meetingId = meetingId,
                baseViewModelDependency = get(),
                getOfflineMeetingDetailUseCase = get(),
                registerToOfflineMeetingUseCase = get(),
                cancelRegistrationToOfflineMeetingUseCase = get()
            )
        }
    }
}
