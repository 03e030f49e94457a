/*
 * Five public, non-final static int fields, named for video player layouts.
 */
package video.res;

public abstract class LayoutIds
{
    public static int content_info_layout = 2131558465;
    public static int controls = 2131558466;

    public static int end_card = 2131558489;
    public static int linear_player_count_down = 2131558518;
    public static int player_count_down = 2131558579;
}
