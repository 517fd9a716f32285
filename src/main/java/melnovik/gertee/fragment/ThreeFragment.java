/*
 * Builds the third main tab, a list of foods that have saved ingredients, each shown as a card
 * with the food name and a horizontal strip of its ingredients. getData queries the fragment's
 * inherited Realm, resolves each food's recipe links to ingredient records, inflates one card per
 * food and records it in viewMaps by food id. Tapping an ingredient opens a dialog whose remove
 * action clears that link in Realm and drops the item from the card's adapter. Once a card's strip
 * is empty the card is removed, and the no-data label shows when no cards remain.
 */
package melnovik.gertee.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import melnovik.gertee.R;
import melnovik.gertee.activity.FoodDetailActivity;
import melnovik.gertee.adapter.SavedIngredientsAdapter;
import melnovik.gertee.databinding.FragmentThreeBinding;
import melnovik.gertee.helper.OnTapListener;
import melnovik.gertee.model.FoodIngredientsModel;
import melnovik.gertee.model.FoodModel;
import melnovik.gertee.model.IngredientsModel;
import melnovik.gertee.realm.FoodIngredientsRealm;
import melnovik.gertee.realm.FoodRealm;
import melnovik.gertee.realm.IngredientsRealm;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;

public class ThreeFragment extends BaseMainFragment {

