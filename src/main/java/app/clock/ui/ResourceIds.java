/*
 * Holds integer ids of menu resources as static fields of an abstract class that has no methods.
 */
package app.clock.ui;

/**
 * Menu resource ids.
 */
public abstract class ResourceIds {

    /**
     * The seventeen values are distinct and fill 2131623936 through 2131623952 with no gap, though
     * they are listed out of numeric order. The fields are not final, so any code can reassign
     * them.
     */
    public static int activity_main_drawer = 2131623936;
    public static int ampm_menu            = 2131623937;
    public static int example_menu         = 2131623938;
    public static int example_menu2        = 2131623939;
    public static int menu_alarm           = 2131623946;
    public static int menu_alarm_white     = 2131623947;
    public static int menu_main            = 2131623948;
    public static int menu_main_white      = 2131623949;
    public static int main_white           = 2131623943;
    public static int main_black           = 2131623940;
    public static int search_main          = 2131623951;
    public static int popup_menu           = 2131623950;
    public static int timegoal_menu        = 2131623952;
    public static int main_black_new       = 2131623942;
    public static int main_white_new       = 2131623945;
    public static int main_white_level2    = 2131623944;
    public static int main_black_level2    = 2131623941;
}
