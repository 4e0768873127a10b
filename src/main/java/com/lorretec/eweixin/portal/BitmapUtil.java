/*
 * Re-encodes an image file as a full-quality JPEG in another file, shrinking it when either side
 * exceeds a target size and turning it upright from its EXIF orientation tag. checkAndScaleImgFile
 * first reads only the bounds. It then either decodes the whole image itself or hands off to
 * getScaledBitmap, and both paths pass through fixBitmapRotate before compressing.
 * getBitmapFileExt works on its own, naming the format from a file's first byte.
 */
package com.lorretec.eweixin.portal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 图片处理工具类
 * 
 * 
 */
public class BitmapUtil {

    /**
     * 检查并缩放图像尺寸
     * 
     * @param imageFile
     * @param destFile
     * @param targetSize
     * @throws Exception
     */
    public static void checkAndScaleImgFile(String imageFile, String destFile,
            int targetSize) throws Exception {
        // With inJustDecodeBounds set, decodeFile only fills opts with the dimensions and returns
        // no pixels, so the bitmap stays null here.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile, opts);
        int imgWidth = opts.outHeight;
        int imgHeight = opts.outWidth;
        ExifInterface exif = new ExifInterface(imageFile);
        
        // Orientation values other than the three plain rotations, such as mirrored ones, fall to
        // the default case and leave degree at 0.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        
        int degree = 0;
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
            default:
                break;
        }

        byte [] bitmapBytes = null;
        // Only when both bounds fit within targetSize is the whole image decoded at full size;
        // otherwise the sampled path in getScaledBitmap limits memory use.
        if (imgWidth<= targetSize&&imgHeight<=targetSize) {
            /**
             * 如果图像的尺寸小于等于指定大小,原图压缩后上传
             */
            bitmap = BitmapFactory.decodeFile(imageFile);
            if(degree!=0){
            	bitmap = fixBitmapRotate(bitmap, degree);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 100 keeps JPEG loss to a minimum, and the output is JPEG whatever the source
            // format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bitmapBytes = bos.toByteArray();
            

            try {
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				// Recycling in finally frees the pixel memory once its bytes have been copied into
				// bitmapBytes.
				if(bitmap!=null){
					bitmap.recycle();
				}
			}

            
        } else {
            /**
             * 如果大于指定大小,进行缩放后再上传
             */
            bitmapBytes = getScaledBitmap(imageFile, targetSize,degree);
        }
        // Null bytes here mean getScaledBitmap caught a failure and returned null.
        if (bitmapBytes==null) {
            throw new RuntimeException("BitmapBytes is Null , Decode Must Be Failed ..");
        }else {
            // Parent directories are created first so the save has somewhere to write.
            FileUtil.checkAndCreateDirs(destFile);
            FileUtil.saveFileContent(destFile , bitmapBytes);
        } 
        
    }
    
    /**
     *  修复图片方向
     * @param bitMap
     * @param degree
     * @return
     */
    public static Bitmap fixBitmapRotate(Bitmap bitMap , int degree) {
		// Returns a new bitmap rotated clockwise by degree, with width and height swapped for 90
		// and 270, and filtering on for smoother edges; the input is recycled, so callers must not
		// use it afterwards.
		Matrix m = new Matrix();
		m.postRotate(degree);
		Bitmap rotateBitmap = Bitmap.createBitmap(bitMap, 0, 0,
				bitMap.getWidth(), bitMap.getHeight(), m, true);
		bitMap.recycle();
		return rotateBitmap;
	}
    
    
	/**
	 * If the bitmap is too large, it is saved as the corresponding size of the
	 * picture BitmapBytes
	 * 
	 * @param imagePath
	 *            : path of file
	 * @param targetSize
	 *            : maximum width or height of bitmap
	 * @param degree
	 *            : rotation to apply
	 * @return byte[]: final bitmap bytes
	 */
	public static byte[] getScaledBitmap(String imagePath, int targetSize,
			int degree) {
		// Decodes the image down to near the final size, scales it exactly, rotates it and returns
		// JPEG bytes, or null if any step throws.
		BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
		factoryOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, factoryOptions);
		int imageHeight = factoryOptions.outHeight;
		int imageWidth = factoryOptions.outWidth;
		int finalWidth = imageWidth;
		int finalHeight = imageHeight;
		// The longer side is capped at targetSize and the other kept in proportion with integer
		// division: a 4000x3000 image at targetSize 1000 gives 1000x750.
		if (imageWidth > imageHeight) {
			if (imageWidth > targetSize) {
				finalWidth = targetSize;
				finalHeight = finalWidth * imageHeight / imageWidth;
			}
		} else if (imageHeight > imageWidth) {
			if (imageHeight > targetSize) {
				finalHeight = targetSize;
				finalWidth = finalHeight * imageWidth / imageHeight;
			}

		} else {
			// Equal sides take targetSize for both, with no check against the current size.
			finalHeight = targetSize;
			finalWidth = finalHeight;
		}

