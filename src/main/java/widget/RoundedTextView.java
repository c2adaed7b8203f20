/*
 * Renders single-line centered text on a pill-shaped background whose corner radius is half the
 * height, with an optional outline drawn over it. setStyle sets colors, font, padding and the
 * outline paint. onSizeChanged keeps the corner radius and outline rectangle in step with the
 * size. onMeasure may rewrite the text size before the normal TextView measurement runs.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import style.ColorDefaults;
import style.DensityUtils;
import style.StyleableView;
import style.ViewStyle;

public class RoundedTextView extends TextView implements StyleableView {

	public final RectF strokeBounds;

	public Paint strokePaint;

	/**
	 * onDraw draws the outline only when this is set and strokePaint exists.
	 */
	public boolean hasStroke;

	public GradientDrawable backgroundDrawable;

	public RoundedTextView(Context context) {
		super(context);
		this.strokeBounds = new RectF();
		this.hasStroke = false;
		GradientDrawable gradientDrawable = new GradientDrawable();
		this.backgroundDrawable = gradientDrawable;
		gradientDrawable.setColor(ColorDefaults.background);
		this.backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
		setBackgroundDrawable(this.backgroundDrawable);
		setGravity(Gravity.CENTER);
		setMaxLines(1);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.hasStroke && this.strokePaint != null) {
			float height = ((float) getHeight()) / 2.0f;
			canvas.drawRoundRect(this.strokeBounds, height, height, this.strokePaint);
		}
	}

	// Fits the text size to an exact height, then shrinks it if it overflows an exact width
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightExact;
		boolean widthExact;
		int mode = View.MeasureSpec.getMode(widthMeasureSpec);
		if (View.MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
			heightExact = 1;
		} else {
			heightExact = 0;
		}
		if (heightExact != 0) {
			// Unit 0 is pixels: the text size becomes the exact height minus the top and bottom
			// compound padding, overriding the size from setStyle.
			int paddingBottom = (View.MeasureSpec.getSize(heightMeasureSpec) - getCompoundPaddingTop()) - getCompoundPaddingBottom();
			// The size is compared first so an unchanged value isn't set again, since setting it
			// requests another layout.
			if (getTextSize() != ((float) paddingBottom)) {
				setTextSize(0, (float) paddingBottom);
			}
		}
		if (mode == 1073741824) {
			widthExact = true;
		} else {
			widthExact = false;
		}
		if (widthExact && getText() != null) {
			int size = (View.MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft()) - getCompoundPaddingRight();
			float measureText = getPaint().measureText(getText(), 0, getText().length());
			if (((float) size) < measureText) {
				// Scales the size by the fit ratio: 100 px available for text measuring 150 px at
				// size 30 gives 20.
				int textSize = (int) ((((float) size) / measureText) * getTextSize());
				if (getTextSize() != ((float) textSize)) {
					setTextSize(0, (float) textSize);
				}
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		float viewHeight = (float) height;
		GradientDrawable gradientDrawable = this.backgroundDrawable;
		if (gradientDrawable != null) {
			// A radius of half the height rounds the short ends into semicircles.
			gradientDrawable.setCornerRadius(viewHeight / 2.0f);
		}
		if (this.hasStroke) {
			Paint paint = this.strokePaint;
			if (paint != null) {
				// The outline rectangle is inset by half the stroke so the whole stroke lies
				// inside the view.
				float strokeWidth = (paint.getStrokeWidth() / 2.0f) + 0.0f;
				this.strokeBounds.set(strokeWidth, strokeWidth, ((float) width) - strokeWidth, viewHeight - strokeWidth);
			}
		}
	}

	@Override
	public void setBackgroundColor(int color) {
		GradientDrawable gradientDrawable = this.backgroundDrawable;
		if (gradientDrawable != null) {
			gradientDrawable.setColor(color);
		}
	}

	@Override
	public void setStyle(@NonNull ViewStyle viewStyle) {
		Boolean bool;
		Boolean bool2 = viewStyle.outlined;
		if (bool2 == null) {
			bool = Boolean.FALSE;
		} else {
			bool = bool2;
		}
		boolean booleanValue = bool.booleanValue();
		this.hasStroke = booleanValue;
		// Each outlined style builds a new stroke paint. The rectangle uses the current size and
		// is recomputed in onSizeChanged.
		if (booleanValue) {
			Paint paint = new Paint(1);
			this.strokePaint = paint;
			paint.setStyle(Paint.Style.STROKE);
			this.strokePaint.setColor(viewStyle.getForegroundColor().intValue());
			this.strokePaint.setStrokeWidth(viewStyle.getStrokeWidth(getContext()));
			float inset = this.strokePaint.getStrokeWidth() / 2.0f;
			this.strokeBounds.set(inset, inset, ((float) getWidth()) - inset, ((float) getHeight()) - inset);
		}
		setTextColor(viewStyle.getForegroundColor().intValue());
		setBackgroundColor(viewStyle.getBackgroundColor());
		Context context = getContext();
		Float textSize = viewStyle.textSize;
		if (textSize == null) {
			textSize = Float.valueOf(16.0f);
		}
		// textSize defaults to 16 and is read as dp; onMeasure may still replace it when the
		// height is exact.
		setTextSize(0, Float.valueOf(DensityUtils.dpToPx(context, textSize.floatValue())).floatValue());
		Typeface typeface = Typeface.DEFAULT;
		Integer num = viewStyle.textStyle;
		if (num == null) {
			num = 0;
		}
		setTypeface(Typeface.create(typeface, num.intValue()));
		setAlpha(viewStyle.getAlpha());
		setPadding(viewStyle.getPaddingLeft(getContext()), viewStyle.getPaddingTop(getContext()), viewStyle.getPaddingRight(getContext()), viewStyle.getPaddingBottom(getContext()));
	}
}
