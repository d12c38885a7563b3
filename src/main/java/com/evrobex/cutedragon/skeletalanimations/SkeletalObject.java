/*
 * Ties a Skelet and one current animation to an OGEContext. The constructor registers a scene
 * behaviour and a touch behaviour with the context; each passes its call to this object, which
 * forwards it to the current animation. setCurrentAnimation cancels the old animation and starts
 * the new one, optionally placing a Neutralize in front that then hands over to it.
 */
package com.evrobex.cutedragon.skeletalanimations;

import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.context.ASceneBehaviour;

public class SkeletalObject {

	private OGEContext context;
	private Skelet skelet;
	private ASkeletAnimation currentAnimation;

	/**
	 * The anonymous behaviours call back through SkeletalObject.this, so they always act on this
	 * object's current animation.
	 */
	protected final ASceneBehaviour behaviour = new ASceneBehaviour(null) {
		@Override
		public void dt(OGEContext context, long ms, int elapsedTime, float dt) {
			SkeletalObject.this.dt(ms, elapsedTime, dt);
		}
	};

	protected final AOnTouchBehaviour onTouch = new AOnTouchBehaviour(null) {
		@Override
		public void onTouch(MotionEvent motionEvent, OGEContext context, float[] source, float[] forward) {
			SkeletalObject.this.onTouch(motionEvent);
		}

	};

	/**
	 * With neutralizeFirst set, bones first ease to their standard values over the default duration
	 * before the given animation starts.
	 */
	public void setCurrentAnimation(ASkeletAnimation currentAnimation, boolean neutralizeFirst) {
		// onCancel runs on the outgoing animation before the replacement's onStart resets its
		// start time.
		if (this.currentAnimation != null) {
			this.currentAnimation.onCancel();
		}
		if (neutralizeFirst) {
			Neutralize neutralize = getDefaultNeutralizeAnimation();
			neutralize.nextAnimation = currentAnimation;
			this.currentAnimation = neutralize;
		} else {
			this.currentAnimation = currentAnimation;
		}
		this.currentAnimation.onStart();
	}

	public void setCurrentAnimation(ASkeletAnimation currentAnimation) {
		setCurrentAnimation(currentAnimation, false);
	}

	/**
	 * A fresh instance is made on each call because setCurrentAnimation assigns its nextAnimation.
	 */
	public Neutralize getDefaultNeutralizeAnimation() {
		return new Neutralize(750);
	}

	public SkeletalObject(OGEContext context) {
		this.setContext(context);
		context.getSceneBehaviours().add(behaviour);
		context.getOnTouchBehaviours().add(onTouch);
		setSkelet(new Skelet());
	}

	public Skelet getSkelet() {
		return skelet;
	}

	public void setSkelet(Skelet skelet) {
		this.skelet = skelet;
	}

	public OGEContext getContext() {
		return context;
	}

	public void setContext(OGEContext context) {
		this.context = context;
	}

	/**
	 * Relies on setCurrentAnimation having run before the context first calls the scene behaviour.
	 */
	public void dt(long ms, int elapsedTime, float dt) {
		currentAnimation.dt(ms, elapsedTime, dt, this);
	}

	public void onTouch(MotionEvent motionEvent) {
		if (currentAnimation != null) {
			currentAnimation.onTouch(motionEvent, this);
		}
	}

	public ASkeletAnimation getCurrentAnimation() {
		return currentAnimation;
	}

}
