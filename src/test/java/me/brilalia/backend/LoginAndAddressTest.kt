/*
 * Calls the app's login and address use cases directly against the backend server, with no screens
 * involved. logIn sends a code, reads it back from the server log with smsCode, and confirms it.
 * It then stores the returned token in the TokenProvider that Koin hands out, so that later calls
 * through the authorised Retrofit are made as this user. The tests cover a refused code, a token
 * replaced after the server expires it, and the full chain from city to placement that ends in a
 * bound house and a role.
 */
package me.brilalia.backend

import kotlinx.coroutines.runBlocking
import me.brilalia.api.LoginApi
import me.brilalia.api.UserApi
import me.brilalia.apartments.api.ApartmentsApi
import me.brilalia.base.TokenProvider
import me.brilalia.usecases.BindHouseUseCase
import me.brilalia.usecases.ConfirmCodeUseCase
import me.brilalia.usecases.GetAddressesUseCase
import me.brilalia.usecases.GetCitiesUseCase
import me.brilalia.usecases.GetGenRoomTypesUseCase
import me.brilalia.usecases.GetHouseUseCase
import me.brilalia.usecases.GetPlacementUseCase
import me.brilalia.usecases.GetStreetUseCase
import me.brilalia.usecases.GetUserProfileUseCase
import me.brilalia.usecases.SendApartmentRoleUseCase
import me.brilalia.usecases.SendCodeUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

class LoginAndAddressTest : BackendTest() {

    private val phone = "+77011234567"

    /**
     * Blocks until the token is stored, so the test's next API call already runs as the logged-in
     * user.
     */
    private fun logIn() = runBlocking {
        SendCodeUseCase(api<LoginApi>())(phone)
        koin.get<TokenProvider>().setToken(ConfirmCodeUseCase(api<LoginApi>())(phone, smsCode(phone)))
    }

    @Test
    fun logsInWithThePrintedCodeAndGetsTheProfile() = runBlocking {
        logIn()
        val profile = GetUserProfileUseCase(api<UserApi>())()
        // A profile freshly created by login has a null or empty IIN.
        assertTrue("a new user has no IIN yet", profile.iin.isNullOrEmpty())
    }

    @Test
    fun aWrongCodeIsRefused() = runBlocking {
        SendCodeUseCase(api<LoginApi>())(phone)
        // Picks a code that surely differs from the one sent: "0000", or "1111" when "0000" was
        // the code sent.
        val wrong = if (smsCode(phone) == "0000") "1111" else "0000"
        try {
            ConfirmCodeUseCase(api<LoginApi>())(phone, wrong)
            fail("a wrong code was accepted")
        } catch (e: HttpException) {
            // Any 4xx status counts as a refusal. Any other exception fails the test.
            assertTrue(e.code() in 400..499)
        }
    }

    @Test
    fun anExpiredTokenIsRefreshedByTheAuthenticator() = runBlocking {
        logIn()
        val before = koin.get<TokenProvider>().getToken()
        // After the server invalidates every token, the profile call must still succeed. The
        // changed token in the provider shows it was replaced along the way.
        server.expireTokens()
        GetUserProfileUseCase(api<UserApi>())()
        assertNotEquals(before, koin.get<TokenProvider>().getToken())
    }

    @Test
    fun bindingAHouseAndARoleMakesTheAddressListReturnIt() = runBlocking {
        logIn()
        val apartments = api<ApartmentsApi>()
        // Walks from city to street, house, room type and placement, taking the first result at
        // each level. The !! on code, streets and apartment fail the test if the server leaves any
        // of them null.
        val city = GetCitiesUseCase(apartments)().first()
        val street = GetStreetUseCase(apartments)(city.code!!, "").streets!!.first()
        val house = GetHouseUseCase(apartments)(city.code!!, street.streetExtraId, "").first()
        val roomType = GetGenRoomTypesUseCase(apartments)(house.houseExtraId).apartment!!
        val placement = GetPlacementUseCase(apartments)(house.houseExtraId, roomType).placements.first()

        // The house is bound before the role is sent.
        BindHouseUseCase(apartments)(house.houseExtraId)
        SendApartmentRoleUseCase(RuntimeEnvironment.getApplication(), apartments)(placement.id!!, "citizen")

        // Flattens addresses to houses to roles; orEmpty treats a null list as empty. Exactly one
        // role is expected, on the chosen placement.
        val roles = GetAddressesUseCase(apartments)().flatMap { it.houses.orEmpty() }
            .flatMap { it.apartmentRoles.orEmpty() }
        assertEquals(listOf(placement.id), roles.map { it.apartmentId })
    }
}
