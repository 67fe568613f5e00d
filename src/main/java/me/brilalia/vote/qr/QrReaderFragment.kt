/*
 * Scans QR codes with the back camera and opens a result screen or a certification screen,
 * depending on which link the decoded text contains. The scanner is created only after camera
 * permission is granted. That happens either at view creation, if permission is already held, or
 * later in the permission dialog callback. Because the scanner may not exist yet, the resume and
 * pause hooks check that it is initialized before starting the preview or releasing the camera.
 */
package me.brilalia.vote.qr

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.zxing.BarcodeFormat
import me.brilalia.R
import me.brilalia.databinding.FragmentQrReaderBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.utils.PermissionDialog
import me.brilalia.utils.PermissionStatus
import me.brilalia.utils.PermissionUtil

class QrReaderFragment : Fragment(R.layout.fragment_qr_reader), PermissionDialog.Callback {
    private val binding: FragmentQrReaderBinding by viewBinding(CreateMethod.BIND)
    /**
     * Stays uninitialized until camera permission is granted, so every later use must check
     * isInitialized first.
     */
    private lateinit var codeScanner: CodeScanner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        askForPermission()
    }

    override fun onResume() {
        super.onResume()

        // If resume runs before permission is granted, there is no scanner yet, and the preview is
        // skipped.
        if (::codeScanner.isInitialized) {
            codeScanner.startPreview()
        }
    }

    override fun onPause() {
        if (::codeScanner.isInitialized) {
            // Frees the camera while the fragment is hidden. The next onResume starts the preview
            // again on the same scanner.
            codeScanner.releaseResources()
        }

        super.onPause()
    }

    override fun onPermissionsResult(status: Map<String, PermissionStatus>, payload: Any?) {
        // all() on an empty map is true, so an empty result would also count as granted.
        val isGranted = status.values.all { permissionStatus ->
            permissionStatus == PermissionStatus.GRANTED
        }

        if (isGranted) {
            initializeCodeScanner()
        }
    }

    private fun askForPermission() {
        val permissions = listOf(Manifest.permission.CAMERA)
        val permissionsAreGranted = permissions.all { permission ->
            PermissionUtil.isGranted(requireContext(), permission)
        }

        if (permissionsAreGranted) {
            initializeCodeScanner()
        } else {
            // If the user grants the request, the scanner is initialized later in
            // onPermissionsResult.
            PermissionDialog.requestPermissions(this, listOf(Manifest.permission.CAMERA))
        }
    }

    private fun initializeCodeScanner() {
        codeScanner = CodeScanner(requireContext(), binding.codeScannerView)
        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = listOf(BarcodeFormat.QR_CODE)
        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        // In single mode the scanner stops after one decode, so tapping the scanner view is what
        // restarts the preview for another scan.
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false
        // Text that matches neither link pattern is ignored, and the screen does not change.
        codeScanner.decodeCallback = DecodeCallback {
            val text = it.text

            when {
                text.contains("brilalia.me/verification/services") -> {
                    // The key is looked up in the part of the link that follows "qs="
                    val query = text.substringAfter("qs=")
                    // For "...qs=12&key=ab", qs is "12" and key is "ab". Codes whose qs is not a
                    // number are ignored.
                    val qs = query.substringBefore("&")
                    // If "key=" is missing, substringAfter returns the whole query, so "...qs=12"
                    // alone gives key "12".
                    val key = query.substringAfter("key=")

                    val qsNumber = qs.toIntOrNull()
                    if (qsNumber != null) {
                        replaceFragment(QrResultFragment.create(qsNumber, key))
                    }
                }
                text.contains("housing-manager.kz/certification/validation") -> {
                    // Everything after "id=" is taken, so "...id=77&x=1" gives "77&x=1". If "id="
                    // is missing, the whole text is passed on.
                    val number = text.substringAfter("id=")

                    replaceFragment(QrCertificationFragment.create(number))
                }
            }
        }

        binding.codeScannerView.setOnClickListener {
            codeScanner.startPreview()
        }
    }
}
