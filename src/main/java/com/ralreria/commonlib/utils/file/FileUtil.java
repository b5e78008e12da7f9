/*
 * Static file helpers over java.io: stream copying, recursive size and deletion, appending text,
 * and zipping a directory tree. The recursive helpers getSize, deleteDirectory and addToZip
 * descend through listFiles and treat a null listing as nothing to visit. Methods that write
 * create missing parent directories first and close every stream they open with
 * try-with-resources. IOExceptions from writing reach the caller.
 */
package com.ralreria.commonlib.utils.file;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件工具
 */
public class FileUtil {
    /** getFileOrFilesSize的单位：1 B，2 KB，3 MB，4 GB */
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    private FileUtil() {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    /** 外部存储是否已挂载 */
    public static boolean isSdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean notExists(String path) {
        return !new File(path).exists();
    }

    /**
     * 把输入流写到文件（覆盖），按需创建上级目录；两个流都会被关闭
     */
    public static void copyFile(InputStream in, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // If the directory cannot be created, opening the output stream below fails with an
        // IOException.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Declaring the given stream as a resource closes it too, even when copying fails;
        // FileOutputStream truncates the target rather than appending.
        try (InputStream is = in; OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        }
    }

    /**
     * 文件或目录（含子目录）的大小
     *
     * @param sizeType 单位，见SIZETYPE_*
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        // A path that does not exist measures 0 bytes, since it is neither a file nor a listable
        // directory.
        long size = getSize(new File(path));
        switch (sizeType) {
            case SIZETYPE_KB:
                // The divisors are powers of 1024, so 1536 bytes in KB gives 1.5; SIZETYPE_B or
                // any unknown type returns the raw byte count.
                return size / 1024d;
            case SIZETYPE_MB:
                return size / 1048576d;
            case SIZETYPE_GB:
                return size / 1073741824d;
            default:
                return size;
        }
    }

    private static long getSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then adds nothing to the
        // total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /** 删除目录及其内容 */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return false;
        }
        // Children are removed depth-first because File.delete removes only empty directories; any
        // child left behind makes the final delete return false.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child.getPath());
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Directories and missing paths return false without deleting anything.
        return file.isFile() && file.delete();
    }

    /**
     * 把文本追加到 dir/name（UTF-8），按需创建目录
     */
    public static void writeData(String dir, String name, String text) throws IOException {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Passing true opens the file in append mode; a null text writes nothing but still creates
        // the file.
        try (OutputStream os = new FileOutputStream(new File(folder, name), true)) {
            os.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * 把目录（含子目录）打包成zip，条目路径相对于srcDir；zip文件自己在srcDir中时不打包它
     */
    public static void createZip(String srcDir, String zipPath) throws IOException {
        File zipFile = new File(zipPath);
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The zip file is created before the walk begins, so it can appear in its own source
        // listing.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            File src = new File(srcDir);
            // The canonical form lets addToZip recognise the zip file even when its path is
            // spelled differently from the listing.
            addToZip(zos, src, "", zipFile.getCanonicalFile());
        }
    }

    private static void addToZip(ZipOutputStream zos, File file, String prefix, File zipFile) throws IOException {
        File[] children = file.listFiles();
        // A source that is not a listable directory leaves the zip with no entries.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getCanonicalFile().equals(zipFile)) {
                continue;
            }
            // Entries nest by prefix: srcDir/a/b.txt gives a directory entry a/ and then the file
            // entry a/b.txt.
            String entryName = prefix + child.getName();
            if (child.isDirectory()) {
                // Directory entries end with '/', so empty directories are kept in the archive.
                zos.putNextEntry(new ZipEntry(entryName + "/"));
                zos.closeEntry();
                addToZip(zos, child, entryName + "/", zipFile);
            } else {
                zos.putNextEntry(new ZipEntry(entryName));
                try (InputStream is = new FileInputStream(child)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        zos.write(buffer, 0, len);
                    }
                }
                // Each file entry is closed before the next putNextEntry call.
                zos.closeEntry();
            }
        }
    }
}
