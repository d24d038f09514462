/*
 * Back button on ShowScore: finishing it returns to the start screen that opened it.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import android.view.View;

final class ScoreBackListener implements View.OnClickListener {

    final ShowScore activity;

    ScoreBackListener(ShowScore activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
