/*
 * Gson-mapped reply of the table (Excel) recognition call. Each field is filled from the
 * snake_case JSON key named in its @SerializedName, and a key that is missing leaves that field
 * null. toString writes the object back out as JSON.
 */
package com.fd.scanner.baidu;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * OCR excel识别返回的结果
 */
public class OcrExcelResponse {

    /**
     * Kept as String; Gson reads a numeric JSON value into a String field as its text.
     */
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("excel_file")
    private String excelFile;
    @SerializedName("log_id")
    private String logId;
    @SerializedName("pdf_file_size")
    private String pdfFileSize;
    /**
     * Boxed so that a reply without table_num can be told apart from zero.
     */
    @SerializedName("table_num")
    private Integer tableNum;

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

    public String getExcelFile() {
        return excelFile;
    }

    public void setExcelFile(String excelFile) {
        this.excelFile = excelFile;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getPdfFileSize() {
        return pdfFileSize;
    }

    public void setPdfFileSize(String pdfFileSize) {
        this.pdfFileSize = pdfFileSize;
    }

    public Integer getTableNum() {
        return tableNum;
    }

    public void setTableNum(Integer tableNum) {
        this.tableNum = tableNum;
    }

    /**
     * Default Gson uses the serialized names and leaves out null fields, so a failed reply prints
     * only its error and log keys.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
