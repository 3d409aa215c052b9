/*
 * Runs a tic-tac-toe game between the user, who plays "X", and the computer, which plays "0". It
 * also loads a banner and an interstitial ad and starts a consent request. The board state lives
 * only in the tags of nine buttons, where "" marks an empty cell. onClick places the user's cross
 * and calls checkGameOver, then picks the computer's cell according to the level and places it.
 * findResult scans the eight WinLine entries built by initLines, checkGameOver updates the scores,
 * and showResult draws the winning line over the grid bitmap. onResume redraws everything from the
 * tags, while onSaveInstanceState and onRestoreInstanceState carry tags, scores, level and status
 * across recreation.
 */
package com.lanrevo.android.tictactoe;

import ads_mobile_sdk.al;
import ads_mobile_sdk.er2;
import ads_mobile_sdk.fc0;
import ads_mobile_sdk.ga0;
import ads_mobile_sdk.hd1;
import ads_mobile_sdk.lc0;
import ads_mobile_sdk.md1;
import ads_mobile_sdk.n7;
import ads_mobile_sdk.o7;
import ads_mobile_sdk.rb1;
import ads_mobile_sdk.sl2;
import ads_mobile_sdk.ut0;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.dalnobex.DalnoBexHelper;

import b.fh;

import e3.a_2;
import e3.b_2;
import e3.e;

import f3.h;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;

import k.t_2;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import y2.a0_2;
import y2.k_2;
import y2.m_2;
import y2.n0_2;
import y2.r0_2;
import y2.s0_2;
import y2.x0_2;

public class TicTacToe extends AppCompatActivity implements View.OnClickListener {
    /**
     * One shared generator decides who opens, the computer's opening cell, the order in which
     * corners are tried and the random fallback moves.
     */
    public static final Random random = new Random();
    /**
     * newGame shows this interstitial only when it is not null.
     */
    public static md1 interstitialAd;
    /**
     * newGame flips this flag before it checks it. Only newGame lets the computer open, so the
     * first board after onCreate always starts empty.
     */
    public boolean gamerFirst = TicTacToe.random.nextBoolean();
    /**
     * 0 while a game is running, 1 once checkGameOver has found a result; in state 1 the next
     * board click only starts a new game.
     */
    public int status;
    /**
     * 0 easy, 1 normal, 2 hard; setLevel forces the value into this range and indexes its arrays
     * with it.
     */
    public int level;
    /**
     * Running scores of the user (countX) and the computer (count0); draws change neither, and
     * both are saved in the instance state bundle.
     */
    public int countX;
    public int count0;
    /**
     * Cells are in row-major order, so cell i lies in row i / 3 and column i % 3, which is the
     * layout that initLines assumes.
     */
    public final Button[] buttons = new Button[9];
    public final int[] buttonIds = new int[]{R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8};
    public Bitmap grid_image;
    public View ampelLayout;
    public TextView resultText;
    public TextView levelText;
    public TextView countText;
    public TableLayout tableLayout;
    /**
     * Three rows, three columns and two diagonals, each given as first cell, last cell and step.
     */
    public final WinLine[] lines = new WinLine[8];
    public final Button[] levelButtons = new Button[3];
    public final Paint linepaint = new Paint();
    public SharedPreferences prefs;
    public s0_2 consentInformation;

