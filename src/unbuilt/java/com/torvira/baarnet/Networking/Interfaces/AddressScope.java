/*
 * Declares two Retrofit requests on URLs the caller builds: a DELETE parsed as
 * DeleteFavoriteAddressResponse and a GET parsed as GetAllAddressesResponse.
 */
package com.torvira.baarnet.Networking.Interfaces;

import com.torvira.baarnet.MyModel.ResponseModel.DeleteFavoriteAddressResponse;
import com.torvira.baarnet.MyModel.ResponseModel.GetAllAddressesResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AddressScope {

    @DELETE
    Call<DeleteFavoriteAddressResponse> deleteFavoriteAddress(@Url String url);

    @GET
    Call<GetAllAddressesResponse> getAllAddresses(@Url String url);

}
