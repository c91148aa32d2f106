/*
 * Writes the selected records of a list to a binary file at strSavePath in a fixed layout. The
 * header holds tags and the project name at set offsets and the selected count at 496. One record
 * block per selected entry follows from offset 500, in list order. Returns true when every write
 * and the close succeed, and false after any exception.
 */
package hc.louban.utils;

import hc.acommon.utils.Util_BytesTransUtil;
import hc.louban.bean.Bean_LBFileData;
import hc.louban.bean.LouBanGJInfo;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public class Util_LbFile {

	public static boolean saveDataToPCType(List<LouBanGJInfo> list,
			String strSavePath, String strProName) {
		RandomAccessFile mRandomAccessFile = null;
		try {
			// "rw" does not truncate, so the file is emptied first: a longer earlier file keeps
			// no old bytes past the last record.
			mRandomAccessFile = new RandomAccessFile(strSavePath, "rw");
			mRandomAccessFile.setLength(0);
			mRandomAccessFile.write(Util_BytesTransUtil.getInstance().getbytes(
					"HCLOUBAN"));
			// Each field starts at a fixed offset. If a text's bytes run past the next offset, the
			// next write overwrites them, so a project name longer than 100 bytes loses its bytes
			// from offset 200 on.
			mRandomAccessFile.seek(12);
			mRandomAccessFile.write(Util_BytesTransUtil.getInstance().getbytes(
					"V21.08"));
			mRandomAccessFile.seek(32);
			mRandomAccessFile.write(Util_BytesTransUtil.getInstance().getbytes(
					"yuliu1"));
			mRandomAccessFile.seek(100);
			mRandomAccessFile.write(Util_BytesTransUtil.getInstance().getbytes(
					strProName));
			mRandomAccessFile.seek(200);
			mRandomAccessFile.write(Util_BytesTransUtil.getInstance().getbytes(
					"yuliu2"));
			mRandomAccessFile.seek(496);
			// The count is that of the selected entries, the ones written below.
			int nCount = 0;
			for (LouBanGJInfo gj : list) {
				if (gj.getBSelect()) nCount++;
			}
			mRandomAccessFile.write(Util_BytesTransUtil.getInstance()
					.getBytes(nCount));

			mRandomAccessFile.seek(500);

			// Uses the same getBSelect filter as the count, so the count matches the records
			// written.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getBSelect()) {
					mRandomAccessFile.write(Bean_LBFileData.getInstance()
							.getGjData(list.get(i)));
				}
			}
			mRandomAccessFile.close();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Leaves the partly written file in place and only closes the handle.
			if (mRandomAccessFile != null) {
				try {
					mRandomAccessFile.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			return false;
		}
	}
}
