/*
 * File helpers behind a stateless singleton: write a byte array into a directory, delete a tree
 * recursively, ask the media scanner to index a file, and read a whole file or an exact byte count
 * from a stream. SaveFile and readFileToByteArray print failures and return false or null.
 * readFile throws on a short stream.
 */
package hc.acommon.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读写
 */
public class Util_File {

    private static Util_File mInstance;

    public static synchronized Util_File getInstance() {
        if (mInstance == null) {
            mInstance = new Util_File();
        }
        return mInstance;
    }

    private Util_File() {
    }

    /**
     * 把 data 写入 strDir 目录下的 strFileName（目录不存在时创建，文件已存在时覆盖），成功返回 true
     */
    public boolean SaveFile(byte[] data, String strDir, String strFileName) {
        File dir = new File(strDir);
        if (!dir.exists()) {
            // The mkdirs result is not checked. If the directory cannot be created, the
            // FileOutputStream below fails and the method returns false.
            dir.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates an existing file, so its old content is replaced rather
            // than appended to.
            fos = new FileOutputStream(new File(dir, strFileName));
            fos.write(data);
            fos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除 path：目录连同其中所有文件和子目录一起删除，文件直接删除
     */
    public void deleteAllFilesOfDir(File path) {
        if (path == null || !path.exists()) {
            return;
        }
        if (path.isDirectory()) {
            File[] files = path.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Children are deleted first because File.delete removes only empty
                    // directories. A null listing skips straight to deleting the path itself.
                    deleteAllFilesOfDir(file);
                }
            }
        }
        // The result of delete is ignored, so a path that cannot be removed is left without any
        // report.
        path.delete();
    }

    /** 通知媒体库扫描文件，使其在电脑（MTP）和其他应用中可见 */
    public void getFileScan(Context context, File file) {
        // Scanning runs asynchronously, and with no callback the caller is not told when it
        // finishes.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /** 读取图片文件的全部字节，读不到时返回 null */
    public byte[] imageToByteArray(String strPath) {
        return readFileToByteArray(new File(strPath));
    }

    /** 读取文件的全部字节，读不到时返回 null */
    public byte[] readFileToByteArray(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int nLen;
            // Reads in 4 KB blocks into a growing buffer, so the size need not be known in
            // advance. An empty file gives a zero-length array, not null.
            while ((nLen = fis.read(buf)) != -1) {
                baos.write(buf, 0, nLen);
            }
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从 is 读 nLen 个字节；流提前结束时抛出 IOException
     */
    public static byte[] readFile(InputStream is, int nLen) throws IOException {
        byte[] buf = new byte[nLen];
        int nRead = 0;
        while (nRead < nLen) {
            int n = is.read(buf, nRead, nLen - nRead);
            // read may return fewer bytes than requested, so the loop keeps reading at the current
            // offset. A -1 before nLen bytes throws: asking for 100 bytes from a 60-byte stream
            // fails after 60. nLen 0 returns an empty array.
            if (n < 0) {
                throw new IOException("文件已结束");
            }
            nRead += n;
        }
        return buf;
    }
}
