/*
 * Draws a horizontal progress bar as two lines of strokeWidth thickness across the padded width:
 * first the background track, then the foreground part from the left.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import style.ColorDefaults;
import style.DensityUtils;
import style.StyleableView;
import style.ViewStyle;

public final class LinearProgressView extends View implements StyleableView {

	public final Paint paint = new Paint(1);

	public float progress = 0.0f;

	public float strokeWidth = 15.0f;

	public int foregroundColor;

	/**
	 * 0 is fully transparent, so the track is invisible until setStyle sets a color.
	 */
	public int backgroundColor = 0;

	public LinearProgressView(Context context) {
		super(context);
		this.foregroundColor = ColorDefaults.foreground;
		this.strokeWidth = DensityUtils.dpToPx(getContext(), 4.0f);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int trackWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
		// The vertical center is half the measured height shifted down by the top padding, not the
		// center of the padded area.
		float centerY = ((((float) getMeasuredHeight()) / 2.0f) + ((float) getPaddingTop() + 0.0f));
		Paint paint = this.paint;
		paint.setStrokeWidth(this.strokeWidth);
		paint.setColor(this.backgroundColor);
		canvas.drawLine((float) getPaddingLeft(), centerY, (float) (getPaddingLeft() + trackWidth), centerY, paint);
		paint.setColor(this.foregroundColor);
		// progress is a percentage: a track 200 px wide at progress 25 draws 50 px of foreground.
		canvas.drawLine((float) getPaddingLeft(), centerY, ((float) getPaddingLeft()) + (((float) trackWidth) * this.progress / 100.0f), centerY, paint);
	}

	@Override
	public void setStyle(@NonNull ViewStyle viewStyle) {
		this.foregroundColor = viewStyle.getForegroundColor().intValue();
		this.backgroundColor = viewStyle.getBackgroundColor();
		this.strokeWidth = viewStyle.getStrokeWidth(getContext());
		setAlpha(viewStyle.getAlpha());
		postInvalidate();
	}
}
