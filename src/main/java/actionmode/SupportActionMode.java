package actionmode;

/**
 * The support library's action mode, as the callback adapter sees it.
 */
public abstract class SupportActionMode extends androidx.appcompat.view.ActionMode {
}
