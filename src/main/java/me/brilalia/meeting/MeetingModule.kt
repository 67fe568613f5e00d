/*
 * Registers Koin bindings for the meeting feature: a MeetingApi built from the authorized Retrofit
 * feeds four singleton use cases, which the view models below resolve by type.
 */
package me.brilalia.meeting

import me.brilalia.api.MeetingApi
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.di.InjectionModule
import me.brilalia.usecases.CancelRegistrationToMeetingUseCase
import me.brilalia.usecases.GetMeetingDetailUseCase
import me.brilalia.usecases.GetMeetingListUseCase
import me.brilalia.usecases.RegisterToMeetingUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object MeetingModule: InjectionModule {

    override fun create() = module {

        single {
            // A Retrofit registered under this exact name must exist in another loaded module, or
            // resolving MeetingApi fails.
            get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(MeetingApi::class.java)
        } bind MeetingApi::class

        single { GetMeetingListUseCase(get()) }
        single { GetMeetingDetailUseCase(get()) }
        single { RegisterToMeetingUseCase(get()) }
        single { CancelRegistrationToMeetingUseCase(get()) }

        viewModel { ZoomMeetingViewModel(get<BaseViewModelDependency>(), get()) }
        // meetingId must be passed as a parameter when this view model is requested.
        viewModel{ (meetingId: String) ->
            MeetingViewModel(
                meetingId,
                get(),
                get(),
                get(),
                get()
            )
        }
    }

}
