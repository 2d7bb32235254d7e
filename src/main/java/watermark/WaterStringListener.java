/*
 * A single-method callback, so callers can pass a lambda.
 */
package watermark;

/** InputDialog 的确认回调：收到输入的文字（水印、密码、新名称）。 */
public interface WaterStringListener {
    void onWaterStringChanged(String text);
}
