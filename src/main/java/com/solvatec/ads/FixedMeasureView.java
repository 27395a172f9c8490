/*
 * SimpleComponent subclass built around a supplied view. Its measuring forwards the incoming width
 * and height specs unchanged to the parent class.
 */
package com.solvatec.ads;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public class FixedMeasureView extends SimpleComponent implements MeasureListener {

	/**
	 * The view is passed straight to SimpleComponent, which does the wrapping.
	 */
	public FixedMeasureView(View view){
		super(view);
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Constant condition: measuring is always delegated to the parent class
		if (1 == 0) {
			setMeasuredDimension(0,0);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
}
