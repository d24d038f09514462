/*
 * Shows the best score saved by StoryActivity, reusing the final-result layout with its heading
 * changed, and closes through ScoreBackListener.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.galbeto.pokemonQuizGuessName.R;

public class ShowScore extends Activity {
    private TextView scoreValueView;
    private TextView bestScoreLabel;
    private Button goBackButton;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_final_result);

        scoreValueView = findViewById(R.id.finalScoreValue);
        bestScoreLabel = findViewById(R.id.yourFinalScoreIs);
        bestScoreLabel.setText("Your Best Score is");

        // The name and key here must match the ones StoryActivity writes, or this screen reads a
        // different store.
        preferences = getSharedPreferences(
                "com.example.pokemonquiz." +
                        "preferences", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // Until a game ends with a score above zero nothing is stored, so the default 0 is shown.
        int bestScore = preferences.getInt(
                "key_pokemonscore", 0);
        scoreValueView.setText(String.valueOf(bestScore));

        goBackButton = findViewById(R.id.goBackToMain);

        goBackButton.setOnClickListener(new ScoreBackListener(this));
    }

}
