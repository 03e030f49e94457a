/*
 * Handles a click in one of two ways chosen by variant. Variant 0 starts the payload Intent from
 * an AboutActivity host. Any other value opens a dialog on an ActivitySubAlarm host for editing an
 * alarm name. That name is kept in the shared AlarmTable.appCurrentScreenName and shown in the
 * payload TextView. Host and payload are cast inside each branch, so the caller must pair each
 * variant with the matching host and payload types, or the click throws a ClassCastException.
 */
package app.clock.ui;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.veltara.clock.timer.theme.AboutActivity;
import com.veltara.clock.timer.theme.ActivitySubAlarm;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Picks the branch in onClick: 0 launches an intent, and every other value opens the name
   * dialog.
   */
  public final int variant;
  public final AppCompatActivity hostActivity;
  /**
   * Holds an Intent for variant 0 and a TextView for any other variant; it is typed as Object so
   * one class serves both branches.
   */
  public final Object payload;

  public ActionClickListener(AppCompatActivity hostActivity, Object payload, int variant) {
    this.variant = variant;
    this.hostActivity = hostActivity;
    this.payload = payload;
  }

  @Override
  public void onClick(View v) {
    switch (variant) {
      case 0: {
        final AboutActivity host = (AboutActivity) hostActivity;
        final Intent intent = (Intent) payload;
        host.startActivity(intent);
        break;
      }

      default: {
        final ActivitySubAlarm host = (ActivitySubAlarm) hostActivity;
        final TextView variable = (TextView) payload;
        MediaPlayer mp = ActivitySubAlarm.previewPlayer;

        final EditText input = new EditText(v.getContext());
        // Uses fullWhite text when the flag at featureFlagsA[locationBearing] is set, and
        // textFullBlack otherwise.
        input.setTextColor(host.getResources().getColor(AlarmTable.featureFlagsA[AlarmTable.locationBearing] ? ColorRes.fullWhite : ColorRes.textFullBlack));
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        // Prefills the current name and selects it all on focus, so typing replaces it rather than
        // appending.
        input.setText(AlarmTable.appCurrentScreenName);
        input.setSelectAllOnFocus(true);
        input.requestFocus();

        FrameLayout container = new FrameLayout(v.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The EditText sits inside a FrameLayout because its margins only take effect through a
        // parent's LayoutParams; the margin is dialog_margin on both sides.
        params.leftMargin = v.getContext().getResources().getDimensionPixelSize(Dimens.dialog_margin);
        params.rightMargin = v.getContext().getResources().getDimensionPixelSize(Dimens.dialog_margin);
        input.setLayoutParams(params);
        container.addView(input);

        AlertDialog.Builder alert = new AlertDialog.Builder(v.getContext());
        alert.setTitle(StringResourceIds.enterAlarmName);
        alert.setCancelable(true);
        alert.setView(container)
            .setPositiveButton(StringResourceIds.strOK,
                (dialog, which) -> {
                  // Trims the text and collapses each run of whitespace to one space, so "  Wake
                  // up " becomes "Wake up".
                  AlarmTable.appCurrentScreenName = input.getText().toString().trim().replaceAll("\\s+", " ");
                  // Removes all whitespace only to test for emptiness; whitespace-only input gives
                  // "" here and falls through to the default name.
                  String output = AlarmTable.appCurrentScreenName.replaceAll("\\s+", "");
                  if (!output.isEmpty() && !AlarmTable.appCurrentScreenName.equals("\u0020")) {
                    variable.setText(AlarmTable.appCurrentScreenName);
                  } else {
                    // The default alarm_sub_custom string is written to both the view and the
                    // shared field so the two stay in agreement.
                    variable.setText(variable.getResources().getString(StringResourceIds.alarm_sub_custom));
                    AlarmTable.appCurrentScreenName = variable.getResources().getString(StringResourceIds.alarm_sub_custom);
                  }
                })
            .setNegativeButton(StringResourceIds.strCancel, new MediaStopListener(2));

        Dialog dialog = alert.create();
        // The soft input mode is set on the created dialog's window before show(), so the keyboard
        // opens together with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        break;
      }
    }
  }
}
