/*
 * Maps the fragment_two layout onto typed fields, holding the header as a nested
 * LayoutHeaderTitleBinding and the rest as plain views. inflate creates the tree and delegates to
 * bind. bind checks each ID in turn and throws at the first one that findViewById cannot locate.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class FragmentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderTitleBinding header;

  @NonNull
  public final TextView lblNoData;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvLiked;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fields are non-null for the
   * life of the object.
   */
  private FragmentTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderTitleBinding header, @NonNull TextView lblNoData,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvLiked) {
    this.rootView = rootView;
    this.header = header;
    this.lblNoData = lblNoData;
    this.nestedScroll = nestedScroll;
    this.rvLiked = rvLiked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The order of checks fixes which name is reported: with both lblNoData and rvLiked missing,
    // the message names lblNoData.
    missingId: {
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding headerBinding = LayoutHeaderTitleBinding.bind(header);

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

      missingId = "rvLiked";
      RecyclerView rvLiked = rootView.findViewById(R.id.rvLiked);
      if (rvLiked == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the declared type of
      // rootView and getRoot.
      return new FragmentTwoBinding((LinearLayout) rootView, headerBinding, lblNoData, nestedScroll,
          rvLiked);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
