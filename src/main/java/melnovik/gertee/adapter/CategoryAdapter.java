/*
 * Shows category labels as tappable cards where at most one model carries the selected flag,
 * painted red with white text, while the rest are white with gray text. A tap marks that category
 * selected, rebinds every row to repaint, and only then reports the position to the OnTapListener.
 * Selection is kept twice: as a flag on each CategoryModel and as selectedPosition. The two agree
 * only after setSelected has run.
 */
package melnovik.gertee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import melnovik.gertee.R;
import melnovik.gertee.helper.OnTapListener;
import melnovik.gertee.model.CategoryModel;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemVH> {
    private Context mContext;
    private ArrayList<CategoryModel> mDataSet;
    private OnTapListener onTapListener;
    /**
     * Starts at 0, but neither the constructor nor setDataSet sets any model's flag. Until
     * setSelected is called, this can report 0 while getSelectedId returns "".
     */
    private int selectedPosition = 0;

    /**
     * Colors are resolved once in the constructor, so binding only applies stored ints.
     */
    private int colorWhite;
    private int colorGray;
    private int colorRed;

    public CategoryAdapter(Context mContext, OnTapListener onTapListener) {
        this.mContext = mContext;
        this.mDataSet = new ArrayList<>();
        this.onTapListener = onTapListener;

        this.colorWhite = ContextCompat.getColor(mContext, R.color.colorWhite);
        this.colorGray = ContextCompat.getColor(mContext, R.color.colorGray);
        this.colorRed = ContextCompat.getColor(mContext, R.color.startColor);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Returns the id of the first model whose flag is set. Returns "" when the list is null or no
     * model is selected.
     */
    public String getSelectedId() {
        if (this.mDataSet != null) {
            for (CategoryModel category : this.mDataSet) {
                if (category.isSelected()) {
                    return category.getId();
                }
            }
        }

        return "";
    }

    /**
     * Writes the flag on every item, so any earlier selection is cleared. A position outside the
     * list leaves no item selected but is still stored. The full notify repaints both the old and
     * the new selected row.
     */
    public void setSelected(int position) {
        if (this.mDataSet == null) {
            return;
        }
        for (int i = 0; i < this.mDataSet.size(); i++) {
            this.mDataSet.get(i).setSelected(position == i);
        }

        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public ArrayList<CategoryModel> getDataSet() {
        return mDataSet;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show after the next notify.
     */
    public void setDataSet(ArrayList<CategoryModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
        return new ItemVH(v);
    }

    @Override
    public void onBindViewHolder(ItemVH holder, final int position) {
        final CategoryModel item = this.mDataSet.get(position);
        // Names are shown lower-cased whatever case getLocaleName returns.
        holder.lblCategory.setText(item.getLocaleName(mContext).toLowerCase());
        holder.lblCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener runs, so a listener calling
                // getSelectedId already sees the tapped category. The position is the one captured
                // at bind time.
                setSelected(position);
                onTapListener.onTap(position);
            }
        });

        // Both branches set text and background, because recycled holders keep the colors of their
        // previous row.
        if (item.isSelected()) {
            holder.lblCategory.setTextColor(this.colorWhite);
            holder.cardCategory.setCardBackgroundColor(this.colorRed);
        } else {
            holder.lblCategory.setTextColor(this.colorGray);
            holder.cardCategory.setCardBackgroundColor(this.colorWhite);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return (mDataSet == null) ? 0 : mDataSet.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Follows ArrayList.get, so a position outside the list throws IndexOutOfBoundsException.
     */
    public CategoryModel getItem(int position) {
        return mDataSet.get(position);
    }

    class ItemVH extends RecyclerView.ViewHolder {
        CardView cardCategory;
        TextView lblCategory;

        ItemVH(View itemView) {
            super(itemView);
            cardCategory = itemView.findViewById(R.id.cardCategory);
            lblCategory = itemView.findViewById(R.id.lblCategory);
        }
    }
}
