/*
 * Declares Retrofit requests for account, profile, address, transaction, order and gift card data.
 * Methods with a fixed path resolve against the client's base URL, while the @Url methods take a
 * URL that the caller assembles. The interface does not link login or sign-up to its matching
 * verify request, so any order between those pairs is kept by callers.
 */
package com.torvira.baarnet.Networking.Interfaces;

import com.torvira.baarnet.MyModel.RequestModel.AddAddressRequest;
import com.torvira.baarnet.MyModel.RequestModel.LoginRequest;
import com.torvira.baarnet.MyModel.RequestModel.LoginVerificationRequest;
import com.torvira.baarnet.MyModel.RequestModel.NewOrder.NewOrderRequest;
import com.torvira.baarnet.MyModel.RequestModel.ProfileUpdateRequest;
import com.torvira.baarnet.MyModel.RequestModel.SignUpTempRequest;
import com.torvira.baarnet.MyModel.RequestModel.SignUpVerificationRequest;
import com.torvira.baarnet.MyModel.RequestModel.VerifyGiftCardRequest;
import com.torvira.baarnet.MyModel.ResponseModel.AddAddressResponse;
import com.torvira.baarnet.MyModel.ResponseModel.GetGiftCardListResponse;
import com.torvira.baarnet.MyModel.ResponseModel.GetOrdersResponse;
import com.torvira.baarnet.MyModel.ResponseModel.LogOutResponse;
import com.torvira.baarnet.MyModel.ResponseModel.LoginResponse;
import com.torvira.baarnet.MyModel.ResponseModel.LoginVerificationResponse;
import com.torvira.baarnet.MyModel.ResponseModel.NewOrderResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ProfileResponse;
import com.torvira.baarnet.MyModel.ResponseModel.ResponseEnhanced;
import com.torvira.baarnet.MyModel.ResponseModel.SignUpTempResponse;
import com.torvira.baarnet.MyModel.ResponseModel.SignUpVerificationResponse;
import com.torvira.baarnet.MyModel.ResponseModel.TransactionsListResponse;
import com.torvira.baarnet.MyModel.ResponseModel.VerifyGiftCardResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface UserScope {
    @POST("login")
    Call<LoginResponse> userLogin(@Body LoginRequest loginRequest);

    @POST("login/verify")
    Call<LoginVerificationResponse> userLoginVerification(@Body LoginVerificationRequest loginVerificationRequest);

    @POST("logout")
    Call<LogOutResponse> logOut();

    @POST("signup/temp")
    Call<SignUpTempResponse> userSignUpTemp(@Body SignUpTempRequest signUpTempRequest);

    @POST("signup")
    Call<SignUpVerificationResponse> userSignUpVerification(@Body SignUpVerificationRequest signUpVerificationRequest);

    /**
     * The field names are comma-separated inside the path itself, so asking for another field in
     * the reply means editing this path string.
     */
    @GET("me/charge,fullname,mobile,image_url,email,id")
    Call<ProfileResponse> getProfile();

    /**
     * Unlike getProfile, the PUT target is a URL the caller supplies, so the path is built outside
     * this interface.
     */
    @PUT
    Call<ResponseEnhanced> updateProfile(@Url String url, @Body ProfileUpdateRequest profileUpdateRequest);

    @POST("address/favorites")
    Call<AddAddressResponse> addFavoriteAddress(@Body AddAddressRequest addAddressRequest);

    @GET
    Call<TransactionsListResponse> getTransactionsList(@Url String url);

    @GET
    Call<GetOrdersResponse> orders(@Url String url);


    /**
     * Creates an order from a NewOrderRequest body; OrderScope.reOrder also returns
     * NewOrderResponse, but from a POST with no body.
     */
    @POST("orders")
    Call<NewOrderResponse> newOrder(@Body NewOrderRequest newOrderRequest);

    @GET("user/giftcards")
    Call<GetGiftCardListResponse> getGiftCardList();

    @POST("user/giftcards/verify")
    Call<VerifyGiftCardResponse>  verifyGiftCard(@Body VerifyGiftCardRequest giftCardRequest);

}
