/*
 * Start-screen handler that launches the quiz screen, StoryActivity. MainActivity stays underneath
 * and shows again after the result screen closes.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import android.content.Intent;
import android.view.View;

final class StartStoryListener implements View.OnClickListener {

    final MainActivity activity;

    StartStoryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, StoryActivity.class));
    }
}
