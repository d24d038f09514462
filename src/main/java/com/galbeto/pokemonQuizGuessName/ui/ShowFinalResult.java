/*
 * Shows the score that StoryActivity passes as the string extra "score", and offers a button that
 * closes this screen.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.galbeto.pokemonQuizGuessName.R;

public class ShowFinalResult extends Activity {
    private TextView scoreValueView;
    private Button goBackButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_final_result);

        scoreValueView = findViewById(R.id.finalScoreValue);

        Bundle extras = getIntent().getExtras();
        // Without extras, the layout's own text stays in place.
        if (extras != null) {
            // StoryActivity puts the score in as text, so it is read with getString, not getInt.
            String score = extras.getString("score");
            scoreValueView.setText(score);
        }

        goBackButton = findViewById(R.id.goBackToMain);

        goBackButton.setOnClickListener(new ResultBackListener(this));
    }

}
