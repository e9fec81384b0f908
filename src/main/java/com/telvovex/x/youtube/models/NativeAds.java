package com.telvovex.x.youtube.models;

/**
 * Marks an ad slot in a list that otherwise holds stream items.
 */
public class NativeAds {
}
