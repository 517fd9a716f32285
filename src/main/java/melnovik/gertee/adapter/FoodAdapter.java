/*
 * Shows a paged food list of normal item rows plus one loading footer. The footer is an empty
 * FoodModel appended at the end while isLoadingAdded is true. Callers are expected to call
 * addLoadingFooter while a page loads, then removeLoadingFooter and addAll when it arrives.
 * getItemViewType combines the flag with the last index to decide which row is the footer. Banner
 * items get a taller image, no side margins and a hidden detail block.
 */
package melnovik.gertee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import melnovik.gertee.R;
import melnovik.gertee.app.MainApplication;
import melnovik.gertee.helper.OnTapListener;
import melnovik.gertee.model.FoodModel;

import java.util.ArrayList;
import java.util.List;

public class FoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View Types
    private static final int ITEM = 0;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int LOADING = 1;

    private Context mContext;
    private ArrayList<FoodModel> mDataSet;
    private OnTapListener onTapListener;

    /**
     * True only while the last element of mDataSet is the placeholder added by addLoadingFooter.
     */
    private boolean isLoadingAdded = false;

    public FoodAdapter(Context mContext, OnTapListener onTapListener) {
        this.mContext = mContext;
        this.mDataSet = new ArrayList<>();
        this.onTapListener = onTapListener;
    }

    public ArrayList<FoodModel> getDataSet() {
        return mDataSet;
    }

    /**
     * A new list carries no footer, so the flag is reset with it.
     */
    public void setDataSet(ArrayList<FoodModel> mDataSet) {
        this.mDataSet = mDataSet;
        this.isLoadingAdded = false;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only ITEM and LOADING come from getItemViewType; any other type would leave vh null.
        switch (viewType) {
            case ITEM:
                vh = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v1 = inflater.inflate(R.layout.item_progress, parent, false);
                vh = new LoadingVH(v1);
                break;
        }
        return vh;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.list_item_food, parent, false);
        return new ItemVH(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int viewType = this.getItemViewType(position);
        switch (viewType) {
            case ITEM:
                ItemVH itemVH = (ItemVH) holder;
                final FoodModel item = this.mDataSet.get(position);

                // Banners load their banner URL, other items their regular image. A drawable shows
                // while loading and another on failure, and Glide caches both source and
                // transformed images on disk.
                Glide.with(mContext)
                        .load(item.isBanner() ? item.getBannerImgUrl() : item.getImgUrl())
                        .placeholder(R.drawable.food_white)
                        .error(R.drawable.gertee_white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(itemVH.ivFood);

                itemVH.lblFoodName.setText(item.getLocaleName(mContext));
                // Category names are lower-cased, as in the other food lists.
                itemVH.lblCategoryName.setText(item.getLocaleCategoryName(mContext).toLowerCase());
                itemVH.cardFood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTapListener.onTap(position);
                    }
                });

                int extraMargin, imgHeight;

                // Converts 16 dp to pixels, e.g. density 2.0 gives 32 px on each side.
                extraMargin = (int) (16 * MainApplication.density);
                imgHeight = (int) mContext.getResources().getDimension(R.dimen.list_food_image);

                // Banners span the full width and get a taller image. The added 60 is raw pixels,
                // not scaled by density, so a 300 px image dimension becomes 360 px.
                if (item.isBanner()) {
                    extraMargin = 0;
                    imgHeight = imgHeight + 60;
                }

                // Fresh layout params are set on every bind because holders are recycled between
                // banner and non-banner rows. Without this, banner sizing or margins would carry
                // over to ordinary rows.
                LinearLayout.LayoutParams layoutParamsImg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsImg.height = imgHeight;
                itemVH.ivFood.setLayoutParams(layoutParamsImg);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(extraMargin, 0, extraMargin, 0);
                itemVH.cardFood.setLayoutParams(layoutParams);

                // Visibility is set both ways so a recycled holder doesn't keep the badge or
                // hidden details of its previous item.
                itemVH.layoutFeatured.setVisibility(item.getIsFeatured() ? View.VISIBLE : View.GONE);
                itemVH.layoutDetail.setVisibility(item.isBanner() ? View.GONE : View.VISIBLE);
                break;

            // The footer layout has no data to bind.
            case LOADING:
                break;
        }
    }

    public void add(FoodModel mc) {
        mDataSet.add(mc);
        // Notifies just the appended index so RecyclerView can animate the insertion instead of
        // rebinding everything.
        notifyItemInserted(mDataSet.size() - 1);
    }

    /**
     * Appends one item at a time, each with its own insertion notice.
     */
    public void addAll(List<FoodModel> foods) {
        for (FoodModel food : foods) {
            add(food);
        }
    }

    public void clear() {
        mDataSet.clear();
        // The footer went with the list, so the flag goes too.
        isLoadingAdded = false;
        notifyDataSetChanged();
    }

    /**
     * The flag is set before the placeholder is appended, so the new last index is already typed
     * LOADING when RecyclerView queries it.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new FoodModel());
    }

    /**
     * Removes whatever element is last, so it must only be called while the footer is present. The
     * null check only guards a null entry; it does not identify the footer.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = mDataSet.size() - 1;
        FoodModel item = getItem(position);

        if (item != null) {
            mDataSet.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return (mDataSet == null) ? 0 : mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last index only while the flag is set, e.g. 11 entries with the flag
        // set make position 10 LOADING and positions 0–9 ITEM.
        return (position == mDataSet.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Can return the footer placeholder when asked for the last position while loading.
     */
    public FoodModel getItem(int position) {
        return mDataSet.get(position);
    }

    private class LoadingVH extends RecyclerView.ViewHolder {

        LoadingVH(View itemView) {
            super(itemView);
        }
    }

    class ItemVH extends RecyclerView.ViewHolder {
        CardView cardFood;
        ImageView ivFood;
        View layoutDetail;
        TextView lblFoodName;

        View layoutFeatured;
        TextView lblFeatured;

        TextView lblCategoryName;

        ItemVH(View itemView) {
            super(itemView);
            cardFood = itemView.findViewById(R.id.cardFood);
            ivFood = itemView.findViewById(R.id.ivFood);
            layoutDetail = itemView.findViewById(R.id.layoutDetail);
            lblFoodName = itemView.findViewById(R.id.lblFoodName);

            layoutFeatured = itemView.findViewById(R.id.layoutFeatured);
            lblFeatured = itemView.findViewById(R.id.lblFeatured);

            lblCategoryName = itemView.findViewById(R.id.lblCategoryName);
        }
    }

}
