/*
 * Carries one step of a photo flow as an int type, meant to be one of the three constants, plus an
 * optional image File. The one-argument constructor leaves the file null. The type and file cannot
 * change after construction, because only getters are exposed.
 */
package com.lanlaria.android.lanlaria.event;

import java.io.File;
import java.io.Serializable;

public class CameraEvent  implements Serializable {

    public static final int TAKE_PHOTO_START = 100;
    public static final int TAKE_PHOTO_COMPLETE = 200;
    public static final int TAKE_PHOTO_UPLOAD_SUCCESS = 300;



    //事件类型，取上面的常量
    private int type;

    /**
     * 保存图片的路径
     */
    private File filePath;

    public CameraEvent(int type) {
        this.type = type;
    }

    public CameraEvent(int type, File filePath) {
        this.type = type;
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public File getFilePath() {
        return filePath;
    }
}
