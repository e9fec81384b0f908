/*
 * Gson holder pairing a service name string with its list of parameter items, one element of
 * ResponseContext's serviceTrackingParams list.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceTrackingParamsItem {

    @SerializedName("service")
    private String service;

    @SerializedName("params")
    private List<ParamsItem> params;

    public String getService() {
        return service;
    }

    public List<ParamsItem> getParams() {
        return params;
    }
}
