package capture;

/** 拍照结果回调 (BaseCameraUtils.takePictureBit)。 */
public interface PictureCallback {
    // 相机还没有准备好，没有拍照
    void onFailed();
}
