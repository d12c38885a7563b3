/*
 * Stores a skeleton's bones by name in a Hashtable; putBone replaces any bone under the same key
 * and returns the bone it was given, so the call can be used inline.
 */
package com.evrobex.cutedragon.skeletalanimations;

import java.util.Hashtable;

public class Skelet {
	protected Hashtable<String, Bone> bones = new Hashtable<String, Bone>();

	public Hashtable<String, Bone> getBones() {
		return bones;
	}

	public void setBones(Hashtable<String, Bone> bones) {
		this.bones = bones;
	}

	public Bone getBone(String name) {
		return getBones().get(name);
	}

	public Bone putBone(String key, Bone value) {
		getBones().put(key, value);
		return value;
	}
}
