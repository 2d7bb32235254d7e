/*
 * Serializable pair of language strings, one for the original text and one for its translation,
 * read and changed through plain getters and setters.
 */
package app.model;

import java.io.Serializable;

public class LanguagePair implements Serializable {
    private String originallLanguage="";
    private String translationLanguage="";
    /**
     * Leaves both fields as empty strings rather than null; the two-argument constructor stores
     * whatever it is given, null included.
     */
    public  LanguagePair(){
    }
    public LanguagePair(String originallLanguage, String translationLanguage) {
        this.originallLanguage = originallLanguage;
        this.translationLanguage = translationLanguage;
    }

    public String getOriginallLanguage() {
        return originallLanguage;
    }

    public String getTranslationLanguage() {
        return translationLanguage;
    }

    public void setOriginallLanguage(String originallLanguage) {
        this.originallLanguage = originallLanguage;
    }

    public void setTranslationLanguage(String translationLanguage) {
        this.translationLanguage = translationLanguage;
    }
}
