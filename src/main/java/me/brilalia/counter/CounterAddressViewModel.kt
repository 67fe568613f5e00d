/*
 * Loads the user's addresses once when the view model is created and flattens a city, house and
 * apartment-role tree into flat AddressFullInfo rows kept in view state. When an address is
 * picked, it builds a form URL with encoded phone, date and ID parameters and sends it to the view
 * as an OpenBrowser action. The base class's loading flag is mirrored into state as well.
 */
package me.brilalia.counter

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.PhoneProvider
import me.brilalia.usecases.GetAddressesUseCase
import me.brilalia.usecases.models.AddressFullInfo
import me.brilalia.utils.DateTimeUtils
import java.net.URLEncoder
import java.util.Calendar
import java.util.Locale

class CounterAddressViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getAddressesUseCase: GetAddressesUseCase,
    private val phoneProvider: PhoneProvider
) : BaseViewModel<CounterAddressViewState, CounterAddressAction>(
    baseViewModelDependency,
    CounterAddressViewState()
) {

    init {
        // The list loads only here, so it loads once per view model instance and nothing reloads
        // it later.
        getAddresses()
    }

    override fun handleLoading(isLoading: Boolean) {
        // Keep the super call so the base class still does its own loading handling before the
        // flag is copied into state for the view.
        super.handleLoading(isLoading)
        setState { it.copy(isLoading = isLoading) }
    }

    fun onAddressSelected(houseId: String?, apartmentId: String?, apartmentName: String?) {
        // substringAfter('+') drops the leading plus, so "+15551234" becomes "15551234"; a number
        // without '+' is passed unchanged, and a null number becomes an empty value.
        val phoneNumber = "PhoneNumber=${encodeQueryValue(phoneProvider.phoneNumber?.substringAfter('+'))}"
        val date = "Date=${encodeQueryValue(DateTimeUtils.getDateFormat(Calendar.getInstance(Locale.getDefault()).getTime()))}"
        val url = "https://forms.example/form/mettering_electro?$phoneNumber&HouseID=${encodeQueryValue(houseId)}&ApartmentID=${encodeQueryValue(apartmentId)}&$date&ApartmentName=${encodeQueryValue(apartmentName)}"
        sendAction(CounterAddressAction.OpenBrowser(url))
    }

    /**
     * Null becomes "", so each parameter stays in the URL but is blank; form encoding turns spaces
     * into '+' and reserved characters into %XX.
     */
    private fun encodeQueryValue(value: String?): String =
        URLEncoder.encode(value.orEmpty(), "UTF-8")

    // Flattens cities -> houses -> apartment roles into a single address list
    private fun getAddresses() = launchSafe {
        val result = getAddressesUseCase()
        val addresses = result.flatMap { city ->
            val cityName = city.city
            // Null houses or roles give empty lists, so that level adds no rows instead of
            // failing; a city with houses of 1 and 3 roles yields 4 rows.
            city.houses?.flatMap { address ->
                val addName = address.address
                val houseId = address.houseId
                address.apartmentRoles?.map { apartmentRole ->
                    AddressFullInfo(
                        apartmentId = apartmentRole.apartmentId,
                        houseId = houseId,
                        cityName = cityName,
                        houseAddress = addName,
                        apartmentAddress = apartmentRole.name,
                        type = apartmentRole.type
                    )
                } ?: emptyList()
            } ?: emptyList()
        }
        // Replaces the whole list rather than appending, so a repeated load never duplicates rows.
        setState { state -> state.copy(addresses = addresses) }
    }
}
