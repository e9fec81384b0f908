package com.telvovex.x.youtube.models;

import com.telvovex.x.youtube.util.AppUtils;
import com.google.gson.annotations.SerializedName;

/**
 * The "context" object every request body carries: a desktop web client with the language and
 * country stored at start-up.
 */
public class Context {

    @SerializedName("client")
    public Client client;

    public Context() {
        this.client = new Client();
    }

    public static class Client {

        @SerializedName("hl")
        public String hl;

        @SerializedName("gl")
        public String gl;

        @SerializedName("clientName")
        public String clientName;

        @SerializedName("clientVersion")
        public String clientVersion;

        public Client() {
            this.hl = AppUtils.getLanguageCode();
            this.gl = AppUtils.getCountryCode();
            this.clientName = "WEB";
            this.clientVersion = "2.20230801.00.00";
        }
    }
}
