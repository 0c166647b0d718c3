/*
 * Declares Retrofit order requests. All but one take a caller-built URL through @Url, so the order
 * id and any path segments must already be in that string. Each method returns a lazy Call that
 * sends nothing until it is executed or enqueued.
 */
package com.torvira.baarnet.Networking.Interfaces;

import com.torvira.baarnet.MyModel.InsuranceCatModel;
import com.torvira.baarnet.MyModel.RequestModel.InsuranceCatRequest;
import com.torvira.baarnet.MyModel.RequestModel.SetPaymentTypeRequest;
import com.torvira.baarnet.MyModel.ResponseModel.GetOrderDeliveriesResponse;
import com.torvira.baarnet.MyModel.ResponseModel.NewOrderResponse;
import com.torvira.baarnet.MyModel.ResponseModel.OrderByIdResponse;
import com.torvira.baarnet.MyModel.ResponseModel.OrderCurrentStatusResponse;
import com.torvira.baarnet.MyModel.ResponseModel.PdfResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ResponseEnhanced;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface OrderScope {


    @PUT
    Call<ResponseEnhanced> setPayment(@Url String url,@Body SetPaymentTypeRequest setPaymentTypeRequest);

    @GET
    Call<OrderByIdResponse> getOrderById(@Url String url);

    @GET
    Call<OrderCurrentStatusResponse> getOrderStatus(@Url String url);

    @GET
    Call<PdfResponse> getPdf(@Url String url);

    @GET
    Call<GetOrderDeliveriesResponse> getOrderDeliveries(@Url String url);

    /**
     * This is the only fixed path here; it posts an InsuranceCatRequest body and parses the reply
     * straight into InsuranceCatModel.
     */
    @POST("insurance_categories")
    Call<InsuranceCatModel> getInsuranceCategory(@Body InsuranceCatRequest deleteFavoriteAddressRequest);

    /**
     * Cancel and reorder are POSTs with no body, so the URL alone identifies the target order.
     */
    @POST
    Call<ResponseEnhanced> cancelOrder(@Url String url);

    @POST
    Call<NewOrderResponse> reOrder(@Url String url);

    @DELETE
    Call<ResponseEnhanced> deleteOrder(@Url String url);
}
