/*
 * Lists the languages a translation can be requested in, pairing the code passed to the service
 * with the Chinese name shown to the user; AUTO comes first and is shown as 自动检测.
 */
package type;

/** 翻译语言：value is the language code the translation service takes, mName the name shown. */
public enum Language {
    AUTO("auto", "自动检测"),
    ZH("zh", "中文"),
    EN("en", "英语"),
    JP("jp", "日语"),
    KOR("kor", "韩语"),
    FRA("fra", "法语"),
    SPA("spa", "西班牙语"),
    RU("ru", "俄语"),
    DE("de", "德语");

    private final String value;
    private final String mName;

    Language(String value, String mName) {
        this.value = value;
        this.mName = mName;
    }

    public String getValue() {
        return value;
    }

    public String getMName() {
        return mName;
    }
}
