/*
 * Measures a TextureView so its size keeps the ratioWidth:ratioHeight proportion within the
 * parent's measure specs. If either ratio value is zero or negative, it falls back to the default
 * size.
 */
package widget;

import android.util.Log;
import android.view.TextureView;
import android.view.View;

public final class AspectRatioTextureView extends TextureView {

	public int ratioWidth;

	public int ratioHeight;

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int fitWidth;
		int defaultSize = View.getDefaultSize(this.ratioWidth, widthMeasureSpec);
		int defaultSize2 = View.getDefaultSize(this.ratioHeight, heightMeasureSpec);
		if (this.ratioWidth > 0 && this.ratioHeight > 0) {
			int mode = View.MeasureSpec.getMode(widthMeasureSpec);
			int size = View.MeasureSpec.getSize(widthMeasureSpec);
			int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
			int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
			// 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. When both sides
			// are exact, one side shrinks to fit: ratio 4:3 in 1000×1000 gives 4000 > 3000, so
			// height becomes 3·1000/4 = 750 and width stays 1000.
			if (mode == 1073741824 && mode2 == 1073741824) {
				int aspectWidth = this.ratioWidth;
				int scaledWidth = aspectWidth * size2;
				int aspectHeight = this.ratioHeight;
				if (scaledWidth < size * aspectHeight) {
					size = (aspectWidth * size2) / aspectHeight;
					defaultSize2 = size2;
				} else if (scaledWidth > size * aspectHeight) {
					defaultSize2 = (aspectHeight * size) / aspectWidth;
				} else {
					defaultSize2 = size2;
				}
			} else if (mode == 1073741824) {
				defaultSize2 = (this.ratioHeight * size) / this.ratioWidth;
				if (mode2 == Integer.MIN_VALUE && defaultSize2 > size2) {
					defaultSize2 = size2;
				}
			} else if (mode2 == 1073741824) {
				int scaledWidth = (this.ratioWidth * size2) / this.ratioHeight;
				if (mode != Integer.MIN_VALUE || scaledWidth <= size) {
					size = scaledWidth;
				}
				defaultSize2 = size2;
			} else {
				int aspectWidth = this.ratioWidth;
				int aspectHeight = this.ratioHeight;
				if (mode2 != Integer.MIN_VALUE || aspectHeight <= size2) {
					fitWidth = aspectWidth;
					size2 = aspectHeight;
				} else {
					fitWidth = (aspectWidth * size2) / aspectHeight;
				}
				if (mode != Integer.MIN_VALUE || fitWidth <= size) {
					defaultSize2 = size2;
					size = fitWidth;
				} else {
					defaultSize2 = (this.ratioHeight * size) / this.ratioWidth;
				}
			}
			defaultSize = size;
		}
		// Logs the final width/height on every measure pass.
		Log.e("Size", String.valueOf(defaultSize).concat("/" + defaultSize2));
		setMeasuredDimension(defaultSize, defaultSize2);
	}

	protected AspectRatioTextureView() {
		super(null);
	}
}
