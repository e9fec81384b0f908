/*
 * Declares no fields; every key of this object is ignored.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

public class ParamsItem{
}
