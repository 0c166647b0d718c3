/*
 * Lists an order's status history, one row per Status. Each row's text is looked up from
 * UString.orderStatus() by the status value. The list comes in through the constructor or setData
 * and is held by reference, not copied. Row 0 is drawn with the highlighted colours and every
 * other row with the plain ones.
 */
package com.torvira.baarnet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.MyModel.ResponseModel.OrderCurrentStatusResponse;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.UString;

import java.util.ArrayList;

public class AdapterTrackingList extends RecyclerView.Adapter<AdapterTrackingList.ViewHolder> {

    private Context context;
    private ArrayList<OrderCurrentStatusResponse.DataModel.Status> arrayList;

    public AdapterTrackingList(Context context, ArrayList<OrderCurrentStatusResponse.DataModel.Status> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    /**
     * Replaces the list reference and rebinds all rows. Passing null shows an empty list.
     */
    public void setData(ArrayList<OrderCurrentStatusResponse.DataModel.Status> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewGroup lytRoot;
        TextView txtStatus;

        ViewHolder(View itemView) {
            super(itemView);
            lytRoot = itemView.findViewById(R.id.lytRoot);
            txtStatus = itemView.findViewById(R.id.tv_status);

            UFontManager uFontManager = new UFontManager();
            // The bold font is applied once per holder, at creation.
            uFontManager.overrideFonts(context, lytRoot, context.getResources().getString(R.string.fontIranSansName_bold));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_tracking_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // arrayList is non-null here, since getItemCount returns 0 for null and no rows are bound.
        OrderCurrentStatusResponse.DataModel.Status itemObj = arrayList.get(position);

        holder.txtStatus.setText(UString.orderStatus().get(itemObj.getStatus()));
        // The first (latest) status is highlighted
        if (position == 0) {
            holder.lytRoot.setBackgroundColor(context.getResources().getColor(R.color.WHITE_ALPHA_100));
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.BLACK_ALPHA_100));
        } else {
            holder.lytRoot.setBackgroundColor(context.getResources().getColor(R.color.BLACK_ALPHA_10));
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.WHITE_ALPHA_100));
        }
    }

    @Override
    public int getItemCount() {
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
