/*
 * Shows the user's houses as sections with their roles, and handles deleting, adding and opening
 * entries. The view model sends a view state and separate one-off actions, and the fragment
 * observes both. Each state's house list is turned into sections for the adapter. Each action
 * becomes a dialog or a fragment replacement. Adapter clicks go back to the view model, either
 * directly or after a confirmation dialog. The screen origin passed to create is read from the
 * arguments and used in the information dialog text and when opening the membership screen.
 */
package me.brilalia.apartments.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.R
import me.brilalia.apartments.add.city.AddApartmentCityFragment
import me.brilalia.apartments.add.company.AddCompanyFragment
import me.brilalia.apartments.request.MembershipFragment
import me.brilalia.databinding.FragmentApartmentsBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.login.iin.EnterIinFragment
import me.brilalia.login.iin.OpenedFrom
import me.brilalia.registry.detail.main.OrganisationMainFragment
import me.brilalia.usecases.models.HousesDetailInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty

class ApartmentsFragment : Fragment(R.layout.fragment_apartments) {
	// Reads the screen origin from the fragment arguments; fails if it is missing or of another type
	private val openedFrom: OpenFrom by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
		val key = "EXTRA_OPENED_FROM"
		val value = thisRef.arguments?.get(key)
		if (value != null && value !is OpenFrom) {
			throw ClassCastException("Property for $key has different class type")
		}
		value as OpenFrom
	}
	private val viewModel by viewModel<ApartmentsViewModel>()
	/**
	 * The callbacks can refer to adapter itself because they only run after the lazy value exists.
	 * A toggle redraws just the clicked position.
	 */
	private val adapter: SectionAdapter by lazy {
		SectionAdapter(
				onToggleButtonClicked = { adapter.notifyItemChanged(it) },
				onDeleteClicked = { address, houseId -> showDeleteAddressConfirmationDialog(address, houseId) },
				onItemClicked = { houseId, position, role -> viewModel.onItemClicked(houseId, position, role) },
				onItemDeleteClicked = { apartmentName, houseId, apartmentId ->
					showDeleteApartmentConfirmationDialog(apartmentName, houseId, apartmentId)
				},
		)
	}
	/**
	 * Set in onViewCreated before the observers are registered, so onViewStateChanged never sees
	 * it uninitialised.
	 */
	private lateinit var binding: FragmentApartmentsBinding

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = FragmentApartmentsBinding.bind(view)

		binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
		// Returns true for every item, so any menu click counts as handled, even ids other than
		// addApartment.
		binding.toolbar.setOnMenuItemClickListener { item ->
			when (item.itemId) {
				R.id.addApartment -> viewModel.onAddApartmentClicked()
			}
			true
		}

		binding.apartmentsRecyclerView.layoutManager = LinearLayoutManager(context)

		binding.apartmentsRecyclerView.adapter = adapter

		// Observers are bound to the view lifecycle and stop when the view is destroyed.
		// onViewCreated on the view model is called last, once binding and adapter are ready.
		// onAction reuses the same call to reload after updates.
		viewModel.viewState.observe(viewLifecycleOwner, ::onViewStateChanged)
		viewModel.actions.observe(viewLifecycleOwner, ::onAction)
		viewModel.onViewCreated()

	}

	private fun onViewStateChanged(viewState: ApartmentsViewState) {
		showProgressBar(viewState.isLoading)
		// An empty list shows the placeholder and hides the list, but the adapter still receives
		// the empty list.
		binding.noApartmentsTextView.visibility = if (viewState.apartments.isEmpty()) View.VISIBLE else View.GONE
		binding.apartmentsRecyclerView.visibility = if (viewState.apartments.isEmpty()) View.GONE else View.VISIBLE
		setItems(viewState.apartments)
	}

	private fun setItems(apartments: List<HousesDetailInfo>) {
		// Example: a house with one house role and two apartment roles gives four entries: the
		// house role (role only), the two apartment roles, then a trailing add-company entry. Null
		// role lists add nothing, so every house has at least the add-company entry. Houses keep
		// their input order.
		val houses = apartments.fold(mutableListOf<House>()) { acc, housesDetailInfo ->
			val roles = mutableListOf<Role>()

			housesDetailInfo.houseRoles?.forEach {
				roles.add(Role(role = it.role))
			}

			housesDetailInfo.apartmentRoles?.forEach {
				roles.add(Role(
						apartmentId = it.apartmentId,
						name = it.name,
						role = it.role,
						status = it.status
				))
			}

			roles.add(Role(name = getString(R.string.add_company)))

			acc.add(House(
					houseId = housesDetailInfo.houseId,
					houseExtraId = housesDetailInfo.houseExtraId,
					address = housesDetailInfo.address,
					roles = roles))

			acc
		}

		adapter.setItems(houses)
	}

	private fun onAction(action: ApartmentsAction) {
		// Both update actions just rerun the view model's onViewCreated. The add-object, add-city
		// and membership screens share one back stack tag. The apartment screen is opened without
		// a tag.
		when (action) {
			is ApartmentsAction.UpdateAddresses -> viewModel.onViewCreated()
			is ApartmentsAction.UpdateApartments -> viewModel.onViewCreated()
			is ApartmentsAction.ShowInformationDialog -> showInformationDialog()
			is ApartmentsAction.OpenApartmentScreen -> replaceFragment(
					fragment = OrganisationMainFragment.create(
							apartmentId = action.apartmentId,
							name = action.name,
							role = action.role)
			)
			is ApartmentsAction.OpenAddObjectScreen -> replaceFragment(
					fragment = AddCompanyFragment.create(action.houseExtraId),
					backStackTag = "ADDRESSES_BACK_STACK_TAG"
			)
			is ApartmentsAction.OpenAddApartmentCityScreen -> replaceFragment(
					fragment = AddApartmentCityFragment(),
					backStackTag = "ADDRESSES_BACK_STACK_TAG"
			)
			is ApartmentsAction.ShowIinInformationDialog -> showIinInformationDialog()
			is ApartmentsAction.OpenMembershipScreen -> replaceFragment(
					fragment = MembershipFragment.create(openedFrom),
					backStackTag = "ADDRESSES_BACK_STACK_TAG"
			)
		}
	}

	/**
	 * Only the positive button asks the view model to delete; the negative button just dismisses.
	 */
	private fun showDeleteAddressConfirmationDialog(address: String, houseId: String) {
		AlertDialog.Builder(requireContext())
				.setTitle(address)
				.setMessage(R.string.delete_object)
				.setPositiveButton(R.string.yes) { _, _ ->
					viewModel.onDeleteAddressClicked(houseId)
				}
				.setNegativeButton(R.string.no) { dialogInterface, _ ->
					dialogInterface.dismiss()
				}
				.show()
	}

	/**
	 * Same flow as the address dialog, but the delete needs both the house id and the apartment
	 * id.
	 */
	private fun showDeleteApartmentConfirmationDialog(apartmentName: String, houseId: String, apartmentId: String) {
		AlertDialog.Builder(requireContext())
				.setTitle(apartmentName)
				.setMessage(R.string.delete_object)
				.setPositiveButton(R.string.yes) { _, _ ->
					viewModel.onDeleteApartmentClicked(houseId, apartmentId)
				}
				.setNegativeButton(R.string.no) { dialogInterface, _ ->
					dialogInterface.dismiss()
				}
				.show()
	}

	private fun showInformationDialog() {
		// The origin's string fills both the message and the positive button label. Confirming
		// goes back, and Stay closes the dialog without a listener.
		val item = getString(openedFrom.resId)

		val alertMessage = getString(R.string.apartment_added_message, item)
		val positiveButtonText = getString(R.string.back_to, item)

		AlertDialog.Builder(requireContext())
				.setTitle(R.string.apartment_added_title)
				.setMessage(alertMessage)
				.setPositiveButton(positiveButtonText) { _, _ ->
					activity?.onBackPressed()
				}
				.setNegativeButton(R.string.stay, null)
				.show()
	}

	private fun showIinInformationDialog() {
		AlertDialog.Builder(requireContext())
				.setMessage(R.string.iin_information_message)
				.setPositiveButton(R.string.go) { _, _ ->
					replaceFragment(
							fragment = EnterIinFragment.create(OpenedFrom.ADD_ADDRESS),
							backStackTag = "ADDRESSES_BACK_STACK_TAG"
					)
				}
				.setNegativeButton(R.string.later) { dialog, _ ->
					dialog.dismiss()
				}
				.show()
	}

	companion object {
		/**
		 * The key must match the one the openedFrom delegate reads; otherwise reading openedFrom
		 * fails.
		 */
		fun create(openedFrom: OpenFrom) = ApartmentsFragment().withArgs("EXTRA_OPENED_FROM" to openedFrom)
	}
}
