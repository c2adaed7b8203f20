/*
 * Holds a sheet's root ConstraintLayout, a left and a right MaterialButton, and a SeekBar. The
 * constructor stores its arguments as given, so the two same-typed buttons must be passed left
 * first, then right.
 */
package app.binding;

import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class SeekBarSheetBinding {
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final SeekBar seekBar;
    public final ConstraintLayout root;

    public SeekBarSheetBinding(ConstraintLayout root, MaterialButton leftBtn, MaterialButton rightBtn, SeekBar seekBar) {
        this.root = root;
        this.leftButton = leftBtn;
        this.rightButton = rightBtn;
        this.seekBar = seekBar;
    }
}
