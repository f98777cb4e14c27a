/*
 * Lists point categories, each expanding into a nested list of its points. Each bind of a category
 * row builds a fresh PointsAdapter from hashMap. The expanded state is kept on the Branches bean
 * rather than in the view holder, so it survives recycling. A category tap flips that flag and
 * rebinds the row. A point tap goes through the outer adapter's openDialogInterface, which every
 * nested PointsAdapter shares.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters.branches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.beans.Branches;
import uz.fido_biznes.mobile.client.savdogar.beans.Filials;
import uz.fido_biznes.mobile.client.savdogar.databinding.RecyclerAllServicesBinding;
import uz.fido_biznes.mobile.client.savdogar.databinding.RecyclerBranchesBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenDialogInterface;

/**
 * One row per point category (branches, minibanks, ATMs, exchange offices) with its icon, name and
 * count. Tapping a category opens or closes the list of its points underneath; tapping a point
 * hands that Filials to openDialog, which shows its details.
 */
public class ListOfBranchesAdapter extends RecyclerView.Adapter<ListOfBranchesAdapter.ViewHolder> {
    private ArrayList<Branches> list;
    /**
     * Read on every bind, so changing this map shows up the next time a row is rebound.
     */
    private HashMap<String, ArrayList<Filials>> hashMap;
    private OpenDialogInterface openDialogInterface;

    /**
     * Each category's code is its key in hashMap. A code without an entry lists no points.
     */
    public ListOfBranchesAdapter(ArrayList<Branches> list, HashMap<String, ArrayList<Filials>> hashMap,
                                 OpenDialogInterface openDialogInterface) {
        this.list = list;
        this.hashMap = hashMap;
        this.openDialogInterface = openDialogInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecyclerBranchesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Branches branch = list.get(position);
        holder.binding.imageView.setImageResource(branch.getImage());
        holder.binding.tvName.setText(branch.getName());
        // The number shown is the bean's count, not the size of the points list found below.
        holder.binding.tvCount.setText(String.valueOf(branch.getCount()));

        ArrayList<Filials> points = hashMap.get(branch.getCode());
        // PointsAdapter sizes itself from this list, so a missing entry becomes an empty list
        // instead of null.
        if (points == null) points = new ArrayList<>();
        // A recycled holder may still carry the previous category's list, so the layout manager
        // and adapter are set again on every bind.
        holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // The outer list does the scrolling. The nested list shows all its rows in place.
        holder.binding.recyclerView.setNestedScrollingEnabled(false);
        holder.binding.recyclerView.setAdapter(new PointsAdapter(points));
        // Visibility follows the bean each time, so a recycled row never keeps another category's
        // expanded state.
        holder.binding.recyclerView.setVisibility(branch.isSelected() ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                branch.setSelected(!branch.isSelected());
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerBranchesBinding binding;

        ViewHolder(@NonNull RecyclerBranchesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The points of one category, nearest first as the host sorted them: name on the first line,
     * then the address and the distance in whole km.
     */
    private class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.PointHolder> {
        /**
         * The list is used as given: no sorting or filtering happens here.
         */
        private final ArrayList<Filials> points;

        PointsAdapter(ArrayList<Filials> points) {
            this.points = points;
        }

        @NonNull
        @Override
        public PointHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PointHolder(RecyclerAllServicesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PointHolder holder, int position) {
            final Filials point = points.get(position);
            // For name "Branch 1", address "Street 5" and distance "3", the text is three lines:
            // "Branch 1", "Street 5", "3 км". A null or empty address or distance leaves out that
            // line.
            StringBuilder text = new StringBuilder();
            text.append(point.getName());
            if (point.getAddress() != null && !point.getAddress().isEmpty())
                text.append("\n").append(point.getAddress());
            if (point.getDistance() != null && !point.getDistance().isEmpty())
                text.append("\n").append(point.getDistance()).append(" км");
            holder.binding.textView.setText(text.toString());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The point is fixed at bind time, so the dialog gets the point this row
                    // shows.
                    openDialogInterface.openDialog(point);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero when the category has no entry in the map, which leaves the expanded area
            // empty.
            return points.size();
        }

        class PointHolder extends RecyclerView.ViewHolder {
            private final RecyclerAllServicesBinding binding;

            PointHolder(@NonNull RecyclerAllServicesBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
