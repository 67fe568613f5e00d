package me.brilalia.join_ssk.request.edit.models

import me.brilalia.registry.detail.edit.models.MainStream
import me.brilalia.registry.detail.edit.models.OrganisationPhone

/**
 * Only organizationId and name are required, and every other field defaults to null. The comment
 * beside numberOfBranches also covers actualAddress on the line above.
 */
data class OrganisationDetail(
	val organizationId: String,             // Идентификатор организации
	val name: String,                       // Название
	val supervisor: String? = null,          // Руководитель
	val representative: String? = null,      // Представитель организации
	val mainStream: MainStream? = null,        // Основное напрвление
	val actualAddress: String? = null,
	val numberOfBranches: Int? = null,       // Фактический адрес и количество филиалов
	val companyExperience: String? = null,   // Опыт работы компании
	val companyExperienceStartedAt: String? = null,
	val numberOfEmployees: Int? = null,      // Количество сотрудников
	val phones: List<OrganisationPhone>? = null,
	val email: String? = null,              // Электронный адрес организации
	val webSite: String? = null,             // Веб-сайт организации
)