    /**
     * Adds a new banner view to ad_view_container and starts a banner load for it; when the layout
     * has no such container, nothing happens.
     */
    public static void loadBannerAd(AppCompatActivity activity) {
        ViewGroup adContainerView = (FrameLayout) activity.findViewById(R.id.ad_view_container);

        if (adContainerView != null) {
            b_2 adView = new b_2(activity, null, 0, 0);
            adContainerView.addView(adView);

            Resources resources = activity.getApplicationContext().getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();

            // height of a 360 dp wide banner, limited by 15% of the screen height, at least 50 dp
            int maxHeight = Math.min(90, MathKt.roundToInt(MathKt.roundToInt(displayMetrics.heightPixels / displayMetrics.density) * 0.15));
            // Example: 360 / 320 * 50 = 56.25 rounds to 56. On an 800 dp tall screen, 800 * 0.15 =
            // 120 and min(90, 120) = 90, so the height is 56. On a 300 dp screen the cap is 45,
            // and max(min(56, 45), 50) gives 50.
            int adHeight = Math.max(Math.min(MathKt.roundToInt(360 / 320.0F * 50), maxHeight), 50);

            // The size is 360 wide and adHeight tall; the same single size is also the only entry
            // in the banner size list.
            a_2 adSize = new a_2(360, adHeight, 20, null);

            String adUnitId = activity.getString(R.string.admob);
            List<a_2> bannerSizes = CollectionsKt.listOf(adSize);
            LinkedHashSet<String> keywords = new LinkedHashSet();
            LinkedHashMap<String, List<String>> categoryExclusions = new LinkedHashMap();
            Bundle customTargeting = new Bundle();
            HashSet<String> promotionExtras = new HashSet();
            HashSet<String> fluidSizes = new HashSet();
            LinkedHashMap<String, List<String>> labels = new LinkedHashMap();
            // The request carries the ad unit id from R.string.admob, empty targeting collections
            // and the size computed above.
            e params = new e(adUnitId, keywords, categoryExclusions, customTargeting, promotionExtras, fluidSizes, labels, adSize, bannerSizes, false);

            FailureLogger pending = new FailureLogger(6);
            // If the view already holds a job in b, an o7 built with that job is launched on an
            // SDK coroutine scope before the new request starts.
            Job runningJob = adView.b;
            if (runningJob != null) {
                BuildersKt.launch((CoroutineScope) ((ga0) (fh) ut0.c.getValue()).s.get(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new o7(runningJob, null));
            }

            n7 listener = new n7(pending, adView);
            Lazy sdkLazy = ut0.c;
            rb1 loader = (rb1) ((ga0) (fh) sdkLazy.getValue()).e2.get();
            ga0 sdk = ((ga0) (fh) sdkLazy.getValue()).c;
            er2 format = er2.BANNER;
            Boolean flag = Boolean.FALSE;
            fc0 request = new fc0(sdk, params, format, flag, flag, params);
            loader.a((Function2) new al(request, listener, true, null));
            // The new request's job is stored in adView.b, the field read at the check above.
            adView.b = (Job) request.j.get();
        }
    }

    /**
     * Rows are (0,2,1), (3,5,1) and (6,8,1), columns (0,6,3), (1,7,3) and (2,8,3), and diagonals
     * (0,8,4) and (2,6,2). Stepping from first to last visits exactly three cells, e.g. 2, 4, 6.
     */
    public final void initLines() {
        int len = 0;
        for (int i = 0; i < 3; i++) {
            int n = 3 * i;
            this.lines[len] = new WinLine(n, n + 2, 1);
            len++;
        }

        for (int i = 0; i < 3; i++) {
            this.lines[len] = new WinLine(i, i + 6, 3);
            len++;
        }

        // len is 6 here, so the diagonals fill slots 6 and 7.
        this.lines[len] = new WinLine(0, 8, 4);
        this.lines[len + 1] = new WinLine(2, 6, 2);
    }

    /**
     * Must run on the main thread. It takes a form from formLoader.b, reports r0_2 and returns if
     * there is none, and otherwise wires providers from the y2 component and passes the success
     * and failure listeners to the loader's a call.
     */
    public final void setupForm() {
        ConsentListener successListener = new ConsentListener(this);
        FailureLogger failureListener = new FailureLogger(5);
        y2.l_2 formLoader = (y2.l_2) ((n0_2) y2.c_2.a(this).e).b();
        Handler mainHandler = a0_2.a;
        // forms may only be built on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            m_2 form = (m_2) formLoader.b.get();
            // Without a form, neither listener is called.
            if (form == null) {
                new r0_2("No available form can be built.", 3).a();
                return;
            }
            y2.b_2 formComponent = (y2.b_2) formLoader.a.b();
            y2.c_2 component = formComponent.a;
            DalnoBexHelper appHolder = (DalnoBexHelper) component.b;
            n0_2 contextProvider = n0_2.a(new DalnoBexHelper(13, appHolder));
            DalnoBexHelper formHolder = new DalnoBexHelper(15, form);
            DalnoBexHelper formFactory = new DalnoBexHelper('\0', 14);
            DalnoBexHelper sharedHolder = (DalnoBexHelper) component.b;
            n0_2 executorProvider = (n0_2) component.f;
            y2.f_2 settings = (y2.f_2) component.h;
            n0_2 handlerProvider = (n0_2) component.c;
            t_2 formBuilder = new t_2(sharedHolder, contextProvider, executorProvider, settings, formFactory, handlerProvider, 4);
            androidx.activity.result.c_2 builderPair = new androidx.activity.result.c_2(21, contextProvider, formBuilder);
            n0_2 storeProvider = (n0_2) component.d;
            n0_2 formProvider = n0_2.a(new t_2(sharedHolder, storeProvider, contextProvider, handlerProvider, formHolder, builderPair, 3));
            if (formFactory.getValue() == null) {
                formFactory.setValue(formProvider);
                ((k_2) formFactory.b()).a(successListener, failureListener);
                return;
            }
            androidx.fragment.app.k_2.r();
            return;
        }
        // Reached only when the caller is off the main thread; no form work is done.
        c6.e.o("Method must be call on main thread.");
    }

