package com.fd.scanner.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import app.model.Album;
import app.model.ImageArea;

import types.FileType;

@Entity(
        nameInDb = "scanner_table"
)
public class FileModelBean implements Serializable {

    private static final long serialVersionUID = 536871008;

    @Transient
    private List<String> filePaths;
    @Transient
    private List<String> filterPaths;
    @Transient
    private FileType typeId;
    @Transient
    private List<String> stickerPath;
    @Transient
    private ImageArea identifyBean;
    @Transient
    private Album filter;

    @Id(autoincrement = true)
    private Long id;

    @Property
    private String filePathsJson;

    @Property
    private String filterPathsJson;

    @Property
    private String stickerPathJson;

    @Property
    private String identifyBeanJson;

    @Property
    private String typeIdEnumName;

    @Property
    private String filterJson;

    private String value;
    private String password;
    private String waterString;
    private String titleName;
    private boolean isSelect;
    private String timeStr;
    @NotNull()
    private String tablePath = "";
    private int orderby;
    private String pdfPath;
    private boolean isPdf;
    private int size;
    @Transient
    private String ocrText;

    public String getFilePathsJson() {
        return this.filePathsJson;
    }

    public void setFilePathsJson(String filePathsJson) {
        this.filePathsJson = filePathsJson;
    }

    public String getFilterPathsJson() {
        return this.filterPathsJson;
    }

    public void setFilterPathsJson(String filterPathsJson) {
        this.filterPathsJson = filterPathsJson;
    }

    public String getStickerPathJson() {
        return this.stickerPathJson;
    }

    public void setStickerPathJson(String stickerPathJson) {
        this.stickerPathJson = stickerPathJson;
    }

    public String getIdentifyBeanJson() {
        return this.identifyBeanJson;
    }

    public void setIdentifyBeanJson(String identifyBeanJson) {
        this.identifyBeanJson = identifyBeanJson;
    }

    public String getFilterJson() {
        return this.filterJson;
    }

    public void setFilterJson(String filterJson) {
        this.filterJson = filterJson;
    }

    public void setTypeIdEnumName(String typeIdEnumName) {
        this.typeIdEnumName = typeIdEnumName;
    }

    public String getTypeIdEnumName() {
        return this.typeIdEnumName;
    }

    public void syncToDatabaseFields() {
        Gson gson = new Gson();
        this.filePathsJson = gson.toJson(this.filePaths);
        this.filterPathsJson = gson.toJson(this.filterPaths);
        this.stickerPathJson = gson.toJson(this.stickerPath);
        this.identifyBeanJson = gson.toJson(this.identifyBean);
        this.filterJson = gson.toJson(this.filter);
        if (this.typeId != null) {
            this.typeIdEnumName = this.typeId.name();
        } else {
            this.typeIdEnumName = null;
        }
    }

    public void restoreFromDatabaseFields() {
        Gson gson = new Gson();
        Type listStringType = new TypeToken<List<String>>() {
        }.getType();
        this.filePaths = gson.fromJson(this.filePathsJson, listStringType);
        this.filterPaths = gson.fromJson(this.filterPathsJson, listStringType);
        this.stickerPath = gson.fromJson(this.stickerPathJson, listStringType);
        this.identifyBean = gson.fromJson(this.identifyBeanJson, ImageArea.class);
        this.filter = gson.fromJson(this.filterJson, Album.class);
        if (this.typeIdEnumName != null) {
            this.typeId = FileType.valueOf(this.typeIdEnumName);
        }
    }


    @Generated
    public FileModelBean(Long id, String filePathsJson, String filterPathsJson,
                         String stickerPathJson, String identifyBeanJson, String typeIdEnumName,
                         String filterJson, String value, String password, String waterString,
                         String titleName, boolean isSelect, String timeStr, String tablePath,
                         int orderby, String pdfPath, boolean isPdf, int size) {
        this.id = id;
        this.filePathsJson = filePathsJson;
        this.filterPathsJson = filterPathsJson;
        this.stickerPathJson = stickerPathJson;
        this.identifyBeanJson = identifyBeanJson;
        this.typeIdEnumName = typeIdEnumName;
        this.filterJson = filterJson;
        this.value = value;
        this.password = password;
        this.waterString = waterString;
        this.titleName = titleName;
        this.isSelect = isSelect;
        this.timeStr = timeStr;
        this.tablePath = tablePath;
        this.orderby = orderby;
        this.pdfPath = pdfPath;
        this.isPdf = isPdf;
        this.size = size;
    }

    @Generated
    public FileModelBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTimeStr() {
        return this.timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTablePath() {
        return this.tablePath;
    }

    public void setTablePath(String tablePath) {
        this.tablePath = tablePath;
    }

    public String getTitleName() {
        return this.titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWaterString() {
        return this.waterString;
    }

    public void setWaterString(String waterString) {
        this.waterString = waterString;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public List<String> getFilterPaths() {
        return filterPaths;
    }

    public void setFilterPaths(List<String> filterPaths) {
        this.filterPaths = filterPaths;
    }

    public FileType getTypeId() {
        return typeId;
    }

    public void setTypeId(FileType typeId) {
        this.typeId = typeId;
    }

    public List<String> getStickerPath() {
        return stickerPath;
    }

    public void setStickerPath(List<String> stickerPath) {
        this.stickerPath = stickerPath;
    }

    public ImageArea getIdentifyBean() {
        return identifyBean;
    }

    public void setIdentifyBean(ImageArea identifyBean) {
        this.identifyBean = identifyBean;
    }

    public Album getFilter() {
        return filter;
    }

    public void setFilter(Album filter) {
        this.filter = filter;
    }

    public int getOrderby() {
        return this.orderby;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public String getPdfPath() {
        return this.pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public boolean getIsPdf() {
        return this.isPdf;
    }

    public void setIsPdf(boolean isPdf) {
        this.isPdf = isPdf;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getOcrText() {
        return ocrText;
    }

    public void setOcrText(String ocrText) {
        this.ocrText = ocrText;
    }

    /**
     * Folders are not kept, so every record sits at the top level, 0.
     */
    public long getParentId() {
        return 0;
    }

    /**
     * The watermark text, used as a format string that receives the page number and the page
     * count. Empty when no watermark is set.
     */
    public String getSafetyText() {
        return waterString == null ? "" : waterString;
    }
}
