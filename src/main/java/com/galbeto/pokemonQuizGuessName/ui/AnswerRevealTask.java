/*
 * Runs on the UI thread when a question's countdown reaches zero. It marks the right option in the
 * correct-answer colour, counts a mistake and removes a heart as a wrong tap would, locks all four
 * options, and asks for the next question one second later through the activity's handler.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import android.widget.TextView;

import com.galbeto.pokemonQuizGuessName.R;

final class AnswerRevealTask implements Runnable {


    final StoryActivity activity;
    /**
     * This is the button holding the right answer, chosen by CountdownTask; it becomes
     * currentButton so the next-question task can restore its background.
     */
    final TextView answerButton;
    
    AnswerRevealTask(StoryActivity activity, TextView answerButton) {
        this.activity = activity;
        this.answerButton = answerButton;
    }

    @Override
    public final void run() {
        // A tap that landed after the last tick has disabled the options and counted already.
        if (!activity.optionOneButton.isEnabled()) {
            return;
        }
        activity.currentButton = answerButton;
        activity.currentButton.setBackgroundColor(activity.getResources().getColor(R.color.colorCorrectAnswer));

        activity.mistakeCount++;
        // hearts
        if (activity.mistakeCount == 1) {
            activity.heartThree.setImageDrawable(null);
        } else if (activity.mistakeCount == 2) {
            activity.heartTwo.setImageDrawable(null);
        } else {
            activity.heartOne.setImageDrawable(null);
        }

        activity.optionOneButton.setEnabled(false);
        activity.optionTwoButton.setEnabled(false);
        activity.optionThreeButton.setEnabled(false);
        activity.optionFourButton.setEnabled(false);

        activity.handler.postDelayed(new DelayedNextQuestionTask(activity), 1000);
    }
}
