/*
 * Checks, creates, reads and deletes files by path. A read returns the whole file as unwrapped
 * Base64. Read and delete failures surface as FileException, while the existence checks and mkdirs
 * report through booleans.
 */
package com.galnelia.autils;

import android.util.Base64;

import com.galnelia.autils.exception.FileException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 目录是否存在
     */
    public static boolean isExistDir(String path) {
        File dir = new File(path);
        // A path that exists but names a regular file gives false.
        return dir.exists() && dir.isDirectory();
    }

    /**
     * 创建目录（含父目录）
     * @return 是否成功
     */
    public static boolean createDir(String path) {
        // mkdirs also returns false when the directory already exists, so false alone does not
        // mean failure; isExistDir tells the two cases apart.
        return new File(path).mkdirs();
    }

    /**
     * 文件是否存在
     */
    public static boolean isExistFile(String path) {
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /**
     * 读取文件内容为标准 Base64（不换行）
     * @param path 文件全路径
     * @return Base64 内容
     */
    public static String readToBase64(String path) throws FileException {
        // Declared outside the try so the finally block can close the stream after a read error;
        // if opening fails it stays null and closing is skipped.
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole file is buffered in memory before encoding, so memory use grows with file
            // size.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new FileException("读取文件失败：" + path, e);
        } finally {
            if (in != null) {
                try {
                    // A close failure is swallowed so it cannot replace the returned result or a
                    // FileException already thrown.
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 删除文件，文件不存在时不做处理
     * @param path 文件全路径
     */
    public static void deleteFile(String path) throws FileException {
        File file = new File(path);
        // A missing path is a no-op; only an existing file that delete refuses raises an error.
        if (file.exists() && !file.delete()) {
            throw new FileException("删除文件失败：" + path);
        }
    }
}
