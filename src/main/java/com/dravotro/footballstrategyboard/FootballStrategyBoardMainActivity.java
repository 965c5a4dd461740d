/*
 * Builds a touch-driven strategy board: eleven blue and eleven red player buttons plus a ball
 * button are created in code on top of a field image and a finger-drawing layer, and each can be
 * dragged within the field. Every button shares one touch listener that moves it by margin
 * changes. A long press on a player starts a timer, and the timer posts a message to a main-thread
 * Handler, which opens a dialog that sets the player's number and its numbered drawable. Save
 * writes positions and numbers to SharedPreferences and the drawing to a PNG on external storage,
 * and Load reads both back. A notice dialog is shown at startup unless the user dismissed it with
 * its checkbox within the last 30 days.
 */
package com.dravotro.footballstrategyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * アプリケーション Main クラス
 */
public class FootballStrategyBoardMainActivity extends Activity {

	static private final String TAG = "FootballStrategyBoardMainActivity";
	/**
	 * Gates only some of the log calls; the Log.i calls in the touch listener and the buttons run
	 * whatever its value.
	 */
	static private final boolean DEBUG = true;
	
	/**
	 * Bundle keys that carry the team (1 or 2) and the list index from the long-press timer thread
	 * to mMainHandler.
	 */
	static private final String MSG_KEY_TEAM = "Team";
	static private final String MSG_KEY_PLAYERID = "PlayerID";

	/**
	 * Joined to mDataDir in onCreate to form mBackupFilePath, which FingerDrawingView saves the
	 * drawing to and loads it from.
	 */
	static private final String BACKUPFILE_NAME = "strategy.png";

	// SharedPreference Name
	static private final String PREFS_NAME = "FootballStrategy";
	// SharedPreference Filed
	static private final String PREFS_PERIOD = "period";
	/**
	 * 30 days in milliseconds, 2,592,000,000; the 30L makes the product a long, since this value
	 * is above Integer.MAX_VALUE (2,147,483,647) and int arithmetic would overflow.
	 */
	static private final long ONE_MONTH_IN_MILLI_SEC = 30L*24*60*60*1000;
	// SharedPreference Filed
	static private final String PREFS_HOME = "Home";
	/**
	 * Key prefixes; saveStrategy and loadStrategy add an index, so player 3 of the home side uses
	 * "Home_X_3", "Home_Y_3" and "HomeNumber_3", and the ball uses "Ball_X" and "Ball_Y".
	 */
	static private final String PREFS_HOME_NUMBER = "HomeNumber";
	static private final String PREFS_AWAY = "Away";
	static private final String PREFS_AWAY_NUMBER = "AwayNumber";
	static private final String PREFS_BALL = "Ball";

	/**
	 * Delay in milliseconds before a held player button opens the numbering dialog, unless the
	 * finger moves more than 5 px or is lifted first.
	 */
	static private final int LONGPRESS_THRESHOLD = 500;
	/**
	 * Loops place indexes 0–4 in one row and indexes 5–10 in the next, so each side takes two rows
	 * of five and six buttons.
	 */
	static private final int MAX_TEAM_PLAYER_COUNT = 11;

	// データディレクトリ
	private File mDataDir;
	// バックアップFILEのパス
	private String mBackupFilePath;

	/**
	 * Parent of the field image, the drawing layer and all 23 buttons; its width and height are
	 * the drag bounds and the canvas size.
	 */
	private RelativeLayout mFieldBaseLayout;
	private ImageView mFieldImage;
	private FingerDrawingView mFingerDrawingView;
	private Button mSaveButton;
	private Button mLoadButton;
	private Button mResetButton;
	private Button mEraseButton;
	private CheckBox mHomeCheckBox;
	private CheckBox mAwayCheckBox;
	private CheckBox mFootballCheckBox;
	private CheckBox mDrawingCheckBox;

	private SharedPreferences mSharePref;
	  
	/**
	 * Index i in a button list matches index i in the number list of the same side, and that index
	 * is the playerId that findPlayerId returns and the timer message carries.
	 */
	private ArrayList<Button> mHomeTeamButtonList;
	private ArrayList<Button> mAwayTeamButtonList;
	/**
	 * Shirt number per player, 0 at start; setNumber keeps each entry in step with the drawable
	 * shown on the button.
	 */
	private ArrayList<Integer> mHomeTeamNumber;
	private ArrayList<Integer> mAwayTeamNumber;
	private Button mFootballImage;
	/**
	 * One listener shared by every player button and the ball, so the drag state fields below
	 * belong to whichever button is being touched.
	 */
	private View.OnTouchListener mPlayerTouchListener;

	/**
	 * Sizes in dp from setButtonBallSize; each use converts them to pixels as
	 * (int)(size*density+0.5f), which rounds to the nearest pixel.
	 */
	private int mButtonSize;
	private int mFootballSize;

	/**
	 * Raw screen distance since the previous move event, added to the button's margins.
	 */
	private int mDeltaX;
	private int mDeltaY;
	private int mPrevX;
	private int mPrevY;
	/**
	 * Raw screen point of ACTION_DOWN, used to tell a long press from a drag.
	 */
	private int mDownX;
	private int mDownY;
	/**
	 * Display density; the touch listener and setHomeTeamPlayer write it, and loadStrategy reads
	 * it for its default positions.
	 */
	private float scale;
	/**
	 * Field layout size, re-read on every touch event to clamp drags.
	 */
	private int width;
	private int height;
	/**
	 * False until the drawing canvas has been set up with initCanvas; the Save, Load and Drawing
	 * handlers each do that setup the first time one of them runs.
	 */
	private boolean mFirstCheck;
	/**
	 * A new Timer is made on each ACTION_DOWN; cancelling it on move or up stops the pending
	 * dialog.
	 */
	private Timer mLongPressTimer;
	/**
	 * True while the numbering dialog is pending or open; while it is true, move events are not
	 * consumed and the button does not move.
	 */
	private boolean mOpenNumberingDialog;
	/**
	 * Runs on the main thread, so the timer thread can open the dialog through it without touching
	 * views itself.
	 */
	private Handler mMainHandler;
	/**
	 * Lookup tables from a shirt number (index 0–99) to the matching blue or red button drawable.
	 */
	private int[] mBlueButton;
	private int[] mRedButton;

