/*
 * Binds the recipe step list item, a LinearLayout root with a container, a ReadMoreTextView body
 * and an order label, exposing each as a final field. Inflation delegates to bind, which resolves
 * the three children before constructing the binding.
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
import melnovik.gertee.helper.ReadMoreTextView;

public final class ListItemRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRecipe;

  @NonNull
  public final ReadMoreTextView lblBody;

  @NonNull
  public final TextView lblOrder;

  private ListItemRecipeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRecipe, @NonNull ReadMoreTextView lblBody,
      @NonNull TextView lblOrder) {
    this.rootView = rootView;
    this.layoutRecipe = layoutRecipe;
    this.lblBody = lblBody;
    this.lblOrder = lblOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout so bind can cast it. A true
    // attachToParent then adds it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecipeBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    missingId: {
      missingId = "layoutRecipe";
      LinearLayout layoutRecipe = rootView.findViewById(R.id.layoutRecipe);
      if (layoutRecipe == null) {
        break missingId;
      }

      missingId = "lblBody";
      // The view found under lblBody is assigned to a ReadMoreTextView variable. If the layout
      // places a different view type at this ID, the assignment fails with ClassCastException
      // instead of being reported as missing.
      ReadMoreTextView lblBody = rootView.findViewById(R.id.lblBody);
      if (lblBody == null) {
        break missingId;
      }

      missingId = "lblOrder";
      TextView lblOrder = rootView.findViewById(R.id.lblOrder);
      if (lblOrder == null) {
        break missingId;
      }

      // Reached after layoutRecipe, lblBody and lblOrder all resolve, in that order.
      return new ListItemRecipeBinding((LinearLayout) rootView, layoutRecipe, lblBody, lblOrder);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
