/*
 * Keeps its own list of picture paths, capped at max, and shows one cell per path plus a trailing
 * add cell while room remains. Taps go back to the listener by adapter position: OnAddItemClick
 * for the add cell and OnItemClick for a picture. The delete icon edits the list itself, and
 * getPicPaths hands out a copy.
 */
package com.fensazo.weatherforecast.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bzd.tq.lx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the local pictures picked for a feedback or reply, followed by an "add" cell while fewer
 * than max are picked. Tapping a picture asks to replace it; its delete icon removes it.
 */
public class FeedImgAddAdapter extends RecyclerView.Adapter<FeedImgAddAdapter.Holder> {
    private final Context context;
    private final int max;
    private final List<String> picPaths = new ArrayList<>();
    private final OnItemClickListener listener;

    public FeedImgAddAdapter(Context context, int max, List<String> paths, OnItemClickListener listener) {
        this.context = context;
        this.max = max;
        this.listener = listener;
        // The given list is copied, so later changes to it do not reach the grid; null starts
        // empty.
        if (paths != null) {
            picPaths.addAll(paths);
        }
    }

    public void addPics(List<String> paths) {
        for (String path : paths) {
            // Paths past the cap are dropped: with max 3 and two picked, adding two more keeps
            // only the first.
            if (picPaths.size() < max) {
                picPaths.add(path);
            }
        }
        notifyDataSetChanged();
    }

    public void setPicAt(String path, int position) {
        if (position >= 0 && position < picPaths.size()) {
            picPaths.set(position, path);
            notifyItemChanged(position);
        }
    }

    public void replacePic(String path, int position) {
        setPicAt(path, position);
    }

    public List<String> getPicPaths() {
        return new ArrayList<>(picPaths);
    }

    @Override
    public int getItemCount() {
        // Example with max 3: two paths give three cells, the last being the add cell; three paths
        // give three cells and no add cell.
        return picPaths.size() < max ? picPaths.size() + 1 : picPaths.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.gt_item_suggest_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (position >= picPaths.size()) {
            holder.delView.setVisibility(View.GONE);
            // A recycled holder may still have a picture load pending; clearing it keeps that load
            // from covering the add icon.
            Glide.with(context).clear(holder.picView);
            holder.picView.setImageResource(android.R.drawable.ic_input_add);
            holder.itemView.setOnClickListener(v -> listener.OnAddItemClick(holder.getAdapterPosition()));
        } else {
            holder.delView.setVisibility(View.VISIBLE);
            Glide.with(context).load(picPaths.get(position)).centerCrop().into(holder.picView);
            // The position is read when tapped, not when bound, since deletions shift the cells
            // after it.
            holder.itemView.setOnClickListener(v -> listener.OnItemClick(holder.getAdapterPosition()));
            holder.delView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos >= 0 && pos < picPaths.size()) {
                    picPaths.remove(pos);
                    // A full refresh rather than a single removal, because dropping below the cap
                    // brings the add cell back: at max 3, deleting from three pictures leaves two
                    // pictures and the add cell.
                    notifyDataSetChanged();
                }
            });
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView picView;
        final ImageView delView;

        Holder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_pic);
            delView = itemView.findViewById(R.id.iv_del);
        }
    }

    public interface OnItemClickListener {
        void OnAddItemClick(int position);

        void OnItemClick(int position);
    }
}
