/*
 * Packs a directory or file into a zip archive. zip places a directory's contents at the archive
 * root, while zipGY keeps the directory itself as the top entry. Both go through zipFiles, which
 * opens one ZipOutputStream and passes each top-level file to the recursive addEntry. addEntry
 * builds each entry name from the parent prefix plus the name and a slash. Any IOException ends
 * the archive and returns false.
 */
package hc.acommon.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 把数据目录打成压缩包用于分享
 */
public class Util_FileZip {

    private static Util_FileZip mInstance;

    public static synchronized Util_FileZip getInstance() {
        if (mInstance == null) {
            mInstance = new Util_FileZip();
        }
        return mInstance;
    }

    private Util_FileZip() {
    }

    /**
     * 把 strSrcPath（目录或文件）压缩为 strZipPath；目录中的文件和子目录放在压缩包的根下。成功返回 true
     */
    public boolean zip(String strSrcPath, String strZipPath) {
        File src = new File(strSrcPath);
        if (src.isDirectory()) {
            // For an unreadable directory listFiles returns null. zipFiles then writes an empty
            // archive and still returns true.
            return zipFiles(src.listFiles(), "", strZipPath);
        }
        return zipFiles(new File[]{src}, "", strZipPath);
    }

    /**
     * 钢筋(GY)数据包：与 zip 不同，压缩包里保留目录 strSrcPath 自身一层（如 GJ/DZ/xx.bin），
     * 空的子目录也保留。成功返回 true
     */
    public boolean zipGY(String strSrcPath, String strZipPath) {
        File src = new File(strSrcPath);
        // Wrapping the source itself means a directory "GJ" yields entries such as "GJ/" and
        // "GJ/DZ/xx.bin". For a plain file this behaves the same as zip.
        return zipFiles(new File[]{src}, "", strZipPath);
    }

    private boolean zipFiles(File[] files, String strBase, String strZipPath) {
        File zipFile = new File(strZipPath);
        // Creates the archive's parent directory so the zip can be written into a folder that does
        // not exist yet.
        if (zipFile.getParentFile() != null && !zipFile.getParentFile().exists()) {
            zipFile.getParentFile().mkdirs();
        }
        ZipOutputStream zos = null;
        try {
            // The archive file is created here, before the entries are walked, so it can show up
            // in the source directory's own listing.
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            if (files != null) {
                for (File file : files) {
                    // 压缩包本身在源目录中时不把它放进去
                    if (!file.getAbsolutePath().equals(zipFile.getAbsolutePath())) {
                        addEntry(zos, file, strBase);
                    }
                }
            }
            zos.finish();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void addEntry(ZipOutputStream zos, File file, String strBase) throws IOException {
        String strName = strBase + file.getName();
        if (file.isDirectory()) {
            // A trailing slash marks a directory entry. Writing one for every directory keeps
            // empty folders in the archive, such as "GJ/empty/".
            zos.putNextEntry(new ZipEntry(strName + "/"));
            zos.closeEntry();
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Entry order follows listFiles, which does not sort its results.
                    addEntry(zos, child, strName + "/");
                }
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(strName));
        FileInputStream fis = new FileInputStream(file);
        try {
            byte[] buf = new byte[4096];
            int nLen;
            while ((nLen = fis.read(buf)) != -1) {
                zos.write(buf, 0, nLen);
            }
        } finally {
            // Closing in finally releases the input even when a read error propagates up to
            // zipFiles.
            fis.close();
        }
        // Reached only after a complete copy. On a read failure the exception skips this and
        // zipFiles returns false.
        zos.closeEntry();
    }
}
