/*
 * Declares no fields; parsing keeps nothing from this object.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

public class ResponseContext{
}
