/*
 * Request body for text translation, which Gson writes as JSON with the keys from, to, q and
 * termIds. One constructor sets every field; the other asks for automatic source-language
 * detection and leaves termIds empty.
 */
package com.fd.scanner.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * 文本翻译表单
 */
public class TranslationBody {
    @SerializedName("from")
    private String from;
    @SerializedName("q")
    private String q;
    @SerializedName("termIds")
    private String termIds;
    @SerializedName("to")
    private String to;

    /**
     * Note the parameter order, which is from, to, q, termIds and differs from the field order.
     */
    public TranslationBody(String from, String to, String q, String termIds) {
        this.from = from;
        this.to = to;
        this.q = q;
        this.termIds = termIds;
    }

    /**
     * 源语言可以自动检测，无需提前指定语言
     */
    public TranslationBody(String to, String q) {
        // "auto" is sent as the source language; termIds is the empty string rather than null, so
        // the key still appears in the JSON.
        this.from = "auto";
        this.termIds = "";
        this.to = to;
        this.q = q;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getTermIds() {
        return termIds;
    }

    public void setTermIds(String termIds) {
        this.termIds = termIds;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

}
