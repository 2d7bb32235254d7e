/*
 * Names the eight kinds of document the app produces, each with the Chinese label that getValue
 * returns; a constant added anywhere but the end shifts every later ordinal.
 */
package types;

/**
 * 文档类型。The order is fixed: ComponentDelegate.onItemClick switches on the ordinal, and saved
 * records keep the constant's name.
 */
public enum FileType {
    OCR("文字识别"),
    CREDENTIALS("证件扫描"),
    FILE("文件扫描"),
    EXCEL("表格识别"),
    TRANSLATE("拍照翻译"),
    HARD("手写识别"),
    PDF("图片转PDF"),
    WORD("图片转Word");

    private final String value;

    FileType(String value) {
        this.value = value;
    }

    /** 显示名称 */
    public String getValue() {
        return value;
    }
}
