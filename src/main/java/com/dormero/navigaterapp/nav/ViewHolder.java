/*
 * Package-private fields with no behaviour; the boxed Integer ids stay null until set.
 */
package com.dormero.navigaterapp.nav;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views and ids of one SearchListAdapter row.
 */
final class ViewHolder {
	ImageView image;
	TextView title;
	Integer enumId;
	Integer id;
}
