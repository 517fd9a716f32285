/*
 * Binds the saved ingredient list item, a LinearLayout root with a card, an image, an inner linear
 * container and labels for name and size, held as final fields. Both inflate overloads build the
 * view tree from the resource and hand its root to bind. bind resolves the five children in a
 * fixed order and calls the private constructor only when none is missing, so a returned binding
 * never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class ListItemSavedIngredientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardIngredients;

  @NonNull
  public final ImageView ivIngredients;

  @NonNull
  public final LinearLayout layoutIngredients;

  @NonNull
  public final TextView lblIngredientsName;

  @NonNull
  public final TextView lblIngredientsSize;

  private ListItemSavedIngredientsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardIngredients, @NonNull ImageView ivIngredients,
      @NonNull LinearLayout layoutIngredients, @NonNull TextView lblIngredientsName,
      @NonNull TextView lblIngredientsSize) {
    this.rootView = rootView;
    this.cardIngredients = cardIngredients;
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
  public static ListItemSavedIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSavedIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which bind casts. The parent
    // contributes layout params only, and attachment is left to addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_saved_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSavedIngredientsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Each lookup first records its name. If cardIngredients and ivIngredients resolve but
    // layoutIngredients does not, the break sends 'layoutIngredients' into the exception and the
    // two labels are never looked up.
    missingId: {
      missingId = "cardIngredients";
      CardView cardIngredients = rootView.findViewById(R.id.cardIngredients);
      if (cardIngredients == null) {
        break missingId;
      }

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

      // All five children are found by here; the root cast throws ClassCastException if the view
      // passed in is not a LinearLayout.
      return new ListItemSavedIngredientsBinding((LinearLayout) rootView, cardIngredients,
          ivIngredients, layoutIngredients, lblIngredientsName, lblIngredientsSize);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
