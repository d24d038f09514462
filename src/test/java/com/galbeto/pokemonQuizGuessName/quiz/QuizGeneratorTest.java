/*
 * Draws all 150 questions from one QuizGenerator. For each question it checks that answer names
 * and pictures never repeat, that the four options carry four distinct numbers, and that the
 * option found by name has the question's picture. Across the whole run it checks that the
 * remaining count ends at 0, that the answer appears in more than one button position, and that
 * the answers' types give 17 distinct colours, none of them the default background.
 */
package com.galbeto.pokemonQuizGuessName.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.galbeto.pokemonQuizGuessName.R;

import org.junit.Test;

import java.util.HashSet;

public class QuizGeneratorTest {

    @Test
    public void everyAnswerOnceWithThreeDistinctWrongChoicesShuffled() {
        QuizGenerator quiz = new QuizGenerator();
        HashSet<String> answers = new HashSet<String>();
        HashSet<Integer> pictures = new HashSet<Integer>();
        HashSet<Integer> answerPositions = new HashSet<Integer>();
        HashSet<Integer> typeColors = new HashSet<Integer>();
        for (int question = 0; question < 150; question++) {
            PokemonQuestion asked = quiz.nextQuestion();
            assertTrue(answers.add(asked.answerName));
            assertTrue(asked.answerName, pictures.add(asked.imageResId));
            HashSet<Integer> numbers = new HashSet<Integer>();
            for (Pokemon option : asked.options()) {
                numbers.add(option.number);
            }
            assertEquals(4, numbers.size());
            Pokemon answer = asked.answerPokemon();
            assertEquals(asked.answerName, answer.name);
            assertEquals(answer.imageRes, asked.imageResId);
            answerPositions.add(asked.options().indexOf(answer));
            for (String type : new String[] {answer.type1, answer.type2}) {
                if (type != null) {
                    assertNotEquals(type, R.color.colorBackGroundActivityStory, Pokemon.typeColor(type));
                    typeColors.add(Pokemon.typeColor(type));
                }
            }
        }
        assertEquals(0, quiz.remaining);
        // Requiring more than one distinct position, not all four, still rejects an answer that
        // always sits at the same index, while tolerating an uneven spread over 150 draws.
        assertTrue(answerPositions.size() > 1);
        assertEquals(17, typeColors.size());
    }
}
