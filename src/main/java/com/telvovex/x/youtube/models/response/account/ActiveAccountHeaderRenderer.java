/*
 * Gson model for the account header: photo, name, email, manage-title text, a settings endpoint
 * and tracking params, with most values wrapped in their own model classes and read through
 * getters.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class ActiveAccountHeaderRenderer {

    @SerializedName("accountPhoto")
    private AccountPhoto accountPhoto;

    @SerializedName("manageAccountTitle")
    private ManageAccountTitle manageAccountTitle;

    @SerializedName("trackingParams")
    private String trackingParams;

    /**
     * The display name text sits one level down, in AccountName.getSimpleText().
     */
    @SerializedName("accountName")
    private AccountName accountName;

    @SerializedName("settingsEndpoint")
    private SettingsEndpoint settingsEndpoint;

    /**
     * Like the name, the address is read through Email.getSimpleText(), and either wrapper may be
     * null.
     */
    @SerializedName("email")
    private Email email;

    public AccountPhoto getAccountPhoto() {
        return accountPhoto;
    }

    public ManageAccountTitle getManageAccountTitle() {
        return manageAccountTitle;
    }

    public String getTrackingParams() {
        return trackingParams;
    }

    public AccountName getAccountName() {
        return accountName;
    }

    public SettingsEndpoint getSettingsEndpoint() {
        return settingsEndpoint;
    }

    public Email getEmail() {
        return email;
    }
}
