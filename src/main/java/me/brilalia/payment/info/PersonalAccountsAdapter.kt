/*
 * Lists accounts as rows showing the account id and the name's ru value, with a delete icon. The
 * adapter builds one holder per row from the item layout and passes it the delete callback. Each
 * bind wires the icon to report that row's AccountInfo.
 */
package me.brilalia.payment.info

import android.view.LayoutInflater
import android.view.ViewGroup

import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemPersonalAccountBinding
import me.brilalia.usecases.models.AccountInfo

class PersonalAccountsAdapter(
    private val onDeleteClicked: ((AccountInfo) -> Unit)
) : BaseAdapter<AccountInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<AccountInfo> {
        val viewBinding = ItemPersonalAccountBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PersonalAccountsItemViewHolder(viewBinding, onDeleteClicked)
    }

    private class PersonalAccountsItemViewHolder(
        private val viewBinding: ItemPersonalAccountBinding,
        private val onDeleteClicked: ((AccountInfo) -> Unit)
    ) : BaseViewHolder<AccountInfo>(viewBinding.root) {

        override fun onBind(item: AccountInfo) {
            super.onBind(item)
            viewBinding.personalAccountTextView.text = item.accountId
            viewBinding.addressTextView.text = item.name.ru
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows, not an earlier one.
            viewBinding.deleteImageView.setOnClickListener {
                onDeleteClicked.invoke(item)
            }
        }
    }
}
