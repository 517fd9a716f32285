/*
 * Gives typed access to the views of the fragment_four layout. inflate builds the view tree from
 * that layout without attaching it, adds it to a parent itself if asked, and hands the root to
 * bind. bind looks up each required child by ID in a fixed order and wraps the header subtree in
 * its own LayoutHeaderTitleBinding. It then either builds the instance or throws naming the first
 * missing view. After that the instance only holds these references, so callers reach views
 * through its fields instead of repeated lookups.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class FragmentFourBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given root to LinearLayout, so
   * any other root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding rather than a raw view, so the header's title label is reached as
   * header.lblHeaderTitle.
   */
  @NonNull
  public final LayoutHeaderTitleBinding header;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout layoutChangeLanguage;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutInstruction;

  private FragmentFourBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderTitleBinding header, @NonNull ImageView ivFb,
      @NonNull ImageView ivInstagram, @NonNull ImageView ivTwitter, @NonNull ImageView ivYoutube,
      @NonNull LinearLayout layoutChangeLanguage, @NonNull LinearLayout layoutDescription,
      @NonNull LinearLayout layoutInstruction) {
    this.rootView = rootView;
    this.header = header;
    this.ivFb = ivFb;
    this.ivInstagram = ivInstagram;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.layoutChangeLanguage = layoutChangeLanguage;
    this.layoutDescription = layoutDescription;
    this.layoutInstruction = layoutInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: layout params from the XML root are not resolved against any
   * container, and the caller must attach the view.
   */
  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned root is the layout's
    // own root and not the parent; parent is still passed so the root gets layout params built for
    // that container.
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Labelled block: every failed lookup breaks out to the throw below, and reaching the end
    // returns, so only the first missing view is reported; if ivFb and ivYoutube were both absent,
    // the message would name ivFb.
    missingId: {
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Binding the header also checks its own child, so a header without lblHeaderTitle throws
      // from LayoutHeaderTitleBinding.bind with that ID before ivFb is looked up.
      LayoutHeaderTitleBinding headerBinding = LayoutHeaderTitleBinding.bind(header);

      missingId = "ivFb";
      ImageView ivFb = rootView.findViewById(R.id.ivFb);
      if (ivFb == null) {
        break missingId;
      }

      missingId = "ivInstagram";
      ImageView ivInstagram = rootView.findViewById(R.id.ivInstagram);
      if (ivInstagram == null) {
        break missingId;
      }

      missingId = "ivTwitter";
      ImageView ivTwitter = rootView.findViewById(R.id.ivTwitter);
      if (ivTwitter == null) {
        break missingId;
      }

      missingId = "ivYoutube";
      ImageView ivYoutube = rootView.findViewById(R.id.ivYoutube);
      if (ivYoutube == null) {
        break missingId;
      }

      missingId = "layoutChangeLanguage";
      LinearLayout layoutChangeLanguage = rootView.findViewById(R.id.layoutChangeLanguage);
      if (layoutChangeLanguage == null) {
        break missingId;
      }

      missingId = "layoutDescription";
      LinearLayout layoutDescription = rootView.findViewById(R.id.layoutDescription);
      if (layoutDescription == null) {
        break missingId;
      }

      missingId = "layoutInstruction";
      LinearLayout layoutInstruction = rootView.findViewById(R.id.layoutInstruction);
      if (layoutInstruction == null) {
        break missingId;
      }

      return new FragmentFourBinding((LinearLayout) rootView, headerBinding, ivFb, ivInstagram,
          ivTwitter, ivYoutube, layoutChangeLanguage, layoutDescription, layoutInstruction);
    }
    // Reached only through a break; missingId then holds the name assigned just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
