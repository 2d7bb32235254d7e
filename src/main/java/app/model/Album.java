/*
 * Serializable album record holding an int id, a name and a list of file path strings, built
 * empty, from id and name, or from all three.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class Album implements Serializable {
    private int id;
    private String name;
    private  List<String> files;

    public Album(){}
    public Album(int id, String name,List<String> filePaths) {
        this.id = id;
        this.name = name;
        this.files = filePaths;
    }

    /**
     * Leaves the file list null until setFilePath is called.
     */
    public Album(int id,String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in the album.
     */
    public List<String> getFilePath() {
        return files;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setFilePath(List<String> filePath) {
        this.files = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
