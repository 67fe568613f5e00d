/*
 * Fetches menu categories. Unless the caller overrides them, each call asks for page 1 on the
 * android platform and leaves out the page limit and theme.
 */
package me.brilalia.api

import me.brilalia.usecases.models.CategoriesInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface MenuApi {

    @GET("api/v2/categories")
    suspend fun getCategories(
        @Query("Page") page: Int = 1,
        @Query("PageLimit") pageLimit: Int? = null,
        @Query("Platform") platform: String = "android",
        @Query("Theme") theme: Int? = null,
    ): CategoriesInfo
}
