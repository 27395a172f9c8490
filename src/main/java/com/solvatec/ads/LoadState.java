/*
 * Four load states; all() builds a fresh array in declaration order.
 */
package com.solvatec.ads;

public enum LoadState {
	Complete,//0
	Loading,//1
	Fail,//2
	End;//3

	public static final LoadState[] all(){
		return  new LoadState[]{Complete, Loading, Fail, End};
	}

}
