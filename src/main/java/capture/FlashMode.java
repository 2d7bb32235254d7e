/*
 * Reordering these constants changes the order in which the flash modes are cycled.
 */
package capture;

/** 闪光灯模式。CameraClickListener cycles through the constants by ordinal, in this order. */
public enum FlashMode {
    AUTO,
    ON,
    OFF
}
