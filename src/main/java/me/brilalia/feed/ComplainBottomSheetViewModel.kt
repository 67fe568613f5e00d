/*
 * Loads the "FeedComplainCategory" dictionary once, when the view model is created, and publishes
 * it as the sheet's complaints list.
 */
package me.brilalia.feed

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.feed.models.BottomSheetComplain
import me.brilalia.usecases.GetDictionariesUseCase

class ComplainBottomSheetViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getDictionariesUseCase: GetDictionariesUseCase
) : BaseViewModel<ComplainBottomSheetViewState, Action>(
    baseViewModelDependency, ComplainBottomSheetViewState()
) {

    init {
        launchSafe {
            val info = getDictionariesUseCase("FeedComplainCategory", null)

            // copy keeps every other state field as it was; entries with a null name show an empty
            // label.
            setState {
                copy(
                    complaints = info.data.map { complain ->
                        BottomSheetComplain(
                            id = complain.id,
                            name = complain.name.orEmpty()
                        )
                    }
                )
            }
        }
    }
}
