/*
 * Binds the slide item layout, a LinearLayout root with one image and one body label, exposed as
 * final fields. Inflation hands the root to bind, which resolves both children by ID before
 * constructing the binding.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class LayoutItemSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final TextView lblBody;

  private LayoutItemSlideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSlide,
      @NonNull TextView lblBody) {
    this.rootView = rootView;
    this.ivSlide = ivSlide;
    this.lblBody = lblBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSlideBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Lookups run ivSlide, then lblBody. The first one missing breaks out with its name in
    // missingId, so a layout lacking both reports only ivSlide.
    missingId: {
      missingId = "ivSlide";
      ImageView ivSlide = rootView.findViewById(R.id.ivSlide);
      if (ivSlide == null) {
        break missingId;
      }

      missingId = "lblBody";
      TextView lblBody = rootView.findViewById(R.id.lblBody);
      if (lblBody == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new LayoutItemSlideBinding((LinearLayout) rootView, ivSlide, lblBody);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
