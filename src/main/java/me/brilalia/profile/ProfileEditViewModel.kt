/*
 * Holds the profile edit form's state. It starts from the given user info, and each field callback
 * replaces one field by copying the state through setState. Saving reads the current view state
 * inside launchSafe, passes its user info and avatar to the update use case, then emits
 * ProfileUpdated. Loading changes go to the base class first, then are mirrored into isLoading.
 */
package me.brilalia.profile

import java.util.Calendar

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.UpdateUserUseCase
import me.brilalia.usecases.models.UserInfo

class ProfileEditViewModel(
        userInfoInitial: UserInfo,
        baseViewModelDependency: BaseViewModelDependency,
        private val analytics: Analytics,
        private val updateUserUseCase: UpdateUserUseCase
) : BaseViewModel<ProfileEditViewState, ProfileEditAction>(baseViewModelDependency,
                                                           ProfileEditViewState()) {
    /**
     * Logs the opened event on construction and replaces the default empty UserInfo with the given
     * one.
     */
    init {
        analytics.logEvent("profile_edit_opened")
        setState {
            copy(userInfo = userInfoInitial)
        }
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {

            copy(isLoading = isLoading)
        }
    }

    fun onAvatarChanged(image: String) {
        setState {
            copy(userAvatar = image)
        }
    }

    fun onNameChanged(name: String) {
        setState {
            copy(userInfo = userInfo.copy(firstName = name))
        }
    }

    fun onSurnameChanged(surname: String) {
        setState {
            copy(userInfo = userInfo.copy(lastName = surname))
        }
    }

    fun onPatronymicChanged(patronymic: String) {
        setState {
            copy(userInfo = userInfo.copy(patronymic = patronymic))
        }
    }

    fun onEmailChanged(email: String) {

        setState {
            copy(userInfo = userInfo.copy(email = email))
        }
    }

    fun onIinChange(iin: String) {
        setState {
            copy(userInfo = userInfo.copy(iin = iin))
        }
    }

    /**
     * Only the Calendar's instant is kept, as a Date; its time zone is not stored.
     */
    fun onDateChanged(calendar: Calendar) {
        setState {
            copy(userInfo = userInfo.copy(dateOfBirth = calendar.time))
        }
    }

    fun onSaveClicked() {
        launchSafe {
            // If the view state value is null, nothing is logged, saved or sent.
            viewState.value?.let {
                analytics.logEvent("profile_clicked_save")
                updateUserUseCase(it.userInfo, it.userAvatar)
                // Sent only after the use case call returns.
                sendAction(ProfileEditAction.ProfileUpdated)
            }
        }
    }
}
