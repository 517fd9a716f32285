/*
 * Shows numbered recipe steps. The step number is drawn in a badge that switches drawable and
 * color for the one selected step. A tap anywhere on the row except the body text reports the
 * position to the OnTapListener. Highlighting happens only when the caller then calls setSelected,
 * which rewrites every model's flag and rebinds all rows.
 */
package melnovik.gertee.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import melnovik.gertee.R;
import melnovik.gertee.helper.Helper;
import melnovik.gertee.helper.OnTapListener;
import melnovik.gertee.model.RecipeModel;

import java.util.ArrayList;

public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.ItemVH> {
    private Context mContext;
    private ArrayList<RecipeModel> mDataSet;
    private OnTapListener onTapListener;

    // NOTE: Selecting options
    private Drawable bgSelected;
    /**
     * Drawables and colors are loaded once in the constructor and shared by every row.
     */
    private Drawable bgDefault;
    private int colorWhite;
    private int colorGray;

    public RecipeAdapter(Context mContext, OnTapListener onTapListener) {
        this.mContext = mContext;
        this.mDataSet = new ArrayList<>();
        this.onTapListener = onTapListener;

        this.bgSelected = ContextCompat.getDrawable(this.mContext, R.drawable.recipe_number_selected);
        this.bgDefault = ContextCompat.getDrawable(this.mContext, R.drawable.recipe_number);

        this.colorWhite = ContextCompat.getColor(this.mContext, R.color.colorWhite);
        this.colorGray = ContextCompat.getColor(this.mContext, R.color.recipeNumber);
    }

    /**
     * Sets the flag on exactly the given index and clears it elsewhere; an out-of-range position
     * clears all. Unlike CategoryAdapter, no position is stored, so the selection lives only in
     * the models.
     */
    public void setSelected(int position) {
        if (this.mDataSet == null) {
            return;
        }
        for (int i = 0; i < this.mDataSet.size(); i++) {
            this.mDataSet.get(i).setSelected(position == i);
        }

        notifyDataSetChanged();
    }

    public ArrayList<RecipeModel> getDataSet() {
        return mDataSet;
    }

    /**
     * Keeps the caller's list object; any selected flags already on its models show on the next
     * bind.
     */
    public void setDataSet(ArrayList<RecipeModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recipe, parent, false);
        return new ItemVH(v);
    }

    @Override
    public void onBindViewHolder(ItemVH holder, final int position) {
        final RecipeModel item = this.mDataSet.get(position);
        // The badge shows the model's own number, not the row position, so steps keep their
        // numbering even if the list order differs.
        holder.lblOrder.setText(String.valueOf(item.getNumber()));
        // Surrounding whitespace in the body is dropped before display.
        holder.lblBody.setText(item.getBody().trim());
        holder.layoutRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTapListener.onTap(position);
            }
        });
        holder.lblBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes taps on the body text so they don't reach layoutRecipe
            }
        });

        // NOTE: Selected UI
        if (item.isSelected()) {
            // Both branches reset background and text color, because recycled holders keep the
            // look of the step they showed before.
            Helper.setBackgroundDrawable(holder.lblOrder, bgSelected);
            holder.lblOrder.setTextColor(this.colorWhite);
        } else {
            Helper.setBackgroundDrawable(holder.lblOrder, bgDefault);
            holder.lblOrder.setTextColor(this.colorGray);
        }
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
    public RecipeModel getItem(int position) {
        return mDataSet.get(position);
    }

    class ItemVH extends RecyclerView.ViewHolder {
        View layoutRecipe;
        TextView lblOrder;
        TextView lblBody;

        ItemVH(View itemView) {
            super(itemView);
            layoutRecipe = itemView.findViewById(R.id.layoutRecipe);
            lblOrder = itemView.findViewById(R.id.lblOrder);
            lblBody = itemView.findViewById(R.id.lblBody);
        }
    }
}