		// inSampleSize is the smaller of the two rounded ratios so the decoded bitmap is not
		// smaller than the final size; for 4000x3000 to 1000x750 both ratios are 4.
		int sizeIn = 1;
		if (imageHeight > finalHeight || imageWidth > finalWidth) {
			int srcHeight = Math.round((float) imageHeight / (float) finalHeight);
			int srcWidth = Math.round((float) imageWidth / (float) finalWidth);
			if (srcHeight < srcWidth)
				sizeIn = srcHeight;
			else
				sizeIn = srcWidth;
		}

		// A fresh Options object clears the bounds-only flag and the outputs of the first pass.
		factoryOptions = new BitmapFactory.Options();
		factoryOptions.inSampleSize = sizeIn;
		factoryOptions.inJustDecodeBounds = false;
		Bitmap originBitmap = BitmapFactory
				.decodeFile(imagePath, factoryOptions);
		
		System.out.println("srcPath  -" + imagePath);
		ByteArrayOutputStream bos = null;
		
		Bitmap finalBitMap = null;
		Bitmap fixBitmap = null;
		byte[] bitmapBytes = null;
		try {
			bos = new ByteArrayOutputStream();
			// The sampled bitmap is scaled to the exact final size, since sampling alone only
			// reaches a whole-number fraction of the original.
			finalBitMap = Bitmap.createScaledBitmap(originBitmap, finalWidth,
					finalHeight, true);
			
			if(degree!=0){
				fixBitmap = fixBitmapRotate(finalBitMap, degree);
			}else{
				fixBitmap = finalBitMap;
			}
			
			fixBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bitmapBytes = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Every bitmap is recycled here whether or not an exception occurred, so only the byte
			// array outlives this method.
			try {
				
				if (bos != null) {
					bos.close();
				}
				if (originBitmap != null) {
					originBitmap.recycle();
				}
				if (finalBitMap != null) {
					finalBitMap.recycle();
				}
				if(fixBitmap!=null){
					fixBitmap.recycle();
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return bitmapBytes;
	}
	
	/**
	 * 
	 * 
	* @Title: getBitmapFileExt 
	* @Description: 获取图片文件扩展名
	 */
	public static String getBitmapFileExt(String path){
		// The format is judged from the first byte alone: 0xFF gives jpg, 71 gives gif, 0x89 gives
		// png; an empty file reads -1, and that, any other byte or an exception leaves the empty
		// string.
		String fileExt = "";
	
		try{
			RandomAccessFile raf = new RandomAccessFile(new File(path), "r"); 
			raf.seek(0);  
			int flag= raf.read();
			switch(flag){
				case 0xFF:
					fileExt="jpg";
					break;
				case 71:
					fileExt="gif";
					break;
				case 0x89:
					fileExt="png";
					break;
			}
			
			raf.close();
		}catch(Exception e){
			Log.error("===", "", e);
		}
		
		return fileExt;
	}
}
