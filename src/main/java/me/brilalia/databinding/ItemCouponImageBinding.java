/*
 * Binds the item_coupon_image layout, a FrameLayout holding an image and an open label, into one
 * object with typed fields. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves couponImageView and then openTextView by id before constructing the binding.
 */
package me.brilalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brilalia.R;

public final class ItemCouponImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView couponImageView;

  @NonNull
  public final TextView openTextView;

  private ItemCouponImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView couponImageView,
      @NonNull TextView openTextView) {
    this.rootView = rootView;
    this.couponImageView = couponImageView;
    this.openTextView = openTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new FrameLayout root while still taking layout
    // parameters from parent when one is given.
    View root = inflater.inflate(R.layout.item_coupon_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponImageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // If couponImageView is found but openTextView is not, the break leaves id as
    // R.id.openTextView and the exception below names that view.
    missingId: {
      id = R.id.couponImageView;
      ImageView couponImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponImageView == null) {
        break missingId;
      }

      id = R.id.openTextView;
      TextView openTextView = ViewBindings.findChildViewById(rootView, id);
      if (openTextView == null) {
        break missingId;
      }

      return new ItemCouponImageBinding((FrameLayout) rootView, couponImageView, openTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
