/*
 * A read and write contract for the user's stored profile, session and settings values; most text
 * values are declared non-null.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

public interface UserPreferences {

    @NotNull
    String getAddress();

    @NotNull
    String getAvatarUrl();

    /**
     * Currency, and also language, have getters but no setters, so they are read-only through this
     * interface.
     */
    @NotNull
    String getCurrency();

    @NotNull
    String getDeviceId();

    @NotNull
    String getEmail();

    long getLastLoginTime();

    /**
     * Unlike the other times, which are primitive, this one is a boxed Long, so it can be null
     * when no value is stored.
     */
    Long getLastSyncTime();

    @NotNull
    String getLanguage();

    @NotNull
    String getNickname();

    @NotNull
    String getPhone();

    @NotNull
    String getRegion();

    long getSessionExpiry();

    @NotNull
    String getSessionToken();

    @NotNull
    String getTheme();

    @NotNull
    String getUserName();

    boolean isBiometricEnabled();

    boolean isNotificationsEnabled();

    void setAddress(@NotNull String str);

    void setAvatarUrl(@NotNull String str);

    void setBiometricEnabled(boolean z);

    void setDeviceId(@NotNull String str);

    void setEmail(@NotNull String str);

    void setLastLoginTime(long j);

    void setLastSyncTime(Long l);

    void setNickname(@NotNull String str);

    void setNotificationsEnabled(boolean z);

    void setPhone(@NotNull String str);

    /**
     * The refresh token and the user id have setters only; neither can be read back through this
     * interface.
     */
    void setRefreshToken(@NotNull String str);

    void setRegion(@NotNull String str);

    void setSessionExpiry(long j);

    void setSessionToken(@NotNull String str);

    void setTheme(@NotNull String str);

    void setUserId(@NotNull String str);

    void setUserName(@NotNull String str);
}
