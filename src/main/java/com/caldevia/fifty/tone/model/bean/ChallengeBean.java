/*
 * Holds two int values, opponent and own, fixed at construction and changeable later through
 * setters.
 */
package com.caldevia.fifty.tone.model.bean;

public class ChallengeBean {

    /**
     * opponent : 2
     * own : 1
     */

    private int opponent;
    private int own;

    public int getOpponent() {
        return opponent;
    }

    public void setOpponent(int opponent) {
        this.opponent = opponent;
    }

    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    /**
     * The only constructor takes both values, so no no-argument form exists.
     */
    public  ChallengeBean(int opponent, int own){
        this.opponent = opponent;
        this.own = own;
    }
}
