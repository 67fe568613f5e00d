/*
 * Bill query with nullable filters; cityCode is sent as cato, accountId holds a list, and only
 * name has a default.
 */
package me.brilalia.api.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetBillsRequest(
    @SerializedName("cato")       val cityCode: String?,
    @SerializedName("accountId")  val accountId:List<String>?,
    @SerializedName("supplierId") val supplierId: String?,
    @SerializedName("name")       val name:String?=null
):Serializable
