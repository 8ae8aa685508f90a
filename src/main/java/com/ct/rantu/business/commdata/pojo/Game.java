/*
 * Plain data holder pairing a game's numeric id with its display name.
 */
package com.ct.rantu.business.commdata.pojo;

/**
 * A game, as the picture wall groups pictures by it.
 */
public class Game {
    public int gameId;
    public String gameName;
}
