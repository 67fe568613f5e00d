/*
 * Shows employees in a list row by row through BaseAdapter. Each row shows name, phone, role
 * label, formatted date and inviter. The delete action is shown only when the item allows it, and
 * a tap passes the employee's userId back to the callback given to the adapter.
 */
package me.brilalia.employees

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemEmployeeBinding
import me.brilalia.employees.usecases.models.EmployeeInfo
import me.brilalia.utils.DateTimeUtils

class EmployeesAdapter(private val onDeleteClicked: (userId: String) -> Unit) : BaseAdapter<EmployeeInfo>() {
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<EmployeeInfo> {
		val viewBinding = ItemEmployeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return EmployeesItemViewHolder(viewBinding, onDeleteClicked)
	}
	
	private class EmployeesItemViewHolder(
			private val viewBinding: ItemEmployeeBinding,
			private val onDeleteClicked: (userId: String) -> Unit
	) : BaseViewHolder<EmployeeInfo>(viewBinding.root) {
		
		override fun onBind(item: EmployeeInfo) {
			super.onBind(item)
			
			with(viewBinding) {
				nameTextView.text = item.userName
				phoneNumberTextView.text = item.phoneNumber
				// Maps the role to a label; "council" and "citizen" share one label, and any other
				// value falls back to job_title.
				roleTextView.text = root.context.getString(
					when (item.role) {
						"owner" -> R.string.owner
						"confidant" -> R.string.pr_manager
						"council", "citizen" -> R.string.employee
						else -> R.string.job_title
					}
				)
				// Passes the date's time value to DateTimeUtils for display.
				dateTextView.text = DateTimeUtils.getFormattedDate(item.date.time)
				inviterTextView.text = item.inviterName
				
				
				// GONE rather than INVISIBLE, so a hidden delete group takes no space in the row.
				deleteGroup.visibility = if (item.canDelete) View.VISIBLE else View.GONE
				
				// The listener is set again on every bind, so a recycled holder reports the
				// current item's userId.
				deleteTextView.setOnClickListener {
					onDeleteClicked.invoke(item.userId)
				}
			}
		}
	}
}
