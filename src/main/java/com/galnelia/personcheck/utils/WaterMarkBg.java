/*
 * Draws a watermark background: either a bitmap at its natural size from the top-left, or a flat
 * fill color, then a grid of semi-transparent bold copies of one text tilted 45 degrees
 * counterclockwise. The constructors pick the mode: a bitmap with a text color, or a fill color
 * with a text alpha. Every draw call recomputes the grid from the current bounds.
 */
package com.galnelia.personcheck.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galnelia.autils.StrUtils;

public class WaterMarkBg extends Drawable {
    //默认水印文字
    private String text="test";
    private Paint paint=new Paint();
    //透明度
    private int textAlpha=50;
    //文字颜色
    private int textColor=0xcfcfcf;
    /**
     * When null, draw fills the canvas with waterColor instead.
     */
    private Bitmap mBitmap;
    private int waterColor=0xfff4f4f4;
    private Matrix mMatrix;
    private Paint mPaint;


    @Override
    public void draw(@NonNull Canvas canvas) {
        int width = getBounds().right;
        int height = getBounds().bottom; 
        if(mBitmap!=null){
            // Created lazily on the first bitmap draw; the identity matrix places the bitmap
            // unscaled at the top-left.
            if(mMatrix==null){
                mMatrix = new Matrix();
            }
            if(mPaint==null){
                mPaint=new Paint();
            }
            canvas.drawBitmap(mBitmap,mMatrix,mPaint);
        }else {
            canvas.drawColor(waterColor);
        }
        // setAlpha below replaces the alpha byte of textColor, so the default 0xcfcfcf, whose own
        // alpha byte is zero, still shows at textAlpha.
        paint.setColor(textColor);
        //设置抗锯齿
        paint.setAntiAlias(true);
        //设置文字大小
        paint.setTextSize(50f);
        //设置文字透明度
        paint.setAlpha(textAlpha);
        paint.setFakeBoldText(true);
        canvas.save();
        //设置画布旋转的角度,倾斜度  正数顺时针 负数逆时针
        canvas.rotate(-45);
        //测量文字的宽度
        float textWidth = paint.measureText(text);
        //行号，奇数行错开一个文字宽度
        int row=0;
        //行距至少为1，避免高度过小时死循环
        int stepY = Math.max(1, height / 5);
        // Example: a height of 1000 gives rows at y 50, 250, 450, 650 and 850.
        for (int positionY = height / 20; positionY <= height; positionY += stepY) {
            // Odd rows start one text width later, which staggers them; x runs from minus width to
            // twice width so the tilted rows reach past both edges.
            float fromX = -width + row%2 * textWidth;
            row++;
            for (float positionX = fromX; positionX < width * 2; positionX += 2 * textWidth) {
                canvas.drawText(text, positionX, positionY, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }





    public WaterMarkBg(Bitmap bitmap,String text, @ColorInt int textColor) {
        if(!StrUtils.isEmpty(text)){
            this.text = text;
        }
        this.mBitmap = bitmap;
        this.textColor = textColor;
    }

    public WaterMarkBg(String text, @ColorInt int waterColor,int alpha) {
        if(!StrUtils.isEmpty(text)){
            this.text = text;
        }
        this.waterColor = waterColor;
        this.textAlpha = alpha;
    }

    public WaterMarkBg(Bitmap bitmap,String text){
        this(bitmap,text, 0xcfcfcf);
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
