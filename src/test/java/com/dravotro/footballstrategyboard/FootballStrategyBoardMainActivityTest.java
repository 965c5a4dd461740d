/*
 * Robolectric tests that build the activity anew before each test and reach the pieces by their
 * child index in the field layout. The helpers send synthetic touches straight to a view and run
 * the main looper so that posted work finishes. They hold a touch long enough for the long press
 * to fire. Positions are read from layout margins, shirt numbers from the resource id behind a
 * button's background, and the drawing from rendered pixels. Saved state stays in shared
 * preferences and external storage across activities in one test, and several tests rely on that.
 */
package com.dravotro.footballstrategyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the board does, through the activity as Android starts it. The default device is mdpi,
 * so one button step is 30 px.
 */
@RunWith(RobolectricTestRunner.class)
public class FootballStrategyBoardMainActivityTest {

	/**
	 * Start-grid positions are multiples of this, e.g. home(6) starts at left 30, top 60.
	 */
	private static final int STEP = 30;

	private FootballStrategyBoardMainActivity activity;
	private RelativeLayout field;

	@Before
	public void startBoard() {
		// setup() runs the activity through create, start, resume and becoming visible, so the
		// layout has run and the field has a real width and height.
		activity = Robolectric.buildActivity(FootballStrategyBoardMainActivity.class).setup().get();
		field = (RelativeLayout) activity.findViewById(R.id.football_field_layout);
	}

	// The field layout holds the image, the drawing view, 11 home, 11 away players and the ball.
	private Button home(int i) { return (Button) field.getChildAt(2 + i); }
	/**
	 * These indexes follow the order of the field's children; if pieces are added in a different
	 * order, every helper here points at the wrong view.
	 */
	private Button away(int i) { return (Button) field.getChildAt(13 + i); }
	private Button ball() { return (Button) field.getChildAt(24); }
	private View drawing() { return field.getChildAt(1); }

	private static MarginLayoutParams lp(View view) {
		return (MarginLayoutParams) view.getLayoutParams();
	}

	private static int picture(Button button) {
		// A shirt number is checked as the drawable resource the background was created from, not
		// as visible text.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	private static boolean touch(View view, int action, float x, float y) {
		// Coordinates are local to the view, since the event goes straight to it. The return value
		// tells whether the view took the event.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		boolean taken = view.dispatchTouchEvent(event);
		event.recycle();
		return taken;
	}

	private static void idle() {
		// Runs what is queued on the main looper, such as work posted by click handlers or dialog
		// buttons.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private static void drag(View view, int dx, int dy) {
		touch(view, MotionEvent.ACTION_DOWN, 100, 100);
		// A single MOVE by (dx, dy) shifts the piece by exactly that much; e.g. home(0) goes from
		// (0, 30) to (40, 90).
		touch(view, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy);
		touch(view, MotionEvent.ACTION_UP, 100 + dx, 100 + dy);
	}

	/** Touches and holds a piece past the long press time, then lets go. */
	private static Dialog hold(View view, int moveBy) throws InterruptedException {
		touch(view, MotionEvent.ACTION_DOWN, 100, 100);
		if (moveBy != 0) touch(view, MotionEvent.ACTION_MOVE, 100 + moveBy, 100);
		// Sleeps and then runs the looper so that a long-press callback due by then fires before
		// the finger is lifted.
		Thread.sleep(800);
		idle();
		touch(view, MotionEvent.ACTION_UP, 100 + moveBy, 100);
		// When no dialog opened, this is still the earlier one (the notice), which is how tests
		// detect that nothing appeared.
		return ShadowDialog.getLatestDialog();
	}

