/*
 * Binds the instruction detail layout: a nested back-header binding, a slide image, a dots
 * container, a title and a ViewPager. bind checks them in that order and throws on the first
 * missing one, so any instance it returns has all five references set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import melnovik.gertee.R;

public final class ActivityInstructionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderWithBackBinding header;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ViewPager viewPagerInstruction;

  private ActivityInstructionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderWithBackBinding header, @NonNull ImageView ivSlide,
      @NonNull LinearLayout layoutDots, @NonNull TextView lblTitle,
      @NonNull ViewPager viewPagerInstruction) {
    this.rootView = rootView;
    this.header = header;
    this.ivSlide = ivSlide;
    this.layoutDots = layoutDots;
    this.lblTitle = lblTitle;
    this.viewPagerInstruction = viewPagerInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; adding the root is done below when requested.
    View root = inflater.inflate(R.layout.activity_instruction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionDetailBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found
    String missingId;
    missingId: {
      View header;
      missingId = "header";
      header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Only the header view's presence is checked in this block; its inner views are bound by the
      // nested binding.
      LayoutHeaderWithBackBinding binding_header = LayoutHeaderWithBackBinding.bind(header);

      missingId = "ivSlide";
      ImageView ivSlide = rootView.findViewById(R.id.ivSlide);
      if (ivSlide == null) {
        break missingId;
      }

      missingId = "layoutDots";
      LinearLayout layoutDots = rootView.findViewById(R.id.layoutDots);
      if (layoutDots == null) {
        break missingId;
      }

      missingId = "lblTitle";
      TextView lblTitle = rootView.findViewById(R.id.lblTitle);
      if (lblTitle == null) {
        break missingId;
      }

      missingId = "viewPagerInstruction";
      // The declared type ViewPager is checked at this assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      ViewPager viewPagerInstruction = rootView.findViewById(R.id.viewPagerInstruction);
      if (viewPagerInstruction == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityInstructionDetailBinding((LinearLayout) rootView, binding_header, ivSlide,
          layoutDots, lblTitle, viewPagerInstruction);
    }
    // Example: a layout lacking lblTitle yields a message ending in "lblTitle", and
    // viewPagerInstruction is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
