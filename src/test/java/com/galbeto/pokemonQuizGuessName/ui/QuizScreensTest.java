/*
 * Drives the Android screens under Robolectric: the main screen's Start and Best Score buttons;
 * the quiz screen's questions, countdown, hearts and answer colours; and the final-result and
 * best-score screens. Helpers launch MainActivity, follow the intent it records into
 * StoryActivity, and pick the right button or a wrong one by comparing button text with the
 * current answer name. Delayed work runs only when a test idles the main looper, so each answer is
 * followed by waitOneSecond to let the next question appear. The quiz screen is kept in a field so
 * its countdown is cancelled after every test.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeto.pokemonQuizGuessName.R;
import com.galbeto.pokemonQuizGuessName.quiz.Pokemon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizScreensTest {

    private StoryActivity story;

    @After
    public void stopCountdown() {
        if (story != null) {
            story.countdownTask.cancel();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and
     * clickable when this returns.
     */
    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps Start on the main screen and opens the quiz screen from the intent it sent. */
    private StoryActivity startQuiz() {
        MainActivity main = launch();
        main.findViewById(R.id.startButton).performClick();
        // The click only records the intent here. The quiz screen is then built from that same
        // intent, so it receives whatever extras Start attached.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), intent.getComponent().getClassName());
        story = Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
        return story;
    }

    private static List<Button> options(StoryActivity activity) {
        return Arrays.asList(activity.optionOneButton, activity.optionTwoButton,
                activity.optionThreeButton, activity.optionFourButton);
    }

    /**
     * With right set to true this returns the button showing the answer name. With right set to
     * false it returns the first button whose text differs, so repeated wrong picks always hit the
     * earliest wrong position. It throws AssertionError when no button fits.
     */
    private static Button option(StoryActivity activity, boolean right) {
        for (Button button : options(activity)) {
            if (activity.quiz.question.answerName.equals(button.getText().toString()) == right) {
                return button;
            }
        }
        throw new AssertionError("no such option");
    }

    private static void waitOneSecond() {
        // idleFor moves the paused main looper's clock forward one second and runs every task that
        // falls due by then, including the delayed switch to the next question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int color(View view) {
        // The cast holds only while the background is a plain colour, as after an answer is
        // marked. A drawable-resource background would throw ClassCastException here.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static int resColor(Context context, int res) {
        // Turns a colour resource id into the ARGB value that a ColorDrawable holds, so both sides
        // of a colour assertion are the same kind of number.
        return context.getResources().getColor(res);
    }

    private static int bestScore(Context context) {
        // Reads the preferences file and key under which the game keeps its best score. It returns
        // 0 when nothing has been stored yet.
        return context.getSharedPreferences("com.example.pokemonquiz.preferences", Context.MODE_PRIVATE)
                .getInt("key_pokemonscore", 0);
    }

    private static void assertHearts(StoryActivity activity, boolean one, boolean two, boolean three) {
        // A heart counts as shown while its ImageView has a drawable. A lost heart is one whose
        // drawable is null.
        assertEquals(one, activity.heartOne.getDrawable() != null);
        assertEquals(two, activity.heartTwo.getDrawable() != null);
        assertEquals(three, activity.heartThree.getDrawable() != null);
    }

    @Test
    public void launchShowsStartAndBestScoreButtons() {
        MainActivity main = launch();
        assertEquals("Start", text(main, R.id.startButton));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bestScore).getVisibility());
    }

    @Test
    public void startShowsFirstQuestion() {
        StoryActivity activity = startQuiz();
        // Checked straight after setup. Ticks reach the screen only through the main looper, which
        // has not been idled yet, so the full four seconds still shows.
        assertEquals("1 / 150", text(activity, R.id.numberOfQuestions));
        assertEquals("Time: 4.0", text(activity, R.id.timeCountDown));
        // The picture is compared through the resource id Robolectric recorded when the drawable
        // was loaded, because the ImageView keeps no id of its own.
        assertEquals(activity.quiz.question.imageResId,
                shadowOf(((ImageView) activity.findViewById(R.id.storyImageView))
                        .getDrawable()).getCreatedFromResId());
        HashSet<String> names = new HashSet<String>();
        for (Button button : options(activity)) {
            names.add(button.getText().toString());
        }
        assertEquals(4, names.size());
        assertTrue(names.contains(activity.quiz.question.answerName));
        Pokemon answer = activity.quiz.question.answerPokemon();
        assertEquals(answer.type1, text(activity, R.id.pokemonType1Text));
        // Only the first badge is checked, since the first answer may have just one type.
        assertEquals(resColor(activity, Pokemon.typeColor(answer.type1)),
                color(activity.findViewById(R.id.pokemonType1Text)));
    }

    @Test
    public void rightAnswerScoresAndLoadsNextQuestion() {
        StoryActivity activity = startQuiz();
        Button right = option(activity, true);
        right.performClick();
        // The tapped button is painted in the correct colour and the score rises at once. The
        // buttons then stay disabled during the one-second pause until the next question enables
        // them again.
        assertEquals(resColor(activity, R.color.colorCorrectAnswer), color(right));
        assertEquals(1, activity.quiz.score);
        for (Button button : options(activity)) {
            assertFalse(button.isEnabled());
        }
        waitOneSecond();
        assertEquals("2 / 150", text(activity, R.id.numberOfQuestions));
        for (Button button : options(activity)) {
            assertTrue(button.isEnabled());
        }
        // The reset is checked through the drawable resource id, because after the reset the
        // background is no longer a ColorDrawable.
        assertEquals(R.drawable.buttonstyle, shadowOf(right.getBackground()).getCreatedFromResId());
    }

    @Test
    public void wrongAnswerRemovesThirdHeart() {
        StoryActivity activity = startQuiz();
        Button wrong = option(activity, false);
        wrong.performClick();
        // Hearts go from the third one leftwards. The first mistake clears heart three and leaves
        // the score at 0.
        assertEquals(resColor(activity, R.color.colorWrongAnswer), color(wrong));
        assertEquals(0, activity.quiz.score);
        assertHearts(activity, true, true, false);
    }

    @Test
    public void timeOutRevealsAnswerAndMovesOn() throws InterruptedException {
        StoryActivity activity = startQuiz();
        ArrayList<String> shown = new ArrayList<String>();
        // This test uses the real timer. The loop sleeps in 10 ms steps, idles the looper to draw
        // any ticks posted meanwhile, and records each new timer text until "Time's Up" appears or
        // ten seconds pass.
        long deadline = System.currentTimeMillis() + 10000;
        while (!shown.contains("Time's Up") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            String timer = text(activity, R.id.timeCountDown);
            if (shown.isEmpty() || !timer.equals(shown.get(shown.size() - 1))) {
                shown.add(timer);
            }
        }
        // Wall-clock ticks can be skipped between idles, so the only intermediate reading required
        // is 3.9.
        assertTrue(shown.toString(), shown.contains("Time: 3.9"));
        assertEquals("Time's Up", shown.get(shown.size() - 1));
        // On time-out the right answer is marked in the correct colour and one heart is lost, just
        // as for a wrong tap. The next question follows after the same one-second pause.
        assertEquals(resColor(activity, R.color.colorCorrectAnswer), color(option(activity, true)));
        assertHearts(activity, true, true, false);
        waitOneSecond();
        assertEquals("2 / 150", text(activity, R.id.numberOfQuestions));
    }

    @Test
    public void countdownShowsTenthsAndRevealsOnFortiethTick() {
        StoryActivity activity = startQuiz();
        activity.countdownTask.cancel();
        // The real timer may have ticked already; the ticks below start again from the limit.
        activity.remainingTimeMillis = 4000;
        // The ticks are driven by hand. Each run() takes 100 ms off the remaining time, so from
        // 4000 the first tick shows 3.9, the 39th shows 0.1 and the 40th reaches zero. That last
        // tick reveals the answer and costs a heart.
        CountdownTask ticks = new CountdownTask(activity);
        ticks.run();
        assertEquals("Time: 3.9", text(activity, R.id.timeCountDown));
        for (int tick = 2; tick <= 39; tick++) {
            ticks.run();
        }
        assertEquals("Time: 0.1", text(activity, R.id.timeCountDown));
        assertHearts(activity, true, true, true);
        ticks.run();
        assertEquals("Time's Up", text(activity, R.id.timeCountDown));
        assertEquals(resColor(activity, R.color.colorCorrectAnswer), color(option(activity, true)));
        assertHearts(activity, true, true, false);
    }

    @Test
    public void tapAfterLastTickCountsOnlyTheTap() throws InterruptedException {
        StoryActivity activity = startQuiz();
        activity.countdownTask.cancel();
        // With 100 ms left, the next tick is the last one, the one that reveals the answer.
        activity.remainingTimeMillis = 100;
        // The last tick runs on its own thread, so the reveal waits in the UI queue as it does
        // when the tap lands first.
        Thread lastTick = new Thread(new CountdownTask(activity));
        lastTick.start();
        lastTick.join();
        Button wrong = option(activity, false);
        // The tap lands while the reveal is still queued. Only one heart goes, so the queued
        // time-out must not count as a second miss, and the next question still arrives one second
        // later with the tapped button's colour reset.
        wrong.performClick();
        waitOneSecond();
        assertHearts(activity, true, true, false);
        assertEquals("2 / 150", text(activity, R.id.numberOfQuestions));
        assertEquals(R.drawable.buttonstyle, shadowOf(wrong.getBackground()).getCreatedFromResId());
    }

    @Test
    public void thirdMistakeEndsGameAndSavesBetterScore() {
        StoryActivity activity = startQuiz();
        // One right answer, then three wrong ones: hearts go from three to two to one to none.
        // After two misses the game is still running.
        option(activity, true).performClick();
        waitOneSecond();
        option(activity, false).performClick();
        waitOneSecond();
        assertHearts(activity, true, true, false);
        option(activity, false).performClick();
        waitOneSecond();
        assertHearts(activity, true, false, false);
        assertFalse(activity.isFinishing());
        option(activity, false).performClick();
        assertHearts(activity, false, false, false);
        // The game ends only after the same one-second delay as a normal answer, so isFinishing is
        // checked after it.
        waitOneSecond();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowFinalResult.class.getName(), result.getComponent().getClassName());
        ShowFinalResult screen = Robolectric.buildActivity(ShowFinalResult.class, result).setup().get();
        // The score of 1 comes from the single right answer and reaches the result screen through
        // the intent.
        assertEquals("1", text(screen, R.id.finalScoreValue));
        screen.findViewById(R.id.goBackToMain).performClick();
        assertTrue(screen.isFinishing());

        // Built without an intent, the best-score screen reads the stored best, which this
        // finished game raised from 0 to 1.
        ShowScore best = Robolectric.buildActivity(ShowScore.class).setup().get();
        assertEquals("1", text(best, R.id.finalScoreValue));
    }

    @Test
    public void lowerScoreKeepsStoredBest() {
        StoryActivity activity = startQuiz();
        // commit() writes a best of 5 before any answer is given. Three misses then end a game
        // that scored 0, and the stored 5 must be left in place.
        activity.getSharedPreferences("com.example.pokemonquiz.preferences", Context.MODE_PRIVATE)
                .edit().putInt("key_pokemonscore", 5).commit();
        for (int mistake = 0; mistake < 3; mistake++) {
            option(activity, false).performClick();
            waitOneSecond();
        }
        assertTrue(activity.isFinishing());
        assertEquals(5, bestScore(activity));
    }

    @Test
    public void allQuestionsAnsweredEndsGameWithFullScore() {
        StoryActivity activity = startQuiz();
        HashSet<String> answers = new HashSet<String>();
        // Each of the 150 rounds shows its own counter and a fresh answer name. Answering every
        // one correctly ends the game with no heart lost.
        for (int question = 1; question <= 150; question++) {
            assertEquals(question + " / 150", text(activity, R.id.numberOfQuestions));
            assertTrue(answers.add(activity.quiz.question.answerName));
            option(activity, true).performClick();
            waitOneSecond();
        }
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        // The result intent carries the score as the string "150", while the stored best is read
        // back as the int 150.
        assertEquals("150", result.getStringExtra("score"));
        assertEquals(150, bestScore(activity));
    }

    @Test
    public void finalResultWithoutExtrasKeepsLayoutText() {
        // Opened without an intent extra, the result screen keeps its layout text, showing a score
        // of "0" instead of failing.
        ShowFinalResult screen = Robolectric.buildActivity(ShowFinalResult.class).setup().get();
        assertEquals("Your Final Score is", text(screen, R.id.yourFinalScoreIs));
        assertEquals("0", text(screen, R.id.finalScoreValue));
    }

    @Test
    public void bestScoreScreenShowsZeroBeforeAnyGame() {
        // No best has been stored in a fresh test, so the screen shows 0. It uses the same view
        // ids as the final-result screen but shows the best-score heading.
        MainActivity main = launch();
        main.findViewById(R.id.bestScore).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowScore.class.getName(), intent.getComponent().getClassName());
        ShowScore screen = Robolectric.buildActivity(ShowScore.class, intent).setup().get();
        assertEquals("Your Best Score is", text(screen, R.id.yourFinalScoreIs));
        assertEquals("0", text(screen, R.id.finalScoreValue));
        screen.findViewById(R.id.goBackToMain).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingQuizStopsCountdown() {
        ActivityController<StoryActivity> controller =
                Robolectric.buildActivity(StoryActivity.class).setup();
        story = controller.get();
        controller.pause();
        // cancel() returning false here means the pause had already stopped the countdown task.
        assertFalse(story.countdownTask.cancel());
    }

    @Test
    public void oneTypeAnswerClearsSecondBadge() {
        StoryActivity activity = startQuiz();
        TextView secondBadge = activity.findViewById(R.id.pokemonType2Text);
        boolean previousHadTwoTypes = false;
        // Skips ahead with showNextQuestion until a single-type answer follows a two-type one. The
        // second badge must then be emptied and lose its background, not keep the previous
        // question's badge.
        while (!(previousHadTwoTypes && activity.quiz.question.answerPokemon().type2 == null)) {
            previousHadTwoTypes = activity.quiz.question.answerPokemon().type2 != null;
            // The countdown of the question being skipped is cancelled before the next question is
            // shown.
            activity.countdownTask.cancel();
            activity.showNextQuestion();
        }
        assertEquals("", secondBadge.getText().toString());
        assertNull(secondBadge.getBackground());
    }
}
