/*
 * Fetches CategoriesInfo from MenuApi.getCategories with no arguments and returns it unchanged.
 */
package me.brilalia.usecases

import me.brilalia.api.MenuApi
import me.brilalia.usecases.models.CategoriesInfo

class GetCategoriesUseCase(private val menuApi: MenuApi) {

    suspend operator fun invoke(
    ): CategoriesInfo = menuApi.getCategories()

}
