/*
 * Wraps the fragment_qr_reader layout, whose FrameLayout root must contain a CodeScannerView from
 * the budiyev code-scanner library. inflate builds and optionally attaches the tree. bind then
 * looks up that one view and either returns the binding or throws a NullPointerException naming
 * the missing ID.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;

import me.brilalia.R;

public final class FragmentQrReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CodeScannerView codeScannerView;

  private FragmentQrReaderBinding(@NonNull FrameLayout rootView,
      @NonNull CodeScannerView codeScannerView) {
    this.rootView = rootView;
    this.codeScannerView = codeScannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qr_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.codeScannerView;
      CodeScannerView codeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerView == null) {
        break missingId;
      }

      // Casting requires rootView to be the layout's FrameLayout root.
      return new FragmentQrReaderBinding((FrameLayout) rootView, codeScannerView);
    }
    // With a single lookup, id here is always codeScannerView's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