    /**
     * onCreate method
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_football_strategy_board_main);
        
        // Fills the drawable tables first, since setNumber indexes them whenever a number is set.
        initButtonResourceId();

        // The Handler must exist before any long press can start a timer that posts to it.
        initMainHandler();

        // Sizes must be set before the set*Player and setFootball calls build buttons from them.
        setButtonBallSize();
        
        mSharePref = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        mFirstCheck = false;

        // バックアップディレクトリ（外部）を取得し、存在しない場合は作成する
        mDataDir = new File(Environment.getExternalStorageDirectory(), "sampleapps/footballstrategyboard/");
        // A failure to create the directory is only logged, and onCreate carries on building the
        // board.
        if (!mDataDir.exists() && !mDataDir.mkdirs()) {
        	if (DEBUG) Log.d(TAG, "MatchDbAdapter() - failed to create directory");
        }
        // バックアップファイルのパスを決定
        mBackupFilePath = mDataDir.getPath() + File.separator + BACKUPFILE_NAME;

        // These views come from the layout; everything else on the board is added to
        // mFieldBaseLayout in code.
        mFieldBaseLayout = (RelativeLayout)findViewById(R.id.football_field_layout);
        mFieldImage = (ImageView)findViewById(R.id.football_field_imageview);

        // 選手映像のTouch Event発生時に実行されるListener
        mPlayerTouchListener = new View.OnTouchListener() {
        	
			@Override
			public boolean onTouch(View view, MotionEvent event) {

				// After addView in the set* methods the button's params are the RelativeLayout's
				// margin-capable type, so the cast holds and the margins are the button's position
				// in the field.
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

				// Read here rather than in onCreate, because the layout has no size until it has
				// been measured and laid out.
				width = mFieldBaseLayout.getWidth();
				height = mFieldBaseLayout.getHeight();
				scale = getResources().getDisplayMetrics().density;
				
				switch (event.getAction()) {

				// 選手のBUTTONを押した時の処理
				case MotionEvent.ACTION_DOWN:
					// For the ball, findTeam gives 0 and findPlayerId gives -1, which is why the
					// ball skips the long-press step.
					int team = findTeam((Button)view); // どのチームかを検索する
					int playerId = findPlayerId(team, (Button)view); // どのPlayerかを検索する

					// 選手BUTTON（ボール以外）を長押しした時の処理
					// ・背番号設定ダイログを表示する
					if (view != mFootballImage)
						handleLongPress(team, playerId); // 長押し処理

					// 選手BUTTONを触った場所を記憶する
					mPrevX = (int) event.getRawX();
					mPrevY = (int) event.getRawY();
					// The down point stays fixed for the whole gesture while mPrevX/mPrevY move on
					// each event, so the long-press test measures total travel.
					mDownX = mPrevX;
					mDownY = mPrevY;
					break;
					
				// 選手のBUTTONを触ったまま移動した時の処理
				case MotionEvent.ACTION_MOVE:
					// 背番号設定ダイログが表示してある時だけ何もしない
					if (mOpenNumberingDialog)
						return false;

					// 移動距離を計算する
					mDeltaX = (int) event.getRawX() - mPrevX;
					// The deltas are taken from the previous event, so each move adds only the
					// step since then; an early return above, while the dialog flag is set, leaves
					// the button where it is.
					mDeltaY = (int) event.getRawY() - mPrevY;
					// 長押しTimersを取り消す
					if (mLongPressTimer != null &&
						(Math.abs((int) event.getRawX() - mDownX) > 5 || Math.abs((int) event.getRawY() - mDownY) > 5)){
						// The timer is cancelled once the finger has moved more than 5 px on
						// either axis from the down point: a move from (100,100) to (104,103)
						// keeps it, but one to (106,100) cancels it.
						Log.i(TAG, "mPlayerTouchListener.onTouch(ACTION_MOVE): mLongPressTimer is canceled");
						mLongPressTimer.cancel();
					}
					
					// 移動先BUTTONの位置を設定する
					int leftMargin = lp.leftMargin + mDeltaX;
					// New top-left corner of the button in field pixels; a button at leftMargin 60
					// dragged by +15 px gets leftMargin 75.
					int topMargin  = lp.topMargin  + mDeltaY;
					
					// Clamps the button into the field using the player button size; with 30 dp at
					// density 2.0 (60 px) and a field 720 px wide, leftMargin is kept between 0
					// and 660.
					if (leftMargin < 0) leftMargin = 0;
					if (topMargin < 0) topMargin = 0;
					if (leftMargin > width-(int)(mButtonSize*scale+0.5f))
						leftMargin = width-(int)(mButtonSize*scale+0.5f);
					if (topMargin > height-(int)(mButtonSize*scale+0.5f))
						topMargin = height-(int)(mButtonSize*scale+0.5f);
					// Right and bottom margins are set to 0, so only left and top carry the
					// position.
					lp.setMargins(leftMargin, topMargin, 0,0);

					// Setting the params again is what makes the layout place the button at its
					// new margins.
					view.setLayoutParams(lp);

					// BUTTONを触った場所を記憶する
					mPrevX = (int) event.getRawX();
					// Stored so the next move event's delta starts from this point.
					mPrevY = (int) event.getRawY();

					break;

				// 選手のBUTTONを離した時の処理
				case MotionEvent.ACTION_UP:
					// Lifting the finger before LONGPRESS_THRESHOLD cancels the dialog; after the
					// timer has fired, cancel has no effect on the message already sent.
					if (mLongPressTimer != null) {
						// 長押しTimersをキャンセルする
						Log.i(TAG, "mPlayerTouchListener.onTouch(ACTION_UP): mLongPressTimer is canceled");
						mLongPressTimer.cancel();
						
					}
					break;
					
				default:
					break;
				}

				// Consuming the events makes sure the later MOVE and UP events of the gesture
				// reach this listener.
				return true;
			}

		};

		// finger drawing view
        mFingerDrawingView = new FingerDrawingView(this);
        // Added before the buttons so they are drawn above the drawing layer; it takes the field
        // image's layout params so it covers the same area.
        mFieldBaseLayout.addView(mFingerDrawingView, mFieldImage.getLayoutParams());

        // DynamicでHome Team部分を設定する
        setHomeTeamPlayer(mFieldBaseLayout);
        // DynamicでAwayの赤い選手ボタンを設定する
        setAwayTeamPlayer(mFieldBaseLayout);
        // DynamicでFootballボタンを設定する
        setFootball(mFieldBaseLayout);
        
        // Add Save Button and Event Listener
		mSaveButton = (Button) findViewById(R.id.save_button);
		// Save stores two things: player and ball data in SharedPreferences, then the drawing as a
		// PNG at mBackupFilePath; the toast reports only whether the PNG was written.
		mSaveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Log.i(TAG, "mSaveButton.onClick(): mBackupFilePath=" + mBackupFilePath);
				// If the canvas was never set up, it is created at the field size first, so a save
				// with no drawing writes an empty, fully transparent image.
				if (mFirstCheck == false) {
					// SAVEを初めて実行する場合は完全透明（絵無し）を保存する
					Log.i(TAG, "mLoadButton.onClick(): mBackupFilePath=" + mBackupFilePath);
					mFirstCheck = true;
					mFingerDrawingView.initCanvas(mFieldBaseLayout.getWidth(), mFieldBaseLayout.getHeight());
				}

				// 選手のポジション／背番号を記憶する
				saveStrategy();

				// 作戦ボードの絵をSDCARDに保存する
				if(mFingerDrawingView.saveCanvas(mBackupFilePath)){
					// Success and failure messages come from string resources.
					showToastMessage(getResources().getString(R.string.save_ok));
				} else {
					showToastMessage(getResources().getString(R.string.save_not_ok));
				}

			}
		});
        
        // Add Load Button and Event Listener
		mLoadButton = (Button) findViewById(R.id.load_button);
		// Load clears the current drawing, turns drawing on, then loads the PNG; positions and
		// numbers are restored only if the image loaded, so a missing file leaves the board as it
		// was apart from the cleared drawing.
		mLoadButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (mFirstCheck == false) {
					// LOADを初めて実行する場合は完全透明（絵無し）を保存する
					Log.i(TAG, "mLoadButton.onClick(): mBackupFilePath=" + mBackupFilePath);
					mFirstCheck = true;
					mFingerDrawingView.initCanvas(mFieldBaseLayout.getWidth(), mFieldBaseLayout.getHeight());
				}

				// 保存されている先の絵を消去して、画面を更新する
				mFingerDrawingView.clearDrawing();
				// Checking mDrawingCheckBox right after this runs its listener, which restores the
				// backed-up canvas before loadCanvas replaces it.
				mFieldBaseLayout.invalidate();
				// Drawingを表示する
				mDrawingCheckBox.setChecked(true);
				
				// 作戦ボードの絵を取得する
				if(mFingerDrawingView.loadCanvas(mBackupFilePath)){
					// Every layer is made visible so the restored positions can be seen; the
					// checkbox listeners do the showing.
					mHomeCheckBox.setChecked(true);
					mAwayCheckBox.setChecked(true);
					mFootballCheckBox.setChecked(true);
					mDrawingCheckBox.setChecked(true);
					// 選手のポジション／背番号を復元する
					loadStrategy();
					// 画面を更新する
					mFieldBaseLayout.invalidate();
				} else {
					showToastMessage(getResources().getString(R.string.no_saved));
				}
			}
		});

		// Add Reset Button and Event Listener
		mResetButton = (Button) findViewById(R.id.reset_button);
		// Reset clears the drawing, shows the drawing layer and the ball, and puts all 22 players
		// back in their start rows with number 0; it does not touch the saved data, and it leaves
		// the team checkboxes as they are.
		mResetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// 保存されている先の絵を消去して、画面を更新する
				mDrawingCheckBox.setChecked(true);
				// Clearing comes after the checkbox, because checking it may restore a backed-up
				// canvas that this call then wipes.
				mFingerDrawingView.clearDrawing();
				mFieldBaseLayout.invalidate();

				// Drawing／ボールを表示させる
				mDrawingCheckBox.setChecked(true);
				mFootballCheckBox.setChecked(true);

				// 選手のポジション／背番号を初期化する
				resetHomeTeamPlayer();
				// Each reset uses the same row offsets as the set* builders, so the board looks as
				// it did at startup.
				resetAwayTeamPlayer();
				resetFootball();

			}
		});

		// Add Erase Button and Event Listener
		mEraseButton = (Button) findViewById(R.id.erase_button);
		// Erase wipes the drawing only; players, the ball and the saved data stay as they are.
		mEraseButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Drawingをチェックされている時だけ作動する
				if (mDrawingCheckBox.isChecked() == false) return;

				// 保存されている先の絵を消去して、画面を更新する
				mFingerDrawingView.clearDrawing();
				mFieldBaseLayout.invalidate();
			}
		});

		// Add CheckBox and CheckEvent Listener
		mHomeCheckBox = (CheckBox) findViewById(R.id.home_cb);
        // Home and away visibility are tied to their checkboxes; Load turns both on again before
        // it restores positions.
        mHomeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean check) {
				Log.i(TAG, "mHomeCheckBox.onCheckedChanged(): isChecked=" + check);
				showHomeTeamPlayer(check);
			}
		});
        // Set after the listener is attached, so if this changes the state the listener shows the
        // home buttons.
        mHomeCheckBox.setChecked(true);
        
		mAwayCheckBox = (CheckBox) findViewById(R.id.away_cb);
        mAwayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean check) {
				Log.i(TAG, "mAwayCheckBox.onCheckedChanged(): isChecked=" + check);
				showAwayTeamPlayer(check);
			}
		});
        mAwayCheckBox.setChecked(true);
        
		mFootballCheckBox = (CheckBox) findViewById(R.id.football_cb);
		// Set before the ball listener is attached, so this call does not run showFootball; the
		// ball is already visible when it is created.
		mFootballCheckBox.setChecked(true);
        mFootballCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean check) {
				showFootball(check);
			}
		});
        
		mDrawingCheckBox = (CheckBox) findViewById(R.id.drawing_cb);
		// Set before the listener is attached, so drawing starts off without a callback and
		// without canvas setup.
		mDrawingCheckBox.setChecked(false);
		mDrawingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean check) {
				
				// Turns finger input on or off in the drawing layer in step with the checkbox.
				mFingerDrawingView.setDrawingEnable(check);

				if (check) {
					// The first check sets up a blank canvas at the field size, and later checks
					// bring back the copy saved when the box was last unchecked.
					if (mFirstCheck) {
						// 保存されている先の絵を表示して、画面を更新する
						mFingerDrawingView.restoreCanvas();
						mFieldBaseLayout.invalidate();
					} else {
						// 初めての場合はCanvasを初期化する
						mFirstCheck = true;
						mFingerDrawingView.initCanvas(mFieldBaseLayout.getWidth(), mFieldBaseLayout.getHeight());
					}
					
				} else {
					// 書いている作戦ボードを残す
					mFingerDrawingView.backupCanvas();
					// 保存されている先の絵を消去して、画面を更新する
					mFingerDrawingView.clearDrawing();
					// Unchecking hides the drawing by backing it up and then clearing it, so
					// checking the box again brings it back.
					mFieldBaseLayout.invalidate();
				}
			}
		});
		// Notice Dialogを表示する
		openNoticeDialog();
    }

    /**
     * ホーム側選手のDynamic Project
     *  
     * @param viewGroup
     */
    private void setHomeTeamPlayer(ViewGroup viewGroup) {

		// Writes the shared scale field, unlike the other builders, which use a local;
		// loadStrategy later relies on this field for its default positions.
		scale = getResources().getDisplayMetrics().density;
		mHomeTeamNumber = new ArrayList<Integer>();
		mHomeTeamButtonList = new ArrayList<Button>();

		// Each button gets number 0 and the blue number-0 drawable, and its list index becomes its
		// playerId.
		for (int i = 0; i < MAX_TEAM_PLAYER_COUNT; i++) {
		
			Button button = new Button(FootballStrategyBoardMainActivity.this);
		
			// ContainerとなるArrayListに入れる
			mHomeTeamNumber.add(0);
			mHomeTeamButtonList.add(button);
		
			// Square size in pixels: 30 dp at density 2.0 gives (int)(60+0.5) = 60 px.
			ViewGroup.LayoutParams buttonLayout =
				new ViewGroup.LayoutParams((int)(mButtonSize*scale+0.5f),
						                   (int)(mButtonSize*scale+0.5f));
			button.setBackgroundResource(R.drawable.blue_button_0);
			button.setLayoutParams(buttonLayout);
		
			// Set the TOUCH LISTENER
			button.setOnTouchListener(mPlayerTouchListener);
		
			// Adding to the RelativeLayout swaps the plain params for the group's margin-capable
			// type, which is why the margins are read after addView.
			viewGroup.addView(button);
		
			ViewGroup.MarginLayoutParams bl = (ViewGroup.MarginLayoutParams)button.getLayoutParams();
			// With a 60 px button, home index 2 goes to (120, 60) and index 7 to (120, 120): rows
			// one and two below the top edge.
			if (i < 5) {
				bl.setMargins((int)(mButtonSize*scale+0.5f)*i,
						      (int)(mButtonSize*scale+0.5f),
						      0, 0);
			} else {
				bl.setMargins((int)(mButtonSize*scale+0.5f)*(i-5),
						      (int)(mButtonSize*scale+0.5f)*2,
						      0, 0);
			}
			button.setLayoutParams(bl);
		}
    }

