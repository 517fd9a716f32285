/*
 * Binds the category list item, a LinearLayout root containing a card and its label, as typed
 * final fields. Inflating delegates to bind, which verifies both children exist before
 * constructing the binding.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class ListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCategory;

  @NonNull
  public final TextView lblCategory;

  private ListItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardCategory, @NonNull TextView lblCategory) {
    this.rootView = rootView;
    this.cardCategory = cardCategory;
    this.lblCategory = lblCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root that bind casts.
    // Attaching, if requested, happens via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // The card lookup comes first, so if cardCategory is absent the message names cardCategory
    // even when lblCategory is also absent.
    missingId: {
      missingId = "cardCategory";
      CardView cardCategory = rootView.findViewById(R.id.cardCategory);
      if (cardCategory == null) {
        break missingId;
      }

      missingId = "lblCategory";
      TextView lblCategory = rootView.findViewById(R.id.lblCategory);
      if (lblCategory == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a LinearLayout.
      return new ListItemCategoryBinding((LinearLayout) rootView, cardCategory, lblCategory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
