/*
 * Binds the fragment_three layout to typed fields: inflate builds it from resources, and bind
 * resolves a nested header binding plus three plain views under the root. Lookups run in field
 * order and stop at the first missing ID, which is then reported in a NullPointerException
 * message.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class FragmentThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapped as LayoutHeaderTitleBinding, so binding this class also requires the header subtree to
   * contain lblHeaderTitle.
   */
  @NonNull
  public final LayoutHeaderTitleBinding header;

  @NonNull
  public final LinearLayout layoutSavedFoods;

  @NonNull
  public final TextView lblNoData;

  @NonNull
  public final NestedScrollView nestedScroll;

  private FragmentThreeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderTitleBinding header, @NonNull LinearLayout layoutSavedFoods,
      @NonNull TextView lblNoData, @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.header = header;
    this.layoutSavedFoods = layoutSavedFoods;
    this.lblNoData = lblNoData;
    this.nestedScroll = nestedScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; attaching, if requested, happens on the next line, so the
    // returned object wraps the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Any break skips the constructor and falls through to the throw; passing all four checks
    // returns before it.
    missingId: {
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // A title missing inside the header surfaces as an error naming lblHeaderTitle, not header,
      // because that check runs inside LayoutHeaderTitleBinding.bind.
      LayoutHeaderTitleBinding headerBinding = LayoutHeaderTitleBinding.bind(header);

      missingId = "layoutSavedFoods";
      LinearLayout layoutSavedFoods = rootView.findViewById(R.id.layoutSavedFoods);
      if (layoutSavedFoods == null) {
        break missingId;
      }

      missingId = "lblNoData";
      TextView lblNoData = rootView.findViewById(R.id.lblNoData);
      if (lblNoData == null) {
        break missingId;
      }

      missingId = "nestedScroll";
      NestedScrollView nestedScroll = rootView.findViewById(R.id.nestedScroll);
      if (nestedScroll == null) {
        break missingId;
      }

      return new FragmentThreeBinding((LinearLayout) rootView, headerBinding, layoutSavedFoods,
          lblNoData, nestedScroll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
