/*
 * Static helpers for files and directories: creating, reading, writing and deleting them, checking
 * whether they exist, copying a bundled asset to storage, and saving a bitmap as JPEG. Most
 * helpers return false or null for a null or blank path and print I/O errors instead of passing
 * them on. The writeToFile overloads and saveBitmap let exceptions reach the caller instead.
 * createFile and copyAssets go through createDirectory first, so missing parent folders get
 * created.
 */
package com.galnelia.personcheck.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作工具类
 */

public class FileUtils {

    /**
     * 创建文件
     * @param fullPathOfFile  文件全路径名称
     * @return 是否成功
     */
    public static boolean createFile(String fullPathOfFile) {
        if (fullPathOfFile == null || fullPathOfFile.trim().length() <= 0) {
            return false;
        }

        // The parent directory is everything before the last separator, e.g. "/sdcard/a/b.txt"
        // gives "/sdcard/a".
        String dirPath = fullPathOfFile.substring(0, fullPathOfFile.lastIndexOf(File.separator));

        // An existing directory is used as is; otherwise createDirectory builds it along with any
        // missing ancestors.
        if (isExistPath(dirPath) || createDirectory(dirPath)) {
            File file = new File(fullPathOfFile);
            // An existing file counts as success and is left untouched.
            if (file.exists()) {
                return true;
            }

            try {
                return file.createNewFile();
            } catch (IOException fe) {
                fe.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * 读取整个文件内容
     *
     * @param fullPathOfFile 全路径文件名
     * @return 文件内容，失败时为null
     */
    public static byte[] readFile(String fullPathOfFile) {
        byte[] data = null;
        FileInputStream fis = null;
        try {

            if (fullPathOfFile == null || fullPathOfFile.trim().length() <= 0) {
                return null;
            }

            File file = new File(fullPathOfFile);
            if (!file.exists()) {
                return null;
            }

            long fileLen = file.length();
            // File.length is 0 both for an empty file and for one whose length cannot be read, so
            // callers get null for an empty file just as for a failure.
            if (fileLen <= 0) {
                return null;
            }


            // The buffer is sized to the whole file, with the long length cast to int.
            data = new byte[(int) fileLen];

            fis = new FileInputStream(file);
            fis.read(data);
            // The stream is closed here and again in finally; closing an already closed
            // FileInputStream has no effect.
            fis.close();

        } catch (IOException e) {
            e.printStackTrace();
            data = null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * 删除文件
     *
     * @param fullPathOfFile 全路径文件名
     * @return 是否删除成功
     */
    public static boolean deleteFile(String fullPathOfFile) {
        if (fullPathOfFile != null && fullPathOfFile.trim().length() > 0) {
            File file = new File(fullPathOfFile);
            // A path that does not exist counts as already deleted and returns true.
            if (!file.exists()) {
                return true;
            }

            return file.delete();
        }

        return false;
    }

    /**
     * 删除文件夹
     *
     * @param path 文件夹路径
     * @return 是否成功
     */
    public static boolean deleteFolder(String path) {
        if (path != null && path.trim().length() > 0) {
            File file = new File(path);
            if (!file.exists()) {
                return true;
            }

            // A plain file passed as the path is simply deleted.
            if (!file.isDirectory()) {
                return file.delete();
            }

            // File.delete removes only empty directories, so each subdirectory is emptied by a
            // recursive call before its own delete. The folder itself is deleted last.
            String[] children = file.list();
            for (String childName : children) {
                File f = new File(path + File.separator + childName);
                if (f.isDirectory()) {
                    deleteFolder(path + File.separator + childName);
                }
                f.delete();
            }
            return file.delete();
        }

        return false;
    }

    /**
     * 创建目录
     *
     * @param pathOfDirectory 目录路径
     * @return 是否创建成功
     */
    public static boolean createDirectory(String pathOfDirectory) {
        if (pathOfDirectory != null && pathOfDirectory.trim().length() > 0) {
            File file = new File(pathOfDirectory);
            if (file.exists()) {
                return true;
            }
            // mkdirs also creates any missing parent directories and returns false if any of them
            // cannot be made.
            return file.mkdirs();
        }

        return false;
    }

    /**
     * asset文件夹下文件拷贝 copyAssets
     *
     * @param context    上下文
     * @param fileName   文件名
     * @param targetPath 目标文件夹
     */
    public static boolean copyAssets(Context context, String fileName, String targetPath) {
        boolean result = false;
        if (targetPath != null && targetPath.trim().length() > 0) {
            // Adds a trailing separator so that targetPath + fileName lands inside the folder,
            // e.g. "/data/out" and "a.db" give "/data/out/a.db".
            if (!targetPath.substring(targetPath.trim().length() - 1).equals(File.separator)) {
                targetPath = targetPath + File.separator;
            }

            if (!createDirectory(targetPath)) {
                return false;
            }

            AssetManager aManager = null;
            InputStream iStream = null;
            OutputStream oStream = null;
            byte[] buffer = new byte[1024];//每次读取的数据量

            try {
                aManager = context.getAssets();
                iStream = aManager.open(fileName);
                oStream = new FileOutputStream(targetPath + fileName);
                // Copies in 1024-byte chunks until read returns no bytes (-1 at end of stream).
                while (true) {
                    int len = iStream.read(buffer);
                    if (len > 0) {
                        oStream.write(buffer, 0, len);
                    } else {
                        break;
                    }
                }
                oStream.flush();
                oStream.close();
                iStream.close();
                // Set only after the whole copy and close succeed; any exception leaves it false,
                // and finally closes whichever streams were opened.
                result = true;
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (IndexOutOfBoundsException aiob) {
                aiob.printStackTrace();
            } finally {
                if (oStream != null) {
                    try {
                        oStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (iStream != null) {
                    try {
                        iStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return result;
    }

    /**
     * 判断文件是否存在
     *
     * @param fullPathOfFile 全路径文件
     * @return 是否存在
     */
    public static boolean isExistFile(String fullPathOfFile) {
        if (fullPathOfFile != null && fullPathOfFile.trim().length() > 0) {
            return (new File(fullPathOfFile).exists());
        }

        return false;
    }

    /**
     * 判断路径是否存在
     *
     * @param pathName 路径
     * @return 是否存在
     */
    public static boolean isExistPath(String pathName) {
        if (pathName != null && pathName.trim().length() > 0) {
            return (new File(pathName).exists());
        }

        return false;
    }

    /**
     * 将指定数据写入文件
     *
     * @param msg      要写的内容
     * @param filePath 文件的绝对路径
     * @return 是否成功
     * @throws Exception
     */
    public static boolean writeToFile(String msg, String filePath) throws Exception {
        // getBytes with no charset uses the platform default, which is UTF-8 on Android.
        byte[] data = msg.getBytes();
        return writeToFile(data, filePath);
    }

    /**
     * 写文件
     *
     * @param bytes    字节数组
     * @param filePath 文件的绝对路径
     * @return 是否成功
     * @throws Exception
     */
    public static boolean writeToFile(byte[] bytes, String filePath) throws Exception {
        // Opening the stream creates the file or truncates an existing one. If the parent
        // directory is missing, FileNotFoundException goes to the caller, so true means the write
        // finished without an exception.
        FileOutputStream outputStream = new FileOutputStream(filePath);
        try {
            outputStream.write(bytes);
        } finally {
            outputStream.close();
        }
        return true;
    }

    /**
     * 说明：保存bitmap到文件
     *
     * @param filePath 文件路径
     * @param bitmap   图片对象
     * @param quality  质量
     * @throws IOException 异常
     */
    public static void saveBitmap(String filePath, Bitmap bitmap, int quality)
            throws IOException {
        File file = new File(filePath);

        // createNewFile returns false when the file already exists; that result is not checked,
        // and the stream opened below truncates the file either way.
        file.createNewFile();

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        }
        // Always encodes as JPEG, with quality on Bitmap.compress's 0–100 scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);

        // Flush and close errors are only printed, so only errors from creating or opening the
        // file reach the caller.
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
