/*
 * Serializable record for one image area: a string value, the ints imageSmallId and imageBig, an
 * int array, the realityX and realityY coordinates and a rotation in degrees. Both toJson and
 * toString serialise the whole object with Gson, so the JSON holds every field under its field
 * name.
 */
package app.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class ImageArea implements Serializable {

    private String value;
    private int imageSmallId;
    private  int imageBig;
    private int[] areaImage;
    private int realityX;
    private int realityY;
    //旋转角度
    private int degrees;


    public ImageArea(String value, int imageSmallId, int imageBig, int[] areaImage, int realityX, int realityY, int degrees) {
        this.value = value;
        this.imageSmallId = imageSmallId;
        this.imageBig =imageBig;
        // The array is stored as passed, not copied, so later changes made by the caller show in
        // this object.
        this.areaImage=areaImage;
        this.realityX = realityX;
        this.realityY = realityY;
        this.degrees = degrees;
    }

    /**
     * Hands back the same array that is held, so writing into it changes this area.
     */
    public int[] getAreaImage() {
        return areaImage;
    }

    public int getDegrees() {
        return degrees;
    }

    public int getImageBig() {
        return imageBig;
    }

    public int getImageSmallId() {
        return imageSmallId;
    }

    public int getRealityX() {
        return realityX;
    }

    public int getRealityY() {
        return realityY;
    }

    public String getValue() {
        return value;
    }

    public void setAreaImage(int[] areaImage) {
        this.areaImage = areaImage;
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
    }

    public void setImageBig(int imageBig) {
        this.imageBig = imageBig;
    }

    public void setImageSmallId(int imageSmallId) {
        this.imageSmallId = imageSmallId;
    }

    public void setRealityX(int realityX) {
        this.realityX = realityX;
    }

    public void setRealityY(int realityY) {
        this.realityY = realityY;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String toJson(){
        Gson gson=new Gson();
        return gson.toJson(this);
    }
    /**
     * Gives the same JSON as toJson, so logging or string joins print every field; a new Gson is
     * made on each call.
     */
    public String toString(){
        Gson gson=new Gson();
        return gson.toJson(this);
    }
}
