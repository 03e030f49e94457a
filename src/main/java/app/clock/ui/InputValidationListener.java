/*
 * Enables the confirm button only while both text fields hold text, and checks this again on every
 * key event. When a key is released while the first field holds more than one character, focus
 * moves to the second field. Returning false lets the field still handle the key.
 */
package app.clock.ui;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class InputValidationListener
        implements View.OnKeyListener {

    public final Button confirmButton;
    public final EditText firstField;
    public final EditText secondField;

    public InputValidationListener(Button button, EditText editText, EditText editText2) {
        confirmButton = button;
        firstField = editText;
        secondField = editText2;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        MediaPlayer mp = ActivitySubAlarm.previewPlayer;
        boolean isFirstEmpty = firstField.getText().toString().isEmpty();
        boolean isSecondEmpty = secondField.getText().toString().isEmpty();

        confirmButton.setEnabled(!isFirstEmpty && !isSecondEmpty);

        // For example, after "12" is typed, the release of the second key moves focus on.
        if (event.getAction() == KeyEvent.ACTION_UP && firstField.getText().length() > 1) {
            secondField.requestFocus();
        }
        return false;
    }
}
