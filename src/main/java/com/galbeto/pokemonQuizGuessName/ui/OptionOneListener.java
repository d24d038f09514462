/*
 * Click handler for the first option button. It compares that option's name with the current
 * answer and colours the button. On a miss it counts a mistake and removes a heart. It then locks
 * all options, stops the countdown and schedules the next question one second later.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import android.view.View;

import com.galbeto.pokemonQuizGuessName.R;

/**
 * Handles a tap on the first option. Only a correct pick raises quiz.score, which becomes the
 * final score.
 */
final class OptionOneListener implements View.OnClickListener {

    final StoryActivity activity;

    OptionOneListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedAnswer = activity.currentQuestion.optionOne.name;
        activity.currentButton = activity.optionOneButton;
        int resultColor;
        if (activity.quiz.question.answerName.equals(activity.selectedAnswer)) {
            activity.quiz.score++;
            resultColor = R.color.colorCorrectAnswer;
        } else {
            resultColor = R.color.colorWrongAnswer;
        }
        activity.currentButton.setBackgroundColor(activity.getResources().getColor(resultColor));

        // This compares resource ids, not colour values, so it is true exactly when the pick was
        // wrong. The first miss clears heartThree, the second heartTwo, and any later one
        // heartOne.
        if (R.color.colorCorrectAnswer != resultColor) {
            activity.mistakeCount++;
            // hearts
            if (activity.mistakeCount == 1) {
                activity.heartThree.setImageDrawable(null);
            } else if (activity.mistakeCount == 2) {
                activity.heartTwo.setImageDrawable(null);
            } else {
                activity.heartOne.setImageDrawable(null);
            }
        }

        // Disabling all four blocks further taps and makes a pending AnswerRevealTask return
        // early.
        activity.optionOneButton.setEnabled(false);
        activity.optionTwoButton.setEnabled(false);
        activity.optionThreeButton.setEnabled(false);
        activity.optionFourButton.setEnabled(false);

        activity.handler.postDelayed(new NextQuestionTask(activity), 1000);

        // This stops ticks for this question only; showNextQuestion schedules a fresh
        // CountdownTask.
        activity.countdownTask.cancel();
    }
}
