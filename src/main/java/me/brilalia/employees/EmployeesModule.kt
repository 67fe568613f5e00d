/*
 * Registers the employee feature in Koin. The organisations API is built on the authorized
 * Retrofit instance, and the two use cases are built on that API. Two ViewModels are also
 * registered: the company list and the employee list, which needs an apartment id.
 */
package me.brilalia.employees

import me.brilalia.base.BaseViewModelDependency
import me.brilalia.di.InjectionModule
import me.brilalia.employees.api.OrganisationsApi
import me.brilalia.employees.usecases.DeleteEmployeeUseCase
import me.brilalia.employees.usecases.GetCompanyEmployeesUseCase
import me.brilalia.usecases.GetAddressesUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object EmployeesModule : InjectionModule {
	
	override fun create(): Module = module {
		// Built on the authorized instance, so these calls carry the Bearer token and are retried
		// through TokenAuthenticator on a 401.
		single {
			(get<Retrofit>(qualifier = named("RETROFIT_BRILALIA_WITH_AUTHORIZATION"))).create(OrganisationsApi::class.java)
		}
		single { GetCompanyEmployeesUseCase(api = get()) }
		single { DeleteEmployeeUseCase(api = get()) }
		
		viewModel {
			ListOfCompaniesViewModel(
				baseViewModelDependency = get<BaseViewModelDependency>(),
				getAddressesUseCase = get<GetAddressesUseCase>()
			)
		}
		
		// The apartment id comes from the parameters given when the ViewModel is requested;
		// creation fails without it.
		viewModel { (id: String) ->
			ListOfEmployeesViewModel(
				apartmentId = id,
				baseViewModelDependency = get<BaseViewModelDependency>(),
				getCompanyEmployeesUseCase = get<GetCompanyEmployeesUseCase>(),
				deleteEmployeeUseCase = get<DeleteEmployeeUseCase>()
			)
		}
		
	}
}
