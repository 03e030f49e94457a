/*
 * Two public, non-final static int fields grouped under browser resources.
 */
package browser.res;

public abstract class BrowserDimens
{
    public static int browser_actions_context_menu_max_width = 2131165270;
    public static int browser_actions_context_menu_min_padding = 2131165271;
}
