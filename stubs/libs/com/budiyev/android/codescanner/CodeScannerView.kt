// Stand-in for the code-scanner library's CodeScannerView: a plain view; with no camera it shows nothing.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
