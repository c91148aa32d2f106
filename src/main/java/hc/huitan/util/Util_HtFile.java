/*
 * Writes the selected strength records to the file at path in a fixed-offset binary layout: a
 * header from byte 0, the explanation text from byte 300, and record bytes from byte 1724 on. Each
 * record is serialised by Bean_HuiTanGJInfoOp, and true is returned only when every write and the
 * close complete.
 */
package hc.huitan.util;

import android.util.Log;

import hc.acommon.utils.Util_BytesTransUtil;
import hc.huitan.bean.Bean_HuiTanGJInfoOp;
import hc.huitan.bean.HuiTanGJInfo;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public class Util_HtFile {
    public static boolean saveDataToPCType(List<HuiTanGJInfo> huiTanGJInfos,
                                           String path, String sExplain) {
        boolean bRet = false;

        RandomAccessFile raf = null;

        try {
            raf = new RandomAccessFile(path, "rw");
            // Truncates any existing file so bytes from a longer earlier export cannot remain
            // after the new data.
            raf.setLength(0);

            raf.write(Util_BytesTransUtil.getInstance().getBytes(1000));
            // 写入文件生成的版本号
            raf.write(Util_BytesTransUtil.getInstance().getbytes("V3.0"));

            raf.seek(300);
            // 写入文档说明
            raf.write(Util_BytesTransUtil.getInstance().getbytes(sExplain));

            raf.seek(1724);

            // Only entries whose getBSelect() is true are written, in list order and back to back
            // with no separator; an empty list, or none selected, leaves only the header.
            for (int i = 0; i < huiTanGJInfos.size(); i++) {
                if (huiTanGJInfos.get(i).getBSelect()) {
                    byte[] bytes = Bean_HuiTanGJInfoOp.getInstance()
                            .getPCTypeByteArrs(huiTanGJInfos.get(i));
                    raf.write(bytes);
                }
            }
            raf.close();
            bRet = true;
            Log.i("fei", "生成数据完成");
        } catch (Exception e) {
            // Any failure, including a null list, ends here; the method returns false after trying
            // to close the file, and the partly written file stays on disk.
            e.printStackTrace();
            try {
                if (raf != null) {
                    raf.close();
                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
        return bRet;
    }
}
