/*
 * DialogButtonListener calls it only for mode 1, and passes true.
 */
package n3;

/**
 * Closing of the recognition error dialog; confirmed is true for "退出".
 */
public interface ResultCallback {
    void onDialogClosed(boolean confirmed);
}
