/*
 * Keeps the finger drawing as a transparent ARGB bitmap the size of the field. Each finished
 * stroke is painted into that bitmap through mCanvas. The stroke still under the finger lives in
 * mPath and is drawn over the bitmap in onDraw. initCanvas must run before clearing, backing up,
 * restoring, saving, loading, or ending a stroke, because all of these use mBitmap or mCanvas
 * without a null check. Touches are taken only while drawing is enabled.
 */
package com.dravotro.footballstrategyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 作戦ボードの上に指で絵を描くView
 */
public class FingerDrawingView extends View {

	// 描いた絵を持つBitmapとそのCanvas
	private Bitmap mBitmap;
	/**
	 * Draws into mBitmap, so whatever is painted through it becomes part of the kept drawing.
	 */
	private Canvas mCanvas;
	// Drawing を外した時に残す絵
	private Bitmap mBackupBitmap;
	// 描いている途中の線
	private Path mPath;
	private Paint mPaint;
	private boolean mDrawingEnable;

	public FingerDrawingView(Context context) {
		super(context);

		mPath = new Path();
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(Color.YELLOW);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		// The width is 4 dp, so it is 4 px at density 1 and 8 px at density 2.
		mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
		// The Drawing box starts unchecked, so touches pass through to the field.
		mDrawingEnable = false;
	}

	/**
	 * Makes the drawing surface the field's size, fully transparent.
	 */
	public void initCanvas(int width, int height) {
		// ARGB_8888 starts fully transparent, so only the strokes cover the field image beneath.
		mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);
		invalidate();
	}

	public void setDrawingEnable(boolean check) {
		mDrawingEnable = check;
	}

	public void clearDrawing() {
		mBitmap.eraseColor(Color.TRANSPARENT);
		invalidate();
	}

	// 書いている作戦ボードを残す
	public void backupCanvas() {
		// The copy is immutable (false), so later strokes cannot change what restoreCanvas puts
		// back.
		mBackupBitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	// 残した作戦ボードを戻す. With nothing kept aside the drawing stays as it is.
	public void restoreCanvas() {
		if (mBackupBitmap == null) return;
		// Clearing first makes the restore replace the current strokes, because drawBitmap blends
		// onto the pixels that are already there.
		clearDrawing();
		mCanvas.drawBitmap(mBackupBitmap, 0, 0, null);
	}

	/**
	 * Writes the drawing to path as a PNG file.
	 *
	 * @return false when the file can't be written
	 */
	public boolean saveCanvas(String path) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the quality argument has no effect; compress's own result is
			// passed through, and the stream is closed on every path.
			return mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Replaces the drawing with the PNG file at path.
	 *
	 * @return false when there is no such file or it can't be read
	 */
	public boolean loadCanvas(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) return false;
		clearDrawing();
		// The file is drawn unscaled at the top-left corner, so a larger image is cut off and a
		// smaller one leaves the rest transparent.
		mCanvas.drawBitmap(bitmap, 0, 0, null);
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mBitmap != null) canvas.drawBitmap(mBitmap, 0, 0, null);
		// After ACTION_UP the path is empty, so this draws nothing between strokes.
		canvas.drawPath(mPath, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Drawing が外れている時はTouchを受け取らない
		if (!mDrawingEnable) return false;

		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Reset on DOWN so that a stroke left unfinished by an earlier gesture is not joined
			// to the new one.
			mPath.reset();
			mPath.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			mPath.lineTo(x, y);
			break;
		case MotionEvent.ACTION_UP:
			// 描き終わった線を絵に残す
			mPath.lineTo(x, y);
			mCanvas.drawPath(mPath, mPaint);
			mPath.reset();
			break;
		default:
			break;
		}
		invalidate();
		// Taking DOWN makes Android deliver the MOVE and UP events of the same gesture to this
		// view.
		return true;
	}
}
