/*
 * Shows address search results in a RecyclerView and reports which one was tapped. setData stores
 * a MapirQueryResponse and rebuilds its result list, and getItemCount and onBindViewHolder both
 * read that stored response. Each row shows the result's address passed through
 * Utils.english_to_persian. Tapping a row hands that row's Result to the OnSearchItemClicked given
 * at construction.
 */
package com.torvira.baarnet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.Interfaces.OnSearchItemClicked;
import com.torvira.baarnet.MyModel.ResponseModel.MapirQueryResponse;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchAddress extends RecyclerView.Adapter<AdapterSearchAddress.ViewHolder> {

    private Context context;
    private OnSearchItemClicked onItemClickListener;
    private MapirQueryResponse mapirQueryResponse;

    public AdapterSearchAddress(Context context, OnSearchItemClicked onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Copies the results into a fresh ArrayList, empties the list the response held, then gives
     * the response the copy, so the rows live in a list only this response references. A null
     * response empties the adapter. A response with null data is given an empty list, so getData
     * is non-null afterwards.
     */
    public void setData(MapirQueryResponse mapirQueryResponse) {
        this.mapirQueryResponse = mapirQueryResponse;
        List<MapirQueryResponse.Result> newData = new ArrayList<>();
        if (mapirQueryResponse != null && mapirQueryResponse.getData() != null) {
            newData.addAll(mapirQueryResponse.getData());
            this.mapirQueryResponse.getData().clear();
        }
        if (this.mapirQueryResponse != null) {
            this.mapirQueryResponse.setData(newData);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewGroup lytRoot;
        TextView txtAddress;

        ViewHolder(View itemView) {
            super(itemView);
            lytRoot = itemView.findViewById(R.id.lytRoot);
            txtAddress = itemView.findViewById(R.id.tv_search);

            UFontManager uFontManager = new UFontManager();
            // Fonts are applied once, when the holder is created, not on each bind.
            uFontManager.overrideFonts(context, lytRoot, context.getResources().getString(R.string.fontIranSansName_regular));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_search_itmes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (mapirQueryResponse == null) {
            return;
        }
        // Binding only happens for positions below getItemCount, which is zero unless the data
        // list is non-null and non-empty.
        final MapirQueryResponse.Result result = mapirQueryResponse.getData().get(position);
        holder.txtAddress.setText(Utils.english_to_persian(result.getAddress()));
        // The lambda captures this bind's result, and a recycled holder gets a new listener on its
        // next bind.
        holder.lytRoot.setOnClickListener(view -> {
            onItemClickListener.onItem(result);
        });
    }

    @Override
    public int getItemCount() {
        if (mapirQueryResponse == null || mapirQueryResponse.getData() == null || mapirQueryResponse.getData().size() <= 0) {
            return 0;
        }
        return mapirQueryResponse.getData().size();
    }
}
