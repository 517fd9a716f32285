/*
 * Holds typed references to the views of the about screen layout. inflate loads the layout and
 * hands the root to bind. bind finds each view by id in a fixed order and builds the object
 * through the private constructor, so every public field is non-null once an instance exists. The
 * header is wrapped in its own LayoutHeaderWithBackBinding.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderWithBackBinding header;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final TextView lblBody;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderWithBackBinding header, @NonNull ImageView ivFb,
      @NonNull ImageView ivInstagram, @NonNull ImageView ivTwitter, @NonNull ImageView ivYoutube,
      @NonNull TextView lblBody) {
    this.rootView = rootView;
    this.header = header;
    this.ivFb = ivFb;
    this.ivInstagram = ivInstagram;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.lblBody = lblBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to produce
    // LayoutParams from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies LayoutParams; when attachToParent is
    // true the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found
    String missingId;
    // Each failed lookup breaks out of this labelled block to the throw below, with missingId
    // already naming the view that was absent.
    missingId: {
      View header;
      missingId = "header";
      header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderWithBackBinding binding_header = LayoutHeaderWithBackBinding.bind(header);

      missingId = "ivFb";
      ImageView ivFb = rootView.findViewById(R.id.ivFb);
      if (ivFb == null) {
        break missingId;
      }

      missingId = "ivInstagram";
      ImageView ivInstagram = rootView.findViewById(R.id.ivInstagram);
      if (ivInstagram == null) {
        break missingId;
      }

      missingId = "ivTwitter";
      ImageView ivTwitter = rootView.findViewById(R.id.ivTwitter);
      if (ivTwitter == null) {
        break missingId;
      }

      missingId = "ivYoutube";
      ImageView ivYoutube = rootView.findViewById(R.id.ivYoutube);
      if (ivYoutube == null) {
        break missingId;
      }

      missingId = "lblBody";
      TextView lblBody = rootView.findViewById(R.id.lblBody);
      if (lblBody == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, binding_header, ivFb, ivInstagram,
          ivTwitter, ivYoutube, lblBody);
    }
    // Example: if ivFb is found but ivInstagram is not, the message ends with "ivInstagram" and
    // the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