    /**
     * アウェイ側選手のDynamic Project
     *  
     * @param viewGroup
     */
    private void setAwayTeamPlayer(ViewGroup viewGroup) {

		float scale = getResources().getDisplayMetrics().density;
		mAwayTeamNumber = new ArrayList<Integer>();
		mAwayTeamButtonList = new ArrayList<Button>();

		for (int i = 0; i < MAX_TEAM_PLAYER_COUNT; i++) {
		
			Button button = new Button(FootballStrategyBoardMainActivity.this);
		
			// ContainerとなるArrayListに入れる
			mAwayTeamNumber.add(0);
			mAwayTeamButtonList.add(button);
		
			ViewGroup.LayoutParams buttonLayout =
				new ViewGroup.LayoutParams((int)(mButtonSize*scale+0.5f),
						                   (int)(mButtonSize*scale+0.5f));
			button.setBackgroundResource(R.drawable.red_button_0);
			button.setLayoutParams(buttonLayout);
		
			// Set the TOUCH LISTENER
			button.setOnTouchListener(mPlayerTouchListener);
		
			viewGroup.addView(button);
		
			ViewGroup.MarginLayoutParams bl = (ViewGroup.MarginLayoutParams)button.getLayoutParams();
			// Away rows sit at three and four button heights; with 60 px buttons, index 7 goes to
			// (120, 240).
			if (i < 5) {
				bl.setMargins((int)(mButtonSize*scale+0.5f)*i,
						      (int)(mButtonSize*scale+0.5f)*3,
						      0, 0);
			} else {
				bl.setMargins((int)(mButtonSize*scale+0.5f)*(i-5),
						      (int)(mButtonSize*scale+0.5f)*4,
						      0, 0);
			}
			button.setLayoutParams(bl);
		}
    }

