/*
 * Writes the selected entries of a list into one binary file with a fixed-offset header followed
 * by packed records. The header holds a marker at 0, a version at 12, a placeholder at 32, the
 * caller's PC type at 100, the selected-item count at 200 and a second placeholder at 204. Record
 * bytes start at 400, one per selected item, built by Bean_GJFileData. The method returns true on
 * success and false after any exception.
 */
package hc.gangjin.utils;

import android.util.Log;

import hc.acommon.utils.Util_BytesTransUtil;
import hc.gangjin.bean.Bean_GJFileData;
import hc.gangjin.bean.GangJinGJInfo;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public class Util_GYFile {
    public static boolean saveDataToPCType(List<GangJinGJInfo> updataList, String filePath, String pcTypeStr) {
        RandomAccessFile rafile = null;
        try {
            rafile = new RandomAccessFile(filePath, "rw");
            // Truncating to zero ensures that bytes from a longer earlier file do not remain past
            // the new end.
            rafile.setLength(0);
            //1.文件头 HCGANGJIN, 从第0个字节开始
            byte[] bsFileFlag = Util_BytesTransUtil.getInstance().getbytes("HCGANGJIN");
            rafile.write(bsFileFlag);

            //2.软件版本号 12~32
            String fileVersion = "V21.08";
            // Each header field is written at a fixed offset, so a value's bytes must fit before
            // the next offset; the following seek writes over any overflow.
            rafile.seek(12);
            rafile.write(Util_BytesTransUtil.getInstance().getbytes(fileVersion));

            //3.预留 32~100
            rafile.seek(32);
            String yuliu1 = "yuliu1";
            rafile.write(Util_BytesTransUtil.getInstance().getbytes(yuliu1));

            //3.1 PC类型 100~200
            rafile.seek(100);
            rafile.write(Util_BytesTransUtil.getInstance().getbytes(pcTypeStr));

            //4 文件个数
            rafile.seek(200);
            // The counting pass uses the same getBSelect filter as the record loop, so the count
            // stored at 200 matches the records written; for example, 5 items with 3 selected
            // stores 3.
            int impfileCounts = 0;
            for (int i = 0; i < updataList.size(); i++) {
                if (updataList.get(i).getBSelect()) {
                    impfileCounts = impfileCounts + 1;
                }
            }
            Log.e("Sunny", "上传个数" + impfileCounts);
            byte[] bsFileCount = Util_BytesTransUtil.getInstance().getBytes(impfileCounts);
            rafile.write(bsFileCount);

            //4.1.预留2 204~400
            rafile.seek(204);
            String yuliu2 = "yuliu2";
            rafile.write(Util_BytesTransUtil.getInstance().getbytes(yuliu2));

            rafile.seek(400);//第5步开始 文件数据
            // Records are written back to back with no separator or length prefix, so a reader
            // depends on the count and on each record's own size.
            for (int i = 0; i < updataList.size(); i++) {
                if (updataList.get(i).getBSelect()) {
                    rafile.write(Bean_GJFileData.getInstance().getGjDatas(updataList.get(i)));
                }
            }
            rafile.close();
            Log.i("fei", "生成数据完成");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (rafile != null) {
                try {
                    rafile.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        }
    }
}
