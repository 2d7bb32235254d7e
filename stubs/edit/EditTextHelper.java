package edit;

import android.widget.EditText;

/** Stand-in for androidx.emoji2.viewsintegration.EmojiEditTextHelper: holds the edit text. */
public class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
