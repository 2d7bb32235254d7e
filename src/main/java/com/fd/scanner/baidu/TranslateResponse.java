/*
 * Gson maps the translation reply onto this class and its nested Result and TransResult. Callers
 * check getErrorCode, then read getResult().getTransResult() to rebuild the text line by line.
 */
package com.fd.scanner.baidu;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 文本翻译返回结果
 */
public class TranslateResponse {

    /**
     * Both error fields stay null on success. On failure result is null.
     */
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("log_id")
    private String logId;
    @SerializedName("result")
    private Result result;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getLogId() {
        return logId;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Serialises the object back to JSON with a new Gson on each call; null fields are left out,
     * as Gson does by default.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static class Result {
        @SerializedName("from")
        private String from;
        @SerializedName("to")
        private String to;
        /**
         * One entry per source line, in order.
         */
        @SerializedName("trans_result")
        private List<TransResult> transResult;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        /**
         * Returns null when the reply has no trans_result key, because Gson leaves missing fields
         * unset.
         */
        public List<TransResult> getTransResult() {
            return transResult;
        }

        /**
         * src holds one source line and dst its translation. Joining the dst values in list order
         * rebuilds the translated text.
         */
        public static class TransResult {
            @SerializedName("src")
            private String src;
            @SerializedName("dst")
            private String dst;

            public String getSrc() {
                return src;
            }

            public String getDst() {
                return dst;
            }
        }
    }
}
