// Stand-in for the code-scanner library's CodeScanner: keeps its settings and preview state; with no camera nothing is decoded.
package com.budiyev.android.codescanner

import android.content.Context
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

enum class AutoFocusMode { SAFE }

enum class ScanMode { SINGLE }

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

class CodeScanner(context: Context, val scannerView: CodeScannerView) {
    var camera = CAMERA_BACK
    var formats: List<BarcodeFormat> = emptyList()
    var autoFocusMode = AutoFocusMode.SAFE
    var scanMode = ScanMode.SINGLE
    var isAutoFocusEnabled = true
    var isFlashEnabled = false
    var decodeCallback: DecodeCallback? = null

    var isPreviewActive = false
        private set

    fun startPreview() {
        isPreviewActive = true
    }

    fun releaseResources() {
        isPreviewActive = false
    }

    companion object {
        const val CAMERA_BACK = -1
    }
}
