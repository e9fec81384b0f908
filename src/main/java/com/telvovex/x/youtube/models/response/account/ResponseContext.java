/*
 * Gson-mapped context block of a response, grouping service tracking parameters, a visitor data
 * string and two nested extension objects. Gson fills the private fields by reflection, so the
 * getters are read-only views, and any key missing from the JSON leaves its field null.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseContext {

    /**
     * Each element pairs a service name with its parameter list; the list itself is null, not
     * empty, when the key is absent.
     */
    @SerializedName("serviceTrackingParams")
    private List<ServiceTrackingParamsItem> serviceTrackingParams;

    @SerializedName("webResponseContextExtensionData")
    private WebResponseContextExtensionData webResponseContextExtensionData;

    @SerializedName("visitorData")
    private String visitorData;

    @SerializedName("mainAppWebResponseContext")
    private MainAppWebResponseContext mainAppWebResponseContext;

    public List<ServiceTrackingParamsItem> getServiceTrackingParams(){
        return serviceTrackingParams;
    }

    public WebResponseContextExtensionData getWebResponseContextExtensionData(){
        return webResponseContextExtensionData;
    }

    public String getVisitorData(){
        return visitorData;
    }

    public MainAppWebResponseContext getMainAppWebResponseContext(){
        return mainAppWebResponseContext;
    }
}
