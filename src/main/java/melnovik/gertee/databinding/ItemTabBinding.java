/*
 * Binds the item_tab layout: inflate builds the tree, and bind finds the icon, the line view and
 * the tab container by ID, throwing with the first missing name. The tab field is whatever
 * findViewById returns for that ID and is held apart from the root reference.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabItem;

  /**
   * Typed as plain View, so any widget type carrying this ID is accepted without a narrowing cast.
   */
  @NonNull
  public final View rightLine;

  @NonNull
  public final RelativeLayout tab;

  private ItemTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabItem,
      @NonNull View rightLine, @NonNull RelativeLayout tab) {
    this.rootView = rootView;
    this.ivTabItem = ivTabItem;
    this.rightLine = rightLine;
    this.tab = tab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is returned; when attachToParent is true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Three lookups run in order; the first null stops the sequence, so later views are not
    // searched.
    missingId: {
      missingId = "ivTabItem";
      ImageView ivTabItem = rootView.findViewById(R.id.ivTabItem);
      if (ivTabItem == null) {
        break missingId;
      }

      missingId = "rightLine";
      View rightLine = rootView.findViewById(R.id.rightLine);
      if (rightLine == null) {
        break missingId;
      }

      missingId = "tab";
      RelativeLayout tab = rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ItemTabBinding((RelativeLayout) rootView, ivTabItem, rightLine, tab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
