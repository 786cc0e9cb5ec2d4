/*
 * Draws two quadratic Bézier curves around the view's centre, both starting 250 px left of it,
 * plus grey dots and lines marking their points and a red circle. Every point is derived from the
 * size in onSizeChanged, so nothing is placed until the view has been measured. Touching or
 * dragging moves the shared control point's x and the first curve's control y, then redraws.
 */
package com.jalmevik.jf.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DrawQuadToView extends View {

    private int startX,startY,endX,endY,eventX,eventY,centerX,centerY;

    /**
     * Control y and end y of the second curve; touch never changes them, but it does move eventX,
     * which the second curve's control point also uses.
     */
    float eventY2;
    float endY2;


    private Paint paint;


    public DrawQuadToView(Context context) {
        super(context);
        init();
    }

    public DrawQuadToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    //第二步，相关的初始化
    private void init(){
        paint=new Paint();
        paint.setAntiAlias(true);
    }

    //第一步,首先得到View的尺寸

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080×1920 view gives centre (540, 960), start (290, 960), first end (790,
        // 710), controls (540, 1060) and (540, 860), and second end (790, 1210).
        centerX=w/2;
        centerY=h/2;
        startX=centerX-250;
        startY=centerY;

        endX=centerX+250;
        endY=centerY-250;

        //控制点
        eventX=centerX;
        eventY=centerY+100;

        eventY2=centerY-100;

        endY2=centerY+250;
    }

    //第三步。开始绘图
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //1.绘制参考的几个点

        paint.setColor(Color.GRAY);//参考点的颜色

        //起点，结束点
        canvas.drawCircle(startX,startY,8,paint); //起点
        canvas.drawCircle(endX,endY,8,paint); //终点

        canvas.drawCircle(eventX, eventY, 8, paint); //拖动点

        canvas.drawCircle(eventX, eventY2, 8, paint); //拖动点



        //绘制参考线
        paint.setStrokeWidth(3);

        // The guide lines start at (startX, centerY) and (endX, centerY); the left point equals
        // the start point, but the right one sits on the centre line halfway between the two curve
        // ends.
        canvas.drawLine(startX,centerY,eventX, eventY,paint);
        canvas.drawLine(endX,centerY,eventX, eventY,paint); //触摸点和最后点连线  （endX ,centerY 为起点的坐标）

        canvas.drawLine(startX, centerY, eventX, eventY, paint);
        canvas.drawLine(endX, centerY, eventX, eventY2, paint);


        //换个颜色
        paint.setColor(Color.RED);
        // Centred at (endX, centerY) with radius 250, so both curve end points, 250 above and
        // below centre, lie on its edge.
        canvas.drawCircle(endX, endY + 250, 250, paint);

        //2.绘制曲线
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);

        //一条曲线
        Path path=new Path();
        path.moveTo(startX,startY);

        //参数x1,y1 是控制点，x2,y2 是终点
        path.quadTo(eventX,eventY,endX,endY);

        canvas.drawPath(path,paint);

        //另外曲线
          Path path2=new Path();
        path2.moveTo(startX,startY);

        path2.quadTo(eventX,eventY2,endX,endY2);

        canvas.drawPath(path2,paint);




    }
    //第四步：触摸时更新控制点

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN falls through to MOVE, so a tap jumps the control point to the finger and dragging
        // keeps it there; returning true for every action keeps the rest of the gesture coming to
        // this view.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN://先响应 down
            case MotionEvent.ACTION_MOVE://再触发move
                //得到触摸点的x和y值.
                eventX =(int) event.getX();
                eventY =(int)event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }
}
