/*
 * Edits a user's profile. It reads a UserInfo from the fragment arguments, hands it to a
 * Koin-built view model, and forwards every field edit, picked birth date and chosen avatar to
 * that view model. Each view state it emits is drawn back into the fields by updateData. Tapping
 * the avatar checks the camera and storage permissions, asks for them through PermissionDialog
 * when needed, and then opens the image picker. Saving calls the view model, and its
 * ProfileUpdated action pops the screen; adjustResize is switched on when the view is created and
 * off on every way out.
 */
package me.brilalia.profile

import android.Manifest
import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.kroegerama.imgpicker.BottomSheetImagePicker
import com.kroegerama.imgpicker.ButtonType
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KProperty
import java.util.Calendar
import java.util.Date
import me.brilalia.R
import me.brilalia.databinding.FragmentProfileEditBinding
import me.brilalia.extensions.adjustResize
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.showProgressBar
import me.brilalia.usecases.models.UserInfo
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.PermissionDialog
import me.brilalia.utils.PermissionStatus
import me.brilalia.utils.PermissionUtil
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Argument key shared by create, which writes the UserInfo, and the userInfo delegate, which reads
 * it back.
 */
private const val EXTRA_USER_INFO = "EXTRA_USER_INFO"

class ProfileEditFragment :
    Fragment(R.layout.fragment_profile_edit),
    PermissionDialog.Callback,
    BottomSheetImagePicker.OnImagesSelectedListener {

    private lateinit var binding: FragmentProfileEditBinding

    // Reads the user info passed in the fragment arguments
    private val userInfo: UserInfo by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_USER_INFO
        // Reads the raw argument; arguments is null when the fragment was built without create.
        val value = thisRef.arguments?.get(key)
        // A value that is present but of another type fails here with a message that names the
        // key.
        if (value != null && value !is UserInfo) {
            throw ClassCastException("Property for $key has different class type")
        }
        // A missing value also throws, because null cannot be cast to the non-null UserInfo, so
        // the fragment must be built through create.
        value as UserInfo
    }
    /**
     * NONE takes no lock; every access here happens in UI callbacks on the main thread.
     */
    private val viewModel: ProfileEditViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The first access reads the arguments and passes the UserInfo to Koin as the view model's
        // construction parameter.
        getViewModel { parametersOf(userInfo) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentProfileEditBinding.bind(view)

        // Turned back off in the toolbar back handler, on ProfileUpdated and in onDestroyView.
        adjustResize(true)

        binding.toolbar.setNavigationOnClickListener {
            adjustResize(false)
            activity?.onBackPressed()
        }

        binding.profileAvatarEditImageView.setOnClickListener {
            askForPermission()
        }

        // afterTextChanged passes the whole field text after each edit. It also fires when
        // updateData calls setText, so every watcher sees programmatic changes too.
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onNameChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.surnameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onSurnameChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.patronymicEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onPatronymicChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEmailChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.iinEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onIinChange(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // All three birth date parts open the same picker, so the date is always chosen as a
        // whole.
        binding.birthDayEditText.setOnClickListener {
            showDatePickerDialog()
        }

        binding.birthMonthEditText.setOnClickListener {
            showDatePickerDialog()
        }

        binding.birthYearEditText.setOnClickListener {
            showDatePickerDialog()
        }

        binding.saveButton.setOnClickListener {
            activity?.hideKeyboard()
            viewModel.onSaveClicked()
        }

        // Tied to the view lifecycle, so no updates touch the binding after onDestroyView.
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
            updateData(it.userInfo, it.userAvatar)
        }

        // ProfileUpdated is the only action handled: it undoes adjustResize and leaves the screen.
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is ProfileEditAction.ProfileUpdated -> {
                    adjustResize(false)
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onDestroyView() {
        adjustResize(false)
        super.onDestroyView()
    }

    companion object {
        /**
         * The only path shown that puts the UserInfo into the arguments the delegate reads.
         */
        fun create(userInfo: UserInfo): ProfileEditFragment {
            return ProfileEditFragment().withArgs(EXTRA_USER_INFO to userInfo)
        }
    }

    override fun onPermissionsResult(
        status: Map<String, PermissionStatus>,
        payload: Any?
    ) {
        // all is true for an empty map, so an empty result still opens the picker; any denied
        // entry leaves nothing to happen.
        if (status.values.all { it == PermissionStatus.GRANTED })
            openImagePicker()
    }

    /**
     * Each selected URI is forwarded as a string, in the order given.
     */
    override fun onImagesSelected(uris: List<Uri>, tag: String?) {
        uris.forEach {
            viewModel.onAvatarChanged(it.toString())
        }
    }

    private fun updateData(userInfo: UserInfo, userAvatar: String?) {
        // A locally picked avatar wins over the stored imageUrl; the placeholder applies only
        // while the remote image loads.
        if (userAvatar.isNullOrEmpty())
            Glide.with(requireContext()).load(userInfo.imageUrl)
                .placeholder(R.drawable.ic_placeholder).into(binding.profileImageView)
        else
            Glide.with(requireContext()).load(userAvatar).into(binding.profileImageView)

        // Comparing first keeps setText from running for unchanged text. That keeps the cursor in
        // place and stops the watcher from re-sending the same value on every state update.
        if (binding.nameEditText.text.toString() != userInfo.firstName)
            binding.nameEditText.setText(userInfo.firstName)

        if (binding.surnameEditText.text.toString() != userInfo.lastName)
            binding.surnameEditText.setText(userInfo.lastName)

        if (binding.patronymicEditText.text.toString() != userInfo.patronymic)
            binding.patronymicEditText.setText(userInfo.patronymic)

        if (binding.emailEditText.text.toString() != userInfo.email)
            binding.emailEditText.setText(userInfo.email)

        if (binding.iinEditText.text.toString() != userInfo.iin)
            binding.iinEditText.setText(userInfo.iin)

        // With no date of birth, the three date fields keep whatever they already show.
        userInfo.dateOfBirth?.let {
            val day = DateTimeUtils.getFormattedDay(it.time)
            if (binding.birthDayEditText.text.toString() != day) {
                binding.birthDayEditText.setText(day)
            }

            val month = DateTimeUtils.getFormattedMonth(it.time)
            if (binding.birthMonthEditText.text.toString() != month) {
                binding.birthMonthEditText.setText(month)
            }

            val year = DateTimeUtils.getFormattedYear(it.time)
            if (binding.birthYearEditText.text.toString() != year) {
                binding.birthYearEditText.setText(year)
            }
        }

        // Data marked updatedFromKgd locks names, IIN and birth date; approved alone locks only
        // the IIN. Email stays editable either way, and nothing here re-enables a field once it is
        // disabled.
        if (userInfo.verify.updatedFromKgd) {
            binding.nameEditText.isEnabled = false
            binding.surnameEditText.isEnabled = false
            binding.patronymicEditText.isEnabled = false
            binding.iinEditText.isEnabled = false
            binding.birthDayEditText.isEnabled = false
            binding.birthMonthEditText.isEnabled = false
            binding.birthYearEditText.isEnabled = false
        } else if (userInfo.verify.approved) {
            binding.iinEditText.isEnabled = false
        }
    }

    private fun askForPermission() {
        val permissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // When all three permissions are already granted, the picker opens directly. Otherwise the
        // dialog asks, and its answer comes back through onPermissionsResult.
        if (permissions.all { PermissionUtil.isGranted(requireContext(), it) }) {
            openImagePicker()
        } else {
            PermissionDialog.requestPermissions(this@ProfileEditFragment, permissions)
        }
    }

    private fun openImagePicker() {
        // The string is the FileProvider authority the picker uses for camera output and must
        // match the provider declared for the app.
        BottomSheetImagePicker.Builder("me.brilalia.providers.GenericFileProvider")
            .singleSelectTitle(R.string.image_upload_title)
            .cameraButton(ButtonType.Tile)
            .galleryButton(ButtonType.Tile)
            .show(childFragmentManager)
    }

    private fun showDatePickerDialog() {
        val calendar = Calendar.getInstance()
        // The picker opens on the current birth date, or on today when none is set. Calendar and
        // DatePickerDialog both count months from zero, so months pass through unchanged.
        calendar.time = (viewModel.viewState.value?.userInfo ?: userInfo).dateOfBirth ?: Date()

        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // calendar.set changes only year, month and day, so the time of day from the
                // earlier date is kept. For example, a stored 10:30 on 5 March stays 10:30 on the
                // newly picked day.
                viewModel.onDateChanged(calendar)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
