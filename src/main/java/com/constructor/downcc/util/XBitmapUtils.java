/*
 * Static helpers that load, reshape and re-encode Android bitmaps. Decoding runs either through
 * readBitMap, which reads files or drawable resources with the lazily built shared options from
 * getOption, or through a two-pass decode that first reads only the bounds and then decodes with a
 * sample size derived from them. Decoded bitmaps feed the square-crop, rounding, scaling and
 * rotation helpers. The compressBitmap overloads, compressBmpToFile and getCompressedBase64
 * re-encode the sampled result into a file or a data-URI string, and one overload also applies the
 * EXIF rotation and stamps fields from a JSON object plus an icon onto the picture.
 */
package com.constructor.downcc.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class XBitmapUtils {
	/**
	 * Shared decode options, created on the first getOption call and reused by all three
	 * readBitMap overloads, so changing a field on the returned object affects every later decode
	 * through them.
	 */
	private static BitmapFactory.Options option;

	public static BitmapFactory.Options getOption() {
		if (option == null) {
			option = new BitmapFactory.Options();
			// RGB_565 drops the alpha channel and stores two bytes per pixel instead of four.
			option.inPreferredConfig = Bitmap.Config.RGB_565;
			option.inPurgeable = true;
			option.inInputShareable = true;
		}
		return option;
	}

	/**
	 * 设置bitmap圆角
	 * 
	 * @param bitmap
	 * @param pixels
	 * @return Bitmap
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
		// Draws an opaque rounded rectangle the size of the source on a new transparent ARGB_8888
		// canvas, then draws the source over it so only pixels inside the rectangle survive; the
		// source bitmap itself is only read.
		int h = bitmap.getHeight();
		int w = bitmap.getWidth();
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, w, h);
		final RectF rectF = new RectF(rect);
		final float roundPx = pixels;
		paint.setAntiAlias(true);
		// Clears the new canvas to fully transparent so the corners outside the rounded rectangle
		// stay see-through.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// SRC_IN is set only after the mask is drawn: the mask must be painted normally, and the
		// following draw keeps source pixels only where the mask has alpha.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * 获取圆角图
	 * 
	 * @param bitmap
	 * @param width
	 * @return Bitmap
	 */
	public static Bitmap centerSquareScaleRoundBitmap(Bitmap bitmap, int width) {
		if (bitmap == null || width <= 0) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// t is the shorter side minus 5 and m the larger of t and width, so the crop square is
		// never smaller than width. Example: 400x300 with width 100 gives t = 295, m = 295, radius
		// = 400*295/300 = 393, so the image is scaled to 393x295 and a 295x295 square is cut at x
		// = 49, y = 0.
		int t = h >= w ? w - 5 : h - 5;
		int m = t > width ? t : width;
		int radius = Math.max(w, h) * m / Math.min(w, h);
		int nw, nh;
		if (w > h) {
			nw = radius;
			nh = m;
		} else {
			nw = m;
			nh = radius;
		}
		Bitmap t_bmp = null;
		// An OutOfMemoryError while scaling or cropping makes the method return null instead of
		// throwing.
		try {
			t_bmp = Bitmap.createScaledBitmap(bitmap, nw, nh, true);
		} catch (OutOfMemoryError e) {
			return null;
		}
		int x = (nw - m) / 2;
		int y = (nh - m) / 2;
		try {
			t_bmp = Bitmap.createBitmap(t_bmp, x, y, m, m);
		} catch (OutOfMemoryError e) {
			return null;
		}
		// The corner radius passed on is radius, the longer side after scaling, which is never
		// less than m, the side of the square being rounded.
		return XBitmapUtils.getRoundedCornerBitmap(t_bmp, radius);
	}

	/**
	 * 获取方形圆角图
	 * 
	 * @param bitmap
	 * @return Bitmap
	 */
	public static Bitmap centerSquareScaleRoundBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// With the height as width, m always equals the bitmap height, because the height is never
		// less than the shorter side minus 5.
		return centerSquareScaleRoundBitmap(bitmap, bitmap.getHeight());
	}

	/**
	 * 中央正方形居中剪切法 1，把图片按比例放大或缩小到正方形截取区，短边和截取区相同，按比例截取 2，从中央剪切出正方形
	 * 
	 * @param bitmap
	 * @param width
	 * @return Bitmap
	 */
	public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int width) {
		if (bitmap == null || width <= 0) {
			return null;
		}
		int w = bitmap.getWidth(); // 得到图片的宽，高
		int h = bitmap.getHeight();
		// 不需要裁剪则直接返回
		if (w < width || h < width) {
			// The same object is returned when either side is below width, so the result can be
			// non-square and is the caller's own bitmap.
			return bitmap;
		}
		// Scales so the shorter side equals width, keeping the aspect ratio. Example: 800x600 with
		// width 300 gives radius = 800*300/600 = 400, scales to 400x300, then crops 300x300 at x =
		// 50, y = 0.
		int radius = Math.max(w, h) * width / Math.min(w, h);
		int nw, nh;
		if (w > h) {
			nw = radius;
			nh = width;
		} else {
			nw = width;
			nh = radius;
		}
		Bitmap t_bmp = null;
		try {
			t_bmp = Bitmap.createScaledBitmap(bitmap, nw, nh, true);
		} catch (OutOfMemoryError e) {
			return null;
		}
		int x = (nw - width) / 2;
		int y = (nh - width) / 2;
		try {
			Bitmap result = Bitmap.createBitmap(t_bmp, x, y, width, width);
			// The scaled intermediate is recycled once the crop exists; an OutOfMemoryError from
			// the crop falls through to the null return.
			t_bmp.recycle();
			return result;
		} catch (OutOfMemoryError e) {
		}
		return null;
	}

	/**
	 * 中央正方形居中剪切法 1，把图片按比例放大或缩小到正方形截取区，短边和截取区相同，按比例截取 2，从中央剪切出正方形
	 * 
	 * @param context
	 * @param bitmap
	 * @return Bitmap
	 */
	public static Bitmap centerSquareMaxBitmap(Context context, Bitmap bitmap) {
		int width = bitmap.getWidth();
		// Target side is the shorter dimension, so centerSquareScaleBitmap never takes its early
		// return and the scale step keeps the original size, leaving only the centre crop.
		width = (width > bitmap.getHeight() ? bitmap.getHeight() : width);
		return XBitmapUtils.centerSquareScaleBitmap(bitmap, width);
	}

	/**
	 * 中央正方形居中剪切法 1，把图片按比例放大或缩小到正方形截取区，短边和截取区相同，按比例截取 2，从中央剪切出正方形
	 * 
	 * @param context
	 * @param path
	 * @return
	 */
	public static Bitmap centerSquareMaxBitmap(Context context, String path) {
		// Decodes the file with the shared RGB_565 options before cropping.
		Bitmap bitmap = XBitmapUtils.readBitMap(path);
		return XBitmapUtils.centerSquareMaxBitmap(context, bitmap);
	}

	/**
	 * Writes the bitmap into pathDirectory/filename at quality 100 in the given format, creating
	 * only the last directory level with mkdir; returns true once the stream is closed, false for
	 * a null bitmap or an I/O exception.
	 */
	public static boolean ViewBeBitmap(Bitmap bitmap, String pathDirectory, String filename,
			Bitmap.CompressFormat format) {
		if (bitmap != null) {
			// The canvas save and restore pair draws nothing, so the bitmap pixels stay as passed
			// in.
			Canvas canvas = new Canvas(bitmap);
			canvas.save();
			canvas.restore();
			try {
				File f;
				f = new File(pathDirectory);
				if (!f.exists()) {
					f.mkdir();
				}
				f = new File(pathDirectory, filename);
				// createNewFile returns false without error when the file already exists; the
				// FileOutputStream then truncates it.
				f.createNewFile();
				FileOutputStream fos = new FileOutputStream(f);
				bitmap.compress(format, 100, fos);
				fos.flush();
				fos.close();
				return true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * 按照宽和高参数拉伸图片bitmap，注意：会引起图像失真
	 * 
	 * @param bitmap
	 * @param newWidth
	 * @param newHeight
	 * @return
	 */
	public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
		// 获得图片的宽高
		int width = bitmap.getWidth();
		// Each axis gets its own factor, so the aspect ratio is not kept: 200x100 to 100x100 uses
		// factors 0.5 and 1.0.
		int height = bitmap.getHeight();
		// 计算缩放比例
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}

	/**
	 * When filePath/name is missing, falls back to a drawable resource named by name up to its
	 * first dot, e.g. logo.png becomes logo; an empty name or one with no dot maps to trans.
	 */
	public static Bitmap getBitmap(Context context, String filePath, String name) {
		File file = new File(filePath, name);
		if (!file.exists()) {
			int index = name.indexOf(".");
			String n = name.length() > 0 && index >= 0 ? name.substring(0, index) : "trans";
			return XBitmapUtils.readBitMap(context.getResources(), context.getPackageName(), n);
		}
		return XBitmapUtils.readBitMap(file.getPath());
	}

	public static Drawable getNinePatchDrawable(Resources r, Bitmap bitmap) {
		// Uses the chunk stored in the bitmap and an empty padding rectangle.
		byte[] chunk = bitmap.getNinePatchChunk();
		NinePatchDrawable drawable = new NinePatchDrawable(r, bitmap, chunk, new Rect(), null);
		return drawable;
	}

	/**
	 * Returns a drawable resource id, not a bitmap. An existing file always maps to icon;
	 * otherwise the name up to its first dot is used, or icon when there is no dot. getIdentifier
	 * returns 0 when no drawable has that name.
	 */
	public static int readResource(Context context, String filePath, String name) {
		File file = new File(filePath, name);
		String ns = name;
		if (!file.exists()) {
			int index = name.indexOf(".");
			ns = name.length() > 0 && index >= 0 ? name.substring(0, index) : "icon";
		} else {
			ns = "icon";
		}
		int i = context.getResources().getIdentifier(ns, "drawable", context.getPackageName());
		return i;
	}

	public static Bitmap readBitMap(Resources r, String packageName, String name) {
		// 获取资源图片
		InputStream is;
		// An unknown name gives identifier 0, openRawResource then throws
		// Resources.NotFoundException, and the catch reads the trans drawable instead.
		try {
			is = r.openRawResource(r.getIdentifier(name, "drawable", packageName));
		} catch (Exception e) {
			is = r.openRawResource(r.getIdentifier("trans", "drawable", packageName));
		}
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, getOption());
		try {
			is.close(); // 关闭资源流
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static Bitmap readBitMap(Context context, int resId) {
		Resources r = context.getResources();
		// resId must name an existing resource; unlike the name-based overload there is no
		// fallback.
		InputStream is = r.openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, getOption());
		try {
			is.close(); // 关闭资源流
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static Bitmap readBitMap(String filePath) {
		Bitmap bitmap = null;
		File file = new File(filePath);
		// A missing file returns null before decoding; data the decoder cannot read also ends as
		// null, since decodeStream returns null then.
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream fis = new FileInputStream(file);
			bitmap = BitmapFactory.decodeStream(fis, null, getOption());
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 压缩bitmap
	 * 
	 * @param filePath
	 * @param maxWidth
	 * @param maxHeight
	 * @return Bitmap
	 */
	public static final Bitmap compressBitmap(String filePath, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds-only pass: decodeFile fills outWidth and outHeight and returns no pixels, so this
		// first sourceBitmap is null.
		options.inJustDecodeBounds = true;
		Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath, options);
		int sourceHeight = options.outHeight;
		int sourceWidth = options.outWidth;
		// 这里主要是单独设置下最大宽度的情况，
		// maxHeight也可以，但一般图片都是高比宽大
		double sampleSize = 1;
		// The ratios divide int by int before Math.ceil: width 2500 with maxWidth 1000 computes
		// 2500/1000 = 2, so sampleSize is 2.
		if (maxWidth > 0 && maxHeight <= 0) {
			sampleSize = Math.ceil(options.outWidth / maxWidth);
		} else if (maxHeight > 0 && maxWidth <= 0) {
			sampleSize = Math.ceil(options.outHeight / maxHeight);
		} else if (maxWidth > 0 && maxHeight > 0) {
			sampleSize = Math.max(Math.ceil(options.outWidth / maxWidth),
					Math.ceil(options.outHeight / maxHeight));
		}
		if (sampleSize > 1) {
			options.inSampleSize = (int) sampleSize;
		}
		// With both bounds set, exceeding either replaces the sample size above with twice the
		// larger ratio: 3000x4000 with bounds 1000x1000 gives 8. The decoder rounds down to a power
		// of two, so 6 decodes as 4.
		if (maxWidth > 0 && maxHeight > 0 && (sourceWidth > maxWidth || sourceHeight > maxHeight)) {
			float sourceScale = 1.0F * sourceWidth / maxWidth;
			float sourceScaleHeight = 1.0F * sourceHeight / maxHeight;
			options.inSampleSize = (int) (Math.max(sourceScale, sourceScaleHeight) * 2);
		}
		options.inJustDecodeBounds = false; // 这里一定要设置为false，否则解析出来的还是原始大小
		options.inPreferredConfig = Bitmap.Config.RGB_565; // 这里设置比默认的ARGB_8888要小
		options.inInputShareable = true; // 这两个属性结合使用，保证系统在内存不足时自动清理bitmap
		options.inPurgeable = true;
		// Second pass decodes pixels with the chosen sample size and RGB_565, returning null if
		// the file cannot be decoded.
		sourceBitmap = BitmapFactory.decodeFile(filePath, options);
		return sourceBitmap;
	}

	/**
	 * 压缩bitmap
	 * 
	 * @param filePath
	 * @return Bitmap
	 */
	public static final Bitmap compressBitmap(String filePath) {
		// Delegates to the 1080-based overload with RGB_565.
		return compressBitmap(filePath, Bitmap.Config.RGB_565);
	}

	/**
	 * 按宽度1080为基准计算采样率压缩图片，高大于宽时旋转90度
	 * 
	 * @param filePath
	 *            图像的路径
	 * @param config
	 *            解码使用的颜色配置
	 * @return 压缩后的图片
	 */
	public static final Bitmap compressBitmap(String filePath, Bitmap.Config config) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		int height = options.outHeight;
		int width = options.outWidth;
		// A failed bounds read leaves width 0 or negative, and the method returns null before
		// width is used as a divisor.
		if (width <= 0) {
			return null;
		}
		int inSampleSize = 1;
		// ch is the height at a width of 1080; the sample size is twice the larger of width/1080
		// and height/ch. Example: 4320x3240 gives ch = 810, max(4, 4)*2 = 8, decoding near
		// 540x405. Narrower than 1080, both quotients are 0, and the decoder treats values below 1
		// as 1.
		int ch = height * 1080 / width;
		inSampleSize = Math.max(width / 1080, height / ch) * 2;
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false; // 这里一定要设置为false，否则解析出来的还是原始大小
		options.inPreferredConfig = config; // 这里设置比默认的ARGB_8888要小
		options.inInputShareable = true; // 这两个属性结合使用，保证系统在内存不足时自动清理bitmap
		options.inPurgeable = true;
		bitmap = BitmapFactory.decodeFile(filePath, options);
		// Images taller than wide are turned 90 degrees clockwise, so a portrait image comes back
		// landscape.
		if (height > width)
			bitmap = XBitmapUtils.rotateBitmap(90, bitmap);
		return bitmap;
	}

	public static boolean compressBitmap(String filePath, String distPath, float max) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		int width = options.outWidth;
		int height = options.outHeight;
		int rate;
		// Both branches divide the longer side by max (height when square): the portrait
		// expression reduces to height / max. Example: max 1000 gives rate 4 for both 4000x3000
		// and 3000x4000.
		if (width > height) {
			rate = (int) (width / max);
		} else {
			rate = (int) (width / ((max / height) * width));
		}
		options.inSampleSize = rate;
		options.inJustDecodeBounds = false; // 这里一定要设置为false，否则解析出来的还是原始大小
		bitmap = BitmapFactory.decodeFile(filePath, options);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Re-encodes as JPEG at fixed quality 50 in memory, then overwrites distPath; true only
		// after the write and close succeed.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		byte[] bytes = baos.toByteArray();
		try {
			FileOutputStream fos = new FileOutputStream(new File(distPath));
			fos.write(bytes);
			fos.flush();
			fos.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean compressBitmap(String filePath, String distPath, float max,
			Bitmap.CompressFormat format, int quality) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		float width = options.outWidth;
		float height = options.outHeight;
		int rate = 1;
		// Sampling applies only when a side exceeds max, using the ceiling of longer side / max:
		// 4000x3000 with max 1280 gives ceil(3.125) = 4; the decoder rounds other values down to a
		// power of two.
		if (width > max || height > max) {
			if (width > height) {
				rate = (int) Math.ceil(width * 1.0 / max);
			} else {
				rate = (int) Math.ceil(height * 1.0 / max);
			}
		}
		options.inSampleSize = rate;
		options.inJustDecodeBounds = false; // 这里一定要设置为false，否则解析出来的还是原始大小
		bitmap = BitmapFactory.decodeFile(filePath, options);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Any format other than PNG is written as JPEG; quality is passed through unchanged.
		if (format == Bitmap.CompressFormat.PNG) {
			bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
		} else {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		byte[] bytes = baos.toByteArray();
		try {
			FileOutputStream fos = new FileOutputStream(new File(distPath));
			fos.write(bytes);
			fos.flush();
			fos.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @param filePath
	 *            压缩文件路径
	 * @param distPath
	 *            压缩文件生成路径
	 * @param max
	 *            最大边长
	 * @param quality
	 *            图片质量，0-100
	 * @param info
	 *            附加信息
	 * @param bitmap
	 *            水印图
	 * @return boolean
	 */
	public static boolean compressBitmap(String filePath, String distPath, float max, int quality,
			JSONObject info, Bitmap bitmap) {
		// Maps the EXIF orientation to a clockwise rotation in degrees; mirrored or normal
		// orientations, or EXIF that cannot be read, give 0.
		int digree = 0;
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(filePath);
		} catch (Exception e) {
			e.printStackTrace();
			exif = null;
		}
		if (exif != null) {
			// 读取图片中相机方向信息
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				digree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				digree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				digree = 270;
				break;
			default:
				digree = 0;
				break;
			}
		}
		Log.e("info", "compressBitmap:" + info);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap tempBitmap = BitmapFactory.decodeFile(filePath, options);
		float width = options.outWidth;
		float height = options.outHeight;
		int rate = 1;
		// Same ceiling-based sampling as the format overload, applied before rotation so the
		// rotation works on the smaller image.
		if (width > max || height > max) {
			if (width > height) {
				rate = (int) Math.ceil(width * 1.0 / max);
			} else {
				rate = (int) Math.ceil(height * 1.0 / max);
			}
		}
		options.inSampleSize = rate;
		options.inJustDecodeBounds = false; // 这里一定要设置为false，否则解析出来的还是原始大小
		tempBitmap = BitmapFactory.decodeFile(filePath, options);
		// 旋转图片 动作
		if (digree != 0) {
			// If createBitmap throws, the catch leaves rotatedBitmap null and tempBitmap is
			// replaced by that null; the original is recycled only after a successful rotation.
			Matrix m = new Matrix();
			m.postRotate(digree);
			Bitmap rotatedBitmap = null;
			try {
				rotatedBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(),
						tempBitmap.getHeight(), m, true);
				tempBitmap.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			tempBitmap = rotatedBitmap;
		}
		Bitmap outBitmap = null;
		if (info != null) {
			Log.e("info", "after decodeFile compressBitmap:" + info);
			int bw = tempBitmap.getWidth();
			int bh = tempBitmap.getHeight();
			float mw = 1.0f;
			// The text goes onto this ARGB_8888 copy, so tempBitmap itself stays unmarked.
			outBitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(outBitmap);
			// 以2500为基准按长边缩放水印
			mw = (float) (bh > bw ? bh : bw) / 2500;
			int sx = (int) (30 * mw);
			int sy = (int) (bh - 600 * mw);
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setAntiAlias(true);
			canvas.drawBitmap(tempBitmap, 0, 0, paint);
			String label = "time";
			String val = JSONUtils.getJsonString(info, label);
			// Each field is drawn only when non-empty, and sy moves down only after a drawn line,
			// so missing fields leave no gap: time advances by its text size, date, team and the
			// typed field by 100*mw.
			if (!TextUtils.isEmpty(val)) {
				float textSize = (float) 150 * mw;
				paint.setTextSize(textSize);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				float x = sx;
				float y = sy;
				canvas.drawText(val, x, y, paint);
				sy += textSize;
			}
			float textSize = (float) 60 * mw;
			paint.setTextSize(textSize);
			paint.setTypeface(Typeface.DEFAULT);
			label = "date";
			val = JSONUtils.getJsonString(info, label);
			if (!TextUtils.isEmpty(val)) {
				float x = sx;
				float y = sy;
				canvas.drawText(val, x, y, paint);
				sy += (float) 100 * mw;
			}
			label = "team";
			val = JSONUtils.getJsonString(info, label);
			if (!TextUtils.isEmpty(val)) {
				float x = sx;
				float y = sy;
				canvas.drawText(val, x, y, paint);
				sy += (float) 100 * mw;
			}
			label = "paizhao:huowuleixing";
			val = JSONUtils.getJsonString(info, label);
			if (!TextUtils.isEmpty(val)) {
				String s = "货物类型：";
				// The value gets a fixed Chinese label prefix before drawing.
				val = s + val;
				float x = sx;
				float y = sy;
				canvas.drawText(val, x, y, paint);
				sy += (float) 100 * mw;
			}
			label = "addr";
			val = JSONUtils.getJsonString(info, label);
			if (!TextUtils.isEmpty(val)) {
				// Draws the bitmap argument as a square icon textSize wide, from 50*mw above the
				// baseline to 10*mw below, and shifts the text 80*mw right to clear it; bitmap is
				// read only on this path.
				Rect mrect = new Rect(sx, (int) (sy - 50 * mw), sx + (int) textSize,
						sy + (int) (10 * mw));
				float x = sx;
				float y = sy;
				canvas.drawBitmap(bitmap, null, mrect, paint);
				canvas.drawText(val, x + 80 * mw, y, paint);
			}
			Log.e("info", "after drawWaterMark");
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The watermarked copy is encoded when it exists, otherwise the sampled, rotated image;
		// both are written as JPEG at the given quality.
		if (outBitmap != null)
			outBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		else
			tempBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		byte[] bytes = baos.toByteArray();
		try {
			FileOutputStream fos = new FileOutputStream(new File(distPath));
			fos.write(bytes);
			fos.flush();
			fos.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 压缩bitmap 到指定size
	 * 
	 * @param bmpPath
	 * @param dest
	 * @param maxSize
	 * @return String 返回路径
	 */
	public static String compressBmpToFile(String bmpPath, File dest, long maxSize) {
		FileOutputStream fileOutputStream = null;
		try {
			File temp = new File(bmpPath);
			long size = temp.length();
			// dest is opened, and so created or emptied, before the size check; when the source
			// already fits, its own path is returned and dest is left empty.
			fileOutputStream = new FileOutputStream(dest);
			if (size <= maxSize)
				return bmpPath;
			// Decodes through the 1080-based overload, so a portrait source is also rotated; the
			// output format follows the source path's suffix.
			Bitmap temImage = compressBitmap(bmpPath);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			Bitmap.CompressFormat compressFormat = getCompressFormat(XFileUtil.getSuffixFromPath(bmpPath));
			int options = 100;
			temImage.compress(compressFormat, options, byteArrayOutputStream);
			// Lowers quality by 10 while the output exceeds maxSize, never below 10: 100, 90, ...,
			// 10. PNG ignores quality, so for bmp or png suffixes the loop does not shrink the
			// data.
			while (byteArrayOutputStream.toByteArray().length > maxSize && options > 10) {
				// 重置byteArrayOutputStream即清空
				byteArrayOutputStream.reset();
				// 这里的文件降低率可以逻辑预期保留一定的质量
				options -= 10;
				// 这里压缩options%，把压缩后的数据存放到byteArrayOutputStream中
				temImage.compress(compressFormat, options, byteArrayOutputStream);
			}
			fileOutputStream.write(byteArrayOutputStream.toByteArray());
			if (temImage != null && !temImage.isRecycled()) {
				temImage.recycle();
			}
			byteArrayOutputStream.flush();
			byteArrayOutputStream.close();
			return dest.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.flush();
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after an exception; the caller then gets the source path back, and the
		// finally block has already closed dest.
		return bmpPath;
	}

	public static Bitmap.CompressFormat getCompressFormat(String fileSuffix) {
		// Matches the substring anywhere in the suffix, so null or a suffix without bmp or png
		// gives JPEG, and bmp sources are written as PNG.
		if (fileSuffix != null && (fileSuffix.indexOf("bmp") >= 0 || fileSuffix.indexOf("png") >= 0)) {
			return Bitmap.CompressFormat.PNG;
		}
		return Bitmap.CompressFormat.JPEG;
	}

	public static boolean takeScreenShot(View screenView, String filePath, String picName,
			Bitmap.CompressFormat format) {
		// Enables and builds the view's drawing cache and saves that cache bitmap through
		// XFileUtil.BitmapSaveFile; the cache stays enabled afterwards.
		screenView.setDrawingCacheEnabled(true);
		screenView.buildDrawingCache();
		return XFileUtil.BitmapSaveFile(screenView.getDrawingCache(), filePath, picName, format);
	}

	/**
	 * 图片旋转
	 * 
	 * @param degree
	 *            图片旋转的角度（正值表示顺时针，负值表示逆时针）
	 * @param bitmap
	 *            需要旋转的图片
	 * @return 旋转角度后的图片
	 */
	public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
		// Returns a bitmap sized to the rotated bounds, e.g. 90 degrees turns 400x300 into
		// 300x400; the input is not recycled here.
		Matrix m = new Matrix();
		m.postRotate(degree);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		return bitmap;
	}

	public static String getCompressedBase64(String filePath, int max, int quality) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		float width = options.outWidth;
		float height = options.outHeight;
		// Same ceiling-based sampling as the file overloads, then JPEG at the given quality,
		// returned as a data URI with no line breaks in the Base64 part.
		int rate = 1;
		if (width > max || height > max) {
			if (width > height) {
				rate = (int) Math.ceil(width * 1.0 / max);
			} else {
				rate = (int) Math.ceil(height * 1.0 / max);
			}
		}
		options.inSampleSize = rate;
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(filePath, options);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		return "data:image/jpg;base64,"
				+ Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
	}

}
