/*
 * Scales layout sizes designed for a 720 by 1080 screen to the current display and converts
 * between dp, sp and pixels. init reads the display size once into static fields and must run
 * before scaleDimen or scaleDimenPx, which read the stored resources; the value-scaling methods
 * return 0 until then. The status bar height is only ever set to 0.
 */
package com.telsavik.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

public class ScreenScaler {

    private static final String TAG = "UiSize";

	private static final int DESIGN_WIDTH = 720;
	private static final int DESIGN_HEIGHT = 1080;
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	private static float scale = 0;
    private static float heightScale;


    public static void init(Context context) {
        resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        statusBarHeight = 0;
        float wScale = screenWidth * 1.0f / DESIGN_WIDTH;
        heightScale = screenHeight * 1.0f / DESIGN_HEIGHT;

        // Taking the smaller factor keeps a scaled layout inside both dimensions: a 1080x1920
        // display gives 1.5 for width and about 1.78 for height, so scale is 1.5, while
        // heightScale keeps 1.78 for scaleHeightValue.
        scale = wScale > heightScale ? heightScale : wScale;
        Log.e(TAG,"hScale:" + screenWidth + ";" + screenHeight+ ";"+ scale);
    }

    public static float scaleDimen(int id) {
        float dimen = resources.getDimension(id);
         return scale * dimen;
    }

    public static int scaleDimenPx(int id) {
        float dimen = resources.getDimension(id);
        return (int) (scale * dimen);
    }

	private static Resources resources = null;
	private static int statusBarHeight = 0;



	public static int getStatusBarHeight() {
		return statusBarHeight;
	}


    public static float scaleValue(Context context,int px) {
        return scale * px;
    }
    
    public static float scaleHeightValue(Context context,int px) {
        return heightScale * px;
    }

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}



    /** 
     * 根据手机的分辨率从 dp 的单位 转成为px
     */  
    public static int dpToPx(Context context,float dp) {  
       final float scale= context.getResources().getDisplayMetrics().density;  
       // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
       // density 2.75 is 27.5, giving 28.
       return (int) (dp*scale+0.5f);  
    }  
    

    /** 
     * 根据手机的分辨率从 px 的单位 转成为dp
     */  
    public static int pxToDp(Context context, float pxValue) {  
       final float scale= context.getResources().getDisplayMetrics().density;  
       return (int)(pxValue/scale+0.5f);  
    }  
    
    /** 
     * 根据手机的分辨率从 sp 的单位 转成为px
     */  
    public static int spToPx(Context context, float spValue) {  
       final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;  
       return  (int) (spValue * fontScale + 0.5f);  
    }
	
	
}
