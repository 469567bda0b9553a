/*
 * Static file helpers for the app's storage. Most path methods reject a null or blank path up
 * front and report failure through false, null or 0 instead of throwing, while the write, append
 * and bitmap-save methods let I/O exceptions reach the caller. Moves are built as a copy followed
 * by a delete, so the source is removed only after the copy reports success. copyFolder and
 * deleteFolder recurse through subdirectories. getSDPath and getExStoragePath both depend on
 * MyDevice.isExistExStorage and return an empty string when storage is not mounted.
 */
package com.galnelia.personcheck.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyFileUtils {
    /**
     * 删除文件
     * @param filePath 删除文件的路径
     * @return
     */
    public static boolean deleteFile(String filePath){
        // A blank path is refused with false, while a path that does not exist counts as already
        // deleted and returns true.
        if(filePath == null || filePath.trim().length()<=0){
            return false;
        }
        File f = new File(filePath);
        if(!f.exists()){
            return true;
        }
        // File.delete also removes an empty directory; for a non-empty directory it returns false
        // and leaves it in place.
        return f.delete();
    }

    /**
     * 删除文件夹
     * @param folderPath 要删除的文件夹路径
     * @return true-删除成功，false-删除失败
     */
    public static boolean deleteFolder(String folderPath){
        if(folderPath == null || folderPath.trim().length()<=0){
            return false;
        }

        File f = new File(folderPath);
        if (!f.exists()) {
            return true;
        } else if (!f.isDirectory()) {
            return f.delete();
        } else {
            //删除目录下的所有文件及目录
            String[] filelist = f.list();
            // Each child directory is emptied by the recursive call before its own delete, because
            // File.delete fails on a non-empty directory; the child results are not checked, and
            // only the final delete of the folder decides the return value.
            for (int i = 0; i < filelist.length; i++) {
                File delfile = new File(folderPath + File.separator + filelist[i]);
                if (delfile.isDirectory()) {
                    deleteFolder(folderPath + File.separator + filelist[i]);
                }
                delfile.delete();
            }

            //最后删除自己
            if (!f.delete()) {
                return false;
            }
        }

        // Returns true once the directory itself is gone; a child left behind keeps it in place.
        return true;
    }

    /**
     * 创建目录，可以同时创建多层目录
     * @param dirPath 创建目录的父目录
     * @return 创建成功返回true，创建失败返回false
     */
    public static boolean createDirectory(String dirPath){
        if(dirPath == null || dirPath.trim().length()<=0){
            return false;
        }

        File f = new File(dirPath);
        // An existing path returns true even when it is a regular file rather than a directory.
        if (f.exists()){
            return true;
        }else{
            // mkdirs creates every missing level, e.g. a/b/c when only a exists, and returns false
            // if any level cannot be made.
            return f.mkdirs();//可以建立多层
        }
    }

    /**
     * 将Assets中的文件拷贝到指定路径
     * @param context                       上下文
     * @param assetsFileName             在Assets中的文件名
     * @param targetDirPath              拷贝到的目标路径
     * @return  true-拷贝文件成功，false-拷贝文件失败
     */
    public static boolean copyAssets(Context context, String assetsFileName, String targetDirPath) {
        if(targetDirPath == null || targetDirPath.trim().length()<=0){
            return false;
        }

        // Makes sure the directory path ends with a separator so that appending the asset name
        // puts the file inside it: /data/x becomes /data/x/ and the copy lands at /data/x/name.
        if (!targetDirPath.substring(targetDirPath.trim().length() - 1).equals(File.separator)) {
            targetDirPath = targetDirPath + File.separator;
        }
        // The target directory has to exist before FileOutputStream can open a file inside it.
        if(!createDirectory(targetDirPath)){
            return false;
        }

        byte[] buffer = new byte[1024];
        InputStream is = null;
        OutputStream os = null;

        try {
            is = context.getAssets().open(assetsFileName);
            // Opening the output creates the file or truncates an existing one, so a previous copy
            // is overwritten.
            os = new FileOutputStream(targetDirPath + assetsFileName);
            int byteCount = 0;

            // Copies in 1024-byte chunks until read signals end of stream with -1.
            while ((byteCount = is.read(buffer)) > 0) {
                os.write(buffer, 0, byteCount);
            }

            // The streams are closed here before returning true; the finally block closes them
            // again, which has no effect on an already closed stream.
            os.flush();
            os.close();
            is.close();
            return true;
        } catch (IOException e) {
            // On a read or write failure the trace is printed and control falls through to return
            // false; bytes already written stay in the target file.
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            is = null;
            os = null;
        }
        // Reached only after one of the caught exceptions.
        return false;
    }

    /**
     * 判断目录是否存在
     * @param dirPath 目录路径
     * @return 存在则返回true，不存在返回false
     */
    public static boolean isExistPath(String dirPath){
        if(dirPath == null || dirPath.trim().length()<=0){
            return false;
        }

        // True for files as well as directories, since only existence is checked.
        return new File(dirPath).exists();
    }

    /**
     * 创建文件，同时创建必要的目录
     * @param filePath 创建文件的完整路径
     * @return 创建成功返回true，创建失败返回false
     */
    public static boolean createFile(String filePath){
        if(filePath == null || filePath.trim().length()<=0){
            return false;
        }

        // The parent is everything before the last separator: for /a/b/c.txt it is /a/b. filePath
        // must therefore contain a separator.
        String dirPath = filePath.substring(0,filePath.lastIndexOf(File.separator));
        if(!isExistPath(dirPath) && !createDirectory(dirPath)){
            return false;
        }

        File f = new File(filePath);
        if (f.exists()){
            return true;
        }else{
            // An IOException from createNewFile is printed and reported as false.
            boolean created = false;
            try {
                created = f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return created;
        }
    }

    /**
     * //读取相应路径下的文件，返回字节数组
     * @param filePath 文件路径
     * @return 返回读取的字节数组
     */
    public static byte[] readFile(String filePath){
        if(filePath == null || filePath.trim().length()<=0){
            return null;
        }

        File f = new File(filePath);
        if (!f.exists()) {
            return null;
        }

        long fileSize = f.length();
        // An empty file yields null, the same as a missing one, so the result alone cannot tell
        // them apart.
        if(fileSize <=0 ){
            return null;
        }

        byte[] buffer = null;

        FileInputStream fis = null;
        try {
            // The array is sized from the length read before the stream is opened.
            buffer = new byte[(int) fileSize];
            fis = new FileInputStream(f);
            fis.read(buffer);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed read gives null, not an array that was never filled.
            buffer = null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return buffer;
    }

    /**
     * 复制文件到目标地址
     * @param sourcePath 源文件路径
     * @param targetPath 要复制到的文件路径
     * @return true-复制成功，false-复制失败
     */
    public static boolean copyFile(String sourcePath, String targetPath){
        if(sourcePath == null  || targetPath == null ){
            return false;
        }

        if(sourcePath.trim().length()<=0 || targetPath.trim().length()<=0){
            return false;
        }

        // A directory passes this existence check, but opening it as a FileInputStream then throws
        // and the copy returns false.
        if (!isExistFile(sourcePath)){
            return false;
        }

        // The parent of the target is taken as everything before its last separator and created if
        // missing, e.g. /a/b for /a/b/c.txt.
        String dirPath = targetPath.substring(0,targetPath.lastIndexOf(File.separator));
        if(!isExistPath(dirPath)  && !createDirectory(dirPath)){
            return false;
        }

        int byteRead = 0;

        InputStream is = null;
        FileOutputStream fs = null;
        byte[] buffer = new byte[1024];

        try {
            is = new FileInputStream(sourcePath); // 如果源文件不存在，则抛出fileNotFound异常
            // The target file is created or truncated, so an existing file at targetPath is
            // overwritten.
            fs = new FileOutputStream(targetPath);
            while ( (byteRead = is.read(buffer)) != -1) { // 当读到文件结尾返回-1
                fs.write(buffer, 0, byteRead);
            }
            fs.flush();
            fs.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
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
    public static boolean copyFolder(String sourcePath , String targetPath){
        if (sourcePath == null || targetPath == null ){
            return false;
        }

        if (sourcePath.trim().length()<=0 || targetPath.trim().length()<=0){
            return false;
        }

        File sf = new File(sourcePath);
        if (!sf.exists()) {   //源地址不存在，退出
            return false;
        }

        File tf = new File(targetPath);
        // An existing target folder is reused: same-named files in it are overwritten and other
        // files are kept next to the copied ones.
        if(!tf.exists() && !tf.mkdirs()){    //目标文件夹不存在，则创建
            return false;
        }

        File subFile = null;
        String[] childNames = sf.list();
        // A regular file or a folder that cannot be listed gives null.
        if (childNames == null) {
            return false;
        }
        for (int i = 0; i < childNames.length; i++) { //循环复制
            // Avoids a doubled separator when sourcePath already ends with one: /src/ plus a.jpg
            // gives /src/a.jpg.
            if (sourcePath.endsWith(File.separator)){
                subFile = new File(sourcePath+childNames[i]);
            }else{
                subFile = new File(sourcePath + File.separator + childNames[i]);
            }

            // Each entry is either copied as a file or recursed into as a directory; the first
            // failure ends the copy with false.
            if (subFile.isFile()){
                if (!copyFile( sourcePath + File.separator + childNames[i], targetPath + File.separator + childNames[i])) {
                    return false;
                }
            }else if (subFile.isDirectory()) {//递归复制子目录
                if (!copyFolder( sourcePath + File.separator + childNames[i], targetPath + File.separator + childNames[i])) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 移动文件
     * @param sourcePath 源文件路径
     * @param targetPath 目标地址（完整路径）
     * @return
     */
    public static boolean moveFile(String sourcePath, String targetPath) {
        if(sourcePath == null || targetPath == null ){
            return false;
        }

        if(sourcePath.trim().length()<=0 || targetPath.trim().length()<=0){
            return false;
        }

        // The source is deleted only after copyFile succeeds, so a failed copy leaves it
        // untouched; if the delete fails, the file exists in both places and false is returned.
        if(!copyFile(sourcePath,targetPath)){   //复制失败
            return false;
        }else{
            return deleteFile(sourcePath);  //删除源文件
        }
    }

    /**
     * 移动文件夹
     * @param sourcePath 源文件路径
     * @param targetPath 目标文件夹路径
     * @return true-移动成功，false-移动失败
     */
    public static boolean moveFolder(String sourcePath, String targetPath) {
        if(sourcePath == null || targetPath == null ){
            return false;
        }

        if("".equals(sourcePath.trim()) || "".equals(targetPath.trim())){
            return false;
        }

        // The whole tree is copied first and the source is removed only if every entry copied; a
        // failed deleteFolder leaves both trees and returns false.
        if(!copyFolder(sourcePath,targetPath)){ //复制文件夹
            return false;
        }else{
            return deleteFolder(sourcePath);//删除源目录
        }
    }

    /**
     * 重命名文件或文件夹
     * @param oldPath 原名称
     * @param newPath 修改后名称
     */
    public static boolean rename (String oldPath,String newPath,boolean cover){
        if(oldPath == null || oldPath.trim().length()<=0){
            return false;
        }

        if(newPath == null || newPath.trim().length()<=0) {
            return false;
        }

        File f = new File(oldPath); //获取文件,可以是文件夹
        if (!f.exists()) {   //被重命名的文件或文件夹不存在
            return false;
        }
        File f2 = new File(newPath);
        // With cover false, an existing target is left in place and nothing is renamed.
        if (f2.exists() && !cover){
            return false;
        }
        // A file target is removed with delete, and a directory target goes through deleteFolder
        // so its contents go too; neither result is checked, and renameTo alone decides the
        // outcome.
        if (f2.exists() && cover){   //已经存在同名文件或文件夹，如果允许则删除旧的名称
            if (f2.isFile()){   //重命名为同名文件，则删除原文件
                f2.delete();
            }else{ //重命名为同名文件夹，则删除原文件夹
                deleteFolder(newPath);
            }
        }

        // File.renameTo returns false when the rename cannot be done, for example across different
        // storage volumes.
        return f.renameTo(f2);//直接重命名文件
    }

    /**
     * 判断文件是否存在
     * @param filePath 文件路径
     * @return 存在则返回true，不存在返回false
     */
    public static boolean isExistFile(String filePath){
        if(filePath == null || filePath.trim().length()<=0){
            return false;
        }
        File f = new File(filePath);
        return f.exists();
    }

    /**
     * 获取文件大小
     * @param filePath 文件路径
     * @return 文件大小，单位为字节（b）
     */
    public static long getFileSize(String filePath) {
        // Returns 0 for a blank path, a missing file and an empty file alike.
        if(filePath == null || filePath.trim().length()<=0){
            return 0;
        }

        File f = new File(filePath);
        if(!f.exists()){    //文件不存在
            return 0;
        }
        return f.length();
    }

    /**
     * 获取SD卡路径
     * @return 返回的SD卡路径
     */
    public static String getSDPath(){
        String path="";
        // Returns an empty string when MyDevice.isExistExStorage() is false.
        if(!MyDevice.isExistExStorage()){
            return path;
        }

        //获取SD卡路径
        path= Environment.getExternalStorageDirectory().getPath()+"/";
        return path;
    }

    /**
     * 获取指定目录下的第1级子项（文件及目录）
     * @param path 目录的完整路径
     * @return 第1级子项名称的数组
     */
    public static String[] getFirstChildDirs(String path){
        File f = new File(path);
        // File.list returns null when path is not a readable directory, so callers must handle
        // null; the filter accepts every name, so both files and directories are listed.
        String[] dirs = f.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return true;
            }
        });

        return dirs;
    }

    /**
     * 将字符串写入文件
     * @param content
     * @param filePath
     * @return
     * @throws Exception
     */
    public static boolean writeToFile(String content,String filePath) throws Exception{
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] bs = content.getBytes();
        return writeToFile(bs,filePath);
    }

    /**
     * 将字节数组写入文件
     * @param bytes
     * @param filePath
     * @return
     * @throws Exception
     */
    public static boolean writeToFile(byte[] bytes,String filePath) throws Exception{
        // Without the append flag an existing file is truncated; the parent directory must already
        // exist, or the constructor throws FileNotFoundException.
        FileOutputStream fos = new FileOutputStream(filePath);
        try {
            fos.write(bytes);
        } finally {
            fos.close();
        }
        fos = null;
        // Returns true whenever no exception was thrown; failures show up as exceptions, never as
        // false.
        return true;
    }

    public static void saveBitmap(String filePath, Bitmap bmp, int quality) throws IOException {
        File file=new File(filePath);
        // For an existing file createNewFile returns false, which is ignored, and the stream
        // opened below then overwrites it.
        file.createNewFile();
        FileOutputStream fos=null;
        try {
            fos=new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        }
        //质量压缩，quality为100表示不压缩
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        try {
            // Flush and close errors are printed rather than thrown, so the method still returns
            // normally after them.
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

    /**
     * 保存Bitmap到文件（不压缩），失败返回false
     */
    public static boolean saveBitmap2file(Bitmap bmp, String filePath) {
        try {
            // Quality 100 gives the least JPEG compression; an IOException from saveBitmap is
            // turned into false.
            saveBitmap(filePath, bmp, 100);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取外部存储器路径
     * @return 要以File.separator结尾
     */
    public static String getExStoragePath(){
        if(!MyDevice.isExistExStorage()){
            return "";
        }else{
            return Environment.getExternalStorageDirectory().getPath()+File.separator;
        }
    }

    public static boolean writeToFileAppend(String content,String filePath) throws Exception{
        // With append set to true each write goes to the end of the file, which is created if
        // absent.
        FileOutputStream fos = new FileOutputStream(filePath,true);
        byte[] bs = content.getBytes();
        try {
            fos.write(bs);
        } finally {
            fos.close();
        }
        fos = null;
        return true;
    }
}
