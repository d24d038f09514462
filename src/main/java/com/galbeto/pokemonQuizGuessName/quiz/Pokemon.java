/*
 * Holds one quiz entry's name, number, picture resource and one or two type strings, and maps a
 * type string to the colour resource used to paint its badge. The four-argument constructor passes
 * a null second type to the full one, so a null type2 always marks a single-type entry, and
 * callers test type2 against null before drawing a second badge.
 */
package com.galbeto.pokemonQuizGuessName.quiz;

import com.galbeto.pokemonQuizGuessName.R;

/**
 * One quiz entry: its name, its unique number, its picture and one or two types.
 */
public class Pokemon {
    public String name;
    public int number;
    public int imageRes;
    public String type1;
    /**
     * Null for an entry with a single type.
     */
    public String type2;

    public Pokemon(String name, int number, int imageRes, String type1) {
        this(name, number, imageRes, type1, null);
    }

    public Pokemon(String name, int number, int imageRes, String type1, String type2) {
        this.name = name;
        this.number = number;
        this.imageRes = imageRes;
        this.type1 = type1;
        this.type2 = type2;
    }

    /**
     * The colour resource of a type's badge. A type not listed here gets the quiz screen's
     * background colour.
     */
    public static int typeColor(String type) {
        // Matching is by exact, case-sensitive string, so "grass" falls through to the default
        // colour. Because a switch on a String calls hashCode on it, a null type throws
        // NullPointerException instead of reaching the default.
        switch (type) {
            case "Grass": return R.color.colorGrass;
            case "Poison": return R.color.colorPoison;
            case "Fire": return R.color.colorFire;
            case "Flying": return R.color.colorFlying;
            case "Water": return R.color.colorWater;
            case "Bug": return R.color.colorBug;
            case "Normal": return R.color.colorNormal;
            case "Electric": return R.color.colorElectric;
            case "Ground": return R.color.colorGround;
            case "Fairy": return R.color.colorFairy;
            case "Fighting": return R.color.colorFighting;
            case "Psychic": return R.color.colorPsychic;
            case "Rock": return R.color.colorRock;
            case "Steel": return R.color.colorSteel;
            case "Ice": return R.color.colorIce;
            case "Ghost": return R.color.colorGhost;
            case "Dragon": return R.color.colorDragon;
            default: return R.color.colorBackGroundActivityStory;
        }
    }
}
