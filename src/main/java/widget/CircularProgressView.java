/*
 * Draws a circular progress ring inside the largest centered square that fits the padded view,
 * with either a number or a tinted bitmap in the middle. onSizeChanged and setStyle recompute that
 * square and its stroke-inset copy through updateBounds, and onDraw reads them. updateProgress,
 * setImage and setStyle change state and request a redraw. The ring shows the part not yet done:
 * it starts at the top, and its sweep shrinks as progress rises toward 100.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import style.ColorDefaults;
import style.DensityUtils;
import style.StyleableView;
import style.ViewStyle;

public final class CircularProgressView extends View implements StyleableView {

	public Paint arcPaint;

	public Paint textPaint;

	public Rect imageSrcRect;

	public RectF imageDstRect;

	public Bitmap image;

	public Paint imagePaint;

	public Paint borderPaint;

	public boolean outlined;

	public int value;

	public int textStyle;

	public float progress;

	/**
	 * Fraction of the inscribed square's side left as margin on each side of the number.
	 */
	public final float textInsetRatio;

	/**
	 * bounds is the centered square; strokeBounds is the same square inset by half the stroke so
	 * the ring stays inside it.
	 */
	public final RectF bounds;

	public final RectF strokeBounds;

	public int foregroundColor;

	public float strokeWidth;

	public int backgroundColor;

	public float centerX;

	public float centerY;

	public CircularProgressView(Context context) {
		super(context);
		this.foregroundColor = ColorDefaults.foreground;
		this.backgroundColor = ColorDefaults.background;
		this.outlined = false;
		this.textInsetRatio = 0.071428575f;
		this.bounds = new RectF();
		this.strokeBounds = new RectF();
		this.centerX = 54.0f;
		this.centerY = 54.0f;
		this.strokeWidth = 5.0f;
		this.progress = 100.0f;
		// 1 is LAYER_TYPE_SOFTWARE, so this view draws on a software layer.
		setLayerType(1, null);
		this.strokeWidth = DensityUtils.dpToPx(context, 3.0f);
	}

	/**
	 * Sizes the square to the smaller padded side but centers it on the whole view: a 200×100 view
	 * without padding gives bounds 50,0–150,100 and center 100,50.
	 */
	public final void updateBounds() {
		int min = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
		float width = ((float) getWidth()) / 2.0f;
		float halfSize = ((float) min) / 2.0f;
		float left = width - halfSize;
		float height = (((float) getHeight()) / 2.0f) - halfSize;
		RectF rectF = this.bounds;
		float size = (float) min;
		rectF.set(left, height, left + size, height + size);
		this.centerX = rectF.centerX();
		this.centerY = rectF.centerY();
		RectF rectF2 = this.strokeBounds;
		float rectLeft = rectF.left;
		float halfStroke = this.strokeWidth / 2.0f;
		rectF2.set(rectLeft + halfStroke, rectF.top + halfStroke, rectF.right - halfStroke, rectF.bottom - halfStroke);
	}

	// Ignored while an image is shown, unless the progress is complete
	public final void updateProgress(float progress, int value) {
		if (this.image == null || progress == 100.0f) {
			this.progress = progress;
			this.value = value;
			postInvalidate();
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getWidth() != 0 && getHeight() != 0) {
			int currentValue = this.value;
			// Nothing is drawn while the value is 0 and no image is set.
			if (currentValue != 0 || this.image != null) {
				if (this.arcPaint == null) {
					this.arcPaint = new Paint(1);
				}
				// Progress 25 gives 360 − 90 = 270 degrees, drawn clockwise from 270 (the top). At
				// 100 the sweep is 0 and only the filled disk shows.
				float sweepAngle = 360.0f - ((360.0f * this.progress) * 0.01f);
				this.arcPaint.setColor(this.backgroundColor);
				this.arcPaint.setStyle(Paint.Style.FILL);
				RectF rectF = this.bounds;
				canvas.drawArc(rectF, 0.0f, 360.0f, false, this.arcPaint);
				this.arcPaint.setColor(this.foregroundColor);
				this.arcPaint.setStyle(Paint.Style.STROKE);
				this.arcPaint.setStrokeWidth(this.strokeWidth);
				RectF rectF2 = this.strokeBounds;
				canvas.drawArc(rectF2, 270.0f, sweepAngle, false, this.arcPaint);
				if (this.image != null) {
					if (this.imagePaint == null) {
						// Flags 7 combine anti-aliasing, bitmap filtering and dithering.
						Paint paint = new Paint(7);
						this.imagePaint = paint;
						paint.setStyle(Paint.Style.FILL);
						this.imagePaint.setAntiAlias(true);
					}
					if (this.imageSrcRect == null) {
						this.imageSrcRect = new Rect();
					}
					if (this.imageDstRect == null) {
						this.imageDstRect = new RectF();
					}
					// When outlined, the stroke width is taken off twice so the image clears the
					// border ring.
					double width = (double) (this.outlined ? rectF.width() - (this.strokeWidth * 2.0f) : rectF.width());
					// side of the square inscribed in the circle
					float diagonal = (float) (Math.sqrt(2.0d) * (width / 2.0d));
					// The inset is zero, so the image fills the whole inscribed square: a 100 px
					// circle gives a side of about 70.7 px.
					float inset = 0.0f * diagonal;
					float imageSize = diagonal - (2.0f * inset);
					float cx = this.centerX;
					float left = cx - (imageSize / 2.0f);
					float top = this.centerY - (imageSize / 2.0f);
					Rect rect = this.imageSrcRect;
					Bitmap bitmap = this.image;
					rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
					this.imageDstRect.set(left, top, left + imageSize, imageSize + top);
					// SRC_IN keeps the bitmap's alpha and replaces its color with the foreground
					// color.
					this.imagePaint.setColorFilter(new PorterDuffColorFilter(this.foregroundColor, PorterDuff.Mode.SRC_IN));
					canvas.drawBitmap(this.image, this.imageSrcRect, this.imageDstRect, this.imagePaint);
					if (this.outlined) {
						if (this.borderPaint == null) {
							Paint paint2 = new Paint(1);
							this.borderPaint = paint2;
							paint2.setStyle(Paint.Style.STROKE);
						}
						this.borderPaint.setStrokeWidth(this.strokeWidth);
						this.borderPaint.setColor(this.foregroundColor);
						canvas.drawArc(rectF2, 0.0f, 360.0f, false, this.borderPaint);
						return;
					}
					return;
				}
				if (this.textPaint == null) {
					Paint paint3 = new Paint(1);
					this.textPaint = paint3;
					paint3.setAntiAlias(true);
					this.textPaint.setStyle(Paint.Style.FILL);
					this.textPaint.setTextAlign(Paint.Align.CENTER);
				}
				String text = String.valueOf(currentValue);
				this.textPaint.setColor(this.foregroundColor);
				this.textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, this.textStyle));
				Paint paint4 = this.textPaint;
				double width2 = (double) (rectF.width() - (this.strokeWidth * 2.0f));
				float textDiagonal = (float) (Math.sqrt(2.0d) * (width2 / 2.0d));
				// Text size is the inscribed square's side less the margin on both sides, measured
				// from the circle minus two stroke widths.
				paint4.setTextSize(textDiagonal - (this.textInsetRatio * textDiagonal * 2.0f));
				// ascent is negative, so subtracting the mean of descent and ascent moves the
				// baseline down to center the glyphs vertically.
				canvas.drawText(text, this.centerX, this.centerY - ((this.textPaint.descent() + this.textPaint.ascent()) / 2.0f), this.textPaint);
			}
		}
	}

	@Override
	public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		updateBounds();
	}

	/**
	 * A non-null bitmap sets progress to 100, and updateProgress then ignores other values, so the
	 * ring stays empty behind the image. Setting null returns to number mode but keeps progress at
	 * 100 until it is next updated.
	 */
	public void setImage(Bitmap bitmap) {
		this.image = bitmap;
		if (bitmap != null) {
			this.progress = 100.0f;
		}
		postInvalidate();
	}

	@Override
	public void setStyle(ViewStyle viewStyle) {
		Boolean bool;
		// Missing textStyle and outlined default to 0 and false. updateBounds runs after the
		// padding and stroke change because both shape the two squares.
		Integer num = viewStyle.textStyle;
		if (num == null) {
			num = 0;
		}
		this.textStyle = num.intValue();
		this.foregroundColor = viewStyle.getForegroundColor().intValue();
		this.backgroundColor = viewStyle.getBackgroundColor();
		Boolean bool2 = viewStyle.outlined;
		if (bool2 == null) {
			bool = Boolean.FALSE;
		} else {
			bool = bool2;
		}
		this.outlined = bool.booleanValue();
		this.strokeWidth = viewStyle.getStrokeWidth(getContext());
		setPadding(viewStyle.getPaddingLeft(getContext()), viewStyle.getPaddingTop(getContext()), viewStyle.getPaddingRight(getContext()), viewStyle.getPaddingBottom(getContext()));
		setAlpha(viewStyle.getAlpha());
		updateBounds();
		postInvalidate();
	}
}
