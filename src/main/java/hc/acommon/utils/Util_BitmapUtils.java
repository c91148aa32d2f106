/*
 * Loads images from files, either fully for conversion to Base64 JPEG text, or downsampled by a
 * power of two to fit a requested size.
 */
package hc.acommon.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理
 */
public class Util_BitmapUtils {

    /**
     * 图片文件转为 Base64 文本（JPEG），文件不能读成图片时返回 ""
     */
    public static String convertIconToString(String strPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(strPath);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 按显示尺寸缩小采样读取图片，避免大图占用过多内存
     */
    public static Bitmap decodeSampledBitmapFromFile(String strPath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills in outWidth and outHeight without allocating pixels; the
        // second decode uses the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(strPath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(strPath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth)) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles the factor while the halved size divided by it still reaches the request.
            // For 4000x3000 with a request of 1000x750, the halves are 2000x1500 and the factor
            // goes 1, 2, 4 and then stops, so the image decodes at 1000x750. A request that is not
            // positive leaves the factor at 1.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
