/*
 * Draws a RAM-boost gauge as an abstract BitmapDrawable: the constructor decodes background,
 * cover, shape and optional percent-image bitmaps by resource name. It also reads a fill color.
 * setRamProgress stores a value from which draw fills a colored bar rising from the bottom of a
 * configurable sub-area, masked by the shape bitmap. The four percent-area setters set that
 * sub-area as fractions of the bounds, and they must be called before drawing to take effect. The
 * drawable then overlays the centered "N%" label and the cover bitmap.
 */
package com.nordetix.launcher.theme.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.nordetix.launcher.theme.base.util.ResUtil;

/**
 * 需要显示为数字的图片继承该类
 * 需要参考Boost-Bg进行构造
 */
public abstract class BaseBoostDrawable extends BitmapDrawable {
	/**
	 * In sp units; the constructor converts it to pixels for the text paint, while
	 * getPercentTextSize still returns this raw sp value.
	 */
	protected final int DEFUALT_PERCENT_TEXT_SIZE = 8;
	protected final int MAX_RAM_PERCENT = 100;
	/**
	 * DST_IN keeps the layer's existing pixels only where the shape bitmap is opaque, trimming the
	 * fill to the gauge outline.
	 */
	private PorterDuffXfermode mDstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	/**
	 * SRC_IN paints the percent image only over pixels the fill rectangle has already covered.
	 */
	private PorterDuffXfermode mImagePercentMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	protected int mRamProgress;
	protected Context mContext;
	Rect mTextArea = new Rect();
	private Bitmap mBoostBg;
	private Bitmap mBoostCover;
	private Bitmap mBoostShape;
	private Bitmap mShapePercent;
	private int textColor = Color.BLACK;
	private int textSize = DEFUALT_PERCENT_TEXT_SIZE;

	/**
	 * Fractions of the bounds; the defaults make the fill area span the whole drawable.
	 */
	private float widthP = 1, heightP = 1, leftMarginP = 0, topMarginP = 0;
	private Paint mPaint;
	private Paint mTextAreaPaint;
	private Paint mTextPaint;
	private int mUsedColor;
	/**
	 * Fill fraction, progress divided by 100, so 45 becomes 0.45.
	 */
	private float mPercent;

	public BaseBoostDrawable(Context c) {
		mContext = c;
		DisplayMetrics dm = c.getResources().getDisplayMetrics();
		// Converting with the display metrics gives a size that follows the user's font scale.
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFUALT_PERCENT_TEXT_SIZE,
				dm);
		mPaint = new Paint();
		mPaint.setFilterBitmap(true);
		mPaint.setAntiAlias(true);
		mTextPaint = new Paint();

		mTextPaint.setFilterBitmap(true);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setColor(getTextColor());
		mTextPaint.setTextSize(textSize);

		mTextAreaPaint = new Paint();
		mTextAreaPaint.setColor(Color.RED);
		mTextAreaPaint.setAlpha(128);
		String packageName = c.getPackageName();
		Resources res = c.getResources();

