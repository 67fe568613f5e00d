/*
 * Turns an OrganisationDetail into multipart form fields and sends them to the organisation edit
 * endpoint, returning the raw response. Only the id is always sent; each optional field is added
 * only when non-null, so the server receives just the values that were set.
 */
package me.brilalia.join_ssk.usecases

import me.brilalia.join_ssk.api.JoinSskApi
import me.brilalia.join_ssk.request.edit.models.OrganisationDetail

import okhttp3.MultipartBody

import retrofit2.Response

class EditOrganisationUseCase(private val joinSskApi: JoinSskApi) {

    suspend operator fun invoke(organisationDetail: OrganisationDetail): Response<Unit> {
        val parts = mutableListOf<MultipartBody.Part>()

        parts.add(
            MultipartBody.Part.createFormData(
                "OrganizationId",
                organisationDetail.organizationId
            )
        )

        organisationDetail.supervisor?.let {
            parts.add(MultipartBody.Part.createFormData("HeadName", it))
        }

        organisationDetail.representative?.let {
            parts.add(MultipartBody.Part.createFormData("Representative", it))
        }

        // Sent only when both mainStream and its id are present; the form carries the id, not the
        // whole object.
        organisationDetail.mainStream?.id?.let {
            parts.add(MultipartBody.Part.createFormData("SSKMainStream", it))
        }

        organisationDetail.actualAddress?.let {
            parts.add(MultipartBody.Part.createFormData("ActualAddress", it))
        }

        // Numeric counts are sent as their decimal text, e.g. 3 becomes "3".
        organisationDetail.numberOfBranches?.let {
            parts.add(MultipartBody.Part.createFormData("NumOfBranches", it.toString()))
        }

        organisationDetail.companyExperienceStartedAt?.let {
            parts.add(MultipartBody.Part.createFormData("CompanyExperienceStartedAt", it))
        }

        organisationDetail.numberOfEmployees?.let {
            parts.add(MultipartBody.Part.createFormData("NumOfEmployees", it.toString()))
        }

        // Fields are keyed by list position, e.g. the second phone gives Phone[1].Type and
        // Phone[1].Number; a phone missing one value sends only the other under the same index.
        organisationDetail.phones?.forEachIndexed { index, phone ->
            phone.type?.let {
                parts.add(MultipartBody.Part.createFormData("Phone[$index].Type", it.id))
            }
            phone.number?.let {
                parts.add(MultipartBody.Part.createFormData("Phone[$index].Number", it))
            }
        }

        organisationDetail.email?.let {
            parts.add(MultipartBody.Part.createFormData("Email", it))
        }

        organisationDetail.webSite?.let {
            parts.add(MultipartBody.Part.createFormData("Site", it))
        }

        return joinSskApi.editOrganisation(parts)
    }
}
