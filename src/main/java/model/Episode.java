package model;

import java.io.Serializable;

/**
 * An episode of an anime's episode list, which its rewarded ad unlocks. models.Episode points here.
 */
public class Episode implements Serializable {
}