    /**
     * ボールのDynamic Project
     * 
     * @param viewGroup
     */
    private void setFootball(ViewGroup viewGroup) {

		float scale = getResources().getDisplayMetrics().density;
	
			// The ball uses the shared touch listener but its own size, mFootballSize.
			mFootballImage = new Button(FootballStrategyBoardMainActivity.this);
	
			// set Football Button
			ViewGroup.LayoutParams buttonLayout =
				new ViewGroup.LayoutParams((int)(mFootballSize*scale+0.5f),
						                   (int)(mFootballSize*scale+0.5f));
			mFootballImage.setBackgroundResource(R.drawable.football);
			mFootballImage.setLayoutParams(buttonLayout);
	
			// Set the TOUCH LISTENER
			mFootballImage.setOnTouchListener(mPlayerTouchListener);
	
			viewGroup.addView(mFootballImage);
	
			ViewGroup.MarginLayoutParams bl =
					(ViewGroup.MarginLayoutParams)mFootballImage.getLayoutParams();
				// The ball starts at the left edge, five player-button heights down, below both
				// away rows (300 px with 60 px buttons).
				bl.setMargins(0, (int)(mButtonSize*scale+0.5f)*5, 0, 0);
			mFootballImage.setLayoutParams(bl);
	}

    /**
     * ホーム側選手の初期化
     *  
     */
    private void resetHomeTeamPlayer() {

		float scale = getResources().getDisplayMetrics().density;

		// Positions use the same formula as setHomeTeamPlayer, and the existing params object is
		// changed in place.
		for (int i = 0; i < MAX_TEAM_PLAYER_COUNT; i++) {
		
			Button button = mHomeTeamButtonList.get(i);

			ViewGroup.MarginLayoutParams bl = (ViewGroup.MarginLayoutParams)button.getLayoutParams();
			if (i < 5) {
				bl.setMargins((int)(mButtonSize*scale+0.5f)*i,
						      (int)(mButtonSize*scale+0.5f),
						      0, 0);
			} else {
				bl.setMargins((int)(mButtonSize*scale+0.5f)*(i-5),
						      (int)(mButtonSize*scale+0.5f)*2,
						      0, 0);
			}
			button.setLayoutParams(bl);
			// Number 0 restores the blank blue drawable and sets mHomeTeamNumber[i] back to 0
			// through setNumber.
			setNumber(button, 0);
		}
    }

    /**
     * アウェイ側選手の初期化
     *  
     */
    private void resetAwayTeamPlayer() {

		float scale = getResources().getDisplayMetrics().density;

		for (int i = 0; i < MAX_TEAM_PLAYER_COUNT; i++) {
		
			Button button  = mAwayTeamButtonList.get(i);

			ViewGroup.MarginLayoutParams bl = (ViewGroup.MarginLayoutParams)button.getLayoutParams();
			if (i < 5) {
				bl.setMargins((int)(mButtonSize*scale+0.5f)*i,
						      (int)(mButtonSize*scale+0.5f)*3,
						      0, 0);
			} else {
				bl.setMargins((int)(mButtonSize*scale+0.5f)*(i-5),
						      (int)(mButtonSize*scale+0.5f)*4,
						      0, 0);
			}
			button.setLayoutParams(bl);
			setNumber(button, 0);
		}
    }

    /**
     * ボールの初期化
     * 
     */
    private void resetFootball() {

		float scale = getResources().getDisplayMetrics().density;

		ViewGroup.MarginLayoutParams bl = (ViewGroup.MarginLayoutParams)mFootballImage.getLayoutParams();
		// Only the position is reset; the ball has no number.
		bl.setMargins(0, (int)(mButtonSize*scale+0.5f)*5, 0, 0);
		mFootballImage.setLayoutParams(bl);
	}

	// Show or hide the home team players.
	private void showHomeTeamPlayer(boolean showIt) {
        int visible;
        
        // INVISIBLE rather than GONE keeps each button in the layout, so its margins and saved
        // position stay unchanged while it is hidden.
        if (showIt) {
        	visible = View.VISIBLE;
        } else {
        	visible = View.INVISIBLE;
        }
        
        // Team Member Player
        for (int i = 0; i < MAX_TEAM_PLAYER_COUNT; i++) {
        	Button button = mHomeTeamButtonList.get(i);
        	button.setVisibility(visible);
        }
		
	}

