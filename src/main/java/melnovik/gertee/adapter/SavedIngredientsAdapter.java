/*
 * Shows saved ingredients with their stored quantities and lets rows be removed one at a time.
 * Each row shows an image, localized name and unscaled size with unit. A tap reports the position
 * to the OnTapListener. After a removal, the following rows are rebound so the positions captured
 * in their click listeners shift down to match the list.
 */
package melnovik.gertee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import melnovik.gertee.R;
import melnovik.gertee.helper.Helper;
import melnovik.gertee.helper.OnTapListener;
import melnovik.gertee.model.IngredientsModel;

import java.util.ArrayList;

public class SavedIngredientsAdapter extends RecyclerView.Adapter<SavedIngredientsAdapter.ItemVH> {
    private Context mContext;
    private ArrayList<IngredientsModel> mDataSet;
    private OnTapListener onTapListener;

    public SavedIngredientsAdapter(Context mContext, OnTapListener onTapListener) {
        this.mContext = mContext;
        this.mDataSet = new ArrayList<>();
        this.onTapListener = onTapListener;
    }

    /**
     * Replaces the listener used by rows bound after this call; rows already bound keep calling
     * the old one until rebound.
     */
    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    public ArrayList<IngredientsModel> getDataSet() {
        return mDataSet;
    }

    /**
     * Keeps the caller's list object; removeItem then removes entries from that same list.
     */
    public void setDataSet(ArrayList<IngredientsModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_saved_ingredients, parent, false);
        return new ItemVH(v);
    }

    @Override
    public void onBindViewHolder(ItemVH holder, final int position) {
        final IngredientsModel item = this.mDataSet.get(position);
        // Like IngredientsAdapter, no placeholder is set, only an error fallback.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.gertee_white)
                .into(holder.ivIngredients);
        holder.lblIngredientsName.setText(item.getLocaleName(mContext));
        // Unlike IngredientsAdapter, the size is not multiplied by a portion count.
        holder.lblIngredientsSize.setText(Helper.getDoubleString(item.getSize()) + " " + item.getLocaleSizeType(mContext));
        holder.cardIngredients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This position is fixed when the row is bound, which is why removeItem must
                // rebind the rows after a removed one.
                onTapListener.onTap(position);
            }
        });
    }

    public void removeItem(int position) {
        // Returns without change for a null list or a position at or past the end.
        if (mDataSet == null || mDataSet.size() <= position) {
            return;
        }
        mDataSet.remove(position);
        // Animates the removal of the one row.
        notifyItemRemoved(position);
        // Rebinds from the removed index onward, e.g. removing index 1 of 4 moves the old rows 2
        // and 3 to 1 and 2, and they are rebound with those positions.
        notifyItemRangeChanged(position, mDataSet.size());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (mDataSet == null) ? 0 : mDataSet.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public IngredientsModel getItem(int position) {
        // Follows ArrayList.get and throws for a position outside the list.
        return mDataSet.get(position);
    }

    class ItemVH extends RecyclerView.ViewHolder {
        View cardIngredients;
        ImageView ivIngredients;
        TextView lblIngredientsName;
        TextView lblIngredientsSize;

        ItemVH(View itemView) {
            super(itemView);
            cardIngredients = itemView.findViewById(R.id.cardIngredients);
            ivIngredients = itemView.findViewById(R.id.ivIngredients);
            lblIngredientsName = itemView.findViewById(R.id.lblIngredientsName);
            lblIngredientsSize = itemView.findViewById(R.id.lblIngredientsSize);
        }
    }
}
