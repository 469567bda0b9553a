package com.galnelia.personcheck.utils;

import android.util.Base64;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Path helpers that pass IOException on to the caller. The f = null in the finally blocks only
 * clears a local variable and never changes the value returned.
 */
public class MyFile {
    /**
     * 判断文件是否存在
     * @param filePath 文件路径
     * @return 存在则返回true，不存在返回false
     */
    public static boolean isExistFile(String filePath){
        File f = new File(filePath);
        try {
            return f.exists();
        }finally {
            f = null;
        }
    }

    /**
     * 判断目录是否存在
     * @param dirPath 目录路径
     * @return 存在则返回true，不存在返回false
     */
    public static boolean isExistPath(String dirPath){
        File f = new File(dirPath);
        try {
            return f.exists();
        }finally {
            f = null;
        }
    }


    /**
     * 创建目录，可以同时创建多层目录
     * @param dirPath 创建目录的父目录
     * @return 创建成功返回true，创建失败返回false
     */
    public static boolean createDirectory(String dirPath){
        File f = new File(dirPath);
        try{
            if (f.exists()){
                return true;
            }else{
                return f.mkdirs();//可以建立多层
            }
        }finally {
            f = null;
        }
    }

    /**
     * 创建文件，同时创建必要的目录
     * @param filePath 创建文件的完整路径
     * @return 创建成功返回true，创建失败返回false
     * @throws IOException
     */
    public static boolean createFile(String filePath) throws IOException {
        // filePath must contain File.separator. Otherwise lastIndexOf returns -1 and substring
        // throws. The directory is everything before the last separator, e.g. "/a/b/c.txt" gives
        // "/a/b".
        String dirPath = filePath.substring(0,filePath.lastIndexOf(File.separator));
        // createDirectory runs only when the directory is missing. Either failure returns false
        // before the file itself is touched.
        if(!isExistPath(dirPath) && !createDirectory(dirPath)){
            return false;
        }
        File f = new File(filePath);
        try{
            // An existing file counts as success and is left as it is, not truncated.
            if (f.exists()){
                return true;
            }else{
                return f.createNewFile();
            }
        }finally {
            f = null;
        }
    }

    /**
     * //读取相应路径下的文件，返回字节数组
     * @param filePath 文件路径
     * @return 返回读取的字节数组
     */
    public static byte[] readFile(String filePath) throws IOException {
        File f = new File(filePath);
        // A missing file and a zero-length file both return null rather than an empty array, so
        // callers must check for null.
        if (!f.exists()) {
            return null;
        }
        long fileSize = f.length();
        if(fileSize <=0 ){
            return null;
        }

        FileInputStream fis = null;
        try {
            // The whole file is held in one array, so its length must fit in an int.
            byte[] buffer = new byte[(int) fileSize];
            fis = new FileInputStream(f);
            fis.read(buffer);
            fis.close();
            return buffer;
        }finally {
            if (fis != null) fis.close();
            fis = null;
            f = null;
        }
    }

    /**
     * 将文件读取为Base64编码的字符串
     * @param filePath 文件路径
     * @return 转换后的Base64字符串
     * @throws IOException
     */
    public static String readFileToBase64(String filePath) throws IOException {
        // A missing or empty file gives an empty string instead of an exception. Base64.DEFAULT
        // inserts line breaks into long output.
        if(!isExistFile(filePath) || new File(filePath).length() == 0){
            return "";
        }
        return  Base64.encodeToString(readFile(filePath), Base64.DEFAULT);
    }

