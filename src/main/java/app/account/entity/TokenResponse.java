/*
 * Immutable response model that Gson fills from the JSON keys responseCode, error and token; only
 * the token can be read back, through its getter.
 */
package app.account.entity;

import com.google.gson.annotations.SerializedName;

public final class TokenResponse {
    @SerializedName("responseCode")
    private final int responseCode;
    @SerializedName("error")
    private final ResponseError error;
    @SerializedName("token")
    private final String token;

    public TokenResponse(int responseCode, ResponseError error, String token) {
        this.responseCode = responseCode;
        this.error = error;
        this.token = token;
    }

    public final String getToken() {
        return token;
    }
}
