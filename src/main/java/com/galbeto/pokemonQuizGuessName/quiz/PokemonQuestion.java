/*
 * Bundles one four-choice question. options() lists the four choices in button order, and
 * answerPokemon() scans that list for the first choice whose name equals the answer name. Callers
 * use it to read the answer's types and picture.
 */
package com.galbeto.pokemonQuizGuessName.quiz;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One four-choice question: the answer's picture and name, and the four shuffled options.
 */
public class PokemonQuestion {
    public int imageResId;
    public String answerName;
    public Pokemon optionOne, optionTwo, optionThree, optionFour;

    public PokemonQuestion(int imageResId, String answerName, Pokemon optionOne, Pokemon optionTwo,
                           Pokemon optionThree, Pokemon optionFour) {
        this.imageResId = imageResId;
        this.answerName = answerName;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
    }

    /**
     * The options in button order: position 0 is option one, position 3 is option four.
     */
    public ArrayList<Pokemon> options() {
        // A new list is built on every call, so a caller may reorder or edit it without touching
        // the four fields.
        return new ArrayList<Pokemon>(Arrays.asList(optionOne, optionTwo, optionThree, optionFour));
    }

    /**
     * The option whose name is the answer name.
     */
    public Pokemon answerPokemon() {
        for (Pokemon option : options()) {
            if (option.name.equals(answerName)) {
                return option;
            }
        }
        return null;
    }
}
