/*
 * Binds the layout_header_with_back layout: a LinearLayout root with a back container and a title
 * label. inflate builds it from resources and hands the root to bind. bind checks layoutBack and
 * then lblHeaderTitle, throwing with the first missing name.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class LayoutHeaderWithBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view with this ID of another class fails the implicit cast in bind
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final TextView lblHeaderTitle;

  private LayoutHeaderWithBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull TextView lblHeaderTitle) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.lblHeaderTitle = lblHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but left unattached; it is added below only if
    // requested.
    View root = inflater.inflate(R.layout.layout_header_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderWithBackBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // layoutBack is checked first, so a layout missing both children reports layoutBack.
    missingId: {
      missingId = "layoutBack";
      LinearLayout layoutBack = rootView.findViewById(R.id.layoutBack);
      if (layoutBack == null) {
        break missingId;
      }

      missingId = "lblHeaderTitle";
      TextView lblHeaderTitle = rootView.findViewById(R.id.lblHeaderTitle);
      if (lblHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new LayoutHeaderWithBackBinding((LinearLayout) rootView, layoutBack, lblHeaderTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
