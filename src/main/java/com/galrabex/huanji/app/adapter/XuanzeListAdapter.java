/*
 * Keeps its own copy of the item list and draws each item into the given layout, filling tv_name
 * and a check mark from the subclass accessors. The adapter holds no selection state; it lives on
 * the items through isCheck and setCheck, so getSelectedList rebuilds the selection by scanning
 * every item. setData with a saved list pre-checks the matching items before copying them. Taps,
 * selectAll and clearSelection flip the flags and redraw, and only taps notify the callback.
 */
package com.galrabex.huanji.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrabex.huanji.R;
import com.galrabex.huanji.callback.WenJianSelectCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * List of a picker: each item shows its name and a check mark; a tap toggles the item and tells
 * the callback. Subclasses say how an item's name and check state are read.
 */
public abstract class XuanzeListAdapter<T> extends RecyclerView.Adapter<XuanzeListAdapter.ViewHolder> {

    private final int layoutId;
    /**
     * setData copies into this list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private final List<T> mData = new ArrayList<>();
    private WenJianSelectCallBack mCallBack;

    protected XuanzeListAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract String getName(T item);

    protected abstract boolean isCheck(T item);

    protected abstract void setCheck(T item, boolean check);

    public void setSelectCallBack(WenJianSelectCallBack callBack) {
        mCallBack = callBack;
    }

    public void setData(List<T> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /** Shows data with the items that selected holds (compared with equals) checked. */
    public void setData(List<T> data, List<T> selected) {
        // Items are only set to checked here, never cleared, so an item that is already checked
        // stays checked even if selected lacks it. contains relies on the item type's equals, and
        // a null selected pre-checks nothing.
        for (T item : data) {
            if (selected != null && selected.contains(item)) {
                setCheck(item, true);
            }
        }
        setData(data);
    }

    public List<T> getSelectedList() {
        List<T> selected = new ArrayList<>();
        for (T item : mData) {
            if (isCheck(item)) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void selectAll() {
        for (T item : mData) {
            setCheck(item, true);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (T item : mData) {
            setCheck(item, false);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        T item = mData.get(position);
        holder.tv_name.setText(getName(item));
        boolean check = isCheck(item);
        holder.tv_check.setText(check ? "✓" : "");
        holder.tv_check.setBackgroundResource(check ? R.drawable.xuanze_check_on : R.drawable.xuanze_check_off);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured in onBindViewHolder,
                // because inserts or removals can move the holder. NO_POSITION means the holder is
                // being removed or is not laid out, so the tap is ignored.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                T clicked = mData.get(pos);
                setCheck(clicked, !isCheck(clicked));
                // Only this row is redrawn. selectAll and clearSelection redraw every row instead.
                notifyItemChanged(pos);
                if (mCallBack != null) {
                    mCallBack.refreshSelection();
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_check;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_check = itemView.findViewById(R.id.tv_check);
        }
    }
}
