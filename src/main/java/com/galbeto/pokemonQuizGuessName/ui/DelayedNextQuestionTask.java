/*
 * Posted by AnswerRevealTask one second after a timeout. It loads the next question or ends the
 * game, then restores the revealed button's normal background.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import com.galbeto.pokemonQuizGuessName.R;

final class DelayedNextQuestionTask implements Runnable {
    final StoryActivity activity;

    DelayedNextQuestionTask(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showNextQuestion();
        activity.currentButton.setBackground(activity.getResources().getDrawable(R.drawable.buttonstyle));
    }
}
