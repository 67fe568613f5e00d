/*
 * Shows a bottom sheet titled with the given text that lists filter items, lets the user search
 * and toggle them, and hands the result back through the callback. Clicks and search text go to a
 * BottomSheetViewModel built from the given items. Its view state refills the adapter, and its
 * ShowSelectedItems action fires the callback and closes the sheet.
 */
package me.brilalia.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.brilalia.R
import me.brilalia.databinding.BottomSheetDialogBinding
import me.brilalia.registry.main.RegistryFilterAdapter
import me.brilalia.registry.main.model.FilterItem
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BottomSheetDialog(
	private val text: String = "",
	items: List<FilterItem> = emptyList(),
	private val onItemSelected: (List<FilterItem>) -> Unit = {}
) : BottomSheetDialogFragment() {
	
	private val binding: BottomSheetDialogBinding by viewBinding(CreateMethod.BIND)
	
	// The items reach the view model as a Koin parameter, so they seed its state only when the
	// view model is created.
	private val viewModel: BottomSheetViewModel by viewModel { parametersOf(items) }
	
	val adapter by lazy {
		// Each tapped row goes to the view model, which flips that item's selection by id.
		RegistryFilterAdapter { item -> viewModel.onItemSelected(item) }
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflates the layout here; the binding delegate with CreateMethod.BIND then binds to this
		// view.
		return inflater.inflate(R.layout.bottom_sheet_dialog, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A dialog the system rebuilds has lost its caller's values and callbacks, so it closes.
		if (savedInstanceState != null) return dismiss()
		
		binding.run {
			title.text = text
			closeButton.setOnClickListener { this@BottomSheetDialog.dismiss() }
			search.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
				override fun afterTextChanged(s: Editable?) {
					// Every edit filters again, and an empty field shows all items.
					viewModel.onSearched(s.toString())
				}
				
				override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
			})
			filterItems.adapter = adapter
			confirmButton.setOnClickListener {
				viewModel.confirmClicked()
			}
			cancelButton.setOnClickListener {
				this@BottomSheetDialog.dismiss()
			}
		}
		
		viewModel.viewState.observe(viewLifecycleOwner) {
			adapter.setItems(it.filteredItems)
		}
		
		viewModel.actions.observe(viewLifecycleOwner) {
			when (it) {
				is BottomSheetAction.ShowSelectedItems -> {
					onItemSelected.invoke(it.items)
					// Dismisses only after the callback, so the caller gets the list before the
					// sheet closes.
					this@BottomSheetDialog.dismiss()
				}
			}
		}
	}
}
