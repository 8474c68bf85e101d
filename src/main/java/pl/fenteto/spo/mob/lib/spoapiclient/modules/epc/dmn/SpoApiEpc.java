/*
 * Declares Retrofit suspend endpoints for BLIK sales, sale infos, aliases, hash validation, card
 * token data and payment links. Each call takes a request body, an id or query values, and the
 * trailing Continuation receives a Response. The Response type decides decoding: Void discards the
 * body, while String and the typed responses go through the converters the Retrofit instance is
 * built with.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SpoApiEpc {

    /**
     * With Response<Void> the body is not parsed, so the caller learns the outcome only from the
     * status code and headers.
     */
    @POST("v1/bliksalebyaliases")
    Object blikSaleByAliasesV1(@Body BlikSaleByAliasesRequest blikSaleByAliasesRequest,
        Continuation<? super Response<Void>> completion);

    @POST("v1/bliksales")
    Object blikSalesV1(@Body BlikSaleRequestV1 blikSaleRequestV1,
        Continuation<? super Response<Void>> completion);

    /**
     * This path has no version prefix, unlike salesInfoV1 and salesInfoV2, so all three take the
     * same idSale but call different paths and decode into different response types.
     */
    @GET("saleinfos/{idSale}")
    Object saleInfo(@Path("idSale") int idSale,
        Continuation<? super Response<SaleInfoResponse>> completion);

    @GET("v1/saleinfos/{idSale}")
    Object salesInfoV1(@Path("idSale") int idSale,
        Continuation<? super Response<SaleInfoResponseV1>> completion);

    @POST("v1/sales")
    Object salesV1(@Body SaleRequestV1 saleRequestV1,
        Continuation<? super Response<SaleResponseV1>> completion);

    @POST("v2/bliksalebyaliases")
    Object blikSaleByAliasesV2(
        @Body BlikSaleByAliasesRequestV2 blikSaleByAliasesRequestV2,
        Continuation<? super Response<BlikSaleResponseV2>> completion);

    @POST("v2/bliksales")
    Object blikSalesV2(@Body BlikSaleRequestV2 blikSaleRequestV2,
        Continuation<? super Response<BlikSaleResponseV2>> completion);

    @GET("v2/saleinfos/{idSale}")
    Object salesInfoV2(@Path("idSale") int idSale,
        Continuation<? super Response<SaleInfoResponseV2>> completion);

    @GET("v1/blikaliases")
    Object blikAliasesV1(@Query("email") String email,
        Continuation<? super Response<BlikAliasesResponseV1>> completion);

    /**
     * Here idSale is a query parameter, not a path segment: idSale 10, payTransId 3 and csid "x"
     * give v3/saleinfos?idSale=10&payTransId=3&csid=x, and a null csid leaves that parameter out.
     */
    @GET("v3/saleinfos")
    Object salesInfoV3(@Query("idSale") int idSale, @Query("payTransId") int payTransId,
        @Query("csid") String cSID,
        Continuation<? super Response<SaleInfoResponseV3>> completion);

    @POST("bliksales")
    Object blikSales(@Body BlikSaleRequest blikSaleRequest,
        Continuation<? super Response<String>> completion);

    @POST("v1/hashvalidations")
    Object hashValidations(@Body HashValidationsRequest hashValidationsRequest,
        Continuation<? super Response<HashValidationsResponse>> completion);

    @POST("v1/cardtokendata")
    Object cardTokenDataV1(@Body CardTokenDataRequestV1 cardTokenDataRequestV1,
        Continuation<? super Response<CardTokenDataResponseV1>> completion);

    /**
     * paymentLinks and paymentLinksV3 take the same request type and return the same response
     * type, and differ only in path.
     */
    @POST("v1/paymentlinks")
    Object paymentLinks(@Body PaymentLinksRequest paymentLinksRequest,
        Continuation<? super Response<PaymentLinksResponse>> completion);

    @POST("v3/paymentlinks")
    Object paymentLinksV3(@Body PaymentLinksRequest paymentLinksRequest,
        Continuation<? super Response<PaymentLinksResponse>> completion);
}
