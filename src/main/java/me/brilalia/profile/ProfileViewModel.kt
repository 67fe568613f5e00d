/*
 * Loads the user's profile into ProfileViewState and turns taps on the profile screen into
 * analytics events and one-shot actions for the screen. Profile loads run inside launchSafe, and
 * handleLoading copies the base loading flag into state so the screen can show progress. The image
 * and edit handlers read the latest state, so a profile photo can only open after getUser has
 * stored a URL.
 */
package me.brilalia.profile

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.PhoneProvider
import me.brilalia.base.TokenProvider
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.usecases.CheckBmgUseCase
import me.brilalia.usecases.ClearFirebaseTokenUseCase
import me.brilalia.usecases.GetUserProfileUseCase

class ProfileViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val environmentManager: EnvironmentManager,
    private val tokenProvider: TokenProvider,
    private val phoneProvider: PhoneProvider,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val checkBmgUseCase: CheckBmgUseCase,
    private val clearFirebaseTokenUseCase: ClearFirebaseTokenUseCase
) : BaseViewModel<ProfileViewState, ProfileAction>(
    baseViewModelDependency,
    ProfileViewState()
) {

    /**
     * Calls super first so the base class still handles loading, then copies the flag into state.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            copy(isLoading = isLoading)
        }
    }

    fun onViewCreated() {
        analytics.logEvent("profile_opened")

        getUser()
    }

    fun onProfileImageClicked() {
        analytics.logEvent("profile_image_clicked")

        // Nothing is opened while the state or image URL is null, as for a profile without a photo;
        // after a load a photo's URL carries the environment prefix.
        viewState.value?.userInfo?.imageUrl?.let {
            sendAction(ProfileAction.OpenImageInFullScreen(listOf(it)))
        }
    }

    fun onEditClicked() {
        analytics.logEvent("profile_clicked_edit")

        // Only a null state skips navigation, so before a load the edit screen gets the default
        // UserInfo.
        viewState.value?.let {
            sendAction(ProfileAction.OpenProfileEditScreen(it.userInfo))
        }

    }

    fun onMyAddressesClicked() {
        analytics.logEvent("profile_clicked_my_addresses")
    }

    fun onChooseLanguageClicked() {
        analytics.logEvent("profile_clicked_choose_language")
    }

    fun onMyCouponsClicked() {
        analytics.logEvent("profile_clicked_my_coupons")
    }

    fun onAboutClicked() {
        analytics.logEvent("profile_clicked_about")
    }

    fun onConfirmationButtonClicked() {
        // checkBmgUseCase runs first so the reload reflects its result; if it throws, getUser is
        // never reached.
        launchSafe {
            checkBmgUseCase()
            getUser()
        }
    }

    fun onLogoutClicked() {
        analytics.logEvent("profile_clicked_logout")

        sendAction(ProfileAction.ShowConfirmationDialog)
    }

    fun onLogoutConfirmed() {
        analytics.logEvent("profile_confirmed_logout")

        // Clears the stored token, phone number and Firebase token before sending the entry
        // action.
        tokenProvider.setToken(null)
        phoneProvider.phoneNumber = null
        clearFirebaseTokenUseCase()

        sendAction(ProfileAction.OpenEntryScreen)
    }

    private fun getUser() {
        launchSafe {
            getUserProfileUseCase().also { userInfo ->
                userInfo.imageUrl.let { imageUrl ->
                    // Image URL from the profile is relative to the current environment
                    setState {
                        // The phone number is read again on each load; an empty URL becomes null,
                        // so "" stays null and "/a.png" becomes environment plus "/a.png".
                        copy(
                            phoneNumber = phoneProvider.phoneNumber,
                            userInfo = userInfo.copy(imageUrl = imageUrl?.takeIf { it.isNotEmpty() }?.let { environmentManager.getEnvironment() + it })
                        )
                    }
                }
            }
        }
    }
}
