/*
 * Encodes a Bitmap to bytes, either as PNG or as JPEG at the highest quality that fits a byte
 * limit. compressToSize only delegates to compressJpegToSize. That method tries quality 100, then
 * quality 0, and searches the qualities between only when quality 0 fits.
 */
package com.example.sharecenter.wechat;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor {

	public static byte[] compressToSize(Bitmap bitmap, long maxSize, boolean recycle) {
		return compressJpegToSize(bitmap, maxSize, recycle);
	}

	public static byte[] compressJpegToSize(Bitmap bitmap, long maxSize, boolean recycle) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		Log.e("SDK_Sample.Util", "compressByQuality: " + baos.toByteArray().length);
		byte[] result = null;
		// If quality 0 still exceeds maxSize, those quality-0 bytes are returned anyway, so the
		// result can be larger than the limit.
		if (baos.size() > maxSize) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);

			if (baos.size() < maxSize) {
				// 二分法寻找最佳质量
				int st = 0;
				int end = 100;
				int mid = 0;
				int best = 0;
				// Example: mid=50 fits, so best=50 and st=51. mid=75 is too big, so end=74. This
				// repeats until st meets end.
				while (st < end) {
					mid = (st + end) / 2;
					baos.reset();
					bitmap.compress(Bitmap.CompressFormat.JPEG, mid, baos);
					int len = baos.size();
					// An exact size match stops the search with that encoding already in baos.
					if (len == maxSize) {
						break;
					} else if (len > maxSize) {
						end = mid - 1;
					} else {
						best = mid;
						st = mid + 1;
					}
				}
				// When the last step lowered end, the last encode was too large, so it re-encodes
				// at the best quality found to fit.
				if (end == mid - 1) {
					baos.reset();
					bitmap.compress(Bitmap.CompressFormat.JPEG, best, baos);
				}

				result = baos.toByteArray();
			} else {
				result = baos.toByteArray();
			}
		} else {
			result = baos.toByteArray();
		}
		// Recycles only when asked and only if the bitmap is not already recycled.
		if (recycle && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return result;

	}

	/**
	 * png quality not working.
	 */
	public static byte[] compressToPng(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

		// Recycling here is harmless to the result because the PNG bytes are already in baos.
		if (recycle) {
			bitmap.recycle();
		}

		byte[] result = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
