package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.lanrevo.android.tictactoe.TicTacToe;

/** Back asks before the game is left. */
public final class v_2 extends OnBackPressedCallback {
    private final TicTacToe activity;

    public v_2(TicTacToe activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.confirmExit();
    }
}
