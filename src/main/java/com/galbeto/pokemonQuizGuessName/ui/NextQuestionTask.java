/*
 * Posted by each option listener one second after a tap, which leaves the coloured result visible.
 * It then loads the next question or ends the game, and resets the tapped button's background.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import com.galbeto.pokemonQuizGuessName.R;

final class NextQuestionTask implements Runnable {

    final StoryActivity activity ;

    NextQuestionTask(StoryActivity activity) {
        this.activity = activity;
    }




    @Override
    public final void run() {
        activity.showNextQuestion();
        activity.currentButton.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
    }
}