    public final void newGame() {
        // The interstitial appears only right after a finished game, when the total of wins is 4
        // modulo 5. For example, countX 3 and count0 1 give 4. Draws add to neither score, so they
        // never move this total.
        if (this.status == 1 && (this.countX + this.count0) % 5 == 4 && interstitialAd != null) {
            interstitialAd.show(this);
        }

        // Clears every tag back to "", which wipes the old board before the computer's opening
        // move is placed.
        this.initButtons();
        this.initLines();
        this.gamerFirst = !this.gamerFirst;
        // When the computer opens, it plays as on an empty board: the center on level 2, else a
        // random cell. onResume below draws it.
        if (!this.gamerFirst) {
            this.buttons[this.level == 2 ? 4 : random.nextInt(9)].setTag("0");
        }
        // Hides the result panel that showResult made visible.
        this.ampelLayout.setVisibility(View.GONE);
        this.status = 0;
        // Calling onResume redraws the board, resets the grid image and reloads the level from
        // preferences.
        this.onResume();
    }

    /**
     * Applies a level to the ampel image and the level text, and persists it under level_value.
     */
    public final void setLevel(int newLevel) {
        int[] ampel = new int[]{R.drawable.ampel_green, R.drawable.ampel_yellow, R.drawable.ampel_red};
        int[] ampelHorizontal = new int[]{R.drawable.ampel_green_hor, R.drawable.ampel_yellow_hor, R.drawable.ampel_red_hor};
        int[] levelNames = new int[]{R.string.level_easy, R.string.level_normal, R.string.level_hard};
        // Any value outside 0..2, for example a stale preference, falls back to 1 (normal).
        if (newLevel < 0 || newLevel > 2) {
            newLevel = 1;
        }

        this.level = newLevel;
        int orientation = this.getResources().getConfiguration().orientation;
        int ampelId;

        // Landscape uses the ampel images, every other orientation the _hor variants.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ampelId = ampel[newLevel];
        } else {
            ampelId = ampelHorizontal[newLevel];
        }

