/*
 * Chooses the YAML store LocationAPI uses: shared locations or locations keyed per player name.
 */
package me.dorritec.api;

public enum LocationType {

    GLOBAL_LOCATION,
    PLAYER_LOCATION
}
