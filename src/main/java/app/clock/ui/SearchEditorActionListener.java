/*
 * Runs a search when the keyboard's search action fires: it marks the search box closed, passes
 * the field's text to SpotifyActivity.search, then hides the soft keyboard.
 */
package app.clock.ui;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.veltara.clock.timer.theme.SpotifyActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SpotifyActivity activity;

    public SearchEditorActionListener(SpotifyActivity spotifyActivity) {
        this.activity = spotifyActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH; returning false for any other action leaves
        // it to default handling.
        if (i != 3) {
            return false;
        }
        SpotifyActivity spotifyActivity = activity;
        spotifyActivity.searchOpen = false;
        SpotifyActivity.search(spotifyActivity, spotifyActivity.searchEditText.getText().toString());
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
        return true;
    }
}
