/*
 * Retrofit turns each method into a POST. accessToken must succeed first, because every other
 * method needs the token it returns. The two text OCR calls share one reply type, and translate is
 * the only call whose body Retrofit serialises to JSON instead of taking a prebuilt RequestBody.
 */
package com.fd.scanner.baidu;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 百度AI开放平台接口。Every call but accessToken takes the token as the access_token query
 * parameter. The OCR calls take the form body as the caller built it: "image=<URL-encoded base64
 * JPEG>", plus "&return_excel=true" for tables.
 */
public interface BdApiService {

    /**
     * The three credentials travel in the query string of a POST that has no body, not as a form
     * body.
     */
    @POST("oauth/2.0/token")
    Call<AccessTokenResponse> accessToken(@Query("grant_type") String grantType,
                                          @Query("client_id") String clientId,
                                          @Query("client_secret") String clientSecret);

    /**
     * 通用文字识别
     */
    @POST("rest/2.0/ocr/v1/general_basic")
    Call<OcrTextResponse> ocrText(@Query("access_token") String accessToken, @Body RequestBody body);

    /**
     * 手写文字识别
     */
    @POST("rest/2.0/ocr/v1/handwriting")
    Call<OcrTextResponse> ocrHardText(@Query("access_token") String accessToken, @Body RequestBody body);

    /**
     * 表格文字识别，excel_file holds the base64 xlsx.
     */
    @POST("rest/2.0/ocr/v1/table")
    Call<OcrExcelResponse> ocrExcel(@Query("access_token") String accessToken, @Body RequestBody body);

    /**
     * 文本翻译, sent as JSON.
     */
    @POST("rpc/2.0/mt/texttrans/v1")
    Call<TranslateResponse> translate(@Query("access_token") String accessToken, @Body TranslationBody body);
}
