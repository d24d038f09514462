/*
 * Builds a fixed roster of 150 Pokemon and hands out four-option multiple-choice questions, each
 * pairing one Pokemon's image and name with three wrong choices. The constructor fills pool, then
 * copies it into fullPool and candidates. Each nextQuestion call removes a random answer from pool
 * so it is never asked twice, draws three distinct distractors from candidates, adds the answer,
 * shuffles the four, and stores and returns the result. Distractors come from the whole roster, so
 * a Pokemon already asked can still appear as a wrong choice. remaining counts down once per call,
 * and callers must stop calling once it reaches zero.
 */
package com.galbeto.pokemonQuizGuessName.quiz;

import com.galbeto.pokemonQuizGuessName.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class QuizGenerator {
    public static final String TAG = QuizGenerator.class.getSimpleName();
    /**
     * Pokemon not yet used as an answer; it shrinks by one on every nextQuestion call and is never
     * refilled in this class.
     */
    private ArrayList<Pokemon> pool;
    /**
     * Source list for the wrong choices. It is only read while picking and is then replaced by a
     * fresh copy of fullPool, so it holds all 150 entries before each question.
     */
    private ArrayList<Pokemon> candidates;
    /**
     * Snapshot of the complete roster taken at construction; nothing here changes it afterwards,
     * so it serves as the template that candidates is rebuilt from.
     */
    private ArrayList<Pokemon> fullPool;
    /**
     * The number of right answers: the option listeners raise it on every correct pick.
     */
    public int score = 0;
    /**
     * Starts at 150 and drops by one alongside each removal from pool, so it equals pool.size() as
     * long as only nextQuestion touches either. Being public, a write from outside can put the two
     * out of step.
     */
    public int remaining;
    /**
     * The most recently built question; each nextQuestion call overwrites it with the same object
     * it returns.
     */
    public PokemonQuestion question;

    /**
     * Entries are added in roster order, so list index i holds the Pokemon whose number is i + 1.
     * The number field is what nextQuestion uses to tell entries apart. The counter and both
     * copies are taken only after the last add, so they see all 150.
     */
    public QuizGenerator() {
        pool = new ArrayList<Pokemon>();
        // Each entry takes a name, a number, a drawable resource id used as the question image,
        // and one or two type strings.
        pool.add(new Pokemon("Bulbasaur", 1, R.drawable.bulbasaur, "Grass", "Poison"));
        pool.add(new Pokemon("Ivysaur", 2, R.drawable.ivysaur, "Grass", "Poison"));
        pool.add(new Pokemon("Venusaur", 3, R.drawable.venusaur, "Grass", "Poison"));
        pool.add(new Pokemon("Charmander", 4, R.drawable.charmander, "Fire"));
        pool.add(new Pokemon("Charmeleon", 5, R.drawable.charmeleon, "Fire"));
        pool.add(new Pokemon("Charizard", 6, R.drawable.charizard, "Fire", "Flying"));
        pool.add(new Pokemon("Squirtle", 7, R.drawable.squirtle, "Water"));
        pool.add(new Pokemon("Wartortle", 8, R.drawable.wartortle, "Water"));
        pool.add(new Pokemon("Blastoise", 9, R.drawable.blastoise, "Water"));

        pool.add(new Pokemon("Caterpie", 10, R.drawable.caterpie, "Bug"));
        pool.add(new Pokemon("Metapod", 11, R.drawable.metapod, "Bug"));
        pool.add(new Pokemon("Butterfree", 12, R.drawable.butterfree, "Bug", "Flying"));
        pool.add(new Pokemon("Weedle", 13, R.drawable.weedle, "Bug", "Poison"));
        pool.add(new Pokemon("Kakuna", 14, R.drawable.kakuna, "Bug", "Poison"));
        pool.add(new Pokemon("Beedrill", 15, R.drawable.beedrill, "Bug", "Poison"));
        pool.add(new Pokemon("Pidgey", 16, R.drawable.pidgey, "Normal", "Flying"));
        pool.add(new Pokemon("Pidgeotto", 17, R.drawable.pidgeotto, "Normal", "Flying"));
        pool.add(new Pokemon("Pidgeot", 18, R.drawable.pidgeot, "Normal", "Flying"));
        pool.add(new Pokemon("Rattata", 19, R.drawable.rattata, "Normal"));

        pool.add(new Pokemon("Raticate", 20, R.drawable.raticate, "Normal"));
        pool.add(new Pokemon("Spearow", 21, R.drawable.spearow, "Normal", "Flying"));
        pool.add(new Pokemon("Fearow", 22, R.drawable.fearow, "Normal", "Flying"));
        pool.add(new Pokemon("Ekans", 23, R.drawable.ekans, "Poison"));
        pool.add(new Pokemon("Arbok", 24, R.drawable.arbok, "Poison"));
        pool.add(new Pokemon("Pikachu", 25, R.drawable.pikachu, "Electric"));
        pool.add(new Pokemon("Raichu", 26, R.drawable.raichu, "Electric"));
        pool.add(new Pokemon("Sandshrew", 27, R.drawable.sandshrew, "Ground"));
        pool.add(new Pokemon("Sandslash", 28, R.drawable.sandslash, "Ground"));
        pool.add(new Pokemon("Nidoran", 29, R.drawable.nidoranf, "Poison"));

        pool.add(new Pokemon("Nidorina-f", 30, R.drawable.nidorina, "Poison"));
        pool.add(new Pokemon("Nidoqueen", 31, R.drawable.nidoqueen, "Poison", "Ground"));
        pool.add(new Pokemon("Nidoran-m", 32, R.drawable.nidoranm, "Poison"));
        pool.add(new Pokemon("Nidorino", 33, R.drawable.nidorino, "Poison"));
        pool.add(new Pokemon("Nidoking", 34, R.drawable.nidoking, "Poison", "Ground"));
        pool.add(new Pokemon("Clefairy", 35, R.drawable.clefairy, "Fairy"));
        pool.add(new Pokemon("Clefable", 36, R.drawable.clefable, "Fairy"));
        pool.add(new Pokemon("Vulpix", 37, R.drawable.vulpix, "Fire"));
        pool.add(new Pokemon("Ninetales", 38, R.drawable.ninetales, "Fire"));
        pool.add(new Pokemon("Jigglypuff", 39, R.drawable.jigglypuff, "Normal", "Fairy"));

        pool.add(new Pokemon("Wigglytuff", 40, R.drawable.wigglytuff, "Normal", "Fairy"));
        pool.add(new Pokemon("Zubat", 41, R.drawable.zubat, "Poison", "Flying"));
        pool.add(new Pokemon("Golbat", 42, R.drawable.golbat, "Poison", "Flying"));
        pool.add(new Pokemon("Oddish", 43, R.drawable.oddish, "Grass", "Poison"));
        pool.add(new Pokemon("Gloom", 44, R.drawable.gloom, "Grass", "Poison"));
        pool.add(new Pokemon("Vileplume", 45, R.drawable.vileplume, "Grass", "Poison"));
        pool.add(new Pokemon("Paras", 46, R.drawable.paras, "Bug", "Grass"));
        pool.add(new Pokemon("Parasect", 47, R.drawable.parasect, "Bug", "Grass"));
        pool.add(new Pokemon("Venonat", 48, R.drawable.venonat, "Bug", "Poison"));
        pool.add(new Pokemon("Venomoth", 49, R.drawable.venomoth, "Bug", "Poison"));

        pool.add(new Pokemon("Diglett", 50, R.drawable.diglett, "Ground"));
        pool.add(new Pokemon("Dugtrio", 51, R.drawable.dugtrio, "Ground"));
        pool.add(new Pokemon("Meowth", 52, R.drawable.meowth, "Normal"));
        pool.add(new Pokemon("Persian", 53, R.drawable.persian, "Normal"));
        pool.add(new Pokemon("Psyduck", 54, R.drawable.psyduck, "Water"));
        pool.add(new Pokemon("Golduck", 55, R.drawable.golduck, "Water"));
        pool.add(new Pokemon("Mankey", 56, R.drawable.mankey, "Fighting"));
        pool.add(new Pokemon("Primeape", 57, R.drawable.primeape, "Fighting"));
        pool.add(new Pokemon("Growlithe", 58, R.drawable.growlithe, "Fire"));
        pool.add(new Pokemon("Arcanine", 59, R.drawable.arcanine, "Fire"));

        pool.add(new Pokemon("Poliwag", 60, R.drawable.poliwag, "Water"));
        pool.add(new Pokemon("Poliwhirl", 61, R.drawable.poliwhirl, "Water", "Fighting"));
        pool.add(new Pokemon("Poliwrath", 62, R.drawable.poliwrath, "Water"));
        pool.add(new Pokemon("Abra", 63, R.drawable.abra, "Psychic"));
        pool.add(new Pokemon("Kadabra", 64, R.drawable.kadabra, "Psychic"));
        pool.add(new Pokemon("Alakazam", 65, R.drawable.alakazam, "Psychic"));
        pool.add(new Pokemon("Machop", 66, R.drawable.machop, "Fighting"));
        pool.add(new Pokemon("Machoke", 67, R.drawable.machoke, "Fighting"));
        pool.add(new Pokemon("Machamp", 68, R.drawable.machamp, "Fighting"));
        pool.add(new Pokemon("Bellsprout", 69, R.drawable.bellsprout, "Grass", "Poison"));

        pool.add(new Pokemon("Weepinbell", 70, R.drawable.weepinbell, "Grass", "Poison"));
        pool.add(new Pokemon("Victreebel", 71, R.drawable.victreebel, "Grass", "Poison"));
        pool.add(new Pokemon("Tentacool", 72, R.drawable.tentacool, "Water", "Poison"));
        pool.add(new Pokemon("Tentacruel ", 73, R.drawable.tentacruel, "Water", "Poison"));
        pool.add(new Pokemon("Geodude", 74, R.drawable.geodude, "Rock", "Ground"));
        pool.add(new Pokemon("Graveler", 75, R.drawable.graveler, "Rock", "Ground"));
        pool.add(new Pokemon("Golem", 76, R.drawable.golem, "Rock", "Ground"));
        pool.add(new Pokemon("Ponyta", 77, R.drawable.ponyta, "Fire"));
        pool.add(new Pokemon("Rapidash", 78, R.drawable.rapidash, "Fire"));
        pool.add(new Pokemon("Slowpoke", 79, R.drawable.slowpoke, "Water", "Psychic"));

        pool.add(new Pokemon("Slowbro", 80, R.drawable.slowbro, "Water", "Psychic"));
        pool.add(new Pokemon("Magnemite", 81, R.drawable.magnemite, "Electric", "Steel"));
        pool.add(new Pokemon("Magneton", 82, R.drawable.magneton, "Electric", "Steel"));
        pool.add(new Pokemon("Farfetch'd", 83, R.drawable.farfetchd, "Normal", "Flying"));
        pool.add(new Pokemon("Doduo", 84, R.drawable.doduo, "Normal", "Flying"));
        pool.add(new Pokemon("Dodrio", 85, R.drawable.dodrio, "Normal", "Flying"));
        pool.add(new Pokemon("Seel", 86, R.drawable.seel, "Water"));
        pool.add(new Pokemon("Dewgong", 87, R.drawable.dewgong, "Water", "Ice"));
        pool.add(new Pokemon("Grimer", 88, R.drawable.grimer, "Poison"));
        pool.add(new Pokemon("Muk", 89, R.drawable.muk, "Poison"));

        pool.add(new Pokemon("Shellder", 90, R.drawable.shellder, "Water"));
        pool.add(new Pokemon("Cloyster", 91, R.drawable.cloyster, "Water", "Ice"));
        pool.add(new Pokemon("Gastly", 92, R.drawable.gastly, "Ghost", "Poison"));
        pool.add(new Pokemon("Haunter", 93, R.drawable.haunter, "Ghost", "Poison"));
        pool.add(new Pokemon("Gengar", 94, R.drawable.gengar, "Ghost", "Poison"));
        pool.add(new Pokemon("Onix", 95, R.drawable.onix, "Rock", "Ground"));
        pool.add(new Pokemon("Drowzee", 96, R.drawable.drowzee, "Psychic"));
        pool.add(new Pokemon("Hypno", 97, R.drawable.hypno, "Psychic"));
        pool.add(new Pokemon("Krabby", 98, R.drawable.krabby, "Water"));
        pool.add(new Pokemon("Kingler", 99, R.drawable.kingler, "Water"));

        pool.add(new Pokemon("Voltorb", 100, R.drawable.voltorb, "Electric"));
        pool.add(new Pokemon("Electrode", 101, R.drawable.electrode, "Electric"));
        pool.add(new Pokemon("Exeggcute", 102, R.drawable.exeggcute, "Grass", "Psychic"));
        pool.add(new Pokemon("Exeggutor", 103, R.drawable.exeggutor, "Grass", "Psychic"));
        pool.add(new Pokemon("Cubone", 104, R.drawable.cubone, "Ground"));
        pool.add(new Pokemon("Marowak", 105, R.drawable.marowak, "Ground"));
        pool.add(new Pokemon("Hitmonlee", 106, R.drawable.hitmonlee, "Fighting"));
        pool.add(new Pokemon("Hitmonchan", 107, R.drawable.hitmonchan, "Fighting"));
        pool.add(new Pokemon("Lickitung", 108, R.drawable.lickitung, "Normal"));
        pool.add(new Pokemon("Koffing", 109, R.drawable.koffing, "Poison"));

        pool.add(new Pokemon("Weezing", 110, R.drawable.weezing, "Poison"));
        pool.add(new Pokemon("Rhyhorn", 111, R.drawable.rhyhorn, "Ground", "Rock"));
        pool.add(new Pokemon("Rhydon", 112, R.drawable.rhydon, "Ground", "Rock"));
        pool.add(new Pokemon("Chansey", 113, R.drawable.chansey, "Normal"));
        pool.add(new Pokemon("Tangela", 114, R.drawable.tangela, "Grass"));
        pool.add(new Pokemon("Kangaskhan", 115, R.drawable.kangaskhan, "Normal"));
        pool.add(new Pokemon("Horsea", 116, R.drawable.horsea, "Water"));
        pool.add(new Pokemon("Seadra", 117, R.drawable.seadra, "Water"));
        pool.add(new Pokemon("Goldeen", 118, R.drawable.goldeen, "Water"));
        pool.add(new Pokemon("Seaking", 119, R.drawable.seaking, "Water"));

        pool.add(new Pokemon("Staryu", 120, R.drawable.staryu, "Water"));
        pool.add(new Pokemon("Starmie", 121, R.drawable.starmie, "Water", "Psychic"));
        pool.add(new Pokemon("Mr. Mime", 122, R.drawable.mrmime, "Water", "Fairy"));
        pool.add(new Pokemon("Scyther", 123, R.drawable.scyther, "Bug", "Flying"));
        pool.add(new Pokemon("Jynx", 124, R.drawable.jynx, "Ice", "Psychic"));
        pool.add(new Pokemon("Electabuzz", 125, R.drawable.electabuzz, "Electric"));
        pool.add(new Pokemon("Magmar", 126, R.drawable.magmar, "Fire"));
        pool.add(new Pokemon("Pinsir", 127, R.drawable.pinsir, "Bug"));
        pool.add(new Pokemon("Tauros", 128, R.drawable.tauros, "Normal"));
        pool.add(new Pokemon("Magikarp", 129, R.drawable.magikarp, "Water"));

        pool.add(new Pokemon("Gyarados", 130, R.drawable.gyarados, "Water", "Flying"));
        pool.add(new Pokemon("Lapras", 131, R.drawable.lapras, "Water", "Ice"));
        pool.add(new Pokemon("Ditto", 132, R.drawable.ditto, "Normal"));
        pool.add(new Pokemon("Eevee", 133, R.drawable.eevee, "Normal"));
        pool.add(new Pokemon("Vaporeon", 134, R.drawable.vaporeon, "Water"));
        pool.add(new Pokemon("Jolteon", 135, R.drawable.jolteon, "Electric"));
        pool.add(new Pokemon("Flareon", 136, R.drawable.flareon, "Fire"));
        pool.add(new Pokemon("Porygon", 137, R.drawable.porygon, "Normal"));
        pool.add(new Pokemon("Omanyte", 138, R.drawable.omanyte, "Rock", "Water"));
        pool.add(new Pokemon("Omastar", 139, R.drawable.omastar, "Rock", "Water"));

        pool.add(new Pokemon("Kabuto", 140, R.drawable.kabuto, "Rock", "Water"));
        pool.add(new Pokemon("Kabutops", 141, R.drawable.kabutops, "Rock", "Water"));
        pool.add(new Pokemon("Aerodactyl", 142, R.drawable.aerodactyl, "Rock", "Flying"));
        pool.add(new Pokemon("Snorlax", 143, R.drawable.snorlax, "Normal"));
        pool.add(new Pokemon("Articuno", 144, R.drawable.articuno, "Ice", "Flying"));
        pool.add(new Pokemon("Zapdos", 145, R.drawable.zapdos, "Electric", "Flying"));
        pool.add(new Pokemon("Moltres", 146, R.drawable.moltres, "Fire", "Flying"));
        pool.add(new Pokemon("Dratini", 147, R.drawable.dratini, "Dragon"));
        pool.add(new Pokemon("Dragonair", 148, R.drawable.dragonair, "Dragon"));
        pool.add(new Pokemon("Dragonite", 149, R.drawable.dragonite, "Dragon", "Flying"));

        pool.add(new Pokemon("Mewtwo", 150, R.drawable.mewtwo, "Psychic"));

        // Set after every add, so the counter begins at 150 and matches the size of pool.
        remaining = pool.size();

        // Both copies are new lists over the same Pokemon objects. Removing from pool therefore
        // leaves them at full length, while the entries themselves stay shared.
        fullPool = new ArrayList<Pokemon> (pool);
        candidates = new ArrayList<Pokemon> (pool);
    }

    /**
     * Precondition: pool must be non-empty, because Random.nextInt(0) throws
     * IllegalArgumentException once all 150 answers have been used. Each call costs one answer
     * from pool and always yields exactly four distinct choices.
     */
    public PokemonQuestion nextQuestion(){
        Pokemon answerPokemon;
        ArrayList<Pokemon> choicesPokemon = new ArrayList<Pokemon>();
        ArrayList<Integer> takenId = new ArrayList<Integer>();
        // Uniform index in the range 0 to pool.size() - 1. With 150 left the range is 0 to 149,
        // and with 1 left the only possible value is 0.
        int index = new Random().nextInt(pool.size());

        // Removing the answer is what keeps it from being asked again. For example, on a fresh
        // generator index 42 removes Oddish (number 43), leaving 149 in pool and 149 in remaining.
        answerPokemon = pool.remove(index);
        remaining--;
        // Seeding takenId with the answer's number makes the loop below reject the answer itself,
        // since candidates still contains it.
        takenId.add(answerPokemon.number);
        // Pick three distinct wrong choices from the full candidate list
        for(int j = 0; j < 3; j++){
            // Rejection sampling over all 150 candidates: a repeat or the answer is thrown back
            // and the draw is retried. At most three numbers are taken at any point, so a retry is
            // rare and the loop always ends, because candidates holds far more than four distinct
            // numbers.
            index = new Random().nextInt(candidates.size());
            Pokemon tmpPokemon = candidates.get(index);
            // Distinctness is checked by number, not by object identity, so two entries sharing a
            // number would count as the same choice.
            if(!takenId.contains(tmpPokemon.number)){
                takenId.add(tmpPokemon.number);
                choicesPokemon.add(tmpPokemon);
            } else {
                // Undoing the increment makes a rejected draw not count, so the loop runs until
                // exactly three wrong choices have been accepted.
                j--;
            }
        }
        // The answer is appended last, so before the shuffle it sits at index 3 and the three
        // distractors fill indexes 0 to 2.
        choicesPokemon.add(answerPokemon);

        // Reset the available candidate list to a "full pool"
        candidates = new ArrayList<Pokemon>(fullPool);

        // This runs before the shuffle, so it prints the first wrong choice picked, not the
        // answer, to standard output.
        System.out.println(choicesPokemon.get(0).name);

        // Shuffle the Pokemon so we don't know which choice is the right one and note that the answer will be one of them!
        Collections.shuffle(choicesPokemon);

        // The image and correct name come from the answer, while the four choices are passed in
        // shuffled order. Reading indexes 0 to 3 is valid because the list always holds exactly
        // three distractors plus the answer.
        question = new PokemonQuestion(
                answerPokemon.imageRes, answerPokemon.name,
                choicesPokemon.get(0), choicesPokemon.get(1), choicesPokemon.get(2), choicesPokemon.get(3));

        // The returned object is the same one kept in the question field, so a caller holding it
        // sees the question the field held until the next call replaces it.
        return question;
    }

}
