/*
 * Shows the user's liked foods using the same row layout as the main food list. Each row shows the
 * regular image, localized name and lower-cased category, and a tap reports its position to the
 * OnTapListener. Unlike FoodAdapter there is no loading footer, banner sizing or featured badge
 * handling, so every row is bound the same way.
 */
package melnovik.gertee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import melnovik.gertee.R;
import melnovik.gertee.helper.OnTapListener;
import melnovik.gertee.model.FoodModel;

import java.util.ArrayList;

public class LikedAdapter extends RecyclerView.Adapter<LikedAdapter.ItemVH> {
    private Context mContext;
    private ArrayList<FoodModel> mDataSet;
    private OnTapListener onTapListener;

    public LikedAdapter(Context mContext, OnTapListener onTapListener) {
        this.mContext = mContext;
        this.mDataSet = new ArrayList<>();
        this.onTapListener = onTapListener;
    }

    public ArrayList<FoodModel> getDataSet() {
        return mDataSet;
    }

    /**
     * Replaces the list object and rebinds every row.
     */
    public void setDataSet(ArrayList<FoodModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses list_item_food, so its layout ids must match those looked up in ItemVH.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_food, parent, false);
        return new ItemVH(v);
    }

    @Override
    public void onBindViewHolder(ItemVH holder, final int position) {
        final FoodModel item = this.mDataSet.get(position);
        // Always loads the regular image, even for items flagged as banners.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.gertee_white)
                .into(holder.ivFood);
        holder.lblFoodName.setText(item.getLocaleName(mContext));
        // Category names are lower-cased, as in FoodAdapter.
        holder.lblCategoryName.setText(item.getLocaleCategoryName(mContext).toLowerCase());
        holder.cardFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; setDataSet rebinds all rows, so positions
                // stay current after a replacement.
                onTapListener.onTap(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (mDataSet == null) ? 0 : mDataSet.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Follows ArrayList.get and throws for a position outside the list.
     */
    public FoodModel getItem(int position) {
        return mDataSet.get(position);
    }

    class ItemVH extends RecyclerView.ViewHolder {

        CardView cardFood;
        ImageView ivFood;
        TextView lblFoodName;

        TextView lblFeatured;
        TextView lblCategoryName;

        ItemVH(View itemView) {
            super(itemView);
            cardFood = itemView.findViewById(R.id.cardFood);
            ivFood = itemView.findViewById(R.id.ivFood);
            lblFoodName = itemView.findViewById(R.id.lblFoodName);

            lblFeatured = itemView.findViewById(R.id.lblFeatured);
            lblCategoryName = itemView.findViewById(R.id.lblCategoryName);
        }
    }
}
