/*
 * Shows a value in a format string by swapping the literal token "%1.0f" for the integer's text,
 * so the default "%1.0fs" turns 5 into "5s". A format without the token is shown unchanged.
 * setProgress and setRemaining format the same way.
 */
package widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import style.ViewStyle;

public final class CountdownTextView extends RoundedTextView {

	public String format = "%1.0fs";

	public CountdownTextView(Context context) {
		super(context);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Empty text measures to exactly 0×0 so the view takes no space.
		if (TextUtils.isEmpty(getText())) {
			super.onMeasure(View.MeasureSpec.makeMeasureSpec(0, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 1073741824));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public void setProgress(int progress) {
		setText(this.format.replace("%1.0f", String.valueOf(progress)));
	}

	public void setRemaining(int remaining) {
		setText(this.format.replace("%1.0f", String.valueOf(remaining)));
	}

	@Override
	public void setStyle(@NonNull ViewStyle viewStyle) {
		super.setStyle(viewStyle);
		String str = viewStyle.textFormat;
		if (str != null) {
			this.format = str;
		}
	}
}
