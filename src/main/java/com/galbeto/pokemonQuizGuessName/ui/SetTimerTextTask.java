/*
 * Carries one countdown string from the timer thread to the UI thread, where it replaces the timer
 * text. CountdownTask posts it through runOnUiThread.
 */
package com.galbeto.pokemonQuizGuessName.ui;

final class SetTimerTextTask implements Runnable {


    final StoryActivity activity;
    final String text;

    SetTimerTextTask(StoryActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        activity.timerText.setText(text);
    }
}