	private void number(Button player, String text) throws InterruptedException {
		AlertDialog dialog = (AlertDialog) hold(player, 0);
		((EditText) dialog.findViewById(R.id.number_edittext)).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private void stroke() {
		touch(drawing(), MotionEvent.ACTION_DOWN, 40, 40);
		touch(drawing(), MotionEvent.ACTION_MOVE, 80, 80);
		touch(drawing(), MotionEvent.ACTION_UP, 120, 120);
	}

	/** The drawing view's pixel on the stroke's line. */
	private int strokePixel() {
		// Renders only the drawing view. Point (80, 80) lies on the stroke from (40, 40) to (120,
		// 120), and 0 means fully transparent.
		Bitmap shown = Bitmap.createBitmap(field.getWidth(), field.getHeight(), Bitmap.Config.ARGB_8888);
		drawing().draw(new Canvas(shown));
		return shown.getPixel(80, 80);
	}

	private void assertStartGrid() {
		for (int i = 0; i < 11; i++) {
			// i = 7 gives column 60 and row 2, so home(7) starts at (60, 60) and away(7) at (60,
			// 120).
			int column = STEP * (i < 5 ? i : i - 5);
			assertEquals(column, lp(home(i)).leftMargin);
			assertEquals(STEP * (i < 5 ? 1 : 2), lp(home(i)).topMargin);
			assertEquals(R.drawable.blue_button_0, picture(home(i)));
			assertEquals(column, lp(away(i)).leftMargin);
			assertEquals(STEP * (i < 5 ? 3 : 4), lp(away(i)).topMargin);
			assertEquals(R.drawable.red_button_0, picture(away(i)));
		}
		assertEquals(0, lp(ball()).leftMargin);
		assertEquals(STEP * 5, lp(ball()).topMargin);
	}

	private File backupFile() {
		// The save button writes the drawing to this file.
		return new File(Environment.getExternalStorageDirectory(), "sampleapps/footballstrategyboard/strategy.png");
	}

	@Test
	public void startOpensTheBoard() {
		ImageView image = (ImageView) activity.findViewById(R.id.football_field_imageview);
		assertNotNull(image.getDrawable());
		assertEquals(field.getWidth(), image.getWidth());
		assertEquals(field.getHeight(), image.getHeight());
		assertTrue(drawing() instanceof FingerDrawingView);
		assertEquals(field.getWidth(), drawing().getWidth());
		assertEquals(field.getHeight(), drawing().getHeight());
		// 25 children = field image + drawing view + 11 home + 11 away + ball.
		assertEquals(25, field.getChildCount());
		assertStartGrid();
		assertEquals(R.drawable.football, picture(ball()));
		for (int id : new int[] {R.id.save_button, R.id.load_button, R.id.reset_button, R.id.erase_button,
				R.id.home_cb, R.id.away_cb, R.id.football_cb, R.id.drawing_cb}) {
			TextView view = (TextView) activity.findViewById(id);
			assertTrue(view.isShown());
			assertFalse(view.getText().toString().isEmpty());
		}
		assertFalse(((CheckBox) activity.findViewById(R.id.drawing_cb)).isChecked());
	}

	@Test
	public void noticeShowsTextAndMarketLink() {
		AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		TextView main = (TextView) notice.findViewById(R.id.main_notice_textview);
		assertEquals(activity.getString(R.string.notice_main_msg), main.getText().toString());
		TextView sub = (TextView) notice.findViewById(R.id.sub_notice_textview);
		assertTrue(sub.getText().toString().contains(activity.getString(R.string.notice_sub_msg)));
		URLSpan[] links = ((Spanned) sub.getText()).getSpans(0, sub.length(), URLSpan.class);
		// Throws if the text carries no link span at all.
		assertTrue(links[0].getURL().startsWith("market://"));
	}

	@Test
	public void noticeTickedHidesItForThirtyDaysUntickedShowsItAgain() {
		AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
		// Closing with the box unticked lets the notice show again on the next start.
		notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// A fresh activity shares the preferences written by the previous one.
		startBoard();
		AlertDialog unticked = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotEquals(notice, unticked);
		assertTrue(unticked.isShowing());

		((CheckBox) unticked.findViewById(R.id.period_checkbox)).setChecked(true);
		unticked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		startBoard();
		// The same dialog is still the latest, so the new start showed no notice.
		assertSame(unticked, ShadowDialog.getLatestDialog());

		// Closed 31 days ago: the notice is back.
		activity.getSharedPreferences("FootballStrategy", Context.MODE_PRIVATE).edit()
				.putLong("period", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000).commit();
		startBoard();
		assertNotEquals(unticked, ShadowDialog.getLatestDialog());
	}

	@Test
	public void dragMovesPiecesAndKeepsThemInsideTheField() {
		drag(home(0), 40, 60);
		assertEquals(40, lp(home(0)).leftMargin);
		assertEquals(STEP + 60, lp(home(0)).topMargin);

		// Clamped: left −500 stops at 0, and down 10000 stops one 30 px piece above the bottom
		// edge.
		drag(ball(), -500, 10000);
		assertEquals(0, lp(ball()).leftMargin);
		assertEquals(field.getHeight() - STEP, lp(ball()).topMargin);
		drag(ball(), 10000, -10000);
		assertEquals(field.getWidth() - STEP, lp(ball()).leftMargin);
		assertEquals(0, lp(ball()).topMargin);
	}

	@Test
	public void holdingAPlayerSetsItsShirtNumber() throws InterruptedException {
		number(home(3), "7");
		assertEquals(R.drawable.blue_button_7, picture(home(3)));
		// Two-digit numbers pick a drawable of their own.
		number(away(10), "99");
		assertEquals(R.drawable.red_button_99, picture(away(10)));
	}

	@Test
	public void emptyNumberGivesZeroAndCancelChangesNothing() throws InterruptedException {
		number(home(1), "5");
		AlertDialog dialog = (AlertDialog) hold(home(1), 0);
		((EditText) dialog.findViewById(R.id.number_edittext)).setText("8");
		// Cancel must leave the number 5 set before.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(R.drawable.blue_button_5, picture(home(1)));
		// Confirming with an empty field sets 0.
		number(home(1), "");
		assertEquals(R.drawable.blue_button_0, picture(home(1)));
	}

	@Test
	public void moveCancelsTheHoldAndTheBallHasNoNumberDialog() throws InterruptedException {
		Dialog notice = ShadowDialog.getLatestDialog();
		// A 6 px move before the long press fires cancels it, and the ball opens nothing, so the
		// notice stays the latest dialog in both cases.
		assertSame(notice, hold(home(2), 6));
		assertSame(notice, hold(ball(), 0));
	}

	@Test
	public void checkBoxesShowAndHideThePieces() {
		click(R.id.home_cb);
		// Each box starts checked, and its first click hides only its own pieces.
		assertEquals(View.INVISIBLE, home(10).getVisibility());
		assertEquals(View.VISIBLE, away(0).getVisibility());
		click(R.id.away_cb);
		assertEquals(View.INVISIBLE, away(10).getVisibility());
		click(R.id.football_cb);
		assertEquals(View.INVISIBLE, ball().getVisibility());
		click(R.id.home_cb);
		click(R.id.away_cb);
		click(R.id.football_cb);
		assertEquals(View.VISIBLE, home(10).getVisibility());
		assertEquals(View.VISIBLE, away(10).getVisibility());
		assertEquals(View.VISIBLE, ball().getVisibility());
	}

	@Test
	public void drawingStaysAndHidesWithItsCheckBox() {
		// Drawing is off at start, so the view declines the touch and it reaches what lies below.
		assertFalse(touch(drawing(), MotionEvent.ACTION_DOWN, 40, 40));
		click(R.id.drawing_cb);
		stroke();
		assertNotEquals(0, strokePixel());
		click(R.id.drawing_cb);
		// Unticking hides the drawing without erasing it; ticking again shows the same stroke.
		assertEquals(0, strokePixel());
		click(R.id.drawing_cb);
		assertNotEquals(0, strokePixel());
	}

	@Test
	public void eraseClearsTheDrawing() {
		click(R.id.drawing_cb);
		stroke();
		click(R.id.erase_button);
		assertEquals(0, strokePixel());
	}

	@Test
	public void saveWritesTheDrawingAndPositions() {
		click(R.id.drawing_cb);
		stroke();
		drag(away(4), 50, 20);
		click(R.id.save_button);
		assertEquals(activity.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast());
		Bitmap saved = BitmapFactory.decodeFile(backupFile().getPath());
		assertEquals(field.getWidth(), saved.getWidth());
		assertNotEquals(0, saved.getPixel(80, 80));
		// (200, 40) is off the stroke, so it must stay transparent in the file.
		assertEquals(0, saved.getPixel(200, 40));
		// away(4) starts at column 4 × 30 = 120 and is dragged 50 px, so 170 is stored.
		assertEquals(4 * STEP + 50, activity.getSharedPreferences("FootballStrategy", Context.MODE_PRIVATE)
				.getInt("Away_X_4", -1));

		// Once the file and its directory are gone, the next save reports failure.
		assertTrue(backupFile().delete() && backupFile().getParentFile().delete());
		click(R.id.save_button);
		assertEquals(activity.getString(R.string.save_not_ok), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadBringsBackTheSavedBoard() throws InterruptedException {
		click(R.id.drawing_cb);
		stroke();
		drag(home(7), 70, 90);
		number(home(7), "10");
		click(R.id.save_button);
		// Reset and hiding home before loading make the load itself restore position, number and
		// visibility.
		click(R.id.reset_button);
		click(R.id.home_cb);

		click(R.id.load_button);
		assertNotEquals(0, strokePixel());
		// home(7) starts at (60, 60), so after the drag it is at (130, 150).
		assertEquals(2 * STEP + 70, lp(home(7)).leftMargin);
		assertEquals(2 * STEP + 90, lp(home(7)).topMargin);
		assertEquals(R.drawable.blue_button_10, picture(home(7)));
		assertEquals(View.VISIBLE, home(7).getVisibility());
	}

	@Test
	public void loadWithNothingSavedSaysSo() {
		click(R.id.load_button);
		assertEquals(activity.getString(R.string.no_saved), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadWithoutSavedPositionsPutsPiecesOnTheStartGrid() {
		click(R.id.save_button);
		// Leaves the image saved but no positions, so loading has to fall back to the start grid.
		activity.getSharedPreferences("FootballStrategy", Context.MODE_PRIVATE).edit().clear().commit();
		for (int i = 0; i < 11; i++) {
			drag(home(i), 100, 100);
			drag(away(i), 100, 100);
		}
		click(R.id.load_button);
		assertStartGrid();
	}

	@Test
	public void resetClearsTheDrawingAndPutsPiecesBack() throws InterruptedException {
		click(R.id.drawing_cb);
		stroke();
		number(away(6), "4");
		drag(away(6), 80, 10);
		drag(ball(), 90, 20);
		// Reset must undo the stroke, the moves and the shirt number set on away(6).
		click(R.id.reset_button);
		assertEquals(0, strokePixel());
		assertStartGrid();
	}
}
