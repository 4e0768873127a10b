package com.selnotix.scanFace.baidu;

/**
 * Answer of a face verification: the match score (0-100) against the registered user, and the liveness
 * score (0-1) of the image.
 */
public class FaceModel {
    private final double score;
    private final double faceliveness;

    public FaceModel(double score, double faceliveness) {
        this.score = score;
        this.faceliveness = faceliveness;
    }

    public double getScore() {
        return score;
    }

    public double getFaceliveness() {
        return faceliveness;
    }

    @Override
    public String toString() {
        return "FaceModel{score=" + score + ", faceliveness=" + faceliveness + "}";
    }
}
