/*
 * Binds the company-adding layout, whose root is a LinearLayout, to typed references for a
 * RecyclerView, an EditText and a Toolbar. Both inflate overloads hand the inflated root to bind,
 * which finds the three views by id and builds the object, or throws, naming the first one
 * missing.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class FragmentAddCompanyBinding implements ViewBinding {
  /**
   * Returned by getRoot; declared as LinearLayout to match the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView companies;

  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so every instance passes through bind's checks; stores the three views and root as
   * given.
   */
  private FragmentAddCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView companies, @NonNull EditText search, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.companies = companies;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, which calls addView on parent, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as companies, search, toolbar; id keeps the current one, so a break reports
    // exactly the first absent view. For example, with search missing, the message names search
    // and toolbar is not looked up.
    missingId: {
      id = R.id.companies;
      RecyclerView companies = ViewBindings.findChildViewById(rootView, id);
      if (companies == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentAddCompanyBinding((LinearLayout) rootView, companies, search, toolbar);
    }
    // Converts the int id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
