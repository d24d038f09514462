/*
 * Runs on the timer thread once per tick for one question. Each run subtracts the tick interval
 * from the activity's remaining time and posts the new text to the UI thread. At zero it finds
 * which option holds the answer, posts an AnswerRevealTask for that button, stops itself and shows
 * "Time's Up".
 */
package com.galbeto.pokemonQuizGuessName.ui;

import com.galbeto.pokemonQuizGuessName.quiz.Pokemon;
import com.galbeto.pokemonQuizGuessName.quiz.PokemonQuestion;

import java.util.ArrayList;
import java.util.TimerTask;

final class CountdownTask extends TimerTask {

    final StoryActivity activity;

    CountdownTask(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.remainingTimeMillis -= StoryActivity.tickIntervalMillis;
        if (activity.remainingTimeMillis <= 0) {
            PokemonQuestion currentQuestion = activity.quiz.question;

            int optionNumber = -1;
            ArrayList<Pokemon> pokemons = currentQuestion.options();
            // Expects options() to hold at least four entries in button order. An answer that is
            // not found leaves -1, and any index other than 0 to 2 goes to the fourth button.
            for (int i = 0; i < 4; i++) {
                if (currentQuestion.answerName.equals(pokemons.get(i).name)) {
                    optionNumber = i;
                    break;
                }
            }

            if (optionNumber == 0) {
                activity.runOnUiThread(new AnswerRevealTask(activity, activity.optionOneButton));
            } else if (optionNumber == 1) {
                activity.runOnUiThread(new AnswerRevealTask(activity, activity.optionTwoButton));
            } else if (optionNumber == 2) {
                activity.runOnUiThread(new AnswerRevealTask(activity, activity.optionThreeButton));
            } else {
                activity.runOnUiThread(new AnswerRevealTask(activity, activity.optionFourButton));
            }

            // Cancelling stops further ticks, so the reveal is posted once per question.
            cancel();
            activity.runOnUiThread(new SetTimerTextTask(activity, "Time's Up"));
            return;
        }

        long remainingSeconds = activity.remainingTimeMillis / 1000;
        // With 3900 ms left this gives 3 seconds and 39 - 30 = 9 tenths, shown as "Time: 3.9".
        long remainingTenths = activity.remainingTimeMillis / 100 - 10 * remainingSeconds;

        String timeString = "Time: " + remainingSeconds + "." + remainingTenths;

        activity.runOnUiThread(new SetTimerTextTask(activity, timeString));

    }
}
