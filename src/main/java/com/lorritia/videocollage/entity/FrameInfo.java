/*
 * Groups the content cells of one frame layout in insertion order; the parse handler fills it, and
 * get and getContentSize index into it.
 */
package com.lorritia.videocollage.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FrameInfo implements Cloneable {
	List frameContents = new ArrayList();

	public void add(FrameContent frameContent) {
		frameContents.add(frameContent);
	}

	/**
	 * Builds a new FrameInfo holding a clone of each cell, so editing the copy's coordinates
	 * leaves this frame untouched.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		FrameInfo clone = new FrameInfo();
		for (Iterator iterator = frameContents.iterator(); iterator.hasNext();) {
			FrameContent frameContent = (FrameContent) iterator.next();
			clone.add((FrameContent) frameContent.clone());
		}
		return clone;
	}

	public FrameContent get(int index) {
		return (FrameContent) frameContents.get(index);
	}

	public int getContentSize() {
		return frameContents.size();
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List getFrameContents() {
		return frameContents;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FrameInfo [frameContents=");
		builder.append(frameContents);
		builder.append("]");
		return builder.toString();
	}

}
