/*
 * Runs the quiz. showNextQuestion fills the screen from QuizGenerator and schedules a
 * CountdownTask on the Timer. An option listener or a timeout colours a button and posts a task to
 * handler, which calls showNextQuestion again. The helper classes share state through
 * package-private fields. The game ends when the generator has no questions left or after three
 * mistakes; then the best score is saved and ShowFinalResult opens.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeto.pokemonQuizGuessName.R;
import com.galbeto.pokemonQuizGuessName.quiz.Pokemon;
import com.galbeto.pokemonQuizGuessName.quiz.PokemonQuestion;
import com.galbeto.pokemonQuizGuessName.quiz.QuizGenerator;

import java.util.Timer;
import java.util.TimerTask;

public class StoryActivity extends Activity {

    /**
     * CountdownTask reads this on every tick. showNextQuestion sets it to 100 ms before
     * scheduling, so a 4000 ms limit takes 40 ticks.
     */
    static long tickIntervalMillis = 1000;
    /**
     * showNextQuestion sets this to 4000 for each question and copies it into remainingTimeMillis,
     * matching the "Time: 4.0" shown first.
     */
    private static long timeLimitMillis = 5000;

    private ImageView storyImageView;
    TextView timerText;
    ImageView heartOne, heartTwo, heartThree;
    private TextView typeOneText, typeTwoText;
    private TextView questionCounter;
    Button optionOneButton, optionTwoButton, optionThreeButton,optionFourButton;
    /**
     * Static, so every instance shares it. It holds the button whose background was recoloured,
     * which NextQuestionTask or DelayedNextQuestionTask later restores.
     */
    static TextView currentButton;


    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    private int questionNumber = 1;
    private int finalScore;

    QuizGenerator quiz = new QuizGenerator();
    PokemonQuestion currentQuestion;
    String selectedAnswer = null;

    TimerTask countdownTask;
    Timer timer = new Timer();
    /**
     * Created while the activity is constructed on the main thread, so delayed tasks posted to it
     * run there and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Each wrong tap or timeout adds one; the third removes the last heart and ends the game at
     * the next showNextQuestion.
     */
    int mistakeCount = 0;
    /**
     * Counted down by CountdownTask on the timer thread; the answer is revealed once it reaches
     * zero or less.
     */
    long remainingTimeMillis;

    final void showNextQuestion() {
        // quiz.score is raised by the option listeners on every correct pick, so it is the number
        // of right answers.
        if(quiz.remaining == 0 || mistakeCount == 3) {
            finalScore = quiz.score;
            String finalPoints = Integer.toString(finalScore);

            // Reference shared preferences
            preferences = getSharedPreferences(
                    "com.example.pokemonquiz.preferences",
                    MODE_PRIVATE);

            // Initialize editor
            preferencesEditor = preferences.edit();
            // Store the score if it beats the saved best one
            if (finalScore > preferences.getInt("key_pokemonscore", 0)) {
                preferencesEditor.putInt("key_pokemonscore",
                        finalScore);
                preferencesEditor.apply();
            }

            // The result screen is started after finish(), so StoryActivity leaves the back stack
            // and Back from the result returns to the start screen.
            finish();

            Intent newIntentActivity = new Intent(getApplicationContext(), ShowFinalResult.class);
            newIntentActivity.putExtra("score", finalPoints);
            startActivity(newIntentActivity);
        } else {
            questionCounter.setText(questionNumber + " / 150");
            questionNumber++;
            // Re-enabled here because the previous tap or timeout disabled all four.
            optionOneButton.setEnabled(true);
            optionTwoButton.setEnabled(true);
            optionThreeButton.setEnabled(true);
            optionFourButton.setEnabled(true);
            typeTwoText.setText("");
            currentQuestion = quiz.nextQuestion();

            Drawable storyImage = getResources().getDrawable(currentQuestion.imageResId);
            storyImageView.setImageDrawable(storyImage);

            optionOneButton.setText(currentQuestion.optionOne.name);
            optionTwoButton.setText(currentQuestion.optionTwo.name);
            optionThreeButton.setText(currentQuestion.optionThree.name);
            optionFourButton.setText(currentQuestion.optionFour.name);

            Pokemon pokemon = currentQuestion.answerPokemon();
            typeOneText.setText(pokemon.type1);
            typeOneText.setBackgroundColor(getResources().getColor(Pokemon.typeColor(pokemon.type1)));
            // The second type's colour is reset before the check, so a colour from the previous
            // question cannot carry over. With no second type the background is removed and the
            // text stays empty from the earlier reset.
            typeTwoText.setBackgroundColor(getResources().getColor(R.color.colorBackGroundActivityStory));
            if(pokemon.type2 != null) {
                typeTwoText.setText(pokemon.type2);
                typeTwoText.setBackgroundColor(getResources().getColor(Pokemon.typeColor(pokemon.type2)));
            } else {
                typeTwoText.setBackgroundDrawable(null);
            }
            timerText.setText("Time: 4.0");

            // A 100 ms tick with a 4000 ms limit gives 40 ticks per question, and the shown time
            // drops by one tenth each tick.
            tickIntervalMillis = 100;
            timeLimitMillis = 4000;
            remainingTimeMillis = timeLimitMillis;

            // A fresh task is needed each time, because a cancelled TimerTask cannot be scheduled
            // again.
            countdownTask = new CountdownTask(this);
            // Each question's task runs on the activity's one timer thread and reaches views only
            // through runOnUiThread.
            timer.scheduleAtFixedRate(countdownTask, tickIntervalMillis, tickIntervalMillis);

            optionOneButton.setOnClickListener(new OptionOneListener(this));
            optionTwoButton.setOnClickListener(new OptionTwoListener(this));
            optionThreeButton.setOnClickListener(new OptionThreeListener(this));
            optionFourButton.setOnClickListener(new OptionFourListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        storyImageView = findViewById(R.id.storyImageView);
        heartOne = findViewById(R.id.heart1);
        heartTwo = findViewById(R.id.heart2);
        heartThree = findViewById(R.id.heart3);
        optionOneButton = findViewById(R.id.pokemonButton1);
        optionTwoButton = findViewById(R.id.pokemonButton2);
        optionThreeButton = findViewById(R.id.pokemonButton3);
        optionFourButton = findViewById(R.id.pokemonButton4);
        questionCounter = findViewById(R.id.numberOfQuestions);
        typeOneText = findViewById(R.id.pokemonType1Text);
        typeTwoText = findViewById(R.id.pokemonType2Text);
        timerText = findViewById(R.id.timeCountDown);

        showNextQuestion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the current question's ticks while the screen is not in the foreground.
        countdownTask.cancel();
    }

}
