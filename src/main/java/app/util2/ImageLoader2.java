/*
 * Static helpers that put images into ImageView and work on bitmaps. Most load methods forward to
 * app.imageload.ImageLoader with the application context from App.appContext, adding a null check,
 * a placeholder or a size suffix on the URL. A few build Glide requests directly for circle crop,
 * top corners, GIFs and bitmap callbacks. The bitmap helpers cover grayscale (also run on an
 * RxJava io thread, with the result set on the main thread), RenderScript blur, drawable rendering
 * and JPEG compression; for compression, a sampled, EXIF-rotated decode feeds a loop that lowers
 * quality until the output fits a byte budget. Cache size is measured by walking the parent of the
 * FileUtils cache directory.
 */
package app.util2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;

import imageload.CornerTransformation.ImageCornerType;
import app.util2.FileUtils;
import app.imageload.ImageLoadCallbacks;
import app.imageload.ImageLoadManager;
import app.imageload.ImageLoader;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ImageLoader2 {

    /**
     * Several methods below write out the same resource as R.mipmap.ic_default_main, so changing
     * this field only changes loadWithScaleType, the one method here that reads it.
     */
    public static final int DEFAULT_PLACEHOLDER = R.mipmap.ic_default_main;

    /**
     * 设置ImageView的ScaleType
     *
     * @param imageView 图片容器
     * @param url       网络图片URL
     * @param scaleType 缩放类型
     */
    public static void loadWithScaleType(ImageView imageView, String url, ImageView.ScaleType scaleType) {
        ImageLoader.loadWithScaleType(getAppContext(), imageView, url,
                DEFAULT_PLACEHOLDER, scaleType);
    }

    /**
     * 将资源id加载到imageview并设置尺寸
     *
     * @param imageView 图片容器
     * @param id        资源文件id
     * @param size      输出尺寸
     */
    public static void loadResourceSized(ImageView imageView, int id, int size) {
        // A null view ends the call before any request is built; most wrappers here open with the
        // same guard, and those without it hand null straight on to ImageLoader.
        if (imageView == null) {
            return;
        }
        ImageLoader.loadSized(getAppContext(), imageView, id, size);
    }

    /**
     * 带圆角加载图片
     */
    public static void loadResourceCorners(ImageView imageView, int resId, int size, int radius) {
        if (imageView == null) {
            return;
        }
        ImageLoader.loadRounded(getAppContext(), imageView, resId, size, ImageCornerType.ALL, radius);
    }

    /**
     * 将Bitmap加载到ImageView
     *
     * @param imageView Bitmap的容器
     * @param bitmap    要加载的图片
     * @param size      输出尺寸
     */
    public static void loadBitmap(ImageView imageView, Bitmap bitmap, int size) {
        if (imageView == null) {
            return;
        }
        ImageLoader.loadSized(getAppContext(), imageView, bitmap, size);
    }

    /**
     * 带圆角加载图片
     */
    public static void loadFileCorners(ImageView imageView, File file, int size, int radius) {
        // Only a null file is screened here. The view is passed on unchecked, and a file that does
        // not exist still reaches the loader (loadFileIfExists screens that case).
        if (file == null) {
            return;
        }
        ImageLoader.loadRounded(getAppContext(), imageView, file, size, ImageCornerType.ALL, radius);
    }

    /**
     * 默认加载方式
     */
    public static void loadUrlDefault(ImageView bitView, String imgUrl, int size) {
        if (bitView == null) {
            return;
        }
        // Radius 0 goes to loadUrlCorners as the corner radius, so this is that call with no
        // rounding asked for.
        loadUrlCorners(bitView, imgUrl, size, 0);
    }

    /**
     * 带圆角加载图片
     */
    public static void loadUrlCorners(ImageView imageView, String url, int size, int radius) {
        if (imageView == null) {
            return;
        }
        ImageLoader.loadRounded(getAppContext(), imageView, url, size, ImageCornerType.ALL, radius);
    }

    /**
     * 带圆角加载缩略图及加载图片
     */
    public static void loadThumbnail(ImageView imageView, String url, int radius, int size, int singleSize) {
        // The thumbnail URL comes from appendSizeSuffix with singleSize on both sides, so
        // "p/a.jpg" with 120 becomes "p/a_120x120.jpg". Size and radius go to the loader
        // unchanged, and neither the view nor the URL is checked here.
        String sizedUrl = ImageLoader2.appendSizeSuffix(url, singleSize, singleSize);
        ImageLoader.loadRounded(getAppContext(), imageView, sizedUrl, size,
                ImageCornerType.ALL, radius);
    }

    /**
     * 带圆角加载图片
     * No radius is given here, so type rounds no corner: the image is loaded at the size, as
     * loadUrlDefault does.
     *
     * @param imageView 图片容器
     * @param url       网络图片URL
     * @param size      输出尺寸
     * @param type      圆角设置
     */
    public static void loadUrlWithType(ImageView imageView, String url,
                                       int size, ImageCornerType type) {
        if (imageView == null) {
            return;
        }
        ImageLoader.loadRounded(getAppContext(), imageView, url, size, type,
                0);
    }

    /**
     * 下载图片
     *
     * @param context      Android上下文
     * @param url          下载图片URL
     * @param MaxSize      期望输出图片最大边长
     * @param minSize      期望输出图片长宽最小边长
     * @param downCallback 下载回调
     */
    public static void downloadImage(Context context, String url,
                                     int MaxSize, int minSize, ImageLoader.DownloadCallback downCallback) {
        // A null context or an empty URL returns without calling downCallback, so a caller waiting
        // on it hears neither success nor failure.
        if (context == null || isEmptyString(url)) {
            return;
        }
        ImageLoader.downloadImage(context, url, MaxSize,
                minSize, downCallback);
    }

    /**
     * 下载文件
     *
     * @param context      Android上下文
     * @param url          下载文件URL
     * @param downCallback 下载回调
     */
    public static void downloadFile(Context context, String url, ImageLoader.DownloadCallback downCallback) {
        // Same early return as downloadImage: downCallback is not told about a null context or an
        // empty URL.
        if (context == null || isEmptyString(url)) {
            return;
        }
        ImageLoader.downloadFile(context, url, downCallback);
    }

    /**
     * 创建Bitmap
     *
     * @param drawable 可绘制对象
     * @param value    创建尺寸
     * @return 创建的Bitmap对象
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int value) {
        // Bounds are set before drawing so the drawable fills the whole value x value square.
        // Value must be above 0, because Bitmap.createBitmap rejects a zero or negative size.
        drawable.setBounds(0, 0, value, value);
        // Any opacity other than OPAQUE keeps an alpha channel with ARGB_8888. An opaque drawable
        // uses RGB_565, which takes half the bytes per pixel but has no alpha.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ?
                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(value, value, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 判断文件是否存在
     *
     * @param file 文件对象
     * @return 判断结果
     */
    public static boolean isFileExists(File file) {
        boolean result;
        try {
            // A null file throws NullPointerException here, and that, like any other exception
            // from exists(), becomes false.
            result = file.exists();
        } catch (Exception e) {
            return false;
        }
        return result ? true : false;
    }

    /**
     * 从assets目录下读取文件为Drawable
     *
     * @param context  上下文
     * @param filename 文件名
     * @return 读取的Drawable
     */
    public static Drawable loadAssetDrawable(Context context, String filename) {
        AssetManager mgr = context.getAssets();//得到AssetManager
        Drawable drawable = null;
        try {
            // A missing asset throws IOException, which is printed, and null is returned, so
            // callers must handle a null Drawable.
            InputStream ims = mgr.open(filename);
            drawable = Drawable.createFromStream(ims, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * 获取缓存大小文本信息
     */
    public static String getCacheSizeText() {
        // The size is measured from the parent of the cache directory, so everything beside the
        // cache directory under that parent is counted too. No cache directory gives "0KB".
        File f = FileUtils.getCacheDir(getAppContext());
        if (f == null) {
            return "0KB";
        }
        File imageLoadFile = f.getParentFile();
        double size = getDirSize(imageLoadFile);
        // Under 1024 bytes the raw double is printed, so 512 bytes reads "512.0B". Each later step
        // divides by 1024 and passes the result to MathUtils.round with 2 before comparing; 1536
        // bytes gives 1536 / 1024 = 1.5, which is under 1024, so the text ends in KB.
        if (size < 1024) {
            return size + "B";
        }
        double b = MathUtils.round(size / 1024, 2);
        if (b < 1024) {
            return b + "KB";
        }
        // After KB the suffixes are "M" and "G", and whatever reads this text sees exactly those
        // letters.
        double kb = MathUtils.round(b / 1024, 2);
        if (kb < 1024) {
            return kb + "M";
        }
        return MathUtils.round(kb / 1024, 2) + "G";
    }

    /**
     * 获取缓存大小
     *
     * @return 以字节为单位
     */
    public static long getCacheSize() {
        // Same directory and the same null rule as getCacheSizeText, returned as raw bytes.
        File f = FileUtils.getCacheDir(getAppContext());
        if (f == null) {
            return 0L;
        }
        File imageLoadFile = f.getParentFile();
        return getDirSize(imageLoadFile);
    }

    private static Context getAppContext() {
        // Every method without a Context parameter uses this static application context. Glide
        // requests made with it follow the application lifecycle rather than a screen's, so they
        // are not paused or cleared when a screen stops.
        return App.appContext;
    }

    private static long getDirSize(File dir) {
        // Null, or anything that is not a directory, counts as 0, which also ends the recursion.
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                // A subdirectory adds its own length() and then, through the recursive call,
                // everything beneath it; a plain file adds only its length.
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    public static String appendSizeSuffix(String url, int width, int height) {
        // Null or empty URLs, and URLs with no dot, come back unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int endIndex = url.lastIndexOf(".");
        if (endIndex < 0) {
            return url;
        }
        // The split is at the last dot, so the size goes just before the extension: "x/b.png" with
        // 200 and 100 becomes "x/b_200x100.png".
        String firstStr = url.substring(0, endIndex);
        String lastStr = url.substring(endIndex);
        return firstStr + "_" + width + "x" + height + lastStr;
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    private static int readExifRotation(String path) {
        // The result is 0 for a normal or missing orientation tag, for any orientation other than
        // the three plain rotations (mirrored ones included), and when the file cannot be read.
        int degree = 0;
        //从指定路径下读取图片，并获取其EXIF信息
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            //获取图片的旋转方向
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

        } catch (IOException e) {
        }
        return degree;
    }

    public static void loadImage(Context context, Object url, ImageView imageView, int value) {
        // Forwards to ImageLoader.loadInto with the view and the model swapped into that method's
        // order; the screen-facing overloads with a Context and a placeholder all end here.
        ImageLoader.loadInto(context, url, imageView, value);
    }

    public static void loadImageWithListener(ImageView imageView, Object url, ImageLoader.LoadCallback callback) {
        ImageLoader.loadWithCallback(getAppContext(), imageView, url, callback);
    }

    public static void setGrayscaleBitmap(Bitmap bitmap, ImageView imageView) {
        // grayscale runs inside subscribe, so with subscribeOn(io) the drawing happens on an io
        // thread and exactly one bitmap is emitted.
        Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                emitter.onNext(grayscale(bitmap));
            }
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // The view is checked at delivery, since a null view can be passed in and
                        // the work still runs.
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (imageView != null) {
                            imageView.setImageResource(R.mipmap.ic_default_main);
                        }
                    }
                });
    }

    public static byte[] getNinePatchChunk(Bitmap bitmap) {
        // Each pair sits one pixel either side of the midpoint: a 100 x 60 bitmap gives x = {49,
        // 51} and y = {29, 31}.
        int[] x = new int[]{bitmap.getWidth() / 2 - 1, bitmap.getWidth() / 2 + 1};
        int[] y = new int[]{bitmap.getHeight() / 2 - 1, bitmap.getHeight() / 2 + 1};
        // The 84 bytes fit exactly what is written: 4 single bytes, 7 zero ints (28), the 4
        // coordinate ints (16) and 9 ints of 1 (36). Every int uses native byte order.
        ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) 2);
        buffer.put((byte) 2);
        buffer.put((byte) 9);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);

        buffer.putInt(x[0]);
        buffer.putInt(x[1]);
        buffer.putInt(y[0]);
        buffer.putInt(y[1]);

        // color
        for (int i = 0; i < 9; i++) {
            buffer.putInt(1);
        }

        return buffer.array();
    }

    /**
     * 将Bitmap转为灰色
     *
     * @param bitmap 原图
     * @return 转为灰色的图片
     */
    private static Bitmap toGrayscale(Bitmap bitmap) {
        // ARGB_4444 keeps alpha but only 4 bits per channel, so the gray copy is coarser than an
        // ARGB_8888 source; its width and height match the source.
        Bitmap grayscale = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(grayscale);
        Paint p = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 makes the color matrix map each pixel to its luminance, so drawing the
        // source through this paint at the origin writes a gray version of every pixel.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        p.setColorFilter(f);
        c.drawBitmap(bitmap, 0, 0, p);
        return grayscale;
    }

    public static Bitmap grayscale(Bitmap bitmap) {
        return toGrayscale(bitmap);
    }

    public static Bitmap blurBitmap(Bitmap bitmap, int radius) {
        // The output starts as a mutable copy of the input in the same config; the input bitmap is
        // only read.
        Bitmap out_bm = bitmap.copy(bitmap.getConfig(), true);

        // Each call creates its own RenderScript context and destroys it, together with both
        // allocations and the script, before returning, so nothing is kept between calls.
        RenderScript rs = RenderScript.create(getAppContext());
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        // The output allocation takes the input's type, so its size and element match out_bm for
        // the copyTo below.
        Allocation allOut = Allocation.createTyped(rs, allIn.getType());
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));
        // ScriptIntrinsicBlur accepts a radius above 0 and up to 25; any other value makes
        // setRadius throw.
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.setInput(allIn);
        scriptIntrinsicBlur.forEach(allOut);
        allOut.copyTo(out_bm);
        allIn.destroy();
        allOut.destroy();
        scriptIntrinsicBlur.destroy();
        rs.destroy();
        return out_bm;
    }


    private static boolean isEmptyString(String string) {
        if (TextUtils.isEmpty(string)) {
            return true;
        }
        return false;
    }


    /**
     * 保存图片到本地
     */
    public static boolean compressBitmapToFile(String inPath, long maxWH, String outPath) {
        // maxWH is cast to int and used as both the width and the height limit of the sampled,
        // EXIF-rotated decode. An input that cannot be decoded returns false before any file is
        // touched.
        Bitmap b = decodeSampledBitmap(inPath, (int) maxWH, (int) maxWH);
        if (b == null) {
            return false;
        }
        int quality = 100;
        // The byte budget is a third of the pixel count: a 1200 x 900 decode allows 1200 * 900 / 3
        // = 360000 bytes of JPEG.
        int expect = b.getWidth() * b.getHeight() / 3;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Each pass lowers quality by a step chosen from the current size in KB and encodes again
        // from the bitmap: starting at 100 with an 1100 KB result the step is 60, so the next pass
        // uses 40. Quality is clamped at 0, and the loop stops there even if the output is still
        // over budget.
        while (stream.toByteArray().length > expect && quality > 0) {
            int currSize = stream.toByteArray().length / 1024;
            quality -= getCompressQuality(currSize);
            // The stream is reset so it holds only the latest encoding, which is what gets
            // written.
            stream.reset();
            if (quality < 0) {
                quality = 0;
            }
            b.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        try {
            File file = new File(outPath);
            if (!file.exists()) {
                // An existing file at outPath is overwritten. Missing parent directories are not
                // created, so in that case the write throws and false is returned.
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(stream.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (b != null) {
            // Recycled once the bytes are written; the bitmap must not be used after this.
            b.recycle();
        }
        return true;
    }

    /**
     * 压缩bitmap传字节
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, long maxKB) {
        // A null bitmap gives null, not an empty array.
        if (bitmap == null) {
            return null;
        }
        int quality = 100;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Same step loop as compressBitmapToFile, but the budget is maxKB * 1024 bytes, so 200
        // allows 204800. Because maxKB is a long the product is computed as a long, and the result
        // can still exceed the budget once quality reaches 0.
        while (stream.toByteArray().length > maxKB * 1024 && quality > 0) {
            int currSize = stream.toByteArray().length / 1024;
            quality -= getCompressQuality(currSize);
            stream.reset();
            if (quality < 0) {
                quality = 0;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        return stream.toByteArray();
    }

    private static int getCompressQuality(int currSize) {
        // Bigger outputs take bigger steps: above 1000 KB the step is 60, above 750 KB it is 40,
        // above 500 KB it is 20, otherwise 10. An 800 KB pass therefore drops quality by 40.
        int quality = 10;
        if (currSize > 1000) {
            quality = 60;
        } else if (currSize > 750) {
            quality = 40;
        } else if (currSize > 500) {
            quality = 20;
        }
        return quality;
    }


    private static Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight) {
        // 解析inJustDecodeBounds设置为true，解析bitmap。
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only reads the bounds: it fills outWidth and outHeight without
        // allocating pixels and returns null.
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // 计算inSampleSize值,通过它压缩图片大小
        int inSampleSize = 0;
        // Only the longer side is compared with its limit, so a 4000 x 3000 image with limits of
        // 1000 gets 4000 / 1000 = 4. A square image matches neither branch, and the limits must be
        // above 0 whenever the image exceeds them, since they are divisors.
        if (outWidth > outHeight && outWidth > reqWidth) {
            inSampleSize = outWidth / reqWidth;
        } else if (outWidth < outHeight && outHeight > reqHeight) {
            inSampleSize = outHeight / reqHeight;
        }
        // The floor of 1 keeps full resolution when no branch ran.
        if (inSampleSize < 1) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        // 使用计算好的inSampleSize解析图片
        options.inJustDecodeBounds = false;
        // The second decode applies the sample size; a file that is not a decodable image gives
        // null, which is passed up.
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return null;
        }
        // The EXIF angle is applied through a rotation matrix so the returned bitmap is upright;
        // at 0 degrees the matrix leaves the pixels as they are.
        int degree = readExifRotation(imagePath);
        // 旋转图片
        Matrix mt = new Matrix();
        mt.postRotate(degree);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), mt, false); // 新生成图片
        return bitmap;
    }
    

    public static void loadAssetImage(ImageView image, String name) {
        ImageLoader.load(getAppContext(), image, "file:///android_asset/" + name, 0);

    }

    public static void loadResourceId(ImageView img, int resId, int size) {
        // A resource id of 0 or below loads nothing and leaves the view's current picture in
        // place.
        if (resId <= 0) {
            return;
        }
        ImageLoader.loadWithSize(getAppContext(), img, resId, size);
    }

    public static void loadFileIfExists(ImageView img, File file, int size) {
        // A null file or one that does not exist returns early, both through isFileExists.
        if (!isFileExists(file)) {
            return;
        }
        ImageLoader.loadWithSize(getAppContext(), img, file, size);
    }

    public static void loadUrl(ImageView img, String url, int size) {
        ImageLoader.loadWithSize(getAppContext(), img, url, size);
    }

    public static void loadObject(ImageView view, Object url) {
        ImageLoader.loadObject(getAppContext(), view, url, 0);
    }

    public static void loadObjectResized(ImageView view, Object url, int size) {
        ImageLoader.loadResized(getAppContext(), view, url, size);
    }

    public static void loadObjectWithContext(Context context, ImageView view, Object url, int size) {
        ImageLoader.loadWithOptions(context, view, url, size);
    }

    public static void loadObjectPlain(ImageView view, Object url) {
        ImageLoader.loadPlain(getAppContext(), view, url);
    }

    public static void loadObjectWithOptions(ImageView view, Object url, int size) {
        ImageLoader.loadWithOptions(getAppContext(), view, url, size);
    }

    public static void loadThumbnailUrl(ImageView view, String url, int single, int size) {
        // Size builds the URL suffix on both sides, and single goes on to ImageLoader.load
        // unchanged.
        String sizedUrl = ImageLoader2.appendSizeSuffix(url, size, size);
        ImageLoader.load(getAppContext(), view, sizedUrl, single);
    }

    public static void loadUrlWithError(ImageView view, String url, int placeholder, int error) {
        if (view == null) {
            return;
        }
        ImageLoader.loadWithError(getAppContext(), view, url, placeholder, error);
    }

    public static void loadUrlWithTransition(ImageView view, String url, int single) {
        ImageLoader.loadWithTransition(getAppContext(), view, url, single);
    }

    public static void loadObjectWithDefault(Context context, ImageView view, Object url) {
        // The last argument is the default picture, the same resource DEFAULT_PLACEHOLDER holds.
        ImageLoader.load(context, view, url, R.mipmap.ic_default_main);
    }

    public static void loadObjectPlaceholder(Context context, ImageView view, Object url, int placeholder) {
        ImageLoader.load(context, view, url, placeholder);
    }

    public static void loadUrlWithContext(Context context, ImageView view, String url, int single) {
        ImageLoader.load(context, view, url, single);
    }

    public static void loadResourceDefault(ImageView imageView, int resId, int single) {
        ImageLoader.load(getAppContext(), imageView, resId, single);
    }

    public static void loadFileDefault(ImageView imageView, File path) {
        ImageLoader.load(getAppContext(), imageView, path, 0);
    }

    public static void loadObjectDefault(ImageView imageView, Object url) {
        ImageLoader.load(getAppContext(), imageView, url, R.mipmap.ic_default_main);
    }

    public static void loadObjectSized(ImageView imageView, Object url, int single) {
        ImageLoader.load(getAppContext(), imageView, url, single);
    }

    public static void loadUrlSized(ImageView imageView, String url, int radius) {
        ImageLoader.load(getAppContext(), imageView, url, radius);
    }

    // The names the screens call. Each one joins one of the loaders above: a plain call shows the
    // default placeholder, an int after the model is the placeholder, an icon-like call (icon,
    // file, resource, asset, result) shows none.

    public static void loadImage(ImageView imageView, Object url) {
        loadObjectDefault(imageView, url);
    }

    public static void loadImage(ImageView imageView, Object url, int placeholder) {
        loadObjectPlaceholder(getAppContext(), imageView, url, placeholder);
    }

    public static void loadImage(Context context, ImageView imageView, Object url) {
        loadObjectWithDefault(context, imageView, url);
    }

    public static void loadImage(Context context, ImageView imageView, Object url, int placeholder) {
        // This overload takes the view before the model and forwards to the (Context, Object,
        // ImageView, int) overload, which reaches ImageLoader.loadInto.
        loadImage(context, url, imageView, placeholder);
    }

    public static void load(ImageView imageView, Object url) {
        loadImage(imageView, url);
    }

    public static void load(ImageView imageView, Object url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    public static void load(Context context, ImageView imageView, Object url) {
        loadImage(context, imageView, url);
    }

    public static void load(Context context, ImageView imageView, Object url, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    public static void display(ImageView imageView, Object url) {
        loadImage(imageView, url);
    }

    public static void display(Context context, ImageView imageView, Object url, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    public static void displayImage(ImageView imageView, Object url) {
        loadImage(imageView, url);
    }

    public static void displayImage(ImageView imageView, Object url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    public static void loadInto(Context context, ImageView imageView, Object url) {
        loadImage(context, imageView, url);
    }

    public static void loadWithContext(Context context, ImageView imageView, Object url) {
        loadImage(context, imageView, url);
    }

    public static void loadImageWithContext(Context context, ImageView imageView, Object url) {
        loadImage(context, imageView, url);
    }

    public static void loadImageWithActivity(Context context, ImageView imageView, Object url, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    public static void loadUrl(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void loadUrl(Context context, ImageView imageView, String url, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    public static void loadWithPlaceholder(ImageView imageView, Object url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    public static void loadWithPlaceholder(Context context, ImageView imageView, Object url, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    public static void loadImageWithPlaceholder(ImageView imageView, Object url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    public static void loadWithDefault(ImageView imageView, Object url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    public static void loadImageWithDefault(ImageView imageView, Object url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    public static void loadHeadPic(ImageView imageView, Object url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    public static void loadAvatar(ImageView imageView, Object url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    public static void loadPic(ImageView imageView, Object url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    public static void loadOval(ImageView imageView, Object url, int placeholder) {
        // This goes through the same placeholder load as loadImage; unlike loadCircleImage, no
        // crop is requested here.
        loadImage(imageView, url, placeholder);
    }

    public static void loadOvalImage(ImageView imageView, Object url, int placeholder) {
        loadImage(imageView, url, placeholder);
    }

    public static void loadImageInto(ImageView imageView, Object url) {
        loadObjectPlain(imageView, url);
    }

    public static void loadNetImage(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    /**
     * The picture is a local path.
     */
    public static void loadLocalImage(ImageView imageView, String path) {
        loadObjectPlain(imageView, path);
    }

    public static void loadIcon(ImageView imageView, Object url) {
        loadObjectPlain(imageView, url);
    }

    public static void setImage(ImageView imageView, Object url) {
        loadObjectPlain(imageView, url);
    }

    public static void setDefaultPic(ImageView imageView, int resId) {
        // The resource id is boxed into an Integer model for the plain loader.
        loadObjectPlain(imageView, resId);
    }

    public static void loadRes(ImageView imageView, int resId) {
        loadObjectPlain(imageView, resId);
    }

    public static void loadRes(Context context, ImageView imageView, int resId, int placeholder) {
        // The cast makes the id an Integer model for the Object parameter of the reordered
        // overload.
        loadImage(context, (Object) resId, imageView, placeholder);
    }

    public static void loadResource(ImageView imageView, int resId) {
        loadObjectPlain(imageView, resId);
    }

    public static void loadResultImage(ImageView imageView, String result) {
        loadObjectPlain(imageView, result);
    }

    public static void loadAsset(ImageView imageView, String name) {
        loadAssetImage(imageView, name);
    }

    public static void loadFile(ImageView imageView, File file) {
        loadFileDefault(imageView, file);
    }

    public static void loadFile(ImageView imageView, File file, int placeholder) {
        loadImage(imageView, file, placeholder);
    }

    public static void loadBitmap(Bitmap bitmap, ImageView imageView) {
        // This is the swapped-argument form; it passes size 0 to loadBitmap(ImageView, Bitmap,
        // int).
        loadBitmap(imageView, bitmap, 0);
    }

    public static void loadCircleImage(ImageView imageView, Object url) {
        // Built on Glide directly with circleCrop, so no placeholder or error picture is set, and
        // imageView must not be null.
        Glide.with(getAppContext()).load(url).circleCrop().into(imageView);
    }

    public static void loadRound(ImageView imageView, String url) {
        // Size 0 and a radius of 8dp, converted to pixels by DensityUtils, go through
        // loadUrlCorners, which returns early on a null view.
        loadUrlCorners(imageView, url, 0, DensityUtils.dp2px(8));
    }

    /**
     * Only the two top corners are rounded (12dp, like the placeholder shapes the callers pass).
     */
    public static void loadTopRound(ImageView imageView, String url, int placeholder) {
        // The same resource serves as both the placeholder and the error picture;
        // ImageCornerType.TOP supplies the transformation.
        Glide.with(getAppContext()).load(url).placeholder(placeholder).error(placeholder)
                .transform(ImageCornerType.TOP.toTransformation(DensityUtils.dp2px(12))).into(imageView);
    }

    public static void loadGif(ImageView imageView, Object url) {
        // asGif decodes only GIF data, so any other format fails to load here; no placeholder is
        // set.
        Glide.with(getAppContext()).asGif().load(url).into(imageView);
    }

    public static void loadGif(Context context, Object url, ImageView imageView, int placeholder) {
        Glide.with(context).asGif().load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * The animated picture shows once (as a GIF where it is one); how the face plays is its own.
     */
    public static void loadAnim(ImageView imageView, Object url) {
        loadObjectPlain(imageView, url);
    }

    /**
     * Plays the GIF once; the callback hears the end (or a failed load) as finished.
     */
    public static void loadGifWithCallback(ImageView imageView, Object url, final ImageLoadCallbacks.Callback callback) {
        // callback must not be null, since both paths call it without a check.
        Glide.with(getAppContext()).asGif().load(url).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                callback.onFinished();
                // Returning false lets Glide carry on as usual, applying its error handling to the
                // view.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // With one loop, onAnimationEnd fires after the first play-through, and that is
                // when onFinished is called.
                resource.setLoopCount(1);
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        callback.onFinished();
                    }
                });
                // Returning false lets Glide set the GIF into the view itself, which starts it
                // playing.
                return false;
            }
        }).into(imageView);
    }

    public static void loadBitmap(Context context, String url, final ImageLoadManager.BitmapCallback callback) {
        // The bitmap goes to callback instead of a view, and Glide calls onLoaded or onFailed on
        // the main thread.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static byte[] compressBitmap(Bitmap bitmap, long maxKB) {
        return compressBitmapToBytes(bitmap, maxKB);
    }

    public static boolean compressImage(String inPath, long maxWH, String outPath) {
        return compressBitmapToFile(inPath, maxWH, outPath);
    }

}