    /**
     * 保存字节数据到文件
     * @param data 字节数组数据
     * @param dirPath 保存文件路径
     * @param fileName 保存文件名称
     * @throws IOException
     */
    public static void saveAsFile(byte[] data, String dirPath, String fileName) throws IOException {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;

        try {
            // Adding the separator lets dirPath + fileName form a path whether or not the caller
            // ended dirPath with one, e.g. "/a/b" and "x.jpg" give "/a/b/x.jpg".
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }

            // 创建路径，如果不存在
            createDirectory(dirPath);

            // 生成文件
            File file = new File(dirPath+fileName);
            // 写到本地文件
            fos = new FileOutputStream(file);
            // The stream opened above replaces any existing file of that name rather than
            // appending to it.
            bos = new BufferedOutputStream(fos);
            bos.write(data);
        }finally {
            // 先关闭缓冲流，使缓冲数据写入文件
            if (bos != null) {
                bos.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * 复制文件到目标地址
     * @param sourcePath 源文件路径
     * @param targetPath 要复制到的文件路径
     * @return true-复制成功，false-复制失败
     */
    public static boolean copyFile(String sourcePath, String targetPath) throws IOException{
        // A missing source returns false without creating or touching the target.
        if (!isExistFile(sourcePath)){
            return false;
        }

        // Same rule as createFile: targetPath must contain File.separator.
        String dirPath = targetPath.substring(0,targetPath.lastIndexOf(File.separator));
        if(!isExistPath(dirPath)  && !createDirectory(dirPath)){
            return false;
        }

        int byteRead = 0;
        InputStream is = null;
        FileOutputStream fs = null;
        // Copies in 1 KB chunks. Only byteRead bytes are written each time, so a short final chunk
        // is not padded.
        byte[] buffer = new byte[1024];
        try {
            is = new FileInputStream(sourcePath); // 如果源文件不存在，则抛出fileNotFound异常
            // An existing target file is overwritten.
            fs = new FileOutputStream(targetPath);
            while ( (byteRead = is.read(buffer)) != -1) { // 当读到文件结尾返回-1
                fs.write(buffer, 0, byteRead);
            }
        }finally {
            // is is opened before fs, so a non-null fs means is is open as well. When fs failed to
            // open, only is needs closing.
            if (fs != null) {
                fs.flush();
                fs.close();
                is.close();
            }else if ( is != null){
                is.close();
            }
        }

        return true;
    }

    /**
     * 复制文件夹到目标地址
     * @param sourcePath 源文件夹路径，不要以File.Separator结尾
     * @param targetPath 要复制到的文件夹路径
     * @return true-复制成功，false-复制失败
     */
    public static boolean copyFolder(String sourcePath , String targetPath) throws IOException {
        // Copies everything under sourcePath into targetPath and creates targetPath when it is
        // missing.
        File sf = new File(sourcePath);
        File tf = new File(targetPath);
        //源地址不存在，退出
        if (!sf.exists()) {
            return false;
        }

        //目标文件夹不存在，则创建
        if(!tf.exists() && !tf.mkdirs()){
            return false;
        }


        File subFile = null;
        String[] childNames = sf.list();
        // A regular file or a folder that cannot be listed gives null.
        if (childNames == null) {
            return false;
        }
        //循环复制
        for (int i = 0; i < childNames.length; i++) {
            // Only this type check allows for a trailing separator. The paths passed down always
            // insert one, which is why sourcePath should not end with it.
            if (sourcePath.endsWith(File.separator)){
                subFile = new File(sourcePath+childNames[i]);
            }else{
                subFile = new File(sourcePath + File.separator + childNames[i]);
            }
            if (subFile.isFile() && !copyFile( sourcePath + File.separator + childNames[i], targetPath + File.separator + childNames[i])){
                return false;
            }

            //递归复制子目录
            if (subFile.isDirectory() && !copyFolder( sourcePath + File.separator + childNames[i], targetPath + File.separator + childNames[i])) {
                return false;
            }
        }
        // true only when every file and subfolder was copied.
        return true;
    }

    /**
     * 删除文件
     * @param filePath 删除文件的路径
     * @return
     */
    public static boolean deleteFile(String filePath){
        // A path that does not exist counts as deleted and returns true.
        File f = new File(filePath);
        try {
            if(!f.exists()){
                return true;
            }
            return f.delete();
        }finally {
            f = null;
        }
    }

    /**
     * 删除文件夹
     * @param folderPath 要删除的文件夹路径
     * @return true-删除成功，false-删除失败
     */
    public static boolean deleteFolder(String folderPath){
        File f = new File(folderPath);
        try {
            if(!f.exists()){
                return true;
            }

            // A plain file passed here is deleted, and the result of its delete() is returned.
            if (!f.isDirectory()) {//不是目录，则删除文件
                return f.delete();
            }

            //删除目录下的所有文件及目录
            String[] filelist = f.list();
            // Children go first because File.delete() removes a directory only when it is empty.
            // Subdirectories are emptied by recursion before their own delete.
            for (int i = 0; i < filelist.length; i++) {
                File delfile = new File(folderPath + File.separator + filelist[i]);
                if (delfile.isDirectory()) {
                    deleteFolder(folderPath +File.separator + filelist[i]);
                }
                delfile.delete();
            }

            if (!f.delete()) {//最后删除自己
                return false;
            }
        }finally {
            f = null;
        }
        return true;
    }

    /**
     * 移动文件
     * @param sourcePath        源文件路径
     * @param targetPath        目标地址（完整路径）
     * @return
     */
    public static boolean moveFile(String sourcePath, String targetPath) throws IOException {
        // The source is deleted only after a successful copy, so a failed copy leaves it in place.
        if (!copyFile(sourcePath, targetPath)) {//复制失败
            return false;
        } else {
            return deleteFile(sourcePath);//删除源文件
        }
    }

    /**
     * 移动文件夹
     * @param sourcePath  源文件路径
     * @param targetPath  目标文件夹路径
     * @return true-移动成功，false-移动失败
     */
    public static boolean moveFolder(String sourcePath, String targetPath) throws IOException {
        // The source tree is removed only after copyFolder returns true.
        if (!copyFolder(sourcePath, targetPath)) {//复制文件夹
            return false;
        } else {
            return deleteFolder(sourcePath);//删除源目录
        }
    }

    /**
     * 重命名文件或文件夹
     *
     * @param oldPath   原名称
     * @param newPath   修改后名称
     * @param cover     是否覆盖同名文件，true-覆盖，false-不覆盖，
     *                  如果存在同名文件，则删除旧的名称
     */
    public static boolean rename(String oldPath, String newPath, boolean cover) {
        boolean result;
        File f = new File(oldPath);
        File f2 = new File(newPath);

        try {
            // result is false when oldPath is missing, when an existing target may not be
            // covered, or when renameTo fails.
            if (!f.exists()) {//被重命名的文件或文件夹不存在
                result = false;
            }else if (f2.exists() && !cover){ //已经存在同名文件或文件夹，且不允许覆盖
                result = false;
            }else{
                if (f2.exists() && cover){   //已经存在同名文件或文件夹，且允许覆盖
                    if (f2.isFile()){   //重命名为同名文件，则删除原文件
                        f2.delete();
                    }else{ //重命名为同名文件夹，则删除原文件夹
                        // A directory target is removed recursively, since delete() alone cannot
                        // remove a non-empty one.
                        deleteFolder(newPath);
                    }
                }

                result = f.renameTo(f2);//直接重命名文件
            }
        } finally {
            f = null;
            f2 = null;
        }

        return result;
    }

    /**
     * 获取文件大小
     * @param filePath 文件路径
     * @return 文件大小，单位为字节（b），-1表示文件不存在
     */
    public static long getFileSize(String filePath) {
        File f = new File(filePath);
        try {
            // -1 marks a missing path, so it can be told apart from 0 for an existing empty file.
            if(!f.exists()){    //文件不存在
                return -1;
            }
            return f.length();
        } finally{
            f = null;
        }
    }
}
