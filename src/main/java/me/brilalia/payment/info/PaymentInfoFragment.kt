/*
 * Shows the screen where the user adds a personal account for a chosen service and then continues
 * to payment. The category name and the selected service come from the fragment arguments. City
 * choice and typed account numbers go to PaymentInfoViewModel. Each viewState emission redraws
 * both layouts, the adapters and the messages, and an OpenBillsScreen action replaces this
 * fragment with PaymentBillFragment. Both adapters and the binding are only usable after
 * onViewCreated has run, because every listener and observer reads them.
 */
package me.brilalia.payment.info

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentPaymentInfoBinding
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.payment.bill.PaymentBillFragment
import me.brilalia.usecases.models.DictionaryInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Данный фрагмент отвечает за отображение и работу
 * с экраном добавления лицевого счета, настройки платежа
 * и при успешных проверках открывает экран оплаты
 *
 * @property categoryName название категории
 * @property selectedItem выбранная услуга
 * @property viewModel [PaymentInfoViewModel]
 * @property binding [FragmentPaymentInfoBinding]
 * @property citiesAdapter адаптер для отображения названий городов/регионов
 * @property accountsAdapter адаптер для отображения названий лицевых счетов
 */
class PaymentInfoFragment : Fragment(R.layout.fragment_payment_info) {

