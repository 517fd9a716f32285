/*
 * Binds the layout_header_title layout to its root and its single title label. Besides standalone
 * use through inflate, the fragment bindings call bind on their included header view. Its check on
 * lblHeaderTitle therefore also runs whenever those parent bindings are built.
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

public final class LayoutHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up beneath whatever root is passed to bind, so for an included header it is the label
   * inside that header.
   */
  @NonNull
  public final TextView lblHeaderTitle;

  private LayoutHeaderTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblHeaderTitle) {
    this.rootView = rootView;
    this.lblHeaderTitle = lblHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTitleBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // With only one lookup, a break always reports lblHeaderTitle.
    missingId: {
      missingId = "lblHeaderTitle";
      TextView lblHeaderTitle = rootView.findViewById(R.id.lblHeaderTitle);
      if (lblHeaderTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root, including an included header's root, is not a
      // LinearLayout.
      return new LayoutHeaderTitleBinding((LinearLayout) rootView, lblHeaderTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
