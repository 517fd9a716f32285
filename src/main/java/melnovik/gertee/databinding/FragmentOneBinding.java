/*
 * Holds typed references to the views of the fragment_one layout so callers skip repeated ID
 * lookups. inflate builds the tree from that layout and passes its root to bind. bind finds all
 * seven child views by ID in a fixed order and either constructs the instance or throws naming the
 * first one absent. No nested binding is involved here; every field is a plain view found directly
 * under the root.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class FragmentOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView lblNoData;

  @NonNull
  public final FrameLayout loadItem;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvFood;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentOneBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull TextView lblNoData, @NonNull FrameLayout loadItem,
      @NonNull NestedScrollView nestedScroll, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvFood) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.lblNoData = lblNoData;
    this.loadItem = loadItem;
    this.nestedScroll = nestedScroll;
    this.refreshLayout = refreshLayout;
    this.rvCategory = rvCategory;
    this.rvFood = rvFood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater build layout params for
   * that parent type, while the caller decides when to add the view.
   */
  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    // addView runs only here, so a true flag with a null parent fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step stores the name before its lookup, so on a break the message identifies exactly
    // the view that failed; a layout that has the first five views but lacks rvCategory yields
    // Missing required view with ID: rvCategory.
    missingId: {
      missingId = "etSearch";
      EditText etSearch = rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "lblNoData";
      TextView lblNoData = rootView.findViewById(R.id.lblNoData);
      if (lblNoData == null) {
        break missingId;
      }

      missingId = "loadItem";
      FrameLayout loadItem = rootView.findViewById(R.id.loadItem);
      if (loadItem == null) {
        break missingId;
      }

      missingId = "nestedScroll";
      NestedScrollView nestedScroll = rootView.findViewById(R.id.nestedScroll);
      if (nestedScroll == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvCategory";
      RecyclerView rvCategory = rootView.findViewById(R.id.rvCategory);
      if (rvCategory == null) {
        break missingId;
      }

      missingId = "rvFood";
      RecyclerView rvFood = rootView.findViewById(R.id.rvFood);
      if (rvFood == null) {
        break missingId;
      }

      // The root itself is never looked up by ID but cast directly, so a root that is not a
      // LinearLayout throws ClassCastException even when all children exist.
      return new FragmentOneBinding((LinearLayout) rootView, etSearch, lblNoData, loadItem,
          nestedScroll, refreshLayout, rvCategory, rvFood);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
