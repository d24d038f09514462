/*
 * Start-screen handler for the best-score button. It opens ShowScore on top of MainActivity, which
 * stays in the back stack.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import android.content.Intent;
import android.view.View;

final class ShowScoreListener implements View.OnClickListener {

    final MainActivity activity;

    ShowScoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity,ShowScore.class));
    }
}
