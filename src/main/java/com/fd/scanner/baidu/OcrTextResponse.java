/*
 * Gson-mapped reply of the text recognition call. Top-level keys are bound through
 * @SerializedName, and words_result becomes a list of WordsResult objects that each hold one words
 * string. Any key that is absent leaves its field null. toString serializes the object back to
 * JSON.
 */
package com.fd.scanner.baidu;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * OCR文本识别返回结果
 */
public class OcrTextResponse {

    /**
     * direction and language are boxed Integers, so they stay null when the reply omits them.
     */
    @SerializedName("direction")
    private Integer direction;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("language")
    private Integer language;
    @SerializedName("log_id")
    private String logId;
    /**
     * Null, not an empty list, when the key is missing, so callers have to check it before
     * iterating.
     */
    @SerializedName("words_result")
    private List<WordsResult> wordsResult;
    /**
     * Kept as String even though it is a count; Gson accepts a JSON number here as its text.
     */
    @SerializedName("words_result_num")
    private String wordsResultNum;

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Integer getLanguage() {
        return language;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public List<WordsResult> getWordsResult() {
        return wordsResult;
    }

    public void setWordsResult(List<WordsResult> wordsResult) {
        this.wordsResult = wordsResult;
    }

    public String getWordsResultNum() {
        return wordsResultNum;
    }

    public void setWordsResultNum(String wordsResultNum) {
        this.wordsResultNum = wordsResultNum;
    }

    /**
     * Default Gson omits null fields and writes the JSON key names, not the Java field names.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static class WordsResult {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }

}
