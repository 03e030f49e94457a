/*
 * Fifteen public, non-final static int fields, each named for a view used by the video player,
 * such as skip, mute, replay, end card and progress views.
 */
package video.res;

public abstract class ViewIds
{
    public static int closeView = 2131362189;
    public static int count_down = 2131362206;
    public static int endCardLayout = 2131362265;
    public static int endCardView = 2131362266;
    public static int ic_context_icon = 2131362429;
    public static int linear_count_down = 2131362510;
    public static int muteView = 2131362592;
    public static int openURL = 2131362639;
    public static int replayView = 2131362789;
    public static int skipView = 2131362873;
    public static int textureView = 2131363098;
    public static int tv_context_text = 2131363267;
    public static int videoPlayerLayout = 2131363278;
    public static int view_progress_bar = 2131363281;
    public static int view_progress_text = 2131363282;
}
