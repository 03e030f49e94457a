/*
 * Strobes the alarm activity's camera torch on a background thread by flipping the activity's
 * shared flashOn flag: the activity's turnOffFlash handles the off step and an inline block
 * handles the on step.
 */
package app.clock.ui;

import android.hardware.Camera;

import com.veltara.clock.timer.theme.AlarmFireActivity1;

public final class FlashBlinkThread extends Thread {
    public final AlarmFireActivity1 activity;
    public final int cycles;

    public FlashBlinkThread(AlarmFireActivity1 activity) {
        this.activity = activity;
        this.cycles = 5000;
    }

    @Override
    public void run() {
        // The loop runs cycles * 2 = 10000 toggles at 100 ms each, about 1000 seconds.
        // Interrupting the thread makes sleep throw, and the outer catch then ends the loop.
        try {
            for (int i = 0; i < cycles * 2; i++) {
                if (this.activity.flashOn) {
                    this.activity.turnOffFlash();
                } else {
                    // switch the torch on
                    try {
                        if (!this.activity.flashOn) {
                            Camera camera = this.activity.camera;
                            // The torch is lit only when the activity already has a camera and
                            // parameters. Fresh parameters are read from the camera before torch
                            // mode is set, and any failure is ignored so the strobe keeps running.
                            if (camera != null && this.activity.cameraParams != null) {
                                this.activity.cameraParams = camera.getParameters();
                                this.activity.cameraParams.setFlashMode("torch");
                                this.activity.camera.setParameters(this.activity.cameraParams);
                                this.activity.camera.startPreview();
                                this.activity.flashOn = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Each toggle holds for 100 ms, so the torch strobes five times a second.
                sleep(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
