/*
 * Records that the user earned the reward by setting element 0 of a one-element flag array.
 * Another object given the same array, such as ThemeAdCallback, can then read the result after the
 * ad closes.
 */
package app.ads.rewarded;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (type)
        {
            case 0:
            {
                Log.d(RewardedAdManager.TAG, "onUserEarnedReward");
                // The array needs at least one element, or this throws
                // ArrayIndexOutOfBoundsException. The type value does not change the outcome,
                // since both branches set the same flag.
                rewardEarned[0] = true;
                break;
            }
            default:
            {
                Log.d(RewardedAdManager.TAG, "onUserEarnedReward");
                rewardEarned[0] = true;
                break;
            }
        }
    }

    public RewardEarnedListener(boolean[] rewardEarned, int type) {
        this.type = type;
        this.rewardEarned = rewardEarned;
    }

    public final int type;
    public final boolean[] rewardEarned;
}
