/*
 * Holds integer resource ids for raw files as public static fields, which other code reads when it
 * needs one of these files; the class is abstract and has only static members.
 */
package app.clock.ui;

/**
 * Raw resource ids of the bundled sounds and other raw files.
 */
public abstract class SoundResources {
    /**
     * The fields are not final, so any code can reassign them, and later readers see whatever
     * value was stored last.
     */
    public static int timer1 = 2131886099;
    public static int timer2 = 2131886100;
    public static int timer3 = 2131886101;
    public static int tone1 = 2131886102;
    public static int tone2 = 2131886103;
    public static int tone3 = 2131886104;
    public static int tone4 = 2131886105;
    public static int tone5 = 2131886106;
    public static int r0coolsoft = 2131886089;
    public static int r1musicboxdancer = 2131886090;
    public static int r2rainbowforest = 2131886091;
    public static int r3tistheseason = 2131886092;
    public static int r4floortangoringtone = 2131886093;
    public static int r5runaway = 2131886094;
    public static int r6kissthesky = 2131886095;
    public static int r7nicemelody = 2131886096;
    public static int r8amazement = 2131886097;
    public static int r9thefirstnoel = 2131886098;
    public static int beep = 2131886080;
    public static int chime1 = 2131886081;
    public static int chime3 = 2131886082;
    public static int djtone = 2131886083;
    public static int html_player_vast = 2131886085;
    public static int motivation = 2131886087;
    public static int omsdk_v_1_0 = 2131886088;
}
