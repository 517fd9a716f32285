/*
 * Binds the food detail layout by looking up twenty views by id and storing them in final fields,
 * from the app bar and collapsing toolbar to two RecyclerViews. bind checks each lookup in the
 * order the fields are declared and throws on the first absent view, so a returned instance never
 * holds null. inflate creates the views and passes them to bind; bind can also take a view tree
 * made another way.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import melnovik.gertee.R;

public final class ActivityFoodDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FloatingActionButton fabVideo;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivLiked;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutMinus;

  @NonNull
  public final LinearLayout layoutPlus;

  @NonNull
  public final LinearLayout layoutRecipes;

  @NonNull
  public final TextView lblCalorie;

  @NonNull
  public final TextView lblIngredients;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblPortion;

  @NonNull
  public final TextView lblRecipe;

  @NonNull
  public final TextView lblRecipeBody;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final FrameLayout loadItem;

  @NonNull
  public final RecyclerView rvIngredients;

  @NonNull
  public final RecyclerView rvRecipes;

  private ActivityFoodDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FloatingActionButton fabVideo, @NonNull ImageView ivFood,
      @NonNull ImageView ivLiked, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout layoutMinus,
      @NonNull LinearLayout layoutPlus, @NonNull LinearLayout layoutRecipes,
      @NonNull TextView lblCalorie, @NonNull TextView lblIngredients, @NonNull TextView lblName,
      @NonNull TextView lblPortion, @NonNull TextView lblRecipe, @NonNull TextView lblRecipeBody,
      @NonNull TextView lblTime, @NonNull FrameLayout loadItem,
      @NonNull RecyclerView rvIngredients, @NonNull RecyclerView rvRecipes) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.fabVideo = fabVideo;
    this.ivFood = ivFood;
    this.ivLiked = ivLiked;
    this.layoutBack = layoutBack;
    this.layoutLike = layoutLike;
    this.layoutMinus = layoutMinus;
    this.layoutPlus = layoutPlus;
    this.layoutRecipes = layoutRecipes;
    this.lblCalorie = lblCalorie;
    this.lblIngredients = lblIngredients;
    this.lblName = lblName;
    this.lblPortion = lblPortion;
    this.lblRecipe = lblRecipe;
    this.lblRecipeBody = lblRecipeBody;
    this.lblTime = lblTime;
    this.loadItem = loadItem;
    this.rvIngredients = rvIngredients;
    this.rvRecipes = rvRecipes;
  }

  /**
   * Returns the same view object that was given to bind, cast once there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to create LayoutParams from and
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Here the parent is used only for
    // LayoutParams, and a true flag adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_food_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodDetailBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found
    String missingId;
    // A break from any check below skips the remaining lookups and lands on the throw after the
    // block.
    missingId: {
      missingId = "appBarLayout";
      // The resource id is app_bar_layout while missingId records the field name appBarLayout, so
      // an error message names the Java field rather than the XML id.
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups search the whole tree under rootView, not only its direct children.
      missingId = "collapsingToolbarLayout";
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.collapsingToolbarLayout);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      missingId = "fabVideo";
      // Each local is assigned through the generic findViewById, so a view of another class under
      // this id fails with ClassCastException here rather than returning null.
      FloatingActionButton fabVideo = rootView.findViewById(R.id.fabVideo);
      if (fabVideo == null) {
        break missingId;
      }

      missingId = "ivFood";
      ImageView ivFood = rootView.findViewById(R.id.ivFood);
      if (ivFood == null) {
        break missingId;
      }

      missingId = "ivLiked";
      ImageView ivLiked = rootView.findViewById(R.id.ivLiked);
      if (ivLiked == null) {
        break missingId;
      }

      missingId = "layoutBack";
      LinearLayout layoutBack = rootView.findViewById(R.id.layoutBack);
      if (layoutBack == null) {
        break missingId;
      }

      missingId = "layoutLike";
      LinearLayout layoutLike = rootView.findViewById(R.id.layoutLike);
      if (layoutLike == null) {
        break missingId;
      }

      missingId = "layoutMinus";
      LinearLayout layoutMinus = rootView.findViewById(R.id.layoutMinus);
      if (layoutMinus == null) {
        break missingId;
      }

      missingId = "layoutPlus";
      LinearLayout layoutPlus = rootView.findViewById(R.id.layoutPlus);
      if (layoutPlus == null) {
        break missingId;
      }

      missingId = "layoutRecipes";
      LinearLayout layoutRecipes = rootView.findViewById(R.id.layoutRecipes);
      if (layoutRecipes == null) {
        break missingId;
      }

      missingId = "lblCalorie";
      TextView lblCalorie = rootView.findViewById(R.id.lblCalorie);
      if (lblCalorie == null) {
        break missingId;
      }

      missingId = "lblIngredients";
      TextView lblIngredients = rootView.findViewById(R.id.lblIngredients);
      if (lblIngredients == null) {
        break missingId;
      }

      missingId = "lblName";
      TextView lblName = rootView.findViewById(R.id.lblName);
      if (lblName == null) {
        break missingId;
      }

      missingId = "lblPortion";
      TextView lblPortion = rootView.findViewById(R.id.lblPortion);
      if (lblPortion == null) {
        break missingId;
      }

      missingId = "lblRecipe";
      TextView lblRecipe = rootView.findViewById(R.id.lblRecipe);
      if (lblRecipe == null) {
        break missingId;
      }

      missingId = "lblRecipeBody";
      TextView lblRecipeBody = rootView.findViewById(R.id.lblRecipeBody);
      if (lblRecipeBody == null) {
        break missingId;
      }

      missingId = "lblTime";
      TextView lblTime = rootView.findViewById(R.id.lblTime);
      if (lblTime == null) {
        break missingId;
      }

      missingId = "loadItem";
      // loadItem is the only FrameLayout among the fields.
      FrameLayout loadItem = rootView.findViewById(R.id.loadItem);
      if (loadItem == null) {
        break missingId;
      }

      missingId = "rvIngredients";
      RecyclerView rvIngredients = rootView.findViewById(R.id.rvIngredients);
      if (rvIngredients == null) {
        break missingId;
      }

      missingId = "rvRecipes";
      RecyclerView rvRecipes = rootView.findViewById(R.id.rvRecipes);
      if (rvRecipes == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the five LinearLayouts and seven TextViews, so a swap would still compile but bind
      // fields to the wrong views.
      return new ActivityFoodDetailBinding((LinearLayout) rootView, appBarLayout,
          collapsingToolbarLayout, fabVideo, ivFood, ivLiked, layoutBack, layoutLike, layoutMinus,
          layoutPlus, layoutRecipes, lblCalorie, lblIngredients, lblName, lblPortion, lblRecipe,
          lblRecipeBody, lblTime, loadItem, rvIngredients, rvRecipes);
    }
    // Example: if rvIngredients is absent, the lookups through loadItem succeed and the message
    // reads "Missing required view with ID: rvIngredients".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
