/*
 * Base for animations that a SkeletalObject drives by passing on its dt and onTouch calls to the
 * current animation. onStart stamps the start time that Neutralize and getNowSinPart measure
 * against. The helpers turn a time into a sine wave whose period is millis milliseconds.
 */
package com.evrobex.cutedragon.skeletalanimations;

import android.view.MotionEvent;

public abstract class ASkeletAnimation {
	protected long startTime;

	public abstract void dt(long ms, int elapsedTime, float dt, SkeletalObject skeletalObject);

	public void onCancel() {
	}

	public void onStart() {
		setStartTime(System.currentTimeMillis());
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void onTouch(MotionEvent event, SkeletalObject skeletalObject) {
	}

	/**
	 * Maps the time into one cycle: with millis 1000 and time 250 the angle is a quarter turn, so
	 * sin gives 1 and getAnimationPeriodValue gives 1.
	 */
	protected float getSinPart(int millis, long time) {
		return (float) Math.sin((time % millis) * 1.0 / millis * Math.PI * 2);
	}

	protected float getAnimationPeriodValue(int millis, long time) {
		return getSinPart(millis, time) / 2 + 0.5f;
	}

	protected float getNowSinPart(int millis) {
		float part = (float) Math.sin(((System.currentTimeMillis() - getStartTime()) % millis) * 1.0 / millis * Math.PI * 2);
		return (0.5f - part / 2);
	}

	protected float getNowAnimationPeriodValue(int millis) {
		// getNowSinPart is already 0..1, so it is not rescaled again.
		return getNowSinPart(millis);
	}
}
