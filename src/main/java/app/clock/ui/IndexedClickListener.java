/*
 * Maps a tapped option's position to a font number and passes it to the owning dialog's
 * selectFont. Each listener is built with a fixed index, and onClick turns that index into a value
 * from 0 to 9 through a hard-coded table, so the dialog never receives the raw index.
 */
package app.clock.ui;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and used to pick the switch case below; anything outside 0 to 28 falls
     * to the default.
     */
    public final int index;
    /**
     * Dialog that receives the mapped value through selectFont.
     */
    public final FontSelectorDialog owner;

    public IndexedClickListener(FontSelectorDialog owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        FontSelectorDialog d = this.owner;
        int style = this.index;
        // The table repeats in blocks. 0 gives 9. 1 to 9 give index minus 1, so index 4 gives 3.
        // 10 gives 0 and 11 gives 9. 12 to 20 give index minus 12, so index 15 gives 3. 21 gives 1
        // and 22 gives 9. 23 to 28 give index minus 23, so index 25 gives 2.
        switch (style) {
            case 0:
                d.selectFont(9);
                break;
            case 1:
                d.selectFont(0);
                break;
            case 2:
                d.selectFont(1);
                break;
            case 3:
                d.selectFont(2);
                break;
            case 4:
                d.selectFont(3);
                break;
            case 5:
                d.selectFont(4);
                break;
            case 6:
                d.selectFont(5);
                break;
            case 7:
                d.selectFont(6);
                break;
            case 8:
                d.selectFont(7);
                break;
            case 9:
                d.selectFont(8);
                break;
            case 10:
                d.selectFont(0);
                break;
            case 11:
                d.selectFont(9);
                break;
            case 12:
                d.selectFont(0);
                break;
            case 13:
                d.selectFont(1);
                break;
            case 14:
                d.selectFont(2);
                break;
            case 15:
                d.selectFont(3);
                break;
            case 16:
                d.selectFont(4);
                break;
            case 17:
                d.selectFont(5);
                break;
            case 18:
                d.selectFont(6);
                break;
            case 19:
                d.selectFont(7);
                break;
            case 20:
                d.selectFont(8);
                break;
            case 21:
                d.selectFont(1);
                break;
            case 22:
                d.selectFont(9);
                break;
            case 23:
                d.selectFont(0);
                break;
            case 24:
                d.selectFont(1);
                break;
            case 25:
                d.selectFont(2);
                break;
            case 26:
                d.selectFont(3);
                break;
            case 27:
                d.selectFont(4);
                break;
            case 28:
                d.selectFont(5);
                break;
            // Negative indexes and every index above 28 select font 6.
            default:
                d.selectFont(6);
                break;
        }
    }
}
