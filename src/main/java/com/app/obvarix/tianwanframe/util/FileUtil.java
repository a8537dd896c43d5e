/*
 * File helpers for paths under the external storage root and the app's private files directory,
 * plus Gson streaming of JSON in UTF-8. Each JSON read or write closes its stream in a finally
 * block, and logs an IOException through DebugLog before rethrowing it. closeAll is the shared
 * close step, and a failing close surfaces from it as a RuntimeException.
 */
package com.app.obvarix.tianwanframe.util;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * 关于本地文件操作的一些常用方法
 */
public final class FileUtil {
    /**
     * 创建文件
     */
    public static File createFile(String dirName, String fileName) {
        // The path is external root / dirName / fileName, and getDirPath makes the folder first.
        // An existing file is kept, and a create failure is only printed, so the File is returned
        // either way.
        File file = new File(getDirPath(dirName) + File.separator + fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static <T> T readJson(Gson gson, FileInputStream fis, Class<T> cls)
            throws IOException {
        try {
            JsonReader reader = new JsonReader(new InputStreamReader(fis,
                    "UTF-8"));
            T obj = gson.fromJson(reader, cls);
            reader.close();
            return obj;
        } catch (IOException e) {
            DebugLog.logErrorTrace(e);
            throw e;
        } finally {
            // This also closes the caller's stream, so fis cannot be reused after the call.
            closeAll(fis);
        }
    }

    public static <T> T readJsonAtLine(Gson gson, String filePath, Class<T> cls, int line)
            throws IOException {
        FileInputStream fis = null;
        try {
            try {
                fis = new FileInputStream(filePath);
                InputStreamReader streamReader = new InputStreamReader(fis, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(streamReader);
                for (int i = 0; i < line; i++){
                    bufferedReader.readLine();
                }

                JsonReader reader = new JsonReader(bufferedReader);
                T obj = gson.fromJson(reader, cls);
                reader.close();
                return obj;
            } catch (IOException e) {
                DebugLog.logErrorTrace(e);
                throw e;
            }
        } finally {
            // fis stays null if opening fails, and closeAll skips nulls.
            closeAll(fis);
        }
    }

    /**
     * 读取sd卡根目录，不带“/”
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 以文本格式读取私有文件
     */
    public static String readFileText(Context ctx, String file) throws IOException {
        String path = ctx.getFilesDir().getAbsolutePath() + File.separator + file;
        FileInputStream fileInputStream = new FileInputStream(path);
        BufferedReader br = new BufferedReader(new InputStreamReader(fileInputStream));
        StringBuilder s = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) {
            // Lines are joined without separators, so "a\nb" reads as "ab"; the platform default
            // charset is used.
            s.append(line);
        }
        closeAll(fileInputStream);
        return s.toString();
    }

    public static String getDirPath(String dirName) {
        return getOrCreateDir(dirName).getAbsolutePath();
    }

    public static void writeJson(Gson gson, FileOutputStream fos, Object source)
            throws IOException {
        // A null source returns without writing.
        if (source != null) {
            try {
                JsonWriter writer = new JsonWriter(new OutputStreamWriter(fos,
                        "UTF-8"));
                // Serialized by its runtime class, so a subclass passed as Object keeps its own
                // fields.
                gson.toJson(source, source.getClass(), writer);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                DebugLog.logErrorTrace(e);
                throw e;
            } finally {
                closeAll(fos);
            }
        }
    }

    public static void writeJsonToFile(Gson gson, String filePath, Object source, boolean append)
            throws IOException {
        FileOutputStream fos = null;
        try {
            try {
                // With append true, each call adds another JSON document after the existing
                // content.
                fos = new FileOutputStream(filePath, append);
                JsonWriter writer = new JsonWriter(new OutputStreamWriter(fos, "UTF-8"));
                gson.toJson(source, source.getClass(), writer);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                DebugLog.logErrorTrace(e);
                throw e;
            }
        } finally {
            closeAll(fos);
        }
    }

    /**
     * 关闭输入输出流
     *
     * @param closeables
     */
    public static void closeAll(Closeable... closeables) {
        // A null array or null entries are skipped. The first close that throws stops the loop,
        // leaving later entries unclosed.
        if (null != closeables && closeables.length > 0) {
            for (Closeable c : closeables) {
                try {
                    if (null != c)
                        c.close();
                } catch (IOException e) {
                    throw new RuntimeException(FileUtil.class.getClass().getName(), e);
                }
            }
        }
    }

    public static File getOrCreateDir(String dirName) {
        File dirFile = new File(getExternalStoragePath() + File.separator + dirName + File.separator);
        // The mkdirs result is ignored, and the File is returned whether or not the folder exists.
        dirFile.mkdirs();
        return dirFile;
    }

    public static void appendLine(final String filePath, final String line) throws IOException {
        //ensure the directory has created.
        File dirFile = new File(filePath.substring(0, filePath.lastIndexOf(File.separator)));
        if(!dirFile.exists()){
            dirFile.mkdirs();
        }
        
        OutputStreamWriter osw = null;
        try {
            // Opened in append mode, so each call adds the line plus "\n" in the default charset.
            FileOutputStream fos = new FileOutputStream(filePath, true);
            osw = new OutputStreamWriter(fos);
            osw.write(line);
            osw.write("\n");
            osw.flush();
        } finally {
            closeAll(osw);
        }
    }

    public static String readFirstLine(final String filePath) throws IOException {
        InputStreamReader isr = null;
        try {
            FileInputStream fis = new FileInputStream(filePath);
            isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // Returns null for an empty file.
            return bufferedReader.readLine();
        } finally {
            closeAll(isr);
        }
    }
}
