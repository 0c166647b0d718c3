/*
 * Shows saved addresses from a GetAllAddressesResponse in a RecyclerView. A tap on a row goes to
 * OnAddressPressed, and a tap on its delete button starts a confirm-then-delete flow. setData must
 * run before any holder is created, because ViewHolder reads the adapter's context for fonts
 * without a null check and deleteAdd casts that context to Activity. Deletion asks for
 * confirmation through Utils.showDialog, calls the address API through HelperRetrofit, and
 * refreshes the stored token from the Authorization header. On result "200" it removes the row
 * from the response's own address list and redraws every row.
 */
package com.torvira.baarnet.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.BaarnetApp;
import com.torvira.baarnet.Interfaces.CustomDialogInterface;
import com.torvira.baarnet.Interfaces.OnAddressPressed;
import com.torvira.baarnet.MyModel.AddressModel;
import com.torvira.baarnet.MyModel.ResponseModel.DeleteFavoriteAddressResponse;
import com.torvira.baarnet.MyModel.ResponseModel.GetAllAddressesResponse;
import com.torvira.baarnet.MyModel.User;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdptSavedAddsRecycler extends RecyclerView.Adapter<AdptSavedAddsRecycler.ViewHolder> {

    /**
     * Held by reference, not copied. A successful delete removes the entry from this object's
     * address list, so the caller's response changes too.
     */
    private GetAllAddressesResponse allAddresses;
    private Context context;

    /**
     * When true, each bound row's delete button is set to GONE.
     */
    private boolean hideDeleteBtn;
    private OnAddressPressed onAddressPressed;
    public void setData(Context context, GetAllAddressesResponse allAddresses,
                        boolean hideDeleteBtn, OnAddressPressed onAddressPressed) {

        this.context = context;
        this.allAddresses = allAddresses;
        this.hideDeleteBtn = hideDeleteBtn;
        this.onAddressPressed = onAddressPressed;

        notifyDataSetChanged();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, address;
        Button deleteBtn;
        ViewGroup lytRoot;

        ViewHolder(View itemView) {

            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            address = itemView.findViewById(R.id.tv_text);
            deleteBtn = itemView.findViewById(R.id.btn_delete);
            lytRoot = itemView.findViewById(R.id.lytRoot);


            UFontManager uFontManager = new UFontManager();
            // There is no null check here, so context must be non-null, which means setData must
            // have received a Context first.
            uFontManager.overrideFonts(context,lytRoot,context.getResources().getString(R.string.fontIranSansName_regular));

            title.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.fontIranSansName_bold)));

        }
        /**
         * Wires a tap anywhere on the row to report this address to the listener passed in from
         * setData.
         */
        void bind(final AddressModel addressModel, final OnAddressPressed listener) {
            itemView.setOnClickListener(view -> listener.OnAddress(addressModel));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =  LayoutInflater.from(BaarnetApp.context).inflate(R.layout.recycler_savedaddress_item , parent , false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // When allAddresses is set, its getData() and getAddresses() are expected to be non-null,
        // both here and in getItemCount.
        final AddressModel adds = allAddresses.getData().getAddresses().get(position);

        holder.title.setText(adds.getTitle());

        // The comment is appended after a comma only when it is non-null and non-empty. For
        // example, address "A" with comment "B" shows "A,B", and an empty comment shows just "A".
        holder.address.setText(adds.getAddress() + ( ( (adds.getComment() != null) && (!adds.getComment().isEmpty()) ) ? ("," +  adds.getComment()) : ""));

        // The position is captured at bind time. It stays current because a successful delete
        // calls notifyDataSetChanged, which rebinds every row.
        holder.deleteBtn.setOnClickListener(v-> {

            deleteFavoriteAddress(adds.getId() , position);

        });

        if (hideDeleteBtn)
            holder.deleteBtn.setVisibility(View.GONE);

        holder.bind(allAddresses.getData().getAddresses().get(position), onAddressPressed);
    }

    @Override
    public int getItemCount() {

        if (allAddresses != null)
            return allAddresses.getData().getAddresses().size();


        else
            return 0;
    }


    /**
     * Holds the dialog that showDialog returns. Its button callbacks run only after this field is
     * assigned, so dismiss() reaches the shown dialog.
     */
    private Dialog dialog;
    /**
     * The left button ("بستن") only closes the dialog. The right button ("تایید") closes it and
     * then runs deleteAdd with the same id and position.
     */
    private void deleteFavoriteAddress(final String id,final int pos){

        dialog = Utils.showDialog(context,"حذف آدرس","آدرس را حذف میکنید؟","بستن","تایید",
                new CustomDialogInterface() {
                    @Override
                    public void onLeftBtnPressed() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnPressed() {
                        dialog.dismiss();
                        deleteAdd(id,pos);
                    }
                });
    }

    /**
     * Context must be an Activity, because it is cast for HelperRetrofit and, on a 401 result, for
     * finish().
     */
    private void deleteAdd(final String id,final int pos){
        Utils.showPB(context, context.getResources().getString(R.string.TXT_WAITING));
        (new HelperRetrofit((Activity) context).getAddressScope()).deleteFavoriteAddress(id).enqueue(new Callback<DeleteFavoriteAddressResponse>() {
            @Override
            public void onResponse(Call<DeleteFavoriteAddressResponse> call, final Response<DeleteFavoriteAddressResponse> response) {
                Utils.closePB();
                // The token is refreshed before isSuccessful is checked, so an error response that
                // carries an Authorization header still updates User's token.
                String t = response.headers().get("Authorization");
                if (t != null) {
                    User.getInstance().setToken(t);
                }

                if (response.isSuccessful()){
                    final DeleteFavoriteAddressResponse response1 = response.body();

                    // Branches on the body's result string. Any result other than "200", "401",
                    // "403" or "400" does nothing beyond closing the progress indicator.
                    switch (response1.getResult()) {
                        case "200": {
                            Utils.infoToast(context, "آدرس حذف شد");
                            // An exception while removing the entry, such as a position no longer
                            // in range, is swallowed, and the list is still redrawn.
                            try {
                                if (allAddresses != null) {
                                    if (allAddresses.getData() != null) {
                                        allAddresses.getData().getAddresses().remove(pos);
                                    }
                                }
                            }catch (Exception ignore){

                            }
                            notifyDataSetChanged();
                            break;
                        }

                        // On an authorization failure, the splash screen is opened and the hosting
                        // activity is finished.
                        case "401":
                            Utils.goSplash((context));
                            ((Activity)context).finish();
                            break;

                        case "403":
                        case "400":
                            Utils.infoToast(context, response1.getMessage());
                            break;
                    }

                }
                else {
                    // This branch handles an HTTP status outside the successful range. onFailure
                    // below handles a request that could not complete at all.
                    Utils.infoToast(context, "خطا در برقراری ارتباط");
                }
            }
            @Override
            public void onFailure(Call<DeleteFavoriteAddressResponse> call, Throwable t) {
                Utils.infoToast(context, "خطا در برقراری ارتباط");
                Utils.closePB();
            }
        });
    }
}
