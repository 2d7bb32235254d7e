/*
 * Sets up the camera for tests: it answers the picture-size query with a fixed list and registers
 * one back-facing camera mounted at 90 degrees. install clears any camera info already registered,
 * then adds the back camera, so it must run before a screen opens the camera. The size list is
 * rebuilt from PICTURE_SIZES on every query.
 */
package com.fd.scanner;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of the camera: a phone's back camera, mounted at 90 degrees, with 4:3 picture
 * sizes. Tests that open the camera screen use it with {@code @Config(shadows = PhoneCamera.class)}
 * and call {@link #install()}.
 */
@Implements(Camera.Parameters.class)
public class PhoneCamera extends ShadowCamera.ShadowParameters {
    /**
     * Width and height pairs, largest first, returned in this order by getSupportedPictureSizes.
     */
    private static final int[][] PICTURE_SIZES = {
        {4000, 3000}, {3264, 2448}, {2592, 1944}, {1600, 1200}, {1920, 1080}, {640, 480}};

    public static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        // Clearing first leaves the back camera as the only registered one, whatever earlier tests
        // added.
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
    }

    @Implementation
    protected List<Camera.Size> getSupportedPictureSizes() {
        List<Camera.Size> sizes = new ArrayList<>();
        for (int[] size : PICTURE_SIZES) {
            // Size is an inner class of Camera, so its constructor takes the outer Camera as its
            // first argument, passed here as null.
            sizes.add(ReflectionHelpers.callConstructor(Camera.Size.class,
                    ClassParameter.from(Camera.class, null),
                    ClassParameter.from(int.class, size[0]),
                    ClassParameter.from(int.class, size[1])));
        }
        return sizes;
    }
}
