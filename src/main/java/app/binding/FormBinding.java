/*
 * Holds a form's views under one root ConstraintLayout: cancel and save buttons, four check boxes,
 * four input fields and four labels. The constructor only stores its arguments; it finds no views
 * and checks nothing.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class FormBinding {
    public final MaterialButton cancelButton;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;
    public final EditText inputField1;
    public final EditText inputField2;
    public final EditText inputField3;
    public final EditText inputField4;
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final ConstraintLayout root;
    public final MaterialButton saveButton;

    /**
     * The parameter order differs from the field order. The buttons come first, then checkBox1,
     * then three label-and-field pairs, then checkBox2 to checkBox4, and finally labelText4 with
     * inputField4. Same-typed neighbours such as cancelBtn and saveBtn can be swapped without a
     * compile error.
     */
    public FormBinding(ConstraintLayout root, MaterialButton cancelBtn, MaterialButton saveBtn,
                       CheckBox checkBox1, TextView labelText1, EditText inputField1,
                       TextView labelText2, EditText inputField2, TextView labelText3,
                       EditText inputField3, CheckBox checkBox2, CheckBox checkBox3,
                       CheckBox checkBox4, TextView labelText4, EditText inputField4) {
        // Null arguments are kept as given.
        this.root = root;
        this.cancelButton = cancelBtn;
        this.saveButton = saveBtn;
        this.checkBox1 = checkBox1;
        this.labelText1 = labelText1;
        this.inputField1 = inputField1;
        this.labelText2 = labelText2;
        this.inputField2 = inputField2;
        this.labelText3 = labelText3;
        this.inputField3 = inputField3;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.labelText4 = labelText4;
        this.inputField4 = inputField4;
    }
}
