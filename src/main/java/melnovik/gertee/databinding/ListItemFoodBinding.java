/*
 * Binds the food list item layout: a LinearLayout root with a card, an image, two nested linear
 * containers and three text labels, each held in a final field. Both inflate overloads create the
 * tree from the resource and pass the root to bind. bind resolves all seven children in a fixed
 * order and constructs the binding only when none is missing. The object carries no other state,
 * so its fields refer to the single tree it was bound to.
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

public final class ListItemFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardFood;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutFeatured;

  @NonNull
  public final TextView lblCategoryName;

  @NonNull
  public final TextView lblFeatured;

  @NonNull
  public final TextView lblFoodName;

  private ListItemFoodBinding(@NonNull LinearLayout rootView, @NonNull CardView cardFood,
      @NonNull ImageView ivFood, @NonNull LinearLayout layoutDetail,
      @NonNull LinearLayout layoutFeatured, @NonNull TextView lblCategoryName,
      @NonNull TextView lblFeatured, @NonNull TextView lblFoodName) {
    this.rootView = rootView;
    this.cardFood = cardFood;
    this.ivFood = ivFood;
    this.layoutDetail = layoutDetail;
    this.layoutFeatured = layoutFeatured;
    this.lblCategoryName = lblCategoryName;
    this.lblFeatured = lblFeatured;
    this.lblFoodName = lblFoodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToRoot false the call returns the
    // layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.list_item_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFoodBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Seven lookups run in field order, and each one stores its name first. If cardFood through
    // lblCategoryName all resolve but lblFeatured does not, the break yields 'Missing required
    // view with ID: lblFeatured'.
    missingId: {
      missingId = "cardFood";
      CardView cardFood = rootView.findViewById(R.id.cardFood);
      if (cardFood == null) {
        break missingId;
      }

      missingId = "ivFood";
      ImageView ivFood = rootView.findViewById(R.id.ivFood);
      if (ivFood == null) {
        break missingId;
      }

      missingId = "layoutDetail";
      LinearLayout layoutDetail = rootView.findViewById(R.id.layoutDetail);
      if (layoutDetail == null) {
        break missingId;
      }

      missingId = "layoutFeatured";
      LinearLayout layoutFeatured = rootView.findViewById(R.id.layoutFeatured);
      if (layoutFeatured == null) {
        break missingId;
      }

      missingId = "lblCategoryName";
      TextView lblCategoryName = rootView.findViewById(R.id.lblCategoryName);
      if (lblCategoryName == null) {
        break missingId;
      }

      missingId = "lblFeatured";
      TextView lblFeatured = rootView.findViewById(R.id.lblFeatured);
      if (lblFeatured == null) {
        break missingId;
      }

      missingId = "lblFoodName";
      TextView lblFoodName = rootView.findViewById(R.id.lblFoodName);
      if (lblFoodName == null) {
        break missingId;
      }

      // All seven views exist at this point; the root is cast to LinearLayout, which throws if it
      // is another type.
      return new ListItemFoodBinding((LinearLayout) rootView, cardFood, ivFood, layoutDetail,
          layoutFeatured, lblCategoryName, lblFeatured, lblFoodName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
