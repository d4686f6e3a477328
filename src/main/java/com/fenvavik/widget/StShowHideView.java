/*
 * Collapsible header view: the constructor that takes attributes reads a title from the
 * ShowHideView styleable and puts a header with that title and an icon at the top. Tapping
 * anywhere toggles the first child of linearLayout_description between 10 lines and effectively
 * unlimited lines and swaps the icon to match.
 */
package com.fenvavik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.constant.R;

public class StShowHideView extends LinearLayout {

	View ll_header;
	/**
	 * Starts true, so the first tap expands the text.
	 */
	boolean mIsHide = true;
	int mInitHeigh = -1;
	ImageView mIV;

	public StShowHideView(final Context context) {
		super(context);
	}

	public StShowHideView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		TypedArray styled = context.obtainStyledAttributes(attrs,
				R.styleable.ShowHideView, 0, 0);
		CharSequence title = styled
				.getString(R.styleable.ShowHideView_title);
		ll_header = inflate(context, R.layout.fenvavik_showhide_view, null);

		mIV = (ImageView) ll_header
				.findViewById(R.id.imageView_sh_icon);
		TextView tv = (TextView) ll_header
				.findViewById(R.id.textView_sh_title);
		tv.setText(title);
		// Inserting at index 0 keeps the header above the children declared for this view in XML.
		addView(ll_header, 0);
		setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				ViewGroup linear_v = (ViewGroup) findViewById(R.id.linearLayout_description);
				TextView tv = (TextView) linear_v.getChildAt(0);
				// Taps do nothing and the state does not flip when the description container has
				// no first child.
				if (tv != null) {
					if (mIsHide) {
						mIV.setImageResource(R.drawable.fenvavik_icon_expanded);
						tv.setMaxLines(999);
					} else {
						mIV.setImageResource(R.drawable.fenvavik_icon_collapse);
						tv.setMaxLines(10);
					}
					mIsHide = !mIsHide;
				}
			}
		});
	}
}
