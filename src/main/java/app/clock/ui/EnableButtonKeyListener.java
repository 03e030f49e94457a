/*
 * Key listener that keeps a button enabled only while two text fields are both non-empty,
 * re-checking on every key event in every mode. In mode 0 it also moves focus from the first field
 * to the second once a key is released and the first field holds more than one character.
 */
package app.clock.ui;

import android.view.KeyEvent;
import android.view.View;

public final class EnableButtonKeyListener
        implements android.view.View.OnKeyListener {
    public final int mode;
    public final android.widget.Button button;
    public final android.widget.EditText firstField;
    public final android.widget.EditText secondField;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.mode) {
            default:
                this.button.setEnabled(!this.firstField.getText().toString().isEmpty() && !this.secondField.getText().toString().isEmpty());
                break;
            case 1:
                this.button.setEnabled(!this.firstField.getText().toString().isEmpty() && !this.secondField.getText().toString().isEmpty());
                break;
            case 0:
                this.button.setEnabled(!this.firstField.getText().toString().isEmpty() && !this.secondField.getText().toString().isEmpty());
                // Example: with "12" in the first field, a key-up event sees length 2 > 1 and
                // focus jumps to the second field; key-down events never move focus.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && this.firstField.getText().length() > 1) {
                    this.secondField.requestFocus();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the field still handles the key.
        return false;
    }

    public EnableButtonKeyListener(android.widget.Button button, android.widget.EditText firstField, android.widget.EditText secondField, int mode) {
        this.mode = mode;
        this.button = button;
        this.firstField = firstField;
        this.secondField = secondField;
    }
}
