/*
 * Renders text as a QR code bitmap with ZXing. createQrCode supplies defaults;
 * createQrCodeWithOptions encodes into a BitMatrix, copies it into an ARGB pixel array and builds
 * the Bitmap from that array.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtil {
    @Nullable
    public static Bitmap createQrCode(String content, int width, int height) {
        // Defaults: UTF-8 text, error correction "H", margin "2", black modules on a white
        // background.
        return createQrCodeWithOptions(content, width, height, "UTF-8", "H", "2",
                Color.BLACK, Color.WHITE);
    }

    @Nullable
    public static Bitmap createQrCodeWithOptions(String content, int width, int height,
                                                 @Nullable String characterSet,
                                                 @Nullable String errorCorrection,
                                                 @Nullable String margin,
                                                 @ColorInt int foreground,
                                                 @ColorInt int background) {
        if (TextUtils.isEmpty(content)) return null;
        // Zero or negative sizes return null here. A non-positive size handed to QRCodeWriter may throw
        // IllegalArgumentException, which is not caught here.
        if (width <= 0 || height <= 0) return null;

        try {
            Map<EncodeHintType, Object> hint = new Hashtable<>();
            // Each hint is added only when its value is non-empty, so null or empty leaves ZXing's
            // own default.
            if (!TextUtils.isEmpty(characterSet)) hint.put(EncodeHintType.CHARACTER_SET, characterSet);
            if (!TextUtils.isEmpty(errorCorrection)) hint.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            if (!TextUtils.isEmpty(margin)) hint.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hint);
            // Pixels are row-major: for width 200, module (3, 1) lands at 1 * 200 + 3 = 203. The
            // loops are bounded by width and height, so each index falls inside the array.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = foreground;
                    } else {
                        pixels[y * width + x] = background;
                    }
                }
            }
            Bitmap qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because each row of the array holds exactly width pixels.
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return qrCodeBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
