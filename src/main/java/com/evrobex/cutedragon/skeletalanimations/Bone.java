/*
 * Links a SceneObject to normalized per-axis values. movePosition and rotate store a fraction and
 * write min + (max - min) * fraction into the object's position or rotation array, so fractions 0
 * and 1 land on the configured bounds. The stored fractions and the Std arrays, which start at the
 * midpoint 0.5, are what Neutralize reads and eases toward.
 */
package com.evrobex.cutedragon.skeletalanimations;

import com.amaxsoftware.oge.objects.SceneObject;

public class Bone {

	protected SceneObject object;
	protected float[] rotationMin, rotationMax;
	/**
	 * rotation and position keep the last fractions written, for three axes indexed 0 to 2.
	 */
	protected float[] rotation = new float[3], rotationStd = { 0.5f, 0.5f, 0.5f };
	protected float[] position = new float[3], positionMin, positionMax, positionStd = { 0.5f, 0.5f, 0.5f };
	/**
	 * Without rotation bounds, rotate only records the fraction and leaves the object's rotation
	 * untouched.
	 */
	public Bone(SceneObject object, float[] positionMin, float[] positionMax){
		setObject(object);
		setPositionMin(positionMin);
		setPositionMax(positionMax);
		
	}
	public Bone(SceneObject object, float[] positionMin,
			float[] positionMax, float[] rotationMin, float[] rotationMax) {
		setObject(object);
		setPositionMin(positionMin);
		setPositionMax(positionMax);
		setRotationMin(rotationMin);
		setRotationMax(rotationMax);
		
	}

	public void move(float x, float y) {
		movePosition(0, x);
		movePosition(1, y);
	}

	/**
	 * Uses the same fraction on all three axes, so with bounds 0..10 on each axis, 0.3 puts the
	 * object at 3,3,3.
	 */
	public void move(float scale) {
		movePosition(0, scale);
		movePosition(1, scale);
		movePosition(2, scale);
	}

	/**
	 * Axis 2 is the only one this overload drives.
	 */
	public void rotate(float a) {
		rotate(2, a);
	}

	protected void rotate(int i, float v) {
		rotation[i] = v;
		if (rotationMin != null && rotationMax != null) {
				object.getRotation()[i] = rotationMin[i] + (rotationMax[i] - rotationMin[i]) * v;
		}
	}

	/**
	 * Unlike rotate, this always writes to the object, so positionMin and positionMax must both be
	 * set for axis i.
	 */
	public void movePosition(int i, float v) {
		position[i] = v;
			object.getPosition()[i] = positionMin[i] + (positionMax[i] - positionMin[i]) * v;

	}

	public SceneObject getObject() {
		return object;
	}

	public void setObject(SceneObject object) {
		this.object = object;
	}

	public float[] getRotationMin() {
		return rotationMin;
	}

	public void setRotationMin(float[] rotationMin) {
		this.rotationMin = rotationMin;
	}

	public float[] getRotationMax() {
		return rotationMax;
	}

	public void setRotationMax(float[] rotationMax) {
		this.rotationMax = rotationMax;
	}

	public float[] getRotation() {
		return rotation;
	}

	public void setRotation(float[] rotation) {
		this.rotation = rotation;
	}

	public float[] getRotationStd() {
		return rotationStd;
	}

	public void setRotationStd(float[] rotationStd) {
		this.rotationStd = rotationStd;
	}

	public float[] getPositionMin() {
		return positionMin;
	}

	public void setPositionMin(float[] positionMin) {
		this.positionMin = positionMin;
	}

	public float[] getPositionMax() {
		return positionMax;
	}

	public void setPositionMax(float[] positionMax) {
		this.positionMax = positionMax;
	}

	public float[] getPosition() {
		return position;
	}

	public void setPosition(float[] position) {
		this.position = position;
	}

	public float[] getPositionStd() {
		return positionStd;
	}

	public void setPositionStd(float[] positionStd) {
		this.positionStd = positionStd;
	}
}
