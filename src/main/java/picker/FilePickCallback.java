/*
 * PickActivity.deliver calls it with local file paths, making cache copies where needed.
 */
package picker;

import java.util.ArrayList;

/** 相册选图结果：图片文件路径列表；取消时不回调。 */
public interface FilePickCallback {
    void onFilesPicked(ArrayList<String> paths);
}
