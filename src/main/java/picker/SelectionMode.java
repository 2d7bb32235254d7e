/*
 * A plain enum with two values and no fields or behaviour.
 */
package picker;

/** 拍照模式：单张或多张 */
public enum SelectionMode {
    SINGLE,
    MULTIPLE
}
