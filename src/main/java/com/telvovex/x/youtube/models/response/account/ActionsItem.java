/*
 * Gson model for one entry of the response's actions list; it declares a field for each possible
 * action key, and Gson fills only those present in the entry, leaving the rest null.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class ActionsItem {

    /**
     * Callers tell which kind of action an entry holds by testing which of these getters returns
     * non-null.
     */
    @SerializedName("openPopupAction")
    private OpenPopupAction openPopupAction;

    /**
     * A plain string kept alongside whichever action object was filled.
     */
    @SerializedName("clickTrackingParams")
    private String clickTrackingParams;

    @SerializedName("getMultiPageMenuAction")
    private GetMultiPageMenuAction getMultiPageMenuAction;

    @SerializedName("signalAction")
    private SignalAction signalAction;

    @SerializedName("selectLanguageCommand")
    private SelectLanguageCommand selectLanguageCommand;

    @SerializedName("selectCountryCommand")
    private SelectCountryCommand selectCountryCommand;

    @SerializedName("sendFeedbackAction")
    private SendFeedbackAction sendFeedbackAction;

    /**
     * The getters have no fallback, and each returns null when its key was absent.
     */
    public OpenPopupAction getOpenPopupAction() {
        return openPopupAction;
    }

    public String getClickTrackingParams() {
        return clickTrackingParams;
    }

    public GetMultiPageMenuAction getGetMultiPageMenuAction() {
        return getMultiPageMenuAction;
    }

    public SignalAction getSignalAction() {
        return signalAction;
    }

    public SelectLanguageCommand getSelectLanguageCommand() {
        return selectLanguageCommand;
    }

    public SelectCountryCommand getSelectCountryCommand() {
        return selectCountryCommand;
    }

    public SendFeedbackAction getSendFeedbackAction() {
        return sendFeedbackAction;
    }
}