        this.ampelLayout.setBackgroundResource(ampelId);
        this.levelText.setText(levelNames[newLevel]);
        // onResume reads this key back and calls setLevel again, so the stored value decides the
        // level after each resume.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("level_value", newLevel);
        editor.apply();
    }

    /**
     * Expects a findResult value, where b_3 holds the winner's tag ("" for a draw) and c holds the
     * winning WinLine.
     */
    public final void showResult(androidx.activity.result.c_2 result) {
        String winner = (String) result.b_3;
        int textId;
        int color;
        if (winner.equals("0")) {
            textId = R.string.text_i_win;
            color = Color.RED;
        } else if (winner.equals("X")) {
            textId = R.string.text_you_win;
            color = Color.GREEN;
        } else {
            textId = R.string.text_remis;
            color = Color.GRAY;
        }

        // The score shows the user's wins first, e.g. "2   :   1".
        String txt = countX + "   :   " + count0;
        this.countText.setText(txt);
        this.resultText.setText(textId);
        this.resultText.setTextColor(color);
        // The score colour follows who leads overall, not who won this game; for example, the user
        // can win a game while the score text stays red.
        if (this.countX > this.count0) {
            color = Color.GREEN;
        } else if (this.count0 > this.countX) {
            color = Color.RED;
        } else {
            color = Color.GRAY;
        }

        this.countText.setTextColor(color);
        this.ampelLayout.setVisibility(View.VISIBLE);
        // A draw draws no line and leaves the plain grid set by onResume.
        if (!winner.isEmpty()) {
            final WinLine resLines = (WinLine) result.c;
            // Integer division gives one cell's width in pixels, e.g. 601 / 3 = 200. Each value of
            // points is scaled by it, so 1.5 becomes 300.
            float layoutWidth = (float) (this.grid_image.getWidth() / 3);
            float[] bnds = new float[4];

            for (int i = 0; i < 4; ++i) {
                bnds[i] = layoutWidth * resLines.points[i];
            }

            // draw the winning line over the grid
            Bitmap bmp = Bitmap.createBitmap(this.grid_image.getWidth(), this.grid_image.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            c.drawBitmap(this.grid_image, 0.0F, 0.0F, null);
            // With four values, drawLines draws a single segment from (bnds[0], bnds[1]) to
            // (bnds[2], bnds[3]).
            c.drawLines(bnds, this.linepaint);
            this.tableLayout.setBackground(new BitmapDrawable(this.getResources(), bmp));
        }

    }


    /**
     * Handles both level buttons and board cells. The user moves first, and the computer answers
     * in the same click.
     */
    @Override
    public void onClick(View v) {
        final Button but = (Button) v;
        int[] levelButtonIds = new int[]{R.id.button_green, R.id.button_yellow, R.id.button_red};

        // A level button always restarts the game, even in the middle of one.
        for (int i = 0; i <= 2; ++i) {
            if (v.getId() == levelButtonIds[i]) {
                this.setLevel(i);
                this.newGame();
                return;
            }
        }

        // After a finished game, a click on any cell starts a new game instead of making a move.
        if (status == 1) {
            newGame();
            return;
        }

        // Only empty cells accept a move; clicks on X or 0 cells do nothing.
        if ("".equals(but.getTag())) {
            but.setBackgroundResource(R.drawable.cross);
            but.setTag("X");
            ampelLayout.setVisibility(View.GONE);
            // If the user's move wins or fills the board, the computer does not move.
            if (checkGameOver()) return;


            // Cell chosen for the computer; -1 means no choice yet.
            int n = -1;

            // computer move: win if possible, else block, else (hard level) center, corners and sides
            search:
            if (this.level > 0) {
                int freeCell = -1;
                // A line with two 0 marks and an empty cell is an immediate win and ends the
                // search. A line with two X marks and an empty cell is remembered in freeCell as a
                // block; when several lines qualify, the last one scanned wins.
                for (WinLine line : this.lines) {
                    int countX = 0;
                    int countO = 0;
                    int freeCell2 = -1;

                    for (int i = line.first; i <= line.last; i += line.step) {
                        String tag = (String) this.buttons[i].getTag();
                        switch (tag) {
                            case "":
                                freeCell2 = i;
                                break;
                            case "X":
                                ++countX;
                                break;
                            case "0":
                                ++countO;
                                break;
                            default:
                                break;
                        }
                    }

                    if (freeCell2 >= 0) {
                        if (countO == 2) {
                            n = freeCell2;
                            break search;
                        }

                        if (countX == 2) {
                            freeCell = freeCell2;
                        }
                    }
                }

                // Normal level stops here: n is either the blocking cell or -1, which leads to the
                // random fallback.
                n = freeCell;

                // Hard level with nothing to win or block: take the center first.
                if (n < 0 && this.level == 2) {
                    if (this.buttons[4].getTag().equals("")) {
                        n = 4;
                    } else {
                        int[] cornerIndices = new int[]{0, 2, 6, 8};
                        int[] sideIndices = new int[]{1, 3, 5, 7};
                        // cornersX is counted only when the computer holds the center; otherwise
                        // it stays 0.
                        int cornersX = 0;

                        if ("0".equals(this.buttons[4].getTag())) {
                            for (int i = 0; i < 4; ++i) {
                                if ("X".equals(this.buttons[cornerIndices[i]].getTag())) {
                                    ++cornersX;
                                }
                            }

                            // With 0 in the center and X on two corners, side 1 is taken if it is
                            // free. For example, X at 0 and 8 with 0 at 4 gives n = 1.
                            if (cornersX == 2 && this.buttons[1].getTag().equals("")) {
                                n = 1;
                                break search;
                            }
                        }

                        int sidesX = 0;
                        int sumX = 0;
                        if ("0".equals(this.buttons[4].getTag())) {
                            for (int i = 0; i < 4; ++i) {
                                int side = sideIndices[i];
                                if ("X".equals(this.buttons[side].getTag())) {
                                    ++sidesX;
                                    sumX += side;
                                }
                            }

                            // two adjacent X sides: take the corner between them
                            if (sidesX == 2) {
                                // Adjacent side pairs map to their shared corner: 1+3-4=0,
                                // 1+5-4=2, 3+7-4=6, 5+7-4=8. Opposite sides give 8-4=4, the
                                // occupied center, so the code falls through.
                                n = sumX - 4;
                                if (this.buttons[n].getTag().equals("")) {
                                    break search;
                                }
                            }
                        }

                        // Here sumX is the single X side, because only sides were summed. For
                        // sides 3 and 5, add is 3, and for sides 1 and 7 it is 1. The loop then
                        // keeps exactly the two corners next to that side, e.g. side 3 keeps 0 and
                        // 6, and side 7 keeps 6 and 8.
                        if ("0".equals(this.buttons[4].getTag()) && cornersX == 1 && sidesX == 1) {
                            int add;
                            if (sumX != 3 && sumX != 5) {
                                add = 1;
                            } else {
                                add = 3;
                            }

                            int[] tmpArr = new int[2];
                            int c = 0;

                            for (int i = 0; i < 4; ++i) {
                                int corner = cornerIndices[i];
                                int diff = corner - sumX;
                                if (diff == add || diff == -add) {
                                    tmpArr[c++] = corner;
                                }
                            }

                            cornerIndices = tmpArr;
                        }

                        // Starts at a random candidate and wraps around with the modulo, so each
                        // corner is tried once and the first empty one is taken.
                        int start = random.nextInt(cornerIndices.length);

                        for (int j = start; j < cornerIndices.length + start; ++j) {
                            n = cornerIndices[j % cornerIndices.length];
                            if (this.buttons[n].getTag().equals("")) {
                                break search;
                            }
                        }

                        // freeCell is negative on this path, so a full set of candidates leaves n
                        // below 0 and falls to the random move.
                        n = freeCell;
                    }
                }
            }

            // Random fallback. When no cell is empty, n stays -1 and no 0 is placed. Otherwise the
            // loop ends because an empty cell exists.
            if (n < 0) {
                boolean foundEmpty = false;

                for (Button item : this.buttons) {
                    if (!foundEmpty) {
                        foundEmpty = "".equals(item.getTag());
                    }
                }

                if (foundEmpty) {
                    while (true) {
                        n = random.nextInt(9);
                        if ("".equals(this.buttons[n].getTag())) {
                            break;
                        }
                    }
                }
            }

            if (n >= 0) {
                Button cell = this.buttons[n];
                cell.setBackgroundResource(R.drawable.zero);
                cell.setTag("0");
                // This check may finish the game after the computer's move; its return value is
                // not needed.
                this.checkGameOver();
            }
        }
    }


    /**
     * Sets up the views, preferences, consent request, back handling and ads, then leaves drawing
     * the board to onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tictactoe);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        myToolbar.setLogo(R.drawable.icon);
        j2.j_2 requestParameters = new j2.j_2(20);
        s0_2 consentInfo = (s0_2) ((n0_2) y2.c_2.a(this).g).b();
        this.consentInformation = consentInfo;
        ConsentListener successListener = new ConsentListener(this);
        FailureLogger pending = new FailureLogger(4);
        synchronized (consentInfo.d) {
            consentInfo.e = true;
        }

        y2.c_2 component = consentInfo.b;

        x0_2 consentMessage = new x0_2(component, this, requestParameters, successListener, pending);
        ((Executor) component.c).execute(consentMessage);
        // Buttons and lines must exist before onRestoreInstanceState and onResume read the tags.
        this.initButtons();
        this.initLines();
        // The decoded grid is the base for showResult's winning line, and its width sets the cell
        // size.
        this.grid_image = BitmapFactory.decodeResource(this.getResources(), R.drawable.tictactoe);
        this.tableLayout = this.findViewById(R.id.tablelayout);
        this.resultText = this.findViewById(R.id.resultText);
        this.countText = this.findViewById(R.id.count);
        this.levelText = this.findViewById(R.id.level);
        this.ampelLayout = this.findViewById(R.id.ampellayout);
        int[] levelButtonsId = new int[]{R.id.button_green, R.id.button_yellow, R.id.button_red};

        for (int i = 0; i < 3; ++i) {
            this.levelButtons[i] = this.findViewById(levelButtonsId[i]);
            this.levelButtons[i].setOnClickListener(this);
        }

        this.linepaint.setColor(Color.DKGRAY);
        this.linepaint.setStrokeWidth(6.0F);
        // Private preferences named after the package; level_value is the only key this class
        // uses.
        this.prefs = this.getSharedPreferences(this.getPackageName(), MODE_PRIVATE);
        this.status = 0;

        // The back press goes through ConfirmExitCallback instead of closing the activity
        // directly.
        ConfirmExitCallback backCallback = new ConfirmExitCallback(this);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        String admob = getString(R.string.admob);

        LinkedHashSet<String> viewerAllExclusions = new LinkedHashSet();
        LinkedHashMap<String, List<String>> contentFilters = new LinkedHashMap();
        Bundle unmanagedTargeting = new Bundle();
        HashSet<String> rewardedExclusions = new HashSet();
        HashSet<String> startupExclusions = new HashSet();
        LinkedHashMap<String, List<String>> vastTransforms = new LinkedHashMap();
        h adRequest = new h(admob, viewerAllExclusions, contentFilters, unmanagedTargeting, rewardedExclusions, startupExclusions, vastTransforms);
        InterstitialCallback callback = new InterstitialCallback(5);
        Lazy sdkLazy = ut0.c;
        rb1 loader = (rb1) ((ga0) (fh) sdkLazy.getValue()).e2.get();
        ga0 sdk = ((ga0) (fh) sdkLazy.getValue()).c;
        er2 format = er2.INTERSTITIAL;
        Boolean flag = Boolean.FALSE;
        sl2 ad = (sl2) new lc0(sdk, adRequest, adRequest, format, flag, flag).i.get();
        // Loads the interstitial through the SDK loader with InterstitialCallback(5).
        loader.a((Function2) new hd1(ad, callback, null));

        TicTacToe.loadBannerAd(this);

        // With the up arrow enabled, the home item reaches onOptionsItemSelected, which asks
        // before leaving.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_about) {
            startActivity(new Intent(this, About.class));
        } else if (itemId == R.id.menu_new_game) {
            newGame();
        } else if (itemId == android.R.id.home || itemId == R.id.menu_finish) {
            confirmExit();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Android calls this after onCreate and before onResume, so the tags restored here are drawn
     * by onResume.
     */
    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        this.countX = bundle.getInt("countX");
        this.count0 = bundle.getInt("count0");
        this.gamerFirst = bundle.getBoolean("isGamerFirst");
        // Falls back to the current level when the key is missing; onResume then replaces it from
        // preferences anyway.
        this.level = bundle.getInt("level", this.level);
        this.status = bundle.getInt("status");

        String[] strArray = bundle.getStringArray("strArray");
        for (int i = 0; i < 9; i++) {
            this.buttons[i].setTag(strArray[i]);
        }

    }

    /**
     * Rebuilds the whole display from the tags and scores, so it also serves as newGame's redraw.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Resets to the plain grid, which erases any winning line; showResult draws it again below
        // if the board holds a result.
        this.tableLayout.setBackgroundResource(R.drawable.tictactoe);
        this.resultText.setText("");
        String str = this.countX + "   :   " + this.count0;
        this.countText.setText(str);

        for (int i = 0; i < 9; ++i) {
            View target = this.buttons[i];
            Object tag = target.getTag();
            int background = "X".equals(tag) ? R.drawable.cross : "0".equals(tag) ? R.drawable.zero : R.drawable.empty;
            target.setBackgroundResource(background);
        }

        int levelIndex = this.prefs.getInt("level_value", 1);
        this.setLevel(levelIndex);
        // A finished board is shown again without rescoring, because findResult and showResult
        // never change countX or count0.
        androidx.activity.result.c_2 result = this.findResult();
        if (result != null) {
            this.showResult(result);
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("countX", this.countX);
        savedInstanceState.putInt("count0", this.count0);
        savedInstanceState.putBoolean("isGamerFirst", this.gamerFirst);
        savedInstanceState.putInt("level", this.level);
        savedInstanceState.putInt("status", this.status);
        String[] strArray = new String[9];

        for (int i = 0; i < 9; ++i) {
            // Tags are always strings set by this class, so toString gives the same "", "X" or
            // "0".
            strArray[i] = this.buttons[i].getTag().toString();
        }

        savedInstanceState.putStringArray("strArray", strArray);
    }

    /**
     * Returns null while the game goes on. For a win it returns the winner's tag in b_3 and the
     * line in c. For a full board without a winner it returns "" and null. Lines are checked as
     * rows, then columns, then diagonals, and the first match is reported.
     */
    public final androidx.activity.result.c_2 findResult() {
        androidx.activity.result.c_2 result = new androidx.activity.result.c_2(25, false);
        result.c = null;
        result.b_3 = "";

        for (WinLine resLines : this.lines) {
            int n1 = resLines.first;
            int n2 = resLines.last;
            String tag2 = (String) this.buttons[n1].getTag();
            // A line that starts with an empty cell cannot be a win.
            if (tag2.length() > 0) {
                int j;
                // The loop advances j while each tag matches the first one. j passes last only if
                // all three cells match; for example, the diagonal (2,6,2) steps through 2, 4, 6
                // and ends at 8.
                for (j = resLines.first; j <= n2 && this.buttons[j].getTag().equals(tag2); j += resLines.step) {
                }

                if (j > n2) {
                    result.c = resLines;
                    result.b_3 = tag2;
                    return result;
                }
            }
        }

        // no winner: a full board is a draw, otherwise the game goes on
        boolean allFull = true;

        for (Button button : this.buttons) {
            if ("".equals(button.getTag())) {
                allFull = false;
            }
        }

        if (allFull) {
            result.c = null;
            result.b_3 = "";
            return result;
        } else {
            return null;
        }
    }

    /**
     * A win raises the winner's score and a draw raises neither. status becomes 1 so the next
     * board click restarts, and the result returned tells onClick whether to stop.
     */
    public final boolean checkGameOver() {
        androidx.activity.result.c_2 result = this.findResult();
        if (result != null) {
            if (result.b_3.equals("X")) {
                ++this.countX;
            } else if (result.b_3.equals("0")) {
                ++this.count0;
            }

            this.status = 1;
            this.showResult(result);
            return true;
        } else {
            return false;
        }
    }

    /**
     * "No" only dismisses the dialog; "yes" runs ExitListener.
     */
    public final void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(R.string.confirm).setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, new ExitListener(this));
        builder.show();
    }

    /**
     * Looks up the nine cells, makes this activity their listener and clears each tag to "", the
     * empty marker every board check compares against. Any exception is reported through k_2.q
     * with "Internal error".
     */
    public final void initButtons() {
        Button[] buttons = this.buttons;

        try {
            for (int i = 0; i < 9; ++i) {
                buttons[i] = this.findViewById(this.buttonIds[i]);
                buttons[i].setOnClickListener(this);
                buttons[i].setTag("");
            }
        } catch (Exception e) {
            androidx.fragment.app.k_2.q("Internal error", e);
        }

    }
}