		// "boost_bg", "boost_cover", "boost_shape", "boost_percent_color"
		// , "boost_percent_image"
		mUsedColor = res.getColor(ResUtil.getColorId(mContext, "boost_percent_color"));
		int bgId = ResUtil.getDrawableId(res, "boost_bg", packageName);
		mBoostBg = BitmapFactory.decodeResource(res, bgId);
		int coverId = ResUtil.getDrawableId(res, "boost_cover", packageName);
		mBoostCover = BitmapFactory.decodeResource(res, coverId);
		int shapeId = ResUtil.getDrawableId(res, "boost_shape", packageName);
		mBoostShape = BitmapFactory.decodeResource(res, shapeId);
		int percentImg = ResUtil.getDrawableId(mContext, "boost_percent_image");
		// The percent image is optional; with no id, mShapePercent stays null and draw skips that
		// compositing step.
		if (percentImg != 0) {
			mShapePercent = BitmapFactory.decodeResource(res, percentImg);
		}
	}

	public int getPercentTextSize() {
		return DEFUALT_PERCENT_TEXT_SIZE;
	}

	public int getTextColor() {
		return Color.BLACK;
	}
	
	public void setPercentAreaWidthPercent(float widthPercent) {
		if (widthPercent < 0 || widthPercent > 1) {
			throw new IllegalArgumentException("显示加速百分比的区域必须>=0，<=1");
		}

		this.widthP = widthPercent;
	}

	/**
	 * 设置显示百分比的区域的高度占整个BOOST-BG的高的百分比
	 * 
	 * @param heightPercent
	 */
	public void setPercentAreaHeightPercent(float heightPercent) {
		if (heightPercent < 0 || heightPercent > 1) {
			throw new IllegalArgumentException("显示加速百分比的区域必须>=0&&<=1");
		}

		this.heightP = heightPercent;
	}

	/**
	 * 设置加速百分比的区域距左边的百分比，参考为整个Drawable的宽度
	 * 
	 * @param marginLeftP
	 */
	public void setPercentAreaMarginLeftPercent(float marginLeftP) {
		if (marginLeftP < 0 || marginLeftP > 1) {
			throw new IllegalArgumentException("加速百分比的区域距左边的百分比必须>=0&&<=1");
		}
		this.leftMarginP = marginLeftP;
	}

	public void setPercentAreaMarginTopPercent(float marginTopP) {
		if (marginTopP < 0 || marginTopP > 1) {
			throw new IllegalArgumentException("加速百分比的区域距顶部的百分比>=0&&<=1");
		}
		this.topMarginP = marginTopP;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (canvas != null && mTextPaint != null) {
			Rect rect = this.getBounds();
			if (mBoostBg == null) {
				// 资源文件不存在，不用画
				return;
			}
			canvas.drawBitmap(mBoostBg, null, rect, mPaint);

			// The offscreen layer confines the xfermode blending to fill, image and shape, leaving
			// the already-drawn background untouched.
			int sc = canvas.saveLayer(rect.left, rect.top, rect.right, rect.bottom, mPaint, Canvas.ALL_SAVE_FLAG);
			mPaint.setColor(mUsedColor);
			int marginTop = rect.top + (int) (topMarginP * rect.height());
			int marginLeft = rect.left + (int) (leftMarginP * rect.width());
			int displayAreaHeight = (int) (rect.height() * heightP);
			int displayAreaWidth = (int) (rect.width() * widthP);
			// The margins are taken as fractions of the bounds' size, measured from rect.left and
			// rect.top.
			int percentRectLeft = marginLeft;
			// Example: bounds top 0, height 200, topMarginP 0.1, heightP 0.5 gives marginTop 20
			// and area height 100; at mPercent 0.3 the top is 20 + 0.7 × 100 = 90, so a 30 px bar
			// sits at the area's bottom.
			int percentRectTop = (int) (marginTop + (1 - mPercent) * displayAreaHeight);
			int percentRectRight = percentRectLeft + displayAreaWidth;
			int percentRectBottom = marginTop + displayAreaHeight;
			canvas.drawRect(percentRectLeft, percentRectTop, percentRectRight, percentRectBottom, mPaint);
			
			if (mShapePercent != null) {
				mPaint.setXfermode(mImagePercentMode);
				canvas.drawBitmap(mShapePercent, null, rect, mPaint);
			}
			mPaint.setXfermode(mDstInMode);
			 canvas.drawBitmap(mBoostShape, null, rect, mPaint);
			 // Restoring merges the masked layer onto the canvas; clearing the xfermode afterwards
			 // makes the cover bitmap draw with normal blending.
			 canvas.restoreToCount(sc);
			 mPaint.setXfermode(null);

			// 100%表示
			String pc = mRamProgress + "%";
			mTextPaint.getTextBounds(pc, 0, pc.length(), mTextArea);

			int length = (int) mTextPaint.measureText(pc, 0, pc.length());
			int height = mTextArea.height();

			// Measured width centers the label horizontally; adding half the text-bounds height to
			// the center y sets the baseline so the glyphs sit roughly centered vertically.
			int drawX = rect.centerX() - length / 2;
			int drawY = rect.centerY() + height / 2;

			canvas.drawText(pc, drawX, drawY, mTextPaint);

			canvas.drawBitmap(mBoostCover, null, getBounds(), mPaint);

		}
	}

	/**
	 * The value is stored without clamping: the label shows it as given, and the fill fraction is
	 * the value over 100.
	 */
	public void setRamProgress(int percent) {
		this.mRamProgress = percent;
		mPercent = percent / 100f;
		
		// Schedules a redraw so the new fill and label appear.
		invalidateSelf();
	}

}