    private FragmentThreeBinding binding;
    /**
     * Maps each food id to its card view. getData fills it and removeIngredients shrinks it, so an
     * emptied card can be found and taken out.
     */
    private HashMap<String, View> viewMaps; 
    /**
     * Holds the most recently shown dialog so that its own close and remove listeners can dismiss
     * it.
     */
    private Dialog dialogIngredients;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentThreeBinding.inflate(inflater, container, false);
        // getData fills the layout that lives in the binding, so it must follow the inflate call
        // above.
        getData();
        initDisplay();
        return binding.getRoot();
    }

    private void initDisplay() {
        binding.header.lblHeaderTitle.setText(getString(R.string.fragment_three));
    }

    public void getData() {
        // Without a Realm nothing is queried, and the list and the no-data label stay as they were
        // inflated.
        if (realm == null)
            return;

        // A fresh map here, and the emptied layout below, let getData be called again to rebuild
        // every card from scratch.
        viewMaps = new HashMap<>();

        // This index holds every ingredient by id, so each recipe link below is resolved with one
        // map lookup instead of one query per link. If two records share an id, the later one
        // overwrites the earlier.
        HashMap<String, IngredientsRealm> ingredientsRealmHashMap = new HashMap<>();
        RealmResults<IngredientsRealm> ingredientsRealmRealmResults = realm.where(IngredientsRealm.class).findAll();

        for (IngredientsRealm ingredientsRealm : ingredientsRealmRealmResults) {
            ingredientsRealmHashMap.put(ingredientsRealm.getId(), ingredientsRealm);
        }


        // The path "recipes.saved" matches a food when at least one of its recipe links has saved
        // set to true.
        RealmResults<FoodRealm> foodRealmRealmResults = realm.where(FoodRealm.class).equalTo("recipes.saved", true).findAll();
        binding.layoutSavedFoods.removeAllViews();
        for (FoodRealm foodRealm : foodRealmRealmResults) {
            FoodModel foodModel = new FoodModel(foodRealm, true);
            // A food whose model has no recipes gets no card and no map entry.
            if (foodModel.getRecipes().size() == 0)
                continue;

            ArrayList<IngredientsModel> ingredientsModels = new ArrayList<>();
            for (FoodIngredientsModel foodIngredientsModel : foodModel.getRecipes()) {
                IngredientsRealm ingredientsRealm = ingredientsRealmHashMap.get(foodIngredientsModel.getRecipeId());
                // A link whose ingredient id is not stored is left out of the strip.
                if (ingredientsRealm == null)
                    continue;

                // Copies this food's amount, unit and calorie values onto an ingredient model of
                // this row's own.
                IngredientsModel ingredientsModel = new IngredientsModel(ingredientsRealm);
                ingredientsModel.setSize(foodIngredientsModel.getRecipeSize());
                ingredientsModel.setSizeType(foodIngredientsModel.getRecipeSizeType());
                ingredientsModel.setSizeTypeEn(foodIngredientsModel.getRecipeSizeTypeEn());
                ingredientsModel.setSizeCalorie(foodIngredientsModel.getRecipeCalorie());
                ingredientsModels.add(ingredientsModel);
            }

            View view = getLayoutView(foodModel.getId(), foodModel.getLocaleName(activity), ingredientsModels);

            // The card is stored under the same food id that removeIngredients later uses to find
            // it.
            viewMaps.put(foodRealm.getId(), view);

            addView(binding.layoutSavedFoods, view);
        }

        // The label follows the number of foods the query matched, not the number of cards added.
        if (foodRealmRealmResults.size() > 0) {
            binding.lblNoData.setVisibility(View.GONE);
        } else {
            binding.lblNoData.setVisibility(View.VISIBLE);
        }
    }

    private void addView(LinearLayout layoutSavedFoods, View view) {
        // A view can have only one parent, and adding one that already has a parent throws
        // IllegalStateException, so the view is detached first.
        if (view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }

        // Cards are inflated without a parent, so their size is set here: the full width of the
        // list, with a height that wraps the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        layoutSavedFoods.addView(view);
    }

    private View getLayoutView(String foodId, String foodName, ArrayList<IngredientsModel> ingredientsModelArrayList) {
        // Inflating with a null root drops the layout params from the XML root; addView replaces
        // them.
        View view = activity.getLayoutInflater().inflate(R.layout.list_item_saved_food, null);

        TextView lblFoodName = view.findViewById(R.id.lblFoodName);
        lblFoodName.setText(foodName);
        lblFoodName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FoodDetailActivity.class);
                // The food id travels under the key "foodId", the same extra that TwoFragment
                // sends to FoodDetailActivity.
                intent.putExtra("foodId", foodId);
                startActivity(intent);
            }
        });

        // Each card gets its own adapter. The tap listener reads the item from this card's list
        // and passes the same adapter on, so a removal updates only this strip.
        SavedIngredientsAdapter sAdapter = new SavedIngredientsAdapter(activity, null);
        sAdapter.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap(int position) {
                IngredientsModel ingredientsModel = sAdapter.getItem(position);
                showIngredientsDialog(sAdapter, foodId, ingredientsModel, position);
            }
        });
        RecyclerView rvFoodIngredients = view.findViewById(R.id.rvFoodIngredients);
        rvFoodIngredients.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rvFoodIngredients.setNestedScrollingEnabled(false);
        rvFoodIngredients.setAdapter(sAdapter);
        sAdapter.setDataSet(ingredientsModelArrayList);
        return view;
    }

    /**
     * Clears the first recipe link of the food whose recipe id equals the ingredient id, ignoring
     * case. In one transaction, saved becomes false, the size becomes 0 and both size type texts
     * become empty. Links with a null id, or an ingredient with a null id, are skipped. If no food
     * has foodId, nothing changes in Realm or on screen.
     */
    public void removeIngredients(SavedIngredientsAdapter adapter, String foodId, final IngredientsModel ingredientsModel, int position) {
        FoodRealm foodRealm = realm.where(FoodRealm.class).equalTo("id", foodId).findFirst();
        if (foodRealm == null)
            return;

        realm.beginTransaction();
        for (FoodIngredientsRealm foodIngredientsRealm : foodRealm.getRecipes()) {
            if (foodIngredientsRealm.getRecipeId() == null || ingredientsModel.getId() == null)
                continue;

            if (foodIngredientsRealm.getRecipeId().equalsIgnoreCase(ingredientsModel.getId())) {
                foodIngredientsRealm.setSaved(false);
                foodIngredientsRealm.setRecipeSize(0d);
                foodIngredientsRealm.setRecipeSizeType("");
                foodIngredientsRealm.setRecipeSizeTypeEn("");
                // The loop stops at the first match, so later links with the same id are not
                // touched.
                break;
            }
        }
        realm.commitTransaction();

        adapter.removeItem(position);
        // When the card's strip becomes empty, the card leaves the list. If no cards remain, the
        // layout is cleared and the no-data label is shown.
        if (adapter.getItemCount() == 0) {
            View view = viewMaps.get(foodId);
            if (view == null)
                return;

            binding.layoutSavedFoods.removeView(view);
            viewMaps.remove(foodId);
            if (viewMaps.size() == 0) {
                binding.layoutSavedFoods.removeAllViews();
                binding.lblNoData.setVisibility(View.VISIBLE);
            } else {
                binding.lblNoData.setVisibility(View.GONE);
            }
        }
    }

    private void showIngredientsDialog(SavedIngredientsAdapter adapter, String foodId, IngredientsModel ingredientsModel, int position) {
        // A new Dialog is built for each tap and stored in the field, replacing the reference to
        // any earlier one.
        dialogIngredients = new Dialog(activity);
        dialogIngredients.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = activity.getLayoutInflater().inflate(R.layout.layout_ingredients_remove, null);

        View ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogIngredients.dismiss();
            }
        });

        ImageView ivIngredients = view.findViewById(R.id.ivIngredients);
        TextView lblName = view.findViewById(R.id.lblIngredientsName);
        TextView lblBody = view.findViewById(R.id.lblIngredientsBody);
        View layoutRemove = view.findViewById(R.id.layoutRemove);
        layoutRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Realm and the list are updated before the dialog closes.
                removeIngredients(adapter, foodId, ingredientsModel, position);
                dialogIngredients.dismiss();
            }
        });

        // DiskCacheStrategy.RESULT keeps the decoded, transformed image on disk rather than the
        // source data.
        Glide.with(activity)
                .load(ingredientsModel.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(ivIngredients);

        lblName.setText(ingredientsModel.getLocaleName(activity));
        lblBody.setText(ingredientsModel.getLocaleDescription(activity));

        dialogIngredients.setContentView(view);
        dialogIngredients.setCancelable(true);

        // A transparent window background lets the inflated layout's own background show without
        // the default dialog frame.
        if (dialogIngredients.getWindow() != null) {
            dialogIngredients.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialogIngredients.show();
    }

    public void scrollToTop() {
        // Smoothly scrolls the tab's scroll view back to the top.
        if (binding.nestedScroll != null)
            binding.nestedScroll.smoothScrollTo(0, 0);
    }

}
