/*
 * Shows a list of strings in a RecyclerView, one row per item, each row carrying a text, a badge
 * and a pair of normal and selected icons. Binding a row sets its text and click handler, then
 * hides the badge on row 0 and leaves the badge on later rows to the two callbacks passed to
 * Mem.Companion.openMemWithCallbacks. The selected row is kept in selectedPosition, which clicks,
 * selectPosition and clearSelection change. The icons follow it only when a row is rebound through
 * the payload overload of onBindViewHolder.
 */
package com.welvalio.alphabet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbenex.accountservices.logic.Mem;
import com.welvalio.alphabet.R;

import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioViewHolder> {

    /**
     * Raw list: onBindViewHolder casts each element to String, so an element of any other type
     * fails with ClassCastException when its row is bound.
     */
    public List items;
    public Context context;
    public AudioPlayCallback callback;

    // 定义接口监听器
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public OnItemSelectedListener itemSelectedListener;
    /**
     * Index of the selected row, or -1 when none is selected. Real rows start at 0, so -1 never
     * matches one.
     */
    public int selectedPosition = -1;

    public AudioListAdapter(List items,
                            Context context,
                            AudioPlayCallback callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }


    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.E, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        String currentItem = (String) items.get(position);
        holder.textView.setText(currentItem);

        // 设置点击监听器
        holder.itemView.setOnClickListener(v -> handleItemClick(position, v));

        // Only row 0 falls below the threshold and hides its badge. For row 3, visibility is set
        // by whichever of the two callbacks openMemWithCallbacks runs.
        int adDisplayThreshold = 1;
        if (position < adDisplayThreshold) {
            // 首项不显示标识
            holder.badgeView.setVisibility(View.INVISIBLE);
        } else {
            Mem.Companion.openMemWithCallbacks(context, () -> {
                holder.badgeView.setVisibility(View.VISIBLE);
                return null;
            }, () -> {
                holder.badgeView.setVisibility(View.INVISIBLE);
                return null;
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation forwards to the two-argument overload, so text, click handler
        // and badge are set there before the selection icons below.
        super.onBindViewHolder(holder, position, payloads);

        int adDisplayThreshold = 1;
        if (position < adDisplayThreshold) {
            // 首项不显示标识
            holder.badgeView.setVisibility(View.INVISIBLE);
        } else {
            Mem.Companion.openMemWithCallbacks(context, () -> {
                holder.badgeView.setVisibility(View.VISIBLE);
                return null;
            }, () -> {
                holder.badgeView.setVisibility(View.INVISIBLE);
                return null;
            });
        }

        // Example: with selectedPosition 2, row 2 shows selectedIcon and every other row shows
        // normalIcon.
        if (selectedPosition == position) {
            holder.normalIcon.setVisibility(View.INVISIBLE);
            holder.selectedIcon.setVisibility(View.VISIBLE);
        }else {
            holder.normalIcon.setVisibility(View.VISIBLE);
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void handleItemClick(int position, View view) {
        // Without a listener, a click neither records the selection nor notifies anyone. No rows
        // are refreshed here, so the icons change only on a later rebind.
        if (itemSelectedListener != null) {
            selectedPosition = position;
            itemSelectedListener.onItemSelected(position);
        }
    }

    // 提供方法来程序化地清除选择
    public void clearSelection() {
        // The old index is notified before it is reset. The rebind runs in a later layout pass,
        // when selectedPosition is already -1, so that row returns to its normal icon.
        notifyItemChanged(selectedPosition, false);
        selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four child views once per holder, so binding does not search the view tree
     * again.
     */
    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public ImageView normalIcon;
        public ImageView selectedIcon;

        public TextView textView;

        public ImageView badgeView;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            normalIcon = itemView.findViewById(R.id.i0);
            selectedIcon = itemView.findViewById(R.id.j0);
            textView = itemView.findViewById(R.id.N1);
            badgeView = itemView.findViewById(R.id.k0);
        }
    }


    public void setItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }


    public interface AudioPlayCallback {
    }

    /**
     * Rebinds every row with a payload, not just the old and new rows. For example, with 5 items
     * and position 2, rows 0 to 4 rebind and only row 2 shows selectedIcon.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
        this.notifyItemRangeChanged(0, items.size(), false);
    }


}
