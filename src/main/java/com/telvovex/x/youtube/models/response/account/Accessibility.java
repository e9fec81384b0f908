/*
 * Gson model for an object with one label string, null when absent.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class Accessibility {

    @SerializedName("label")
    private String label;

    public String getLabel() {
        return label;
    }
}
