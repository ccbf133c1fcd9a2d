/*
 * Custom view that draws a string set through setTitle in white 50 px text, wrapping it into lines
 * no wider than the screen.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

//自定义view
public class MyView extends View {

    private TextPaint textPaint;
    private String str;
    private int screenWidth;
    private final int textSize =50;

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xffffffff);
        screenWidth=getResources().getDisplayMetrics().widthPixels;

    }

    //设置要绘制的文字
    public void setTitle(String s) {
        str=s;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first baseline is at y = textSize. str must be set with setTitle before the first
        // draw, because lineFeed reads its length.
        lineFeed(canvas,str,textSize);
    }

    //按屏幕宽度自动换行绘制文字
    private void lineFeed(Canvas canvas, String str, int heigth) {
        // breakText counts how many leading characters fit in screenWidth. That prefix is drawn,
        // and the rest recurses with the baseline moved down by textSize + 10 = 60 px. For
        // example, text 1.5 screens wide is drawn at baselines 50 and 110.
        int count=textPaint.breakText(str,0,str.length(),true,screenWidth,null);
        String s01 = str.substring(0, count);
        canvas.drawText(s01,0,heigth,textPaint);
        String s02 = str.substring(count, str.length());
        if(s02.length()>0){
            heigth+=textSize+10;
            lineFeed(canvas,s02,heigth);
        }
    }

}
