package com.telrelix.PaymentSdkV2.Logic;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

public class PaymentUtils {
	/**
	 * Returns null if the asset cannot be opened or decoded. Open errors are swallowed here.
	 */
	public static BitmapDrawable GetPicFromAsset(Activity activity,String picName)
	{
		AssetManager am = activity.getResources().getAssets();
        InputStream is = null;
        
		BitmapDrawable drawable = null;
        try
        {
        	if (am != null)
        	{
        		is = am.open(picName);
        	}
        	
        }catch (IOException e)
        {
	
        }
       
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (is != null)
        {
        	Bitmap bitmap = BitmapFactory.decodeStream(is);
        	try
        	{
        		is.close();
        	}catch (IOException e)
        	{
        	}
			if (bitmap != null)
			{
				int bitmap_w = bitmap.getWidth();
				int bitmap_h = bitmap.getHeight();
				
				// Scales relative to 240 dpi. For example, 480 dpi gives 2.0 and 160 dpi gives
				// about 0.67.
				float f_d = (float) metrics.densityDpi / 240.0f;
				Matrix matrix = new Matrix();
				matrix.postScale(f_d, f_d);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap_w, bitmap_h, matrix, true);
			}
		    if (bitmap != null)
		    {
			    drawable = new BitmapDrawable(bitmap);
			    // Sets the drawable's density to the screen's, so the bitmap scaled above is not
			    // scaled again when drawn.
			    drawable.setTargetDensity(metrics.densityDpi); 
		    }
        }   
		

	    return drawable;
	}

}
