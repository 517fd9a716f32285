/*
 * Binds the saved food list item, a LinearLayout root holding an inner container, a food name
 * label and a RecyclerView for its ingredients, as final fields. The inflate overloads create the
 * tree and pass its root to bind. bind looks up the three children and builds the binding only
 * when every one is found.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class ListItemSavedFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIngredients;

  @NonNull
  public final TextView lblFoodName;

  @NonNull
  public final RecyclerView rvFoodIngredients;

  private ListItemSavedFoodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIngredients, @NonNull TextView lblFoodName,
      @NonNull RecyclerView rvFoodIngredients) {
    this.rootView = rootView;
    this.layoutIngredients = layoutIngredients;
    this.lblFoodName = lblFoodName;
    this.rvFoodIngredients = rvFoodIngredients;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSavedFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSavedFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, not the parent; attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.list_item_saved_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSavedFoodBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // The order is layoutIngredients, lblFoodName, rvFoodIngredients. A layout missing only the
    // RecyclerView fails with a message naming rvFoodIngredients after both earlier lookups
    // succeed.
    missingId: {
      missingId = "layoutIngredients";
      LinearLayout layoutIngredients = rootView.findViewById(R.id.layoutIngredients);
      if (layoutIngredients == null) {
        break missingId;
      }

      missingId = "lblFoodName";
      TextView lblFoodName = rootView.findViewById(R.id.lblFoodName);
      if (lblFoodName == null) {
        break missingId;
      }

      missingId = "rvFoodIngredients";
      RecyclerView rvFoodIngredients = rootView.findViewById(R.id.rvFoodIngredients);
      if (rvFoodIngredients == null) {
        break missingId;
      }

      // The cast fails if the root is not a LinearLayout.
      return new ListItemSavedFoodBinding((LinearLayout) rootView, layoutIngredients, lblFoodName,
          rvFoodIngredients);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
