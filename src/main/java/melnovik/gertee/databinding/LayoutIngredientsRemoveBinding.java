/*
 * Gives typed access to the five child views of a RelativeLayout-rooted layout used for removing
 * an ingredient. The inflate overloads build the view tree from the resource and pass its root to
 * bind. bind looks up each child by ID and calls the private constructor only once every lookup
 * succeeds. A binding holds nothing beyond these fixed references.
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

public final class LayoutIngredientsRemoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIngredients;

  @NonNull
  public final LinearLayout layoutRemove;

  @NonNull
  public final TextView lblIngredientsBody;

  @NonNull
  public final TextView lblIngredientsName;

  private LayoutIngredientsRemoveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIngredients, @NonNull LinearLayout layoutRemove,
      @NonNull TextView lblIngredientsBody, @NonNull TextView lblIngredientsName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIngredients = ivIngredients;
    this.layoutRemove = layoutRemove;
    this.lblIngredientsBody = lblIngredientsBody;
    this.lblIngredientsName = lblIngredientsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIngredientsRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIngredientsRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // casts. The parent only supplies layout params, and attaching is done by addView afterwards,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ingredients_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIngredientsRemoveBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the first absent view. If
    // ivClose is found but ivIngredients is not, the exception reads 'Missing required view with
    // ID: ivIngredients' and the three later views are never looked up.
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

      missingId = "layoutRemove";
      LinearLayout layoutRemove = rootView.findViewById(R.id.layoutRemove);
      if (layoutRemove == null) {
        break missingId;
      }

      missingId = "lblIngredientsBody";
      TextView lblIngredientsBody = rootView.findViewById(R.id.lblIngredientsBody);
      if (lblIngredientsBody == null) {
        break missingId;
      }

      missingId = "lblIngredientsName";
      TextView lblIngredientsName = rootView.findViewById(R.id.lblIngredientsName);
      if (lblIngredientsName == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new LayoutIngredientsRemoveBinding((RelativeLayout) rootView, ivClose, ivIngredients,
          layoutRemove, lblIngredientsBody, lblIngredientsName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
