/*
 * Back button on ShowFinalResult: finishing it returns to the start screen, since StoryActivity
 * already finished itself.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import android.view.View;

final class ResultBackListener implements View.OnClickListener {

    final ShowFinalResult activity;

    ResultBackListener(ShowFinalResult activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
