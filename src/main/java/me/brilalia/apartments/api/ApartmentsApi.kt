/*
 * Declares a Retrofit service for the apartment, address and invitation endpoints, where each
 * suspend function is one HTTP call whose response body Retrofit converts into the declared model.
 * The address lookups narrow step by step: cities, then streets by city code and text, then houses
 * by street and number, then room types and placements by house extra id. Functions with no return
 * type or a Unit return discard the body.
 */
package me.brilalia.apartments.api

import me.brilalia.api.models.CreatePropertyDataRequest
import me.brilalia.api.models.InviteToApartmentRequest
import me.brilalia.invitation.usecases.models.InvitationInfo
import me.brilalia.usecases.models.AddressDetailInfo
import me.brilalia.usecases.models.CityInfo
import me.brilalia.usecases.models.GenRoomTypeInfo
import me.brilalia.usecases.models.HouseInfo
import me.brilalia.usecases.models.PlacementsInfo
import me.brilalia.usecases.models.PropertyDataInfo
import me.brilalia.usecases.models.StreetsInfo
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApartmentsApi {

    @GET("api/v1/apartments/getInvitations")
    suspend fun getInvitations(): List<InvitationInfo>

    /**
     * A null isConfirmedOwner makes Retrofit omit the query parameter, so the request is sent
     * unfiltered.
     */
    @GET("api/v4/houses/role")
    suspend fun getAddresses(
        @Query("IsConfirmedOwner") isConfirmedOwner: Boolean?
    ): List<AddressDetailInfo>

    /**
     * Query names are sent exactly as written, so "HouseId" and "apartmentId" differ in case, and
     * a null argument drops that parameter from the URL.
     */
    @DELETE("api/v1/apartments")
    suspend fun deleteApartment(
        @Query("HouseId") houseId: String?,
        @Query("apartmentId") apartmentId: String?
    )

    @DELETE("api/v1/houses/user")
    suspend fun deleteAddress(
        @Query("HouseId") houseId: String
    )

    @GET("api/v1/cities")
    suspend fun getCities(): CityInfo

    @GET("api/v2/streets/remote")
    suspend fun getStreets(
        @Query("CityKato") cityCode: String,
        @Query("Text") text: String,
    ) : StreetsInfo

    @GET("api/v2/houses/remote/by/street")
    suspend fun getHouses(
        @Query("CityKato") cityCode: String,
        @Query("StreetExtraId") streetExtraId: Int,
        @Query("Number") number: String
    ) : List<HouseInfo>

    @GET("api/v1/houses/available/genRoomTypes")
    suspend fun getGenRoomTypes(
        @Query("HouseExtraId") houseExtraId: Int
    ) : GenRoomTypeInfo

    @GET("api/v2/apartments/remote")
    suspend fun getPlacements(
        @Query("HouseExtraId") houseExtraId: Int,
        @Query("GenTypeOfRoom") genRoomType: String
    ) : PlacementsInfo

    @POST("api/v1/houses/propertydata/create")
    suspend fun createPropertyData(
        @Body body: CreatePropertyDataRequest
    ) : PropertyDataInfo

    @Multipart
    @POST("api/v3/apartments/role")
    suspend fun sendApartmentRole(
        @Part body: List<MultipartBody.Part>
    ) : Unit

    /**
     * Wrapping in Response means a non-2xx status does not throw, so the caller must check the
     * status code; the plain-typed calls above throw HttpException instead.
     */
    @POST("api/v1/houses/user")
    suspend fun bindHouse(
        @Query("HouseExtraId") houseExtraId: Int
    ): Response<Unit>

    @POST("api/v1/apartments/addInvitedToApartment")
    suspend fun inviteToApartment(
        @Body body: InviteToApartmentRequest
    )

}
