/*
 * Binds the ingredient list item, a LinearLayout root with an image, an inner linear container and
 * labels for name and size, as final fields. The inflate overloads build the view tree and hand
 * its root to bind. bind resolves the four children in order and constructs the binding only when
 * all are present.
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

public final class ListItemIngredientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIngredients;

  @NonNull
  public final LinearLayout layoutIngredients;

  @NonNull
  public final TextView lblIngredientsName;

  @NonNull
  public final TextView lblIngredientsSize;

  private ListItemIngredientsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIngredients, @NonNull LinearLayout layoutIngredients,
      @NonNull TextView lblIngredientsName, @NonNull TextView lblIngredientsSize) {
    this.rootView = rootView;
    this.ivIngredients = ivIngredients;
    this.layoutIngredients = layoutIngredients;
    this.lblIngredientsName = lblIngredientsName;
    this.lblIngredientsSize = lblIngredientsSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout root rather than the
    // parent. The parent, if any, supplies layout params, and attachment follows via addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIngredientsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // missingId is updated before each findViewById, so breaking out reports the first missing
    // view. For a layout that has ivIngredients and layoutIngredients but no name label, the
    // message ends in lblIngredientsName and the size label is not checked.
    missingId: {
      missingId = "ivIngredients";
      ImageView ivIngredients = rootView.findViewById(R.id.ivIngredients);
      if (ivIngredients == null) {
        break missingId;
      }

      missingId = "layoutIngredients";
      LinearLayout layoutIngredients = rootView.findViewById(R.id.layoutIngredients);
      if (layoutIngredients == null) {
        break missingId;
      }

      missingId = "lblIngredientsName";
      TextView lblIngredientsName = rootView.findViewById(R.id.lblIngredientsName);
      if (lblIngredientsName == null) {
        break missingId;
      }

      missingId = "lblIngredientsSize";
      TextView lblIngredientsSize = rootView.findViewById(R.id.lblIngredientsSize);
      if (lblIngredientsSize == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout.
      return new ListItemIngredientsBinding((LinearLayout) rootView, ivIngredients,
          layoutIngredients, lblIngredientsName, lblIngredientsSize);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
