/*
 * Account record mapped from JSON by Gson; when built in Kotlin, both localized names default to
 * an empty LocalizedInfo rather than null.
 */
package me.brilalia.usecases.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountInfo(
    @SerializedName("accountId")
    val accountId: String? = null,

    @SerializedName("name")
    val name: LocalizedInfo = LocalizedInfo(),

    @SerializedName("supplierId")
    val supplierId: String? = null,

    @SerializedName("supplierName")
    val supplierName: LocalizedInfo = LocalizedInfo()
) : Serializable
