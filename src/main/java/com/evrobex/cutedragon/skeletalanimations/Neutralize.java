/*
 * Eases every bone of the skeleton toward its positionStd and rotationStd over duration
 * milliseconds from the start time, then hands control to nextAnimation.
 */
package com.evrobex.cutedragon.skeletalanimations;

import java.util.Collection;
import java.util.Iterator;

public class Neutralize extends ASkeletAnimation {
	public int duration;
	public ASkeletAnimation nextAnimation;

	public Neutralize(int duration) {
		this.duration = duration;
	}

	@Override
	public void dt(long ms, int elapsedTime, float dt, SkeletalObject skeletalObject) {
		// percent is capped at 1; with duration 750 and 375 ms elapsed it is 0.5.
		float percent = (float) (ms - getStartTime()) / duration;

		if (percent > 1) {
			percent = 1;
		}
		Skelet skelet = skeletalObject.getSkelet();
		{
			Collection<Bone> values = skelet.getBones().values();
			for (Iterator<Bone> iterator = values.iterator(); iterator.hasNext();) {
				Bone bone = iterator.next();
				{
					float positionStd[] = bone.getPositionStd();
					float position[] = bone.getPosition();
					for (int i = 0; i < position.length; i++) {
						// Each step starts from the value written on the previous call, so each
						// call closes the fraction percent of the remaining gap. For example,
						// position 0.9 with std 0.5 at percent 0.5 becomes 0.7, and at percent 1
						// the value lands exactly on the std value.
						bone.movePosition(i, position[i] + (positionStd[i] - position[i]) * percent);
					}
				}
				{
					float rotationStd[] = bone.getRotationStd();
					float rotation[] = bone.getRotation();
					// rotation is iterated over as many axes as the position has
					for (int i = 0; i < bone.getPosition().length; i++) {
						bone.rotate(i, rotation[i] + (rotationStd[i] - rotation[i]) * percent);
					}
				}
			}
		}
		// Passing false keeps setCurrentAnimation from wrapping nextAnimation in yet another
		// Neutralize.
		if (percent == 1) {
			skeletalObject.setCurrentAnimation(nextAnimation, false);
		}
	}

}
