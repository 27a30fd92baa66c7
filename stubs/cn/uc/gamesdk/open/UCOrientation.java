// Stand-in for the UC game SDK: the game's screen orientation.
package cn.uc.gamesdk.open;

public enum UCOrientation {
    PORTRAIT
}
