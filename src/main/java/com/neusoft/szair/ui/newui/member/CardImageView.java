/*
 * Paints a membership card. initCard picks a background bitmap and text colour by card level,
 * matched case-insensitively, with unmatched levels falling back to the normal card. onDraw draws
 * that bitmap from the view's origin and places number, name and date at fractions of the bitmap's
 * width and height. Nothing is drawn until initCard has set the bitmap.
 */
package com.neusoft.szair.ui.newui.member;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renrilin.sz.R;

public class CardImageView extends View {

	private Bitmap cardBitmap;

	private String name;

	private String number;

	private String cardLevel;

	private String date;

	private Paint textpaint = new Paint();

	public CardImageView(Context context) {
		super(context);
	}

	public CardImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CardImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void initCard(String cardLevel, String number, String name,
			String date) {
		this.cardLevel = cardLevel;
		this.number = number;
		this.name = name;
		this.date = date;
		// Text size is a fixed 25 pixels. Positions scale with the bitmap's dimensions but glyph
		// size does not.
		this.textpaint.setTextSize(25);
		this.textpaint.setStrokeWidth(25);
		if ("Gold".equalsIgnoreCase(cardLevel)) {
			cardBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.card_gold);
			this.textpaint.setColor(this.getResources().getColor(
					R.color.card_gold));
		} else if ("Lifetime Platinum".equalsIgnoreCase(cardLevel)
				|| "Platinum".equalsIgnoreCase(cardLevel)) {
			cardBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.card_platinum);
			this.textpaint.setColor(this.getResources().getColor(
					R.color.card_platinum));
		} else if ("Silver".equalsIgnoreCase(cardLevel)) {
			cardBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.card_silver);
			this.textpaint.setColor(this.getResources().getColor(
					R.color.card_silver));
		} else if ("Junior".equalsIgnoreCase(cardLevel)) {
			cardBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.card_child);
			this.textpaint.setColor(this.getResources().getColor(
					R.color.card_child));
		} else {
			cardBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.card_normal);
			this.textpaint.setColor(this.getResources().getColor(
					R.color.card_normal));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (cardBitmap == null || cardBitmap.isRecycled()) {
			return;
		}

		Paint paint = new Paint();
		// An identity Matrix draws the bitmap at its own pixel size from the top-left, with no
		// scaling to the view's bounds.
		canvas.drawBitmap(cardBitmap, new Matrix(), paint);

		// For a 500-pixel-wide bitmap, the text starts at x = 90.
		float left = 0.18f * (float) cardBitmap.getWidth();

		// 绘制文字
		if ("Gold".equalsIgnoreCase(cardLevel)
				|| "Lifetime Platinum".equalsIgnoreCase(cardLevel)
				|| "Platinum".equalsIgnoreCase(cardLevel)
				|| "Silver".equalsIgnoreCase(cardLevel)) {
			// Gold, platinum and silver cards use baselines at 74%, 82% and 94% of the height. On
			// a 300-pixel-tall bitmap those are 222, 246 and 282.
			canvas.drawText(number, left, 0.74f * (float) cardBitmap.getHeight(),
					textpaint);
			canvas.drawText(name, left, 0.82f * (float) cardBitmap.getHeight(),
					textpaint);
			canvas.drawText(date, left, 0.94f * (float) cardBitmap.getHeight(),
					textpaint);
		} else if ("Junior".equalsIgnoreCase(cardLevel)) {
			// Junior cards start further right at 20% of the width, place text higher on the card,
			// and omit the date.
			float left2 = 0.20f * (float) cardBitmap.getWidth();
			canvas.drawText(number, left2, 0.44f * (float) cardBitmap.getHeight(),
					textpaint);
			canvas.drawText(name, left2, 0.54f * (float) cardBitmap.getHeight(),
					textpaint);
		} else {
			// Every other level draws number and name at 81% and 89% of the height, and no date.
			canvas.drawText(number, left, 0.81f * (float) cardBitmap.getHeight(),
					textpaint);
			canvas.drawText(name, left, 0.89f * (float) cardBitmap.getHeight(),
					textpaint);
		}
	}
}