    /**
     * A missing argument gives an empty title, while a value of another type throws
     * ClassCastException on first read, not when the fragment is created.
     */
    private val categoryName: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val result = thisRef.arguments?.get(EXTRA_CATEGORY_NAME)
        if (result != null && result !is String) {
            throw ClassCastException("Property for $EXTRA_CATEGORY_NAME has different class type")
        }
        (result as String?).orEmpty()
    }

    /**
     * Assigned at the start of onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPaymentInfoBinding

    /**
     * Unlike categoryName there is no fallback, so the argument must be present; create always
     * puts it in.
     */
    private val selectedItem: DictionaryInfo by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val result = thisRef.arguments?.get(EXTRA_SELECTED_ITEM)
        if (result != null && result !is DictionaryInfo) {
            throw ClassCastException("Property for $EXTRA_SELECTED_ITEM has different class type")
        }
        result as DictionaryInfo
    }

    internal val viewModel: PaymentInfoViewModel by viewModel()

    /**
     * Lazy because requireContext only works once the fragment is attached; the first access
     * happens in onViewCreated.
     */
    private val citiesAdapter by lazy {
        AutoCompleteWithFilteringAdapter(
            context = requireContext(),
            items = mutableListOf()
        )
    }

    /**
     * Each row's delete click hands the clicked item straight to the view model.
     */
    private val accountsAdapter by lazy {
        PersonalAccountsAdapter(
            onDeleteClicked = { viewModel.onDeleteButtonClicked(it) }
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPaymentInfoBinding.bind(view)

        binding.toolbar.title = categoryName
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.cityEditText.setAdapter(citiesAdapter)
        binding.cityEditText.threshold = 0

        // Stores the chosen position in the adapter, because the init button later reads the city
        // back through getSelectedItem rather than from the text field.
        binding.cityEditText.setOnItemClickListener { _, _, position, _ ->
            citiesAdapter.setItemSelected(position)
        }

        binding.personalAccountsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.personalAccountsRecyclerView.adapter = accountsAdapter

        binding.initAddButton.setOnClickListener {
            val code: String? = citiesAdapter.getSelectedItem()?.code
            // With no city selected the click is silently ignored and the keyboard stays open.
            if (code != null) {
                viewModel.onInitAddButtonClicked(
                    serviceId = selectedItem.id,
                    cityCode = code,
                    accountId = binding.initPersonalAccountEditText.text.toString()
                )

                activity?.hideKeyboard()
            }
        }

        binding.addButton.setOnClickListener {
            // The supplier is taken from the first account row; this button sits in infoLayout,
            // which is shown only when the account list is non-empty. A null supplierId makes the
            // click do nothing.
            val supplierId = accountsAdapter.getItem(0).supplierId
            if (supplierId != null) {
                viewModel.onAddButtonClicked(
                    selectedItem.id,
                    binding.personalAccountEditText.text.toString(),
                    supplierId
                )

                activity?.hideKeyboard()
            }
        }

        binding.findOutDebtButton.setOnClickListener { showConfirmationDialog() }

        // Кнопка скрывается, пока открыта клавиатура
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen ->
            binding.findOutDebtButton.isVisible = !isOpen
        }

        with(viewModel) {
            viewState.observe(viewLifecycleOwner) { state ->
                showProgressBar(state.isLoading)

                // Exactly one of the two layouts is visible: the initial form when there are no
                // accounts, the info form otherwise.
                binding.initLayout.isVisible = state.accounts.isEmpty()
                binding.infoLayout.isVisible = state.accounts.isNotEmpty()

                citiesAdapter.setItems(state.cities)
                // Every emission reselects the first city and rewrites the field text, so a city
                // the user picked earlier is replaced whenever new state arrives.
                if (citiesAdapter.count > 0) {
                    citiesAdapter.setItemSelected(0)
                    binding.cityEditText.setText(citiesAdapter.getSelectedItem().toString())
                }

                accountsAdapter.setItems(state.accounts)
                if (state.accounts.isNotEmpty()) {
                    // Title and note both use the Russian supplier name of the first account only.
                    binding.titleTextView.text = state.accounts[0].supplierName.ru
                    binding.infoTextView.text =
                        getString(R.string.payment_note, state.accounts[0].supplierName.ru)
                }

                // The message is a string resource id. It is written to both message views, so it
                // shows in whichever layout is visible. Only personal_account_added uses the
                // accent color, and every other message uses not_approved.
                state.message?.let { message ->
                    binding.initMessageTextView.setText(message)
                    binding.initMessageTextView.setTextColor(
                        if (message != R.string.personal_account_added) {
                            ContextCompat.getColor(requireContext(), R.color.not_approved)
                        } else {
                            ContextCompat.getColor(requireContext(), R.color.accent)
                        }
                    )

                    binding.messageTextView.setText(message)
                    binding.messageTextView.setTextColor(
                        if (message != R.string.personal_account_added) {
                            ContextCompat.getColor(requireContext(), R.color.not_approved)
                        } else {
                            ContextCompat.getColor(requireContext(), R.color.accent)
                        }
                    )
                }
            }

            // Only OpenBillsScreen is handled; any other action is ignored here.
            actions.observe(viewLifecycleOwner) { action ->
                if (action is PaymentInfoAction.OpenBillsScreen) {
                    replaceFragment(
                        PaymentBillFragment.create(
                            paymentInfo = action.paymentInfo,
                            cityCode = action.cityCode,
                            supplierId = action.supplierId,
                            name = action.supplierName
                        )
                    )
                }
            }
        }
    }

    private fun showConfirmationDialog() {
        // The positive "yes, add" button calls onCanceled and the negative "no, continue" button
        // calls onConfirmed.
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(R.string.is_any_other_personal_accounts_exists)
            .setPositiveButton(R.string.yes_add) { _, _ -> viewModel.onCanceled() }
            .setNegativeButton(R.string.no_continue) { _, _ -> viewModel.onConfirmed() }

        builder.show()
    }

    companion object {
        /**
         * Метод для упрощения создания экземпляра [PaymentInfoFragment]
         * с помощью расширения [withArgs]
         * @see withArgs
         */
        fun create(categoryName: String?, selectedItem: DictionaryInfo): PaymentInfoFragment {
            // categoryName may be null here; the categoryName delegate turns a null into an empty
            // string when it is read.
            return PaymentInfoFragment().withArgs(
                EXTRA_CATEGORY_NAME to categoryName,
                EXTRA_SELECTED_ITEM to selectedItem
            )
        }
    }
}

/**
 * The same keys are used by create and by the argument delegates, so both sides must change
 * together.
 */
private const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"

private const val EXTRA_SELECTED_ITEM = "EXTRA_SELECTED_ITEM"
