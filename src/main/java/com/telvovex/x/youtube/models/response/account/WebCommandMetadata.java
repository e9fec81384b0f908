/*
 * Has no fields, so parsing keeps nothing from this object.
 */
package com.telvovex.x.youtube.models.response.account;

public class WebCommandMetadata{
}
