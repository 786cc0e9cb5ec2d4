/*
 * Draws a horizontal progress bar: the remaining track in defaultColor, a gradient-filled part up
 * to the current percentage, a round thumb with a white centre, and the percentage text at the
 * right. All sizes scale from a 300×30 design grid to the measured size, and setProgressValue
 * triggers a redraw.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.jalmevik.jf.R;

/**
 * 进度条
 *
 * 可以设置多个梯度的进度条颜色
 */
public class GradientProgressBar extends View {
    /**
     * The constructor replaces these initial resource ids with resolved colour values before any
     * drawing.
     */
    private int[] colors = { R.color.start, R.color.end };
    private int defaultColor;
    private int progressValue = 0;
    private int progressTextColor;

    private Paint paint;

    public GradientProgressBar(Context context) {
        this(context, null);
    }

    public GradientProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their index within the GradientProgressBar styleable array: 0 is
        // the track colour, 3 the gradient start, 1 the gradient end and 2 the text colour. Each
        // one falls back to a fixed colour when it is unset.
        TypedArray arr=context.obtainStyledAttributes(attrs,R.styleable.GradientProgressBar);
        defaultColor=arr.getColor(0,Color.GRAY);
        colors[0]=arr.getColor(3,Color.RED);
        colors[1]=arr.getColor(1,Color.MAGENTA);
        progressTextColor=arr.getColor(2,Color.GRAY);
        arr.recycle();
        paint= new Paint();
    }

    public void setProgressValue(int progressValue) {
        // Values above 100 are stored as 100.
        this.progressValue = progressValue>100?100:progressValue;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under UNSPECIFIED neither switch matches, so that dimension stays 0.
        int intrinsicWidth = 0;
        int intrinsicHeight = 0;


        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                // Under AT_MOST (wrap_content) the bar takes the whole width it is offered.
                intrinsicWidth = widthSize;
                break;
            case MeasureSpec.EXACTLY:
                intrinsicWidth = widthSize;
                break;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                // A wrapped height is a tenth of the width (600 gives 60), matching the 10:1
                // design grid.
                intrinsicHeight = intrinsicWidth / 10;
                break;
            case MeasureSpec.EXACTLY:

                intrinsicHeight = heightSize;
                break;
        }


        setMeasuredDimension(intrinsicWidth, intrinsicHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w=getMeasuredWidth();
        int h=getMeasuredHeight();
        //宽度单元为300,高度单元为30
        float dw=Math.min(w/300f,h/30f);
        float rMinHeight=dw*12f;  //内圆直径
        float maxRadius=dw*20f;
        float fontSize=dw*24f;
        float progressWidth=dw*10f;
        // Insetting both ends by a full stroke width leaves room for the round caps, which extend
        // half a stroke past each end.
        float totalWidth=w-progressWidth*2;  //进度条总长
        paint.setAntiAlias(true);
        paint.setStrokeWidth(progressWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.TRANSPARENT);

        float startY=3f*dw*10f/2f;
        float progress=progressValue/100f;
        progress=progress>1?1:progress;
        // At 50%, with w = 600 and dw = 2, endX = 20 + 0.5*560 = 300.
        float endX=progressWidth+progress*totalWidth;


        int[] gradientColors=new int[colors.length];
        System.arraycopy(colors,0,gradientColors,0,colors.length);
        //remaining line
        paint.setShader(null);
        paint.setColor(defaultColor);
        canvas.drawLine(endX,startY,progressWidth+totalWidth,startY,paint);

        //color
        Shader shader=new LinearGradient(0,0,progressWidth*2+totalWidth,0,gradientColors,null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawLine(progressWidth,startY,endX,startY,paint);

        //outer circle
        paint.setStrokeWidth(1);
        // The shader is still set, so the outer thumb circle and the mark take their colour from
        // the gradient.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(endX,startY,maxRadius/2,paint);
        // Since progressValue is an int, the mark appears only from 2% up.
        if(progress*100>1.8){
            //draw mark
            paint.setStrokeWidth(2*dw);
            float l1=(float)(1.5*dw);
            float l2=(float)(3.8*dw);
            canvas.drawLine(endX-6*dw,startY-l1,endX-1*dw,startY-l2,paint);
            canvas.drawLine(endX-6*dw,startY+l1,endX-1*dw,startY+l2,paint);
        }
        //inner white circle
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(endX,startY,rMinHeight/2,paint);
        //progressText
        paint.setStrokeWidth(2f*dw);
        paint.setColor(progressTextColor);
        paint.setTextSize(fontSize);
        Paint.FontMetrics fontMetrics=paint.getFontMetrics();

        // Shifts the baseline so that the text's full height is centred on startY.
        float baseLine=startY+(fontMetrics.bottom-fontMetrics.top)/2-fontMetrics.bottom;
        // The text ends at the view's right edge.
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(progressValue+"%",progressWidth*2+totalWidth,baseLine,paint);
    }
}
