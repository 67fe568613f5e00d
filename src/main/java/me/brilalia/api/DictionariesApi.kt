/*
 * Declares a Retrofit lookup for dictionary entries. Any nullable query argument passed as null is
 * left out of the request URL, so callers send only the filters they set.
 */
package me.brilalia.api

import me.brilalia.usecases.models.DictionariesInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface DictionariesApi {

    @GET("api/v1/dictionaries")
    suspend fun getDictionaries(
        @Query("Code") code: String?,
        @Query("ParentId") parentId: String? = null,
        @Query("Menu_Category") category: String?,
        @Query("Page") page: Int? = null,
        @Query("PageLimit") pageLimit: Int? = null,
    ): DictionariesInfo
}
