/*
 * Wraps the layout_header_image layout, exposing only its FrameLayout root because no child view
 * is bound.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class LayoutHeaderImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutHeaderImageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource is inflated; the result goes straight to bind, which makes no
    // child lookups.
    View root = inflater.inflate(R.layout.layout_header_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderImageBinding bind(@NonNull View rootView) {
    // Explicit null check, because bind has no findViewById call that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHeaderImageBinding((FrameLayout) rootView);
  }
}
