package app.ui.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.warkiz.widget.SizeUtils;

/**
 * Vlastní View pro zobrazení bubliny s textem progressu.
 *
 * Šířka bubliny je šířka textu + 4dp, nejméně však 36dp;
 * výška je 1,2násobek šířky. Tvar tvoří oblouk a špička dolů.
 */
public class TextBubbleView extends View {

    public Context context;
    public float textSize;
    public int textColor;
    public int backgroundColor;

    public float bubbleHeight;// Výška bubliny
    public float bubbleWidth; // Šířka bubliny
    public float textHeight;  // Výška textu (pro vertikální centrování)

    public Paint paint;
    public Path bubblePath;
    public String progressText;// text zobrazený v bublině

    public TextBubbleView(final Context context, final float textSize, final int textColor, final int backgroundColor, final String txt) {
        super(context, null, 0);
        this.context = context;
        this.textSize = textSize;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(this.textSize);

        Rect textRect = new Rect();
        // txt only sets the size, and the size is fixed here. Pass the widest text setProgress
        // will show. txt must not be null.
        paint.getTextBounds(txt, 0, txt.length(), textRect);
        bubbleWidth = SizeUtils.dp2px(this.context, 4f) + textRect.width();
        // Example: if SizeUtils.dp2px gives 8 for 4f and 72 for 36f, 50px of text gives 58, which is raised
        // to 72. The height is then 86.4.
        final float ptMinSize = SizeUtils.dp2px(this.context, 36f);
        if (bubbleWidth < ptMinSize) {
            bubbleWidth = ptMinSize;
        }
        textHeight = textRect.height();
        bubbleHeight = bubbleWidth * 1.2F;
        // 计算bubblePath
        bubblePath = new Path();
        RectF rectF = new RectF(0f, 0f, bubbleWidth, bubbleWidth);
        // The oval is the top w×w square. Android angles run clockwise from 3 o'clock, so 135° to
        // 45° goes over the top and leaves the bottom open.
        bubblePath.arcTo(rectF, 135f, 270f);
        // The tip at (w/2, 1.2w) lies below the circle. close() joins it back to the arc start.
        bubblePath.lineTo(bubbleWidth / 2F, bubbleHeight);
        bubblePath.close();
    }

    /**
     * Vykreslení bubliny a textu do canvasu.
     */
    @Override
    public void onDraw(final Canvas canvas) {
        paint.setColor(backgroundColor);
        canvas.drawPath(bubblePath, paint);
        // рисуем текст
        paint.setColor(textColor);
        canvas.drawText(progressText, bubbleWidth / 2F, bubbleHeight / 2F + textHeight / 4F, paint);
    }

    /**
     * Rozměry view odpovídají rozměrům bubliny.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Both sizes are truncated to int, and the parent's measure specs are ignored.
        setMeasuredDimension((int) bubbleWidth, (int) bubbleHeight);
    }

    /**
     * Nastaví text bubliny a překreslí view.
     */
    public void setProgress(String progressText) {
        this.progressText = progressText;
        invalidate();
    }

}
