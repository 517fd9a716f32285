/*
 * Shows the second main tab, a vertical list of foods whose own saved flag is set, each tagged
 * with its category name. initDisplay creates the adapter and must run before getData. getData
 * reads all categories from the inherited Realm into a map by id, builds a model for each saved
 * food, copies category names onto it and hands the list to the adapter. Tapping a row opens
 * FoodDetailActivity for that food.
 */
package melnovik.gertee.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import melnovik.gertee.R;
import melnovik.gertee.activity.FoodDetailActivity;
import melnovik.gertee.adapter.LikedAdapter;
import melnovik.gertee.databinding.FragmentTwoBinding;
import melnovik.gertee.helper.OnTapListener;
import melnovik.gertee.model.CategoryModel;
import melnovik.gertee.model.FoodModel;
import melnovik.gertee.realm.CategoryRealm;
import melnovik.gertee.realm.FoodRealm;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;

public class TwoFragment extends BaseMainFragment {

    private FragmentTwoBinding binding;
    private LikedAdapter lAdapter;
    /**
     * This list is replaced on every getData call, and the adapter receives the list built there.
     */
    private ArrayList<FoodModel> foodModels;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentTwoBinding.inflate(inflater, container, false);
        initDisplay();
        // getData calls lAdapter.setDataSet, so it must run after initDisplay has created the
        // adapter.
        getData();
        return binding.getRoot();
    }

    private void initDisplay() {
        binding.header.lblHeaderTitle.setText(getString(R.string.fragment_two));
        lAdapter = new LikedAdapter(getActivity(), new OnTapListener() {
            @Override
            public void onTap(int position) {
                FoodModel foodModel = lAdapter.getItem(position);
                // A row with no model or no id opens nothing.
                if (foodModel == null || foodModel.getId() == null)
                    return;

                Intent intent = new Intent(activity, FoodDetailActivity.class);
                intent.putExtra("foodId", foodModel.getId());
                startActivity(intent);
            }
        });

        binding.rvLiked.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.rvLiked.setNestedScrollingEnabled(false);
        binding.rvLiked.setAdapter(lAdapter);
    }

    public void getData() {
        if (realm == null)
            return;

        // Unlike the saved-ingredients tab, this filters on the food's own saved field rather than
        // on its recipe links.
        RealmResults<FoodRealm> foodRealmList = realm.where(FoodRealm.class).equalTo("saved", true).findAll();
        RealmResults<CategoryRealm> categoryRealmList = realm.where(CategoryRealm.class).findAll();

        HashMap<String, CategoryModel> categoryMap = new HashMap<>();
        foodModels = new ArrayList<>();
        for (CategoryRealm categoryRealm : categoryRealmList) {
            CategoryModel categoryModel = new CategoryModel(categoryRealm);
            categoryMap.put(categoryModel.getId(), categoryModel);
        }

        for (FoodRealm foodRealm : foodRealmList) {
            FoodModel foodModel = new FoodModel(foodRealm);

            CategoryModel categoryModel = categoryMap.get(foodModel.getCategoryId());
            // Names are copied only when the food has a category id that matches a stored
            // category. Otherwise both fields keep whatever the model already holds.
            if (foodModel.getCategoryId() != null && categoryModel != null) {
                foodModel.setCategoryName(categoryModel.getName());
                foodModel.setCategoryNameEn(categoryModel.getNameEn());
            }

            foodModels.add(foodModel);
        }

        lAdapter.setDataSet(foodModels);

        // The no-data label shows exactly when no saved food was found.
        if (foodModels.size() > 0) {
            binding.lblNoData.setVisibility(View.GONE);
        } else {
            binding.lblNoData.setVisibility(View.VISIBLE);
        }
    }

    public void scrollToTop() {
        if (binding.nestedScroll != null)
            binding.nestedScroll.smoothScrollTo(0, 0);
    }
}
