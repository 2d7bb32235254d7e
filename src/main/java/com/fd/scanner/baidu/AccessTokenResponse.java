/*
 * Gson fills accessToken from the auth reply. Callers must check it for null before passing it on.
 */
package com.fd.scanner.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * 鉴权接口返回结果
 */
public class AccessTokenResponse {

    /**
     * Null when the key or secret is refused: the reply then holds error and error_description.
     */
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
