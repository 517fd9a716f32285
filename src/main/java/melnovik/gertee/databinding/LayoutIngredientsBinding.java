/*
 * Gives typed access to the views of the layout_ingredients layout, whose root is a RelativeLayout
 * holding two images, a save container and two labels. inflate builds the tree and passes it to
 * bind. bind resolves the five children in a fixed order and throws a NullPointerException naming
 * the first one absent. Once built, the instance only holds these references and adds no behaviour
 * of its own.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class LayoutIngredientsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIngredients;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView lblIngredientsBody;

  @NonNull
  public final TextView lblIngredientsName;

  /**
   * Private, since bind is the only way in, so each reference has already passed its null check.
   */
  private LayoutIngredientsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIngredients, @NonNull LinearLayout layoutSave,
      @NonNull TextView lblIngredientsBody, @NonNull TextView lblIngredientsName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIngredients = ivIngredients;
    this.layoutSave = layoutSave;
    this.lblIngredientsBody = lblIngredientsBody;
    this.lblIngredientsName = lblIngredientsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached for the caller to place.
   */
  @NonNull
  public static LayoutIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false here keeps the inflater from returning the parent; the flag is honoured
    // by the explicit addView that follows.
    View root = inflater.inflate(R.layout.layout_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIngredientsBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A sequence of five lookups; if only lblIngredientsName is absent, the first four succeed and
    // the message ends with lblIngredientsName.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivIngredients";
      ImageView ivIngredients = rootView.findViewById(R.id.ivIngredients);
      if (ivIngredients == null) {
        break missingId;
      }

      missingId = "layoutSave";
      LinearLayout layoutSave = rootView.findViewById(R.id.layoutSave);
      if (layoutSave == null) {
        break missingId;
      }

      missingId = "lblIngredientsBody";
      TextView lblIngredientsBody = rootView.findViewById(R.id.lblIngredientsBody);
      // Each label is cast to TextView on assignment, so a view of another class with this ID
      // throws ClassCastException instead of the missing-view error.
      if (lblIngredientsBody == null) {
        break missingId;
      }

      missingId = "lblIngredientsName";
      TextView lblIngredientsName = rootView.findViewById(R.id.lblIngredientsName);
      if (lblIngredientsName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the return type of getRoot; otherwise the cast
      // throws ClassCastException.
      return new LayoutIngredientsBinding((RelativeLayout) rootView, ivClose, ivIngredients,
          layoutSave, lblIngredientsBody, lblIngredientsName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
