/*
 * Declares a Retrofit suspend call that fetches calendar entries as CalendarInfo, with optional
 * paging parameters and a required registration flag.
 */
package me.brilalia.events.api

import me.brilalia.events.usecases.models.CalendarInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface EventsApi {
    @GET("api/v1/offlineMeeting/getCalendar")
    suspend fun getCalendar(
        @Query("PageNumber") pageNumber: Int? = null,
        @Query("PageLimit") pageLimit: Int? = null,
        @Query("isRegistered") isRegistered: Boolean
    ) : List<CalendarInfo>
}
