/*
 * Callback that receives the Language row chosen in a language list.
 */
package dialog;

import type.Language;

/** ListDialog 语言列表中选中了一种语言。 */
public interface OptionCallback {
    void onLanguageSelected(Language language);
}
