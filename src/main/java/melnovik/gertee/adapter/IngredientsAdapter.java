/*
 * Lists a recipe's ingredients with each quantity scaled by the current portion count. Each row
 * shows an image, the localized name, and size × portionCount followed by the localized unit. Taps
 * report the row position to the OnTapListener. Changing the portion count rebinds every row so
 * all quantities change together.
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

public class IngredientsAdapter extends RecyclerView.Adapter<IngredientsAdapter.ItemVH> {
    private Context mContext;
    private ArrayList<IngredientsModel> mDataSet;
    private OnTapListener onTapListener;
    /**
     * Multiplier applied to every stored size; it starts at 1 so sizes show as stored.
     */
    private int portionCount = 1;

    public IngredientsAdapter(Context mContext, OnTapListener onTapListener) {
        this.mContext = mContext;
        this.mDataSet = new ArrayList<>();
        this.onTapListener = onTapListener;
    }

    public int getPortionCount() {
        return portionCount;
    }

    /**
     * Rebinds all rows, since every visible quantity depends on this value.
     */
    public void setPortionCount(int portionCount) {
        this.portionCount = portionCount;
        notifyDataSetChanged();
    }

    public ArrayList<IngredientsModel> getDataSet() {
        return mDataSet;
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setDataSet(ArrayList<IngredientsModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ingredients, parent, false);
        return new ItemVH(v);
    }

    @Override
    public void onBindViewHolder(ItemVH holder, final int position) {
        final IngredientsModel item = this.mDataSet.get(position);
        // No placeholder is set, so a recycled row can show the previous image until the load
        // finishes; failures show the fallback drawable.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.gertee_white)
                .into(holder.ivIngredients);
        holder.lblIngredientsName.setText(item.getLocaleName(mContext));
        // The scaled value goes through Helper.getDoubleString, e.g. size 0.5 with 4 portions
        // passes 2.0, followed by a space and the unit.
        holder.lblIngredientsSize.setText(Helper.getDoubleString(item.getSize() * portionCount) + " " + item.getLocaleSizeType(mContext));
        holder.layoutIngredients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, not the model.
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

    public IngredientsModel getItem(int position) {
        return mDataSet.get(position);
    }

    class ItemVH extends RecyclerView.ViewHolder {
        View layoutIngredients;
        ImageView ivIngredients;
        TextView lblIngredientsName;
        TextView lblIngredientsSize;

        ItemVH(View itemView) {
            super(itemView);
            layoutIngredients = itemView.findViewById(R.id.layoutIngredients);
            ivIngredients = itemView.findViewById(R.id.ivIngredients);
            lblIngredientsName = itemView.findViewById(R.id.lblIngredientsName);
            lblIngredientsSize = itemView.findViewById(R.id.lblIngredientsSize);
        }
    }
}
