/*
 * Checks for a preferences XML file under the app data directory; AppUtils must be initialized
 * first.
 */
package com.galnelia.autils;

import java.io.File;

/**
 * SharedPreferences 工具基类
 */
public class PrefUtils {

    /**
     * SP 文件是否存在（应用数据目录下 shared_prefs/文件名.xml）
     * @param spFileName SP文件名
     */
    public static boolean isExist(String spFileName) {
        // For the name "user" this checks dataDir/shared_prefs/user.xml.
        File file = new File(AppUtils.getAppContext().getApplicationInfo().dataDir,
                "shared_prefs" + File.separator + spFileName + ".xml");
        return file.exists();
    }
}
