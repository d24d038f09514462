/*
 * Start screen: the start button opens StoryActivity through StartStoryListener, and the
 * best-score button opens ShowScore through ShowScoreListener.
 */
package com.galbeto.pokemonQuizGuessName.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import com.galbeto.pokemonQuizGuessName.R;

public class MainActivity extends Activity {

    private Button startButton;
    private ImageButton bestScoreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The views come from the layout set just above, so findViewById must run after
        // setContentView.
        bestScoreButton = findViewById(R.id.bestScore);
        startButton = findViewById(R.id.startButton);

        startButton.setOnClickListener(new StartStoryListener(this));
        bestScoreButton.setOnClickListener(new ShowScoreListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
