/*
 * Adds onRewardEarned, which the reward manager calls before onAdClosed when a reward was granted.
 */
package com.evlaza.callback;

/**
 * 流量变现的回调接口
 */
public class RewardEventAdapter extends AdEventAdapter {

	public void onRewardEarned() {
	}

}
