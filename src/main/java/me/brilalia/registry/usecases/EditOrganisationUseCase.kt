/*
 * Builds a multipart form from an edited OrganisationDetail and submits it through
 * RegistryApi.editOrganisation. It returns the raw Retrofit response. ApartmentId is always sent.
 * Every other field becomes a form part only when it is non-null, so a null value leaves that key
 * out rather than sending it empty. Phones are flattened into indexed keys, and the parts go out
 * in the order they are added.
 */
package me.brilalia.registry.usecases

import me.brilalia.registry.api.RegistryApi
import me.brilalia.registry.detail.edit.models.OrganisationDetail
import okhttp3.MultipartBody
import retrofit2.Response

class EditOrganisationUseCase(private val registryApi: RegistryApi) {

    suspend operator fun invoke(organisationDetail: OrganisationDetail): Response<Unit> {
        val parts = mutableListOf<MultipartBody.Part>()

        // ApartmentId is the only part added without a null check, so every request carries it.
        parts.add(
            MultipartBody.Part.createFormData(
                "ApartmentId",
                organisationDetail.apartmentId
            )
        )
        organisationDetail.supervisor?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "HeadName",
                    it
                )
            )
        }
        organisationDetail.representative?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "Representative",
                    it
                )
            )
        }
        // The main stream is sent by its id alone; a mainStream whose id is null adds nothing,
        // just like a missing mainStream.
        organisationDetail.mainStream?.let {
            val mainStreamId = it.id
            if (mainStreamId != null) {
                parts.add(
                    MultipartBody.Part.createFormData(
                        "SSKMainStream",
                        mainStreamId
                    )
                )
            }
        }
        organisationDetail.actualAddress?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "ActualAddress",
                    it
                )
            )
        }
        // Counts are sent as text, so 3 branches becomes the form value "3".
        organisationDetail.numberOfBranches?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "NumOfBranches",
                    it.toString()
                )
            )
        }
        organisationDetail.companyExperienceStartedAt?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "CompanyExperienceStartedAt",
                    it
                )
            )
        }
        organisationDetail.numberOfEmployees?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "NumOfEmployees",
                    it.toString()
                )
            )
        }
        // Each phone keeps its list position in the key, so the second phone yields Phone[1].Type
        // and Phone[1].Number. A null type or number drops only that one part, and later phones
        // keep their own indexes.
        organisationDetail.phones?.let {
            it.forEachIndexed { index, phone ->
                phone.type?.let { type ->
                    parts.add(
                        MultipartBody.Part.createFormData(
                            "Phone[$index].Type",
                            type.id
                        )
                    )
                }
                phone.number?.let { num ->
                    parts.add(
                        MultipartBody.Part.createFormData(
                            "Phone[$index].Number",
                            num
                        )
                    )
                }

            }
        }
        organisationDetail.email?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "Email",
                    it
                )
            )
        }
        organisationDetail.webSite?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    "Site",
                    it
                )
            )
        }
        // The outcome is not inspected here; callers read success or failure from the returned
        // Response.
        return registryApi.editOrganisation(parts)

    }
}
