/*
 * Renders navigation drawer rows from a list of DrawerItem, each with an icon, a name and a
 * secondary text. Row views are reused through a DrawerItemHolder stored as the view's tag. Rows 0
 * and 1 fill the secondary text from the User singleton's profile response: the full name and the
 * account charge followed by a price unit. The context must be an Activity because the inflater is
 * taken from it.
 */
package com.torvira.baarnet.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.HelperFormat;
import com.torvira.baarnet.Utils.Utils;

import java.util.List;

public class DrawerAdapter extends ArrayAdapter<DrawerItem> {
    private Context context;
    private List<DrawerItem> drawerItemList;
    /**
     * This layout is inflated for every new row and must contain drawer_itemName, drawer_itemName2
     * and drawer_icon.
     */
    private int layoutResID;

    public DrawerAdapter(Context context, int layoutResourceID, List<DrawerItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.context = context;
        drawerItemList = listItems;
        layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrawerItemHolder drawerHolder;
        View view = convertView;

        // A new row is inflated only when no recycled view is offered. Otherwise the holder is
        // read back from the tag, which avoids repeating findViewById.
        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new DrawerItemHolder();

            view = inflater.inflate(layoutResID, parent, false);
            drawerHolder.ItemName = view.findViewById(R.id.drawer_itemName);
            drawerHolder.ItemOpt = view.findViewById(R.id.drawer_itemName2);
            drawerHolder.icon = view.findViewById(R.id.drawer_icon);

            view.setTag(drawerHolder);

        } else {
            drawerHolder = (DrawerItemHolder) view.getTag();

        }

        DrawerItem dItem = this.drawerItemList.get(position);

        // getImgResID must return a valid drawable resource id.
        drawerHolder.icon.setImageDrawable(view.getResources().getDrawable(dItem.getImgResID()));
        drawerHolder.ItemName.setText(dItem.getItemName());
        drawerHolder.ItemName.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.fontIranSansName_regular)));

        drawerHolder.ItemOpt.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.fontIranSansName_regular)));

        // Row 0 makes the secondary text visible but sets its text only when the profile's full
        // name is non-null and non-empty.
        if (position == 0){
            drawerHolder.ItemOpt.setVisibility(View.VISIBLE);

            if (
                    User.getInstance().getProfileResponse() != null &&
                    User.getInstance().getProfileResponse().getData() != null &&
                    User.getInstance().getProfileResponse().getData().getFullname() != null &&
                    ! User.getInstance().getProfileResponse().getData().getFullname().isEmpty()
                    ){

                drawerHolder.ItemOpt.setText(User.getInstance().getProfileResponse().getData().getFullname());
            }
        }

        if (position == 1){
            drawerHolder.ItemOpt.setVisibility(View.VISIBLE);

            // The charge must be an integer string, or Integer.parseInt throws
            // NumberFormatException. For example, charge "25000" goes through Utils.decimalFormat
            // and HelperFormat.toPersianNumber, then a space and the priceUnitTextView string are
            // appended.
            if (
                    User.getInstance().getProfileResponse() != null &&
                    User.getInstance().getProfileResponse().getData() != null &&
                            (
                       User.getInstance().getProfileResponse().getData().getCharge() != null &&
                     ! User.getInstance().getProfileResponse().getData().getCharge().isEmpty()
                            )
            ){
                HelperFormat format = new HelperFormat();

                drawerHolder.ItemOpt.setText( format.toPersianNumber(Utils.decimalFormat(Integer.parseInt(User.getInstance().getProfileResponse().getData().getCharge()))) + " " + context.getResources().getString(R.string.priceUnitTextView));
            }
        }

        return view;
    }

    /**
     * Static because it only caches the three views of a row and needs nothing from the adapter.
     */
    private static class DrawerItemHolder {
        TextView ItemName;
        TextView ItemOpt;
        AppCompatImageView icon;
    }
}
