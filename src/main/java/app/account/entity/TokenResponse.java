package app.account.entity;

import serialization.JsonField;

/**
 * Immutable after construction, and only the token is exposed to callers.
 */
public final class TokenResponse {
    /**
     * Each JSON name matches its field name, so renaming a field alone leaves the mapping intact.
     */
    @JsonField("responseCode")
    private final int responseCode;
    @JsonField("error")
    private final ResponseError error;
    @JsonField("token")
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
