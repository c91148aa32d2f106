/*
 * Renders a string as a QR code bitmap with ZXing and can stamp a logo in its centre. createQRCode
 * encodes the string with UTF-8 and high error correction into a BitMatrix, then copies it into a
 * black-and-white ARGB pixel array and builds the bitmap. If a logo is given, it hands the bitmap
 * to addLogo. addLogo draws the code onto a fresh bitmap, then draws the logo over its centre,
 * scaled to one fifth of the code's width. Empty input, an encoding error or a failed logo step
 * all yield null.
 */
package hc.acommon.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class EncodingUtils {
    /**
     * 生成一张二维码
     *
     * @param str        二维码内容
     * @param width      宽度
     * @param height     高度
     * @param logoBitmap 中间的logo，可为空
     * @return 二维码图片，内容为空或生成失败时返回null
     */
    public static Bitmap createQRCode(String str, int width, int height, Bitmap logoBitmap) {
        try {
            if (str == null || "".equals(str)) {
                return null;
            }
            // 配置参数
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符编码
            // Level H is ZXing's highest error correction, so the code can still be read with its
            // centre hidden under the logo.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置二维码的容错性
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width,
                    height, hst);

            // Row-major buffer: pixel (x, y) sits at y * width + x, so with width 200 the module
            // at (3, 2) lands at index 403.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {

                for (int x = 0; x < width; x++) {

                    if (matrix.get(x, y))
                        pixels[y * width + x] = 0xff000000;//设置像素颜色的地方
                    else
                        pixels[y * width + x] = 0xffffffff;//设置像素空白的地方
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // The stride equals width, matching the row-major layout of pixels.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            //是否需要logo,如果bitmap不为空就添加一个logo
            if (logoBitmap != null)
                bitmap = addLogo(bitmap, logoBitmap);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;

    }

    // 把logo按照二维码宽度的五分之一进行等比例缩小，然后画到二维码中间
    private static Bitmap addLogo(Bitmap mapBitmap, Bitmap logoBitmap) {
        if (mapBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return mapBitmap;
        }
        int bitmapWidth = mapBitmap.getWidth();
        int bitmapHeight = mapBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        if (bitmapWidth == 0 || bitmapHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return mapBitmap;
        }
        // logo大小为二维的五分之一,logow:bw = 1:5
        float ratio = bitmapWidth * 1.0f / 5 / logoWidth;
        Bitmap temp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);//创建一个新的和sourceBitmap大小的空白Bitmap
        try {
            Canvas canvas = new Canvas(temp);//以sourceBitmap为背景新建一个Canvas

            canvas.drawBitmap(mapBitmap, 0, 0, null);//首先把二维码画到背景上
            //利用图片缩放功能
            canvas.scale(ratio, ratio, bitmapWidth / 2, bitmapHeight / 2);
            canvas.drawBitmap(logoBitmap, (bitmapWidth - logoWidth) / 2, (bitmapHeight - logoHeight)
                    / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing error discards the result, and createQRCode then returns null too.
            e.getStackTrace();
            return null;
        }
        return temp;
    }

}
