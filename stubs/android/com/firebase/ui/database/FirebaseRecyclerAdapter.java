/*
 * Stand-in for FirebaseUI: a RecyclerView adapter over the children of a path, kept up to date
 * while it listens.
 */
package com.firebase.ui.database;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final FirebaseRecyclerOptions<T> options;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    /**
     * Each change rebuilds the whole list from a value listener, where FirebaseUI listens per
     * child and notifies each insert, change, move and removal. Errors here are dropped rather
     * than passed to onError.
     */
    private final ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            int before = snapshots.size();
            snapshots.clear();
            for (DataSnapshot child : snapshot.getChildren()) {
                snapshots.add(child);
            }
            if (snapshots.size() > before) {
                notifyItemRangeInserted(before, snapshots.size() - before);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    public FirebaseRecyclerAdapter(@NonNull FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        options.query.addValueEventListener(listener);
    }

    public void stopListening() {
        options.query.removeEventListener(listener);
    }

    public T getItem(int position) {
        return options.parser.parseSnapshot(snapshots.get(position));
    }

    public String getKey(int position) {
        return snapshots.get(position).getKey();
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);
}
