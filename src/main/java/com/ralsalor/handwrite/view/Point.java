/*
 * One recorded touch sample for DrawView, with flags for stroke start, end or fixed points.
 */
package com.ralsalor.handwrite.view;

class Point {
	float xSrc;
	float ySrc;
	
	float xDest;
	float yDest;
	
	boolean initial = false;
	boolean finish = false;
	boolean fixed = false;

	@Override
	public String toString() {
		return xSrc + ", " + ySrc + ", " + xDest + ", " + yDest;
	}
}
