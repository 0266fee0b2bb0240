package com.synora.trollprank;

/**
 * One sound of a grid: its name, its image and its raw mp3 resource.
 */
public class Player {

    private final String name;
    /**
     * A drawable resource id, which Adapter shows with setImageResource.
     */
    private final int image;
    private final int mp3;

    public Player(String name, int image, int mp3) {
        this.name = name;
        this.image = image;
        this.mp3 = mp3;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
