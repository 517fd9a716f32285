/*
 * Binds the language selection layout, whose root, unlike the other bindings here, is a
 * FrameLayout. It holds three images and five text labels. inflate builds the tree, and bind looks
 * up each view in declaration order. bind throws a NullPointerException naming the first absent
 * field, so a returned instance never holds null.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  /**
   * getRoot returns this as FrameLayout, so callers get the narrower type without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivEn;

  @NonNull
  public final ImageView ivMn;

  @NonNull
  public final TextView lblBody;

  @NonNull
  public final TextView lblChoose;

  @NonNull
  public final TextView lblEn;

  @NonNull
  public final TextView lblMn;

  @NonNull
  public final TextView lblVersion;

  private ActivitySelectLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivEn, @NonNull ImageView ivMn,
      @NonNull TextView lblBody, @NonNull TextView lblChoose, @NonNull TextView lblEn,
      @NonNull TextView lblMn, @NonNull TextView lblVersion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivEn = ivEn;
    this.ivMn = ivMn;
    this.lblBody = lblBody;
    this.lblChoose = lblChoose;
    this.lblEn = lblEn;
    this.lblMn = lblMn;
    this.lblVersion = lblVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true the root is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found
    String missingId;
    missingId: {
      missingId = "imageView";
      // The field and the id are both imageView, so the error message and the XML id coincide
      // here.
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "ivEn";
      // ivEn and ivMn share a type, as do lblEn and lblMn, so only the id decides which view each
      // field gets.
      ImageView ivEn = rootView.findViewById(R.id.ivEn);
      if (ivEn == null) {
        break missingId;
      }

      missingId = "ivMn";
      ImageView ivMn = rootView.findViewById(R.id.ivMn);
      if (ivMn == null) {
        break missingId;
      }

      missingId = "lblBody";
      TextView lblBody = rootView.findViewById(R.id.lblBody);
      if (lblBody == null) {
        break missingId;
      }

      missingId = "lblChoose";
      TextView lblChoose = rootView.findViewById(R.id.lblChoose);
      if (lblChoose == null) {
        break missingId;
      }

      missingId = "lblEn";
      TextView lblEn = rootView.findViewById(R.id.lblEn);
      if (lblEn == null) {
        break missingId;
      }

      missingId = "lblMn";
      TextView lblMn = rootView.findViewById(R.id.lblMn);
      if (lblMn == null) {
        break missingId;
      }

      missingId = "lblVersion";
      TextView lblVersion = rootView.findViewById(R.id.lblVersion);
      if (lblVersion == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another class throws
      // ClassCastException here.
      return new ActivitySelectLanguageBinding((FrameLayout) rootView, imageView, ivEn, ivMn,
          lblBody, lblChoose, lblEn, lblMn, lblVersion);
    }
    // Example: with every view present except lblVersion, all seven earlier lookups pass and the
    // message ends with "lblVersion".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