	// Show or hide the away team players.
	private void showAwayTeamPlayer(boolean showIt) {
        int visible;
        
        if (showIt) {
        	visible = View.VISIBLE;
        } else {
        	visible = View.INVISIBLE;
        }
        
        // Team Member Player
        for (int i = 0; i < MAX_TEAM_PLAYER_COUNT; i++) {
        	Button button = mAwayTeamButtonList.get(i);
        	button.setVisibility(visible);
        }
		
	}

	private void showFootball(boolean showIt) {
        int visible;
        
        if (showIt) {
        	visible = View.VISIBLE;
        } else {
        	visible = View.INVISIBLE;
        }
        
        // Hiding the ball leaves its position as it is, and saveStrategy still records it.
        mFootballImage.setVisibility(visible);
	}


	private void handleLongPress(final int team, final int playerId) {
		// Cleared on every press so a dialog flag left from an earlier gesture does not block this
		// drag.
		mOpenNumberingDialog = false;
		// A fresh Timer each time, because a cancelled Timer cannot schedule further tasks.
		mLongPressTimer = new Timer();
		mLongPressTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				
				Log.i(TAG, "handleLongPress():");
				
				Bundle b = new Bundle();
				Message msg = new Message();
				b.putInt(MSG_KEY_TEAM, team);
				b.putInt(MSG_KEY_PLAYERID, playerId);
				msg.setData(b);
				// Runs on the timer's own thread, so the team and index are handed to
				// mMainHandler, which opens the dialog on the main thread.
				mMainHandler.sendMessage(msg);

				// Set after posting, so move events that come after this point no longer drag the
				// button while the dialog opens.
				mOpenNumberingDialog = true;

			}
		}, LONGPRESS_THRESHOLD);
	}

	private void showToastMessage(String msg){
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.show();
	}

	private void saveStrategy() {
		// Writes all 22 players and the ball in one editor, so a single commit stores the whole
		// board.
		SharedPreferences.Editor edit = mSharePref.edit();

		// 選手のポジション／背番号を記憶する
		for (int i = 0; i < MAX_TEAM_PLAYER_COUNT; i++) {
			Button button = mHomeTeamButtonList.get(i);

			ViewGroup.MarginLayoutParams lp =
				(ViewGroup.MarginLayoutParams)button.getLayoutParams();
			// Stores left and top margins in pixels, so restored positions are pixel values for
			// this screen.
			edit.putInt(PREFS_HOME + "_X_"+ i, lp.leftMargin);
			edit.putInt(PREFS_HOME + "_Y_"+ i, lp.topMargin);
			edit.putInt(PREFS_HOME_NUMBER + "_" + i, mHomeTeamNumber.get(i));
		}
		for (int i = 0; i < MAX_TEAM_PLAYER_COUNT; i++) {
			Button button = mAwayTeamButtonList.get(i);

			ViewGroup.MarginLayoutParams lp =
				(ViewGroup.MarginLayoutParams)button.getLayoutParams();
			edit.putInt(PREFS_AWAY + "_X_"+ i, lp.leftMargin);
			edit.putInt(PREFS_AWAY + "_Y_"+ i, lp.topMargin);
			edit.putInt(PREFS_AWAY_NUMBER + "_" + i, mAwayTeamNumber.get(i));
		}
		ViewGroup.MarginLayoutParams lp =
			(ViewGroup.MarginLayoutParams)mFootballImage.getLayoutParams();
		edit.putInt(PREFS_BALL + "_X", lp.leftMargin);
		edit.putInt(PREFS_BALL + "_Y", lp.topMargin);

		// commit writes to disk before returning, so the data is in place before saveCanvas runs.
		edit.commit();
	}

	private void loadStrategy() {
		// 選手のポジション／背番号を復元する
		for (int i = 0; i < MAX_TEAM_PLAYER_COUNT; i++) {
			Button button = mHomeTeamButtonList.get(i);
			int left;
			int top;

			// Each default is the start position used by setHomeTeamPlayer, so a missing key puts
			// that player back in its row.
			left = mSharePref.getInt(PREFS_HOME + "_X_"+ i, (int)(mButtonSize*scale+0.5f)*(i<5?i:i-5));
			if (i < 5) {
				top = mSharePref.getInt(PREFS_HOME + "_Y_"+ i, (int)(mButtonSize*scale+0.5f));
			} else {
				top = mSharePref.getInt(PREFS_HOME + "_Y_"+ i, (int)(mButtonSize*scale+0.5f)*2);
			}

			ViewGroup.MarginLayoutParams lp =
				(ViewGroup.MarginLayoutParams)button.getLayoutParams();
			lp.setMargins(left, top, 0, 0);
			button.setLayoutParams(lp);

			// The stored number is written to the list first, then setNumber sets the drawable and
			// writes the same value again.
			mHomeTeamNumber.set(i, mSharePref.getInt(PREFS_HOME_NUMBER + "_" + i, 0));
			setNumber(button, mHomeTeamNumber.get(i));

		}
		for (int i = 0; i < MAX_TEAM_PLAYER_COUNT; i++) {
			Button button = mAwayTeamButtonList.get(i);
			int left;
			int top;

			// Away defaults match setAwayTeamPlayer: rows three and four button heights down.
			left = mSharePref.getInt(PREFS_AWAY + "_X_"+ i, (int)(mButtonSize*scale+0.5f)*(i<5?i:i-5));
			if (i < 5) {
				top = mSharePref.getInt(PREFS_AWAY + "_Y_"+ i, (int)(mButtonSize*scale+0.5f)*3);
			} else {
				top = mSharePref.getInt(PREFS_AWAY + "_Y_"+ i, (int)(mButtonSize*scale+0.5f)*4);
			}
			ViewGroup.MarginLayoutParams lp =
				(ViewGroup.MarginLayoutParams)button.getLayoutParams();
			lp.setMargins(left, top, 0, 0);
			button.setLayoutParams(lp);

			mAwayTeamNumber.set(i, mSharePref.getInt(PREFS_AWAY_NUMBER + "_" + i, 0));
			setNumber(button, mAwayTeamNumber.get(i));

		}

		// The ball's defaults match setFootball and resetFootball: left edge, five button heights
		// down.
		int left = mSharePref.getInt(PREFS_BALL + "_X", 0);
		int top  = mSharePref.getInt(PREFS_BALL + "_Y", (int)(mButtonSize*scale+0.5f)*5);

		ViewGroup.MarginLayoutParams lp =
				(ViewGroup.MarginLayoutParams)mFootballImage.getLayoutParams();
		lp.setMargins(left, top, 0,0);
		mFootballImage.setLayoutParams(lp);
	}

    /**
     * 画面密度に合わせて Button及びBallの大きさを設定する
     * ・TV
     *   DENSITY_TV = 213
     *   BUTTON SIZE=38 / BALL SIZE=34
     * ・Others
     *   Other than above
     *   BUTTON SIZE=30 / BALL SIZE=26
     */
    void setButtonBallSize() {
        
    	// densityDpi picks one of two size pairs; every other density gets 30 dp buttons and a 26
    	// dp ball.
    	DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
    	// Check the Display Density
        if (dm.densityDpi == DisplayMetrics.DENSITY_TV) {
        	if (DEBUG) Log.i(TAG, "setButtonBallSize(): DENSITY_TV");
        	mFootballSize = 34;
        	mButtonSize = 38;
        } else {
        	if (DEBUG) Log.i(TAG, "setButtonBallSize(): DENSITY_Others");
        	mFootballSize = 26;
        	mButtonSize = 30;
        }
    }


    /**
     * 調べている選手がどのチーム？
     * 
     * @param button 選手BUTTON
     * @return チーム ID
     */
    int findTeam(Button button) {
    	// Returns 1 for a home button, 2 for an away button, and 0 for anything else, such as the
    	// ball.
    	int team = 0;
    	int i;

    	// Compares references with ==, so only the exact Button objects created by the builders
    	// match.
    	for (i = 0; i < mHomeTeamButtonList.size(); i++) {
    		if (mHomeTeamButtonList.get(i) == button) {
    			team = 1;
    			return team;
    		}
    	}
    	for (i = 0; i < mAwayTeamButtonList.size(); i++) {
    		if (mAwayTeamButtonList.get(i) == button) {
    			team = 2;
    			return team;
    		}
    	}

    	return team;
    }

    /**
     * 調べているチーム中のPlayer Index
     *
     * @param team チーム
     * @param button 選手BUTTON
     * @return チーム内の選手ID
     */
    int findPlayerId(int team, Button button) {
    	ArrayList<Button> playerList;
    	int i;

    	// Team 0, as given for the ball, returns -1 here without searching.
    	if (team == 1) {
    		playerList = mHomeTeamButtonList;
    	} else if (team == 2) {
    		playerList = mAwayTeamButtonList;
    	} else {
    		return -1;
    	}

    	for (i = 0; i < playerList.size(); i++) {
    		if (playerList.get(i) == button) {
    			return i;
    		}
    	}

    	// -1 also comes back when the team is valid but the button is not in that list.
    	return -1;
    }

    /**
     * 背番号設定ダイログを表示してButtonに番号を設定する
     * 
     * @param button 選手BUTTON
     */
    void showNumberingDialog(final Button button) {

		// Create the builder with a Context reference
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater inflater = getLayoutInflater();
		
        builder.setTitle(R.string.numbering_title);

		// The dialog body comes from numbering_layout, whose number_edittext is read when OK is
		// pressed.
		View layout = inflater.inflate(R.layout.numbering_layout, null);
		builder.setView(layout);

		builder.setPositiveButton(R.string.numbering_ok,
				new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
                	// Both buttons clear the flag so the next touch can drag the player again.
                	mOpenNumberingDialog = false;
                	
                	AlertDialog dlg = (AlertDialog) dialog;
		        	EditText editText = (EditText)(dlg.findViewById(R.id.number_edittext));
		        	String data = editText.getText().toString();
		        	int num = 0;
		        	try {
		        		// Empty or non-numeric text leaves num at 0, which resets the player to
		        		// the blank drawable.
		        		num = Integer.parseInt(data);
		        	} catch (NumberFormatException e) {
		        	}
		        	
		        	// setNumber looks up the button's side again, so the same dialog code serves
		        	// both teams.
		        	setNumber(button, num);
                }
		});

		builder.setNegativeButton(R.string.numbering_cancel,
				new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
                	mOpenNumberingDialog = false;
                }
		});
		
		AlertDialog customDialog = builder.create();

		// Set before show so move events stay ignored while the dialog is on screen.
		mOpenNumberingDialog = true;
		customDialog.show();
    }

    /**
     * 長押しTimersが呼び出すHandler
     */
    private void initMainHandler() {
		// The Handler is created with no Looper argument during onCreate, so it uses the main
		// thread's Looper and handleMessage runs on the UI thread.
		mMainHandler = new Handler() {
			public void handleMessage(Message msg) {
				Bundle b = msg.getData();
				int team = b.getInt(MSG_KEY_TEAM);
				int playerId = b.getInt(MSG_KEY_PLAYERID);
				
				Button button = null;
				// Team and index come from the Bundle built in handleLongPress; the index selects
				// the button from that side's list.
				if (team == 1) {
					button = mHomeTeamButtonList.get(playerId);
				} else if (team == 2) {
					button = mAwayTeamButtonList.get(playerId);
				} else {
					button = null;
				}
				
				showNumberingDialog(button);
				
				super.handleMessage(msg);
			}
		};
    }

	/**
	 * @param button
	 * @param num
	 */
	private void setNumber(Button button, int num) {
		// num must lie in 0–99, the index range of the 100-entry drawable tables; the button's
		// side decides whether the blue or red table and number list are used.
		int team = findTeam(button);
		int playerId = findPlayerId(team, button);
		if (team == 1) {
			// The background drawable and the stored number change together, so the number list
			// always matches what is shown.
			button.setBackgroundResource(mBlueButton[num]);
			mHomeTeamNumber.set(playerId, num);
		} else if (team == 2) {
			button.setBackgroundResource(mRedButton[num]);
			mAwayTeamNumber.set(playerId, num);
		}
	}

	/**
	 * open Notice Dialog box
	 */
	private void openNoticeDialog() {
		// Create the builder with a Context reference
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// The notice appears when no dismissal time is stored (0) or when the stored time is more
		// than 30 days old.
		LayoutInflater inflater = getLayoutInflater();
		
		View layout = inflater.inflate(R.layout.notice_layout, null);
		
        builder.setTitle(R.string.notice_title);
        builder.setView(layout);

        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
	           AlertDialog alert = (AlertDialog)dialog;
	           // The checkbox is read when Close is pressed: checked stores the current time so
	           // the notice is skipped for the next 30 days, and unchecked stores 0 so it shows on
	           // the next start.
	           CheckBox cb = (CheckBox)alert.findViewById(R.id.period_checkbox);
	           
	           // SharedPreference Objectを取得
	           mSharePref = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
	           // Edit Modeを生成
	           SharedPreferences.Editor edit = mSharePref.edit();
	           // Fileへ書き込み
	           if (cb.isChecked()) {
	        	   edit.putLong(PREFS_PERIOD, System.currentTimeMillis());
	           } else {
	        	   edit.putLong(PREFS_PERIOD, 0);
	           }
	           
	           // 実行
	           edit.commit();
			}
		});
		
        mSharePref = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        // A missing key gives 0, so on first run the notice is shown.
        long date = mSharePref.getLong(PREFS_PERIOD, 0);
		long diff = System.currentTimeMillis() - date;
	
		// If the notice was dismissed 31 days ago, diff is about 2,678,400,000 ms, which is more
		// than 2,592,000,000, so it shows again; at 10 days it stays hidden.
		if (date == 0 || diff > ONE_MONTH_IN_MILLI_SEC) {
			// Create the AlertDialog object and show it
			AlertDialog dialog = builder.create();
            
            dialog.show();
            
            // The text views are looked up after show, because the dialog's content is created
            // when it is first shown.
            TextView mainTv = (TextView) dialog.findViewById(R.id.main_notice_textview);
	        TextView subTv = (TextView) dialog.findViewById(R.id.sub_notice_textview);
            mainTv.setText(getResources().getString(R.string.notice_main_msg));
	        // The sub message is HTML with an anchor around the resource text, so that text shows
	        // as a link.
	        subTv.setText(Html.fromHtml("<a href=\"market://details?id=com.example.footballstrategyboardpro\"> \n" +
			 getResources().getString(R.string.notice_sub_msg)));
            // LinkMovementMethod makes the anchor in subTv respond to taps.
            subTv.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	private void initButtonResourceId(){
		int i = 0;
		// 100 entries each, so numbers 0 to 99 map to drawables and index equals the shirt number.
		mBlueButton = new int[100];
		mRedButton = new int[100];
		
		// Each post-increment writes the next slot, so blue_button_n lands at index n.
		mBlueButton[i++] = R.drawable.blue_button_0;
		mBlueButton[i++] = R.drawable.blue_button_1;
		mBlueButton[i++] = R.drawable.blue_button_2;
		mBlueButton[i++] = R.drawable.blue_button_3;
		mBlueButton[i++] = R.drawable.blue_button_4;
		mBlueButton[i++] = R.drawable.blue_button_5;
		mBlueButton[i++] = R.drawable.blue_button_6;
		mBlueButton[i++] = R.drawable.blue_button_7;
		mBlueButton[i++] = R.drawable.blue_button_8;
		mBlueButton[i++] = R.drawable.blue_button_9;
		mBlueButton[i++] = R.drawable.blue_button_10;
		mBlueButton[i++] = R.drawable.blue_button_11;
		mBlueButton[i++] = R.drawable.blue_button_12;
		mBlueButton[i++] = R.drawable.blue_button_13;
		mBlueButton[i++] = R.drawable.blue_button_14;
		mBlueButton[i++] = R.drawable.blue_button_15;
		mBlueButton[i++] = R.drawable.blue_button_16;
		mBlueButton[i++] = R.drawable.blue_button_17;
		mBlueButton[i++] = R.drawable.blue_button_18;
		mBlueButton[i++] = R.drawable.blue_button_19;
		mBlueButton[i++] = R.drawable.blue_button_20;
		mBlueButton[i++] = R.drawable.blue_button_21;
		mBlueButton[i++] = R.drawable.blue_button_22;
		mBlueButton[i++] = R.drawable.blue_button_23;
		mBlueButton[i++] = R.drawable.blue_button_24;
		mBlueButton[i++] = R.drawable.blue_button_25;
		mBlueButton[i++] = R.drawable.blue_button_26;
		mBlueButton[i++] = R.drawable.blue_button_27;
		mBlueButton[i++] = R.drawable.blue_button_28;
		mBlueButton[i++] = R.drawable.blue_button_29;
		mBlueButton[i++] = R.drawable.blue_button_30;
		mBlueButton[i++] = R.drawable.blue_button_31;
		mBlueButton[i++] = R.drawable.blue_button_32;
		mBlueButton[i++] = R.drawable.blue_button_33;
		mBlueButton[i++] = R.drawable.blue_button_34;
		mBlueButton[i++] = R.drawable.blue_button_35;
		mBlueButton[i++] = R.drawable.blue_button_36;
		mBlueButton[i++] = R.drawable.blue_button_37;
		mBlueButton[i++] = R.drawable.blue_button_38;
		mBlueButton[i++] = R.drawable.blue_button_39;
		mBlueButton[i++] = R.drawable.blue_button_40;
		mBlueButton[i++] = R.drawable.blue_button_41;
		mBlueButton[i++] = R.drawable.blue_button_42;
		mBlueButton[i++] = R.drawable.blue_button_43;
		mBlueButton[i++] = R.drawable.blue_button_44;
		mBlueButton[i++] = R.drawable.blue_button_45;
		mBlueButton[i++] = R.drawable.blue_button_46;
		mBlueButton[i++] = R.drawable.blue_button_47;
		mBlueButton[i++] = R.drawable.blue_button_48;
		mBlueButton[i++] = R.drawable.blue_button_49;
		mBlueButton[i++] = R.drawable.blue_button_50;
		mBlueButton[i++] = R.drawable.blue_button_51;
		mBlueButton[i++] = R.drawable.blue_button_52;
		mBlueButton[i++] = R.drawable.blue_button_53;
		mBlueButton[i++] = R.drawable.blue_button_54;
		mBlueButton[i++] = R.drawable.blue_button_55;
		mBlueButton[i++] = R.drawable.blue_button_56;
		mBlueButton[i++] = R.drawable.blue_button_57;
		mBlueButton[i++] = R.drawable.blue_button_58;
		mBlueButton[i++] = R.drawable.blue_button_59;
		mBlueButton[i++] = R.drawable.blue_button_60;
		mBlueButton[i++] = R.drawable.blue_button_61;
		mBlueButton[i++] = R.drawable.blue_button_62;
		mBlueButton[i++] = R.drawable.blue_button_63;
		mBlueButton[i++] = R.drawable.blue_button_64;
		mBlueButton[i++] = R.drawable.blue_button_65;
		mBlueButton[i++] = R.drawable.blue_button_66;
		mBlueButton[i++] = R.drawable.blue_button_67;
		mBlueButton[i++] = R.drawable.blue_button_68;
		mBlueButton[i++] = R.drawable.blue_button_69;
		mBlueButton[i++] = R.drawable.blue_button_70;
		mBlueButton[i++] = R.drawable.blue_button_71;
		mBlueButton[i++] = R.drawable.blue_button_72;
		mBlueButton[i++] = R.drawable.blue_button_73;
		mBlueButton[i++] = R.drawable.blue_button_74;
		mBlueButton[i++] = R.drawable.blue_button_75;
		mBlueButton[i++] = R.drawable.blue_button_76;
		mBlueButton[i++] = R.drawable.blue_button_77;
		mBlueButton[i++] = R.drawable.blue_button_78;
		mBlueButton[i++] = R.drawable.blue_button_79;
		mBlueButton[i++] = R.drawable.blue_button_80;
		mBlueButton[i++] = R.drawable.blue_button_81;
		mBlueButton[i++] = R.drawable.blue_button_82;
		mBlueButton[i++] = R.drawable.blue_button_83;
		mBlueButton[i++] = R.drawable.blue_button_84;
		mBlueButton[i++] = R.drawable.blue_button_85;
		mBlueButton[i++] = R.drawable.blue_button_86;
		mBlueButton[i++] = R.drawable.blue_button_87;
		mBlueButton[i++] = R.drawable.blue_button_88;
		mBlueButton[i++] = R.drawable.blue_button_89;
		mBlueButton[i++] = R.drawable.blue_button_90;
		mBlueButton[i++] = R.drawable.blue_button_91;
		mBlueButton[i++] = R.drawable.blue_button_92;
		mBlueButton[i++] = R.drawable.blue_button_93;
		mBlueButton[i++] = R.drawable.blue_button_94;
		mBlueButton[i++] = R.drawable.blue_button_95;
		mBlueButton[i++] = R.drawable.blue_button_96;
		mBlueButton[i++] = R.drawable.blue_button_97;
		mBlueButton[i++] = R.drawable.blue_button_98;
		mBlueButton[i++] = R.drawable.blue_button_99;

		// The counter is reset so the red table is filled from index 0 in the same order.
		i = 0;
		mRedButton[i++] = R.drawable.red_button_0;
		mRedButton[i++] = R.drawable.red_button_1;
		mRedButton[i++] = R.drawable.red_button_2;
		mRedButton[i++] = R.drawable.red_button_3;
		mRedButton[i++] = R.drawable.red_button_4;
		mRedButton[i++] = R.drawable.red_button_5;
		mRedButton[i++] = R.drawable.red_button_6;
		mRedButton[i++] = R.drawable.red_button_7;
		mRedButton[i++] = R.drawable.red_button_8;
		mRedButton[i++] = R.drawable.red_button_9;
		mRedButton[i++] = R.drawable.red_button_10;
		mRedButton[i++] = R.drawable.red_button_11;
		mRedButton[i++] = R.drawable.red_button_12;
		mRedButton[i++] = R.drawable.red_button_13;
		mRedButton[i++] = R.drawable.red_button_14;
		mRedButton[i++] = R.drawable.red_button_15;
		mRedButton[i++] = R.drawable.red_button_16;
		mRedButton[i++] = R.drawable.red_button_17;
		mRedButton[i++] = R.drawable.red_button_18;
		mRedButton[i++] = R.drawable.red_button_19;
		mRedButton[i++] = R.drawable.red_button_20;
		mRedButton[i++] = R.drawable.red_button_21;
		mRedButton[i++] = R.drawable.red_button_22;
		mRedButton[i++] = R.drawable.red_button_23;
		mRedButton[i++] = R.drawable.red_button_24;
		mRedButton[i++] = R.drawable.red_button_25;
		mRedButton[i++] = R.drawable.red_button_26;
		mRedButton[i++] = R.drawable.red_button_27;
		mRedButton[i++] = R.drawable.red_button_28;
		mRedButton[i++] = R.drawable.red_button_29;
		mRedButton[i++] = R.drawable.red_button_30;
		mRedButton[i++] = R.drawable.red_button_31;
		mRedButton[i++] = R.drawable.red_button_32;
		mRedButton[i++] = R.drawable.red_button_33;
		mRedButton[i++] = R.drawable.red_button_34;
		mRedButton[i++] = R.drawable.red_button_35;
		mRedButton[i++] = R.drawable.red_button_36;
		mRedButton[i++] = R.drawable.red_button_37;
		mRedButton[i++] = R.drawable.red_button_38;
		mRedButton[i++] = R.drawable.red_button_39;
		mRedButton[i++] = R.drawable.red_button_40;
		mRedButton[i++] = R.drawable.red_button_41;
		mRedButton[i++] = R.drawable.red_button_42;
		mRedButton[i++] = R.drawable.red_button_43;
		mRedButton[i++] = R.drawable.red_button_44;
		mRedButton[i++] = R.drawable.red_button_45;
		mRedButton[i++] = R.drawable.red_button_46;
		mRedButton[i++] = R.drawable.red_button_47;
		mRedButton[i++] = R.drawable.red_button_48;
		mRedButton[i++] = R.drawable.red_button_49;
		mRedButton[i++] = R.drawable.red_button_50;
		mRedButton[i++] = R.drawable.red_button_51;
		mRedButton[i++] = R.drawable.red_button_52;
		mRedButton[i++] = R.drawable.red_button_53;
		mRedButton[i++] = R.drawable.red_button_54;
		mRedButton[i++] = R.drawable.red_button_55;
		mRedButton[i++] = R.drawable.red_button_56;
		mRedButton[i++] = R.drawable.red_button_57;
		mRedButton[i++] = R.drawable.red_button_58;
		mRedButton[i++] = R.drawable.red_button_59;
		mRedButton[i++] = R.drawable.red_button_60;
		mRedButton[i++] = R.drawable.red_button_61;
		mRedButton[i++] = R.drawable.red_button_62;
		mRedButton[i++] = R.drawable.red_button_63;
		mRedButton[i++] = R.drawable.red_button_64;
		mRedButton[i++] = R.drawable.red_button_65;
		mRedButton[i++] = R.drawable.red_button_66;
		mRedButton[i++] = R.drawable.red_button_67;
		mRedButton[i++] = R.drawable.red_button_68;
		mRedButton[i++] = R.drawable.red_button_69;
		mRedButton[i++] = R.drawable.red_button_70;
		mRedButton[i++] = R.drawable.red_button_71;
		mRedButton[i++] = R.drawable.red_button_72;
		mRedButton[i++] = R.drawable.red_button_73;
		mRedButton[i++] = R.drawable.red_button_74;
		mRedButton[i++] = R.drawable.red_button_75;
		mRedButton[i++] = R.drawable.red_button_76;
		mRedButton[i++] = R.drawable.red_button_77;
		mRedButton[i++] = R.drawable.red_button_78;
		mRedButton[i++] = R.drawable.red_button_79;
		mRedButton[i++] = R.drawable.red_button_80;
		mRedButton[i++] = R.drawable.red_button_81;
		mRedButton[i++] = R.drawable.red_button_82;
		mRedButton[i++] = R.drawable.red_button_83;
		mRedButton[i++] = R.drawable.red_button_84;
		mRedButton[i++] = R.drawable.red_button_85;
		mRedButton[i++] = R.drawable.red_button_86;
		mRedButton[i++] = R.drawable.red_button_87;
		mRedButton[i++] = R.drawable.red_button_88;
		mRedButton[i++] = R.drawable.red_button_89;
		mRedButton[i++] = R.drawable.red_button_90;
		mRedButton[i++] = R.drawable.red_button_91;
		mRedButton[i++] = R.drawable.red_button_92;
		mRedButton[i++] = R.drawable.red_button_93;
		mRedButton[i++] = R.drawable.red_button_94;
		mRedButton[i++] = R.drawable.red_button_95;
		mRedButton[i++] = R.drawable.red_button_96;
		mRedButton[i++] = R.drawable.red_button_97;
		mRedButton[i++] = R.drawable.red_button_98;
		mRedButton[i++] = R.drawable.red_button_99;
	}

}
