/** Stand-in for the Pangle/GroMore mediation SDK: the reward granted for a watched video. */
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
